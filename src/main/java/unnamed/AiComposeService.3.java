package unnamed;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AiComposeService {
    public static final String PROMPT_PALETTE;
    public static final String PROMPT_INTERPRET;

    // Regions that are too thin are ignored; a region covering nearly the whole frame only sets the flag.
    public static final void updateFocusRegion(FlagHolder2 flag, FaceResultHolder rect, FaceResultHolder label, float left, float top, float right, float bottom, String hint) {
        float l = CodecUtils.coerceInFloat(left, 0f, 1f);
        float t = CodecUtils.coerceInFloat(top, 0f, 1f);
        float r = CodecUtils.coerceInFloat(right, 0f, 1f);
        float b = CodecUtils.coerceInFloat(bottom, 0f, 1f);
        float w = r - l;
        float h = b - t;
        if (w <= 0.01f || h <= 0.01f) return;
        if (w * h >= 0.95f) {
            flag.element = true;
        } else {
            rect.element = new android.graphics.RectF(l, t, r, b);
            label.element = hint;
        }
    }

    // Values above 1.5 are treated as milliseconds.
    public static final float millisToSeconds(double ms) {
        float f = (float) ms;
        return f > 1.5f ? f / 1000f : f;
    }

    public static final PaletteChoice parseHint(JSONObject h) {
        String name = h.optString("name");
        if (StringChecks.isBlank(name)) name = null;
        if (name == null) return null;
        float dotX = CodecUtils.coerceInFloat((float) h.optDouble("dotX", 0.5), 0.15f, 0.85f);
        float dotY = CodecUtils.coerceInFloat((float) h.optDouble("dotY", 0.5), 0.15f, 0.85f);
        Double opt = h.optDouble("intensity", Double.NaN);
        Float intensity = null;
        if (!Double.isNaN(opt)) {
            intensity = (float) (double) opt;
        }
        if (intensity != null) {
            intensity = CodecUtils.coerceInFloat(intensity, 0.65f, 1f);
        }
        String reason = h.optString("reason");
        String trimmed = StringChecks.trim(reason).toString();
        if (StringChecks.isBlank(trimmed)) trimmed = null;
        String packed = trimmed != null
                ? (trimmed.length() > 30 ? trimmed.substring(0, 30) : trimmed)
                : null;
        return new PaletteChoice(name, dotX, dotY, intensity, packed);
    }

    public static final String optTrimmedString(JSONObject o, String key, int maxLen) {
        String s = o.optString(key);
        s = StringChecks.trim(s).toString();
        if (StringChecks.isBlank(s)) s = null;
        if (s == null) return null;
        return s.length() > maxLen ? s.substring(0, maxLen) : s;
    }

    public static String postVisionRequest(JSONObject body, int timeoutMs, CancelToken cancelToken) throws IOException, JSONException {
        try {
            URL url = new URL(ServerConfig.baseUrl + "/ai/vision");
            URLConnection con = url.openConnection();
            HttpURLConnection httpCon = (HttpURLConnection) con;
            httpCon.setRequestMethod("POST");
            httpCon.setConnectTimeout(10000);
            httpCon.setReadTimeout(timeoutMs);
            httpCon.setDoOutput(true);
            httpCon.setRequestProperty("Content-Type", "application/json");
            String authToken = SessionManager.currentToken();
            if (authToken != null) {
                httpCon.setRequestProperty("Authorization", "Bearer " + authToken);
            }
            String deviceId = DeviceIdProvider.cachedDeviceId;
            if (deviceId != null) {
                httpCon.setRequestProperty("X-Mola-Device", deviceId);
            }
            String action = ColorValues.currentAction;
            if (StringChecks.isBlank(action)) action = null;
            if (action != null) httpCon.setRequestProperty("X-Mola-Action", action);
            if (ColorValues.collageEnabled) {
                httpCon.setRequestProperty("X-Mola-Collage", "1");
            }
            // Once the request has started, the connection is released on every path.
            try {
                OutputStream outputStream = httpCon.getOutputStream();
                try {
                    String body_json = body.toString();
                    byte[] bytes = body_json.getBytes(AppCharsets.DEFAULT);
                    outputStream.write(bytes);
                } catch (Throwable th) {
                    CameraOverlays.closeFinally(outputStream, th);
                    throw th;
                }
                outputStream.close();
                int code = httpCon.getResponseCode();
                if (code != 200) {
                    InputStream errorStream = httpCon.getErrorStream();
                    String err = null;
                    if (errorStream != null) {
                        BufferedReader errorReader = new BufferedReader(new InputStreamReader(errorStream, AppCharsets.DEFAULT), 8192);
                        String errorBody;
                        try {
                            errorBody = ReaderUtils.readText(errorReader);
                        } catch (Throwable th) {
                            CameraOverlays.closeFinally(errorReader, th);
                            throw th;
                        }
                        errorReader.close();
                        err = StringChecks.take(400, errorBody);
                    }
                    Log.w("MolaAI", "HTTP " + code + " model=step-1o-turbo-vision " + err);
                    return null;
                }
                if (cancelToken.cancelled.get()) return null;
                InputStream inputStream = httpCon.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, AppCharsets.DEFAULT), 8192);
                String responseBody;
                try {
                    responseBody = ReaderUtils.readText(reader);
                } catch (Throwable th) {
                    CameraOverlays.closeFinally(reader, th);
                    throw th;
                }
                reader.close();
                JSONObject root = new JSONObject(responseBody);
                JSONArray choices = root.optJSONArray("choices");
                if (choices == null || choices.length() == 0) return null;
                JSONObject msg = choices.getJSONObject(0).optJSONObject("message");
                String content = msg != null ? msg.optString("content") : null;
                String trimmed = content != null ? StringChecks.trim(content).toString() : null;
                return (trimmed == null || trimmed.length() <= 0) ? null : trimmed;
            } finally {
                httpCon.disconnect();
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static PoseResult2 evaluatePose(String base64Jpeg, String actionPrompt, String tone, CancelToken token) {
        try {
            String styleHint = tone.equals("professional") ? "专业简洁，如摄影师口吻" : tone.equals("humorous") ? "幽默轻松，可带一点俏皮" : "温柔鼓励，语气亲切";
            String prompt = StringChecks.trim(AudioSourceState.builderOf("\n你是严格但友好的摄影姿态评估助手，判断照片中的人是否完成了动作指令：「", actionPrompt, "」\n\n第一步先看画面里有没有清晰可见的人物：\n- 若画面中没有人，或人物过小、过暗、模糊到看不清动作 → score 必须为 1，feedback 提示\"没看到你，请站进取景框里\"。\n- 只有确实看到人物，才按下面标准评完成度。\n\n评分标准（有清晰人物时）：\n5 = 完全达到指令要求\n4 = 明显完成了主要动作，只有轻微偏差\n3 = 基本完成主要意图，细节还有偏差\n2 = 动作方向不对，或几乎没按提示改变\n1 = 完全没做到 / 画面里没有人\n\n", "宽松标准：画面中有清晰人物且基本做出了主要动作即给 3 分通过，不必苛求手/脸/肩完全精确。", "\n\nfeedback 语气要求：").append(styleHint).append("，**22～36 个汉字**，指出具体偏差或肯定点（光线/角度/肩颈/眼神其一），不要空泛。\n\n**只输出以下 JSON，不要任何其他内容：**\n{\"score\":数字,\"feedback\":\"一句话中文反馈\"}\n").toString()).toString();
            JSONObject body = new JSONObject();
            body.put("model", "step-1o-turbo-vision");
            JSONArray messages = new JSONArray();
            messages.put(new JSONObject().put("role", "system").put("content", "你是摄影姿态评估助手，只输出 JSON 不说其他话。"));
            JSONObject userMsg = new JSONObject().put("role", "user");
            JSONArray content = new JSONArray();
            content.put(new JSONObject().put("type", "image_url").put("image_url", new JSONObject().put("url", base64Jpeg)));
            content.put(new JSONObject().put("type", "text").put("text", prompt));
            messages.put(userMsg.put("content", content));
            body.put("messages", messages);
            String responseContent = postVisionRequest(body, 10000, token);
            if (responseContent == null) return null;
            String clean = StringChecks.trim(responseContent).toString();
            // Strip a Markdown code fence around the JSON reply
            if (StringReplacer.startsWith(clean, "```", false)) {
                clean = StringChecks.trim(StringChecks.removePrefix(StringChecks.removePrefix(clean, "```json"), "```")).toString();
                if (StringReplacer.endsWith(clean, "```", false)) {
                    clean = StringChecks.trim(StringChecks.removeSuffix(clean, "```")).toString();
                }
            }
            int start = StringChecks.indexOf(clean, '{', 0, 6);
            int end = StringChecks.lastIndexOf(clean, '}', 0, 6);
            if (start < 0 || end <= start) return null;
            try {
                JSONObject o = new JSONObject(clean.substring(start, end + 1));
                String feedbackText = o.optString("feedback");
                String normalizedFeedback = StringChecks.isBlank(feedbackText) ? null : feedbackText;
                if (normalizedFeedback == null) return null;
                int score;
                Object scoreValue = o.opt("score");
                if (scoreValue instanceof Integer) {
                    score = ((Number) scoreValue).intValue();
                } else if (scoreValue instanceof Number) {
                    score = (int) Math.round(((Number) scoreValue).doubleValue());
                } else if (scoreValue instanceof String) {
                    String scoreText = (String) scoreValue;
                    Double parsed = null;
                    if (NumberUtils.isNumeric(scoreText)) {
                        try {
                            parsed = Double.parseDouble(scoreText);
                        } catch (NumberFormatException ignored) {
                        }
                    }
                    if (parsed == null) return null;
                    score = (int) Math.round(parsed.doubleValue());
                } else {
                    return null;
                }
                boolean lenient = true;
                Log.d("MolaAI", "[PoseEval] lenient=" + lenient
                        + " score=" + score
                        + " pass=" + (score >= 3)
                        + " feedback=" + normalizedFeedback);
                return new PoseResult2(normalizedFeedback, score, score >= 3);
            } catch (Exception ignored) {
                return null;
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }
}
