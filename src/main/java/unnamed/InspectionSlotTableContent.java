/*
 * A composable lambda with two behaviours chosen by mode. Mode 0 draws the stored content through
 * AndroidCompositionLocals_androidKt.a using the registry's view. Any other mode first looks for a
 * Set tagged on that view, or on its parent, under R.id.inspection_slot_table_set. If it finds
 * one, it records the current group key and switches on source-information collection. It then
 * remembers two LaunchedEffectFallback effects keyed on the registry. Finally it provides the set
 * through InspectionTableLocals.TABLES around a mode-0 instance of this same class.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.obbeto.mola.R;

import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InspectionSlotTableContent extends Lambda implements Function2 {
    private final int mode;
    private final Function2 getContent;
    private final ComposeRegistry setContent;

    public InspectionSlotTableContent(ComposeRegistry registry, Function2 content, int mode) {
        super(2);
        this.mode = mode;
        this.getContent = content;
        this.setContent = registry;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0: {
                SlotComposer composer = (SlotComposer) obj;
                int flags = ((Number) obj2).intValue();
                // Bit 0 of flags and the test (flags & 3) != 2 go to shouldExecute. For example,
                // flags 2 passes 0 and false, which lets the composer skip; otherwise the whole
                // group is skipped with skipToGroupEnd.
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    AndroidCompositionLocals_androidKt.a(this.setContent.view, this.getContent, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                SlotComposer applier = (SlotComposer) obj;
                int flags = ((Number) obj2).intValue();
                if (applier.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    View view = this.setContent.view;
                    Object obj3 = view.getTag(R.id.inspection_slot_table_set);
                    // Any Set is accepted unless it is a KotlinSet that is not also
                    // MutableLongSetLike; anything else gives null.
                    Set<Object> set = ((obj3 instanceof Set) && (!(obj3 instanceof KotlinSet) || (obj3 instanceof MutableLongSetLike))) ? (Set<Object>) obj3 : null;
                    if (set == null) {
                        // When the view itself has no usable tag, only its direct parent is
                        // checked, and only if that parent is a View.
                        ViewParent parent = view.getParent();
                        View view2 = parent instanceof View ? (View) parent : null;
                        Object tag = view2 != null ? view2.getTag(R.id.inspection_slot_table_set) : null;
                        set = ((tag instanceof Set) && (!(tag instanceof KotlinSet) || (tag instanceof MutableLongSetLike))) ? (Set<Object>) tag : null;
                    }
                    if (set != null) {
                        set.add(applier.currentGroupKey());
                        // Marks the composer for recomposition and then copies the table's
                        // source-information and called-by maps into the layout editor, so the
                        // editor reads the same maps as the table.
                        applier.pendingRecompose = true;
                        applier.isDirty = true;
                        applier.applier.collectSourceInformation();
                        applier.groupStack.collectSourceInformation();
                        SlotEditor editor = applier.layoutState;
                        SlotTableData tableData = editor.table;
                        editor.sourceInformationMap = tableData.sourceInformationMap;
                        editor.calledByMap = tableData.calledByMap;
                    }
                    // A new effect is created only when the registry changed or nothing is
                    // remembered yet (EMPTY); otherwise the remembered lambda is reused.
                    boolean wasChanged = applier.changed(this.setContent);
                    Object anchor2 = applier.rememberedValue();
                    if (wasChanged || anchor2 == ComposerEmpty.EMPTY) {
                        anchor2 = new LaunchedEffectFallback(this.setContent, null, 0);
                        applier.updateValue(anchor2);
                    }
                    AppUtils.rememberLaunchedEffect(applier, (Function2) anchor2, view);
                    // The second effect follows the same pattern with variant 1, and it occupies
                    // its own remembered slot after the first.
                    boolean changed = applier.changed(this.setContent);
                    Object anchor4 = applier.rememberedValue();
                    if (changed || anchor4 == ComposerEmpty.EMPTY) {
                        anchor4 = new LaunchedEffectFallback(this.setContent, null, 1);
                        applier.updateValue(anchor4);
                    }
                    AppUtils.rememberLaunchedEffect(applier, (Function2) anchor4, view);
                    // The provided set may be null when no tag was found; the nested mode-0 lambda
                    // then draws the content inside this provider.
                    LocalProviders.provide(InspectionTableLocals.TABLES.provides(set), ComposableLambdas.rememberLambda(-280240369, new InspectionSlotTableContent(this.setContent, this.getContent, 0), applier), applier, 56);
                } else {
                    applier.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
