package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AiComposeService {
    public static final String GENERIC_SCAN_PROMPT;
    public static final String POSE_SCAN_USER_PROMPT;
    public static final String POSE_SCAN_PROMPT;
    public static final String PLAN_SYSTEM_PROMPT;
    public static final String PROMPT_PALETTE;

    /**
     * Ask the vision gateway for one plan tailored to the user's stated photo shoot style/intent,
     * reading the reply as a stream. Returns null on an HTTP error, on cancellation or when the
     * reply can't be parsed.
     * @param styleHint user's described preference text.
     */
    public static ShootingPlan requestShotPlan(Context context, Bitmap previewFrame,
                                               String styleHint,
                                               CancelToken cancelToken,
                                               String parentVoiceStyle) throws IOException, JSONException {
        String dataUri = toJpegDataUri(previewFrame, 384f, 70);
        if (dataUri == null) return null;
        String style = TextUtil.trim(styleHint).toString();

        // 语音风格只影响每个步骤的 voiceText
        String voiceStyleBlock = "";
        if (parentVoiceStyle != null) {
            switch (parentVoiceStyle) {
                case "gentle":
                    voiceStyleBlock = "\n\n【语音风格】每个步骤的 voiceText 用温和、耐心、亲切的语气写；instruction（屏幕大字）保持简短中性。";
                    break;
                case "humorous":
                    voiceStyleBlock = "\n\n【语音风格】每个步骤的 voiceText 用轻松幽默、俏皮的语气写（适度调侃即可，别浮夸、别影响指令清晰）；instruction（屏幕大字）保持简短中性。";
                    break;
                case "professional":
                    voiceStyleBlock = "\n\n【语音风格】每个步骤的 voiceText 用专业、沉稳、简练的语气写，像资深摄影师；instruction（屏幕大字）保持简短中性。";
                    break;
                default:
                    break;
            }
        }
        StringBuilder compact = new StringBuilder();
        compact.append(PLAN_SYSTEM_PROMPT)
                .append("\n\n").append(buildLutFilterPrompt(context, false))
                .append("\n\n").append(PROMPT_PALETTE);
        String system = StringConcat.appendAndBuild(voiceStyleBlock, "", compact);
        String user = TextUtil.trim(String.format("""
                用户主动告诉了你 TA 这次想要的拍摄风格 / 氛围，描述如下：
                "%s"
                请严格围绕这个诉求，再结合画面里看到的人和环境（光线、背景、空间感），
                给出 恰好 1 套 个性化方案。JSON 中 plans 数组必须只放 1 个元素。
                """, style)).toString();

        JSONObject req = new JSONObject();
        req.put("model", "step-1o-turbo-vision");
        req.put("stream", true);

        JSONArray messages = new JSONArray();
        messages.put(new JSONObject().put("role", "system").put("content", system));

        JSONArray userContent = new JSONArray();
        userContent.put(new JSONObject().put("type", "image_url").put("image_url", new JSONObject().put("url", dataUri)));
        userContent.put(new JSONObject().put("type", "text").put("text", user));
        messages.put(new JSONObject().put("role", "user").put("content", userContent));

        req.put("messages", messages);

        java.net.HttpURLConnection conn = (java.net.HttpURLConnection) new URL(ServerConfig.baseUrl + "/ai/vision").openConnection();
        conn.setRequestMethod("POST");
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(120000);
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/json");
        String tok = SessionManager.currentToken();
        if (tok != null) conn.setRequestProperty("Authorization", "Bearer " + tok);
        String dev = DeviceIdProvider.deviceId;
        if (dev != null) conn.setRequestProperty("X-Mola-Device", dev);
        String act = SessionState.currentAction; if (TextUtil.isBlank(act)) act = null; if (act != null) conn.setRequestProperty("X-Mola-Action", act);
        if (SessionState.collageMode) conn.setRequestProperty("X-Mola-Collage", "1");
        try {
            try (OutputStream out = conn.getOutputStream()) {
                byte[] payload = req.toString().getBytes(AppCharsets.DEFAULT);
                out.write(payload);
            }
            Telemetry.track(3);
            int code = conn.getResponseCode();
            if (code != 200) {
                InputStream errStream = conn.getErrorStream();
                String err; try (BufferedReader r = errStream != null ? new BufferedReader(new InputStreamReader(errStream, AppCharsets.DEFAULT), 8192) : null) { err = r != null ? ReaderUtil.readText(r) : null; }
                String em = err != null ? TextUtil.take(400, err) : null;
                Log.w("MolaAI", "HTTP " + code + " model=step-1o-turbo-vision " + em);
                conn.disconnect();
                return null;
            }
            StringBuilder accum = new StringBuilder();
            // 读流途中被取消时不再解析
            boolean stopped = false;
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(conn.getInputStream(), AppCharsets.DEFAULT))) {
                String line;
                while (!(stopped = cancelToken.cancelled.get()) && (line = reader.readLine()) != null) {
                    if (!TextMatch.startsWith(line, "data: ", false)) continue;
                    String data = line.substring(6);
                    if (data.equals("[DONE]")) break;
                    try {
                        JSONObject evt = new JSONObject(data);
                        JSONArray choices = evt.optJSONArray("choices");
                        if (choices == null || choices.length() == 0) continue;
                        JSONObject delta = choices.getJSONObject(0).optJSONObject("delta");
                        if (delta == null) continue;
                        String delXs = delta.optString("content", "");
                        if (delXs.length() > 0) accum.append(delXs);
                    } catch (Exception skip) {}
                }
            }
            ShootingPlan plan = null;
            if (!stopped) {
                plan = PlanParser.parse(accum.toString());
                if (plan == null) Log.w("MolaAI", "方案 JSON 解析失败: " + accum.subSequence(0, Math.min(300, accum.length())));
            }
            conn.disconnect();
            return plan;
        } catch (Throwable t) {
            conn.disconnect();
            throw t;
        }
    }

    // ================= pose scan (vision) =================
    // 非流式调一次视觉模型：从本地姿势库里挑姿势（通用模式则只分析人物与环境）。
    // HTTP 出错、被取消或结果解析失败时返回 null。
    public static ScanResult scanPose(Bitmap previewFrame, List candidates,
                                      CancelToken cancelToken, boolean generic) {
        if (cancelToken.cancelled.get()) return null;
        String dataUri = toJpegDataUri(previewFrame, 512f, 72);
        if (dataUri == null) return null;
        // 通用模式用另一套系统提示；否则把本地姿势库清单附在系统提示后面
        String system;
        if (generic) {
            system = StringConcat.concat(GENERIC_SCAN_PROMPT, "");
        } else {
            String base = "" +
                    POSE_SCAN_PROMPT + "\n\n" +
                    (candidates.isEmpty() ? "" : TextUtil.trim("""
                    【本地姿势库 —— 只能从这个清单里挑】
                    请选出恰好 5 个最贴合当前场景与这位人物的姿势。id 必须与清单一字不差
                    （它是程序用的主键：不要翻译、不要编造、不要改大小写）。
                    """ + CollectionUtil.joinToString(candidates, "\n", null, null, new ListFormatter(5), 30) + "\n").toString());
            system = base;
        }
        try {
            JSONObject req = new JSONObject();
            req.put("model", "step-1o-turbo-vision");
            req.put("stream", false);
            JSONArray msgs = new JSONArray();
            msgs.put(new JSONObject().put("role", "system").put("content", system));
            JSONArray uc = new JSONArray();
            uc.put(new JSONObject().put("type", "image_url").put("image_url", new JSONObject().put("url", dataUri)));
            uc.put(new JSONObject().put("type", "text").put("text",
                    generic ? "分析当前真实人物与环境，选择自然、安全的取景。" : POSE_SCAN_USER_PROMPT));
            msgs.put(new JSONObject().put("role", "user").put("content", uc));
            req.put("messages", msgs);

            java.net.HttpURLConnection conn = (java.net.HttpURLConnection) new URL(ServerConfig.baseUrl + "/ai/vision").openConnection();
            conn.setRequestMethod("POST");
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(8000);
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json");
            String tok = SessionManager.currentToken();
            if (tok != null) conn.setRequestProperty("Authorization", "Bearer " + tok);
            String dev = DeviceIdProvider.deviceId;
            if (dev != null) conn.setRequestProperty("X-Mola-Device", dev);
            String act = SessionState.currentAction; if (TextUtil.isBlank(act)) act = null; if (act != null) conn.setRequestProperty("X-Mola-Action", act);
            if (SessionState.collageMode) conn.setRequestProperty("X-Mola-Collage", "1");
            try {
                try (OutputStream out = conn.getOutputStream()) {
                    byte[] payload = req.toString().getBytes(AppCharsets.DEFAULT);
                    out.write(payload);
                }
                int code = conn.getResponseCode();
                if (code != 200) {
                    InputStream errStream = conn.getErrorStream();
                    String err; try (BufferedReader r = errStream != null ? new BufferedReader(new InputStreamReader(errStream, AppCharsets.DEFAULT), 8192) : null) { err = r != null ? ReaderUtil.readText(r) : null; }
                    String em = err != null ? TextUtil.take(400, err) : null;
                    Log.w("MolaAI", "扫描 HTTP " + code + " " + em);
                    conn.disconnect();
                    return null;
                }
                if (cancelToken.cancelled.get()) { conn.disconnect(); return null; }
                String body; try (BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), AppCharsets.DEFAULT), 8192)) { body = ReaderUtil.readText(reader); }
                String content = extractContent(body);
                Log.d("MolaAI", "人像扫描返回 " + body.length() + " 字节，正文：" + TextUtil.take(200, content));
                ScanResult result = ScanResultParser.parse(content);
                if (result == null) Log.w("MolaAI", "扫描结果解析失败: " + TextUtil.take(300, content));
                conn.disconnect();
                return result;
            } catch (Throwable t) {
                conn.disconnect();
                throw t;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // 不声明受检异常地把异常原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
