/*
 * Holds a cursor into a tree of k72 nodes that starts at rootNode and returns there on reset.
 * isEmojiSequence answers from a metadata byte of the current node, or else from lastCodePoint.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class EmojiSequenceReader {
   public k72 pendingNode;
   public int lastCodePoint;
   public int matchLength;
   public int state = 1;
   public final k72 rootNode;
   public k72 currentNode;

   public EmojiSequenceReader(k72 rootNode) {
      this.rootNode = rootNode;
      this.currentNode = rootNode;
   }

   public final void reset() {
      // pendingNode and lastCodePoint are left unchanged by a reset.
      this.state = 1;
      this.currentNode = this.rootNode;
      this.matchLength = 0;
   }

   public final boolean isEmojiSequence() {
      k52 metadata = this.currentNode.b.b();
      int offset = metadata.a(6);
      // True when field 6 has a nonzero offset and the byte stored at that offset is nonzero.
      if (offset != 0 && ((ByteBuffer) metadata.d).get(offset + metadata.a) != 0) {
         return true;
      }
      // U+FE0F is the emoji presentation variation selector
      return this.lastCodePoint == 65039;
   }
}
