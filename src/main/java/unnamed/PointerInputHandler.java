package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;

/**
 * caseId selects the gesture detector, and target is cast to a different type in each case.
 */
public final class PointerInputHandler implements PointerInputEventHandler {
   public final int caseId;
   public final Object target;

   /**
    * The argument order is target, then caseId.
    */
   public PointerInputHandler(Object target, int caseId) {
      this.caseId = caseId;
      this.target = target;
   }

   @Override
   public final Object invoke(PointerEvent event, Continuation continuation) {
      int caseId = this.caseId;
      Object target = this.target;
      // Every case returns COROUTINE_SUSPENDED unchanged so the caller resumes later. Any other
      // result becomes Unit.
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      Object unit = Unit.INSTANCE;
      switch (caseId) {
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
         case 4: {
            DetectorOptions3 endAction = new DetectorOptions3(29);
            IllustrateQuota quota = (IllustrateQuota) target;
            Block dragAction = new Block(quota, 11);
            Object o = AnimationRunner.detectDragGestures(event, new Filter(6), endAction, new DetectorOptions3(5), dragAction, continuation);
            return o == suspended ? o : unit;
         }
         case 5: {
            // Here the target must be a Function1, which is wrapped in a FrameTicker.
            Function1 callback = (Function1)target;
            FrameTicker ticker = new FrameTicker(callback, null, 1);
            Object o = ((PointerScope) event).readCompositionLocal(ticker, continuation);
            return o == suspended ? o : unit;
         }
         case 6: {
            SlotHolder slots = (SlotHolder)target;
            Object o = Flows.detectTapGestures(event, null, null, new Invoker(slots, null), new Handler2(slots, 2), continuation, 3);
            return o == suspended ? o : unit;
         }
         case 7: {
            Source2 source = (Source2)target;
            Object o = Coroutines.handleGestures(event, new Effect(source, null, 3), continuation);
            return o == suspended ? o : unit;
         }
         case 8: {
            ContextMenuOwner owner = (ContextMenuOwner) target;
            FunctionReference reference = new FunctionReference(1, owner, ContextMenuOwner.class, "tryShowContextMenu", "tryShowContextMenu-k-4lQ0M(J)V", 0, 2);
            Object o = Coroutines.handleGestures(event, new FrameTicker(reference, null, 0), continuation);
            if (o != suspended) {
               o = unit;
            }

            return o == suspended ? o : unit;
         }
         default: {
            Tracker tracker = (Tracker)target;
            Object o = MediaUtils.runBlockingScope(new CollectFlow(event, tracker, null, 4), continuation);
            if (o != suspended) {
               o = unit;
            }

            return o == suspended ? o : unit;
         }
      }
   }
}
