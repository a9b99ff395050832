package unnamed

import android.app.Activity
import android.net.Uri
import android.widget.VideoView
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.AlertDialog
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateSetOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.positionChanged
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The album the camera screen opens: the device's photos and videos newest first (the MediaStore queries of
 * MapStartupCoroutine cases 3 and 4), four to a row, each cell drawn by ItemListContent. A tap on a cell
 * (ItemSelectionLambda) opens the viewer on it: the items as swiped pages, a photo shown whole, a video played or
 * paused by a tap (MultiTaskRunnable case 13) and stopped when its page goes (StateSetterAction kind 13).
 * A long press on the grid starts selection mode, in which a tap picks a cell, and a drag after it picks a range
 * (UriCollectorHandler case 1); the selection is shared in one chooser (MultiTaskRunnable case 11) or, once confirmed,
 * deleted (CaptureLambda kind 2, through the system's delete request from Android 11, whose answer reloads the album).
 * A motion photo's clip (MotionPhotoReader.extractMotionVideo) plays over it on 实况, a tap pausing or replaying it as
 * a video's does.
 * A photo in the viewer zooms with two fingers (and pans while zoomed); past 1.05x the visible part is decoded again
 * at the detail the zoom needs (zoomTileDecoder) and drawn over it.
 * A photo in the viewer is saved as a new photo with the active grade (ActionCoroutine kind 10 through CollectFlow
 * case 5), the original left as it was.
 * Back closes the viewer, then the album (onClose).
 */
@Composable
fun AlbumScreen(onClose: () -> Unit) {
    val context = LocalContext.current
    val items = remember { mutableStateListOf<MediaItem>() }
    val selectedIds = remember { mutableStateSetOf<Any?>() }
    val motionByUri = remember { mutableStateMapOf<Any?, Any?>() }
    val thumbnailByUri = remember { mutableStateMapOf<Any?, Any?>() }
    val reloadKey: MutableState<Any?> = remember { mutableStateOf(0) }
    val viewerShown: MutableState<Any?> = remember { mutableStateOf(false) }
    val selectionMode: MutableState<Any?> = remember { mutableStateOf(false) }
    val viewerPage = remember { mutableIntStateOf(0) }
    val gridState = rememberLazyGridState()
    val scope = rememberCoroutineScope()
    val dragHolders = remember { StateHolder() to StateHolder() }
    val deleteDialog: MutableState<Any?> = remember { mutableStateOf(false) }
    val deleting: MutableState<Any?> = remember { mutableStateOf(false) }
    val pendingDelete: MutableState<Any?> = remember { mutableStateOf(emptyList<Uri>()) }
    val deletedSelection: MutableState<Any?> = remember { mutableStateOf(emptyList<Uri>()) }
    val deleteLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
        // The system has deleted the items the user allowed: their thumbnails go and the album reloads.
        if (result.resultCode == Activity.RESULT_OK) {
            (pendingDelete.value as List<*>).forEach { thumbnailByUri.remove(it) }
            reloadKey.value = (reloadKey.value as Int) + 1
        }
        pendingDelete.value = emptyList<Uri>()
        deleting.value = false
    }
    // A long press on the grid starts selection mode (the drag's start sets the second holder); a tap then picks.
    LaunchedEffect(Unit) { dragHolders.second.stateHolder.collect { if (it == true) selectionMode.value = true } }
    val endSelection = { SelectionResetAction(selectedIds, selectionMode, 0).invoke(); dragHolders.second.reset() }
    // The album reads the device's photos and videos: the media permissions are asked for when not granted, and a
    // grant reloads it.
    val mediaPermissions = if (android.os.Build.VERSION.SDK_INT >= 33)
        arrayOf(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO)
    else arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE)
    val mediaPermission = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { granted ->
        if (granted.values.any { it }) reloadKey.value = (reloadKey.value as Int) + 1
    }
    LaunchedEffect(Unit) {
        if (mediaPermissions.any { androidx.core.content.ContextCompat.checkSelfPermission(context, it) != android.content.pm.PackageManager.PERMISSION_GRANTED }) {
            mediaPermission.launch(mediaPermissions)
        }
    }
    LaunchedEffect(reloadKey.value) {
        @Suppress("UNCHECKED_CAST")
        val photos = withContext(Dispatchers.IO, MapStartupCoroutine(context, null, 3) as suspend CoroutineScope.() -> Any?) as List<MediaItem>
        @Suppress("UNCHECKED_CAST")
        val videos = withContext(Dispatchers.IO, MapStartupCoroutine(context, null, 4) as suspend CoroutineScope.() -> Any?) as List<MediaItem>
        items.clear()
        items.addAll((photos + videos).sortedByDescending { it.dateAdded })
    }
    BackHandler {
        if (viewerShown.value == true) viewerShown.value = false else if (selectionMode.value == true) endSelection() else onClose()
    }
    Box(Modifier.fillMaxSize()) {
        Box(Modifier.fillMaxSize().background(Color.Black)) {
            LazyVerticalGrid(
                GridCells.Fixed(4),
                Modifier.fillMaxSize().statusBarsPadding()
                    .pointerInput(Unit, UriCollectorHandler(selectedIds, dragHolders.first, dragHolders.second, gridState, items, scope)),
                gridState, contentPadding = PaddingValues(top = 48.dp),
                verticalArrangement = Arrangement.spacedBy(2.dp), horizontalArrangement = Arrangement.spacedBy(2.dp),
            ) {
                items(items.size) { index ->
                    Box(Modifier.aspectRatio(1f)) {
                        ItemListContent(items, context, selectedIds, items, motionByUri, reloadKey, thumbnailByUri, viewerShown, selectionMode, viewerPage)
                            .invoke(this@items, index, currentComposer, 0)
                    }
                }
            }
            TextButton(onClick = onClose, modifier = Modifier.align(Alignment.TopEnd).statusBarsPadding()) { Text("关闭", color = Color.White) }
            if (items.isEmpty()) Text("相册里还没有照片", color = Color.White, modifier = Modifier.align(Alignment.Center))
            if (selectionMode.value == true) {
                Row(Modifier.align(Alignment.BottomCenter).background(Color.Black)) {
                    TextButton(onClick = {
                        @Suppress("UNCHECKED_CAST")
                        val uris = selectedIds.toList() as List<Uri>
                        val videos = mutableStateOf(items.filter { it.uri in selectedIds }.all { it.isVideo })
                        MultiTaskRunnable(SelectionHolder(uris), context, videos, 11).invoke()
                    }) { Text("分享", color = Color.White) }
                    TextButton(onClick = { deleteDialog.value = true }) { Text("删除", color = Color.White) }
                    TextButton(onClick = endSelection) { Text("取消", color = Color.White) }
                }
            }
            if (deleteDialog.value == true) {
                AlertDialog(
                    onDismissRequest = { deleteDialog.value = false },
                    confirmButton = {
                        TextButton(onClick = {
                            CaptureLambda(deletedSelection, deleteDialog, deleting, pendingDelete, deleteLauncher, thumbnailByUri, context, selectedIds.toList()).invoke()
                            // Before Android 11 the items are deleted at once, with no answer to wait for.
                            if (android.os.Build.VERSION.SDK_INT < 30) reloadKey.value = (reloadKey.value as Int) + 1
                            endSelection()
                        }) { Text("确定") }
                    },
                    dismissButton = { TextButton(onClick = { deleteDialog.value = false }) { Text("取消") } },
                    text = { Text("删除所选的 ${selectedIds.size} 项？") },
                )
            }
        }
        if (viewerShown.value == true && items.isNotEmpty()) {
            val pager = rememberPagerState(viewerPage.intValue.coerceIn(0, items.size - 1)) { items.size }
            val saving: MutableState<Any?> = remember { mutableStateOf(false) }
            val saveUri = remember { mutableStateOf<Uri?>(null) }
            // A photo is saved again as a new photo, graded with the active grade (ActionCoroutine kind 10); the album
            // then reloads to show it.
            @Suppress("UNCHECKED_CAST")
            LaunchedEffect(saving.value, ActionCoroutine(context, { _: Any? -> reloadKey.value = (reloadKey.value as Int) + 1 }, saving, saveUri.value, null, 10)
                as suspend CoroutineScope.() -> Unit)
            Box(Modifier.fillMaxSize().background(Color.Black)) {
                HorizontalPager(pager, Modifier.fillMaxSize()) { page ->
                    val item = items[page]
                    if (item.isVideo) {
                        val videoView: MutableState<Any?> = remember(item.uri) { mutableStateOf(null) }
                        val ended: MutableState<Any?> = remember(item.uri) { mutableStateOf(false) }
                        val playing: MutableState<Any?> = remember(item.uri) { mutableStateOf(false) }
                        val toggle = remember(item.uri) { MultiTaskRunnable(videoView, ended, playing, 13) }
                        AndroidView(
                            factory = { VideoView(it).apply {
                                setVideoURI(item.uri)
                                setOnCompletionListener { ended.value = true; playing.value = false }
                                videoView.value = this
                            } },
                            modifier = Modifier.fillMaxSize().clickable { toggle.invoke() },
                            onRelease = { StateSetterAction(videoView, 13).invoke(it) },
                        )
                    } else {
                        Box(Modifier.fillMaxSize()) {
                            ZoomablePhoto(item.uri)
                            if (motionByUri[item.uri] == true) MotionClip(item.uri)
                        }
                    }
                }
                TextButton(onClick = { viewerShown.value = false }, modifier = Modifier.align(Alignment.TopEnd).statusBarsPadding()) { Text("返回", color = Color.White) }
                val current = items.getOrNull(pager.currentPage)
                if (current != null && !current.isVideo && saving.value != true) {
                    TextButton(onClick = { saveUri.value = current.uri; saving.value = true }, modifier = Modifier.align(Alignment.TopStart).statusBarsPadding()) {
                        Text("保存", color = Color.White)
                    }
                }
            }
        }
    }
}

