@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
package unnamed

import androidx.compose.ui.node.ComposeUiNode

/** ComposeUiNode.Companion's node factory and update lambdas in the method dialect (ProfileScreen, PointsPluginPanel). */
object ki0 {
    @JvmStatic fun b(): Function0<Any> = ComposeUiNode.Constructor
    @JvmStatic fun d(): Function2<Any, Any, Unit> = ComposeUiNode.SetMeasurePolicy as Function2<Any, Any, Unit>
    @JvmStatic fun f(): Function2<Any, Any, Unit> = ComposeUiNode.SetResolvedCompositionLocals as Function2<Any, Any, Unit>
    @JvmStatic fun c(): Function2<Any, Any, Unit> = ComposeUiNode.SetCompositeKeyHash as Function2<Any, Any, Unit>
    @JvmStatic fun e(): Function2<Any, Any, Unit> = ComposeUiNode.SetModifier as Function2<Any, Any, Unit>
    /** The same members in the field dialect (ShareComponentsKt, CameraFlowScreens ...): b factory, f measure policy,
     *  e locals, g key hash, d modifier. h stands for ApplyOnDeactivatedNodeAssertion, which the served Compose 1.9.1 does
     *  not have: null, and re4.j/dc0.m then skip the reconcile step. */
    @JvmField val b: Function0<Any> = ComposeUiNode.Constructor
    @JvmField val f: Function2<Any, Any, Unit> = ComposeUiNode.SetMeasurePolicy as Function2<Any, Any, Unit>
    @JvmField val e: Function2<Any, Any, Unit> = ComposeUiNode.SetResolvedCompositionLocals as Function2<Any, Any, Unit>
    @JvmField val g: Function2<Any, Any, Unit> = ComposeUiNode.SetCompositeKeyHash as Function2<Any, Any, Unit>
    @JvmField val d: Function2<Any, Any, Unit> = ComposeUiNode.SetModifier as Function2<Any, Any, Unit>
    @JvmField val h: Function1<Any, Unit>? = null
}
