/*
 * An immutable record of fifteen fields: person presence and count, gender, scene and tags, light,
 * composition text and rule, horizon, anchors, face direction, pose ids and reasons, a summary and
 * a person box. copy builds a new instance with a new person count and, depending on a mask, a new
 * hasPerson flag and person box. equals, hashCode and toString cover all fifteen fields.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class ScanResult {

    /**
     * KEYS holds fourteen names in field order. It has no entry for compositionRaw, and it uses
     * "poseIDs" and "poses" where the fields are named poseIds and poseReasons.
     */
    public static final List KEYS;

    public final boolean hasPerson;

    public final int personCount;

    public final Gender gender;

    public final String scene;

    public final List sceneTags;

    public final ViewAngle light;

    public final String compositionRaw;

    public final CompositionRule composition;

    public final Float horizonY;

    public final List<PoseAnchor> anchors;

    public final CropMode faceDir;

    public final List poseIds;

    public final Map poseReasons;

    public final String summary;

    public final PoseBox personBox;

    static {
        new ScanResult(false, 0, null, null, EmptyList.INSTANCE, ViewAngle.UNKNOWN, null, CompositionRule.CENTER, null, EmptyList.INSTANCE, CropMode.NONE, EmptyList.INSTANCE, MapsKt.emptyMap(), null, null);
        KEYS = CollectionsKt.listOf(new String[]{"hasPerson", "personCount", "gender", "scene", "sceneTags", "light", "composition", "horizonY", "anchors", "faceDir", "poseIDs", "poses", "summary", "personBox"});
    }

    public ScanResult(boolean hasPerson, int personCount, Gender gender, String scene, List sceneTags, ViewAngle light, String compositionRaw, CompositionRule composition, Float horizonY, List anchors, CropMode faceDir, List poseIds, Map poseReasons, String summary, PoseBox personBox) {
        this.hasPerson = hasPerson;
        this.personCount = personCount;
        this.gender = gender;
        this.scene = scene;
        this.sceneTags = sceneTags;
        this.light = light;
        this.compositionRaw = compositionRaw;
        this.composition = composition;
        this.horizonY = horizonY;
        this.anchors = anchors;
        this.faceDir = faceDir;
        this.poseIds = poseIds;
        this.poseReasons = poseReasons;
        this.summary = summary;
        this.personBox = personBox;
    }

    /**
     * Mask bit 1 keeps the source's hasPerson, otherwise hasPerson becomes true; bit 0x4000 keeps
     * the source's personBox, otherwise poseBox is used. personCount always comes from the
     * argument, and other bits are ignored. Example: copy(r, 2, box, 0) gives hasPerson true,
     * personCount 2 and personBox box.
     */
    public static ScanResult copy(ScanResult scanResult, int personCount, PoseBox poseBox, int mask) {
        boolean hasPerson;
        if ((mask & 1) != 0) {
            hasPerson = scanResult.hasPerson;
        } else {
            hasPerson = true;
        }
        // The other fields are assigned straight from the source, so the lists and the map are the
        // same objects as in the source.
        Gender gender = scanResult.gender;
        String scene = scanResult.scene;
        List sceneTags = scanResult.sceneTags;
        ViewAngle light = scanResult.light;
        String compositionRaw = scanResult.compositionRaw;
        CompositionRule composition = scanResult.composition;
        Float horizonY = scanResult.horizonY;
        List anchors = scanResult.anchors;
        CropMode faceDir = scanResult.faceDir;
        List poseIds = scanResult.poseIds;
        Map poseReasons = scanResult.poseReasons;
        String summary = scanResult.summary;
        PoseBox personBox = (mask & 0x4000) != 0 ? scanResult.personBox : poseBox;
        return new ScanResult(hasPerson, personCount, gender, scene, sceneTags, light, compositionRaw, composition, horizonY, anchors, faceDir, poseIds, poseReasons, summary, personBox);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null.
        if (!(obj instanceof ScanResult)) {
            return false;
        }
        ScanResult scanResult = (ScanResult) obj;
        // Enum fields are compared with ==, and nullable fields go through Intrinsics.areEqual.
        // sceneTags, anchors and poseIds call equals directly, so they must be non-null on this
        // instance.
        if (this.hasPerson == scanResult.hasPerson && this.personCount == scanResult.personCount && this.gender == scanResult.gender && Intrinsics.areEqual(this.scene, scanResult.scene) && this.sceneTags.equals(scanResult.sceneTags) && this.light == scanResult.light && Intrinsics.areEqual(this.compositionRaw, scanResult.compositionRaw) && this.composition == scanResult.composition && Intrinsics.areEqual(this.horizonY, scanResult.horizonY) && this.anchors.equals(scanResult.anchors) && this.faceDir == scanResult.faceDir && this.poseIds.equals(scanResult.poseIds) && Intrinsics.areEqual(this.poseReasons, scanResult.poseReasons) && Intrinsics.areEqual(this.summary, scanResult.summary) && Intrinsics.areEqual(this.personBox, scanResult.personBox)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order, multiplying by 31 after each, and null fields add
        // 0. For example, a true hasPerson gives 1231 * 31 = 38161 before personCount is added.
        // light, composition, faceDir, poseReasons and the three lists are called directly, so
        // they must be non-null.
        int result = Boolean.hashCode(this.hasPerson) * 31;
        int withCount = (Integer.hashCode(this.personCount) + result) * 31;
        Gender gender = this.gender;
        int withGender = (withCount + (gender == null ? 0 : gender.hashCode())) * 31;
        String scene = this.scene;
        int withScene = (withGender + (scene == null ? 0 : scene.hashCode())) * 31;
        int withTags = (this.sceneTags.hashCode() + withScene) * 31;
        int withLight = (this.light.hashCode() + withTags) * 31;
        String compositionRaw = this.compositionRaw;
        int withRaw = (withLight + (compositionRaw == null ? 0 : compositionRaw.hashCode())) * 31;
        int withComposition = (this.composition.hashCode() + withRaw) * 31;
        Float horizonY = this.horizonY;
        int withHorizon = (withComposition + (horizonY == null ? 0 : horizonY.hashCode())) * 31;
        int withAnchors = (this.anchors.hashCode() + withHorizon) * 31;
        int withFaceDir = (this.faceDir.hashCode() + withAnchors) * 31;
        int withPoseIds = (this.poseIds.hashCode() + withFaceDir) * 31;
        int withReasons = (this.poseReasons.hashCode() + withPoseIds) * 31;
        String summary = this.summary;
        int withSummary = (withReasons + (summary == null ? 0 : summary.hashCode())) * 31;
        PoseBox personBox = this.personBox;
        return withSummary + (personBox != null ? personBox.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Prints all fifteen fields, compositionRaw included, in declaration order.
        return "ScanResult(hasPerson=" + this.hasPerson + ", personCount=" + this.personCount + ", gender=" + this.gender + ", scene=" + this.scene + ", sceneTags=" + this.sceneTags + ", light=" + this.light + ", compositionRaw=" + this.compositionRaw + ", composition=" + this.composition + ", horizonY=" + this.horizonY + ", anchors=" + this.anchors + ", faceDir=" + this.faceDir + ", poseIds=" + this.poseIds + ", poseReasons=" + this.poseReasons + ", summary=" + this.summary + ", personBox=" + this.personBox + ")";
    }
}
