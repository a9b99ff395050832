package unnamed;

import java.util.ArrayList;

/**
 * The motion-photo fields of a JPEG's XMP as XmpSegmentChecker.parse reads them and
 * ComponentHolder.setVideoData writes them: the GCamera MotionPhoto / MicroVideo values, the
 * OpCamera OLive values and the Container directory items. Unset numbers are 0, the primary
 * presentation time -1 and the optional values null.
 */
public final class MotionPhotoData {
    public int type;
    public String owner = "";
    public int motionPhoto;
    public int microVideo;
    public String motionPhotoVersion = "";
    public Boolean motionPhotoEnable;
    public Boolean motionPhotoSoundEnable;
    public Integer editorFlag;
    public Long featureFlag;
    public Long videoStart;
    public Long videoEnd;
    public long presentationTimestampUs;
    public long primaryPresentationTimestampUs = -1L;
    public String hdrVersion = "";
    public int oliveVersion;
    public long videoLength;
    public ArrayList directoryList;
}
