/*
 * Stands in for the vision-chat AI behind the server's /ai/vision and the speech synthesis behind /ai/tts,
 * which no served package can do. /ai/vision answers in the chat-completions shape the client reads
 * (one "choices[0].message.content" body, or "data:" chunks with "delta.content" when the request asks for
 * a stream); the content is built from the request: the JPEG in its image_url is measured (brightness,
 * contrast, warmth, where the detail is) and the lists the prompt offers (LUT ids, palette presets, poses)
 * are picked from. /ai/tts answers with silent MPEG audio as long as the text would take to speak.
 */
package com.obbeto.mola.server;

import com.sun.net.httpserver.HttpExchange;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns a chat request into an answer without a model. answer gathers the system and user text and
 * the first image URL from the messages. measure reduces the decoded image to its mean luminance,
 * the spread of that luminance and its red-minus-blue warmth, plus the bounding box and weighted
 * centre of the cells of a 12×12 grid whose gradient energy is high. Markers in the request then
 * pick one of five builders, which fill their JSON fields from those numbers and from lists parsed
 * out of the prompt. The reply goes out whole or as 24-character stream chunks, and silentMp3
 * serves the speech route separately.
 */
final class VisionStandIn {
    private static final int GRID = 12;

    /** What the stand-in can tell about a frame without a model. */
    static final class Frame {
        double mean;      // luminance 0..255
        double contrast;  // luminance standard deviation
        double warmth;    // mean red minus mean blue
        double[] box;     // left, top, right, bottom of the detailed region, or null for a flat frame
        double fx = 0.5;
        double fy = 0.5;

        String bright() {
            return mean < 70 ? "偏暗" : mean > 170 ? "明亮" : "适中";
        }

        String tone() {
            return warmth > 12 ? "暖调" : warmth < -12 ? "冷调" : "中性色调";
        }

        String soft() {
            return contrast < 35 ? "柔和" : contrast > 65 ? "强烈" : "适中";
        }

        String where() {
            return (fy < 0.4 ? "上方" : fy > 0.6 ? "下方" : "中部") + (fx < 0.4 ? "偏左" : fx > 0.6 ? "偏右" : "居中");
        }

        String composition() {
            return box == null || (Math.abs(fx - 0.5) < 0.12 && Math.abs(fy - 0.5) < 0.12) ? "center" : "rule_of_thirds";
        }

        String tip() {
            return composition().equals("center") ? "主体保持居中"
                    : "焦点移到" + (fx < 0.5 ? "左" : "右") + (fy < 0.5 ? "上" : "下") + "三分点";
        }
    }

