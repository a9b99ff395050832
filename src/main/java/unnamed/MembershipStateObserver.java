/*
 * A marker type that adds no members to StateListener.
 */
package unnamed;

public interface MembershipStateObserver extends StateListener {
}
