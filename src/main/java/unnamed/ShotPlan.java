package unnamed;

import java.util.List;

/**
 * One shooting plan of the AI photographer: the plan text that is shown and spoken, the name of the
 * filter it picks, and its guided steps in order.
 */
public final class ShotPlan {
    public final String text;
    public final String filterName;
    public final List<ShotStep> steps;

    public ShotPlan(String text, String filterName, List<ShotStep> steps) {
        this.text = text;
        this.filterName = filterName;
        this.steps = steps;
    }
}
