/*
 * Fills an AccessibilityNodeInfo for one node hosted in a compose view. It lets the base delegate
 * fill the info first, hides the node when the owner's layout target range is empty, and finds its
 * accessibility parent by walking up the ancestors. It then wires traversal-before and
 * traversal-after links, preferring a real Android view when the linked id belongs to one.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public final class HostAccessibilityDelegate extends AccessibilityDelegateBase {
    public final ItemWriter node;
    public final AndroidComposeView ownerView;
    public final AndroidComposeView parentView;

    public HostAccessibilityDelegate(final AndroidComposeView ownerView, final ItemWriter node, AndroidComposeView parentView) {
        super();
        this.ownerView = ownerView;
        this.node = node;
        this.parentView = parentView;
    }

    @Override // unnamed.AccessibilityDelegateBase
    public final void onInitializeAccessibilityNode(View view, NodeInfoWrapper nodeInfoWrapper) {
        AccessibilityNodeInfo nodeInfo = nodeInfoWrapper.nodeInfo;
        this.delegate.onInitializeAccessibilityNodeInfo(view, nodeInfo);
        final AndroidComposeView ownerView = this.ownerView;
        LayoutRunnerTarget semanticsModifierNodes = ownerView.layoutTarget;
        // With an empty range the node is still filled in, but it is marked invisible to
        // accessibility services.
        if (semanticsModifierNodes.isEmptyRange()) {
            nodeInfo.setVisibleToUser(false);
        }
        ItemWriter currentNode = this.node;
        ItemWriter semanticsNode = currentNode.parent();
        Integer parentId;
        // Walk up to the nearest ancestor whose node chain has kind 8
        while (true) {
            parentId = null;
            if (semanticsNode == null) {
                break;
            }
            if (semanticsNode.nodes.has(8)) {
                break;
            }
            semanticsNode = semanticsNode.parent();
        }
        if (semanticsNode != null) {
            parentId = semanticsNode.id;
        }
        // The accessibility parent becomes -1 in two cases: no matching ancestor exists, or the
        // match is the semantics root. If the match has id 5 and the root's id is 5, the parent is
        // set to -1.
        if (parentId != null) {
            int rootId = ownerView.getSemanticsOwner().rootNode().id;
            if (parentId.intValue() == rootId) {
                parentId = -1;
            }
        } else {
            parentId = -1;
        }
        // The same id is stored on the wrapper and passed to setParent as a virtual child of
        // parentView.
        int semanticsId = nodeInfoWrapper.parentId = parentId;
        nodeInfo.setParent(this.parentView, semanticsId);
        int nodeId = currentNode.id;
        // A value of -1 means no traversal-before link for this node, and the whole block is
        // skipped.
        int traversalBefore = semanticsModifierNodes.traversalBefore.get(nodeId);
        if (traversalBefore != -1) {
            // If the id belongs to a hosted Android view, that view is linked directly. Otherwise
            // the id is linked as a virtual child of parentView.
            AndroidViewRef findView = AndroidViewFinder.findView(ownerView.getAndroidViewsHandler$ui(), traversalBefore);
            if (findView != null) {
                nodeInfo.setTraversalBefore(findView);
            } else {
                nodeInfo.setTraversalBefore(this.parentView, traversalBefore);
            }
            AndroidComposeView.populateNode(ownerView, nodeId, nodeInfo, semanticsModifierNodes.traversalBeforeMap);
        }
        // The traversal-after link uses the same lookup and fallback as traversal-before, but
        // reads traversalAfter and populates from traversalAfterMap.
        int traversalAfter = semanticsModifierNodes.traversalAfter.get(nodeId);
        if (traversalAfter != -1) {
            AndroidViewRef findView2 = AndroidViewFinder.findView(ownerView.getAndroidViewsHandler$ui(), traversalAfter);
            if (findView2 != null) {
                nodeInfo.setTraversalAfter(findView2);
            } else {
                nodeInfo.setTraversalAfter(this.parentView, traversalAfter);
            }
            AndroidComposeView.populateNode(ownerView, nodeId, nodeInfo, semanticsModifierNodes.traversalAfterMap);
        }
    }
}