/** A viewer page's photo: pinch zoom and pan, with the zoomed region's sharper tile (zoomTileDecoder) drawn over it. */
@Composable
private fun ZoomablePhoto(uri: Uri) {
    val context = LocalContext.current
    val zoom = remember(uri) { mutableStateOf(Triple(1f, 0f, 0f)) }
    val tile = remember(uri) { mutableStateOf<DecodedRegion?>(null) }
    val meta = remember(uri) { mutableStateOf<RegionSpec?>(null) }
    val size = remember { mutableStateOf(IntSize.Zero) }
    LaunchedEffect(uri, zoom.value, size.value) {
        if (size.value.width > 0) zoomTileDecoder(zoom.value, tile, meta, context, uri, size.value.width, size.value.height)
    }
    Box(
        Modifier.fillMaxSize().onSizeChanged { size.value = it }.pointerInput(uri) {
            // Two fingers zoom; one pans only while zoomed, so a swipe at 1x still turns the page.
            awaitEachGesture {
                awaitFirstDown(requireUnconsumed = false)
                do {
                    val event = awaitPointerEvent()
                    val (scale, panX, panY) = zoom.value
                    if (event.changes.size > 1 || scale > 1f) {
                        val pan = event.calculatePan()
                        val next = (scale * event.calculateZoom()).coerceIn(1f, 8f)
                        zoom.value = if (next <= 1f) Triple(1f, 0f, 0f) else Triple(next, panX + pan.x, panY + pan.y)
                        event.changes.forEach { if (it.positionChanged()) it.consume() }
                    }
                } while (event.changes.any { it.pressed })
            }
        },
    ) {
        val (scale, panX, panY) = zoom.value
        sx2.a(uri, null, Modifier.fillMaxSize().graphicsLayer { scaleX = scale; scaleY = scale; translationX = panX; translationY = panY }, ContentScale.Fit)
        val region = tile.value
        val spec = meta.value
        if (region != null && spec != null && scale > 1.05f) {
            Canvas(Modifier.fillMaxSize()) {
                // The tile's pixels sit where the zoomed photo shows them: fitted, scaled about the centre, then panned.
                val shown = minOf(size.value.width / spec.width.toFloat(), size.value.height / spec.height.toFloat()) * scale
                val left = size.value.width / 2f + panX + (region.left - spec.width / 2f) * shown
                val top = size.value.height / 2f + panY + (region.top - spec.height / 2f) * shown
                drawImage(
                    region.bitmap.asImageBitmap(), dstOffset = IntOffset(left.toInt(), top.toInt()),
                    dstSize = IntSize(((region.right - region.left) * shown).toInt(), ((region.bottom - region.top) * shown).toInt()),
                )
            }
        }
    }
}

