/*
 * Packs many two-argument callbacks into one class, choosing the body by mKind on every invoke.
 * Kinds 0–5 take a Composer and changed flags and call tu3.b with a fixed label unless the
 * composer allows skipping; kinds 11–14, 21–23 and 28 each call one static method with the
 * Composer; kinds 15 and 20 return the system-bar WindowInsets passed through a12.only. Kinds 7,
 * 8, 9 and the default take an accumulator and a CoroutineContext.Element, the operation shape of
 * CoroutineContext.fold. Any kind not listed, such as 6 or 10, falls into the default branch.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.coroutines.CoroutineContext;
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
     * Set once by a constructor and read on every invoke; it alone decides which branch runs and
     * how both arguments are cast.
     */
    public final int mKind;

    public LambdaAdapter(int kind) {
        super();
        mKind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object arg) {
        Unit raw = Unit.INSTANCE;
        switch (mKind) {
            case 0: {
                Composer composer = (Composer) obj;
                int flags = (Integer) arg;
                // Executes unless the low two bits of flags equal 2; e.g. flags 2 gives (2 & 3) ==
                // 2, so shouldExecute gets false and 0, and when it returns false the group is
                // skipped.
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // Cases 0 and 3 pass ProfileScreen.highlightColor and a bold FontWeight with
                    // their own flag masks; cases 1, 2, 4 and 5 pass 0L and null in those places
                    // and 6 and 262142 as masks.
                    tu3.b("手机号登录", null, ProfileScreen.highlightColor, 0L, FontWeight.Companion.getBold(), 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1573254, 0, 262074);
                } else {
                    composer.skipToGroupEnd();
                }
                return raw;
            }
            case 1: {
                Composer composer = (Composer) obj;
                int flags = (Integer) arg;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    tu3.b("手机号", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return raw;
            }
            case 2: {
                Composer composer = (Composer) obj;
                int flags = (Integer) arg;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    tu3.b("验证码", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return raw;
            }
            case 3: {
                Composer composer = (Composer) obj;
                int flags = (Integer) arg;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    tu3.b("国家 / 地区", null, ProfileScreen.highlightColor, 0L, FontWeight.Companion.getBold(), 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1573254, 0, 262074);
                } else {
                    composer.skipToGroupEnd();
                }
                return raw;
            }
            case 4: {
                Composer composer = (Composer) obj;
                int flags = (Integer) arg;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    tu3.b("搜索国家或国家码", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return raw;
            }
            case 5: {
                Composer composer = (Composer) obj;
                int flags = (Integer) arg;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    tu3.b("发现新版本", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return raw;
            }
            // Returns the Boolean accumulator unchanged; booleanValue() only forces the unboxing,
            // which throws on null, and the element is ignored.
            case 7: {
                Boolean b = (Boolean) obj;
                b.booleanValue();
                CoroutineContext.Element key = (CoroutineContext.Element) arg;
                return b;
            }
            case 8: {
                CoroutineContext context = (CoroutineContext) obj;
                // Adds the element to the accumulated context; kinds 8 and 9 have identical
                // bodies.
                return context.plus((CoroutineContext.Element) arg);
            }
            case 9: {
                CoroutineContext context = (CoroutineContext) obj;
                return context.plus((CoroutineContext.Element) arg);
            }
            case 11: {
                Composer composer = (Composer) obj;
                ((Integer) arg).getClass();
                // The cast and getClass() throw if arg is null or not an Integer; its value is
                // otherwise unused, and a fixed updateChangedFlags(1) is passed instead (7 for
                // kind 28).
                CameraOverlays.OriginalPreviewButton(RecomposeScopeImplKt.updateChangedFlags(1), composer);
                return raw;
            }
            case 12: {
                Composer composer = (Composer) obj;
                ((Integer) arg).getClass();
                CameraOverlays.StarHintBanner(RecomposeScopeImplKt.updateChangedFlags(1), composer);
                return raw;
            }
            case 13: {
                Composer composer = (Composer) obj;
                ((Integer) arg).getClass();
                PointsPluginPanel.PointsUsageFaq(RecomposeScopeImplKt.updateChangedFlags(1), composer);
                return raw;
            }
            case 14: {
                Composer composer = (Composer) obj;
                ((Integer) arg).getClass();
                PointsPluginPanel.PointsBalanceCard(RecomposeScopeImplKt.updateChangedFlags(1), composer);
                return raw;
            }
            case 15: {
                Composer composer = (Composer) obj;
                ((Integer) arg).getClass();
                // A replace group brackets the inset lookup; kinds 15 and 20 differ only in the
                // group key.
                composer.startReplaceGroup(2100735155);
                WindowInsets valueOf = WindowInsetsHolder.Companion.current(composer, 0).getSystemBars();
                WindowInsets it = a12.only(valueOf, 16);
                composer.endReplaceGroup();
                return it;
            }
            case 20: {
                Composer composer = (Composer) obj;
                ((Integer) arg).getClass();
                composer.startReplaceGroup(487515507);
                WindowInsets valueOf = WindowInsetsHolder.Companion.current(composer, 0).getSystemBars();
                WindowInsets it = a12.only(valueOf, 16);
                composer.endReplaceGroup();
                return it;
            }
            case 21: {
                Composer composer = (Composer) obj;
                ((Integer) arg).getClass();
                MediaUtils2.ContentSection(RecomposeScopeImplKt.updateChangedFlags(1), composer);
                return raw;
            }
            case 22: {
                Composer composer = (Composer) obj;
                ((Integer) arg).getClass();
                MediaUtils2.DetailSection(RecomposeScopeImplKt.updateChangedFlags(1), composer);
                return raw;
            }
            case 23: {
                Composer composer = (Composer) obj;
                ((Integer) arg).getClass();
                ProfileScreen.HorizontalDivider(RecomposeScopeImplKt.updateChangedFlags(1), composer);
                return raw;
            }
            case 28: {
                Composer composer = (Composer) obj;
                ((Integer) arg).getClass();
                LocationHub.PhotoPreview(RecomposeScopeImplKt.updateChangedFlags(7), composer);
                return raw;
            }
            default: {
                // Counts elements: the Integer accumulator comes back one higher, e.g. 2 → 3; obj
                // must be an Integer, so an unlisted kind given a Composer fails with
                // ClassCastException.
                int i = (Integer) obj;
                CoroutineContext.Element key = (CoroutineContext.Element) arg;
                return i + 1;
            }
        }
    }

    /**
     * The first argument is ignored; the result behaves exactly like new LambdaAdapter(kind).
     */
    public LambdaAdapter(int ignored, int kind) {
        mKind = kind;
    }
}
