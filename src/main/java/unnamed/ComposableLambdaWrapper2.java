/*
 * Composable function body in two forms chosen by kind. Both read the changed flags, and when the
 * composer's T check returns false they call W instead of emitting anything. Kind 0 invokes the
 * optional content and then block. Any other kind wraps the same content and block in a kind-0
 * instance, passes it through ComposeUtils.rememberLambda and hands the result to
 * Dimension.render.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaWrapper2 implements Function2 {

    public final int kind;
    public final Function2 content;
    public final lh0 block;

    public ComposableLambdaWrapper2(Function2 content, lh0 block, int kind) {
        this.kind = kind;
        this.content = content;
        this.block = block;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;

        lh0 block = this.block;
        Function2 content = this.content;

        switch (kind) {
            case 0:
                gj0 composerImpl = (gj0) composer;
                int changedInt = ((Number)changed).intValue();

                // Uses the low two bits of the changed flags: 2 gives false and any other value
                // gives true, so changed 6 (low bits 2) gives false and changed 3 gives true; bit
                // 0 is passed on separately.
                boolean shouldAlwaysChange = (changedInt & 3) != 2;
                if (composerImpl.T(changedInt & 1, shouldAlwaysChange)) {
                    // The key passed to c0 differs between the null and non-null content branches,
                    // and both branches end with the same p(false).
                    if (content == null) {
                        composerImpl.c0(-1102039173);
                    } else {
                        composerImpl.c0(795734342);
                        content.invoke(composerImpl, 0);
                    }

                    composerImpl.p(false);
                    block.invoke(composerImpl, 0);
                } else {
                    composerImpl.W();
                }

                return unit;

            default:
                gj0 composerImpl2 = (gj0) composer;
                int changedInt2 = ((Number)changed).intValue();
                boolean shouldAlwaysChange2 = (changedInt2 & 3) != 2;
                if (composerImpl2.T(changedInt2 & 1, shouldAlwaysChange2)) {
                    ComposeLocal localProvider = Dimension.local;

                    // Built fresh on each call with kind 0, so the rendered body takes the kind-0
                    // branch above.
                    Function2 wrappedContent = new ComposableLambdaWrapper2(content, block, 0);
                    Function2 composedContent = ComposeUtils.rememberLambda(-459506658, wrappedContent, composerImpl2);

                    Dimension.render(composedContent, composerImpl2, 438);
                } else {
                    composerImpl2.W();
                }

                return unit;
        }
    }
}
