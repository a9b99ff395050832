/*
 * Declares the operations on a camera capture session: creating it from a config, a CameraDevice
 * and a listener; getting and setting config, surfaces, state and options; aborting; closing; and
 * checking readiness.
 */
package unnamed;

import android.hardware.camera2.CameraDevice;

import java.util.HashMap;
import java.util.List;

public interface CameraSession {
    SessionFuture createSession(SessionConfig sessionConfig, CameraDevice cameraDevice, DisplayListener displayListener);

    List getSurfaces();

    SessionConfig getConfig();

    SessionFuture getState();

    void setConfig(SessionConfig sessionConfig);

    void setSurfaces(List list);

    void abort();

    void close();

    void setOptions(HashMap map);

    boolean isReady();
}
