package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Small camera-panel composables the sources call but don't hold. Their content is not in the sources: each shows the
// plainest form its name and callers imply (a labelled pill, a one-line hint, a VIP gate with its two actions).

/** The filter panel's "original" pill. */
@Composable
fun OriginalPreviewButton() {
    Box(Modifier.clip(RoundedCornerShape(50)).background(Color(0x66000000)).padding(horizontal = 10.dp, vertical = 4.dp)) {
        Text("原图", color = Color.White, fontSize = 12.sp)
    }
}

/** Shown in the filter panel's favourites tab while it holds no filter. */
@Composable
fun StarHintBanner() {
    Text("★ 暂无收藏", color = Color(0xB3FFFFFF), fontSize = 12.sp, modifier = Modifier.padding(12.dp))
}

/** Sections nothing in the sources composes yet; they show nothing. */
@Composable
fun ContentSection() {
    Box(Modifier)
}

@Composable
fun DetailSection() {
    Box(Modifier)
}

@Composable
fun PhotoPreview() {
    Box(Modifier)
}

/** The gate shown over a member-only palette: unlock opens membership, close dismisses it. */
@Composable
fun VipPaletteScreen(onUnlock: () -> Unit, modifier: Modifier? = Modifier, onDismiss: () -> Unit) {
    Column((modifier ?: Modifier).clip(RoundedCornerShape(16.dp)).background(Color(0xE61C160E)).padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally) {
        Text("会员专享", color = Color(0xFFC9A06B), fontSize = 15.sp)
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            TextButton(onClick = onDismiss) { Text("关闭", color = Color.White) }
            TextButton(onClick = onUnlock) { Text("开通", color = Color(0xFFC9A06B)) }
        }
    }
}

/** A chip of the filter panel's row: the favourites chip (收藏) or a category; the selected one is light. */
@Composable
fun SectionLabel(text: String, favorite: Boolean, selected: Boolean, onClick: () -> Unit) {
    Box(Modifier.clip(RoundedCornerShape(50)).background(if (selected) Color.White else Color(0x33FFFFFF)).clickable(onClick = onClick)
        .padding(horizontal = 12.dp, vertical = 5.dp)) {
        Text(text, color = if (selected) Color.Black else if (favorite) Color(0xFFC9A06B) else Color.White, fontSize = 13.sp)
    }
}

/** The round button of the panel's header that closes it. */
@Composable
fun CloseButton(onClick: () -> Unit, modifier: Modifier) {
    Box(modifier.clickable(onClick = onClick), contentAlignment = Alignment.Center) {
        Text("收起", color = Color.White, fontSize = 10.sp)
    }
}

/**
 * One filter of the LUT catalogue: a swatch in its category's colour with the filter's name (no cover pictures are in the
 * sources). A tap loads the LUT (AdjustmentStore.loadLut) when the plan allows it, else runs onLocked (membership); a
 * long press adds it to or drops it from the favourites.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun FilterCard(item: TabItem, onLocked: () -> Unit) {
    val picked = AdjustmentStore.getLutId() == item.id
    val locked = !ConfigHelper.isKnown(item.id)
    Column(Modifier.width(64.dp).combinedClickable(
        onLongClick = {
            val ids = (AdjustmentStore.favorites.value as String).split(",").filter { it.isNotEmpty() }
            AdjustmentStore.favorites.value = (if (item.id in ids) ids - item.id else ids + item.id).joinToString(",")
        },
        onClick = { if (locked) onLocked() else AdjustmentStore.loadLut(item.id) },
    ), horizontalAlignment = Alignment.CenterHorizontally) {
        Box(Modifier.size(56.dp).clip(RoundedCornerShape(8.dp)).background(Color(0xFF000000 or (item.group.hashCode().toLong() and 0x7F7F7F) + 0x404040)),
            contentAlignment = Alignment.Center) {
            if (locked) Text("VIP", color = Color(0xFFC9A06B), fontSize = 11.sp)
        }
        Text(item.id, color = if (picked) Color(0xFFC9A06B) else Color.White, fontSize = 11.sp, maxLines = 1)
    }
}

/** The panel's list: every filter as LazyListScope content (FaceCallback kind 13). */
fun filterItems(scope: LazyListScope, items: List<*>, onLocked: () -> Unit) {
    scope.items(items) { FilterCard(it as TabItem, onLocked) }
}

/** The favourites the panel shows in place of the list. */
@Composable
fun FilterCardRow(items: List<*>, onLocked: () -> Unit) {
    Row(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 12.dp), horizontalArrangement = Arrangement.spacedBy(14.dp)) {
        for (item in items) FilterCard(item as TabItem, onLocked)
    }
}

/** A confirmation line for a dialog body (ComposeActionHandler case 21). */
object ConfirmDialogs {
    @JvmStatic @Composable fun show(cancelled: Boolean, confirmed: Boolean) {
        Text(if (confirmed) "已确认" else if (cancelled) "已取消" else "确定吗？")
    }
}

/**
 * The inspiration chips under the prompt field (PromptScreenContent kind 1): one chip per FilterPresets idea; a tap
 * appends the idea to the prompt, so several can be stacked.
 */
class StateContentLambda(private val state: MutableState<Any?>, private val kind: Int) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            for (item in FilterPresets.presets) {
                val preset = item as FilterPreset
                Box(Modifier.clip(RoundedCornerShape(50)).background(Color(0x14000000)).clickable {
                    val current = (state.value as String).trim()
                    state.value = (if (current.isEmpty()) "" else "$current，") + preset.primaryText + "，" + preset.secondaryText
                }.padding(horizontal = 12.dp, vertical = 6.dp)) {
                    Text(preset.emoji + " " + preset.primaryText, fontSize = 13.sp)
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
