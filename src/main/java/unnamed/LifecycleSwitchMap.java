/*
 * At class load, builds an int array indexed by LifecycleEvent ordinal that sends ON_RESUME to
 * case 1 and ON_PAUSE to case 2, leaving every other ordinal at 0. It also fills a StateKind-sized
 * array at indices 1, 2 and 3.
 */
package unnamed;

// Ordinal lookup tables used by switch statements over these enums.
public abstract class LifecycleSwitchMap {
    public static final int[] $SwitchMap$unnamed$LifecycleEvent;

    static {
        int[] eventMap = new int[LifecycleEvent.values().length];
        try {
            eventMap[LifecycleEvent.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            eventMap[LifecycleEvent.ON_PAUSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$LifecycleEvent = eventMap;
        // Here the indices are fixed numbers rather than ordinals, so each index maps to itself.
        int[] stateMap = new int[StateKind.values().length];
        try {
            stateMap[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            stateMap[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            stateMap[3] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
