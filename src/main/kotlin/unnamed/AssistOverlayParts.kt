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

// The AI assist overlay's parts that PhotoAdviceContent kind 0 calls through CameraOverlays. The sources hold no body for
// them; where CropComposer.kt (not built) has a twin (StatusPill, PillButton, AdviceCard, TargetRing) they take its look,
// the rest show the plainest form their names and callers imply.

private val Gold = Color(AccentColors.gold.toULong())

/** A one-line hint in a dark pill; compact draws it lighter and smaller (StatusPill). */
@Composable
fun AssistHint(text: String, modifier: Modifier, compact: Boolean = false) {
    Box(modifier.clip(CircleShape).background(Color.Black.copy(alpha = if (compact) 0.4f else 0.55f)).padding(horizontal = 14.dp, vertical = 7.dp)) {
        Text(text, color = Color.White.copy(alpha = if (compact) 0.85f else 1f), fontSize = if (compact) 12.sp else 13.sp, fontWeight = FontWeight.SemiBold)
    }
}

/** A pill button: active fills it gold, otherwise a gold outline on dark (PillButton). */
@Composable
fun AssistPillButton(label: String, active: Boolean, onClick: () -> Unit, modifier: Modifier) {
    val shape = RoundedCornerShape(26.dp)
    val base = modifier.clip(shape).background(if (active) Gold else Color.Black.copy(alpha = 0.66f))
    Row((if (active) base else base.border(1.5.dp, Gold.copy(alpha = 0.85f), shape)).clickable(onClick = onClick).padding(horizontal = 20.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically) {
        Text(label, color = if (active) Color(AccentColors.onAccent().toULong()) else Gold, fontSize = 14.sp, fontWeight = FontWeight.Bold)
    }
}

/** A card with a gold title over its reason lines; blank lines are skipped (AdviceCard). */
@Composable
fun AssistReasonCard(title: String, lines: List<String>, modifier: Modifier) {
    Column(modifier.widthIn(max = 280.dp).clip(RoundedCornerShape(12.dp)).background(Color.Black.copy(alpha = 0.55f)).padding(horizontal = 12.dp, vertical = 5.dp),
        verticalArrangement = Arrangement.spacedBy(1.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("✨", fontSize = 11.sp)
            Spacer(Modifier.width(5.dp))
            Text(title, color = Gold, fontSize = 13.sp, fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Center, lineHeight = 15.sp)
        }
        lines.filterNot { it.isBlank() }.forEach { line ->
            Text(line, color = Color.White.copy(alpha = 0.92f), fontSize = 12.sp, textAlign = TextAlign.Center, lineHeight = 14.sp)
        }
    }
}

/** The ring the user aims at, turning once every 1.25 s, in the middle of the box it is given (TargetRing). */
@Composable
fun AssistTargetRing(modifier: Modifier) {
    val rotation = rememberInfiniteTransition("targetRing").animateFloat(0f, 360f,
        infiniteRepeatable(tween(1250, easing = LinearEasing), RepeatMode.Restart), label = "targetRingRot")
    Box(modifier, contentAlignment = Alignment.Center) {
        Canvas(Modifier.size(56.dp)) {
            drawCircle(Gold.copy(alpha = 0.35f), style = Stroke(2.dp.toPx()))
            drawArc(Gold, rotation.value, 90f, false, style = Stroke(3.dp.toPx()))
        }
    }
}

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
