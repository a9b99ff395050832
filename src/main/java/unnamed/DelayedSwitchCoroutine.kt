/*
 * Calls advance with the duration first when status is true, or second when it is false.
 */
package unnamed

internal suspend fun delayedSwitch(manager: Timer, status: Boolean, duration: Long) {
    val wrapper = manager.wrapper
    if (!status) {
        wrapper.advance(0L, duration)
    } else {
        wrapper.advance(duration, 0L)
    }
}
