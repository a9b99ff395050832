/*
 * Holds the app's legal texts as strings that are fixed once, when the class is first initialized.
 * Static fields and static blocks run top to bottom, so the Chinese agreements, the points notice
 * and the English counterparts are all built before any caller can read them. The only value
 * computed per call is the lifetime label. It takes the stored membership agreement, swaps its
 * hard-coded lifetime price for the configured one, and attaches the points notice depending on a
 * runtime flag.
 */
package unnamed;

import kotlin.text.StringsKt;

/**
 * 用户协议 / 隐私政策 / 会员服务协议正文。
 */
public abstract class LegalTexts {

    /** The studio name the settings header shows (SettingsScreen). */
    public static final String COMPANY_NAME = "示例相机工作室";

    /** 会员服务协议：按当前定价替换永久会员价格，开启时追加插画积分说明。 */
    public static String getLifetimeLabel() {
        // The price is read from AppConfigLoader.defaultPrice on every call, so a configuration change
        // shows up on the next call without touching any constant. String concatenation places the
        // value between the fixed prefix and suffix. For a configured price of 128, the line reads
        // like the stored lifetime line but shows 128 where the agreement has 98. Nothing here
        // checks or formats the value, so whatever defaultPrice holds appears as it is.
        String lifetime = "\u6c38\u4e45\u4f1a\u5458\uff1a\u00A5" + AppConfigLoader.defaultPrice.getIntValue() + " \u4e00\u6b21\u6027\u4e70\u65AD";
        // The search text repeats, escape for escape, the lifetime price line written in
        // membershipAgreement, including its hard-coded 98. Both must be edited together, or the
        // stored line and the substitution target no longer match. membershipAgreement is declared
        // lower in the class, but it is assigned during class initialization, which completes
        // before this static method can run, so it is never read here before it is set. With a
        // configured price of 98, the replacement equals the search text and s comes out identical
        // to the stored agreement.
        String s = StringsKt.replace(membershipAgreement, "\u6c38\u4e45\u4f1a\u5458\uff1a\u00A598 \u4e00\u6b21\u6027\u4e70\u65AD", lifetime, false);
        // FeatureFlags.isCollageMode() is checked on each call rather than cached. The same
        // process can therefore return the agreement with or without the points section, depending
        // on the flag at that moment. When the flag is on, pointsNotice is appended to the
        // already price-adjusted s. The notice is attached after the
        // substitution and never passes through the price replacement. When the flag is off, the
        // price-adjusted agreement is returned alone.
        return FeatureFlags.isCollageMode() ? s.concat(pointsNotice) : s;
    }

    /**
     * The two leading newlines leave a blank line between the preceding text and this heading once
     * the two are joined. The figures are fixed in the literal and do not follow AppConfigLoader
     * the way the lifetime price does. One pack is 6 for 20 points; the other is 18 for 60 points
     * plus 10 bonus, which item 2 totals as 70. Each generation costs 1 point, and item 3 gives 3
     * daily free uses to lifetime members and 1 to others, spent before points. Changing real
     * prices or quotas needs a matching edit here.
     */
    public static final String pointsNotice = new StringBuilder(
    "\n\n附：插画积分说明\n"
  + "1. 插画积分仅用于 App 内「插画拼贴」功能，1 积分可生成 1 次插画，不能用于其它功能。\n"
  + "2. 积分包：¥6 = 20 积分；¥18 = 60 积分 + 赠送 10 积分（共 70 积分）。\n"
  + "3. 插画为永久会员专享权益。每日赠送次数：永久会员 3 次，其他用户 1 次（非会员计入每日免费 AI 次数）；当日赠送次数用完后才扣除积分。\n"
  + "4. 使用积分生成、或永久会员使用每日赠送次数时，采用高品质绘画模型；其他赠送次数使用基础绘画模型。\n"
  + "5. 自 AI 开始生成插画时计次 / 扣除积分，生成中途取消亦计入；因服务方原因生成失败的，次数或积分自动退回。\n"
  + "6. 积分长期有效，与账号绑定；积分为虚拟商品，购买后不支持退款、提现或转让；注销账号时积分一并清除。\n")
            .toString();


