/*
 * Exposes material3's internal ModalBottomSheetDialog to callers that carry the content colour as
 * packed Long bits.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object z72 {
    /**
     * contentColor's bits become a Color again; the predictive-back Animatable is passed on as the
     * same object the caller holds.
     */
    @JvmStatic @Composable fun ModalBottomSheetDialog(onDismissRequest: () -> Unit, contentColor: Long, properties: ModalBottomSheetProperties, predictiveBackProgress: Animatable<Float, AnimationVector1D>, content: @Composable () -> Unit) = androidx.compose.material3.ModalBottomSheetDialog(onDismissRequest, Color(contentColor.toULong()), properties, predictiveBackProgress, content)
}
