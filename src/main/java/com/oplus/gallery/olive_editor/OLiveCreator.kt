/*
 * Lets callers get a creator only when the MIME type ends with one of the supported extensions,
 * and declares how video from a stream is passed to it.
 */
package com.oplus.gallery.olive_editor

import android.content.Context
import android.util.Log
import unnamed.ComponentHolder
import unnamed.ImageFormats
import java.io.InputStream

interface OLiveCreator {
    companion object {
        private const val TAG = "OLIVE.OLiveCreator"

        @JvmStatic
        fun create(context: Context, mimeType: String): OLiveCreator? {
            var support = false
            for (ext in ImageFormats.SUPPORTED_EXTENSIONS) {
                // The suffix check is case-sensitive, and the first match ends the loop.
                if (mimeType.endsWith(ext as String, false)) {
                    support = true
                    break
                }
            }
            if (!support) {
                Log.w(TAG, "do not support this mime type")
                // Callers must handle null when the type is not supported.
                return null
            }
            return ComponentHolder(context, mimeType)
        }
    }

    fun setVideoData(
        stream: InputStream,
        mimeType: String = "video/mp4",
        mtime: Long = -1L,
        path: String,
        useDirectBuffer: Boolean = true
    ): Int
}
