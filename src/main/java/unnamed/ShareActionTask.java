/*
 * Runs the action chosen by actionType when invoked as a Function0. The actions restart the app,
 * restart a face scan, copy text to the clipboard, refresh the person list, close the activity
 * stack, open an update or store page, or build invite images. Steps that start activities or
 * build the image catch failures and fall back to a log entry, a toast or another action. Most
 * cases return Unit. Case 9, case 10 and any other value return the thumbnail, a ShareResult, or
 * null when the image could not be produced.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class ShareActionTask implements Function0 {
    /**
     * Selects the branch in invoke; any value outside 0 to 10 behaves like 9.
     */
    public final int actionType;
    public final Context context;

    public ShareActionTask(Context context, int i) {
        this.actionType = i;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Context context = this.context;
        switch (this.actionType) {
            case 0: {
                // Relaunch the launcher activity in a fresh task, then end the process
                Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                // A null launch intent or component skips the restart and only closes the task
                // stack, and only when context is an Activity; with any other context nothing
                // visible happens.
                ComponentName component = launchIntentForPackage != null ? launchIntentForPackage.getComponent() : null;
                if (component == null) {
                    Log.w("CameraDead", "拿不到启动 Activity，改为退出界面让用户手动重开");
                    if (context instanceof Activity) {
                        ((Activity) context).finishAffinity();
                    }
                } else {
                    Object restartResult;
                    // The restart is wrapped like runCatching: a thrown error becomes a
                    // Result.Failure, and its exception selects the fallback below.
                    try {
                        context.startActivity(Intent.makeRestartActivityTask(component));
                        restartResult = unit;
                    } catch (Throwable th) {
                        restartResult = new Result.Failure(th);
                    }
                    Throwable restartError = (restartResult instanceof Result.Failure ? ((Result.Failure) restartResult).exception : null);
                    if (restartError != null) {
                        Log.w("CameraDead", "拉起新任务失败，改为退出界面让用户手动重开", restartError);
                        if (context instanceof Activity) {
                            ((Activity) context).finishAffinity();
                        }
                    } else {
                        // The process exits only after startActivity returned without throwing.
                        Runtime.getRuntime().exit(0);
                    }
                }
                return unit;
            }
            // Cases 1 and 2 both restart the scan in the same way.
            case 1:
                FaceScanState.INSTANCE.restartScan(context);
                return unit;
            case 2:
                FaceScanState.INSTANCE.restartScan(context);
                return unit;
            case 3: {
                // The caption is read into the clip before the stash is cleared, so clearing
                // cannot empty what was copied.
                Object systemService = context.getSystemService("clipboard");
                ((ClipboardManager) systemService).setPrimaryClip(ClipData.newPlainText("Mola", (String) CaptionStash.captionText.getValue()));
                Toast.makeText(context, "已复制", 0).show();
                CaptionStash.clear();
                return unit;
            }
            case 4: {
                // The ids of persons already in the flow are gathered into a set. That set is
                // passed to merge with the freshly loaded catalog, the scan config and the active
                // person's id, which is null when there is no active person.
                Iterable persons = (Iterable) (List) FaceScanState.personsFlow.getValue();
                ArrayList ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(persons, 10));
                for (Person person : (Iterable<Person>) persons) {
                    ids.add(person.id);
                }
                Set existingIds = CollectionsKt.toSet(ids);
                List loaded = PersonCatalog.load(context);
                ScanConfig config = FaceScanState.getConfig();
                ActivePerson activePerson = FaceScanState.getActivePerson();
                String activeId = null;
                if (activePerson != null) {
                    activeId = activePerson.id;
                }
                List merged = PersonCatalog.merge(loaded, config, activeId, existingIds);
                // The merged list is published to the flow first and then saved.
                FaceScanState.personsFlow.setValue(merged);
                FaceScanState.save(context);
                return unit;
            }
            case 5:
                // finishAffinity needs an Activity, so with any other context this case does
                // nothing.
                if (context instanceof Activity) {
                    ((Activity) context).finishAffinity();
                }
                return unit;
            case 6: {
                // A non-blank download URL from the update state takes priority; otherwise the
                // store details URI for this package is used.
                UpdateInfo value = (UpdateInfo) UpdateChecker.updateState.getValue();
                String customUrl = null;
                if (value != null) {
                    String downloadUrl = value.downloadUrl;
                    if (!StringsKt.isBlank(downloadUrl)) {
                        customUrl = downloadUrl;
                    }
                }
                String packageName = context.getPackageName();
                String url;
                if (customUrl == null) {
                    url = "market://details?id=".concat(packageName);
                } else {
                    url = customUrl;
                }
                try {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)).addFlags(268435456));
                } catch (Exception e) {
                    Log.w("MolaUpdate", "打开商店失败(" + url + "): " + e.getMessage() + "，尝试网页兜底");
                    // With no custom URL, a web store page built from the package name is tried
                    // next. When a custom URL was used, the same URL is simply tried again. A
                    // second failure is only logged.
                    try {
                        if (customUrl == null) {
                            customUrl = "https://a.app.qq.com/o/simple.jsp?pkgname=" + packageName;
                        }
                        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(customUrl)).addFlags(268435456));
                    } catch (Exception fallbackError) {
                        Log.w("MolaUpdate", "网页兜底也失败: " + fallbackError.getMessage());
                    }
                }
                return unit;
            }
            case 7:
                // Opens the store page without the extra flag added in case 6. On failure it falls
                // back to ProfileScreen.shareUrl when that is not blank, and shows a toast when
                // there is no URL or the fallback also fails.
                try {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + context.getPackageName())));
                } catch (Exception e) {
                    String str = ProfileScreen.shareUrl;
                    if (!StringsKt.isBlank(str)) {
                        try {
                            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
                        } catch (Exception fallbackError) {
                            Toast.makeText(context, "未找到应用市场", 0).show();
                        }
                    } else {
                        Toast.makeText(context, "未找到应用市场", 0).show();
                    }
                }
                return unit;
            case 8: {
                Object systemService2 = context.getSystemService("clipboard");
                ((ClipboardManager) systemService2).setPrimaryClip(ClipData.newPlainText("Mola", "support@mail.example"));
                Toast.makeText(context, "客服邮箱已复制：" + "support@mail.example", 1).show();
                return unit;
            }
            case 9:
                // Returns whatever buildThumbnail produces; the default branch does the same.
                return InviteShareCard.buildThumbnail(context);
            case 10: {
                Object imageResult;
                // Wrapped like runCatching. A failure is logged in the else branch below and the
                // case returns null.
                try {
                    imageResult = InviteShareCard.createShareImage(context);
                } catch (Throwable th) {
                    imageResult = new Result.Failure(th);
                }
                Throwable imageError = (imageResult instanceof Result.Failure ? ((Result.Failure) imageResult).exception : null);
                if (imageError == null) {
                    Bitmap shareImage = (Bitmap) imageResult;
                    try {
                        // The full image must compress within 9437184 bytes, which is 9 × 1024 ×
                        // 1024. A null result skips the share file, and the case returns null
                        // after the finally block recycles the bitmap.
                        byte[] imageBytes = InviteShareCard.compressToJpegWithinLimit(shareImage, 9437184, 60);
                        if (imageBytes != null) {
                            // A 216 × 384 scaled copy is compressed within 30720 bytes. Those
                            // bytes are used only in the log line, and the copy is recycled right
                            // after.
                            Bitmap thumbnail = Bitmap.createScaledBitmap(shareImage, 216, 384, true);
                            byte[] thumbnailBytes = InviteShareCard.compressToJpegWithinLimit(thumbnail, 30720, 30);
                            try {
                                // Recycling errors are swallowed so that cleanup cannot fail the
                                // share.
                                if (!thumbnail.isRecycled()) {
                                    thumbnail.recycle();
                                }
                            } catch (Throwable ignored) {
                            }
                            Object uriResult;
                            try {
                                // Writes the JPEG into share/ under the cache directory and
                                // exposes it through the package's fileprovider authority. The
                                // fixed file name means each call overwrites the previous file.
                                File file = new File(context.getCacheDir(), "share");
                                file.mkdirs();
                                File file2 = new File(file, "mola_invite.jpg");
                                FilesKt.writeBytes(file2, imageBytes);
                                uriResult = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file2);
                            } catch (Throwable th) {
                                uriResult = new Result.Failure(th);
                            }
                            Throwable uriError = (uriResult instanceof Result.Failure ? ((Result.Failure) uriResult).exception : null);
                            Uri uri = null;
                            // A failed file write leaves uri null, but the bytes are still
                            // returned in the ShareResult.
                            if (uriError == null) {
                                uri = (Uri) uriResult;
                            } else {
                                Log.w("MolaInviteShare", "写分享文件失败（仅影响「更多方式」，微信分享不受影响）", uriError);
                            }
                            Log.i("MolaInviteShare", "邀请海报就绪：图=" + (imageBytes.length / 1024) + "KB 缩略图=" + (thumbnailBytes != null ? thumbnailBytes.length : 0) + "B uri=" + (uri != null));
                            return new ShareResult(imageBytes, uri);
                        }
                    } finally {
                        // Runs on each exit from the inner try, including the return above, so the
                        // full-size bitmap is recycled once its bytes are taken.
                        try {
                            if (!shareImage.isRecycled()) {
                                shareImage.recycle();
                            }
                        } catch (Throwable ignored) {
                        }
                    }
                } else {
                    Log.w("MolaInviteShare", "生成海报失败", imageError);
                }
                return null;
            }
            default:
                return InviteShareCard.buildThumbnail(context);
        }
    }
}
