/*
 * Immutable-looking value record (its fields are public and mutable) holding a MIME type, a
 * semantic string, a length and a padding, with equality, hashing and text output all built from
 * those four fields.
 */
package unnamed;

public final class ContainerItem {
   public String mimeType;
   public String semantic;
   public int length;
   public int padding;

   // Bits of defaults select the default value: 1 for mimeType, 2 for semantic, 4 for length.
   public ContainerItem(String mimeType, String semantic, int length, int defaults) {
      // Example: defaults 5 (bits 1 and 4) gives mimeType "" and length -1, while semantic keeps
      // the passed argument.
      this.mimeType = (defaults & 1) != 0 ? "" : mimeType;
      this.semantic = (defaults & 2) != 0 ? "" : semantic;
      this.length = (defaults & 4) != 0 ? -1 : length;
      // Padding has no constructor argument and always starts at -1.
      this.padding = -1;
   }

   @Override
   public boolean equals(Object other) {
      // Compares all four fields, so two items that differ only in padding are unequal.
      if (this != other) {
         if (!(other instanceof ContainerItem)) {
            return false;
         } else if (!this.mimeType.equals(((ContainerItem)other).mimeType)) {
            return false;
         } else if (!this.semantic.equals(((ContainerItem)other).semantic)) {
            return false;
         } else if (this.length != ((ContainerItem)other).length) {
            return false;
         } else {
            return this.padding == ((ContainerItem)other).padding;
         }
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      // Folds the same four fields, in the same order, with multiplier 31, so equal items get
      // equal hashes.
      int combined = (this.mimeType.hashCode() * 31 + this.semantic.hashCode()) * 31;
      int mixed = (combined + Integer.hashCode(this.length)) * 31;
      return Integer.hashCode(this.padding) + mixed;
   }

   @Override
   public String toString() {
      return new StringBuilder("\n                ContainerItem(\n                    mimeType='").append(this.mimeType)
              .append("', \n                    semantic='").append(this.semantic).append("', \n                    length=")
              .append(this.length).append(", \n                    padding=").append(this.padding).append("\n                )").toString();
   }
}
