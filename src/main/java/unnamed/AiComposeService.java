/*
 * Prepares a photo for a vision-chat service, sends analysis work to a background thread, and
 * turns the service's replies into usable text. Images are downscaled and JPEG-encoded into a
 * base64 data URI. Replies may come as one JSON body or as a stream of "data:" chunks, and
 * extractContent handles both. The prompt builders either list the locally available LUT filters
 * as "category: id / id" lines or ask for a short caption, which is then stripped of quotes and
 * cut to at most 30 characters.
 */
/*
 * Sends one camera frame and an assembled prompt to a vision chat model, then turns the JSON reply
 * into a LandscapeComposition. The prompt is built in layers: a base instruction picked by the two
 * skip flags, an optional composition suffix, then a mode task that lists either LUT filters or
 * palette presets for the model to choose from. The reply has any code fences removed and is cut
 * down to its outermost braces. It is then parsed field by field, with each coordinate bounded to
 * the normalized 0–1 frame. A failure while parsing gives null, while anything thrown outside that
 * block is rethrown unchecked.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.util.Base64;
import android.util.Log;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.Ref;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.Charsets;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Builds requests to a vision-chat service, reads its replies, and composes prompts for
// captions and LUT filter choices.
/**
 * 构图分析：把取景画面交给视觉模型，解析出主体框、构图类型、焦点，以及滤镜 / 调色推荐。
 */
public final class AiComposeService {
    public static final String CHAT_ENDPOINT;
    public static final String API_KEY_HEADER;
    public static final String MODEL_NAME;
    public static final String ANALYSIS_PROMPT;
    public static final String STYLE_PROMPT;
    public static final String EXTRA_PROMPT;
    public static final String DETAIL_PROMPT;
    public static final String RULES_PROMPT;
    public static final String HINT_PROMPT;
    /**
     * Appended after the full composition prompt only when FeatureFlags.useCompositionSuffix is on
     * and neither skip flag is set.
     */
    public static final String PROMPT_COMPOSITION_SUFFIX;
    /**
     * Used as the whole base prompt when skipReflection is set and skipSubjectDetect is not.
     */
    public static final String PROMPT_REFLECTION;
    public static final String FOOTER_PROMPT;
    public static final String PROMPT_PALETTE;
    public static final String PROMPT_INTERPRET;
    public static final String GENERIC_SCAN_PROMPT;
    public static final String POSE_SCAN_USER_PROMPT;
    public static final String POSE_SCAN_PROMPT;
    public static final String PLAN_SYSTEM_PROMPT;
    public static final String genericPrompt;

    // The texts of these constants are hidden in the sources and are not supplied here: they stay empty.
    static {
        CHAT_ENDPOINT = "";
        API_KEY_HEADER = "";
        MODEL_NAME = "";
        ANALYSIS_PROMPT = "";
        STYLE_PROMPT = "";
        EXTRA_PROMPT = "";
        DETAIL_PROMPT = "";
        RULES_PROMPT = "";
        HINT_PROMPT = "";
        PROMPT_COMPOSITION_SUFFIX = "";
        PROMPT_REFLECTION = "";
        FOOTER_PROMPT = "";
        PROMPT_PALETTE = "";
        PROMPT_INTERPRET = "";
        GENERIC_SCAN_PROMPT = "";
        POSE_SCAN_USER_PROMPT = "";
        POSE_SCAN_PROMPT = "";
        PLAN_SYSTEM_PROMPT = "";
        genericPrompt = "";
    }

    // Bits of defaultsMask replace the matching arguments with their default values.
    public static CancelToken submitAnalysis(Bitmap bitmap,
            Context context,
            ComposeMode mode,
            boolean isPortrait,
            String userPreferences,
            AnalysisCallback callback,
            int defaultsMask)
    {

        // Each bit of defaultsMask forces one argument to a fixed value; bit 1 is never read. For
        // example, a mask of 0x24 gives mode MANUAL and null preferences, and the flag at 0x8
        // stays true.
        Context nCtx = (defaultsMask & 2) != 0 ? null : context;
        ComposeMode nMode = (defaultsMask & 4) != 0 ? ComposeMode.MANUAL : mode;
        // This flag is true unless bit 0x8 is set, so it is the one option whose default is true.
        boolean subMode = (defaultsMask & 8) == 0;
        boolean nMode2 = (defaultsMask & 0x10) != 0 ? false : isPortrait;
        String nString = (defaultsMask & 0x20) != 0 ? null : userPreferences;
        // The token is created before the thread starts and is shared with the task, so the caller
        // can hold it while the request runs.
        CancelToken cancelToken = new CancelToken();
        Thread requestThread = new Thread(new AnalysisTask(bitmap, cancelToken, nCtx, nMode, subMode, nMode2, nString, callback));
        // Work runs on a new thread, so this method returns at once and results are handed to the
        // AnalysisTask along with the callback.
        requestThread.start();
        return cancelToken;
    }

    public static String toJpegDataUri(Bitmap bitmap, float maxSide, int quality) {

        try {
            Bitmap scaled = bitmap;
            // The longest side sets the scale. For a 4000x3000 bitmap with maxSide 1024, the ratio
            // is 0.256, which gives 1024x768.
            float scaleRatio = maxSide / ((float) Math.max(bitmap.getWidth(), bitmap.getHeight()));
            // The ratio is capped at 1, so small images are never enlarged and are compressed at
            // their own size.
            if (scaleRatio > 1.0f) {
                scaleRatio = 1.0f;
            }
            if (scaleRatio < 1.0f) {
                scaled = Bitmap.createScaledBitmap(bitmap, (int) (((float) bitmap.getWidth()) * scaleRatio), (int) (((float) bitmap.getHeight()) * scaleRatio), true);
            }
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            scaled.compress(Bitmap.CompressFormat.JPEG, quality, buffer);
            // Flag 2 is Base64.NO_WRAP, so the data URI has no line breaks.
            String base64 = Base64.encodeToString(buffer.toByteArray(), 2);
            StringBuilder log = new StringBuilder();
            log.append("上传图片 ");
            // The size is logged in whole kilobytes using integer division, so anything under 1024
            // bytes logs as 0 KB.
            log.append(buffer.size() / 1024);
            log.append(" KB");
            Log.d("MolaAI", log.toString());
            return "data:image/jpeg;base64," + base64;
        } catch (Exception ignored) {
            return null;
        }
    }

    // Reads the reply text from either a plain JSON body or a stream of "data:" lines.
    public static String extractContent(String responseBody) {
        // A body counts as streamed if it begins with "data:" after leading whitespace, or if any
        // later line begins with "data:".
        boolean isSseResponse = StringsKt.startsWith(StringsKt.trimStart(responseBody).toString(), "data:", false) || StringsKt.contains(responseBody, "\ndata:", false);

        if (!isSseResponse) {
            try {
                JSONObject parsedJson = new JSONObject(responseBody);
                JSONArray choices = parsedJson.optJSONArray("choices");
                JSONObject firstChoice = null;
                if (choices != null) {
                    // Only the first choice is read; any other choices are ignored.
                    firstChoice = choices.optJSONObject(0);
                }
                String messageContent = null;
                if (firstChoice != null) {
                    JSONObject message = firstChoice.optJSONObject("message");
                    if (message != null) {
                        messageContent = message.optString("content");
                    }
                }
                if (messageContent == null) {
                    messageContent = "";
                }
                // When message.content is missing or empty, the code tries delta.content next, so
                // a single streamed chunk sent as a plain body still gives its text.
                if (messageContent.length() == 0) {
                    messageContent = null;
                    if (firstChoice != null) {
                        JSONObject delta = firstChoice.optJSONObject("delta");
                        if (delta != null) {
                            messageContent = delta.optString("content");
                        }
                    }
                    if (messageContent == null) {
                        messageContent = "";
                    }
                }
                return messageContent;
            } catch (Exception parseError) {
                // A body that is not valid JSON is returned unchanged, so plain-text error pages
                // reach the caller as they are.
                return responseBody;
            }
        } else {
            StringBuilder accumulated = new StringBuilder();
            Iterator<String> lines = StringsKt.lineSequence(responseBody).iterator();
            while (lines.hasNext()) {
                String line = (String) lines.next();
                String trimmedLine = StringsKt.trim(line).toString();
                // Lines that do not start with "data:" are skipped, such as "event:" lines and
                // blank lines.
                if (StringsKt.startsWith(trimmedLine, "data:", false)) {
                    String payload = StringsKt.trim(StringsKt.removePrefix(trimmedLine, "data:")).toString();
                    // "[DONE]" ends the stream, and any lines after it are ignored.
                    if (Intrinsics.areEqual(payload, "[DONE]")) {
                        break;
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(payload);
                        JSONArray choicesArray = jsonObject.optJSONArray("choices");
                        if (choicesArray == null) {
                            continue;
                        }
                        JSONObject firstChoice = choicesArray.optJSONObject(0);
                        if (firstChoice == null) {
                            continue;
                        }
                        JSONObject deltaObj = firstChoice.optJSONObject("delta");
                        String deltaContent = (deltaObj != null) ? deltaObj.optString("content") : null;
                        if (deltaContent == null) {
                            deltaContent = "";
                        }
                        // A chunk with an empty delta falls back to its message.content, so
                        // full-message chunks inside a stream are also collected.
                        if (deltaContent.length() == 0) {
                            JSONObject messageObj = firstChoice.optJSONObject("message");
                            deltaContent = (messageObj != null) ? messageObj.optString("content") : null;
                            if (deltaContent == null) {
                                deltaContent = "";
                            }
                        }
                        accumulated.append(deltaContent);
                    } catch (Exception e) {
                    }
                }
            }
            return accumulated.toString();
        }
    }