    /**
     * The literals form one compile-time constant, which is passed once to a new StringBuilder,
     * and the toString result is stored. The text makes concrete promises about behaviour
     * elsewhere in the app: Android ID read only after consent, no network request before consent,
     * crash records sent to the app's own server and deleted after success, location written only
     * into local EXIF, sensor readings kept in memory, and login and payment SDKs initialised only
     * on user action. Any change to those behaviours calls for a matching edit of these sections.
     * Its sign-in and payment descriptions differ from the English policy below.
     */
    public static final String privacyPolicy = new StringBuilder(
      "\n"
    + "隐私政策\n"
    + "\n"
    + "应用名称：Mola相机\n"
    + "运营主体：示例软件工作室\n"
    + "生效日期：2026 年 7 月 2 日\n"
    + "最近更新：2026 年 8 月 5 日\n"
    + "\n"
    + "欢迎使用 Mola相机。本应用由 示例软件工作室 开发运营。我们重视您的隐私与安全。本政策说明我们如何收集、使用、存储与共享与您相关的信息。使用本应用即表示您理解并同意本政策；若您不同意，请停止使用本应用。\n"
    + "\n"
    + "【特别提示：我们处理的个人敏感信息】\n"
    + "为实现拍摄、登录、支付与故障排查等功能，本应用及所接入的第三方 SDK 会处理以下个人敏感信息，特向您突出明示：\n"
    + "**（1）设备标识信息：本应用自身仅收集 Android ID（系统提供的应用级设备标识）。目的单一——为「每日免费 AI 体验次数」按设备计数，防止通过注销后重新注册反复领取免费额度。方式：仅在您同意本政策之后读取，并随会员/额度接口上报至我们自己的服务器；在您同意本政策之前，我们不读取、不生成、不上报任何设备标识。范围：本应用自身不收集 IMEI、IMSI、MAC 地址、设备序列号、OAID。当您使用微信/支付宝登录或支付时，相应第三方 SDK 可能在其自身功能范围内收集设备识别码，该收集由 SDK 提供方独立进行，明细见第五节。**\n"
    + "**（2）手机号码：您在使用手机号备用登录方式时填写的本人手机号，用于创建并登录账号、接收短信验证码；**\n"
    + "**（3）照片与图像信息：您拍摄或选择用于处理、保存、AI 分析的照片，及其中可能包含的人物图像。**\n"
    + "**（4）位置信息（可选）：仅在您主动开启「保存地理位置」并授予定位权限后，拍照时读取的设备粗略/精确位置（GPS/网络定位），仅写入照片本地 EXIF 信息，不上传至服务器或第三方。**\n"
    + "上述敏感信息的收集目的、收集方式与对应的第三方 SDK 明细，详见本政策第二、四、五节。除实现相应功能所必需外，我们不会收集与功能无关的敏感信息，也不会将其用于用户画像或广告推送。\n"
    + "\n"
    + "一、当前账号与社区功能状态\n"
    + "\n"
    + "本应用提供微信授权登录，用于开通会员、记录 AI 使用额度等账号相关功能。当微信授权因微信端签名校验等原因无法完成时，我们会在您确认后提供「手机号 + 短信验证码」作为备用登录方式；此时您需要填写本人手机号并接收短信验证码，未注册的手机号在首次验证通过后将自动创建账号（以您的手机号作为账号标识）。您也可以选择不使用备用方式、放弃登录。除登录所需外，本应用不提供广场/社区发布、评论、关注或公开个人主页功能，也不会在应用内运营向其他用户公开展示您照片或文字的社区功能。您可随时在「我的」页面注销账号，详见下文「九、您的权利」。\n"
    + "\n"
    + "二、我们收集哪些信息\n"
    + "\n"
    + "1. 您在使用中产生的内容\n"
    + "• 照片：您通过相机拍摄或选择用于处理或保存的内容。\n"
    + "• 文本：您输入的拍摄意图、AI 提示词及其他您主动输入的文字。\n"
    + "\n"
    + "2. 账号与登录信息\n"
    + "• 为提供登录与会员服务，我们会收集您在使用手机号备用登录方式时填写的**手机号码**，并向该号码发送短信验证码用于验证。手机号将作为您的账号标识，用于记录会员状态与 AI 使用额度。若您始终使用微信登录，我们不会收集您的手机号。\n"
    + "• 短信验证码由我们的服务器通过第三方短信服务（阿里云短信）代为下发，详见下文「五、第三方 SDK 目录」。我们不会读取您设备通讯录中的其他号码，也不会将您的手机号用于与登录、会员无关的营销或推送。\n"
    + "\n"
    + "3. 设备与日志信息\n"
    + "• **本应用自身收集的设备标识仅有 Android ID 一项**，用于「每日免费 AI 体验次数」的按设备计数（防止注销后重新注册反复领取），随会员/额度接口上报至我们自己的服务器。**该读取与上报均发生在您同意本政策之后；在您点击「同意」之前，本应用不读取、不生成、不上报任何设备标识，也不发起任何网络请求。**\n"
    + "• 我们还会收集设备型号、操作系统版本、崩溃与运行日志，用于故障排查与兼容性适配；这些不含唯一设备标识。\n"
    + "• **崩溃与故障诊断日志：**当本应用发生闪退，或出现明确的功能故障（例如相机初始化失败，导致您点击拍照时提示「相机未就绪」）时，我们会在您的设备本地生成一份诊断记录，内容包括：异常堆栈与出错的代码位置、设备品牌与型号、操作系统版本、本应用版本号、发生时的内存占用，以及当时您在本应用内的功能设置（如所选分辨率档位、是否开启实况照片／流光快门／所选相框风格等）。该记录上报至**我们自己的服务器**（闪退情形在您下次启动本应用时上报），上报成功后本地文件立即删除；上报失败则保留并在后续启动时重试。**该记录不包含您的照片内容、账号信息、手机号、位置信息，也不包含任何唯一设备标识。**它仅用于定位并修复闪退与功能故障，不用于用户画像或广告推送，不向任何第三方共享。\n"
    + "• **本应用自身不收集** IMEI、IMSI、MAC 地址、设备序列号、OAID。当您使用微信/支付宝登录或支付时，相应第三方 SDK 可能在其自身功能范围内收集设备识别码（用于支付安全与风险控制），由 SDK 提供方作为独立处理者进行，明细见下文「第三方 SDK 目录」。\n"
    + "• 为完成微信/支付宝登录、分享与支付功能，相关支付与开放平台 SDK 可能检测您设备中是否已安装对应应用（读取本应用相关的已安装应用信息），用于判断能否唤起微信/支付宝完成支付或分享。**该检测仅在您主动发起登录/支付/分享操作时进行，本应用不获取您设备上的完整应用列表。**\n"
    + "• 上述信息不包含您的通讯录、短信内容或通话记录。\n"
    + "\n"
    + "4. 传感器信息\n"
    + "• 为实现取景时的「水平仪」辅助线（提示画面是否水平），我们会读取设备加速度传感器（重力/加速度）数据，实时计算设备的倾斜（滚转）角度。\n"
    + "• 收集方式：通过系统传感器接口实时读取，仅在您使用相机取景界面时读取，退出即停止。\n"
    + "• 使用范围：该数据仅在您的设备本地内存中用于绘制水平参考线，不会被存储、不会上传至我们的服务器或任何第三方，也不用于识别您的身份或任何其他用途。\n"
    + "\n"
    + "5. 位置信息\n"
    + "• 仅当您在设置中主动开启「保存地理位置」开关，并授予定位权限后，我们才会在您拍照时读取一次设备的粗略/精确位置（GPS/网络定位），并将该坐标写入所拍照片的 EXIF 信息中，随照片一起保存在您的设备相册里。\n"
    + "• 收集方式：通过系统定位接口获取最近一次已知位置，仅在按下快门保存照片的瞬间读取；关闭开关或不授予权限时不读取、不写入。\n"
    + "• 使用范围：位置仅用于记录照片的拍摄地点，写入照片本地文件，不会上传至我们的服务器或任何第三方，也不用于识别您的身份、用户画像或广告推送。您可随时在设置中关闭该开关，或在系统设置中收回定位权限。\n"
    + "\n"
    + "6. 应用内购买\n"
    + "• 若开通会员等应用内购买，支付将通过应用内支付渠道（如支付宝、微信支付）完成；我们不会接收或存储您的完整银行卡号。为完成支付与风控，支付渠道 SDK 可能收集**设备标识、MAC 地址、设备序列号**及已安装应用信息，详见下文「第三方 SDK 目录」。\n"
    + "\n"
    + "三、人脸数据（Face Data）\n"
    + "\n"
    + "本应用不收集、不上传、不存储可用于识别您个人的生物特征数据（如人脸模板、深度图、面部几何网格等）。\n"
    + "为实现仅在设备端完成的取景引导与人像相关功能，我们可能使用系统提供的设备端人脸检测能力，在内存中获得人脸在画面中的大致位置（边界框），用于定位局部处理范围。该过程在您的手机上完成，人脸检测结果不会传输至我们的服务器。\n"
    + "\n"
    + "人脸相关数据不会用于身份识别、用户画像、广告定向或与拍摄辅助无关的任何目的。设备端人脸检测产生的中间数据仅驻留在内存中，在处理完成后即被释放，不做持久化存储。\n"
    + "\n"
    + "四、第三方 AI 服务（图像传输与用途）\n"
    + "\n"
    + "当您主动使用 AI 拍照分析、AI 辅助或风格引导等功能时，我们会将该次功能涉及的图像通过 HTTPS 加密传输至第三方 AI 服务，用于生成文字建议或分析结果。\n"
    + "\n"
    + "• 服务提供方：第三方大模型服务商。我们可能根据服务质量与可用性更换具体服务商，不会因此改变上述传输内容与用途。\n"
    + "• 传输内容：主要为您拍摄或选择用于分析的静态照片以及相关提示文本。我们不会传输您的通讯录、短信内容或与该功能无关的文件。\n"
    + "• 本应用的目的：获取拍摄引导、构图与光线建议，并在应用内展示给您。\n"
    + "• 您的控制：不使用 AI 功能时，相关云端分析不会执行；您仍可使用不依赖该服务的本地拍摄与基础功能。\n"
    + "\n"
    + "服务方对传输数据的具体处理方式可能随其官方规则更新而变化，请查阅其最新公示文件。\n"
    + "\n"
    + "五、第三方 SDK 目录\n"
    + "\n"
    + "为实现登录、分享、支付、短信验证码等功能，本应用接入了以下第三方 SDK 或第三方服务。它们可能在功能所需范围内收集、使用您的个人信息，具体信息处理规则以其官方公示为准。\n"
    + "\n"
    + "1. 微信OpenSDK Android\n"
    + "• SDK 名称：微信OpenSDK Android\n"
    + "• 开发者：深圳市腾讯计算机系统有限公司\n"
    + "• 使用目的：微信登录、微信分享、微信支付。\n"
    + "• 收集的个人信息：设备标识信息（如设备 MAC 地址、设备序列号、Android ID、OAID 等）、网络状态信息，以及是否已安装微信应用的检测信息。\n"
    + "• 调用时机：**仅在您主动点击微信登录/分享/支付时初始化并调用；应用启动阶段及您同意本政策之前均不初始化、不收集任何信息。**\n"
    + "• SDK 隐私政策链接：https://support.weixin.qq.com/cgi-bin/mmsupportacctnodeweb-bin/pages/RYiYJkLOrQwu0nb8\n"
    + "\n"
    + "2. APP支付客户端SDK\n"
    + "• SDK 名称：APP支付客户端SDK\n"
    + "• 开发者：支付宝(杭州)信息技术有限公司\n"
    + "• 使用目的：支付宝支付与交易风控。\n"
    + "• 收集的个人信息：设备标识信息（如设备 MAC 地址、设备序列号、IMEI、Android ID、OAID 等）、设备型号与系统信息、网络信息，以及是否已安装支付宝应用的检测信息，用于支付安全与风险控制。\n"
    + "• 调用时机：**仅在您主动发起支付宝支付时初始化并调用；应用启动阶段及您同意本政策之前均不初始化、不收集任何信息。**\n"
    + "• SDK 隐私政策链接：https://opendocs.alipay.com/open/54/01g6qm#支付宝 App 支付客户端 SDK 隐私政策\n"
    + "\n"
    + "3. 阿里云短信服务\n"
    + "• 服务名称：阿里云短信服务（Short Message Service）\n"
    + "• 提供方：阿里云计算有限公司\n"
    + "• 使用目的：您使用手机号备用登录方式时，由我们的服务器调用该服务向您的手机号发送短信验证码，用于验证手机号并完成登录。\n"
    + "• 处理的个人信息：**您的手机号码**（用于接收验证码）。该处理由我们的服务器发起，短信由阿里云代为下发；App 端不直接集成该短信 SDK。\n"
    + "• 隐私政策链接：https://terms.aliyun.com/legal-agreement/terms/suit_bu1_ali_cloud/suit_bu1_ali_cloud201907151805_54276.html\n"
    + "\n"
    + "上述第三方 SDK 收集的信息主要用于实现相应功能与保障交易安全，我们不会将其用于与该功能无关的目的。若您不使用登录、分享或支付功能，相关 SDK 通常不会收集上述信息。\n"
    + "\n"
    + "六、权限说明\n"
    + "\n"
    + "• 相机：拍摄照片与实时取景、录制实况/视频。\n"
    + "• 相册/媒体：保存作品、读取您选择的照片。\n"
    + "• 麦克风 / 语音识别（若启用）：语音意图输入与转文字。\n"
    + "• 位置（可选）：仅在您开启「保存地理位置」并授权后，用于把拍摄地点写入照片信息；默认关闭，不授权也可正常拍照。\n"
    + "• 网络：完成 AI 云端分析、会员支付、版本更新等联网功能。\n"
    + "\n"
    + "七、存储与安全\n"
    + "\n"
    + "• 我们使用业界常见措施保护传输安全（如 HTTPS）。\n"
    + "• 您的偏好设置与滤镜选择等仅存储在设备本地。\n"
    + "• 照片仅在您主动拍摄保存时写入您的本地相册。\n"
    + "\n"
    + "八、未成年人\n"
    + "\n"
    + "若您未满当地法律规定的年龄，请在监护人同意与指导下使用本应用。我们不以未成年人为主要受众主动收集超出服务必要的信息。\n"
    + "\n"
    + "九、您的权利\n"
    + "\n"
    + "在适用法律允许的范围内，您可请求访问、更正、删除与您使用本应用相关的信息，或限制某些处理。\n"
    + "\n"
    + "账号注销：本应用支持微信授权登录（微信不可用时可改用手机号 + 短信验证码）形成账号（用于会员开通、AI 使用额度等）。您可随时在「我的」页面点击「注销账号」主动注销。注销后，我们将删除该账号在服务端的会员状态、AI 使用额度等相关数据，并清除本应用在您设备上的登录态与本地缓存。账号注销不可恢复，请谨慎操作；注销后如需继续使用相关账号功能，需重新登录形成新账号。您在设备本地相册中已保存的照片不受影响，可自行管理。\n"
    + "\n"
    + "十、政策变更\n"
    + "\n"
    + "我们可能适时修订本政策，并在本应用内更新展示内容及生效日期。重大变更时，我们将通过应用内提示或其他合理方式告知。\n"
    + "\n"
    + "十一、联系我们\n"
    + "\n"
    + "如对本政策有疑问或投诉，请联系：\n"
    + "运营主体：示例软件工作室\n"
    + "联系邮箱：contact@studio.example\n"
    + "").toString();

