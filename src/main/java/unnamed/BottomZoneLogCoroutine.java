/*
 * A coroutine body that writes one info line under tag "MolaCamera" describing how the mode bar
 * and bottom zone were placed. Each measured value is converted with DpFormat.toDpString and put
 * after its label. invoke does not suspend: it builds a fresh instance through create, bound to
 * the given continuation, and calls invokeSuspend on it directly, returning Unit.
 */
package unnamed;

import android.util.Log;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

// 打印模式条/底部区的定位信息
public final class BottomZoneLogCoroutine extends SuspendBlock implements Function2 {
    public final float stageTop;
    public final float stageBottom;
    public final float blackAreaHeight;
    public final float bottomPadding;
    public final float shutterRowTop;
    public final float clearance;
    public final float barTop;
    public final boolean anchoredToFrameBottom;

    public BottomZoneLogCoroutine(
            float stageTop,
            float stageBottom,
            float blackAreaHeight,
            float bottomPadding,
            float shutterRowTop,
            float clearance,
            float barTop,
            boolean anchoredToFrameBottom,
            Continuation continuation
    ) {
        // Arity 2 matches the Function2 contract of (scope, continuation).
        super(2, continuation);
        this.stageTop = stageTop;
        this.stageBottom = stageBottom;
        this.blackAreaHeight = blackAreaHeight;
        this.bottomPadding = bottomPadding;
        this.shutterRowTop = shutterRowTop;
        this.clearance = clearance;
        this.barTop = barTop;
        this.anchoredToFrameBottom = anchoredToFrameBottom;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        // create copies all eight captured values into a new instance; the scope argument is not
        // used by the log body.
        BottomZoneLogCoroutine coroutine = (BottomZoneLogCoroutine) create((Continuation) obj2, scope);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new BottomZoneLogCoroutine(stageTop, stageBottom, blackAreaHeight, bottomPadding, shutterRowTop, clearance, barTop, anchoredToFrameBottom, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the coroutine was resumed with a failure result, this rethrows it before anything is
        // logged.
        ResultChecks.throwOnFailure(obj);
        String dp = DpFormat.toDpString(stageTop);
        String dp2 = DpFormat.toDpString(stageBottom);
        String dp3 = DpFormat.toDpString(blackAreaHeight);
        String dp4 = DpFormat.toDpString(bottomPadding);
        String dp5 = DpFormat.toDpString(shutterRowTop);
        String dp6 = DpFormat.toDpString(clearance);
        // The bar height in the message is the constant 30, not a field, so it will not follow a
        // change to the real bar height.
        String dp7 = DpFormat.toDpString(30.0f);
        String dp8 = DpFormat.toDpString(barTop);
        // The suffix says whether the bar sits under the frame's bottom edge or, when there is no
        // room below the frame, above its top edge.
        String str = anchoredToFrameBottom ? "（贴相框底边下方）" : "（相框下方放不下 → 改贴相框上边缘上方）";
        // Labels and values alternate through the appends, so a new value needs its label inserted
        // at the same position.
        StringBuilder append = TextBuilders.start("模式条/底部区定位：舞台顶=", dp, " 舞台底=", dp2, " 黑区高=");
        TextAppends.appendAll(append, dp3, " 底部padding=", dp4, " 快门行顶=");
        TextAppends.appendAll(append, dp5, " 净空=", dp6, " 条高=");
        TextAppends.appendAll(append, dp7, " → 条top=", dp8, " ");
        Log.i("MolaCamera", append.append(str).toString());
        return Unit.INSTANCE;
    }
}
