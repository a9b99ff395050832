// Library branches that R8 merged into unnamed/LambdaAdapter.java, moved here from it as they stood in the first commit.
// They copy library internals (private or package-private members of the served libraries), cannot compile
// against those libraries, and nothing in the app constructs them; the build uses the libraries themselves.
// Not compiled.

// from unnamed/LambdaAdapter.java, first-commit lines 88-111
            case 6: {
                CoroutineContext context = (CoroutineContext) obj;
                ContentKey key = (ContentKey) arg;
                CoroutineContext wrapped = key;
                // The key's own entry is removed from the context first. If nothing else remains,
                // the key is returned alone.
                CoroutineContext plus = context.minusKey(key.getKey());
                if (plus != EmptyContext.INSTANCE) {
                    ElementKey interceptorKey = ElementKey.INTERCEPTOR;
                    // Without an interceptor, the key is combined with the rest. With one, the
                    // interceptor is lifted out into the outer pair, wrapping either the key alone
                    // or the key combined with what is left.
                    InterceptorElement interceptor = (InterceptorElement) plus.get(interceptorKey);
                    if (interceptor == null) {
                        wrapped = new CombinedContext(key, plus);
                    } else {
                        CoroutineContext subplus = plus.minusKey(interceptorKey);
                        if (subplus == EmptyContext.INSTANCE) {
                            wrapped = new CombinedContext(interceptor, wrapped);
                        } else {
                            wrapped = new CombinedContext(interceptor, new CombinedContext(key, subplus));
                        }
                    }
                }
                return wrapped;
            }

// from unnamed/LambdaAdapter.java, first-commit lines 127-137
            case 10: {
                StateSaverScope scope = (StateSaverScope) obj;
                Object[] arr = new Object[3];
                PageState param = (PageState) arg;
                arr[0] = param.getCurrentPage();
                // The offset fraction is clamped to the range -0.5 through 0.5, so 0.7 is saved as
                // 0.5. Page and page count are saved unchanged, with the page first and the count
                // last.
                arr[1] = CodecUtils.coerceInFloat(param.getCurrentPageOffsetFraction(), -0.5f, 0.5f);
                arr[2] = param.getPageCount();
                return ListFactory.listOf(arr);
            }

// from unnamed/LambdaAdapter.java, first-commit lines 172-200
            case 16: {
                ItemSpanScope spanScope = (ItemSpanScope) obj;
                ((Integer) arg).getClass();
                // The Integer arg is only cast and null-checked, and every item gets the same span
                // of 1.
                return new ItemSpan(1L);
            }
            case 17: {
                StateSaverScope scope = (StateSaverScope) obj;
                Integer[] arr = new Integer[2];
                ListScrollState param = (ListScrollState) arg;
                // The state is saved as a two-element list, index first and offset second.
                arr[0] = param.scrollPosition.index.getIntValue();
                arr[1] = param.scrollPosition.scrollOffset.getIntValue();
                return ListFactory.listOf(arr);
            }
            case 18: {
                StateSaverScope scope = (StateSaverScope) obj;
                Integer[] arr = new Integer[2];
                GridScrollState param = (GridScrollState) arg;
                // This uses the same two-value layout as the list state above: first visible
                // index, then its scroll offset.
                arr[0] = param.getFirstVisibleItemIndex();
                arr[1] = param.getFirstVisibleItemScrollOffset();
                return ListFactory.listOf(arr);
            }
            case 19: {
                StateSaverScope scope = (StateSaverScope) obj;
                Map map = ((SaveableRegistry) arg).performSave();
                // An empty save map becomes null, so nothing is stored for a registry with no
                // entries.
                return map.isEmpty() ? null : map;
            }

// from unnamed/LambdaAdapter.java, first-commit lines 229-237
            case 24:
                /**
                 * Cases 24 to 27 pass the Integer arg directly to the matching max or min
                 * intrinsic height or width query.
                 */
                return ((DensityScope) obj).maxIntrinsicHeight((Integer) arg);
            case 25:
                return ((DensityScope) obj).maxIntrinsicWidth((Integer) arg);
            case 26:
                return ((DensityScope) obj).minIntrinsicHeight((Integer) arg);
            case 27:
                return ((DensityScope) obj).minIntrinsicWidth((Integer) arg);