    /* ---------------- 英文 ---------------- */
    public static final String privacyPolicyEnglish;
    public static final String termsOfServiceEnglish;

    static {
        // Runs once during class initialization, after privacyPolicy is assigned and before
        // userAgreement. It builds the English privacy policy with the same newBuilder and
        // toString steps used for the Chinese fields. The content is not a translation of
        // privacyPolicy. It describes phone-number sign-in only and Google Play Billing as the
        // purchase route, lists no third-party login or payment SDKs, and adds sections on
        // retention and international transfers. Edits in either language must be checked against
        // the other by hand rather than copied across.
        privacyPolicyEnglish = new StringBuilder(
      "\n"
    + "Privacy Policy\n"
    + "\n"
    + "App: Mola Camera\n"
    + "Provider: Example Software Studio\n"
    + "Effective: 2 July 2026\n"
    + "Last updated: 10 August 2026\n"
    + "\n"
    + "Mola Camera is developed and operated by Example Software Studio. This policy explains what we collect, why we collect it, who we share it with, and the choices you have. By using the app you agree to this policy. If you do not agree, please stop using the app.\n"
    + "\n"
    + "SUMMARY OF THE SENSITIVE DATA WE HANDLE\n"
    + "\n"
    + "**(1) Photos and images.** The photos you take or choose for editing, saving or AI analysis, including any people in them.\n"
    + "**(2) Phone number.** The number you enter to sign in, used to create and access your account and to receive a one-time verification code.\n"
    + "**(3) Device identifier.** A single app-scoped identifier (Android ID), used only to count the free daily AI allowance per device so the same device cannot claim it repeatedly by deleting and recreating an account.\n"
    + "**(4) Approximate or precise location (optional, off by default).** Read only if you switch on \"Save location\" and grant the permission, and written only into the photo's own EXIF data on your device.\n"
    + "\n"
    + "We do not collect data we do not need for a feature, and we never use any of the above for advertising or to build advertising profiles.\n"
    + "\n"
    + "1. WHAT WE COLLECT\n"
    + "\n"
    + "Content you create\n"
    + "• Photos you capture or select for processing or saving.\n"
    + "• Text you type, such as a shooting intent or an AI prompt.\n"
    + "\n"
    + "Account data\n"
    + "• Your **phone number**, which is your account identifier. We send a one-time code to it to verify the number. Your number is used only for sign-in, membership status and your AI usage allowance — never for marketing.\n"
    + "• We do not read your contacts, your messages or your call history.\n"
    + "\n"
    + "Device and diagnostic data\n"
    + "• **Android ID only.** No IMEI, no IMSI, no MAC address, no serial number, no advertising ID. It is read only after you accept this policy, and is sent to our own servers together with the membership and allowance requests. Before you accept, the app reads no identifier and makes no network request at all.\n"
    + "• Device model, OS version and app version, plus crash and error logs, used for troubleshooting and compatibility.\n"
    + "• **Crash and fault diagnostics.** If the app crashes, or a feature clearly fails (for example the camera cannot initialise and the shutter reports that the camera is not ready), the app writes a diagnostic record on your device containing the exception and code location, device brand and model, OS and app version, memory in use at the time, and your in-app settings at that moment (chosen resolution, whether Live photos or long exposure were on, the selected frame style). It is uploaded to **our own servers** — for crashes, on the next launch — and the local copy is deleted as soon as the upload succeeds. **It contains none of your photos, no account data, no phone number, no location and no device identifier.** It is used only to find and fix faults, and is not shared with anyone.\n"
    + "\n"
    + "Sensor data\n"
    + "• To draw the on-screen level indicator we read the accelerometer while the viewfinder is open, and stop as soon as you leave it. The readings stay in memory on your device, are never stored and never leave the device.\n"
    + "\n"
    + "Location (optional, off by default)\n"
    + "• Only if you switch on \"Save location\" and grant the permission, we read the last known device location at the moment you press the shutter, and write those coordinates into the photo's EXIF data.\n"
    + "• The coordinates are saved inside the photo file on your device. They are not sent to our servers or to anyone else, and are not used to identify you.\n"
    + "• You can switch the setting off at any time, or revoke the permission in your system settings.\n"
    + "\n"
    + "Purchases\n"
    + "• Memberships are purchased through Google Play Billing. Google processes the payment; **we never receive or store your card number or any other payment credential.** We receive only the purchase token and product identifier needed to verify the purchase and unlock your membership.\n"
    + "\n"
    + "2. FACE DATA\n"
    + "\n"
    + "We do not collect, upload or store biometric data that could identify you — no face templates, depth maps or facial geometry.\n"
    + "\n"
    + "To position on-screen framing guides and portrait-related adjustments, the app may use the operating system's on-device face detection to obtain the approximate bounding box of a face within the frame. This happens entirely on your phone and the result is never transmitted to our servers. The intermediate data lives in memory only and is released when processing finishes. It is never used for identification, profiling or advertising.\n"
    + "\n"
    + "3. THIRD-PARTY AI PROCESSING\n"
    + "\n"
    + "When you choose to use an AI feature (shot analysis, AI assist, style guidance), the image involved in that single request is sent over HTTPS to a third-party AI provider, which returns text suggestions or an analysis result.\n"
    + "\n"
    + "• Providers: third-party large-model services. We may switch providers as quality and availability change; what is sent and why it is sent stay the same.\n"
    + "• What is sent: the still image you captured or selected for that request, plus the related prompt text. Nothing else — no contacts, no messages, no unrelated files.\n"
    + "• Why: to obtain composition, lighting and framing suggestions, which are shown to you inside the app.\n"
    + "• Your control: if you do not use an AI feature, no image is sent anywhere. All local shooting and editing features keep working without it.\n"
    + "\n"
    + "Each provider handles transmitted data under its own published terms, which may change; please consult their current documents.\n"
    + "\n"
    + "4. THIRD-PARTY SERVICES AND SDKS\n"
    + "\n"
    + "• Google Play Billing (Google LLC) — processes membership purchases and returns the purchase token we verify. Google's handling of payment data is governed by Google's own privacy policy.\n"
    + "• SMS delivery (Alibaba Cloud) — our server asks this service to deliver your one-time verification code. It processes **your phone number** for that purpose only. The app itself does not embed an SMS SDK.\n"
    + "• On-device AI providers as listed in section 3, contacted only when you use an AI feature.\n"
    + "\n"
    + "We do not embed advertising, analytics or tracking SDKs.\n"
    + "\n"
    + "5. PERMISSIONS\n"
    + "\n"
    + "• Camera — to shoot photos, record Live photos and video, and show the viewfinder. Required.\n"
    + "• Photos and media — to save your work and read photos you choose.\n"
    + "• Microphone — to record the audio of a Live photo. Optional; Live photos still work without it, silently.\n"
    + "• Location — only to write the capture place into a photo's own data, after you switch the feature on. Off by default.\n"
    + "• Network — for AI analysis, purchase verification and update checks.\n"
    + "\n"
    + "6. STORAGE, RETENTION AND SECURITY\n"
    + "\n"
    + "• All network traffic uses HTTPS.\n"
    + "• Your preferences, filter choices and calibration values are stored only on your device.\n"
    + "• Photos are written only to your device's own gallery, when you save them.\n"
    + "• On our servers we keep only your account record (phone number, membership status, AI allowance counter) for as long as your account exists. Diagnostic records are kept no longer than needed to fix the underlying fault.\n"
    + "\n"
    + "7. YOUR RIGHTS AND HOW TO DELETE YOUR ACCOUNT\n"
    + "\n"
    + "Subject to applicable law, you may request access to, correction of, or deletion of the data we hold about you, or ask us to restrict certain processing. Write to contact@studio.example.\n"
    + "\n"
    + "Account deletion: open the \"Me\" tab and tap \"Delete account\". This removes your membership status, AI allowance and related records from our servers, and clears the sign-in state and local cache on your device. Deletion cannot be undone; to use account features again you would sign in and create a new account. Photos already saved in your device gallery are untouched and remain yours to manage.\n"
    + "\n"
    + "8. CHILDREN\n"
    + "\n"
    + "Mola Camera is not directed at children. If you are under the age at which you can consent to data processing where you live, please use the app only with the involvement of a parent or guardian. We do not knowingly collect data from children beyond what a feature requires.\n"
    + "\n"
    + "9. INTERNATIONAL TRANSFERS\n"
    + "\n"
    + "Our servers and the AI providers listed above are located outside some of the regions where the app is available. Where required, transfers rely on appropriate safeguards. Data is transmitted over HTTPS in all cases.\n"
    + "\n"
    + "10. CHANGES\n"
    + "\n"
    + "We may revise this policy and will update the text and the effective date inside the app. For significant changes we will tell you in the app or by another reasonable means.\n"
    + "\n"
    + "11. CONTACT\n"
    + "\n"
    + "Provider: Example Software Studio\n"
    + "Email: contact@studio.example\n"
    + "").toString();

        // Second step of the same static block, building the English terms of service right after
        // the English privacy policy. It follows the section order of userAgreement: service,
        // usage rules, AI, membership, intellectual property, disclaimers, changes and contact.
        // The substance differs, though. Sign-in is phone number plus one-time code rather than a
        // primary and a fallback method, and memberships are sold through Google Play Billing, may
        // auto-renew, and are refunded by Google. Its AI section defers face and transmission
        // detail to the privacy policy, as the Chinese agreement does.
        termsOfServiceEnglish = new StringBuilder(
      "\n"
    + "Terms of Service\n"
    + "\n"
    + "App: Mola Camera\n"
    + "Provider: Example Software Studio\n"
    + "Effective: 2 July 2026\n"
    + "Last updated: 10 August 2026\n"
    + "\n"
    + "Mola Camera is developed and operated by Example Software Studio. Please read these terms before using the app. By tapping accept, or by continuing to use the app, you agree to be bound by them.\n"
    + "\n"
    + "1. THE SERVICE\n"
    + "\n"
    + "Mola Camera provides camera and framing assistance, on-device image processing, live colour styles, and optional cloud AI analysis and shooting guidance. Signing in with a phone number and a one-time code is used for membership and for tracking your AI allowance; you can delete your account at any time from the \"Me\" tab. The app has no social feed, no posting, no comments, no following and no public profiles.\n"
    + "\n"
    + "2. HOW YOU MAY USE IT\n"
    + "\n"
    + "• Basic camera features work without signing in. Signing in is required only for a membership and other account features.\n"
    + "• You must not use the app to create, copy or distribute unlawful content, or to infringe anyone's intellectual property, likeness, privacy or other rights.\n"
    + "• You are responsible for the photos, text and prompts you create, process, save or share outside the app.\n"
    + "\n"
    + "3. AI AND THIRD-PARTY SERVICES\n"
    + "\n"
    + "When you use a cloud AI feature, the image and prompt for that request are sent over HTTPS to a third-party AI provider in order to obtain an analysis and text suggestions. AI output is advisory only and may be inaccurate or unsuited to a particular scene. For the full detail on face data, what is transmitted and how personal data is handled, the in-app Privacy Policy governs.\n"
    + "\n"
    + "4. MEMBERSHIP AND PURCHASES\n"
    + "\n"
    + "Some features require a membership. Memberships are sold through Google Play Billing; prices are shown in the app in your local currency before you confirm. Billing, refunds and cancellations are handled by Google under Google Play's terms, and refund requests go to Google rather than to us. Auto-renewing subscriptions renew until you cancel them in your Google Play account. Membership benefits can be used only inside this app and have no cash value.\n"
    + "\n"
    + "5. INTELLECTUAL PROPERTY\n"
    + "\n"
    + "The app's interface, marks, software and documentation are protected by law. You may not reverse-engineer, crack, or distribute or commercialise the software beyond the licence granted to you. Photos and other original content you create remain yours, provided you do not infringe the rights of others.\n"
    + "\n"
    + "6. DISCLAIMERS\n"
    + "\n"
    + "• AI analysis and shooting suggestions are assistive only and are not professional advice.\n"
    + "• To the extent permitted by law, we are not liable for indirect or punitive damages arising from force majeure, network or carrier problems, third-party services or your device, though we will make reasonable efforts to help.\n"
    + "• Preferences and calibration values rely on local storage; system settings or restrictions on your device may affect whether they are retained.\n"
    + "\n"
    + "7. CHANGES\n"
    + "\n"
    + "We may revise these terms in line with legal and business requirements and will give notice in the app or by other reasonable means. Continued use after a revision means you accept it; if you do not, please stop using the app.\n"
    + "\n"
    + "8. CONTACT\n"
    + "\n"
    + "Provider: Example Software Studio\n"
    + "Email: contact@studio.example\n"
    + "").toString();
    }