    /**
     * Accepts either an array or a single value under key and returns only trimmed, non-blank
     * strings. For example, ["a", " ", " b "] gives [a, b], "x" gives [x], and a missing key gives
     * an empty list.
     */
    public static List<String> optStringList(JSONObject json, String key) {
        JSONArray arr = json.optJSONArray(key);
        if (arr != null) {
            IntRange r = RangesKt.until(0, arr.length());
            ArrayList result = new ArrayList();
            IntIterator it = (IntIterator) r.iterator();
            while (it.hasNext()) {
                int i = it.nextInt();
                String s = arr.optString(i);
                String nextOrNull = StringsKt.trim(s).toString();
                if (StringsKt.isBlank(nextOrNull)) {
                    nextOrNull = null;
                }
                if (nextOrNull != null) {
                    result.add(nextOrNull);
                }
            }
            return result;
        } else {
            String single = json.optString(key);
            CharSequence charSequence = single;
            String nextOrNull2 = StringsKt.trim(charSequence).toString();
            if (StringsKt.isBlank(nextOrNull2)) {
                nextOrNull2 = null;
            }
            if (nextOrNull2 != null) {
                return CollectionsKt.listOf(nextOrNull2);
            }
        }
        return CollectionsKt.emptyList();
    }

    public static String buildLutFilterPrompt(Context appContext, boolean hasPremiumAccess) {
        // The config must be loaded before categories and items are read, because this method
        // reads those static fields directly.
        ConfigHelper.INSTANCE.load(appContext);

        Iterable<?> categories = ConfigHelper.categories;

        List<String> splitResults = new ArrayList<>();
        for (Object catObj : categories) {
            String category = (String)catObj;
            Iterable<?> allItems = ConfigHelper.items;
            Collection filteredCollection = new ArrayList();
            for (Object itemObj : allItems) {
                TabItem listItem = (TabItem)itemObj;
                String itemGroup = listItem.group;
                String itemId = listItem.id;
                // Filters are grouped under their categories in category order. The "original"
                // entry is always left out, since it is no filter to recommend.
                if (itemGroup.equals(category) && !itemId.equals("original")
                        && (!hasPremiumAccess || ActivePlanStore.isFilterAllowed(itemId)))
                {
                    filteredCollection.add(itemObj);
                }
            }

            Iterable<?> filteredIterable = (Iterable<?>)filteredCollection;
            Collection idList = new ArrayList(CollectionsKt.collectionSizeOrDefault(filteredCollection, 10));
            Iterator<?> idIter = filteredIterable.iterator();
            while (idIter.hasNext()) {
                idList.add(((TabItem)idIter.next()).id);
            }

            String aggregated;
            // A category that has no matching filters produces no line at all, so the listing
            // never shows an empty heading.
            if (((List<?>)idList).isEmpty()) {
                aggregated = null;
            } else {
                String joined = CollectionsKt.joinToString(idList, " / ", "", "", -1, "...", null);
                // Each line looks like "category: id1 / id2 / id3".
                aggregated = String.join("", category, ": ", joined);
            }
            if (aggregated != null) {
                splitResults.add(aggregated);
            }
        }

        String listing = CollectionsKt.joinToString(splitResults, "\n", "", "", -1, "...", null);
        // The result is a header, then the instruction to pick three distinct ids in order of
        // preference, then one line per category; outer whitespace is trimmed.
        return StringsKt.trim(
                "\n【本地可用 LUT 滤镜清单】\n" + StringsKt.trim(
                        "\n你必须从下面清单中选出 3 个互不相同的真实滤镜，按推荐度从高到低填入 JSON 的 lutFilterIDs 数组\n（第一个 = 最推荐）。3 个都要贴合当前场景，但风格上要有区分度。\n每个 id 必须与清单里的 id 一字不差；不要写分类名，不要编造，不要重复。\n"
                ).toString() + "\n" + listing + "\n"
        ).toString();
    }

    public static String generateCaption(String imageDataUri, String userPrompt, CancelToken cancelToken) throws IOException, JSONException {
        String trimmedPrompt = null;
        if (userPrompt != null) {
            CharSequence rawPrompt = userPrompt;
            trimmedPrompt = StringsKt.trim(rawPrompt).toString();
        }

        StringBuilder promptBuilder = new StringBuilder();
        promptBuilder.append("\n请根据这张照片写一条适合发朋友圈或小红书的文案。\n要求：\n");
        promptBuilder.append("- 严格 1 句话，15~28 字，最多不超过 30 字\n");
        promptBuilder.append("- 不要分段、不要换行、不要列举、不要 emoji 堆砌\n");
        promptBuilder.append("- 风格轻松有感染力，可以有情绪或意境\n");
        promptBuilder.append("- 不要使用「本图」「照片」等词\n");
        promptBuilder.append("- 直接输出文案，不加任何标注\n");

        // The user's intent line is added only when the trimmed prompt is non-empty, so null or
        // blank input gives the plain instructions.
        boolean hasUserIntent = trimmedPrompt != null && trimmedPrompt.length() != 0;
        String intentSection = hasUserIntent
                ? String.join("", "", "\n",
                String.join("", "用户想表达的拍摄想法是：「", trimmedPrompt, "」，文案请尽量贴合这个意图与心境。"))
                : "";
        promptBuilder.append(intentSection);
        promptBuilder.append("\n");
        String systemPrompt = StringsKt.trim(promptBuilder.toString()).toString();

        JSONObject requestBody = new JSONObject();
        JSONArray messages = new JSONArray();
        messages.put(new JSONObject().put("role", "system").put("content", genericPrompt));

        JSONArray contentArr = new JSONArray();
        // The user message carries the image first and then the text instructions, as an array of
        // content parts.
        contentArr.put(new JSONObject().put("type", "image_url").put("image_url",
                        new JSONObject().put("url", imageDataUri)));
        contentArr.put(new JSONObject().put("type", "text").put("text", systemPrompt));
        messages.put(new JSONObject().put("role", "user").put("content", contentArr));

        // max_tokens is kept at 80 because the reply only needs to be one short sentence.
        requestBody.put("model", "step-1o-turbo-vision").put("max_tokens", 80).put("messages", messages);
        String rawResponse = postVisionRequest(requestBody, 40000, cancelToken);
        // A null reply from postVisionRequest passes straight through as null.
        if (rawResponse == null) {
            return null;
        }

        StringBuilder responseBuilder = new StringBuilder();
        responseBuilder.append(rawResponse);
        String cleanedText = StringsKt.trim(responseBuilder.toString()).toString();

        // Strip surrounding straight and curly quotes from both ends.
        char[] quoteChars = {'\"', '“', '”', '\'', '‘', '’'};
        int startIdx = 0;
        int endIdx = cleanedText.length() - 1;
        boolean trimmedStart = false;
        // Leading quote characters are skipped first, then trailing ones. For example, “你好”
        // becomes 你好. If the text is made only of quotes, the result is empty.
        while (startIdx <= endIdx) {
            char currentChar = cleanedText.charAt(trimmedStart ? endIdx : startIdx);
            boolean isQuote = false;
            for (char qc : quoteChars) {
                if (currentChar == qc) {
                    isQuote = true;
                    break;
                }
            }
            if (!trimmedStart) {
                if (!isQuote) {
                    trimmedStart = true;
                } else {
                    startIdx++;
                }
            } else {
                if (!isQuote) {
                    break;
                }
                endIdx--;
            }
        }

        String resultText = cleanedText.subSequence(startIdx, endIdx + 1).toString();
        // Newlines become spaces, so a reply spread over several lines still becomes a single
        // line.
        String flattened = StringsKt.trim(
                StringsKt.replace(resultText, "\n", " ", false)
        ).toString();
        StringBuilder flatBuilder = new StringBuilder();
        flatBuilder.append(flattened);
        String flatText = flatBuilder.toString();

        // Length is counted in UTF-16 chars, which for CJK text equals the number of characters.
        if (flatText.length() <= 30) {
            return flatText;
        }

        // Cut before the last punctuation mark within the first 30 characters, else at 30.
        String punctuation = "。！？，、；．!?,;… ";
        int cutIdx = 29;
        // Positions 29 down to 15 are checked. For a 40-char text with its last comma at index 20,
        // the result is the first 20 chars, without the comma. If none of those positions holds
        // punctuation, the text is cut hard at 30.
        while (!StringsKt.contains(punctuation, flatText.charAt(cutIdx), false)) {
            if (cutIdx == 15) {
                cutIdx = 30;
                break;
            }
            cutIdx--;
        }
        return flatText.substring(0, cutIdx);
    }

