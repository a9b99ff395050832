package unnamed;

import java.util.List;
import java.util.Set;

/**
 * One pose of the pose library, as read from its JSON entry: names and tips, the 15 joints (30
 * values), optional contours and joint visibility, and assetName, the path of its card image in
 * the assets (empty when it has none).
 */
public final class PersonPose {
    public final String id;
    public final Gender gender;
    public final Framing framing;
    public final String nameZh;
    public final String nameEn;
    public final String tipZh;
    public final String tipEn;
    public final Set scenes;
    public final Facing facing;
    public final String hair;
    public final float shoulder;
    public final float hip;
    public final Set occluded;
    public final float[] joints;
    public final String assetName;
    public final List contours;
    public final String annotationSource;
    public final List visibility;

    public PersonPose(String id, Gender gender, Framing framing, String nameZh, String nameEn, String tipZh,
            String tipEn, Set scenes, Facing facing, String hair, float shoulder, float hip, Set occluded,
            float[] joints, String assetName, List contours, String annotationSource, List visibility) {
        this.id = id;
        this.gender = gender;
        this.framing = framing;
        this.nameZh = nameZh;
        this.nameEn = nameEn;
        this.tipZh = tipZh;
        this.tipEn = tipEn;
        this.scenes = scenes;
        this.facing = facing;
        this.hair = hair;
        this.shoulder = shoulder;
        this.hip = hip;
        this.occluded = occluded;
        this.joints = joints;
        this.assetName = assetName;
        this.contours = contours;
        this.annotationSource = annotationSource;
        this.visibility = visibility;
    }
}
