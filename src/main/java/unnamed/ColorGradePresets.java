package unnamed;

/**
 * Holds only static state and cannot be instantiated itself, so the static block below runs once
 * per class loader, at the first active use of the class or at the first creation of a subclass
 * instance.
 */
public abstract class ColorGradePresets {
    /**
     * A compile-time constant, so the compiler inlines it into every class that reads it. Changing
     * the value means recompiling those callers. Reading it never triggers the static block,
     * because a constant read is not an initializing use.
     */
    public static final int DEFAULT = 0;

    static {
        // The three mapOf calls run in source order during class initialization. If any
        // ApertureInfo constructor or mapOf call throws, initialization fails with
        // ExceptionInInitializerError, and every later use of the class gets NoClassDefFoundError.
        // This first call receives 13 pairs, each a Chinese label followed by an English label.
        MediaUtils2.mapOf(new ApertureInfo("电影感", "Cinematic"), new ApertureInfo("胶片", "Film"), new ApertureInfo("清新", "Fresh"), new ApertureInfo("人像", "Portrait"), new ApertureInfo("街拍", "Street"), new ApertureInfo("复古", "Retro"), new ApertureInfo("森系", "Forest"), new ApertureInfo("暖阳", "Golden"), new ApertureInfo("风光", "Landscape"), new ApertureInfo("夜景", "Night"), new ApertureInfo("美食", "Food"), new ApertureInfo("清冷", "Cool"), new ApertureInfo("鲜活", "Vivid"));
        ApertureInfo tealAndOrange = new ApertureInfo("青橙大片", "Teal & Orange");
        ApertureInfo goldenOrange = new ApertureInfo("金橙电影", "Golden Orange");
        ApertureInfo tealOrangeCool = new ApertureInfo("青橙冷调", "Teal Orange Cool");
        ApertureInfo coldTeal = new ApertureInfo("冷青橙", "Cold Teal");
        ApertureInfo tealOrangeClear = new ApertureInfo("青橙清透", "Teal Orange Clear");
        ApertureInfo boldColor = new ApertureInfo("硬朗浓彩", "Bold Color");
        ApertureInfo cineTealWarm = new ApertureInfo("青橙电影暖调", "Cine Teal Warm");
        ApertureInfo cineTealCool = new ApertureInfo("青橙电影冷调", "Cine Teal Cool");
        ApertureInfo neonNoirBold = new ApertureInfo("王家卫港风硬调", "Neon Noir Bold");
        ApertureInfo neonNoirSoft = new ApertureInfo("王家卫港风柔润", "Neon Noir Soft");
        ApertureInfo creatorBold = new ApertureInfo("油管牛人硬调", "Creator Bold");
        ApertureInfo creatorSoft = new ApertureInfo("油管牛人柔润", "Creator Soft");
        ApertureInfo mellowCineBold = new ApertureInfo("柔和电影硬调", "Mellow Cine Bold");
        ApertureInfo mellowCineSoft = new ApertureInfo("柔和电影柔润", "Mellow Cine Soft");
        ApertureInfo moodyCineDeep = new ApertureInfo("电影情绪深邃", "Moody Cine Deep");
        ApertureInfo moodyCineBright = new ApertureInfo("电影情绪明亮", "Moody Cine Bright");
        ApertureInfo harbourCineBold = new ApertureInfo("港风电影硬调", "Harbour Cine Bold");
        ApertureInfo harbourCineSoft = new ApertureInfo("港风电影柔润", "Harbour Cine Soft");
        ApertureInfo sunsetGold = new ApertureInfo("落日金", "Sunset Gold");
        ApertureInfo warmSun = new ApertureInfo("暖阳", "Warm Sun");
        ApertureInfo goldenHour = new ApertureInfo("黄金时刻", "Golden Hour");
        ApertureInfo warmGlow = new ApertureInfo("暖柔光", "Warm Glow");
        ApertureInfo oliveGold = new ApertureInfo("橄榄金", "Olive Gold");
        ApertureInfo warmCrisp = new ApertureInfo("暖调清晰", "Warm Crisp");
        ApertureInfo naturalWarm = new ApertureInfo("自然暖", "Natural Warm");
        ApertureInfo warmVivid = new ApertureInfo("暖柔鲜活", "Warm Vivid");
        ApertureInfo frenchCocoaSoft = new ApertureInfo("法式巧克力柔润", "French Cocoa Soft");
        ApertureInfo frenchCocoaBold = new ApertureInfo("法式巧克力硬调", "French Cocoa Bold");
        ApertureInfo coolBold = new ApertureInfo("清冷硬调", "Cool Bold");
        ApertureInfo steelBlue = new ApertureInfo("冷峻蓝", "Steel Blue");
        ApertureInfo crystal = new ApertureInfo("清透", "Crystal");
        ApertureInfo softBlueCool = new ApertureInfo("柔光微蓝冷调", "Soft Blue Cool");
        ApertureInfo softBlueWarm = new ApertureInfo("柔光微蓝暖调", "Soft Blue Warm");
        ApertureInfo forestTeal = new ApertureInfo("森系青橙", "Forest Teal");
        ApertureInfo fadedPine = new ApertureInfo("墨绿褪色", "Faded Pine");
        ApertureInfo olive = new ApertureInfo("橄榄绿", "Olive");
        ApertureInfo mistyGreen = new ApertureInfo("雾绿", "Misty Green");
        ApertureInfo naturalBold = new ApertureInfo("硬调自然", "Natural Bold");
        ApertureInfo greenOrangeBold = new ApertureInfo("绿橙自然硬调", "Green Orange Bold");
        ApertureInfo greenOrangeSoft = new ApertureInfo("绿橙自然柔润", "Green Orange Soft");
        ApertureInfo forestArtBold = new ApertureInfo("森系文艺硬调", "Forest Art Bold");
        ApertureInfo forestArtSoft = new ApertureInfo("森系文艺柔润", "Forest Art Soft");
        ApertureInfo morandiForestBold = new ApertureInfo("莫兰迪森系硬调", "Morandi Forest Bold");
        ApertureInfo morandiForestSoft = new ApertureInfo("莫兰迪森系柔润", "Morandi Forest Soft");
        ApertureInfo fadedCream = new ApertureInfo("奶油褪色", "Faded Cream");
        ApertureInfo fadedHaze = new ApertureInfo("灰雾褪色", "Faded Haze");
        ApertureInfo fadedWarmGrey = new ApertureInfo("暖灰褪色", "Faded Warm Grey");
        ApertureInfo warmGrey = new ApertureInfo("暖灰", "Warm Grey");
        ApertureInfo coffeeArtSoft = new ApertureInfo("咖啡文艺柔和", "Coffee Art Soft");
        ApertureInfo coffeeArtRich = new ApertureInfo("咖啡文艺浓郁", "Coffee Art Rich");
        ApertureInfo deepVivid = new ApertureInfo("浓郁鲜艳", "Deep Vivid");
        ApertureInfo standardPlus = new ApertureInfo("标准增强", "Standard Plus");
        ApertureInfo neonPink = new ApertureInfo("霓虹粉紫", "Neon Pink");
        ApertureInfo streetPortraitBold = new ApertureInfo("街拍电影人像硬调", "Street Portrait Bold");
        ApertureInfo streetPortraitSoft = new ApertureInfo("街拍电影人像柔润", "Street Portrait Soft");
        ApertureInfo classicWeddingSoft = new ApertureInfo("经典婚礼柔润", "Classic Wedding Soft");
        ApertureInfo classicWeddingBold = new ApertureInfo("经典婚礼硬调", "Classic Wedding Bold");
        ApertureInfo dreamyKidsBold = new ApertureInfo("梦幻儿童硬调", "Dreamy Kids Bold");
        ApertureInfo dreamyKidsSoft = new ApertureInfo("梦幻儿童柔润", "Dreamy Kids Soft");
        ApertureInfo freshPortraitCool = new ApertureInfo("清新人像冷调", "Fresh Portrait Cool");
        ApertureInfo freshPortraitWarm = new ApertureInfo("清新人像暖调", "Fresh Portrait Warm");
        ApertureInfo heritageRich = new ApertureInfo("古风汉服浓郁", "Heritage Rich");
        ApertureInfo heritageSoft = new ApertureInfo("古风汉服柔和", "Heritage Soft");
        ApertureInfo petBold = new ApertureInfo("萌宠摄影硬调", "Pet Bold");
        ApertureInfo petSoft = new ApertureInfo("萌宠摄影柔润", "Pet Soft");
        ApertureInfo epicLandBold = new ApertureInfo("风光大片硬调", "Epic Land Bold");
        ApertureInfo epicLandSoft = new ApertureInfo("风光大片柔润", "Epic Land Soft");
        ApertureInfo aerialDeep = new ApertureInfo("航拍无人机深邃", "Aerial Deep");
        ApertureInfo aerialBright = new ApertureInfo("航拍无人机明亮", "Aerial Bright");
        ApertureInfo tealLandBold = new ApertureInfo("青橙风光硬调", "Teal Land Bold");
        ApertureInfo tealLandSoft = new ApertureInfo("青橙风光柔润", "Teal Land Soft");
        ApertureInfo moodyLandBold = new ApertureInfo("情绪风光硬调", "Moody Land Bold");
        ApertureInfo moodyLandSoft = new ApertureInfo("情绪风光柔润", "Moody Land Soft");
        ApertureInfo architectureRich = new ApertureInfo("城市建筑浓郁", "Architecture Rich");
        ApertureInfo architectureSoft = new ApertureInfo("城市建筑柔和", "Architecture Soft");
        ApertureInfo oldTownDeep = new ApertureInfo("风景古建筑深邃", "Old Town Deep");
        ApertureInfo oldTownBright = new ApertureInfo("风景古建筑明亮", "Old Town Bright");
        ApertureInfo blackGoldSoft = new ApertureInfo("城市黑金柔润", "Black & Gold Soft");
        ApertureInfo blackGold = new ApertureInfo("城市黑金硬调", "Black & Gold Bold");
        ApertureInfo travelSoft = new ApertureInfo("ins旅拍柔和", "Travel Soft");
        ApertureInfo travelRich = new ApertureInfo("ins旅拍浓郁", "Travel Rich");
        ApertureInfo retroStreetBold = new ApertureInfo("柯达街拍硬调", "Retro Street Bold");
        ApertureInfo retroStreetSoft = new ApertureInfo("柯达街拍柔润", "Retro Street Soft");
        ApertureInfo orangeBlueSoft = new ApertureInfo("橙蓝街拍柔润", "Orange Blue Soft");
        ApertureInfo orangeBlueBold = new ApertureInfo("橙蓝街拍硬调", "Orange Blue Bold");
        ApertureInfo darkStreetSoft = new ApertureInfo("暗调街拍柔润", "Dark Street Soft");
        ApertureInfo darkStreetBold = new ApertureInfo("暗调街拍硬调", "Dark Street Bold");
        ApertureInfo nightPortraitSoft = new ApertureInfo("夜景人像柔润", "Night Portrait Soft");
        ApertureInfo nightPortraitBold = new ApertureInfo("夜景人像硬调", "Night Portrait Bold");
        ApertureInfo cityNightWarm = new ApertureInfo("城市夜景暖调", "City Night Warm");
        ApertureInfo cityNightCool = new ApertureInfo("城市夜景冷调", "City Night Cool");
        ApertureInfo tealNightSoft = new ApertureInfo("青橙夜景柔和", "Teal Night Soft");
        ApertureInfo tealNightRich = new ApertureInfo("青橙夜景浓郁", "Teal Night Rich");
        ApertureInfo softFilm = new ApertureInfo("富士胶片柔和", "Soft Film");
        ApertureInfo richFilm = new ApertureInfo("富士胶片浓郁", "Rich Film");
        ApertureInfo sunnyFilmSoft = new ApertureInfo("滨田英明柔润", "Sunny Film Soft");
        ApertureInfo sunnyFilmBold = new ApertureInfo("滨田英明硬调", "Sunny Film Bold");
        ApertureInfo artFilmSoft = new ApertureInfo("文艺胶片柔和", "Art Film Soft");
        ApertureInfo artFilmRich = new ApertureInfo("文艺胶片浓郁", "Art Film Rich");
        ApertureInfo freshFilmBold = new ApertureInfo("清新胶片硬调", "Fresh Film Bold");
        ApertureInfo freshFilmSoft = new ApertureInfo("清新胶片柔润", "Fresh Film Soft");
        ApertureInfo classicPrimeSoft = new ApertureInfo("德味徕卡柔润", "Classic Prime Soft");
        ApertureInfo classicPrimeBold = new ApertureInfo("德味徕卡硬调", "Classic Prime Bold");
        ApertureInfo sunnyFilmWhisper = new ApertureInfo("滨田英明絮语", "Sunny Film Whisper");
        ApertureInfo sunnyFilmGlow = new ApertureInfo("滨田英明暖阳", "Sunny Film Glow");
        ApertureInfo sunnyFilmClear = new ApertureInfo("滨田英明晴空", "Sunny Film Clear");
        ApertureInfo sunnyFilmFaded = new ApertureInfo("滨田英明旧梦", "Sunny Film Faded");
        ApertureInfo sunnyFilmHoney = new ApertureInfo("滨田英明蜜色", "Sunny Film Honey");
        ApertureInfo crispFilm = new ApertureInfo("富士胶片白露", "Crisp Film");
        ApertureInfo apricotFilm = new ApertureInfo("富士胶片杏色", "Apricot Film");
        ApertureInfo summerFilm = new ApertureInfo("富士胶片盛夏", "Summer Film");
        ApertureInfo slateFilm = new ApertureInfo("富士胶片青灰", "Slate Film");
        ApertureInfo hazyFilm = new ApertureInfo("富士胶片薄雾", "Hazy Film");
        ApertureInfo freshNaturalCrisp = new ApertureInfo("清新自然通透", "Fresh Natural Crisp");
        ApertureInfo freshNaturalMellow = new ApertureInfo("清新自然柔暖", "Fresh Natural Mellow");
        ApertureInfo retroFilmWarm = new ApertureInfo("复古胶片暖褪", "Retro Film Warm");
        ApertureInfo retroFilmMuted = new ApertureInfo("复古胶片灰调", "Retro Film Muted");
        ApertureInfo cineTealBold = new ApertureInfo("青橙电影硬朗", "Cine Teal Bold");
        ApertureInfo cineTealFaded = new ApertureInfo("青橙电影雾面", "Cine Teal Faded");
        ApertureInfo neonNoirVivid = new ApertureInfo("王家卫港风浓艳", "Neon Noir Vivid");
        ApertureInfo neonNoirFaded = new ApertureInfo("王家卫港风雾面", "Neon Noir Faded");
        ApertureInfo softBlueAmber = new ApertureInfo("柔光微蓝暖橘", "Soft Blue Amber");
        ApertureInfo softBlueRich = new ApertureInfo("柔光微蓝浓郁", "Soft Blue Rich");
        ApertureInfo freshFoodLight = new ApertureInfo("通透美食清淡", "Fresh Food Light");
        ApertureInfo freshFoodRich = new ApertureInfo("通透美食浓郁", "Fresh Food Rich");
        ApertureInfo freshPortraitCrisp = new ApertureInfo("清新人像通透", "Fresh Portrait Crisp");
        ApertureInfo freshPortraitPale = new ApertureInfo("清新人像柔淡", "Fresh Portrait Pale");
        ApertureInfo mellowCineWarm = new ApertureInfo("柔和电影暖阳", "Mellow Cine Warm");
        ApertureInfo mellowCineClean = new ApertureInfo("柔和电影素净", "Mellow Cine Clean");
        ApertureInfo greenOrangeRich = new ApertureInfo("绿橙自然浓郁", "Green Orange Rich");
        ApertureInfo greenOrangeWarm = new ApertureInfo("绿橙自然暖阳", "Green Orange Warm");
        ApertureInfo classicPrimeCool = new ApertureInfo("德味徕卡冷冽", "Classic Prime Cool");
        ApertureInfo classicPrimeMellow = new ApertureInfo("德味徕卡醇厚", "Classic Prime Mellow");
        ApertureInfo oldTownRich = new ApertureInfo("风景古建筑浓郁", "Old Town Rich");
        ApertureInfo oldTownVerdant = new ApertureInfo("风景古建筑青翠", "Old Town Verdant");
        ApertureInfo morandiForestSubtle = new ApertureInfo("莫兰迪森系素雅", "Morandi Forest Subtle");
        ApertureInfo morandiForestWarm = new ApertureInfo("莫兰迪森系暖润", "Morandi Forest Warm");
        ApertureInfo freshNaturalCool = new ApertureInfo("清新自然冷调", "Fresh Natural Cool");
        ApertureInfo freshNaturalWarm = new ApertureInfo("清新自然暖调", "Fresh Natural Warm");
        ApertureInfo brightSoftCool = new ApertureInfo("明亮柔和冷调", "Bright Soft Cool");
        ApertureInfo brightSoftWarm = new ApertureInfo("明亮柔和暖调", "Bright Soft Warm");
        ApertureInfo animeWarm = new ApertureInfo("温柔动漫暖调", "Anime Warm");
        ApertureInfo airyBrightRich = new ApertureInfo("通透明亮浓郁", "Airy Bright Rich");
        ApertureInfo airyBrightSoft = new ApertureInfo("通透明亮柔和", "Airy Bright Soft");
        ApertureInfo indoorSoft = new ApertureInfo("室内明亮柔和", "Indoor Soft");
        ApertureInfo indoorRich = new ApertureInfo("室内明亮浓郁", "Indoor Rich");
        ApertureInfo crispClearBold = new ApertureInfo("清晰通透硬调", "Crisp Clear Bold");
        ApertureInfo crispClearSoft = new ApertureInfo("清晰通透柔润", "Crisp Clear Soft");
        ApertureInfo freshFoodCool = new ApertureInfo("通透美食冷调", "Fresh Food Cool");
        ApertureInfo freshFoodWarm = new ApertureInfo("通透美食暖调", "Fresh Food Warm");
        // Receives all 150 locals declared above. The argument order matches their declaration
        // order, so walking the declarations top to bottom gives the position of each entry in
        // this call.
        MediaUtils2.mapOf(tealAndOrange, goldenOrange, tealOrangeCool, coldTeal, tealOrangeClear, boldColor, cineTealWarm, cineTealCool, neonNoirBold, neonNoirSoft, creatorBold, creatorSoft, mellowCineBold, mellowCineSoft, moodyCineDeep, moodyCineBright, harbourCineBold, harbourCineSoft, sunsetGold, warmSun, goldenHour, warmGlow, oliveGold, warmCrisp, naturalWarm, warmVivid, frenchCocoaSoft, frenchCocoaBold, coolBold, steelBlue, crystal, softBlueCool, softBlueWarm, forestTeal, fadedPine, olive, mistyGreen, naturalBold, greenOrangeBold, greenOrangeSoft, forestArtBold, forestArtSoft, morandiForestBold, morandiForestSoft, fadedCream, fadedHaze, fadedWarmGrey, warmGrey, coffeeArtSoft, coffeeArtRich, deepVivid, standardPlus, neonPink, streetPortraitBold, streetPortraitSoft, classicWeddingSoft, classicWeddingBold, dreamyKidsBold, dreamyKidsSoft, freshPortraitCool, freshPortraitWarm, heritageRich, heritageSoft, petBold, petSoft, epicLandBold, epicLandSoft, aerialDeep, aerialBright, tealLandBold, tealLandSoft, moodyLandBold, moodyLandSoft, architectureRich, architectureSoft, oldTownDeep, oldTownBright, blackGoldSoft, blackGold, travelSoft, travelRich, retroStreetBold, retroStreetSoft, orangeBlueSoft, orangeBlueBold, darkStreetSoft, darkStreetBold, nightPortraitSoft, nightPortraitBold, cityNightWarm, cityNightCool, tealNightSoft, tealNightRich, softFilm, richFilm, sunnyFilmSoft, sunnyFilmBold, artFilmSoft, artFilmRich, freshFilmBold, freshFilmSoft, classicPrimeSoft, classicPrimeBold, sunnyFilmWhisper, sunnyFilmGlow, sunnyFilmClear, sunnyFilmFaded, sunnyFilmHoney, crispFilm, apricotFilm, summerFilm, slateFilm, hazyFilm, freshNaturalCrisp, freshNaturalMellow, retroFilmWarm, retroFilmMuted, cineTealBold, cineTealFaded, neonNoirVivid, neonNoirFaded, softBlueAmber, softBlueRich, freshFoodLight, freshFoodRich, freshPortraitCrisp, freshPortraitPale, mellowCineWarm, mellowCineClean, greenOrangeRich, greenOrangeWarm, classicPrimeCool, classicPrimeMellow, oldTownRich, oldTownVerdant, morandiForestSubtle, morandiForestWarm, freshNaturalCool, freshNaturalWarm, brightSoftCool, brightSoftWarm, animeWarm, airyBrightRich, airyBrightSoft, indoorSoft, indoorRich, crispClearBold, crispClearSoft, freshFoodCool, freshFoodWarm);
        // The third and last group, with 17 pairs built inline. It runs after the 150-entry call,
        // so anything mapOf does depending on call order sees this group last.
        MediaUtils2.mapOf(new ApertureInfo("标准", "Standard"), new ApertureInfo("珠光", "Pearl"), new ApertureInfo("金色", "Gold"), new ApertureInfo("玫瑰金", "Rose Gold"), new ApertureInfo("琥珀色", "Amber"), new ApertureInfo("冷调玫瑰金", "Cool Rose"), new ApertureInfo("奶油胶片", "Cream Film"), new ApertureInfo("日系清透", "Airy Tone"), new ApertureInfo("青橙电影", "Teal Cine"), new ApertureInfo("森系绿调", "Forest Green"), new ApertureInfo("富士蓝", "Film Blue"), new ApertureInfo("柯达暖阳", "Retro Sun"), new ApertureInfo("韩系粉调", "Soft Pink"), new ApertureInfo("冷白清透", "Cool White"), new ApertureInfo("中国红", "Crimson"), new ApertureInfo("繁花如梦", "Blossom Haze"), new ApertureInfo("徕卡自然", "Natural Prime"));
    }
}