    /** 用户协议（不含隐私政策） */
    public static final String userAgreement = new StringBuilder(
      "\n"
    + "用户协议\n"
    + "\n"
    + "应用名称：Mola相机\n"
    + "运营主体：示例软件工作室\n"
    + "生效日期：2026 年 7 月 2 日\n"
    + "最近更新：2026 年 8 月 5 日\n"
    + "\n"
    + "欢迎使用本应用。本应用由 示例软件工作室 开发运营。请在使用前仔细阅读本协议。您点击同意或继续使用本应用，即表示您已阅读并同意受本协议约束。\n"
    + "\n"
    + "一、服务说明\n"
    + "本应用向您提供相机拍摄辅助、设备端图像处理、实时调色风格、可选的云端 AI 拍摄分析与引导等功能。本应用提供微信授权登录，并在微信授权无法完成（如微信端签名校验未通过）时提供手机号 + 短信验证码作为备用登录方式（均用于开通会员、记录 AI 使用额度等），您可随时在「我的」页面注销账号；除此之外，本应用不提供广场/社区发布、评论、关注或公开个人主页功能。\n"
    + "\n"
    + "二、使用规范\n"
    + "1. 您无需登录即可使用相机等基础功能；开通会员或使用需登录的账号功能时，需先完成微信授权登录（微信不可用时可改用手机号登录）。\n"
    + "2. 您不得利用本应用制作、复制、传播含有法律、行政法规禁止的内容，不得侵犯他人知识产权、肖像权、隐私权等合法权益。\n"
    + "3. 您应对您创建、处理、保存或在应用外分享的照片、文字、提示词等内容自行承担责任。\n"
    + "\n"
    + "三、AI 与第三方服务\n"
    + "当您主动使用云端 AI 功能时，我们会将该次功能涉及的图像及相关提示文本通过 HTTPS 加密传输至第三方 AI 服务提供方，用于获取分析与文字建议。AI 结果仅供参考，可能存在不准确或不适用于特定场景的情况。与人脸数据、图像传输范围及个人信息的详细说明，以应用内《隐私政策》全文为准。\n"
    + "\n"
    + "四、会员与购买\n"
    + "部分功能后续可能需要开通会员，具体以应用内最新展示为准。购买将通过应用内支付渠道（如支付宝、微信支付）完成，退款及账单问题适用相应支付渠道的规则。会员权益仅可在本应用内使用，不具有现金价值。\n"
    + "\n"
    + "五、知识产权\n"
    + "本应用的界面设计、标识、软件及文档等受法律保护；未经权利人许可，您不得对软件实施反向工程、破解或超出授权范围的传播、商用。您创作的照片及其他原创内容，知识产权依法归您或相应权利人享有，但您应保证不侵害他人权利。\n"
    + "\n"
    + "六、免责声明\n"
    + "1. AI 的分析结果与拍摄建议仅供辅助参考，不构成专业意见。\n"
    + "2. 因不可抗力、网络或电信服务、第三方服务、终端设备等造成的中断、延迟或异常，在法律允许范围内，我们不承担间接或惩罚性赔偿责任，但将尽力提供合理协助。\n"
    + "3. 偏好设置等数据依赖设备本地存储，设备设置或系统限制可能影响数据保留。\n"
    + "\n"
    + "七、协议变更\n"
    + "我们可根据法规与业务情况修订本协议，并在应用内或以其他合理方式提示。修订后您继续使用即视为接受；若您不同意，请停止使用本应用。\n"
    + "\n"
    + "八、联系我们\n"
    + "如有疑问或投诉，请联系：\n"
    + "运营主体：示例软件工作室\n"
    + "联系邮箱：contact@studio.example\n"
    + "").toString();

