/*
 * Builds fixed lookup tables from Chinese display labels to English display labels, once, when the
 * class is first initialized: one table for filter categories and one for individual color-grading
 * filters. There are no methods, so callers read the public static maps directly, and the first
 * such read runs the static block. Each table comes from Kotlin's mapOf over Pair objects. Each
 * pair's first element becomes a key and its second a value, and the map iterates in argument
 * order. Lookups go only from Chinese to English: filterLabels.get("青橙大片") yields "Teal & Orange",
 * while get("Teal & Orange") yields null.
 */
package unnamed;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * The class is declared abstract and holds only static members, so code uses it through the class
 * name rather than through instances; nothing shown here declares a subclass.
 */
public abstract class ColorGradePresets {
    /**
     * This is a compile-time constant, so classes that read ColorGradePresets.DEFAULT get the
     * value 0 inlined when they are compiled. That read alone does not run the static block below,
     * and changing the value means recompiling those callers.
     */
    public static final int DEFAULT = 0;

    /** The filter categories, each Chinese name with its English one. */
    public static final Map categoryLabels;
    /** The filters, each Chinese name with its English one, in declaration order. */
    public static final Map filterLabels;

    static {
        // The three mapOf calls run in source order during class initialization. If any
        // Pair constructor or mapOf call throws, initialization fails with
        // ExceptionInInitializerError, and every later use of the class gets NoClassDefFoundError.
        // This first call receives 13 pairs, each a Chinese label followed by an English label.
        categoryLabels = MapsKt.mapOf(new Pair("电影感", "Cinematic"), new Pair("胶片", "Film"), new Pair("清新", "Fresh"), new Pair("人像", "Portrait"), new Pair("街拍", "Street"), new Pair("复古", "Retro"), new Pair("森系", "Forest"), new Pair("暖阳", "Golden"), new Pair("风光", "Landscape"), new Pair("夜景", "Night"), new Pair("美食", "Food"), new Pair("清冷", "Cool"), new Pair("鲜活", "Vivid"));
        // Each filter label pair is held in its own local and then passed to the single mapOf call
        // that fills filterLabels. A local declared here but left out of that argument list never
        // reaches the map. Moving a declaration changes nothing, because only the argument order
        // sets iteration order.
        Pair tealAndOrange = new Pair("青橙大片", "Teal & Orange");
        Pair goldenOrange = new Pair("金橙电影", "Golden Orange");
        Pair tealOrangeCool = new Pair("青橙冷调", "Teal Orange Cool");
        Pair coldTeal = new Pair("冷青橙", "Cold Teal");
        Pair tealOrangeClear = new Pair("青橙清透", "Teal Orange Clear");
        Pair boldColor = new Pair("硬朗浓彩", "Bold Color");
        Pair cineTealWarm = new Pair("青橙电影暖调", "Cine Teal Warm");
        Pair cineTealCool = new Pair("青橙电影冷调", "Cine Teal Cool");
        Pair neonNoirBold = new Pair("王家卫港风硬调", "Neon Noir Bold");
        Pair neonNoirSoft = new Pair("王家卫港风柔润", "Neon Noir Soft");
        Pair creatorBold = new Pair("油管牛人硬调", "Creator Bold");
        Pair creatorSoft = new Pair("油管牛人柔润", "Creator Soft");
        Pair mellowCineBold = new Pair("柔和电影硬调", "Mellow Cine Bold");
        Pair mellowCineSoft = new Pair("柔和电影柔润", "Mellow Cine Soft");
        Pair moodyCineDeep = new Pair("电影情绪深邃", "Moody Cine Deep");
        Pair moodyCineBright = new Pair("电影情绪明亮", "Moody Cine Bright");
        Pair harbourCineBold = new Pair("港风电影硬调", "Harbour Cine Bold");
        Pair harbourCineSoft = new Pair("港风电影柔润", "Harbour Cine Soft");
        Pair sunsetGold = new Pair("落日金", "Sunset Gold");
        // The key 暖阳 is also a key in categoryLabels, mapped there to "Golden" but here to "Warm
        // Sun". The two maps stay separate, so this causes no clash, but merging them or looking a
        // label up in the wrong one gives a different English text.
        Pair warmSun = new Pair("暖阳", "Warm Sun");
        Pair goldenHour = new Pair("黄金时刻", "Golden Hour");
        Pair warmGlow = new Pair("暖柔光", "Warm Glow");
        Pair oliveGold = new Pair("橄榄金", "Olive Gold");
        Pair warmCrisp = new Pair("暖调清晰", "Warm Crisp");
        Pair naturalWarm = new Pair("自然暖", "Natural Warm");
        Pair warmVivid = new Pair("暖柔鲜活", "Warm Vivid");
        Pair frenchCocoaSoft = new Pair("法式巧克力柔润", "French Cocoa Soft");
        Pair frenchCocoaBold = new Pair("法式巧克力硬调", "French Cocoa Bold");
        Pair coolBold = new Pair("清冷硬调", "Cool Bold");
        Pair steelBlue = new Pair("冷峻蓝", "Steel Blue");
        Pair crystal = new Pair("清透", "Crystal");
        Pair softBlueCool = new Pair("柔光微蓝冷调", "Soft Blue Cool");
        Pair softBlueWarm = new Pair("柔光微蓝暖调", "Soft Blue Warm");
        Pair forestTeal = new Pair("森系青橙", "Forest Teal");
        Pair fadedPine = new Pair("墨绿褪色", "Faded Pine");
        Pair olive = new Pair("橄榄绿", "Olive");
        Pair mistyGreen = new Pair("雾绿", "Misty Green");
        Pair naturalBold = new Pair("硬调自然", "Natural Bold");
        Pair greenOrangeBold = new Pair("绿橙自然硬调", "Green Orange Bold");
        Pair greenOrangeSoft = new Pair("绿橙自然柔润", "Green Orange Soft");
        Pair forestArtBold = new Pair("森系文艺硬调", "Forest Art Bold");
        Pair forestArtSoft = new Pair("森系文艺柔润", "Forest Art Soft");
        Pair morandiForestBold = new Pair("莫兰迪森系硬调", "Morandi Forest Bold");
        Pair morandiForestSoft = new Pair("莫兰迪森系柔润", "Morandi Forest Soft");
        Pair fadedCream = new Pair("奶油褪色", "Faded Cream");
        Pair fadedHaze = new Pair("灰雾褪色", "Faded Haze");
        Pair fadedWarmGrey = new Pair("暖灰褪色", "Faded Warm Grey");
        Pair warmGrey = new Pair("暖灰", "Warm Grey");
        Pair coffeeArtSoft = new Pair("咖啡文艺柔和", "Coffee Art Soft");
        Pair coffeeArtRich = new Pair("咖啡文艺浓郁", "Coffee Art Rich");
        Pair deepVivid = new Pair("浓郁鲜艳", "Deep Vivid");
        Pair standardPlus = new Pair("标准增强", "Standard Plus");
        Pair neonPink = new Pair("霓虹粉紫", "Neon Pink");
        Pair streetPortraitBold = new Pair("街拍电影人像硬调", "Street Portrait Bold");
        Pair streetPortraitSoft = new Pair("街拍电影人像柔润", "Street Portrait Soft");
        // Here the Soft pair comes before the Bold pair, while the next group lists Bold first.
        // Since filterLabels iterates in argument order, anything that walks the map shows each
        // pair in the order the argument list gives.
        Pair classicWeddingSoft = new Pair("经典婚礼柔润", "Classic Wedding Soft");
        Pair classicWeddingBold = new Pair("经典婚礼硬调", "Classic Wedding Bold");
        Pair dreamyKidsBold = new Pair("梦幻儿童硬调", "Dreamy Kids Bold");
        Pair dreamyKidsSoft = new Pair("梦幻儿童柔润", "Dreamy Kids Soft");
        Pair freshPortraitCool = new Pair("清新人像冷调", "Fresh Portrait Cool");
        Pair freshPortraitWarm = new Pair("清新人像暖调", "Fresh Portrait Warm");
        Pair heritageRich = new Pair("古风汉服浓郁", "Heritage Rich");
        Pair heritageSoft = new Pair("古风汉服柔和", "Heritage Soft");
        Pair petBold = new Pair("萌宠摄影硬调", "Pet Bold");
        Pair petSoft = new Pair("萌宠摄影柔润", "Pet Soft");
        Pair epicLandBold = new Pair("风光大片硬调", "Epic Land Bold");
        Pair epicLandSoft = new Pair("风光大片柔润", "Epic Land Soft");
        Pair aerialDeep = new Pair("航拍无人机深邃", "Aerial Deep");
        Pair aerialBright = new Pair("航拍无人机明亮", "Aerial Bright");
        Pair tealLandBold = new Pair("青橙风光硬调", "Teal Land Bold");
        Pair tealLandSoft = new Pair("青橙风光柔润", "Teal Land Soft");
        Pair moodyLandBold = new Pair("情绪风光硬调", "Moody Land Bold");
        Pair moodyLandSoft = new Pair("情绪风光柔润", "Moody Land Soft");
        Pair architectureRich = new Pair("城市建筑浓郁", "Architecture Rich");
        Pair architectureSoft = new Pair("城市建筑柔和", "Architecture Soft");
        Pair oldTownDeep = new Pair("风景古建筑深邃", "Old Town Deep");
        Pair oldTownBright = new Pair("风景古建筑明亮", "Old Town Bright");
        Pair blackGoldSoft = new Pair("城市黑金柔润", "Black & Gold Soft");
        Pair blackGold = new Pair("城市黑金硬调", "Black & Gold Bold");
        // Keys are matched with String.equals, so the Latin letters in this key are
        // case-sensitive. A lookup with "INS旅拍柔和", or with a stray space, returns null rather than
        // "Travel Soft".
        Pair travelSoft = new Pair("ins旅拍柔和", "Travel Soft");
        Pair travelRich = new Pair("ins旅拍浓郁", "Travel Rich");
        Pair retroStreetBold = new Pair("柯达街拍硬调", "Retro Street Bold");
        Pair retroStreetSoft = new Pair("柯达街拍柔润", "Retro Street Soft");
        Pair orangeBlueSoft = new Pair("橙蓝街拍柔润", "Orange Blue Soft");
        Pair orangeBlueBold = new Pair("橙蓝街拍硬调", "Orange Blue Bold");
        Pair darkStreetSoft = new Pair("暗调街拍柔润", "Dark Street Soft");
        Pair darkStreetBold = new Pair("暗调街拍硬调", "Dark Street Bold");
        Pair nightPortraitSoft = new Pair("夜景人像柔润", "Night Portrait Soft");
        Pair nightPortraitBold = new Pair("夜景人像硬调", "Night Portrait Bold");
        Pair cityNightWarm = new Pair("城市夜景暖调", "City Night Warm");
        Pair cityNightCool = new Pair("城市夜景冷调", "City Night Cool");
        Pair tealNightSoft = new Pair("青橙夜景柔和", "Teal Night Soft");
        Pair tealNightRich = new Pair("青橙夜景浓郁", "Teal Night Rich");
        Pair softFilm = new Pair("富士胶片柔和", "Soft Film");
        Pair richFilm = new Pair("富士胶片浓郁", "Rich Film");
        Pair sunnyFilmSoft = new Pair("滨田英明柔润", "Sunny Film Soft");
        Pair sunnyFilmBold = new Pair("滨田英明硬调", "Sunny Film Bold");
        Pair artFilmSoft = new Pair("文艺胶片柔和", "Art Film Soft");
        Pair artFilmRich = new Pair("文艺胶片浓郁", "Art Film Rich");
        Pair freshFilmBold = new Pair("清新胶片硬调", "Fresh Film Bold");
        Pair freshFilmSoft = new Pair("清新胶片柔润", "Fresh Film Soft");
        Pair classicPrimeSoft = new Pair("德味徕卡柔润", "Classic Prime Soft");
        Pair classicPrimeBold = new Pair("德味徕卡硬调", "Classic Prime Bold");
        // These five pairs share a Chinese prefix, and the "Sunny Film" English prefix, with the
        // Soft and Bold pair above. Keys only need to differ as whole strings, so a shared prefix
        // is allowed, but repeating a whole Chinese key would collapse two entries into one.
        Pair sunnyFilmWhisper = new Pair("滨田英明絮语", "Sunny Film Whisper");
        Pair sunnyFilmGlow = new Pair("滨田英明暖阳", "Sunny Film Glow");
        Pair sunnyFilmClear = new Pair("滨田英明晴空", "Sunny Film Clear");
        Pair sunnyFilmFaded = new Pair("滨田英明旧梦", "Sunny Film Faded");
        Pair sunnyFilmHoney = new Pair("滨田英明蜜色", "Sunny Film Honey");
        Pair crispFilm = new Pair("富士胶片白露", "Crisp Film");
        Pair apricotFilm = new Pair("富士胶片杏色", "Apricot Film");
        Pair summerFilm = new Pair("富士胶片盛夏", "Summer Film");
        Pair slateFilm = new Pair("富士胶片青灰", "Slate Film");
        Pair hazyFilm = new Pair("富士胶片薄雾", "Hazy Film");
        Pair freshNaturalCrisp = new Pair("清新自然通透", "Fresh Natural Crisp");
        Pair freshNaturalMellow = new Pair("清新自然柔暖", "Fresh Natural Mellow");
        Pair retroFilmWarm = new Pair("复古胶片暖褪", "Retro Film Warm");
        Pair retroFilmMuted = new Pair("复古胶片灰调", "Retro Film Muted");
        Pair cineTealBold = new Pair("青橙电影硬朗", "Cine Teal Bold");
        Pair cineTealFaded = new Pair("青橙电影雾面", "Cine Teal Faded");
        Pair neonNoirVivid = new Pair("王家卫港风浓艳", "Neon Noir Vivid");
        Pair neonNoirFaded = new Pair("王家卫港风雾面", "Neon Noir Faded");
        Pair softBlueAmber = new Pair("柔光微蓝暖橘", "Soft Blue Amber");
        Pair softBlueRich = new Pair("柔光微蓝浓郁", "Soft Blue Rich");
        // The 通透美食 prefix appears again in the last two pairs, with Cool and Warm variants.
        // Because iteration follows the argument list, these four food entries are not adjacent
        // when the map is walked.
        Pair freshFoodLight = new Pair("通透美食清淡", "Fresh Food Light");
        Pair freshFoodRich = new Pair("通透美食浓郁", "Fresh Food Rich");
        Pair freshPortraitCrisp = new Pair("清新人像通透", "Fresh Portrait Crisp");
        Pair freshPortraitPale = new Pair("清新人像柔淡", "Fresh Portrait Pale");
        Pair mellowCineWarm = new Pair("柔和电影暖阳", "Mellow Cine Warm");
        Pair mellowCineClean = new Pair("柔和电影素净", "Mellow Cine Clean");
        Pair greenOrangeRich = new Pair("绿橙自然浓郁", "Green Orange Rich");
        Pair greenOrangeWarm = new Pair("绿橙自然暖阳", "Green Orange Warm");
        Pair classicPrimeCool = new Pair("德味徕卡冷冽", "Classic Prime Cool");
        Pair classicPrimeMellow = new Pair("德味徕卡醇厚", "Classic Prime Mellow");
        Pair oldTownRich = new Pair("风景古建筑浓郁", "Old Town Rich");
        Pair oldTownVerdant = new Pair("风景古建筑青翠", "Old Town Verdant");
        Pair morandiForestSubtle = new Pair("莫兰迪森系素雅", "Morandi Forest Subtle");
        Pair morandiForestWarm = new Pair("莫兰迪森系暖润", "Morandi Forest Warm");
        Pair freshNaturalCool = new Pair("清新自然冷调", "Fresh Natural Cool");
        Pair freshNaturalWarm = new Pair("清新自然暖调", "Fresh Natural Warm");
        Pair brightSoftCool = new Pair("明亮柔和冷调", "Bright Soft Cool");
        Pair brightSoftWarm = new Pair("明亮柔和暖调", "Bright Soft Warm");
        Pair animeWarm = new Pair("温柔动漫暖调", "Anime Warm");
        Pair airyBrightRich = new Pair("通透明亮浓郁", "Airy Bright Rich");
        Pair airyBrightSoft = new Pair("通透明亮柔和", "Airy Bright Soft");
        Pair indoorSoft = new Pair("室内明亮柔和", "Indoor Soft");
        Pair indoorRich = new Pair("室内明亮浓郁", "Indoor Rich");
        Pair crispClearBold = new Pair("清晰通透硬调", "Crisp Clear Bold");
        Pair crispClearSoft = new Pair("清晰通透柔润", "Crisp Clear Soft");
        Pair freshFoodCool = new Pair("通透美食冷调", "Fresh Food Cool");
        Pair freshFoodWarm = new Pair("通透美食暖调", "Fresh Food Warm");
        // When two pairs share a key, mapOf keeps the position of the first and the value of the
        // last. If two arguments here shared a Chinese key, the later English label would win and
        // the map would hold one entry fewer than the pairs passed. With distinct keys, the map's
        // size equals the number of arguments, and its first entry is 青橙大片 mapped to "Teal &
        // Orange".
        filterLabels = MapsKt.mapOf(tealAndOrange, goldenOrange, tealOrangeCool, coldTeal, tealOrangeClear, boldColor, cineTealWarm, cineTealCool, neonNoirBold, neonNoirSoft, creatorBold, creatorSoft, mellowCineBold, mellowCineSoft, moodyCineDeep, moodyCineBright, harbourCineBold, harbourCineSoft, sunsetGold, warmSun, goldenHour, warmGlow, oliveGold, warmCrisp, naturalWarm, warmVivid, frenchCocoaSoft, frenchCocoaBold, coolBold, steelBlue, crystal, softBlueCool, softBlueWarm, forestTeal, fadedPine, olive, mistyGreen, naturalBold, greenOrangeBold, greenOrangeSoft, forestArtBold, forestArtSoft, morandiForestBold, morandiForestSoft, fadedCream, fadedHaze, fadedWarmGrey, warmGrey, coffeeArtSoft, coffeeArtRich, deepVivid, standardPlus, neonPink, streetPortraitBold, streetPortraitSoft, classicWeddingSoft, classicWeddingBold, dreamyKidsBold, dreamyKidsSoft, freshPortraitCool, freshPortraitWarm, heritageRich, heritageSoft, petBold, petSoft, epicLandBold, epicLandSoft, aerialDeep, aerialBright, tealLandBold, tealLandSoft, moodyLandBold, moodyLandSoft, architectureRich, architectureSoft, oldTownDeep, oldTownBright, blackGoldSoft, blackGold, travelSoft, travelRich, retroStreetBold, retroStreetSoft, orangeBlueSoft, orangeBlueBold, darkStreetSoft, darkStreetBold, nightPortraitSoft, nightPortraitBold, cityNightWarm, cityNightCool, tealNightSoft, tealNightRich, softFilm, richFilm, sunnyFilmSoft, sunnyFilmBold, artFilmSoft, artFilmRich, freshFilmBold, freshFilmSoft, classicPrimeSoft, classicPrimeBold, sunnyFilmWhisper, sunnyFilmGlow, sunnyFilmClear, sunnyFilmFaded, sunnyFilmHoney, crispFilm, apricotFilm, summerFilm, slateFilm, hazyFilm, freshNaturalCrisp, freshNaturalMellow, retroFilmWarm, retroFilmMuted, cineTealBold, cineTealFaded, neonNoirVivid, neonNoirFaded, softBlueAmber, softBlueRich, freshFoodLight, freshFoodRich, freshPortraitCrisp, freshPortraitPale, mellowCineWarm, mellowCineClean, greenOrangeRich, greenOrangeWarm, classicPrimeCool, classicPrimeMellow, oldTownRich, oldTownVerdant, morandiForestSubtle, morandiForestWarm, freshNaturalCool, freshNaturalWarm, brightSoftCool, brightSoftWarm, animeWarm, airyBrightRich, airyBrightSoft, indoorSoft, indoorRich, crispClearBold, crispClearSoft, freshFoodCool, freshFoodWarm);
        // Builds a third map from 17 pairs, each a Chinese label followed by an English one. It
        // uses the same mapOf call as the two above, so it also iterates in argument order.
        MapsKt.mapOf(new Pair("标准", "Standard"), new Pair("珠光", "Pearl"), new Pair("金色", "Gold"), new Pair("玫瑰金", "Rose Gold"), new Pair("琥珀色", "Amber"), new Pair("冷调玫瑰金", "Cool Rose"), new Pair("奶油胶片", "Cream Film"), new Pair("日系清透", "Airy Tone"), new Pair("青橙电影", "Teal Cine"), new Pair("森系绿调", "Forest Green"), new Pair("富士蓝", "Film Blue"), new Pair("柯达暖阳", "Retro Sun"), new Pair("韩系粉调", "Soft Pink"), new Pair("冷白清透", "Cool White"), new Pair("中国红", "Crimson"), new Pair("繁花如梦", "Blossom Haze"), new Pair("徕卡自然", "Natural Prime"));
    }
}
