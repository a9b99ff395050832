/*
 * Two-argument function that sets up one layout node around the content function next, with its
 * size modifier chosen by variant. Both branches run the same sequence. They test the flags in the
 * integer argument, build the modifier chain and get a measure policy from
 * LayoutFactory.boxMeasurePolicy. They then open the node and set the policy, layer, key hash and
 * modifier into it. Finally they invoke next and call p(true). When the test fails, W() runs
 * instead and next is not invoked.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FilterPipelineStep implements Function2 {
    /**
     * 0 selects a fill-size modifier built on ModifierCompanion.INSTANCE; any other value wraps a
     * StrokeElement of size 1 with Dimension.Wrap.
     */
    public final int variant;
    public final Function2 next;

    public FilterPipelineStep(int variant, Function2 next) {
        this.variant = variant;
        this.next = next;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        Function2 next = this.next;

        switch (variant) {
            case 0: {
                gj0 composer = (gj0) obj;
                int i = ((Number) obj2).intValue();
                // T receives bit 0 of the integer and whether its low two bits differ from 2. For
                // i = 2 that is (0, false); for i = 3 it is (1, true).
                if (composer.T(i & 1, (i & 3) != 2)) {
                    t82 clipped = MediaUtils.sizeModifier(ModifierCompanion.INSTANCE,
                            Dimension.Fill);
                    ColorRef scale = GpuTranscoder.scaleStart;
                    t82 ra = clipped.d(new zi1(scale));
                    n62 mp = LayoutFactory.boxMeasurePolicy(GpuTranscoder.bottomLeft, false);
                    int hash = CoroutineUtilsKt.compositeKeyHash(composer);
                    Layer layer = composer.l();
                    t82 finalModifier = wk4.z(composer, ra);
                    Defaults3.V.getClass();
                    ElementKey key = ki0.b;
                    composer.g0();
                    // S decides whether k(key) or p0() runs; either way the four set calls follow.
                    if (composer.S) {
                        composer.k(key);
                    } else {
                        composer.p0();
                    }
                    ErrorReporter2.set(composer, ki0.f, mp);
                    ErrorReporter2.set(composer, ki0.e, layer);
                    Marker hashMarker = ki0.g;
                    // The hash is written only when S is set or CameraIdMatcher.matches reports
                    // Q() and hash as not matching.
                    if (composer.S || !CameraIdMatcher.matches(composer.Q(), hash)) {
                        StringBuilders.updateCompositeKeyHash(hash, composer, hash, hashMarker);
                    }
                    ErrorReporter2.set(composer, ki0.d, finalModifier);

                    // next receives the same first argument and 0, after every property is set and
                    // before p(true).
                    next.invoke(composer, 0);
                    composer.p(true);
                } else {
                    composer.W();
                }
                break;
            }
            // Covers every variant other than 0; apart from the modifier chain it repeats case 0
            // step for step.
            default: {
                gj0 composer = (gj0) obj;
                int i = ((Number) obj2).intValue();
                if (composer.T(i & 1, (i & 3) != 2)) {
                    float size = 1f;
                    t82 clipped = MediaUtils.sizeModifier(
                            new StrokeElement(size, false),
                            Dimension.Wrap);
                    ColorRef scale = GpuTranscoder.scaleStart;
                    t82 ra = clipped.d(new zi1(scale));
                    n62 mp = LayoutFactory.boxMeasurePolicy(GpuTranscoder.bottomLeft, false);
                    int hash = CoroutineUtilsKt.compositeKeyHash(composer);
                    Layer layer = composer.l();
                    t82 finalModifier = wk4.z(composer, ra);
                    Defaults3.V.getClass();
                    ElementKey key = ki0.b;
                    composer.g0();
                    if (composer.S) {
                        composer.k(key);
                    } else {
                        composer.p0();
                    }
                    ErrorReporter2.set(composer, ki0.f, mp);
                    ErrorReporter2.set(composer, ki0.e, layer);
                    Marker hashMarker = ki0.g;
                    if (composer.S || !CameraIdMatcher.matches(composer.Q(), hash)) {
                        StringBuilders.updateCompositeKeyHash(hash, composer, hash, hashMarker);
                    }
                    ErrorReporter2.set(composer, ki0.d, finalModifier);

                    next.invoke(composer, 0);
                    composer.p(true);
                } else {
                    composer.W();
                }
                break;
            }
        }
        // Always returns Unit.INSTANCE, whichever branch ran.
        return unit;
    }
}
