package unnamed

/**
 * The preset plans the AI photographer shows when the service gives none: one per FilterPresets idea (its emoji,
 * title and subtitle as the plan text, no filter), each with the same three steps - a half-body framing step, a
 * timed hold and the ready step.
 */
object FallbackPlans {
    @JvmField val presets: List<ShotPlan> = FilterPresets.presets.map {
        val preset = it as FilterPreset
        ShotPlan(
            "${preset.emoji} ${preset.primaryText} · ${preset.secondaryText}", null,
            listOf(
                ShotStep("framing", "半身入镜，站到画面中间", "", 6.0, 1.0, "half"),
                ShotStep("timed", "放松，保持自然表情", "", 5.0, 1.0, null),
                ShotStep("ready", "准备拍摄", "", 0.0, 0.0, null),
            ),
        )
    }
}