    /**
     * Returns null when the request gives no reply, when no brace-delimited object can be found,
     * or when parsing throws. mainSubjectName may be null, and then neither mode task gets a
     * subject line. context may also be null, which leaves the filter catalog empty. imageUrl goes
     * unchanged into the image_url content item.
     */
    public static LandscapeComposition analyzeComposition(String imageUrl,
                                                          CancelToken cancel,
                                                          Context context,
                                                          ComposeMode mode,
                                                          boolean skipSubjectDetect,
                                                          boolean skipReflection,
                                                          String mainSubjectName) {
        try {
            String systemPrompt;
            // skipSubjectDetect is checked first, so it wins over skipReflection: with both set,
            // the short color-only prompt is used and PROMPT_REFLECTION is ignored.
            if (skipSubjectDetect) {
                systemPrompt = StringsKt.trim("\n你是专业摄影调色师。观察这张相机取景画面的场景、光线与色彩氛围，完成下面的风格选择任务。\n**只输出严格 JSON，不要任何多余文字、解释或代码块。**\n")
                        .toString();
            } else if (skipReflection) {
                systemPrompt = PROMPT_REFLECTION;
            } else {
                systemPrompt = StringsKt.trim("\n你是专业风景/场景摄影构图师。当前是\"风景构图\"模式：画面里通常没有需要摆拍的主角，用户想拍的是场景本身（天际线、建筑、山、海、树木、街景、日落、花草等）。你的任务是判断**真正的风景主体是哪一块、它现在在画面的什么位置**，并从构图库里选出最适合这个场景的构图方式、评估当前构图的优缺点、给出说明。\n\n坐标系：归一化 0~1，原点在画面左上角；x 向右增大，y 向下增大。\n\n**只输出以下严格 JSON，不要任何多余文字、解释或代码块：**\n{\"kind\":\"person|group|scene|none\",\"box\":{\"left\":0.30,\"top\":0.25,\"right\":0.70,\"bottom\":0.60},\"parts\":[],\"zoom\":1.0,\"cropKeep\":1.0,\"reflection\":false,\"composition\":\"rule_of_thirds\",\"focus\":{\"x\":0.33,\"y\":0.40},\"faceDir\":\"none\",\"sceneDesc\":\"30字内一句场景描述\",\"critique\":\"当前构图优缺点(≤60字)\",\"adjustTip\":\"一句调整思路(≤30字)\",\"cropTip\":\"裁剪建议(≤30字)\",\"pitfall\":\"避坑提醒(≤30字)\",\"tip\":\"10字内中文引导\"}\n\n**`box` 必须是主体外接矩形的四条边，不是宽高！** 四个数都是 0~1 的归一化坐标：\n- `left`/`right` = 左右边界的 x（必须 `right > left`）；`top`/`bottom` = 上下边界的 y（必须 `bottom > top`）。\n- 举例：主体在画面正中、占一半宽高 → `{\"left\":0.25,\"top\":0.25,\"right\":0.75,\"bottom\":0.75}`。\n- **绝对不要**把 `right`/`bottom` 填成宽度/高度 —— 那会让框整体偏到右下角去。\n\n识别主体时务必区分\"主角\"和\"路人杂人\"：\n- 地面上走动的路人、人群、游客、背影、远处零散的人都是**干扰物**，不是主体。绝对不要把这些杂人当成主体，也不要让 box 只框住他们。\n- 只有当画面里有一个明显靠近镜头、正在摆拍 / 正对镜头的人时，才算 person / group 主体；否则一律按 scene 处理。\n- scene 模式下，box 要框住真正的风景主体（通常在杂人上方 / 后方的天际线、建筑、山、海、树等），把地面杂人排除在框外或压到框的下边缘。不要把一堆杂人和风景一起圈进来，更不要只圈住杂人。\n\n**从构图库里选一种（`composition` 字段），并给视觉焦点 `focus`：**\n按场景真实判断哪种构图最合适，**禁止硬套公式**——不要见任何场景都用三分法。居中、对称这类\"看起来不高级\"的构图，在对应场景下恰恰是最好的选择。\n- `rule_of_thirds` 三分/九宫格：单一明确主体、有前后景层次时。主体放三分线交叉点。\n- `center` 居中：对称建筑正面、环形/放射结构、视觉冲击力强需要正面直给的主体。\n- `leading_lines` 引导线：道路/桥梁/栏杆/长廊/河流等有明显透视线引导视线时。\n- `frame_within` 框架/框景：有天然前景框（门洞/窗框/拱门/树枝）能框住主体时才选。\n- `diagonal` 对角线：阶梯/斜坡/倾斜建筑/有动态张力、主体沿斜线分布时。\n- `symmetry` 对称：画面确实高度左右或上下对称（含水面倒影对称）时才选。\n- `s_curve` S曲线：蜿蜒的河流/小路/海岸线/曲线楼梯。\n- `negative_space` 留白：主体小而背景极简（纯天空/纯墙/大片水面），用留白衬托时。\n- `foreground` 前景：有明确前景元素（花/石头/栏杆）构成前景+主体+背景三层时。\n- `triangle` 三角形：三个物体成三角、或塔尖/山峰等天然三角稳定结构。\n- `golden_ratio` 黄金分割：同三分但主体落在更靠中的黄金分割点（约 0.382/0.618），画面更自然耐看——单一主体、想比三分更收敛、更精致时用。\n- `radial` 放射式：线条从一个中心**放射/汇聚**（俯拍旋转楼梯、花心、正对隧道尽头、穹顶、放射状建筑）。把 `focus` 给到那个汇聚中心。与 `leading_lines`（有明确方向的引导线）区分。\n- `pattern` 重复：画面被**重复的图案/纹理**填满（砖墙、窗格、梯田、人群、栏杆阵列）；若有一个**打破图案**的元素（万绿丛中一点红），把它当主体、`focus` 给到它。纯图案无打破点时按居中处理。\n- `balance` 平衡呼应：主体放一侧三分，画面**另一侧有次要元素与之呼应配重**（一棵树对一朵云、一人对一灯），达成视觉平衡。主体侧由 `faceDir`/主体位置决定。\n`focus` 给这个构图下**画面最该被强调的视觉焦点**的归一化坐标（主体中心，或引导线/曲线的落脚点）。App 会据此把焦点引导到构图位置，你**不用**自己把主体挪到三分线——只要选对构图、给准焦点即可。\n**`composition` 是必填字段，任何画面都必须给一个值、绝不能省略或留空**：即使没有明确主体、或场景很普通/杂乱，也要如实选一个最贴切的（没有焦点主体就给 `center` 居中或 `negative_space` 留白）。同理 `sceneDesc`/`critique`/`adjustTip` 也都要给。\n\n**评估当前构图**：`critique` 用一两句点出**当前取景**的优点与不足（如\"地平线居中显呆板，天空占比过大\"），`adjustTip` 给一句**怎么调**（如\"稍微下移，把地平线压到下三分线\"）。`sceneDesc` 一句话描述画面内容与氛围。`cropTip` 给裁剪建议、`pitfall` 给这个场景最容易踩的坑（如\"注意别让电线杆从头顶穿出\"）。全部用中文、简短。\n\n**人像关节安全裁切（kind=person/group 时务必遵守）：**\n- `box` 的上下左右边界**绝对不能**落在膝盖正中、手腕、脚踝、脖子这些**关节**处——在关节处截断人体会非常难看。要么把整个部位框进来，要么在关节**上方**的自然位置（大腿中段、小臂中段、胸口）收边。给框时上下留足余量让边界避开关节。\n- `faceDir`：人物面部/视线的朝向（`left`/`right`/`up`/`down`，判不了给 `none`），以**手机屏幕方向**为准。App 会据此在视线前方留出更多空间（视线朝右→左侧留白多）。无人时给 `none`。\n\n**水中倒影（这一条优先于下面\"box 要贴合主体、别放大到整幅\"的要求）：**\n若画面里有**水面倒影** —— 湖、河、海、水池、湿地、雨后水洼、打湿的地面 —— 且水里能认出实物的镜像：\n- `box` 必须把**实物与它的倒影一起框进去**：上边贴实物顶端，下边贴倒影末端。**绝对不要**只框实物、把倒影留在框外，也不要只框倒影。\n- 这样 `box` 的**垂直中心就会落在水与岸/地的交接线上**（水岸线、水平线）。这条线正是我们要的构图中心 —— App 会引导用户把它对到画面正中，所以框的上下边界给准比框得紧要重要得多。\n- 同时把 `\"reflection\":true` 放进 JSON。\n- 这种画面 `zoom` **一律给 1.0**：实物加倒影本来就占掉大半个画面，再放大必然切掉一头。\n- 倒影不明显（只有零星波光、水面被风吹碎、水太浑或太暗认不出镜像）、或者画面里根本没水 → 如实给 `\"reflection\":false` 或省略这个字段，并按正常规则框主体。**不要**为了用上这条规则去硬认倒影。\n\n**没有明确主体时必须如实说没有**：若画面确实找不出值得突出的主体（纯天空、白墙、纯地面/桌面、糊成一片、杂乱到没有焦点），请返回 `\"kind\":\"none\"` 并把 box 省略或设为 null。\n- **绝对不要为了填满字段而硬找一个主体，也不要套用固定位置**（例如习惯性地框画面上方或右上角）——那会让 App 把引导圈指到一个并不存在的\"主体\"上，用户体验是\"圈老是跑到右上角\"。\n- 此时用 `cropKeep` 给出建议**保留的画面宽度占比**：1.0 = 完全不裁（默认、最安全），0.6~0.95 = 觉得适当收紧更好看时才给。有主体时这个字段可以省略。\n\n**`kind:\"none\"` 时还要填 `parts`** —— 这一步很重要，不要跳过：\n没有单一主体**不等于**画面内容平均铺满整幅。请把画面里**所有真的有内容、值得保留的视觉元素**逐个框出来放进 `parts` 数组（2~6 个，每项都是和 `box` 完全同样的 `{\"left\":..,\"top\":..,\"right\":..,\"bottom\":..}` 四条边）。这些元素各自都不够格当主体也要给 —— 桌上摆的几件物品、远处几栋建筑、几处花草树丛、几片有质感的光影，都算。\n- App 会把 `parts` **并联**成一个外接矩形，并在**并联框的中心**放大。所以 `parts` 决定的是\"镜头该推向哪一片\"：给准了，即使没有主体也能推到内容真正所在的地方；不给，就只能死板地按画面正中放大，很可能推进一片空白。\n- **只框真有内容的地方**。绝对不要为了凑数把空白、天空、地面、桌面留白也框进来 —— 那会把并联框撑成整幅，等于什么都没说，App 只能退回按画面正中放大。\n- 确实整幅都空（纯天空、纯白墙、彻底糊掉、找不出任何一处有内容的地方）时，才把 `parts` 省略或给空数组。这种情况下如实留空比硬凑几个框好得多。\n- 有主体时（person/group/scene）`parts` 省略即可，不要填。\n\n关于落点：**不要**自己把主体挪到三分线等构图位置，也不要给屏幕上的理想落点坐标。App 会根据你选的 `composition` 和 `focus`，引导用户转动手机把焦点落到构图位置，再做居中硬件变焦放大。你只需把 `box`、`composition`、`focus`、`faceDir`、`zoom` 给准：\n- box 要贴合主体本身：别无谓地放大到整幅画面，也别只圈住主体的一个局部。\n- 必须真实依据画面内容判断，不要套用固定模板。zoom 取 0.5~2.0（主体偏小给 >1 的放大建议；主体已占满画面给 <1）。\n")
                        .toString();
            }

            // 模式差异：滤镜模式附上本地滤镜清单让模型挑 3 个滤镜；调色模式附上调色盘预设让模型挑 2 款；其余模式不追加任务。
            int i = mode.ordinal();
            String modeTask;
            // The branch depends on the ComposeMode ordinal, so reordering the enum constants
            // changes which task is appended. Ordinal 1 gets the filter catalog, ordinal 2 the
            // palette presets, and any other value gets no task.
            if (i == 1) {
                // The negation of hasActivePlan is what buildLutFilterPrompt receives, so the
                // catalog it builds depends on whether a plan is active.
                boolean noActivePlan = !ActivePlanStore.hasActivePlan();
                String catalogText;
                // The assignment inside the condition runs only for a non-null context. A null
                // context and a null catalog both leave catalogText empty, so the task text still
                // concatenates without a null.
                if (context == null || (catalogText = buildLutFilterPrompt(context, noActivePlan)) == null) {
                    catalogText = "";
                }

                String subjectLine = mainSubjectName != null
                        ? String.join("", "本次画面的主体已经判定为：", mainSubjectName, "。请围绕**主体**选滤镜。\n\n")
                        : "";
                // Asks for exactly three distinct IDs in lutFilterIDs plus a lutReasons array in
                // the same order. The parser later merges those IDs with any single lutFilterID
                // value.
                modeTask = StringsKt.trim("\n" + catalogText + "\n\n" + subjectLine + "【风格任务】根据画面场景、光线与氛围，从上面清单选出 3 个最贴合的滤镜，交给用户挑选。\n在输出 JSON 中增加字段：\"lutFilterIDs\":[\"最推荐的id\",\"次选id\",\"第三个id\"]\n要求：数组长度必须为 3；三个 id 互不相同、都要贴合当前场景，但风格上要有区分度\n（例如一款更清透、一款更胶片、一款更浓郁）；每个 id 都与清单一字不差。\n再增加字段 \"lutReasons\"：与 lutFilterIDs **一一对应**的数组（同样长度、同样顺序），每项 ≤30 字中文，\n说明**这一款滤镜为什么适合当前画面**（每条针对该滤镜自身特点、各不相同，别写空话套话）。\n")
                        .toString();
            } else if (i == 2) {
                String subjectLine = mainSubjectName != null
                        ? String.join("", "本次画面的主体已经判定为：", mainSubjectName, "。\n")
                        : "";

                // 没有有效方案时只列前 6 个预设
                Iterable pool = (Iterable) ThemePresets.presets;
                List<Preset> mvpPool = new ArrayList<>();
                int idx = 0;
                for (Object item : pool) {
                    // idx is read before it is incremented, so j runs 0, 1, 2 … over the presets
                    // in iteration order.
                    int j = idx++;
                    // A negative j can only come from int overflow past Integer.MAX_VALUE items.
                    // The throw null after throwIndexOverflow makes sure the loop never goes on
                    // past that point.
                    if (j < 0) { CollectionsKt.throwIndexOverflow(); throw null; }
                    Preset p = (Preset) item;
                    // hasActivePlan is asked on every pass. With an active plan every preset is
                    // kept; otherwise only indices 0–5 are kept, so a list of 10 presets shrinks
                    // to 6.
                    if (ActivePlanStore.hasActivePlan() || j < 6) {
                        mvpPool.add(p);
                    }
                }
                // The joined names become the list the model must copy character for character, so
                // the names here must match what parseHint and later lookups expect.
                String presetList = CollectionsKt.joinToString(mvpPool, " / ", "", "", -1, "...", new IndexedLambda(4));

                // The featured-style paragraph is added only when its preset survived the pool
                // filter above, so the model is never pushed toward a preset it was not offered.
                boolean reco = false;
                for (Object item : mvpPool) {
                    if (Intrinsics.areEqual(((Preset) item).name, "繁花如梦")) { reco = true; break; }
                }

                String recoText = "";
                if (reco) {
                    recoText = StringsKt.trimEnd("\n\n【推荐风格】「繁花如梦」是当前主打的柔粉梦幻调：高调通透、对比柔和，亮处的光会往暗处晕开成柔光，暗部浮一层粉紫的雾而亮面仍然留白，像春日繁花里粉、白、紫红交织的朦胧氛围。它适合花卉、春景、人像、浅色静物、甜点等**明亮柔光**的清新场景 —— 尤其是画面里有**逆光/透光**的花瓣、窗光、亮背景这类明暗交界，柔光效果最出彩。\n- 当它**适合当前画面**时，请优先考虑它、合适就放在 palettes 第一位；但如果别的风格更贴合这张画面，就按画面来，**不必勉强用它**。\n- 需要浓郁、厚重、有力量感的画面（例如夜景、金属工业、古建筑、浓艳美食、要强烈明暗对比的画面）本就不适合柔淡的调子，这类直接选更合适的即可。\n- 大光比硬光、逆光剪影、暗调场景也不适合 —— 这个风格靠明亮柔光吃饭，暗场景下会显得发灰无力。\n")
                            .toString();
                }

                // The order of appends keeps the JSON schema right after the preset list it refers
                // to. Then come the optional featured paragraph and the subject-first selection
                // rules.
                StringBuilder userTextBuilder = new StringBuilder();
                userTextBuilder.append("\n");
                userTextBuilder.append(subjectLine);
                userTextBuilder.append("【风格任务】从下面调色盘预设中挑出 2 款最合适的，各给微调点与力度，交给用户点选。\n");
                userTextBuilder.append("可选预设（名字必须一字不差）：");
                userTextBuilder.append(presetList);
                // The prompt asks for exactly two palettes and says the first is applied
                // automatically. The parser below still accepts more or fewer entries.
                userTextBuilder.append("\n在输出 JSON 中增加字段：\n\"palettes\":[{\"name\":\"预设名\",\"dotX\":0.5,\"dotY\":0.5,\"intensity\":0.85,\"reason\":\"≤30字，这款为何适合\"},{\"name\":\"另一个预设名\",\"dotX\":0.5,\"dotY\":0.5,\"intensity\":0.8,\"reason\":\"≤30字，这款为何适合\"}]\n要求：数组长度必须为 2；**第一个是你最推荐的**（App 会先自动套用它）；\n两款预设名必须不同，且**风格方向要有明显区分度**（例如一款偏暖胶片、一款偏冷清透），\n不要给两款同类色调（那样用户点了也看不出差别，等于没得挑）。");
                userTextBuilder.append(recoText);
                userTextBuilder.append("\n\n**选盘的首要依据是「主体」，不是画面里占面积最大的颜色。**\n满屏的绿植、大片蓝天、成片地面，多半只是**背景**；背景色不该决定整幅的调性，调色要为主体服务。\n- **古建筑 / 古典建筑**（红墙、飞檐、斗拱、木构梁柱、宫墙、庙宇、古塔、园林古建等）→ **优先选「琥珀色」**：它的暖调最能烘托红墙、木色、瓦灰的年代感与质感。这类画面**就按这条走、优先于上面「繁花如梦」的一般偏好**；也别因为画面里有绿植就选「森系绿调」。\n- 人像 + 绿植背景 → 必须优先顾及**肤色**，「森系绿调」会让肤色发青发脏。\n- 主体是人（人物/合影）时，**肤色的自然与讨喜优先于环境色**。\n\ndotX/dotY 是在预设基础上的微调点（0~1，0.5,0.5=预设本色）：\ndotX 越小画面越亮越高调，越大越深邃浓重；dotY 越大颜色越浓郁，越小越清淡。\ndotX/dotY 取 0.15~0.85 之间，该往哪边就大胆往哪边给 —— **都挤在 0.5 附近等于没调**。\n\nintensity 是这套调色的**力度** 0.7~1.0，由你按场景决定：\n- 画面平淡发灰、大光比风景、需要明确风格化 → 0.9~1.0\n- 常规场景 → 0.75~0.85\n- 人像特写、或画面本身已经很好只需润色 → 0.7~0.75\n⚠️ **低于 0.7 的值会被 App 直接抬到 0.65，给低值没有任何意义。**\n用户的明确反馈是\"调色幅度太小、看不出变化\"，所以不要保守。\n\n每款调色的 \"reason\" 要**各不相同**、分别说清这一款相对另一款的取向（如\"暖调更适合红墙木构\"vs\"清透更衬花草\"），别写通用空话。\n");
                // The trimmed builder text becomes the palette task, which is appended after the
                // base prompt further down.
                modeTask = StringsKt.trim(userTextBuilder.toString()).toString();
            } else {
                modeTask = "";
            }

            // 构图提示词（非调色、非 skipReflection）且开关打开时追加构图段落。
            boolean appendCompPrompt = !skipSubjectDetect && !skipReflection && FeatureFlags.useCompositionSuffix;
            String basePrompt = appendCompPrompt ? String.join("", systemPrompt, "\n\n", AiComposeService.PROMPT_COMPOSITION_SUFFIX) : systemPrompt;
            // An empty mode task is left out rather than joined, so the prompt never ends in a
            // bare separator.
            String prompt = modeTask.length() != 0 ? String.join("", basePrompt, "\n\n", modeTask) : basePrompt;

            // Builds a chat-completions style body: a fixed system message, then one user message
            // whose content array holds the image first and the text prompt second.
            JSONObject body = new JSONObject();
            body.put("model", "step-1o-turbo-vision");
            JSONArray messages = new JSONArray();
            messages.put(new JSONObject().put("role", "system").put("content", "你是摄影构图分析助手，只输出 JSON，不说其他话。"));
            JSONObject userMessage = new JSONObject().put("role", "user");
            JSONArray content = new JSONArray();
            content.put(new JSONObject().put("type", "image_url").put("image_url", new JSONObject().put("url", imageUrl)));
            content.put(new JSONObject().put("type", "text").put("text", prompt));
            messages.put(userMessage.put("content", content));
            body.put("messages", messages);

            // 15000 and cancel are passed to postVisionRequest. A null result ends the analysis
            // with null before any parsing.
            String response = postVisionRequest(body, 15000, cancel);
            if (response == null) return null;

            // 去掉模型可能包裹的 ``` 代码块，再截取首个 { 到最后一个 }
            String json = StringsKt.trim(response).toString();
            // For a reply like ```json, newline, {…}, newline, ```, the ```json tag is removed,
            // then any bare ```, then the closing fence, leaving just the object. Fences without a
            // json tag are handled the same way.
            if (StringsKt.startsWith(json, "```", false)) {
                json = StringsKt.trim(StringsKt.removePrefix(StringsKt.removePrefix(json, "```json"), "```")).toString();
                if (StringsKt.endsWith(json, "```", false)) {
                    json = StringsKt.trim(StringsKt.removeSuffix(json, "```")).toString();
                }
            }
            // Cutting from the first { to the last } drops any prose the model puts around the
            // object. With no braces, or a } only before the first {, the method returns null.
            int start = StringsKt.indexOf(json, '{', 0, false);
            int end = StringsKt.lastIndexOf(json, '}', StringsKt.getLastIndex(json), false);
            if (start < 0 || end <= start) return null;

            try {
                JSONObject o = new JSONObject(json.substring(start, end + 1));
                // ── box 解析链（全部归一坐标）──
                // 先读 box{left,top,right,bottom}；没得到框时再读 subjectBox 数组，
                // 数组按数值判断是角点 [l,t,r,b] 还是 [x,y,w,h]。
                Ref.ObjectRef box = new Ref.ObjectRef();
                // form starts as "none" and is read here only by the debug log. box stays null
                // until applyBox fills it, and wholeFrame feeds the noSubject decision below.
                Ref.ObjectRef form = new Ref.ObjectRef();
                form.element = "none";
                Ref.BooleanRef wholeFrame = new Ref.BooleanRef();
                JSONObject b = o.optJSONObject("box");
                // All four named edges must be present. A box missing any edge is skipped rather
                // than read with the 0.0 defaults.
                if (b != null && b.has("left") && b.has("top") && b.has("right") && b.has("bottom")) {
                    updateFocusRegion(wholeFrame, box, form,
                            millisToSeconds(b.optDouble("left", 0.0)),
                            millisToSeconds(b.optDouble("top", 0.0)),
                            millisToSeconds(b.optDouble("right", 0.0)),
                            millisToSeconds(b.optDouble("bottom", 0.0)),
                            "named");
                }
                // The subjectBox array is used only as a fallback when the named box did not
                // produce a rectangle.
                if (box.element == null) {
                    JSONArray fb = o.optJSONArray("subjectBox");
                    if (fb != null && fb.length() == 4) {
                        // Each array value is bounded to 0–1 before the shape test, so the test
                        // below only ever sees bounded numbers.
                        float l = RangesKt.coerceIn(millisToSeconds(fb.getDouble(0)), 0.0f, 1.0f);
                        float t = RangesKt.coerceIn(millisToSeconds(fb.getDouble(1)), 0.0f, 1.0f);
                        float a = RangesKt.coerceIn(millisToSeconds(fb.getDouble(2)), 0.0f, 1.0f);
                        float bb = RangesKt.coerceIn(millisToSeconds(fb.getDouble(3)), 0.0f, 1.0f);
                        // Example: [0.4,0.3,0.8,0.7] gives l+a=1.2 > 1.0001 with 0.8>0.4 and
                        // 0.7>0.3, so it is read as corners. [0.2,0.2,0.3,0.4] gives sums 0.5 and
                        // 0.6, so it is read as x, y, width, height.
                        boolean isCorners = (l + a > 1.0001f || t + bb > 1.0001f) && a > l && bb > t;
                        if (isCorners) {
                            updateFocusRegion(wholeFrame, box, form, l, t, a, bb, "array→corners");
                        } else {
                            // Here the last two values are width and height, so the edges are
                            // sums. For example, [0.6,0.5,0.3,0.3] becomes right 0.9 and bottom
                            // 0.8.
                            updateFocusRegion(wholeFrame, box, form, l, t, l + a, t + bb, "array→xywh");
                        }
                    }
                }
                // A blank kind becomes null. Kind "none" discards any parsed box even if the model
                // sent one, in line with the prompt rule that none carries no subject.
                String kind = o.optString("kind");
                String kindStr = StringsKt.isBlank(kind) ? null : kind;
                boolean isNone = Intrinsics.areEqual(kindStr, "none");
                if (isNone) box.element = null;
                // A wholeFrame result from box parsing also counts as no subject. Only in the
                // no-subject case is parts read at all.
                boolean noSubject = isNone || wholeFrame.element;
                ArrayList<RectF> parts = new ArrayList<>();
                if (noSubject) {
                    JSONArray pArr = o.optJSONArray("parts");
                    if (pArr != null) {
                        int pn = pArr.length();
                        for (int pi = 0; pi < pn; pi++) {
                            JSONObject p = pArr.optJSONObject(pi);
                            if (p != null && p.has("left") && p.has("top") && p.has("right") && p.has("bottom")) {
                                float l = RangesKt.coerceIn(millisToSeconds(p.optDouble("left", 0.0)), 0.0f, 1.0f);
                                float t = RangesKt.coerceIn(millisToSeconds(p.optDouble("top", 0.0)), 0.0f, 1.0f);
                                float a = RangesKt.coerceIn(millisToSeconds(p.optDouble("right", 0.0)), 0.0f, 1.0f);
                                float bb = RangesKt.coerceIn(millisToSeconds(p.optDouble("bottom", 0.0)), 0.0f, 1.0f);
                                // Keeps a part only if both width and height exceed 0.01. left 0.2
                                // with right 0.205 is dropped, and so is any inverted box whose
                                // difference is negative.
                                if (!(a - l <= 0.01f) && !(bb - t <= 0.01f)) {
                                    parts.add(new RectF(l, t, a, bb));
                                }
                            }
                        }
                    }
                }

                SmartCropper scIn = SmartCropper.INSTANCE;
                // salRegion is derived from the kept parts. The log below labels a null result as
                // falling back to the frame center.
                RectF salRegion = scIn.computeSalientRegion(parts);
                Double ck = null;
                // NaN as the default tells a missing cropKeep apart from a real value, so a
                // missing one stays null instead of becoming 0. A present value is bounded to
                // 0.6–1.0, so 0.3 becomes 0.6.
                double ckVal = o.optDouble("cropKeep", Double.NaN);
                if (!Double.isNaN(ckVal)) {
                    ck = Double.valueOf(ckVal);
                }
                Float cropKeep = ck != null ? RangesKt.coerceIn((float) ck.doubleValue(), 0.6f, 1.0f) : null;
                // zoom defaults to 1.0 and is held within 0.5–2.0, so a reply of 3.0 is used as
                // 2.0.
                float zoom = RangesKt.coerceIn((float) o.optDouble("zoom", 1.0), 0.5f, 2.0f);
                JSONArray rawSb = o.optJSONArray("subjectBox");
                String rawSbStr = rawSb != null ? rawSb.toString() : null;
                if (rawSbStr == null) rawSbStr = "-";
                JSONObject rawBoxObj = o.optJSONObject("box");
                String rawBoxStr = rawBoxObj != null ? rawBoxObj.toString() : null;
                if (rawBoxStr == null) rawBoxStr = "-";
                Object boxForm = form.element;
                boolean bf = wholeFrame.element;
                // The debug line puts the raw and parsed boxes side by side. Locale.US keeps a dot
                // as the decimal mark whatever the device locale.
                String rect = "null";
                RectF rb = (RectF) box.element;
                if (rb != null) {
                    Locale locale = Locale.US;
                    Float cx = (rb).centerX();
                    Float cy = (rb).centerY();
                    Float l2 = (rb).left;
                    Float t2 = (rb).top;
                    Float r2 = (rb).right;
                    Float b2 = (rb).bottom;
                    rect = String.format(locale, "c=(%.3f,%.3f) LTRB=(%.3f,%.3f,%.3f,%.3f)", cx, cy, l2, t2, r2, b2);
                }
                int parCount = parts.size();
                String union = "null(→回落居中)";
                if (salRegion != null) {
                    Locale locale2 = Locale.US;
                    Float cx2 = (salRegion).centerX();
                    Float cy2 = (salRegion).centerY();
                    Float l3 = (salRegion).left;
                    Float t3 = (salRegion).top;
                    Float r3 = (salRegion).right;
                    Float b3 = (salRegion).bottom;
                    Float ar = (salRegion).width() * (salRegion).height();
                    union = String.format(locale2, "c=(%.3f,%.3f) LTRB=(%.3f,%.3f,%.3f,%.3f) area=%.3f", cx2, cy2, l3, t3, r3, b3, ar);
                }
                Log.d("AiCompose", "cloud    kind=" + kindStr + " form=" + boxForm + " noSubject=" + noSubject + " wholeFrame=" + bf + " rawBox=" + rawSbStr + " rawNamed=" + rawBoxStr + " \u2192 " + rect + " zoom=" + zoom + " cropKeep=" + cropKeep + " parts=" + parCount + " union=" + union);
                // 推荐滤镜：合并 lutFilterIDs 数组与 lutFilterID 单值并去重，首个为主推
                List lutIDs = CollectionsKt.distinct(CollectionsKt.plus((Collection) optStringList(o, "lutFilterIDs"), (Iterable) optStringList(o, "lutFilterID")));

                // 推荐调色 hint：约 2 款"名字 + 微调点(dotX,dotY) + 力度"；兼容单个 "palette" 对象。
                List<PaletteChoice> hints = new ArrayList<>();
                // Each array entry goes through parseHint, which can reject it by returning null.
                // Entries that are not objects are skipped.
                JSONArray palArr = o.optJSONArray("palettes");
                if (palArr != null) {
                    int pn = palArr.length();
                    for (int pi = 0; pi < pn; pi++) {
                        JSONObject ph = palArr.optJSONObject(pi);
                        if (ph != null) {
                            PaletteChoice ph2 = parseHint(ph);
                            if (ph2 != null) hints.add(ph2);
                        }
                    }
                }
                // 兼容返回单个 palette 对象的情况
                if (hints.isEmpty()) {
                    // The single palette object is read only when the array gave nothing usable,
                    // so an object sent next to a valid array is ignored.
                    JSONObject ph = o.optJSONObject("palette");
                    if (ph != null) {
                        PaletteChoice ph2 = parseHint(ph);
                        if (ph2 != null) hints.add(ph2);
                    }
                }
                // 同名去重（防 AI 给两套同款）、最多留 2 款
                HashSet<String> seen1 = new HashSet<>();
                // seen1.add returns false for a repeated name, so the first occurrence wins. Names
                // A, A, B leave A, B, and take(2) then caps the list at two.
                List<PaletteChoice> uniq = new ArrayList<>();
                java.util.Iterator<PaletteChoice> it = hints.iterator();
                while (it.hasNext()) {
                    PaletteChoice ph = it.next();
                    if (seen1.add(ph.name)) uniq.add(ph);
                }
                List<PaletteChoice> hints2 = CollectionsKt.take(uniq, 2);
                // hint is the first kept palette. Its name, dot position and intensity fill the
                // single-palette fields of the result.
                PaletteChoice hint = (PaletteChoice) CollectionsKt.firstOrNull(hints2);

                // 水中倒影：模型标了倒影，但 box 缺失或高度不足 0.35 时不采纳。
                boolean reflection = box.element != null && o.optBoolean("reflection", false) && ((RectF) box.element).height() >= 0.35f;
                if (o.optBoolean("reflection", false) && !reflection) {
                    RectF bx = (RectF) box.element;
                    Log.d("MolaAI", "倒影标志被守卫拒绝: box=" + (bx != null ? String.format("h=%.3f", bx.height()) : "null") + "（需 h≥0.35）");
                }

                String compositionRaw = StringsKt.trim(o.optString("composition")).toString();
                // The composition value is trimmed, and a blank one becomes null even though the
                // prompt marks it as required.
                String composition = !StringsKt.isBlank(compositionRaw) ? compositionRaw : null;
                Float focusX = null;
                JSONObject fo = o.optJSONObject("focus");
                if (fo != null) {
                    // Each focus axis is parsed on its own, so a reply with only x sets focusX and
                    // leaves focusY null. NaN again marks a missing value.
                    double fx = fo.optDouble("x", Double.NaN);
                    if (!Double.isNaN(fx)) {
                        focusX = RangesKt.coerceIn(millisToSeconds(fx), 0.0f, 1.0f);
                    }
                }
                Float focusY = null;
                if (fo != null) {
                    double fy = fo.optDouble("y", Double.NaN);
                    if (!Double.isNaN(fy)) {
                        focusY = RangesKt.coerceIn(millisToSeconds(fy), 0.0f, 1.0f);
                    }
                }
                // faceDir is trimmed, and a blank value becomes null, so consumers see either a
                // real direction word or null.
                String faceDir = StringsKt.trim(o.optString("faceDir")).toString();
                if (StringsKt.isBlank(faceDir)) faceDir = null;
                RectF region = (RectF) box.element;
                // tip is not trimmed, unlike composition and faceDir; only a blank tip becomes
                // null.
                String oneLiner = o.optString("tip");
                if (StringsKt.isBlank(oneLiner)) oneLiner = null;
                // recommendLut is the first of the merged, distinct IDs. An entry from
                // lutFilterIDs therefore comes before a lone lutFilterID, and a repeated ID counts
                // once.
                String recommendLut = (String) CollectionsKt.firstOrNull(lutIDs);
                String recommendPal = hint != null ? hint.name : null;
                Float palDotX = hint != null ? Float.valueOf(hint.dotX) : null;
                Float palDotY = hint != null ? Float.valueOf(hint.dotY) : null;
                Float palIntensity = hint != null ? hint.intensity : null;
                // 分析点评 / 描述：按字数上限截取，缺字段则为 null
                String sceneDesc = optTrimmedString(o, "sceneDesc", 30);
                String critique = optTrimmedString(o, "critique", 60);
                String adjustTip = optTrimmedString(o, "adjustTip", 30);
                String cropTip = optTrimmedString(o, "cropTip", 30);
                String pitfall = optTrimmedString(o, "pitfall", 30);
                String styleReason = optTrimmedString(o, "styleReason", 40);
                List lutReasons = optStringList(o, "lutReasons");
                // Arguments are positional, and several neighbours share a type (Float, String).
                // The order must match LandscapeComposition's constructor exactly, or values land
                // in the wrong fields without any type error.
                return new LandscapeComposition(region, kindStr, zoom, oneLiner, reflection, recommendLut, lutIDs, recommendPal, palDotX, palDotY, palIntensity, cropKeep, noSubject, parts, salRegion, hints2, composition, focusX, focusY, faceDir, sceneDesc, critique, adjustTip, cropTip, pitfall, lutReasons, styleReason);
            } catch (Exception e) {
                // Only the first 200 characters of the cleaned text are logged, which keeps the
                // warning line bounded however long the reply is.
                Log.w("MolaAI", "构图JSON解析异常: " + e.getMessage() + " raw=" + StringsKt.take(json, 200));
                return null;
            }
        } catch (Throwable thrown) {
            // Anything thrown outside the parsing block, such as while building the request or
            // inside postVisionRequest, goes to sneakyThrow and is rethrown instead of being
            // turned into null.
            throw sneakyThrow(thrown);
        }
    }