    /** 会员服务协议 */
    public static final String membershipAgreement = new StringBuilder(
      "\n"
    + "Mola 会员服务协议\n"
    + "\n"
    + "本服务由 示例软件工作室（以下简称\"我们\"）提供。\n"
    + "\n"
    + "一、服务内容\n"
    + "本会员为 Mola 相机 App 内的数字增值服务，开通后可解锁：会员专属滤镜、独家调色盘、AI 拍照辅助等 App 内功能。会员权益仅限在本 App 内使用，不涉及任何实物商品。\n"
    + "\n"
    + "二、套餐与计费\n"
    + "- 包月：\u00A512 / 月\n"
    + "- 包年：\u00A568 / 年\n"
    + "- 永久会员：\u00A598 一次性买断，永久有效\n"
    + "以上套餐均为一次性购买，开通后会员权益立即生效。\n"
    + "\n"
    + "三、计费与续期说明\n"
    + "1. 本会员各套餐均为一次性购买，到期后不会自动扣款、不会自动续费。\n"
    + "2. 包月 / 包年到期后如需继续使用，请在 App 内手动再次开通。\n"
    + "3. 永久会员为一次性买断，长期有效。\n"
    + "\n"
    + "四、退款说明\n"
    + "会员为虚拟数字服务，一经开通并生效，非因法律规定或服务方过错，原则上不支持退款。如有支付问题请通过 App 内「联系客服」与我们联系。\n"
    + "\n"
    + "五、其他\n"
    + "本协议未尽事宜，参照《用户协议》与《隐私政策》。开通即表示你已阅读并同意本协议。\n"
    + "\n"
    + "运营主体：示例软件工作室\n"
    + "联系邮箱：contact@studio.example\n"
    + "").toString();

