package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color

// The assist overlay's palette, coaching flow and suggestion that CropComposer.kt calls (its stage driver, stage layer
// and drawings call CropComposer.kt back, so they are in src/main/java/unnamed/CropComposerParts.kt).

/** The overlay's colours: the accent gold, the ink drawn on it, and the shadow under glowing strokes. */
object PhotogPalette {
    val Gold = Color(AccentColors.gold.toULong())
    val Ink = Color(AccentColors.onAccent().toULong())
    val Shadow = Color.Black
}

/** The coaching steps the session can go back to. */
enum class CoachStep {
    REFRAME
}

/** The coaching flow: the step the session was sent to. */
object CoachFlow {
    val stepState: MutableState<CoachStep?> = mutableStateOf(null)

    /** Goes to a step; busy tells whether the session stays busy while it is shown. */
    fun enter(step: CoachStep, busy: Boolean) {
        stepState.value = step
        EditorState.isBusy.value = busy
    }
}

/** The suggestion the overlay hands on: the LUTs or the palette styles picked for the frame, titled by the first. */
data class AssistSuggestion(
    val lutId: String? = null,
    val lutIds: List<String> = emptyList(),
    val lutReasons: List<String> = emptyList(),
    val styleIndex: Int = -1,
    val x: Float = 0.5f,
    val y: Float = 0.5f,
    val scale: Float? = null,
    val styles: List<PaletteChoice> = emptyList(),
    val title: String
)

val Preset.gradientStart: Color get() = Color(startColor.toULong())
val Preset.gradientEnd: Color get() = Color(endColor.toULong())