    // Regions that are too thin are ignored; a region covering nearly the whole frame only sets the flag.
    public static final void updateFocusRegion(Ref.BooleanRef flag, Ref.ObjectRef rect, Ref.ObjectRef label, float left, float top, float right, float bottom, String hint) {
        float l = RangesKt.coerceIn(left, 0f, 1f);
        float t = RangesKt.coerceIn(top, 0f, 1f);
        float r = RangesKt.coerceIn(right, 0f, 1f);
        float b = RangesKt.coerceIn(bottom, 0f, 1f);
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
        if (StringsKt.isBlank(name)) name = null;
        if (name == null) return null;
        float dotX = RangesKt.coerceIn((float) h.optDouble("dotX", 0.5), 0.15f, 0.85f);
        float dotY = RangesKt.coerceIn((float) h.optDouble("dotY", 0.5), 0.15f, 0.85f);
        Double opt = h.optDouble("intensity", Double.NaN);
        Float intensity = null;
        if (!Double.isNaN(opt)) {
            intensity = (float) (double) opt;
        }
        if (intensity != null) {
            intensity = RangesKt.coerceIn((float) intensity, 0.65f, 1f);
        }
        String reason = h.optString("reason");
        String trimmed = StringsKt.trim(reason).toString();
        if (StringsKt.isBlank(trimmed)) trimmed = null;
        String packed = trimmed != null
                ? (trimmed.length() > 30 ? trimmed.substring(0, 30) : trimmed)
                : null;
        return new PaletteChoice(name, dotX, dotY, intensity, packed);
    }

