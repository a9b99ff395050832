/*
 * Suspend lambda whose kind, 0 to 7, picks one of two actions on a shared StopController. Kinds 0,
 * 3 and 6 mark a stop request and stop the controller's job if it is running, and every other kind
 * calls finish. invoke builds a fresh instance with the same kind through create and runs its body
 * at once with Unit. No branch suspends, so each call completes before returning Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class CoroutineStep extends SuspendLambda implements Function2 {
   /**
    * Selects the branch in create and invokeSuspend; values outside 0 to 7 behave like 7.
    */
   public final int kind;
   public final StopController controller;

   public CoroutineStep(StopController controller, Continuation continuation, int kind) {
      super(2, continuation);
      this.kind = kind;
      this.controller = controller;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      Unit unit = Unit.INSTANCE;
      Continuation cont = (Continuation) continuation;
      switch (this.kind) {
         case 0:
            ((CoroutineStep) this.create(cont, scope)).invokeSuspend(unit);
            return unit;
         case 1:
            ((CoroutineStep) this.create(cont, scope)).invokeSuspend(unit);
            return unit;
         case 2:
            ((CoroutineStep) this.create(cont, scope)).invokeSuspend(unit);
            return unit;
         case 3:
            ((CoroutineStep) this.create(cont, scope)).invokeSuspend(unit);
            return unit;
         case 4:
            ((CoroutineStep) this.create(cont, scope)).invokeSuspend(unit);
            return unit;
         case 5:
            ((CoroutineStep) this.create(cont, scope)).invokeSuspend(unit);
            return unit;
         case 6:
            ((CoroutineStep) this.create(cont, scope)).invokeSuspend(unit);
            return unit;
         default:
            ((CoroutineStep) this.create(cont, scope)).invokeSuspend(unit);
            return unit;
      }
   }

   @Override
   public final Continuation create(Continuation continuation, Object value) {
      switch (this.kind) {
         case 0:
            return new CoroutineStep(this.controller, continuation, 0);
         case 1:
            return new CoroutineStep(this.controller, continuation, 1);
         case 2:
            return new CoroutineStep(this.controller, continuation, 2);
         case 3:
            return new CoroutineStep(this.controller, continuation, 3);
         case 4:
            return new CoroutineStep(this.controller, continuation, 4);
         case 5:
            return new CoroutineStep(this.controller, continuation, 5);
         case 6:
            return new CoroutineStep(this.controller, continuation, 6);
         default:
            // Any unlisted kind, including a negative one, becomes 7 in the copy.
            return new CoroutineStep(this.controller, continuation, 7);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Unit unit = Unit.INSTANCE;
      StopController controller = this.controller;
      switch (this.kind) {
         case 0: {
            // Rethrows if the resumed result carries a failure, before the controller is touched.
            ResultKt.throwOnFailure(result);
            // The flag is set before the running check, so it is recorded even when the job has
            // already stopped.
            controller.stopRequested = true;
            TaskHandle job = controller.job;
            if (job.isRunning()) {
               job.stop(null);
            }
            return unit;
         }
         case 1:
            ResultKt.throwOnFailure(result);
            // Same action as kinds 2, 4, 5 and the default branch: finish is called and
            // stopRequested is left unchanged.
            controller.finish();
            return unit;
         case 2:
            ResultKt.throwOnFailure(result);
            controller.finish();
            return unit;
         case 3: {
            ResultKt.throwOnFailure(result);
            controller.stopRequested = true;
            TaskHandle job = controller.job;
            if (job.isRunning()) {
               job.stop(null);
            }
            return unit;
         }
         case 4:
            ResultKt.throwOnFailure(result);
            controller.finish();
            return unit;
         case 5:
            ResultKt.throwOnFailure(result);
            controller.finish();
            return unit;
         case 6: {
            ResultKt.throwOnFailure(result);
            controller.stopRequested = true;
            TaskHandle job = controller.job;
            if (job.isRunning()) {
               job.stop(null);
            }
            return unit;
         }
         default:
            ResultKt.throwOnFailure(result);
            controller.finish();
            return unit;
      }
   }
}
