/*
 * Prepares a photo for a vision-chat service, sends analysis work to a background thread, and
 * turns the service's replies into usable text. Images are downscaled and JPEG-encoded into a
 * base64 data URI. Replies may come as one JSON body or as a stream of "data:" chunks, and
 * extractContent handles both. The prompt builders either list the locally available LUT filters
 * as "category: id / id" lines or ask for a short caption, which is then stripped of quotes and
 * cut to at most 30 characters.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;
import android.util.Log;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Builds requests to a vision-chat service, reads its replies, and composes prompts for
// captions and LUT filter choices.
public final class AiComposeService {
    public static final String CHAT_ENDPOINT;
    public static final String API_KEY_HEADER;
    public static final String MODEL_NAME;
    public static final String ANALYSIS_PROMPT;
    public static final String STYLE_PROMPT;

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
        boolean isSseResponse = StringReplacer.startsWith(StringChecks.trimStart(responseBody).toString(), "data:", false) || StringChecks.contains(responseBody, "\ndata:", false);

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
            LineIterator lines = new LineIterator(responseBody);
            while (lines.hasNext()) {
                String line = (String) lines.next();
                String trimmedLine = StringChecks.trim(line).toString();
                // Lines that do not start with "data:" are skipped, such as "event:" lines and
                // blank lines.
                if (StringReplacer.startsWith(trimmedLine, "data:", false)) {
                    String payload = StringChecks.trim(StringChecks.removePrefix(trimmedLine, "data:")).toString();
                    // "[DONE]" ends the stream, and any lines after it are ignored.
                    if (ObjectsUtil.equals(payload, "[DONE]")) {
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
            IndexRange r = CodecUtils.intRangeUntil(0, arr.length());
            ArrayList result = new ArrayList();
            IndexIterator it = (IndexIterator) r.iterator();
            while (it.hasNext) {
                int i = it.nextInt();
                String s = arr.optString(i);
                String nextOrNull = StringChecks.trim(s).toString();
                if (StringChecks.isBlank(nextOrNull)) {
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
            String nextOrNull2 = StringChecks.trim(charSequence).toString();
            if (StringChecks.isBlank(nextOrNull2)) {
                nextOrNull2 = null;
            }
            if (nextOrNull2 != null) {
                return ListFactory.singletonList(nextOrNull2);
            }
        }
        return EmptyItemList.INSTANCE;
    }

    public static String buildLutFilterPrompt(Context appContext, boolean hasPremiumAccess) {
        // The config must be loaded before categories and items are read, because this method
        // reads those static fields directly.
        ConfigHelper.INSTANCE.ensureLoaded(appContext);

        Iterable<?> categories = ConfigHelper.categories;

        List<String> splitResults = new ArrayList<>();
        for (Object catObj : categories) {
            String category = (String)catObj;
            Iterable<?> allItems = ConfigHelper.items;
            Collection filteredCollection = new ArrayList();
            for (Object itemObj : allItems) {
                ListItem listItem = (ListItem)itemObj;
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
            Collection idList = new ArrayList(CollectionSizes.sizeOrDefault(filteredCollection));
            Iterator<?> idIter = filteredIterable.iterator();
            while (idIter.hasNext()) {
                idList.add(((ListItem)idIter.next()).id);
            }

            String aggregated;
            // A category that has no matching filters produces no line at all, so the listing
            // never shows an empty heading.
            if (((List<?>)idList).isEmpty()) {
                aggregated = null;
            } else {
                String joined = CollectionUtils.joinToString(idList, " / ", null, null, null, 62);
                // Each line looks like "category: id1 / id2 / id3".
                aggregated = CompositionStrings.join3(category, ": ", joined);
            }
            if (aggregated != null) {
                splitResults.add(aggregated);
            }
        }

        String listing = CollectionUtils.joinToString(splitResults, "\n", null, null, null, 62);
        // The result is a header, then the instruction to pick three distinct ids in order of
        // preference, then one line per category; outer whitespace is trimmed.
        return StringChecks.trim(
                "\n【本地可用 LUT 滤镜清单】\n" + StringChecks.trim(
                        "\n你必须从下面清单中选出 3 个互不相同的真实滤镜，按推荐度从高到低填入 JSON 的 lutFilterIDs 数组\n（第一个 = 最推荐）。3 个都要贴合当前场景，但风格上要有区分度。\n每个 id 必须与清单里的 id 一字不差；不要写分类名，不要编造，不要重复。\n"
                ).toString() + "\n" + listing + "\n"
        ).toString();
    }

    public static String generateCaption(String imageDataUri, String userPrompt, CancelToken cancelToken) throws IOException, JSONException {
        String trimmedPrompt = null;
        if (userPrompt != null) {
            CharSequence rawPrompt = userPrompt;
            trimmedPrompt = StringChecks.trim(rawPrompt).toString();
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
                ? CompositionStrings.join3("", "\n",
                CompositionStrings.wrap3("用户想表达的拍摄想法是：「", trimmedPrompt, "」，文案请尽量贴合这个意图与心境。"))
                : "";
        promptBuilder.append(intentSection);
        promptBuilder.append("\n");
        String systemPrompt = StringChecks.trim(promptBuilder.toString()).toString();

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
        String cleanedText = StringChecks.trim(responseBuilder.toString()).toString();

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
        String flattened = StringChecks.trim(
                StringReplacer.replace(resultText, "\n", " ")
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
        while (!StringChecks.contains(punctuation, flatText.charAt(cutIdx))) {
            if (cutIdx == 15) {
                cutIdx = 30;
                break;
            }
            cutIdx--;
        }
        return flatText.substring(0, cutIdx);
    }
}
