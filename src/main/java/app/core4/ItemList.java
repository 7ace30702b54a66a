package app.core4;

import java.util.List;

import app.ui.annotation.FieldLabel;

public final class ItemList {
   @FieldLabel("\uffaf\ufffa\uffa2\uffd8\ufff0\uffe5\uffde\uffc9\uffc4")
   private final List<CipherParams> items;

   public ItemList() {
      this(0);
   }

   /**
    * mask is not used. Both this and the no-argument constructor leave items null.
    */
   public ItemList(int mask) {
      this(null);
   }

   public ItemList(List<CipherParams> items) {
      this.items = items;
   }
}
