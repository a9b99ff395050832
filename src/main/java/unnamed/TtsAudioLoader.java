/*
 * A suspend lambda with two behaviors chosen by stateIndex. In state 0 it turns text into an MP3
 * file. The voice style and text are hashed with MD5 to name a file under files/tts, and an
 * existing non-empty file is returned at once. Otherwise it POSTs JSON to ServerConfig.baseUrl +
 * "/ai/tts", saves the response body to that file and trims the folder to 60 files. It returns
 * null on blank text, network failure or write failure. In state 1 it shows the text in a long
 * Toast and clears SessionManager.auxState. invoke builds a fresh instance through create and runs
 * it right away.
 */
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
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class TtsAudioLoader extends SuspendLambda
        implements Function2<Object, Object, Object> {
    /**
     * Set only by the constructor used: the (Context, String) one gives 0 and the (String,
     * Context) one gives 1.
     */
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

                    // Rethrows if the coroutine was resumed with a failure.
                    ResultKt.throwOnFailure(result);
                    String styleId = CameraPrefs.Companion
                            .getInstance(ctx)
                            .getAiVoiceBroadcastStyle();

                    // Blank or whitespace-only text returns null before any folder, hashing or
                    // network work.
                    if (StringsKt.isBlank(text)) {
                        return null;
                    } else {
                        File dir = new File(ctx.getFilesDir(), "tts");
                        dir.mkdirs();
                        /* 缓存 key 含发音风格 */
                        String raw = styleId + "|zh|" + text;

                        // Hashes the UTF-8 bytes of "style|zh|text" and joins the digest bytes
                        // with no separator, each formatted by Filter(4), to form the file name.
                        // The -1 limit means no truncation. The same text in another style maps to
                        // a different file.
                        MessageDigest md5Digest = MessageDigest.getInstance("MD5");
                        byte[] cBytes = raw.getBytes(Charsets.UTF_8);
                        byte[] digest = md5Digest.digest(cBytes);
                        String md5 = ArraysKt.joinToString(digest,
                                "", "", "", -1, "...",
                                new Filter(4));
                        File cacheFile = new File(dir, md5 + ".mp3");
                        /* 命中缓存时更新修改时间 */
                        if (cacheFile.exists() && cacheFile.length() > 0L) {
                            cacheFile.setLastModified(System.currentTimeMillis());
                            return cacheFile;
                        }

                        JSONObject jsonBody = new JSONObject();
                        jsonBody.put("text", text);
                        jsonBody.put("style", styleId);

                        // Stays null unless a 200 response with a non-empty body is read. Null
                        // here makes the method return null below.
                        byte[] pcm = null;
                        HttpURLConnection conn;
                        try {
                            // Setup errors such as a malformed URL are logged and leave conn null,
                            // so no request is sent.
                            conn = (HttpURLConnection) new URL(ServerConfig.baseUrl + "/ai/tts").openConnection();
                            conn.setRequestMethod("POST");
                            conn.setDoOutput(true);
                            // Allows 10 s to connect and 30 s to read the audio.
                            conn.setConnectTimeout(10000);
                            conn.setReadTimeout(30000);
                            conn.setRequestProperty("Content-Type", "application/json");
                            String llmToken = SessionManager.currentToken();
                            // The Bearer header is added only when a session token exists.
                            if (llmToken != null) {
                                conn.setRequestProperty("Authorization", "Bearer " + llmToken);
                            }
                        } catch (Exception e) {
                            LogHelper.logAppended("TTS 连接失败: ", e.getMessage(), "AppTts");
                            conn = null;
                        }

                        if (conn != null) {
                            try {
                                OutputStream oss = conn.getOutputStream();
                                try {
                                    String json = jsonBody.toString();
                                    byte[] jb = json.getBytes(Charsets.UTF_8);
                                    oss.write(jb);
                                } catch (Throwable undef) {
                                    // On a write error the stream is closed with the error
                                    // attached and rethrown. The outer catch then logs it, leaving
                                    // pcm null.
                                    CloseableKt.closeFinally(oss, undef);
                                    throw undef;
                                }
                                oss.close();
                                // Any status other than 200 is logged and treated as failure.
                                if (conn.getResponseCode() == 200) {
                                    InputStream pcmOs = conn.getInputStream();
                                    byte[] read;
                                    try {
                                        read = ByteStreamsKt.readBytes(pcmOs);
                                    } catch (Throwable ut) {
                                        CloseableKt.closeFinally(pcmOs, ut);
                                        throw ut;
                                    }
                                    pcmOs.close();
                                    // An empty body counts as failure, so no empty cache file is
                                    // written.
                                    pcm = read.length == 0 ? null : read;
                                } else {
                                    Log.w("AppTts", "TTS HTTP " + conn.getResponseCode());
                                }
                            } catch (Exception t) {
                                Log.w("AppTts", "TTS 合成失败: " + t.getMessage());
                            } finally {
                                // Runs on every path once a connection exists, including after a
                                // logged failure.
                                conn.disconnect();
                            }
                        }

                        if (pcm == null) {
                            return null;
                        }
                        try {
                            // Overwrites any zero-length file left at this path, which the
                            // cache-hit check above ignores.
                            FilesKt.writeBytes(cacheFile, pcm);
                            File[] files = dir.listFiles();
                            // The listing includes the file just written. Past 60 entries, a
                            // sorted copy is ordered by IndexedComparator(12) and the first
                            // files.length - 60 are deleted. For example, 63 files means the first
                            // 3 in that order are removed.
                            if (files != null && files.length > 60) {
                                IndexedComparator comparator = new IndexedComparator(12);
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
                                for (File old : (List<File>) CollectionsKt.take((Iterable) sortedList, files.length - 60)) {
                                    try {
                                        old.delete();
                                    } catch (Throwable ignored) {
                                        /* 删除失败时忽略 */
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // A write or trim failure removes the possibly partial file and
                            // returns null, so a later call requests the audio again.
                            LogHelper.logAppended("TTS 落盘失败: ", e.getMessage(), "AppTts");
                            cacheFile.delete();
                            return null;
                        }
                        return cacheFile;
                    }
                }
                default: {
                    // State 1 shows the text as a long Toast and clears auxState. A null text
                    // skips both but still returns Unit.
                    ResultKt.throwOnFailure(result);
                    Context ctx = this.context;
                    String text = this.text;
                    if (text != null) {
                        Toast.makeText(ctx, text, Toast.LENGTH_LONG).show();
                        SessionManager.auxState.setValue(null);
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Rethrows any throwable unchanged, including checked ones such as a failed MD5 lookup
            // or a JSON error, without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Makes a new instance in the same state with the same context and text, bound to the
        // given completion. The argument order picks the matching constructor.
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
        Continuation continuation = (Continuation) completion;
        switch (this.stateIndex) {
            case 0:
                return ((TtsAudioLoader) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                ((TtsAudioLoader) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    public TtsAudioLoader(Context ctx, String text, Continuation completion) {
        // Arity 2 matches the two-argument Function2 this lambda implements.
        super(2, completion);
        this.stateIndex = 0;
        this.context = ctx;
        this.text = text;
    }

    /**
     * Taking text first distinguishes this state-1 constructor from the state-0 one.
     */
    public TtsAudioLoader(String str, Context c, Continuation continuation) {
        super(2, continuation);
        this.stateIndex = 1;
        this.text = str;
        this.context = c;
    }

    /* Rethrows checked exceptions without declaring them. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
