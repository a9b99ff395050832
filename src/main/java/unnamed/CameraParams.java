package unnamed;

/**
 * Shot facts from CameraController.buildCameraParams: 35mm-equivalent focal length, aperture
 * f-number, exposure time in nanoseconds and ISO. Each is null when it cannot be established.
 */
public final class CameraParams {
    public final Integer focal35mm;
    public final Float aperture;
    public final Long exposureTimeNs;
    public final Integer iso;

    public CameraParams(Integer focal35mm, Float aperture, Long exposureTimeNs, Integer iso) {
        this.focal35mm = focal35mm;
        this.aperture = aperture;
        this.exposureTimeNs = exposureTimeNs;
        this.iso = iso;
    }
}
