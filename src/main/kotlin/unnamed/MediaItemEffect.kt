package unnamed

import android.content.ContentUris
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.provider.MediaStore
import android.util.Size
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * The two load effects of an album grid cell (ItemListContent), each keeping its answer in the map shared by all cells
 * (by uri) and in the cell's state. The (map, context, state) form tells whether a photo is a motion photo
 * (MotionPhotoReader.hasLargeVideo; videos are not); the (map, state, context) form loads a video's thumbnail once.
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
        if (thumbnail) {
            if (!item.isVideo || state.value != null) return
            val bitmap: Bitmap? = withContext(Dispatchers.IO) {
                try {
                    if (Build.VERSION.SDK_INT >= 29) context.contentResolver.loadThumbnail(item.uri, Size(320, 320), null)
                    else @Suppress("DEPRECATION") MediaStore.Video.Thumbnails.getThumbnail(context.contentResolver, ContentUris.parseId(item.uri), MediaStore.Video.Thumbnails.MINI_KIND, null)
                } catch (e: Exception) {
                    null
                }
            }
            if (bitmap != null) {
                cache[item.uri] = bitmap
                state.value = bitmap
            }
        } else {
            val motion = !item.isVideo && withContext(Dispatchers.IO) { MotionPhotoReader.hasLargeVideo(context, item.uri) }
            cache[item.uri] = motion
            state.value = motion
        }
    }
}
