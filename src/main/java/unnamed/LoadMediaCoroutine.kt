/*
 * Both loaders cache results per item uri and publish them to Compose state, running a LoadTask on
 * the IO dispatcher.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadMedia(
    s: MediaItem,
    loader: MutableMap<Any?, Any?>,
    variant: MutableState<Any?>,
    context: Context,
) {
    val uri = s.uri
    val skipLoad = s.isVideo
    if (skipLoad) return
    val current = loader.get(uri)
    if (current != null) {
        // A cached entry that is anything other than true reads as false.
        variant.value = current == true
        return
    }
    // On a cache miss, the result is stored under the uri before it is published.
    val isVideo = withContext(Dispatchers.IO, LoadTask(context, s, null, 0)) as Boolean
    loader.put(uri, isVideo)
    variant.value = isVideo
}

internal suspend fun loadBitmap(
    s: MediaItem,
    store: MutableMap<Any?, Any?>,
    buffer: MutableState<Any?>,
    context: Context,
) {
    val skipLoad = s.isVideo
    if (!skipLoad) return
    val currentBitmap = buffer.value
    // A bitmap already in state is kept without checking the store.
    if (currentBitmap != null) return
    // A null result returns without caching, so a later call tries again.
    val bitmap = withContext(Dispatchers.IO, LoadTask(context, s, null, 1)) as Bitmap? ?: return
    store.put(s.uri, bitmap)
    buffer.value = bitmap
}