/** A motion photo's clip: taken out of the photo on 实况 and played over it; a tap pauses or replays it (case 13). */
@Composable
private fun BoxScope.MotionClip(uri: Uri) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val clip = remember(uri) { mutableStateOf<java.io.File?>(null) }
    val videoView: MutableState<Any?> = remember(uri) { mutableStateOf(null) }
    val ended: MutableState<Any?> = remember(uri) { mutableStateOf(false) }
    val playing: MutableState<Any?> = remember(uri) { mutableStateOf(false) }
    val file = clip.value
    if (file != null) {
        val toggle = remember(uri) { MultiTaskRunnable(videoView, ended, playing, 13) }
        AndroidView(
            factory = { VideoView(it).apply {
                setVideoURI(Uri.fromFile(file))
                setOnCompletionListener { ended.value = true; playing.value = false }
                videoView.value = this
                start()
                playing.value = true
            } },
            modifier = Modifier.fillMaxSize().clickable { toggle.invoke() },
            onRelease = { StateSetterAction(videoView, 13).invoke(it) },
        )
    } else {
        TextButton(
            onClick = { scope.launch { clip.value = withContext(Dispatchers.IO) { MotionPhotoReader.extractMotionVideo(context, uri) } } },
            modifier = Modifier.align(Alignment.BottomCenter),
        ) { Text("实况", color = Color.White) }
    }
}
