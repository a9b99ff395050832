/*
 * Holds six captured values and passes them to a composable when invoked with a Composer. The
 * constructor that is used fixes caseId. The untyped fields left, midright and midleft hold an
 * ImageVector and two Strings in case 0, or sheet properties, an Animatable and a Function2 in
 * case 1, and invoke casts them back to those types.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.material3.ModalBottomSheetProperties;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes one of two composables with the captured arguments: caseId 0 calls SettingRow, 1
 * calls ComposeIntoView. obj is the Composer, and obj2 is unused.
 */
public final class ParamsLambda implements Function2 {
    /**
     * Set only by the constructors: 0 by the ImageVector one, 1 by the other.
     */
    public final int caseId;
    public final Function0 action;
    public final long packedValue;
    public final Object left;
    public final Object midright;
    public final Object midleft;
    /**
     * The caller's changed bits; invoke sets bit 0 and passes them through updateChangedFlags
     * before the call.
     */
    public final int flags;

    public ParamsLambda(Function0 action, long packedValue, ModalBottomSheetProperties left, Animatable midright, Function2 midleft, int flags) {
        this.caseId = 1;
        this.action = action;
        this.packedValue = packedValue;
        this.left = left;
        this.midright = midright;
        this.midleft = midleft;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int num = this.caseId;
        Unit composerScope = Unit.INSTANCE;
        int changed = this.flags;
        Object midleft = this.midleft;
        Object midright = this.midright;
        Object left = this.left;
        // Any caseId other than 0 takes the default branch; an argument of the wrong type fails
        // there with ClassCastException at the casts.
        switch (num) {
            case 0: {
                ImageVector icon = (ImageVector) left;
                String str = (String) midright;
                String str2 = (String) midleft;
                Composer c = (Composer) obj;
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // The argument order differs from the field order: icon, packedValue, the two
                // strings, then the action.
                ShareComponentsKt.SettingRow(icon, this.packedValue, str, str2, action, c, changed2);
                return composerScope;
            }
            default: {
                ModalBottomSheetProperties zoomFlags = (ModalBottomSheetProperties) left;
                Animatable holder = (Animatable) midright;
                Function2 content = (Function2) midleft;
                Composer c = (Composer) obj;
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                AppUtils.ComposeIntoView(action, this.packedValue, zoomFlags, holder, content, c, changed2);
                return composerScope;
            }
        }
    }

    public ParamsLambda(ImageVector left, long packedValue, String midright, String midleft, Function0 action, int flags) {
        this.caseId = 0;
        this.left = left;
        this.packedValue = packedValue;
        this.midright = midright;
        this.midleft = midleft;
        this.action = action;
        this.flags = flags;
    }
}
