package unnamed

import android.content.ContentUris
import android.content.Context
import android.os.Build
import android.provider.MediaStore
import android.util.Size
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The two load effects of an album grid cell (ItemListContent), each keeping its answer in the map shared by all cells
 * (by uri) and in the cell's state: the (map, context, state) form is LoadMediaCoroutine's loadMedia (is a photo a
 * motion photo), the (map, state, context) form its loadBitmap (a video's thumbnail).
 */
class MediaItemEffect private constructor(
    private val item: MediaItem,
    private val cache: SnapshotStateMap<Any?, Any?>,
    private val context: Context,
    private val state: MutableState<Any?>,
    private val thumbnail: Boolean,
) : suspend (CoroutineScope) -> Unit {
    constructor(item: MediaItem, flags: SnapshotStateMap<Any?, Any?>, context: Context, state: MutableState<Any?>, @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?) :
        this(item, flags, context, state, false)
    constructor(item: MediaItem, thumbnails: SnapshotStateMap<Any?, Any?>, state: MutableState<Any?>, context: Context, @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?) :
        this(item, thumbnails, context, state, true)

    override suspend fun invoke(scope: CoroutineScope) {
        if (thumbnail) loadBitmap(item, cache, state, context) else loadMedia(item, cache, state, context)
    }
}

/**
 * The IO work of LoadMediaCoroutine: kind 0 tells whether a photo is a motion photo (MotionPhotoReader.hasLargeVideo),
 * kind 1 loads a video's thumbnail (null when there is none).
 */
class LoadTask(
    private val context: Context,
    private val item: MediaItem,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        if (kind == 0) return MotionPhotoReader.hasLargeVideo(context, item.uri)
        return try {
            if (Build.VERSION.SDK_INT >= 29) context.contentResolver.loadThumbnail(item.uri, Size(320, 320), null)
            else @Suppress("DEPRECATION") MediaStore.Video.Thumbnails.getThumbnail(context.contentResolver, ContentUris.parseId(item.uri), MediaStore.Video.Thumbnails.MINI_KIND, null)
        } catch (e: Exception) {
            null
        }
    }
}
