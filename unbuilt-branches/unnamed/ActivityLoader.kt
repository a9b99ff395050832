// StepDriver, moved here from unnamed/ActivityLoader.kt as it stood: nothing in the app constructs it, and what it
// uses (StepOwner, StepScope, StepAction, runSteps) is in none of the sources, so it cannot compile. Not compiled; it
// goes back into the file once those are known.

// from unnamed/ActivityLoader.kt, first-commit lines 84-90
/** 按 owner 的配置驱动步进动作 */
internal class StepDriver(private val owner: StepOwner, private val target: Int) {

    suspend fun run(scope: StepScope) {
        runSteps(StepAction(scope, owner, 0), target, 100, owner.config.value.spec)
    }
}