    public static final String membershipAgreementEnglish;

    static {
        // The last static block, so this is the final step of class initialization and runs after
        // membershipAgreement is assigned. Unlike the Chinese agreement, this English text is a
        // single literal with embedded newlines and lists no prices. It says plan prices appear on
        // the purchase screen and are set per country by Google Play. It has no lifetime price
        // line, so the substitution done in getLifetimeLabel has no counterpart here. It also
        // states that no plan auto-renews, which matches the Chinese agreement rather than the
        // English terms of service above.
        membershipAgreementEnglish = new StringBuilder("\nMola Membership Terms\n\nThis service is provided by Example Software Studio (\"we\", \"us\").\n\n1. What the membership is\nThe Mola membership is a digital add-on inside the Mola Camera app. It unlocks member-only filters, exclusive colour palettes and AI shooting assistance. All benefits are used inside the app only; nothing physical is shipped.\n\n2. Plans\nMonthly, Yearly and Lifetime plans are available. The exact price and currency are shown on the purchase screen before you confirm, and are set per country by Google Play. Membership becomes active immediately after a successful purchase.\n\n3. Billing and renewal\n1) Every plan is a one-time purchase. You will not be charged again automatically and nothing auto-renews.\n2) When a Monthly or Yearly plan expires, buy it again in the app if you want to continue.\n3) Lifetime is a one-time purchase that does not expire.\n\n4. Payment and refunds\nAll purchases are processed by Google Play, and refunds follow Google Play's refund policy. Because this is a digital service that is delivered immediately, we cannot refund it ourselves once it is active, except where the law requires it or where the fault is ours. For any payment problem, reach us through \"Contact support\" in the app.\n\n5. Other\nAnything not covered here is governed by our Terms of Service and Privacy Policy. By purchasing you confirm that you have read and accept these terms.\n\nProvided by: Example Software Studio\nContact: contact@studio.example\n")
                .toString();
    }
}
