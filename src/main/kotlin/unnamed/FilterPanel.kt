package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The filter panel the camera screen's 滤镜 control opens: CameraPanelLambda (state 0) draws its header, the favourites
 * and category chips and the filter list (ConfigHelper's catalogue). A filter the plan doesn't allow
 * (ActivePlanStore.isFilterAllowed) runs onLocked instead of being applied.
 */
@Composable
fun FilterPanel(onClose: () -> Unit, onLocked: () -> Unit) {
    val context = LocalContext.current
    remember { ConfigHelper.load(context) }
    val favorite: MutableState<Any?> = remember { mutableStateOf(false) }
    val scrollTo: MutableState<Any?> = remember { mutableStateOf(null) }
    val listState = rememberLazyListState()
    // A category's chip scrolls the list to the category's first filter.
    val firstIndex = remember {
        LinkedHashMap<String, Int>().also { map -> ConfigHelper.tabItems.forEachIndexed { i, item -> map.putIfAbsent(item.group, i) } }
    }
    // The chips follow the list: the last category whose first filter the list has reached (TaskDispatcher kind 18).
    @Suppress("UNCHECKED_CAST")
    val label = remember { derivedStateOf(TaskDispatcher(18, listState, firstIndex) as () -> String) }
    LaunchedEffect(scrollTo.value) {
        (scrollTo.value as Int?)?.let { listState.scrollToItem(it) }
        scrollTo.value = null
    }
    Column(Modifier.fillMaxWidth().background(Color(0xE6000000))) {
        @Suppress("UNCHECKED_CAST")
        (CameraPanelLambda(onLocked, onClose, favorite, label, firstIndex, scrollTo, listState, ConfigHelper.tabItems) as (Composer, Int) -> Any?)
            .invoke(currentComposer, 0)
    }
}

/**
 * The palette panel the camera screen's 调色盘 control opens: the palette presets (ThemePresets, drawn by EffectRenderer),
 * each picked through PickerStateLambda, and the picked palette's pad. A palette past the first six, all a user without
 * a plan is offered (as AiComposeService's palette task has it), runs onLocked instead of being applied.
 */
@Composable
fun PalettePanel(onLocked: () -> Unit) {
    // A palette grades the picture while no LUT does and it isn't neutral: then the preset in use is ringed and its pad
    // shows.
    val graded = ConfigHelper.isOriginalLut(AdjustmentStore.getLutId()) && !AdjustmentStore.isNeutral()
    Column(Modifier.fillMaxWidth().background(Color(0xE6000000))) {
        Row(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(12.dp), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            ThemePresets.presets.forEachIndexed { index, preset ->
                Box(
                    Modifier.size(40.dp).clip(CircleShape)
                        .drawBehind { EffectRenderer(preset, 0).invoke(this); EffectRenderer(preset, 3).invoke(this) }
                        .then(if (graded && AdjustmentStore.paletteIndex.intValue == index) Modifier.border(2.dp, Color.White, CircleShape) else Modifier)
                        .clickable { if (index >= 6 && !ActivePlanStore.hasActivePlan()) onLocked() else PickerStateLambda(index, 0).invoke() },
                    contentAlignment = Alignment.Center,
                ) { Text("${index + 1}", color = Color.White, fontSize = 12.sp) }
            }
        }
        // The pad: a tap or drag moves the dot (AdjustmentStore.moveDot), which sets tone and colour around the palette's own.
        if (graded) {
            val palette = AdjustmentStore.currentPalette()
            Box(Modifier.padding(horizontal = 12.dp).padding(bottom = 12.dp).fillMaxWidth().height(96.dp).clip(RoundedCornerShape(12.dp))
                .pointerInput(Unit) {
                    detectTapGestures { AdjustmentStore.moveDot(it.x / size.width, it.y / size.height) }
                }
                .pointerInput(Unit) {
                    detectDragGestures { change, _ -> AdjustmentStore.moveDot(change.position.x / size.width, change.position.y / size.height) }
                }
                .drawBehind { EffectRenderer(palette, 2).invoke(this) })
        }
    }
}
