// Library branches that R8 merged into unnamed/CollectFlow.java, moved here from it as they stood in the first commit.
// They copy library internals (private or package-private members of the served libraries), cannot compile
// against those libraries, and nothing in the app constructs them; the build uses the libraries themselves.
// Not compiled.

// from unnamed/CollectFlow.java, first-commit lines 107-111
            case 4: {
                CollectFlow collectFlow = new CollectFlow((TaskOwner) firstArg, (TaskInput) secondArg, completion, 4);
                collectFlow.captured = value;
                return collectFlow;
            }

// from unnamed/CollectFlow.java, first-commit lines 286-295
                case 4: {
                    ResultUtils.throwOnFailure(result);
                    CoroutineScope scope = (CoroutineScope) this.captured;
                    TaskOwner owner = (TaskOwner) firstArg;
                    TaskInput input = (TaskInput) secondArg;
                    // Both tasks are launched on the same scope with modes 1 and 2; only the
                    // second launch's result is returned.
                    AppUtils.launch(scope, null, new ParallelTask(owner, input, null, 1), 1);
                    return AppUtils.launch(scope, null, new ParallelTask(owner, input, null, 2), 1);
                }
