package unnamed;

import androidx.compose.runtime.Composer;
import java.util.Map;
import java.util.WeakHashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 按 kind 分发的二元 lambda 集合。
 */
public final class LambdaAdapter implements Function2 {

    /**
     * Selects which body invoke runs; each instance keeps one fixed kind.
     */
    public final int mKind;

    public LambdaAdapter(int kind) {
        super();
        mKind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object arg) {
        // Kinds that only emit UI return Unit; the other kinds return a computed value.
        Unit raw = Unit.INSTANCE;
        switch (mKind) {
            case 0: {
                Composer composer = (Composer) obj;
                int flags = (Integer) arg;
                // Cases 0 to 5 emit one fixed text when this check passes and otherwise call W.
                // Only cases 0 and 3 pass a title colour and font weight.
                if (composer.T(flags & 1, (flags & 3) != 2)) {
                    TextKt.b("手机号登录", null, AppColors.titleColor, 0L, FontWeight.h, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1573254, 0, 262074);
                } else {
                    composer.W();
                }
                return raw;
            }
            case 1: {
                Composer composer = (Composer) obj;
                int flags = (Integer) arg;
                if (composer.T(flags & 1, (flags & 3) != 2)) {
                    TextKt.b("手机号", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.W();
                }
                return raw;
            }
            case 2: {
                Composer composer = (Composer) obj;
                int flags = (Integer) arg;
                if (composer.T(flags & 1, (flags & 3) != 2)) {
                    TextKt.b("验证码", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.W();
                }
                return raw;
            }
            case 3: {
                Composer composer = (Composer) obj;
                int flags = (Integer) arg;
                if (composer.T(flags & 1, (flags & 3) != 2)) {
                    TextKt.b("国家 / 地区", null, AppColors.titleColor, 0L, FontWeight.h, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1573254, 0, 262074);
                } else {
                    composer.W();
                }
                return raw;
            }
            case 4: {
                Composer composer = (Composer) obj;
                int flags = (Integer) arg;
                if (composer.T(flags & 1, (flags & 3) != 2)) {
                    TextKt.b("搜索国家或国家码", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.W();
                }
                return raw;
            }
            case 5: {
                Composer composer = (Composer) obj;
                int flags = (Integer) arg;
                if (composer.T(flags & 1, (flags & 3) != 2)) {
                    TextKt.b("发现新版本", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.W();
                }
                return raw;
            }
            case 6: {
                CoroutineContext context = (CoroutineContext) obj;
                ContentKey key = (ContentKey) arg;
                CoroutineContext wrapped = key;
                // Merges one element into an accumulated context, first removing any element with
                // the same key. If nothing else is left, the element alone is returned. Otherwise
                // any interceptor is taken out and re-added last so it stays outermost.
                CoroutineContext plus = context.minusKey(key.getKey());
                if (plus != EmptyContext.INSTANCE) {
                    ElementKey interceptorKey = ElementKey.INTERCEPTOR;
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
            case 7: {
                // Returns the accumulator unchanged and ignores the element.
                Boolean b = (Boolean) obj;
                b.booleanValue();
                ContentKey key = (ContentKey) arg;
                return b;
            }
            case 8: {
                CoroutineContext context = (CoroutineContext) obj;
                return context.plus((ContentKey) arg);
            }
            case 9: {
                CoroutineContext context = (CoroutineContext) obj;
                return context.plus((ContentKey) arg);
            }
            case 10: {
                StateSaverScope scope = (StateSaverScope) obj;
                Object[] arr = new Object[3];
                PageState param = (PageState) arg;
                arr[0] = param.getCurrentPage();
                // Saved as [page, offset, count], with the offset clamped to [-0.5, 0.5]; an
                // offset of 0.7 is stored as 0.5.
                arr[1] = CodecUtils.coerceInFloat(param.getCurrentPageOffsetFraction(), -0.5f, 0.5f);
                arr[2] = param.getPageCount();
                return ListFactory.listOf(arr);
            }
            case 11: {
                Composer composer = (Composer) obj;
                ((Integer) arg).getClass();
                CameraOverlays.OriginalPreviewButton(IntUtils.updateChangedFlags(1), composer);
                return raw;
            }
            case 12: {
                Composer composer = (Composer) obj;
                ((Integer) arg).getClass();
                CameraOverlays.StarHintBanner(IntUtils.updateChangedFlags(1), composer);
                return raw;
            }
            case 13: {
                Composer composer = (Composer) obj;
                ((Integer) arg).getClass();
                PointsPluginPanel.PointsUsageFaq(IntUtils.updateChangedFlags(1), composer);
                return raw;
            }
            case 14: {
                Composer composer = (Composer) obj;
                ((Integer) arg).getClass();
                PointsPluginPanel.PointsBalanceCard(IntUtils.updateChangedFlags(1), composer);
                return raw;
            }
            case 15: {
                Composer composer = (Composer) obj;
                ((Integer) arg).getClass();
                composer.c0(2100735155);
                WeakHashMap stateMap = ThemeCache.cache;
                PaddingValuesState valueOf = MaterialTheme2.current(composer).padding;
                ListenerHolder it = new ListenerHolder(valueOf, 16);
                composer.p(false);
                return it;
            }
            case 16: {
                ItemSpanScope spanScope = (ItemSpanScope) obj;
                ((Integer) arg).getClass();
                // Every item spans exactly one cell.
                return new ItemSpan(1L);
            }
            case 17: {
                StateSaverScope scope = (StateSaverScope) obj;
                Integer[] arr = new Integer[2];
                ListScrollState param = (ListScrollState) arg;
                // Saved as [index, scroll offset] taken from the current scroll position.
                arr[0] = param.scrollPosition.index.getIntValue();
                arr[1] = param.scrollPosition.scrollOffset.getIntValue();
                return ListFactory.listOf(arr);
            }
            case 18: {
                StateSaverScope scope = (StateSaverScope) obj;
                Integer[] arr = new Integer[2];
                GridScrollState param = (GridScrollState) arg;
                arr[0] = param.getFirstVisibleItemIndex();
                arr[1] = param.getFirstVisibleItemScrollOffset();
                return ListFactory.listOf(arr);
            }
            case 19: {
                StateSaverScope scope = (StateSaverScope) obj;
                Map map = ((SaveableRegistry) arg).performSave();
                // An empty map becomes null, so nothing is saved for a registry with no entries.
                return map.isEmpty() ? null : map;
            }
            case 20: {
                Composer composer = (Composer) obj;
                ((Integer) arg).getClass();
                composer.c0(487515507);
                WeakHashMap stateMap = ThemeCache.cache;
                PaddingValuesState valueOf = MaterialTheme2.current(composer).padding;
                ListenerHolder it = new ListenerHolder(valueOf, 16);
                composer.p(false);
                return it;
            }
            case 21: {
                Composer composer = (Composer) obj;
                ((Integer) arg).getClass();
                MediaUtils2.ContentSection(IntUtils.updateChangedFlags(1), composer);
                return raw;
            }
            case 22: {
                Composer composer = (Composer) obj;
                ((Integer) arg).getClass();
                MediaUtils2.DetailSection(IntUtils.updateChangedFlags(1), composer);
                return raw;
            }
            case 23: {
                Composer composer = (Composer) obj;
                ((Integer) arg).getClass();
                ProfileScreen.HorizontalDivider(IntUtils.updateChangedFlags(1), composer);
                return raw;
            }
            case 24:
                // Cases 24 to 27 forward the integer to the matching intrinsic measurement.
                return ((DensityScope) obj).maxIntrinsicHeight((Integer) arg);
            case 25:
                return ((DensityScope) obj).maxIntrinsicWidth((Integer) arg);
            case 26:
                return ((DensityScope) obj).minIntrinsicHeight((Integer) arg);
            case 27:
                return ((DensityScope) obj).minIntrinsicWidth((Integer) arg);
            case 28: {
                Composer composer = (Composer) obj;
                ((Integer) arg).getClass();
                LocationHub.PhotoPreview(IntUtils.updateChangedFlags(7), composer);
                return raw;
            }
            default: {
                // Fallback for any other kind: it adds one per element folded, so 3 becomes 4.
                int i = (Integer) obj;
                ContentKey key = (ContentKey) arg;
                return i + 1;
            }
        }
    }

    public LambdaAdapter(int ignored, int kind) {
        mKind = kind;
    }
}
