/*
 * Bundles twenty-seven values: boxes, zoom, text advice, LUT and palette choices, crop, focus and
 * subject flags. The constructor stores each argument as given and the getters return those same
 * objects. equals, hashCode and toString each cover all twenty-seven fields in one fixed order.
 * Nullable fields are compared null-safely. The four lists must be non-null, because equals and
 * hashCode call their methods directly.
 */
package unnamed;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LandscapeComposition {
    public final String compositionType;
    public final String sceneDesc;
    public final String critique;
    public final String adjustTip;
    /**
     * Nullable; compared through Float.equals, so NaN matches NaN while 0.0f and -0.0f differ.
     */
    public final Float cropKeep;
    public final String cropTip;
    public final String pitfall;
    /**
     * Primitive, so never null; Float.compare in equals follows the same NaN and signed-zero rules
     * as the boxed fields.
     */
    public final float suggestedZoom;
    public final String tip;
    /**
     * Folded into the hash as Boolean.hashCode, which is 1231 for true and 1237 for false;
     * noSubject is handled the same way.
     */
    public final boolean reflection;
    public final String lutFilterId;
    /**
     * Must be non-null; equality is element by element and in order, so the same ids in a
     * different order make two instances unequal.
     */
    public final List<String> lutFilterIds;
    public final String styleReason;
    public final List<String> lutReasons;
    public final String paletteName;
    public final Float paletteDotX;
    public final Float paletteDotY;
    public final Float paletteIntensity;
    /**
     * Must be non-null; equality depends on each PaletteChoice's own equals, element by element.
     */
    public final List<PaletteChoice> paletteCandidates;
    public final boolean noSubject;
    /**
     * Declared as ArrayList but handed out as a List by getNoSubjectParts; must be non-null for
     * equals and hashCode.
     */
    public final ArrayList<RectF> noSubjectParts;
    /**
     * Nullable; RectF equality compares the four edge coordinates, so equal rectangles held in
     * different objects still match.
     */
    public final RectF unionBox;
    public final RectF subjectBox;
    public final String kind;

    /**
     * Assigns references without copying, so later changes a caller makes to a passed list or
     * RectF also change this object's equality and hash.
     */
    public LandscapeComposition(RectF subjectBox, String kind, float suggestedZoom, String tip,
                               boolean reflection,
                               String lutFilterId,
                               List<String> lutFilterIds,
                               String paletteName, Float paletteDotX, Float paletteDotY, Float paletteIntensity,
                               Float cropKeep,
                               boolean noSubject, ArrayList<RectF> noSubjectParts, RectF unionBox,
                               List<PaletteChoice> paletteCandidates,
                               String compositionType,
                               Float focusX, Float focusY, String faceDir,
                               String sceneDesc, String critique, String adjustTip, String cropTip, String pitfall,
                               List<String> lutReasons, String styleReason) {
        this.subjectBox = subjectBox;
        this.kind = kind;
        this.suggestedZoom = suggestedZoom;
        this.tip = tip;
        this.reflection = reflection;
        this.lutFilterId = lutFilterId;
        this.lutFilterIds = lutFilterIds;
        this.paletteName = paletteName;
        this.paletteDotX = paletteDotX;
        this.paletteDotY = paletteDotY;
        this.paletteIntensity = paletteIntensity;
        this.cropKeep = cropKeep;
        this.noSubject = noSubject;
        this.noSubjectParts = noSubjectParts;
        this.unionBox = unionBox;
        this.paletteCandidates = paletteCandidates;
        this.compositionType = compositionType;
        this.focusX = focusX;
        this.focusY = focusY;
        this.faceDir = faceDir;
        this.sceneDesc = sceneDesc;
        this.critique = critique;
        this.adjustTip = adjustTip;
        this.cropTip = cropTip;
        this.pitfall = pitfall;
        this.lutReasons = lutReasons;
        this.styleReason = styleReason;
    }

    public RectF getSubjectBox() {
        return subjectBox;
    }

    public String getCompositionType() {
        return compositionType;
    }

    public String getSceneDesc() {
        return sceneDesc;
    }

    public String getCritique() {
        return critique;
    }

    public String getAdjustTip() {
        return adjustTip;
    }

    public Float getCropKeep() {
        return cropKeep;
    }

    public String getCropTip() {
        return cropTip;
    }

    public String getPitfall() {
        return pitfall;
    }

    public String getStyleReason() {
        return styleReason;
    }

    public Float getFocusX() {
        return focusX;
    }

    public Float getFocusY() {
        return focusY;
    }

    public String getFaceDir() {
        return faceDir;
    }

    public final Float focusX;

    public final Float focusY;

    public final String faceDir;

    /**
     * Returns the stored ArrayList itself, so a caller that modifies it changes this instance.
     */
    public List<RectF> getNoSubjectParts() {
        return noSubjectParts;
    }

    /**
     * Short-circuits at the first field that differs, checking fields in constructor order;
     * null-safe comparison covers every nullable field.
     */
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LandscapeComposition)) return false;
        LandscapeComposition that = (LandscapeComposition) o;
        return Intrinsics.areEqual(subjectBox, that.subjectBox) && Intrinsics.areEqual(kind, that.kind) && Float.compare(suggestedZoom, that.suggestedZoom) == 0 && Intrinsics.areEqual(tip, that.tip) && reflection == that.reflection && Intrinsics.areEqual(lutFilterId, that.lutFilterId) && lutFilterIds.equals(that.lutFilterIds) && Intrinsics.areEqual(paletteName, that.paletteName) && Intrinsics.areEqual(paletteDotX, that.paletteDotX) && Intrinsics.areEqual(paletteDotY, that.paletteDotY) && Intrinsics.areEqual(paletteIntensity, that.paletteIntensity) && Intrinsics.areEqual(cropKeep, that.cropKeep) && noSubject == that.noSubject && noSubjectParts.equals(that.noSubjectParts) && Intrinsics.areEqual(unionBox, that.unionBox) && paletteCandidates.equals(that.paletteCandidates) && Intrinsics.areEqual(compositionType, that.compositionType) && Intrinsics.areEqual(focusX, that.focusX) && Intrinsics.areEqual(focusY, that.focusY) && Intrinsics.areEqual(faceDir, that.faceDir) && Intrinsics.areEqual(sceneDesc, that.sceneDesc) && Intrinsics.areEqual(critique, that.critique) && Intrinsics.areEqual(adjustTip, that.adjustTip) && Intrinsics.areEqual(cropTip, that.cropTip) && Intrinsics.areEqual(pitfall, that.pitfall) && lutReasons.equals(that.lutReasons) && Intrinsics.areEqual(styleReason, that.styleReason);
    }

    /**
     * Each step adds one field's hash and multiplies by 31, with null counting as 0; a null
     * subjectBox and null kind leave result at 0 after the first two lines.
     */
    @Override public int hashCode() {
        int result = (subjectBox == null ? 0 : subjectBox.hashCode()) * 31;
        result = (result + (kind == null ? 0 : kind.hashCode())) * 31;
        result = (result + Float.hashCode(suggestedZoom)) * 31;
        // Two fields folded in one line: with running value r, a null tip and reflection true give
        // ((r + 0) * 31 + 1231) * 31.
        result = ((result + (tip == null ? 0 : tip.hashCode())) * 31 + Boolean.hashCode(reflection)) * 31;
        result = (result + (lutFilterId == null ? 0 : lutFilterId.hashCode())) * 31;
        result = (result + lutFilterIds.hashCode()) * 31;
        result = (result + (paletteName == null ? 0 : paletteName.hashCode())) * 31;
        result = (result + (paletteDotX == null ? 0 : paletteDotX.hashCode())) * 31;
        result = (result + (paletteDotY == null ? 0 : paletteDotY.hashCode())) * 31;
        result = (result + (paletteIntensity == null ? 0 : paletteIntensity.hashCode())) * 31;
        // Same two-field pattern: with running value r, a null cropKeep and noSubject false give
        // ((r + 0) * 31 + 1237) * 31.
        result = ((result + (cropKeep == null ? 0 : cropKeep.hashCode())) * 31 + Boolean.hashCode(noSubject)) * 31;
        // Addition is commutative, so placing the list hash first gives the same value as the
        // other lines' order.
        result = (noSubjectParts.hashCode() + result) * 31;
        result = (result + (unionBox == null ? 0 : unionBox.hashCode())) * 31;
        result = (result + paletteCandidates.hashCode()) * 31;
        result = (result + (compositionType == null ? 0 : compositionType.hashCode())) * 31;
        result = (result + (focusX == null ? 0 : focusX.hashCode())) * 31;
        result = (result + (focusY == null ? 0 : focusY.hashCode())) * 31;
        result = (result + (faceDir == null ? 0 : faceDir.hashCode())) * 31;
        result = (result + (sceneDesc == null ? 0 : sceneDesc.hashCode())) * 31;
        result = (result + (critique == null ? 0 : critique.hashCode())) * 31;
        result = (result + (adjustTip == null ? 0 : adjustTip.hashCode())) * 31;
        result = (result + (cropTip == null ? 0 : cropTip.hashCode())) * 31;
        result = (result + (pitfall == null ? 0 : pitfall.hashCode())) * 31;
        result = (result + lutReasons.hashCode()) * 31;
        // The last field is added without the trailing multiply by 31.
        return result + (styleReason != null ? styleReason.hashCode() : 0);
    }

    /**
     * Prints name=value pairs in constructor order; StringBuilder writes null fields as the text
     * null.
     */
    @Override public String toString() {
        StringBuilder builder = new StringBuilder("LandscapeComposition(subjectBox=");
        builder.append(subjectBox);
        builder.append(", kind=");
        builder.append(kind);
        builder.append(", suggestedZoom=");
        builder.append(suggestedZoom);
        builder.append(", tip=");
        builder.append(tip);
        builder.append(", reflection=");
        builder.append(reflection);
        builder.append(", lutFilterId=");
        builder.append(lutFilterId);
        builder.append(", lutFilterIds=");
        builder.append(lutFilterIds);
        builder.append(", paletteName=");
        builder.append(paletteName);
        builder.append(", paletteDotX=");
        builder.append(paletteDotX);
        builder.append(", paletteDotY=");
        builder.append(paletteDotY);
        builder.append(", paletteIntensity=");
        builder.append(paletteIntensity);
        builder.append(", cropKeep=");
        builder.append(cropKeep);
        builder.append(", noSubject=");
        builder.append(noSubject);
        builder.append(", noSubjectParts=");
        builder.append(noSubjectParts);
        builder.append(", unionBox=");
        builder.append(unionBox);
        builder.append(", paletteCandidates=");
        builder.append(paletteCandidates);
        builder.append(", compositionType=");
        builder.append(compositionType);
        builder.append(", focusX=");
        builder.append(focusX);
        builder.append(", focusY=");
        builder.append(focusY);
        builder.append(", faceDir=");
        builder.append(faceDir);
        builder.append(", sceneDesc=");
        // Chained appends produce the same text as separate append calls.
        builder.append(sceneDesc).append(", critique=").append(critique).append(", adjustTip=");
        builder.append(adjustTip).append(", cropTip=").append(cropTip).append(", pitfall=");
        StringBuilder tail = builder.append(pitfall).append(", lutReasons=").append(lutReasons).append(", styleReason=");
        return tail.append(styleReason).append(")").toString();
    }
}