    static void answer(HttpExchange ex, JSONObject req) throws IOException, JSONException {
        StringBuilder system = new StringBuilder();
        StringBuilder user = new StringBuilder();
        String image = null;
        JSONArray messages = req.optJSONArray("messages");
        for (int i = 0; messages != null && i < messages.length(); i++) {
            JSONObject m = messages.optJSONObject(i);
            if (m == null) {
                continue;
            }
            StringBuilder into = "system".equals(m.optString("role")) ? system : user;
            JSONArray parts = m.optJSONArray("content");
            if (parts == null) {
                into.append(m.optString("content")).append('\n');
            }
            for (int j = 0; parts != null && j < parts.length(); j++) {
                JSONObject part = parts.optJSONObject(j);
                if (part == null) {
                    continue;
                }
                if ("image_url".equals(part.optString("type")) && image == null) {
                    JSONObject url = part.optJSONObject("image_url");
                    image = url != null ? url.optString("url") : part.optString("image_url");
                } else {
                    into.append(part.optString("text")).append('\n');
                }
            }
        }
        // A request with no image part, or with one that does not decode, gets a 400 here, while a
        // chat-completions service answers text-only messages as well.
        Frame frame = image == null ? null : measure(image);
        if (frame == null) {
            StandInServer.send(ex, 400, new JSONObject().put("error", new JSONObject()
                    .put("message", "image_url must hold a decodable image data URI")));
            return;
        }
        String all = system + "\n" + user;
        boolean stream = req.optBoolean("stream", false);
        String content;
        // The kind of answer comes from the request's shape, not from reading the prompt as a
        // model would: user text naming "score" and feedback gets a pose score, max_tokens gets a
        // caption, stream true gets a shot plan, a stream key set to false gets a pose scan, and
        // anything else gets a composition analysis.
        if (user.indexOf("\"score\"") >= 0 && user.indexOf("feedback") >= 0) {
            content = poseScore(frame, between(user.toString(), "「", "」"));
        } else if (req.has("max_tokens")) {
            content = caption(frame, between(user.toString(), "拍摄想法是：「", "」"));
        } else if (stream) {
            content = shotPlan(frame, all, firstQuoted(user.toString()));
        } else if (req.has("stream")) {
            content = scan(frame, system.toString());
        } else {
            content = composition(frame, all);
        }
        String model = req.optString("model", "stand-in");
        if (!stream) {
            JSONObject message = new JSONObject().put("role", "assistant").put("content", content);
            StandInServer.send(ex, 200, new JSONObject().put("object", "chat.completion").put("model", model)
                    .put("choices", new JSONArray().put(new JSONObject().put("index", 0).put("message", message)
                            .put("finish_reason", "stop"))));
            return;
        }
        ex.getResponseHeaders().set("Content-Type", "text/event-stream; charset=utf-8");
        ex.sendResponseHeaders(200, 0);
        try (OutputStream out = ex.getResponseBody()) {
            // Content is cut into chunks every 24 characters, and no chunk carries a
            // finish_reason, unlike a chat-completions stream, whose last chunk before [DONE]
            // does; empty content sends only [DONE].
            for (int i = 0; i < content.length(); i += 24) {
                JSONObject delta = new JSONObject().put("content", content.substring(i, Math.min(content.length(), i + 24)));
                JSONObject chunk = new JSONObject().put("object", "chat.completion.chunk").put("model", model)
                        .put("choices", new JSONArray().put(new JSONObject().put("index", 0).put("delta", delta)));
                out.write(("data: " + chunk + "\n\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
            }
            out.write("data: [DONE]\n\n".getBytes(StandardCharsets.UTF_8));
        }
    }

    // ---- the answers ----

    /** AiComposeService.analyzeComposition: subject box, composition, focus, critique, LUT ids / palettes. */
    private static String composition(Frame f, String prompt) throws JSONException {
        JSONObject o = new JSONObject().put("kind", f.box != null ? "scene" : "none");
        if (f.box != null) {
            o.put("box", box(f.box));
            double area = (f.box[2] - f.box[0]) * (f.box[3] - f.box[1]);
            o.put("zoom", round(Math.max(0.5, Math.min(2.0, Math.sqrt(0.3 / area)))));
        } else {
            o.put("parts", new JSONArray()).put("cropKeep", 1.0).put("zoom", 1.0);
        }
        o.put("reflection", false).put("composition", f.composition())
                .put("focus", new JSONObject().put("x", round(f.fx)).put("y", round(f.fy))).put("faceDir", "none")
                .put("sceneDesc", "光线" + f.bright() + "、对比" + f.soft() + "的" + f.tone() + "画面")
                .put("critique", f.box != null ? "细节集中在画面" + f.where() + "，其余区域较空" : "画面缺少明确主体，内容较平")
                .put("adjustTip", f.box != null ? f.tip() : "靠近一处有细节的景物再拍")
                .put("cropTip", f.box != null ? "裁去" + emptiestSide(f.box) + "多余的空白" : "保持原画幅")
                .put("pitfall", f.mean < 70 ? "暗部易糊，注意稳住手机" : f.mean > 190 ? "亮部易过曝，可降低曝光"
                        : f.contrast > 65 ? "明暗反差大，注意高光" : "注意保持水平")
                .put("tip", f.tip());
        addStyle(o, f, prompt);
        return o.toString();
    }

    /** Pose scan: the parseAnalysisResult shape; poses come from the candidate list in the prompt. */
    private static String scan(Frame f, String system) throws JSONException {
        // hasPerson and personBox report the detailed region that measure found, whatever it
        // shows; nothing here looks for a person, so any textured frame counts as exactly one
        // person.
        JSONObject o = new JSONObject().put("hasPerson", f.box != null).put("personCount", f.box != null ? 1 : 0)
                .put("scene", "光线" + f.bright() + "的" + f.tone() + "场景")
                .put("sceneTags", new JSONArray().put(f.bright()).put(f.tone()).put("对比" + f.soft()))
                .put("composition", f.composition()).put("faceDir", "none")
                .put("summary", f.box != null ? "细节集中在画面" + f.where() : "画面较平，没有明显主体");
        if (f.box != null) {
            o.put("personBox", new JSONArray().put(round(f.box[0])).put(round(f.box[1])).put(round(f.box[2])).put(round(f.box[3])));
        }
        JSONArray poses = new JSONArray();
        JSONArray ids = new JSONArray();
        for (String id : candidates(system)) {
            ids.put(id);
            poses.put(new JSONObject().put("id", id).put("reason", "适合" + f.bright() + "光线下的" + f.tone() + "场景"));
            if (ids.length() == 5) {
                break;
            }
        }
        return o.put("poseIDs", ids).put("poses", poses).toString();
    }

    /** AiComposeService.evaluatePose: a frame with no detail scores 1, as the prompt asks for "no person". */
    private static String poseScore(Frame f, String action) throws JSONException {
        // Scores are fixed whatever the action: 1 for a flat frame and 3 for any other.
        if (f.box == null) {
            return new JSONObject().put("score", 1).put("feedback", "没看到你，请站进取景框里").toString();
        }
        String what = action == null || action.isBlank() ? "这个动作" : "「" + clip(action, 12) + "」";
        return new JSONObject().put("score", 3).put("feedback", "画面里看到你在" + f.where() + "，" + what
                + "基本完成，光线" + f.bright() + "，保持住").toString();
    }

    /** AiComposeService.generateCaption: one short line from the user's intent and the frame's light. */
    private static String caption(Frame f, String intent) {
        String line = intent != null && !intent.isBlank()
                ? clip(intent.trim(), 14) + "，在" + f.tone() + "的光里"
                : "光线" + f.bright() + "，" + f.tone() + "的这一刻刚刚好";
        return clip(line, 30);
    }

    /** AiComposeService.requestShotPlan: exactly one plan in "plans", its steps each with instruction and voiceText. */
    private static String shotPlan(Frame f, String prompt, String style) throws JSONException {
        String s = style == null || style.isBlank() ? "自然" : clip(style.trim(), 16);
        JSONArray steps = new JSONArray()
                .put(new JSONObject().put("instruction", f.tip())
                        .put("voiceText", "细节现在在画面" + f.where() + "，" + f.tip()))
                .put(new JSONObject().put("instruction", f.mean < 70 ? "靠近光源" : f.mean > 190 ? "避开强光" : "保持当前光线")
                        .put("voiceText", "光线" + f.bright() + "，" + (f.mean < 70 ? "往亮处走一步" : f.mean > 190 ? "找一块阴影" : "就在这里拍")))
                .put(new JSONObject().put("instruction", "看镜头")
                        .put("voiceText", "带着「" + s + "」的感觉，看镜头"));
        JSONObject plan = new JSONObject().put("title", s).put("style", s).put("composition", f.composition())
                .put("steps", steps).put("text", "「" + s + "」：" + f.tip() + "，光线" + f.bright());
        addStyle(plan, f, prompt);
        JSONArray ids = plan.optJSONArray("lutFilterIDs");
        if (ids != null && ids.length() > 0) {
            plan.put("filterName", ids.getString(0));
        }
        return new JSONObject().put("plans", new JSONArray().put(plan)).toString();
    }

    /** Adds lutFilterIDs / palettes when the prompt offers a list to pick from. */
    private static void addStyle(JSONObject o, Frame f, String prompt) throws JSONException {
        List<String> luts = new ArrayList<>();
        int at = prompt.indexOf("LUT 滤镜清单】");
        if (at >= 0 && prompt.contains("lutFilterIDs")) {
            for (String line : prompt.substring(at).split("\n")) {
                if (line.isBlank()) {
                    break; // the listing ends at the first blank line
                }
                Matcher m = Pattern.compile("^[^:：]+: (.+)$").matcher(line.trim());
                if (m.matches()) {
                    for (String id : m.group(1).split(" / ")) {
                        if (!id.isBlank()) {
                            luts.add(id.trim());
                        }
                    }
                }
            }
        }
        if (!luts.isEmpty()) {
            JSONArray ids = new JSONArray();
            JSONArray reasons = new JSONArray();
            for (String id : pick(luts, (int) f.mean, 3)) {
                ids.put(id);
                reasons.put(clip(id + " 配合" + f.tone() + "、" + f.soft() + "的对比", 30));
            }
            o.put("lutFilterIDs", ids).put("lutReasons", reasons);
        }
        String presets = between(prompt, "可选预设（名字必须一字不差）：", "\n");
        if (presets != null && prompt.contains("\"palettes\"")) {
            List<String> names = new ArrayList<>();
            for (String name : presets.split(" / ")) {
                if (!name.isBlank()) {
                    names.add(name.trim());
                }
            }
            JSONArray palettes = new JSONArray();
            double dotX = Math.max(0.15, Math.min(0.85, 0.15 + 0.7 * f.mean / 255));
            double dotY = Math.max(0.15, Math.min(0.85, 0.85 - 0.7 * Math.min(1, f.contrast / 90)));
            for (String name : pick(names, (int) Math.abs(f.warmth), 2)) {
                palettes.put(new JSONObject().put("name", name).put("dotX", round(dotX)).put("dotY", round(dotY))
                        .put("intensity", palettes.length() == 0 ? (f.contrast < 35 ? 0.95 : 0.85) : 0.75)
                        .put("reason", clip(name + "衬托" + f.tone() + "、光线" + f.bright() + "的画面", 30)));
            }
            if (palettes.length() > 0) {
                o.put("palettes", palettes);
            }
        }
    }

    // ---- measuring the frame ----

    static Frame measure(String dataUri) {
        try {
            byte[] bytes = Base64.getMimeDecoder().decode(dataUri.substring(dataUri.indexOf(',') + 1));
            BufferedImage img = ImageIO.read(new ByteArrayInputStream(bytes));
            if (img == null) {
                return null;
            }
            int w = img.getWidth();
            int h = img.getHeight();
            double[][] lum = new double[h][w];
            double sum = 0;
            double sq = 0;
            double warm = 0;
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    int rgb = img.getRGB(x, y);
                    int r = (rgb >> 16) & 255;
                    int b = rgb & 255;
                    lum[y][x] = 0.299 * r + 0.587 * ((rgb >> 8) & 255) + 0.114 * b;
                    sum += lum[y][x];
                    sq += lum[y][x] * lum[y][x];
                    warm += r - b;
                }
            }
            Frame f = new Frame();
            f.mean = sum / (w * h);
            f.contrast = Math.sqrt(Math.max(0, sq / (w * h) - f.mean * f.mean));
            f.warmth = warm / (w * h);
            // Detail (gradient energy) per cell of a GRID x GRID split.
            double[][] energy = new double[GRID][GRID];
            for (int y = 0; y + 1 < h; y++) {
                for (int x = 0; x + 1 < w; x++) {
                    energy[y * GRID / h][x * GRID / w] += Math.abs(lum[y][x] - lum[y][x + 1]) + Math.abs(lum[y][x] - lum[y + 1][x]);
                }
            }
            double cell = Math.max(1.0, (double) (w - 1) * (h - 1) / (GRID * GRID));
            double eMax = 0;
            double eMean = 0;
            for (int gy = 0; gy < GRID; gy++) {
                for (int gx = 0; gx < GRID; gx++) {
                    energy[gy][gx] /= cell;
                    eMax = Math.max(eMax, energy[gy][gx]);
                    eMean += energy[gy][gx] / (GRID * GRID);
                }
            }
            if (eMax < 4) {
                return f; // a flat frame: no subject
            }
            double threshold = eMean + 0.5 * (eMax - eMean);
            double[] box = {1, 1, 0, 0};
            double wx = 0;
            double wy = 0;
            double wsum = 0;
            for (int gy = 0; gy < GRID; gy++) {
                for (int gx = 0; gx < GRID; gx++) {
                    if (energy[gy][gx] >= threshold) {
                        box[0] = Math.min(box[0], (double) gx / GRID);
                        box[1] = Math.min(box[1], (double) gy / GRID);
                        box[2] = Math.max(box[2], (gx + 1.0) / GRID);
                        box[3] = Math.max(box[3], (gy + 1.0) / GRID);
                        wx += energy[gy][gx] * (gx + 0.5) / GRID;
                        wy += energy[gy][gx] * (gy + 0.5) / GRID;
                        wsum += energy[gy][gx];
                    }
                }
            }
            f.box = box;
            f.fx = wx / wsum;
            f.fy = wy / wsum;
            return f;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    // ---- /ai/tts ----

    /** Silent MPEG-1 Layer III, mono 44.1 kHz 128 kbit/s: about 0.2 s per character of text. */
    static byte[] silentMp3(String text) {
        // Eight frames of 1152 samples at 44.1 kHz last about 0.21 s per character. The 4000-frame
        // cap, about 104 s, is reached at 500 characters, and empty text still gets 8 frames,
        // about 0.21 s.
        int frames = Math.max(8, Math.min(4000, text.length() * 8));
        byte[] out = new byte[frames * 417]; // 144 * 128000 / 44100 bytes a frame; zero side info decodes as silence
        for (int i = 0; i < out.length; i += 417) {
            out[i] = (byte) 0xFF;
            out[i + 1] = (byte) 0xFB;
            out[i + 2] = (byte) 0x90;
            out[i + 3] = (byte) 0xC4;
        }
        return out;
    }

    // ---- text helpers ----

    /** Pose ids listed after the pose-library header: the first word of each line after its 3 lines of rules. */
    private static List<String> candidates(String system) {
        List<String> ids = new ArrayList<>();
        int at = system.indexOf("【本地姿势库");
        if (at < 0) {
            return ids;
        }
        String[] lines = system.substring(at).split("\n");
        for (int i = 3; i < lines.length && !lines[i].isBlank(); i++) {
            String line = lines[i].trim().replaceFirst("^([-*•]|\\d+[.、)])\\s*", "");
            String id = line.split("[\\s:：|,，(（]", 2)[0];
            if (!id.isEmpty()) {
                ids.add(id);
            }
        }
        return ids;
    }

    /** Up to count distinct entries, consecutive from the one the seed (a frame measure) points at. */
    private static List<String> pick(List<String> from, int seed, int count) {
        LinkedHashSet<String> picked = new LinkedHashSet<>();
        for (int i = 0; i < from.size() && picked.size() < count; i++) {
            picked.add(from.get((seed + i) % from.size()));
        }
        return new ArrayList<>(picked);
    }

    private static String between(String s, String open, String close) {
        int a = s.indexOf(open);
        if (a < 0) {
            return null;
        }
        int b = s.indexOf(close, a + open.length());
        return b < 0 ? s.substring(a + open.length()) : s.substring(a + open.length(), b);
    }

    private static String firstQuoted(String s) {
        Matcher m = Pattern.compile("\"([^\"\n]+)\"").matcher(s);
        return m.find() ? m.group(1) : null;
    }

    private static String emptiestSide(double[] b) {
        double[] margins = {b[0], b[1], 1 - b[2], 1 - b[3]};
        String[] names = {"左侧", "上方", "右侧", "下方"};
        int best = 0;
        for (int i = 1; i < 4; i++) {
            if (margins[i] > margins[best]) {
                best = i;
            }
        }
        return names[best];
    }

    private static JSONObject box(double[] b) throws JSONException {
        return new JSONObject().put("left", round(b[0])).put("top", round(b[1])).put("right", round(b[2])).put("bottom", round(b[3]));
    }

    private static double round(double v) {
        return Math.round(v * 1000) / 1000.0;
    }

    private static String clip(String s, int max) {
        return s.length() <= max ? s : s.substring(0, max);
    }
}
