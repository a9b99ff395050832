/*
 * Copies capture-request settings from a RequestConfig into a RequestSink, taking session-level
 * values first and per-request values from the config after them. If the config holds a
 * SessionConfig, its template id, callbacks and options seed the sink. Otherwise the template
 * stays -1 and the options start from RequestOptionsUtils.DEFAULT. The config's own template type,
 * capture callback and options are then applied on top of that.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class CaptureRequestBuilder {
    /**
     * Shared instance; the class has no fields of its own, so one instance serves every caller.
     */
    public static final CaptureRequestBuilder INSTANCE = new CaptureRequestBuilder();

    public void applyRequestOptions(RequestConfig config, RequestSink sink) {
        SessionConfig sessionConfig = (SessionConfig) config.get(RequestConfig.KEY_SESSION, null);
        RequestOptionsUtils sessionOptions = RequestOptionsUtils.DEFAULT;
        OptionKey optionKey = SessionConfig.OPTION_KEY;
        HashSet surfaces = new HashSet<>();
        CaptureRequestBuilder2 mutableOptions = CaptureRequestBuilder2.create();
        ArrayList callbacks = new ArrayList<>();
        TagMap tags = MutableTagMap.create();
        ArrayList surfaceList = new ArrayList<>(surfaces);
        RequestOptionsUtils optionsCopy = RequestOptionsUtils.from(mutableOptions);
        ArrayList callbackList = new ArrayList<>(callbacks);
        TagMap emptyTags = TagMap.EMPTY;
        ArrayMap tagMap = new ArrayMap<>();
        ArrayMap tagValues = tags.values;
        for (String key : (Set<String>) tagValues.keySet()) {
            tagMap.put(key, tagValues.get(key));
        }
        TagMap tagsCopy = new TagMap(tagMap);
        int templateId = -1;
        // 构造一份默认配置，结果不被使用
        new SessionConfig(surfaceList, optionsCopy, -1, false, callbackList, false, tagsCopy, null);
        // Without a session config, no session callbacks are added and the template and options
        // keep their defaults.
        if (sessionConfig != null) {
            templateId = sessionConfig.templateId;
            sink.addCallbacks(sessionConfig.callbacks);
            sessionOptions = sessionConfig.options;
        }
        // This assignment replaces the sink's options, so it must come before addOptions below or
        // the per-request options would be overwritten.
        sink.options = CaptureRequestBuilder2.fromOptions(sessionOptions);
        Object exposureKey = CaptureKeys.EXPOSURE;
        // The config's template type wins over the session's. For example, if the session says 1
        // and the config has no entry, the result is 1. If neither gives a value, the result is
        // -1.
        sink.templateId = (Integer) config.get(CaptureKeys.TEMPLATE_TYPE, templateId);
        CallbackHolder defaultCallback = new CallbackHolder();
        CameraCaptureSession.CaptureCallback userCallback =
                (CameraCaptureSession.CaptureCallback) config.get(CaptureKeys.CALLBACK, defaultCallback);
        // When the config has no callback, a fresh CallbackHolder is wrapped instead, so exactly
        // one wrapped callback is added per call.
        sink.addCallback(new CallbackWrapper(userCallback));
        sink.addOptions(OptionsBuilder.from(config).build());
    }
}