    public static final String optTrimmedString(JSONObject o, String key, int maxLen) {
        String s = o.optString(key);
        s = StringsKt.trim(s).toString();
        if (StringsKt.isBlank(s)) s = null;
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
            String action = FeatureFlags.currentAction;
            if (action != null && StringsKt.isBlank(action)) action = null;
            if (action != null) httpCon.setRequestProperty("X-Mola-Action", action);
            if (FeatureFlags.isCollageMode()) {
                httpCon.setRequestProperty("X-Mola-Collage", "1");
            }
            // Once the request has started, the connection is released on every path.
            try {
                OutputStream outputStream = httpCon.getOutputStream();
                try {
                    String body_json = body.toString();
                    byte[] bytes = body_json.getBytes(Charsets.UTF_8);
                    outputStream.write(bytes);
                } catch (Throwable th) {
                    CloseableKt.closeFinally(outputStream, th);
                    throw th;
                }
                outputStream.close();
                int code = httpCon.getResponseCode();
                if (code != 200) {
                    InputStream errorStream = httpCon.getErrorStream();
                    String err = null;
                    if (errorStream != null) {
                        BufferedReader errorReader = new BufferedReader(new InputStreamReader(errorStream, Charsets.UTF_8), 8192);
                        String errorBody;
                        try {
                            errorBody = TextStreamsKt.readText(errorReader);
                        } catch (Throwable th) {
                            CloseableKt.closeFinally(errorReader, th);
                            throw th;
                        }
                        errorReader.close();
                        err = StringsKt.take(errorBody, 400);
                    }
                    Log.w("MolaAI", "HTTP " + code + " model=step-1o-turbo-vision " + err);
                    return null;
                }
                if (cancelToken.cancelled.get()) return null;
                InputStream inputStream = httpCon.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, Charsets.UTF_8), 8192);
                String responseBody;
                try {
                    responseBody = TextStreamsKt.readText(reader);
                } catch (Throwable th) {
                    CloseableKt.closeFinally(reader, th);
                    throw th;
                }
                reader.close();
                JSONObject root = new JSONObject(responseBody);
                JSONArray choices = root.optJSONArray("choices");
                if (choices == null || choices.length() == 0) return null;
                JSONObject msg = choices.getJSONObject(0).optJSONObject("message");
                String content = msg != null ? msg.optString("content") : null;
                String trimmed = content != null ? StringsKt.trim(content).toString() : null;
                return (trimmed == null || trimmed.length() <= 0) ? null : trimmed;
            } finally {
                httpCon.disconnect();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static PoseResult2 evaluatePose(String base64Jpeg, String actionPrompt, String tone, CancelToken token) {
        try {
            String styleHint = tone.equals("professional") ? "专业简洁，如摄影师口吻" : tone.equals("humorous") ? "幽默轻松，可带一点俏皮" : "温柔鼓励，语气亲切";
            String prompt = StringsKt.trim(new StringBuilder(String.join("", "\n你是严格但友好的摄影姿态评估助手，判断照片中的人是否完成了动作指令：「", actionPrompt, "」\n\n第一步先看画面里有没有清晰可见的人物：\n- 若画面中没有人，或人物过小、过暗、模糊到看不清动作 → score 必须为 1，feedback 提示\"没看到你，请站进取景框里\"。\n- 只有确实看到人物，才按下面标准评完成度。\n\n评分标准（有清晰人物时）：\n5 = 完全达到指令要求\n4 = 明显完成了主要动作，只有轻微偏差\n3 = 基本完成主要意图，细节还有偏差\n2 = 动作方向不对，或几乎没按提示改变\n1 = 完全没做到 / 画面里没有人\n\n", "宽松标准：画面中有清晰人物且基本做出了主要动作即给 3 分通过，不必苛求手/脸/肩完全精确。", "\n\nfeedback 语气要求：")).append(styleHint).append("，**22～36 个汉字**，指出具体偏差或肯定点（光线/角度/肩颈/眼神其一），不要空泛。\n\n**只输出以下 JSON，不要任何其他内容：**\n{\"score\":数字,\"feedback\":\"一句话中文反馈\"}\n").toString()).toString();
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
            String clean = StringsKt.trim(responseContent).toString();
            // Strip a Markdown code fence around the JSON reply
            if (StringsKt.startsWith(clean, "```", false)) {
                clean = StringsKt.trim(StringsKt.removePrefix(StringsKt.removePrefix(clean, "```json"), "```")).toString();
                if (StringsKt.endsWith(clean, "```", false)) {
                    clean = StringsKt.trim(StringsKt.removeSuffix(clean, "```")).toString();
                }
            }
            int start = StringsKt.indexOf(clean, '{', 0, false);
            int end = StringsKt.lastIndexOf(clean, '}', StringsKt.getLastIndex(clean), false);
            if (start < 0 || end <= start) return null;
            try {
                JSONObject o = new JSONObject(clean.substring(start, end + 1));
                String feedbackText = o.optString("feedback");
                String normalizedFeedback = StringsKt.isBlank(feedbackText) ? null : feedbackText;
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
                    if (StringsKt.toDoubleOrNull(scoreText) != null) {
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
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Ask the vision gateway for one plan tailored to the user's stated photo shoot style/intent,
     * reading the reply as a stream. Returns null on an HTTP error, on cancellation or when the
     * reply can't be parsed.
     * @param styleHint user's described preference text.
     */
    public static ShotPlan requestShotPlan(Context context, Bitmap previewFrame,
                                               String styleHint,
                                               CancelToken cancelToken,
                                               String parentVoiceStyle) throws IOException, JSONException {
        String dataUri = toJpegDataUri(previewFrame, 384f, 70);
        if (dataUri == null) return null;
        String style = StringsKt.trim(styleHint).toString();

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
        String system = compact.append(voiceStyleBlock).toString();
        String user = StringsKt.trim(String.format("""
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
        String dev = DeviceIdProvider.cachedDeviceId;
        if (dev != null) conn.setRequestProperty("X-Mola-Device", dev);
        String act = FeatureFlags.currentAction; if (act != null && StringsKt.isBlank(act)) act = null; if (act != null) conn.setRequestProperty("X-Mola-Action", act);
        if (FeatureFlags.isCollageMode()) conn.setRequestProperty("X-Mola-Collage", "1");
        try {
            try (OutputStream out = conn.getOutputStream()) {
                byte[] payload = req.toString().getBytes(Charsets.UTF_8);
                out.write(payload);
            }
            Telemetry.setStep(3);
            int code = conn.getResponseCode();
            if (code != 200) {
                InputStream errStream = conn.getErrorStream();
                String err; try (BufferedReader r = errStream != null ? new BufferedReader(new InputStreamReader(errStream, Charsets.UTF_8), 8192) : null) { err = r != null ? TextStreamsKt.readText(r) : null; }
                String em = err != null ? StringsKt.take(err, 400) : null;
                Log.w("MolaAI", "HTTP " + code + " model=step-1o-turbo-vision " + em);
                conn.disconnect();
                return null;
            }
            StringBuilder accum = new StringBuilder();
            // 读流途中被取消时不再解析
            boolean stopped = false;
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(conn.getInputStream(), Charsets.UTF_8))) {
                String line;
                while (!(stopped = cancelToken.cancelled.get()) && (line = reader.readLine()) != null) {
                    if (!StringsKt.startsWith(line, "data: ", false)) continue;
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
            ShotPlan plan = null;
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
            system = GENERIC_SCAN_PROMPT;
        } else {
            String base = "" +
                    POSE_SCAN_PROMPT + "\n\n" +
                    (candidates.isEmpty() ? "" : StringsKt.trim("""
                    【本地姿势库 —— 只能从这个清单里挑】
                    请选出恰好 5 个最贴合当前场景与这位人物的姿势。id 必须与清单一字不差
                    （它是程序用的主键：不要翻译、不要编造、不要改大小写）。
                    """ + CollectionsKt.joinToString(candidates, "\n", "", "", -1, "...", new ListFormatter(5)) + "\n").toString());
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
            String dev = DeviceIdProvider.cachedDeviceId;
            if (dev != null) conn.setRequestProperty("X-Mola-Device", dev);
            String act = FeatureFlags.currentAction; if (act != null && StringsKt.isBlank(act)) act = null; if (act != null) conn.setRequestProperty("X-Mola-Action", act);
            if (FeatureFlags.isCollageMode()) conn.setRequestProperty("X-Mola-Collage", "1");
            try {
                try (OutputStream out = conn.getOutputStream()) {
                    byte[] payload = req.toString().getBytes(Charsets.UTF_8);
                    out.write(payload);
                }
                int code = conn.getResponseCode();
                if (code != 200) {
                    InputStream errStream = conn.getErrorStream();
                    String err; try (BufferedReader r = errStream != null ? new BufferedReader(new InputStreamReader(errStream, Charsets.UTF_8), 8192) : null) { err = r != null ? TextStreamsKt.readText(r) : null; }
                    String em = err != null ? StringsKt.take(err, 400) : null;
                    Log.w("MolaAI", "扫描 HTTP " + code + " " + em);
                    conn.disconnect();
                    return null;
                }
                if (cancelToken.cancelled.get()) { conn.disconnect(); return null; }
                String body; try (BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), Charsets.UTF_8), 8192)) { body = TextStreamsKt.readText(reader); }
                String content = extractContent(body);
                Log.d("MolaAI", "人像扫描返回 " + body.length() + " 字节，正文：" + StringsKt.take(content, 200));
                ScanResult result = CompatUtils.parseAnalysisResult(content);
                if (result == null) Log.w("MolaAI", "扫描结果解析失败: " + StringsKt.take(content, 300));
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
