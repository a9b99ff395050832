package unnamed

import android.graphics.Bitmap
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// The AI assist overlay's parts that PhotoAdviceContent kind 0 calls through CameraOverlays and that CropComposer.kt
// doesn't hold (its StatusPill, PillButton, AdviceCard and TargetRing serve the others): the sources hold no body for
// them, so they show the plainest form their names and callers imply.

private val Gold = Color(AccentColors.gold.toULong())

/** The analysis indicator: a gold arc sweeping round while the AI works. */
@Composable
fun AssistScanIndicator(modifier: Modifier) {
    val sweep = rememberInfiniteTransition("scan").animateFloat(0f, 360f,
        infiniteRepeatable(tween(1100, easing = LinearEasing), RepeatMode.Restart), label = "scanSweep")
    Canvas(modifier.size(64.dp)) {
        drawArc(Gold, sweep.value, 110f, false, style = Stroke(3.dp.toPx()))
    }
}

/** The layer the user taps a subject on: a light dim over the preview. */
@Composable
fun AssistSelectionLayer(modifier: Modifier) {
    Box(modifier.background(Color.Black.copy(alpha = 0.2f)))
}

/** The shutter flash: white, fading out over 280 ms each time it enters. */
@Composable
fun AssistCaptureFlash(modifier: Modifier) {
    val alpha = remember { Animatable(0.8f) }
    LaunchedEffect(Unit) { alpha.animateTo(0f, tween(280)) }
    Box(modifier.graphicsLayer { this.alpha = alpha.value }.background(Color.White))
}

/** The frame the session froze (EditorState.bitmapFlow), filling the box; nothing while there is none. */
@Composable
fun AssistFrozenFrame(modifier: Modifier) {
    val bitmap = EditorState.bitmapFlow.value as Bitmap? ?: return
    val image = remember(bitmap) { bitmap.asImageBitmap() }
    Image(image, null, modifier, contentScale = ContentScale.Crop)
}
