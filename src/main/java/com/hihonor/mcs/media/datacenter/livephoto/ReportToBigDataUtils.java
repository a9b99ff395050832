package com.hihonor.mcs.media.datacenter.livephoto;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the usage reports to the Honor big-data service, which can't be had here: each
 * report is only written to the log.
 */
public class ReportToBigDataUtils {
    private static final String TAG = "MDC_ReportToBigData";

    /**
     * Report one call of the live photo API.
     *
     * @param context   context
     * @param eventName event the call belongs to
     * @param apiName   the API called
     * @param livePhoto the live photo passed or returned, may be null
     */
    public static void reportMetaData(Context context, String eventName, String apiName, LivePhoto livePhoto) {
        a(context, livePhoto, eventName, apiName);
    }

    /**
     * Report a count of live photo checks.
     *
     * @param context   context
     * @param eventName event name
     * @param count     number of checks
     */
    public static void reportIsLive(Context context, String eventName, int count) {
        Log.i(TAG, "report " + eventName + ": " + count);
    }

    /**
     * Write one metadata report.
     *
     * @param context   context
     * @param livePhoto the live photo, may be null
     * @param eventName event the call belongs to
     * @param apiName   the API called
     */
    public static void a(Context context, LivePhoto livePhoto, String eventName, String apiName) {
        StringBuilder sb = new StringBuilder("report ").append(eventName).append(": ").append(apiName);
        if (livePhoto != null) {
            sb.append(", start ").append(livePhoto.getStart())
                    .append(", duration ").append(livePhoto.getDuration())
                    .append(", frameIndex ").append(livePhoto.getFrameIndex());
        }
        Log.i(TAG, sb.toString());
    }
}
