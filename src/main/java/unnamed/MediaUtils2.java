package unnamed;

import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

import java.util.ArrayList;
import java.util.List;
import androidx.compose.runtime.Composer;

/**
 * Album actions of the media list.
 */
public final class MediaUtils2 {
    /** Cache of the Filled.HorizontalRule icon PreviewSettingsPage builds on first use. */
    public static androidx.compose.ui.graphics.vector.ImageVector trashIcon;

    private MediaUtils2() {
    }

    /**
     * Deletes the album items the user confirmed. The confirm dialog closes and the deleting state
     * turns on. From Android 11 the system asks the user through a delete request launched with
     * deleteLauncher, and the Uris wait in pendingDeleteUris for its result; before that the items
     * are deleted directly, their cached thumbnails dropped, and the deleting state turns off.
     */
    public static void deleteMediaFiles(MutableState dialogVisible, MutableState deletingState, MutableState pendingDeleteUris, ActivityResultLauncher deleteLauncher, SnapshotStateMap bitmapCache, Context context, List items) {
        dialogVisible.setValue(Boolean.FALSE);
        if (items.isEmpty()) {
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>(items.size());
        for (Object item : items) {
            uris.add(item instanceof MediaItem ? ((MediaItem) item).uri : (Uri) item);
        }
        deletingState.setValue(Boolean.TRUE);
        ContentResolver resolver = context.getContentResolver();
        if (Build.VERSION.SDK_INT >= 30) {
            pendingDeleteUris.setValue(uris);
            PendingIntent request = MediaStore.createDeleteRequest(resolver, uris);
            deleteLauncher.launch(new IntentSenderRequest.Builder(request.getIntentSender()).build());
            return;
        }
        for (Uri uri : uris) {
            try {
                resolver.delete(uri, null, null);
                bitmapCache.remove(uri);
            } catch (Throwable t) {
                Log.w("MolaMedia", "删除失败 " + uri, t);
            }
        }
        deletingState.setValue(Boolean.FALSE);
    }

    public static void ContentSection(int changed, Composer composer) {
        CameraPanelPartsKt.ContentSection(composer, changed);
    }

    public static void DetailSection(int changed, Composer composer) {
        CameraPanelPartsKt.DetailSection(composer, changed);
    }

    /** Seeks the video the player state holds to ms and records the new position. */
    public static void seekVideo(MutableState mimeType, MutableState player, MutableState videoUri, MutableState positionMs, MutableState durationMs, long ms) {
        Object view = player.getValue();
        if (view instanceof android.widget.VideoView) {
            long duration = durationMs.getValue() instanceof Long ? (Long) durationMs.getValue() : Long.MAX_VALUE;
            long target = Math.max(0L, Math.min(ms, duration));
            ((android.widget.VideoView) view).seekTo((int) target);
            positionMs.setValue(target);
        }
    }
}
