package unnamed;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public final class TtsAudioLoader extends SuspendTask
        implements BinaryFunction {
    public final int stateIndex;

    public final Context context;
    public final String text;

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            switch (this.stateIndex) {
                case 0: {
                    Context ctx = this.context;
                    String text = this.text;

                    ResultUtils.checkResult(result);
                    String styleId = CameraPrefs.defaultInstance
                            .forContext(ctx)
                            .styleId();

                    if (StringChecks.isBlank(text)) {
                        return null;
                    } else {
                        File dir = new File(ctx.getFilesDir(), "tts");
                        dir.mkdirs();
                        /* 缓存 key 含发音风格 */
                        String raw = styleId + "|zh|" + text;

                        MessageDigest md5Digest = MessageDigest.getInstance("MD5");
                        byte[] cBytes = raw.getBytes(TextEncoding.CHARSET);
                        byte[] digest = md5Digest.digest(cBytes);
                        String md5 = ByteArrays.joinToString(digest,
                                "",
                                new IndexedLambda(3));
                        File cacheFile = new File(dir, md5 + ".mp3");
                        /* 命中缓存时更新修改时间 */
                        if (cacheFile.exists() && cacheFile.length() > 0L) {
                            cacheFile.setLastModified(System.currentTimeMillis());
                            return cacheFile;
                        }

                        JSONObject jsonBody = new JSONObject();
                        jsonBody.put("text", text);
                        jsonBody.put("style", styleId);

                        byte[] pcm = null;
                        HttpURLConnection conn;
                        try {
                            conn = (HttpURLConnection) new URL(ServerConfig.baseUrl + "/ai/tts").openConnection();
                            conn.setRequestMethod("POST");
                            conn.setDoOutput(true);
                            conn.setConnectTimeout(10000);
                            conn.setReadTimeout(30000);
                            conn.setRequestProperty("Content-Type", "application/json");
                            String llmToken = AuthTokenStore.currentToken();
                            if (llmToken != null) {
                                conn.setRequestProperty("Authorization", "Bearer " + llmToken);
                            }
                        } catch (Exception e) {
                            LogHelper.logWithPrefix("TTS 连接失败: ", e.getMessage(), "AppTts");
                            conn = null;
                        }

                        if (conn != null) {
                            try {
                                OutputStream oss = conn.getOutputStream();
                                try {
                                    String json = jsonBody.toString();
                                    byte[] jb = json.getBytes(TextEncoding.CHARSET);
                                    oss.write(jb);
                                } catch (Throwable undef) {
                                    CameraOverlays.closeFinally(oss, undef);
                                    throw undef;
                                }
                                oss.close();
                                if (conn.getResponseCode() == 200) {
                                    InputStream pcmOs = conn.getInputStream();
                                    byte[] read;
                                    try {
                                        read = IoUtils.readBytes(pcmOs);
                                    } catch (Throwable ut) {
                                        CameraOverlays.closeFinally(pcmOs, ut);
                                        throw ut;
                                    }
                                    pcmOs.close();
                                    pcm = read.length == 0 ? null : read;
                                } else {
                                    Log.w("AppTts", "TTS HTTP " + conn.getResponseCode());
                                }
                            } catch (Exception t) {
                                Log.w("AppTts", "TTS 合成失败: " + t.getMessage());
                            } finally {
                                conn.disconnect();
                            }
                        }

                        if (pcm == null) {
                            return null;
                        }
                        try {
                            FileUtils2.writeBytes(cacheFile, pcm);
                            File[] files = dir.listFiles();
                            if (files != null && files.length > 60) {
                                FileComparator comparator = new FileComparator(7);
                                File[] sorted;
                                if (files.length == 0) {
                                    sorted = files;
                                } else {
                                    sorted = Arrays.copyOf(files, files.length);
                                    if (sorted.length > 1) {
                                        Arrays.sort(sorted, comparator);
                                    }
                                }
                                List sortedList = Arrays.asList(sorted);
                                for (File old : (List<File>) ListOps.take((Iterable) sortedList, files.length - 60)) {
                                    try {
                                        old.delete();
                                    } catch (Throwable ignored) {
                                        /* 删除失败时忽略 */
                                    }
                                }
                            }
                        } catch (Exception e) {
                            LogHelper.logWithPrefix("TTS 落盘失败: ", e.getMessage(), "AppTts");
                            return null;
                        }
                        return cacheFile;
                    }
                }
                default: {
                    ResultUtils.checkResult(result);
                    Context ctx = this.context;
                    String text = this.text;
                    if (text != null) {
                        Toast.makeText(ctx, text, Toast.LENGTH_LONG).show();
                        AuthTokenStore.tokenState.setValue(null);
                    }
                    return UnitValue.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final TaskContinuation create(TaskContinuation completion, Object value) {
        switch (this.stateIndex) {
            case 0: {
                TtsAudioLoader loader = new TtsAudioLoader(this.context, this.text, completion);
                return loader;
            }
            default: {
                TtsAudioLoader loader = new TtsAudioLoader(this.text, this.context, completion);
                return loader;
            }
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        TaskContinuation continuation = (TaskContinuation) completion;
        switch (this.stateIndex) {
            case 0:
                return ((TtsAudioLoader) create(continuation, scope)).invokeSuspend(UnitValue.INSTANCE);
            default:
                ((TtsAudioLoader) create(continuation, scope)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
        }
    }

    public TtsAudioLoader(Context ctx, String text, TaskContinuation completion) {
        this.stateIndex = 0;
        this.context = ctx;
        this.text = text;
        super(2, completion);
    }

    public TtsAudioLoader(String str, Context c, TaskContinuation continuation) {
        this.stateIndex = 1;
        this.text = str;
        this.context = c;
        super(2, continuation);
    }

    /* Rethrows checked exceptions without declaring them. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
