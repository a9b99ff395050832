/*
 * A Processor that keeps the given ProcessorStage array by reference.
 */
package unnamed;

public final class ProcessorGroup implements Processor {

    public final ProcessorStage[] stages;

    public ProcessorGroup(ProcessorStage[] stages) {
        this.stages = stages;
    }
}
