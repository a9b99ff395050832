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
import android.graphics.RectF;
import android.util.Log;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 构图分析：把取景画面交给视觉模型，解析出主体框、构图类型、焦点，以及滤镜 / 调色推荐。
 */
public final class AiComposeService {
    public static final String EXTRA_PROMPT;
    public static final String DETAIL_PROMPT;
    public static final String RULES_PROMPT;
    public static final String HINT_PROMPT;
    /**
     * Appended after the full composition prompt only when ColorValues.useCompositionSuffix is on
     * and neither skip flag is set.
     */
    public static final String PROMPT_COMPOSITION_SUFFIX;
    /**
     * Used as the whole base prompt when skipReflection is set and skipSubjectDetect is not.
     */
    public static final String PROMPT_REFLECTION;
    public static final String FOOTER_PROMPT;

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
                systemPrompt = StringChecks.trim("\n你是专业摄影调色师。观察这张相机取景画面的场景、光线与色彩氛围，完成下面的风格选择任务。\n**只输出严格 JSON，不要任何多余文字、解释或代码块。**\n")
                        .toString();
            } else if (skipReflection) {
                systemPrompt = PROMPT_REFLECTION;
            } else {
                systemPrompt = StringChecks.trim("\n你是专业风景/场景摄影构图师。当前是\"风景构图\"模式：画面里通常没有需要摆拍的主角，用户想拍的是场景本身（天际线、建筑、山、海、树木、街景、日落、花草等）。你的任务是判断**真正的风景主体是哪一块、它现在在画面的什么位置**，并从构图库里选出最适合这个场景的构图方式、评估当前构图的优缺点、给出说明。\n\n坐标系：归一化 0~1，原点在画面左上角；x 向右增大，y 向下增大。\n\n**只输出以下严格 JSON，不要任何多余文字、解释或代码块：**\n{\"kind\":\"person|group|scene|none\",\"box\":{\"left\":0.30,\"top\":0.25,\"right\":0.70,\"bottom\":0.60},\"parts\":[],\"zoom\":1.0,\"cropKeep\":1.0,\"reflection\":false,\"composition\":\"rule_of_thirds\",\"focus\":{\"x\":0.33,\"y\":0.40},\"faceDir\":\"none\",\"sceneDesc\":\"30字内一句场景描述\",\"critique\":\"当前构图优缺点(≤60字)\",\"adjustTip\":\"一句调整思路(≤30字)\",\"cropTip\":\"裁剪建议(≤30字)\",\"pitfall\":\"避坑提醒(≤30字)\",\"tip\":\"10字内中文引导\"}\n\n**`box` 必须是主体外接矩形的四条边，不是宽高！** 四个数都是 0~1 的归一化坐标：\n- `left`/`right` = 左右边界的 x（必须 `right > left`）；`top`/`bottom` = 上下边界的 y（必须 `bottom > top`）。\n- 举例：主体在画面正中、占一半宽高 → `{\"left\":0.25,\"top\":0.25,\"right\":0.75,\"bottom\":0.75}`。\n- **绝对不要**把 `right`/`bottom` 填成宽度/高度 —— 那会让框整体偏到右下角去。\n\n识别主体时务必区分\"主角\"和\"路人杂人\"：\n- 地面上走动的路人、人群、游客、背影、远处零散的人都是**干扰物**，不是主体。绝对不要把这些杂人当成主体，也不要让 box 只框住他们。\n- 只有当画面里有一个明显靠近镜头、正在摆拍 / 正对镜头的人时，才算 person / group 主体；否则一律按 scene 处理。\n- scene 模式下，box 要框住真正的风景主体（通常在杂人上方 / 后方的天际线、建筑、山、海、树等），把地面杂人排除在框外或压到框的下边缘。不要把一堆杂人和风景一起圈进来，更不要只圈住杂人。\n\n**从构图库里选一种（`composition` 字段），并给视觉焦点 `focus`：**\n按场景真实判断哪种构图最合适，**禁止硬套公式**——不要见任何场景都用三分法。居中、对称这类\"看起来不高级\"的构图，在对应场景下恰恰是最好的选择。\n- `rule_of_thirds` 三分/九宫格：单一明确主体、有前后景层次时。主体放三分线交叉点。\n- `center` 居中：对称建筑正面、环形/放射结构、视觉冲击力强需要正面直给的主体。\n- `leading_lines` 引导线：道路/桥梁/栏杆/长廊/河流等有明显透视线引导视线时。\n- `frame_within` 框架/框景：有天然前景框（门洞/窗框/拱门/树枝）能框住主体时才选。\n- `diagonal` 对角线：阶梯/斜坡/倾斜建筑/有动态张力、主体沿斜线分布时。\n- `symmetry` 对称：画面确实高度左右或上下对称（含水面倒影对称）时才选。\n- `s_curve` S曲线：蜿蜒的河流/小路/海岸线/曲线楼梯。\n- `negative_space` 留白：主体小而背景极简（纯天空/纯墙/大片水面），用留白衬托时。\n- `foreground` 前景：有明确前景元素（花/石头/栏杆）构成前景+主体+背景三层时。\n- `triangle` 三角形：三个物体成三角、或塔尖/山峰等天然三角稳定结构。\n- `golden_ratio` 黄金分割：同三分但主体落在更靠中的黄金分割点（约 0.382/0.618），画面更自然耐看——单一主体、想比三分更收敛、更精致时用。\n- `radial` 放射式：线条从一个中心**放射/汇聚**（俯拍旋转楼梯、花心、正对隧道尽头、穹顶、放射状建筑）。把 `focus` 给到那个汇聚中心。与 `leading_lines`（有明确方向的引导线）区分。\n- `pattern` 重复：画面被**重复的图案/纹理**填满（砖墙、窗格、梯田、人群、栏杆阵列）；若有一个**打破图案**的元素（万绿丛中一点红），把它当主体、`focus` 给到它。纯图案无打破点时按居中处理。\n- `balance` 平衡呼应：主体放一侧三分，画面**另一侧有次要元素与之呼应配重**（一棵树对一朵云、一人对一灯），达成视觉平衡。主体侧由 `faceDir`/主体位置决定。\n`focus` 给这个构图下**画面最该被强调的视觉焦点**的归一化坐标（主体中心，或引导线/曲线的落脚点）。App 会据此把焦点引导到构图位置，你**不用**自己把主体挪到三分线——只要选对构图、给准焦点即可。\n**`composition` 是必填字段，任何画面都必须给一个值、绝不能省略或留空**：即使没有明确主体、或场景很普通/杂乱，也要如实选一个最贴切的（没有焦点主体就给 `center` 居中或 `negative_space` 留白）。同理 `sceneDesc`/`critique`/`adjustTip` 也都要给。\n\n**评估当前构图**：`critique` 用一两句点出**当前取景**的优点与不足（如\"地平线居中显呆板，天空占比过大\"），`adjustTip` 给一句**怎么调**（如\"稍微下移，把地平线压到下三分线\"）。`sceneDesc` 一句话描述画面内容与氛围。`cropTip` 给裁剪建议、`pitfall` 给这个场景最容易踩的坑（如\"注意别让电线杆从头顶穿出\"）。全部用中文、简短。\n\n**人像关节安全裁切（kind=person/group 时务必遵守）：**\n- `box` 的上下左右边界**绝对不能**落在膝盖正中、手腕、脚踝、脖子这些**关节**处——在关节处截断人体会非常难看。要么把整个部位框进来，要么在关节**上方**的自然位置（大腿中段、小臂中段、胸口）收边。给框时上下留足余量让边界避开关节。\n- `faceDir`：人物面部/视线的朝向（`left`/`right`/`up`/`down`，判不了给 `none`），以**手机屏幕方向**为准。App 会据此在视线前方留出更多空间（视线朝右→左侧留白多）。无人时给 `none`。\n\n**水中倒影（这一条优先于下面\"box 要贴合主体、别放大到整幅\"的要求）：**\n若画面里有**水面倒影** —— 湖、河、海、水池、湿地、雨后水洼、打湿的地面 —— 且水里能认出实物的镜像：\n- `box` 必须把**实物与它的倒影一起框进去**：上边贴实物顶端，下边贴倒影末端。**绝对不要**只框实物、把倒影留在框外，也不要只框倒影。\n- 这样 `box` 的**垂直中心就会落在水与岸/地的交接线上**（水岸线、水平线）。这条线正是我们要的构图中心 —— App 会引导用户把它对到画面正中，所以框的上下边界给准比框得紧要重要得多。\n- 同时把 `\"reflection\":true` 放进 JSON。\n- 这种画面 `zoom` **一律给 1.0**：实物加倒影本来就占掉大半个画面，再放大必然切掉一头。\n- 倒影不明显（只有零星波光、水面被风吹碎、水太浑或太暗认不出镜像）、或者画面里根本没水 → 如实给 `\"reflection\":false` 或省略这个字段，并按正常规则框主体。**不要**为了用上这条规则去硬认倒影。\n\n**没有明确主体时必须如实说没有**：若画面确实找不出值得突出的主体（纯天空、白墙、纯地面/桌面、糊成一片、杂乱到没有焦点），请返回 `\"kind\":\"none\"` 并把 box 省略或设为 null。\n- **绝对不要为了填满字段而硬找一个主体，也不要套用固定位置**（例如习惯性地框画面上方或右上角）——那会让 App 把引导圈指到一个并不存在的\"主体\"上，用户体验是\"圈老是跑到右上角\"。\n- 此时用 `cropKeep` 给出建议**保留的画面宽度占比**：1.0 = 完全不裁（默认、最安全），0.6~0.95 = 觉得适当收紧更好看时才给。有主体时这个字段可以省略。\n\n**`kind:\"none\"` 时还要填 `parts`** —— 这一步很重要，不要跳过：\n没有单一主体**不等于**画面内容平均铺满整幅。请把画面里**所有真的有内容、值得保留的视觉元素**逐个框出来放进 `parts` 数组（2~6 个，每项都是和 `box` 完全同样的 `{\"left\":..,\"top\":..,\"right\":..,\"bottom\":..}` 四条边）。这些元素各自都不够格当主体也要给 —— 桌上摆的几件物品、远处几栋建筑、几处花草树丛、几片有质感的光影，都算。\n- App 会把 `parts` **并联**成一个外接矩形，并在**并联框的中心**放大。所以 `parts` 决定的是\"镜头该推向哪一片\"：给准了，即使没有主体也能推到内容真正所在的地方；不给，就只能死板地按画面正中放大，很可能推进一片空白。\n- **只框真有内容的地方**。绝对不要为了凑数把空白、天空、地面、桌面留白也框进来 —— 那会把并联框撑成整幅，等于什么都没说，App 只能退回按画面正中放大。\n- 确实整幅都空（纯天空、纯白墙、彻底糊掉、找不出任何一处有内容的地方）时，才把 `parts` 省略或给空数组。这种情况下如实留空比硬凑几个框好得多。\n- 有主体时（person/group/scene）`parts` 省略即可，不要填。\n\n关于落点：**不要**自己把主体挪到三分线等构图位置，也不要给屏幕上的理想落点坐标。App 会根据你选的 `composition` 和 `focus`，引导用户转动手机把焦点落到构图位置，再做居中硬件变焦放大。你只需把 `box`、`composition`、`focus`、`faceDir`、`zoom` 给准：\n- box 要贴合主体本身：别无谓地放大到整幅画面，也别只圈住主体的一个局部。\n- 必须真实依据画面内容判断，不要套用固定模板。zoom 取 0.5~2.0（主体偏小给 >1 的放大建议；主体已占满画面给 <1）。\n")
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
                        ? CompositionStrings.wrap("本次画面的主体已经判定为：", mainSubjectName, "。请围绕**主体**选滤镜。\n\n")
                        : "";
                // Asks for exactly three distinct IDs in lutFilterIDs plus a lutReasons array in
                // the same order. The parser later merges those IDs with any single lutFilterID
                // value.
                modeTask = StringChecks.trim("\n" + catalogText + "\n\n" + subjectLine + "【风格任务】根据画面场景、光线与氛围，从上面清单选出 3 个最贴合的滤镜，交给用户挑选。\n在输出 JSON 中增加字段：\"lutFilterIDs\":[\"最推荐的id\",\"次选id\",\"第三个id\"]\n要求：数组长度必须为 3；三个 id 互不相同、都要贴合当前场景，但风格上要有区分度\n（例如一款更清透、一款更胶片、一款更浓郁）；每个 id 都与清单一字不差。\n再增加字段 \"lutReasons\"：与 lutFilterIDs **一一对应**的数组（同样长度、同样顺序），每项 ≤30 字中文，\n说明**这一款滤镜为什么适合当前画面**（每条针对该滤镜自身特点、各不相同，别写空话套话）。\n")
                        .toString();
            } else if (i == 2) {
                String subjectLine = mainSubjectName != null
                        ? CompositionStrings.wrap("本次画面的主体已经判定为：", mainSubjectName, "。\n")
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
                    if (j < 0) { ListFactory.throwIndexOverflow(); throw null; }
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
                String presetList = CollectionUtils.joinToString(mvpPool, " / ", null, null, new IndexedLambda(4), 30);

                // The featured-style paragraph is added only when its preset survived the pool
                // filter above, so the model is never pushed toward a preset it was not offered.
                boolean reco = false;
                for (Object item : mvpPool) {
                    if (ObjectsUtil.equals(((Preset) item).name, "繁花如梦")) { reco = true; break; }
                }

                String recoText = "";
                if (reco) {
                    recoText = StringChecks.trimEnd("\n\n【推荐风格】「繁花如梦」是当前主打的柔粉梦幻调：高调通透、对比柔和，亮处的光会往暗处晕开成柔光，暗部浮一层粉紫的雾而亮面仍然留白，像春日繁花里粉、白、紫红交织的朦胧氛围。它适合花卉、春景、人像、浅色静物、甜点等**明亮柔光**的清新场景 —— 尤其是画面里有**逆光/透光**的花瓣、窗光、亮背景这类明暗交界，柔光效果最出彩。\n- 当它**适合当前画面**时，请优先考虑它、合适就放在 palettes 第一位；但如果别的风格更贴合这张画面，就按画面来，**不必勉强用它**。\n- 需要浓郁、厚重、有力量感的画面（例如夜景、金属工业、古建筑、浓艳美食、要强烈明暗对比的画面）本就不适合柔淡的调子，这类直接选更合适的即可。\n- 大光比硬光、逆光剪影、暗调场景也不适合 —— 这个风格靠明亮柔光吃饭，暗场景下会显得发灰无力。\n")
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
                modeTask = StringChecks.trim(userTextBuilder.toString()).toString();
            } else {
                modeTask = "";
            }

            // 构图提示词（非调色、非 skipReflection）且开关打开时追加构图段落。
            boolean appendCompPrompt = !skipSubjectDetect && !skipReflection && ColorValues.useCompositionSuffix;
            String basePrompt = appendCompPrompt ? CompositionStrings.joinParts(systemPrompt, "\n\n", AiComposeService.PROMPT_COMPOSITION_SUFFIX) : systemPrompt;
            // An empty mode task is left out rather than joined, so the prompt never ends in a
            // bare separator.
            String prompt = modeTask.length() != 0 ? CompositionStrings.joinParts(basePrompt, "\n\n", modeTask) : basePrompt;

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
            String json = StringChecks.trim(response).toString();
            // For a reply like ```json, newline, {…}, newline, ```, the ```json tag is removed,
            // then any bare ```, then the closing fence, leaving just the object. Fences without a
            // json tag are handled the same way.
            if (StringReplacer.startsWith(json, "```", false)) {
                json = StringChecks.trim(StringChecks.removePrefix(StringChecks.removePrefix(json, "```json"), "```")).toString();
                if (StringReplacer.endsWith(json, "```", false)) {
                    json = StringChecks.trim(StringChecks.removeSuffix(json, "```")).toString();
                }
            }
            // Cutting from the first { to the last } drops any prose the model puts around the
            // object. With no braces, or a } only before the first {, the method returns null.
            int start = StringChecks.indexOf(json, '{', 0, 6);
            int end = StringChecks.lastIndexOf(json, '}', 0, 6);
            if (start < 0 || end <= start) return null;

            try {
                JSONObject o = new JSONObject(json.substring(start, end + 1));
                // ── box 解析链（全部归一坐标）──
                // 先读 box{left,top,right,bottom}；没得到框时再读 subjectBox 数组，
                // 数组按数值判断是角点 [l,t,r,b] 还是 [x,y,w,h]。
                ObjectHolder box = new ObjectHolder(0);
                // form starts as "none" and is read here only by the debug log. box stays null
                // until applyBox fills it, and wholeFrame feeds the noSubject decision below.
                ObjectHolder form = new ObjectHolder(0);
                form.value = "none";
                BooleanHolder wholeFrame = new BooleanHolder(0);
                JSONObject b = o.optJSONObject("box");
                // All four named edges must be present. A box missing any edge is skipped rather
                // than read with the 0.0 defaults.
                if (b != null && b.has("left") && b.has("top") && b.has("right") && b.has("bottom")) {
                    applyBox(wholeFrame, box, form,
                            millisToSeconds(b.optDouble("left", 0.0)),
                            millisToSeconds(b.optDouble("top", 0.0)),
                            millisToSeconds(b.optDouble("right", 0.0)),
                            millisToSeconds(b.optDouble("bottom", 0.0)),
                            "named");
                }
                // The subjectBox array is used only as a fallback when the named box did not
                // produce a rectangle.
                if (box.value == null) {
                    JSONArray fb = o.optJSONArray("subjectBox");
                    if (fb != null && fb.length() == 4) {
                        // Each array value is bounded to 0–1 before the shape test, so the test
                        // below only ever sees bounded numbers.
                        float l = CodecUtils.coerceInFloat(millisToSeconds(fb.getDouble(0)), 0.0f, 1.0f);
                        float t = CodecUtils.coerceInFloat(millisToSeconds(fb.getDouble(1)), 0.0f, 1.0f);
                        float a = CodecUtils.coerceInFloat(millisToSeconds(fb.getDouble(2)), 0.0f, 1.0f);
                        float bb = CodecUtils.coerceInFloat(millisToSeconds(fb.getDouble(3)), 0.0f, 1.0f);
                        // Example: [0.4,0.3,0.8,0.7] gives l+a=1.2 > 1.0001 with 0.8>0.4 and
                        // 0.7>0.3, so it is read as corners. [0.2,0.2,0.3,0.4] gives sums 0.5 and
                        // 0.6, so it is read as x, y, width, height.
                        boolean isCorners = (l + a > 1.0001f || t + bb > 1.0001f) && a > l && bb > t;
                        if (isCorners) {
                            applyBox(wholeFrame, box, form, l, t, a, bb, "array→corners");
                        } else {
                            // Here the last two values are width and height, so the edges are
                            // sums. For example, [0.6,0.5,0.3,0.3] becomes right 0.9 and bottom
                            // 0.8.
                            applyBox(wholeFrame, box, form, l, t, l + a, t + bb, "array→xywh");
                        }
                    }
                }
                // A blank kind becomes null. Kind "none" discards any parsed box even if the model
                // sent one, in line with the prompt rule that none carries no subject.
                String kind = o.optString("kind");
                String kindStr = StringChecks.isBlank(kind) ? null : kind;
                boolean isNone = StringReplacer.textEquals(kindStr, "none");
                if (isNone) box.value = null;
                // A wholeFrame result from box parsing also counts as no subject. Only in the
                // no-subject case is parts read at all.
                boolean noSubject = isNone || wholeFrame.value;
                List<RectF> parts = new ArrayList<>();
                if (noSubject) {
                    JSONArray pArr = o.optJSONArray("parts");
                    if (pArr != null) {
                        int pn = pArr.length();
                        for (int pi = 0; pi < pn; pi++) {
                            JSONObject p = pArr.optJSONObject(pi);
                            if (p != null && p.has("left") && p.has("top") && p.has("right") && p.has("bottom")) {
                                float l = CodecUtils.coerceInFloat(millisToSeconds(p.optDouble("left", 0.0)), 0.0f, 1.0f);
                                float t = CodecUtils.coerceInFloat(millisToSeconds(p.optDouble("top", 0.0)), 0.0f, 1.0f);
                                float a = CodecUtils.coerceInFloat(millisToSeconds(p.optDouble("right", 0.0)), 0.0f, 1.0f);
                                float bb = CodecUtils.coerceInFloat(millisToSeconds(p.optDouble("bottom", 0.0)), 0.0f, 1.0f);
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
                RectF salRegion = SmartCropper.computeSalientRegion(parts);
                Double ck = null;
                // NaN as the default tells a missing cropKeep apart from a real value, so a
                // missing one stays null instead of becoming 0. A present value is bounded to
                // 0.6–1.0, so 0.3 becomes 0.6.
                double ckVal = o.optDouble("cropKeep", Double.NaN);
                if (!Double.isNaN(ckVal)) {
                    ck = Double.valueOf(ckVal);
                }
                Float cropKeep = ck != null ? CodecUtils.coerceInFloat((float) ck.doubleValue(), 0.6f, 1.0f) : null;
                // zoom defaults to 1.0 and is held within 0.5–2.0, so a reply of 3.0 is used as
                // 2.0.
                float zoom = CodecUtils.coerceInFloat((float) o.optDouble("zoom", 1.0), 0.5f, 2.0f);
                JSONArray rawSb = o.optJSONArray("subjectBox");
                String rawSbStr = rawSb != null ? rawSb.toString() : null;
                if (rawSbStr == null) rawSbStr = "-";
                JSONObject rawBoxObj = o.optJSONObject("box");
                String rawBoxStr = rawBoxObj != null ? rawBoxObj.toString() : null;
                if (rawBoxStr == null) rawBoxStr = "-";
                Object boxForm = form.value;
                boolean bf = wholeFrame.value;
                // The debug line puts the raw and parsed boxes side by side. Locale.US keeps a dot
                // as the decimal mark whatever the device locale.
                String rect = "null";
                RectF rb = (RectF) box.value;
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
                List lutIDs = CollectionUtils.distinct(CollectionUtils.plus((Collection) optStringList(o, "lutFilterIDs"), (Iterable) optStringList(o, "lutFilterID")));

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
                List<PaletteChoice> hints2 = CollectionUtils.take(uniq, 2);
                // hint is the first kept palette. Its name, dot position and intensity fill the
                // single-palette fields of the result.
                PaletteChoice hint = (PaletteChoice) CollectionUtils.firstOrNull(hints2);

                // 水中倒影：模型标了倒影，但 box 缺失或高度不足 0.35 时不采纳。
                boolean reflection = box.value != null && o.optBoolean("reflection", false) && ((RectF) box.value).height() >= 0.35f;
                if (o.optBoolean("reflection", false) && !reflection) {
                    RectF bx = (RectF) box.value;
                    Log.d("MolaAI", "倒影标志被守卫拒绝: box=" + (bx != null ? String.format("h=%.3f", bx.height()) : "null") + "（需 h≥0.35）");
                }

                String compositionRaw = StringChecks.trim(o.optString("composition")).toString();
                // The composition value is trimmed, and a blank one becomes null even though the
                // prompt marks it as required.
                String composition = !StringChecks.isBlank(compositionRaw) ? compositionRaw : null;
                Float focusX = null;
                JSONObject fo = o.optJSONObject("focus");
                if (fo != null) {
                    // Each focus axis is parsed on its own, so a reply with only x sets focusX and
                    // leaves focusY null. NaN again marks a missing value.
                    double fx = fo.optDouble("x", Double.NaN);
                    if (!Double.isNaN(fx)) {
                        focusX = CodecUtils.coerceInFloat(millisToSeconds(fx), 0.0f, 1.0f);
                    }
                }
                Float focusY = null;
                if (fo != null) {
                    double fy = fo.optDouble("y", Double.NaN);
                    if (!Double.isNaN(fy)) {
                        focusY = CodecUtils.coerceInFloat(millisToSeconds(fy), 0.0f, 1.0f);
                    }
                }
                // faceDir is trimmed, and a blank value becomes null, so consumers see either a
                // real direction word or null.
                String faceDir = StringChecks.trim(o.optString("faceDir")).toString();
                if (StringChecks.isBlank(faceDir)) faceDir = null;
                RectF region = (RectF) box.value;
                // tip is not trimmed, unlike composition and faceDir; only a blank tip becomes
                // null.
                String oneLiner = o.optString("tip");
                if (StringChecks.isBlank(oneLiner)) oneLiner = null;
                // recommendLut is the first of the merged, distinct IDs. An entry from
                // lutFilterIDs therefore comes before a lone lutFilterID, and a repeated ID counts
                // once.
                String recommendLut = (String) CollectionUtils.firstOrNull(lutIDs);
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
                Log.w("MolaAI", "构图JSON解析异常: " + e.getMessage() + " raw=" + StringChecks.take(200, json));
                return null;
            }
        } catch (Throwable thrown) {
            // Anything thrown outside the parsing block, such as while building the request or
            // inside postVisionRequest, goes to sneakyThrow and is rethrown instead of being
            // turned into null.
            throw sneakyThrow(thrown);
        }
    }
}
