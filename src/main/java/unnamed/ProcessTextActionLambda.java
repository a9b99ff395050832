/*
 * Five-argument function whose behaviour is picked by the int given at construction. Selectors 0
 * and 1 run one body: it fills in change bits for a toolbar scope, a state and a content lambda,
 * then calls TextSelectionUi.render or composer.W. Any other value builds an explicit PROCESS_TEXT
 * intent for the selected text and starts it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProcessTextActionLambda implements QuintFunction {
   /**
    * Selects the branch in apply: 0 and 1 share one body, and every other value takes the default
    * branch.
    */
   public final int arity;
   
   public ProcessTextActionLambda(int arity) {
      this.arity = arity;
   }
   
   @Override
   public final Object apply(Object first, Object second, Object third, Object fourth, Object fifth) {
      switch (this.arity) {
         case 0:
            ToolbarScope itemScope = (ToolbarScope) first;
            ToolbarState pivotState = (ToolbarState) second;
            Function0 innerContent = (Function0) third;
            gj0 composer = (gj0) fourth;
            int changed = (Integer) fifth;
            // Mask 6 holds the first argument's bits; when both are 0 the composer is asked
            // through h if bit 8 is set, f otherwise, and 4 is recorded on true, 2 on false. Masks
            // 48 and 384 do the same for the second and third arguments.
            if ((changed & 6) == 0) {
               boolean scopeChanged = (changed & 8) == 0 ? composer.f(itemScope) : composer.h(itemScope);
               changed |= scopeChanged ? 4 : 2;
            }
            if ((changed & 48) == 0) {
               boolean stateChanged = (changed & 64) == 0 ? composer.f(pivotState) : composer.h(pivotState);
               changed |= stateChanged ? 32 : 16;
            }
            if ((changed & 384) == 0) {
               int contentFlag = composer.h(innerContent) ? 256 : 128;
               changed |= contentFlag;
            }
            // T's second argument is false only when bit 0 is clear, bit 1024 is set and all three
            // arguments recorded false (2, 16, 128), since then changed & 1171 is 1170; changed &
            // 1022 forwards bits 1 to 9.
            if (composer.T(changed & 1, (changed & 1171) != 1170)) {
               TextSelectionUi.render(itemScope, pivotState, innerContent, composer, changed & 1022);
            } else {
               composer.W();
            }
            return Unit.INSTANCE;
         // Same body as case 0 with renamed locals.
         case 1:
            ToolbarScope listScope = (ToolbarScope) first;
            ToolbarState pivotIndex2 = (ToolbarState) second;
            Function0 innerContent2 = (Function0) third;
            gj0 composer2 = (gj0) fourth;
            int changed2 = (Integer) fifth;
            if ((changed2 & 6) == 0) {
               boolean scopeChanged2 = (changed2 & 8) == 0 ? composer2.f(listScope) : composer2.h(listScope);
               changed2 |= scopeChanged2 ? 4 : 2;
            }
            if ((changed2 & 48) == 0) {
               boolean stateChanged2 = (changed2 & 64) == 0 ? composer2.f(pivotIndex2) : composer2.h(pivotIndex2);
               changed2 |= stateChanged2 ? 32 : 16;
            }
            if ((changed2 & 384) == 0) {
               int contentFlag2 = composer2.h(innerContent2) ? 256 : 128;
               changed2 |= contentFlag2;
            }
            if (composer2.T(changed2 & 1, (changed2 & 1171) != 1170)) {
               TextSelectionUi.render(listScope, pivotIndex2, innerContent2, composer2, changed2 & 1022);
            } else {
               composer2.W();
            }
            return Unit.INSTANCE;
         default:
            Context context = (Context) first;
            ResolveInfo resolveInfo = (ResolveInfo) second;
            boolean isReadOnly = (Boolean) third;
            CharSequence text = (CharSequence) fourth;
            fv3 selection = (fv3) fifth;
            // The text between fv3.f and fv3.e of selection.a becomes the PROCESS_TEXT extra.
            String selectActionTextData = text.subSequence(fv3.f(selection.a), fv3.e(selection.a)).toString();
            Intent intent = new Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain").putExtra("android.intent.extra.PROCESS_TEXT_READONLY", isReadOnly);
            ActivityInfo activityInfo = resolveInfo.activityInfo;
            // setClassName targets exactly the activity resolveInfo describes, so the intent is
            // explicit.
            Intent processTextIntent = intent.setClassName(activityInfo.packageName, activityInfo.name).putExtra("android.intent.extra.PROCESS_TEXT", selectActionTextData);
            context.startActivity(processTextIntent);
            return Unit.INSTANCE;
      }
   }
}
