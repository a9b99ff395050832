/*
 * Carries the collector, shared state, data source, last result and label of a suspended
 * CallbackUtils.runObserving call, which it re-enters on resume.
 */
package unnamed;

public final class SuspendContinuation extends ContinuationStep {
   public ObservingCollector owner;
   public FaceResultHolder sharedState;
   public DataSourceHandle dataSource;
   public Object result;
   public int label;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // sign bit marks a resumed call
      this.label |= Integer.MIN_VALUE;
      return CallbackUtils.runObserving(null, null, this);
   }

   public SuspendContinuation(ResumeTarget completion) {
      super(completion);
   }
}
