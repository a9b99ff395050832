package unnamed

/**
 * Runs [TimedSwitchJob] in its own scope when [owner] is enabled and has a channel.
 */
suspend fun PlaybackHandler.channelDispatchJob(startTime: Long, owner: GestureState) {
    // Nothing runs when owner is disabled or has no channel.
    if (owner.enabled) {
        owner.channel?.let { channelId ->
            MediaUtils.runBlockingScope(
                TimedSwitchJob(this, startTime, channelId, owner, null)
            )
        }
    }
}
