package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads the shooting plan out of the vision service's streamed reply: the first entry of "plans"
 * (or the object itself), its text, filterName and steps (instruction, voiceText, kind, durationSec,
 * minHoldSec, framingTarget). Null when the reply holds no JSON object.
 */
public final class PlanParser {
    private PlanParser() {
    }

    public static ShotPlan parse(String reply) {
        int start = reply.indexOf('{');
        int end = reply.lastIndexOf('}');
        if (start < 0 || end <= start) return null;
        try {
            JSONObject root = new JSONObject(reply.substring(start, end + 1));
            JSONArray plans = root.optJSONArray("plans");
            JSONObject plan = plans != null && plans.length() > 0 ? plans.getJSONObject(0) : root;
            List<ShotStep> steps = new ArrayList<>();
            JSONArray stepArray = plan.optJSONArray("steps");
            for (int i = 0; stepArray != null && i < stepArray.length(); i++) {
                JSONObject step = stepArray.getJSONObject(i);
                String framing = step.optString("framingTarget", "");
                steps.add(new ShotStep(step.optString("kind", "pose"), step.optString("instruction", ""),
                        step.optString("voiceText", ""), step.optDouble("durationSec", 6.0),
                        step.optDouble("minHoldSec", 1.0), framing.isEmpty() ? null : framing));
            }
            String filter = plan.optString("filterName", "");
            return new ShotPlan(plan.optString("text", ""), filter.isEmpty() ? null : filter, steps);
        } catch (Exception e) {
            return null;
        }
    }
}
