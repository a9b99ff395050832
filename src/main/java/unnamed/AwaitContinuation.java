/*
 * Supplies the cancellation cause for this continuation from the awaited job's state, so an error
 * the job already has is preferred over the parent's cancellation exception.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class AwaitContinuation extends CancellableResult {
   public final JobHandle job;

   public AwaitContinuation(Continuation continuation, JobHandle job) {
      super(1, continuation);
      this.job = job;
   }

   @Override
   public final String getDebugName() {
      return "AwaitContinuation";
   }

   @Override
   public final Throwable getCancellationCause(JobHandle parent) {
      // The checks run in order: a finishing state's exception first, then a failed state's cause,
      // and only otherwise the parent's exception.
      Object state = this.job.getState();
      if (state instanceof FinishingState) {
         Throwable cause = ((FinishingState) state).getException();
         if (cause != null) {
            return cause;
         }
      }

      if (state instanceof FailedState) {
         return ((FailedState) state).cause;
      } else {
         return parent.getCancellationException();
      }
   }
}
