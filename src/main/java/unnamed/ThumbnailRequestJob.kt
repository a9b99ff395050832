package unnamed

/**
 * Animates one of [owner]'s two animations to [size]: variant 0 uses the first, any other variant the second.
 */
suspend fun thumbnailRequestJob(owner: AnimationOwner, size: Float, variant: Int) {
    when (variant) {
        0 -> {
            // A missing animation makes the call a no-op. useImmediateSpec overrides animationSpec
            // for both variants.
            val rm = owner.firstAnimation ?: return
            rm.runAnimation(size, if (owner.useImmediateSpec) SpecPresets.immediate else owner.animationSpec)
        }
        else -> {
            val rc = owner.secondAnimation ?: return
            rc.runAnimation(size, if (owner.useImmediateSpec) SpecPresets.immediate else owner.animationSpec)
        }
    }
}
