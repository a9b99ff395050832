// Library branches that R8 merged into unnamed/PointerInputHandler.java, moved here from it as they stood in the first commit.
// They copy library internals (private or package-private members of the served libraries), cannot compile
// against those libraries, and nothing in the app constructs them; the build uses the libraries themselves.
// Not compiled.

// from unnamed/PointerInputHandler.java, first-commit lines 29-70
         case 0: {
            ViewModelHolder holder = (ViewModelHolder)target;
            Object o = Coroutines.handleGestures(event, new ClickHandlerBody(holder, null, 0), continuation);
            return o == suspended ? o : unit;
         }
         case 1: {
            GestureState state = (GestureState)target;
            // The press block exists only when the state is enabled and has a click action.
            // Otherwise null is passed.
            BlockLambda pressBlock = state.enabled && state.clickAction != null ? new BlockLambda(state, 0) : null;
            ChannelDispatchJob job = new ChannelDispatchJob(state, null);
            BlockLambda releaseBlock = new BlockLambda(state, 1);
            Dispatchers noPress = Flows.noPressGesture;
            Object o = MediaUtils.runBlockingScope(new CoroutineAction(event, job, pressBlock, null, releaseBlock, null, 8), continuation);
            if (o != suspended) {
               o = unit;
            }

            return o == suspended ? o : unit;
         }
         case 2: {
            ProgressState state = (ProgressState)target;
            Loader2 loader = state.loader;
            Position position = state.position;
            // This case requires the event to be a PointerScope. getClass throws
            // NullPointerException if it is null.
            PointerScope scope = (PointerScope) event;
            scope.getClass();
            ComposeContext context = Checks2.requireNode(scope).context;
            TaggedHolder tagged = new TaggedHolder(context);
            Object o = Coroutines.handleGestures(event, new Effect(tagged, loader, position, null), continuation);
            if (o != suspended) {
               o = unit;
            }

            return o == suspended ? o : unit;
         }
         case 3: {
            PagerState pager = (PagerState) target;
            Object o = MediaUtils.runBlockingScope(new Wrapper(event, pager, null, 17), continuation);
            return o == suspended ? o : unit;
         }
