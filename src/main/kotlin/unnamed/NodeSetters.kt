package unnamed

/**
 * The node hook the app's older Compose Layout applied after the key hash (onAttach / applyHook). The served Compose 1.9.1
 * Layout has no such step, so the hook does nothing. The ComposeUiNode setters themselves are read from
 * ComposeUiNode.Companion at the call sites.
 */
object NodeSetters {
    @JvmField val onAttach: Function1<Any?, Unit> = {}
    @JvmField val applyHook: Function1<Any?, Unit> = onAttach
    @JvmStatic fun onAttachKey(): Function1<Any?, Unit> = onAttach
}
