package app.core4;

import app.ui.annotation.FieldLabel;

/**
 * Immutable: every field is final and assigned once in the constructor.
 */
public final class PaymentRequest {
   @FieldLabel("\uffba\ufff1\uffad\uffcf\ufffb\uffc4\uffc8\uffdf\uffc7\ufff1\uffe2\uffe8\ufffc")
   private final String reference;
   @FieldLabel("\uffa0\ufff1\uffa8\uffc9\ufff0")
   private final String label;
   @FieldLabel("\uffbe\ufff2\uffa7\uffd3\uffdc\ufff8\uffd9\uffc9\uffd0\uffec\uffe5\uffef\uffe0\ufffc\uffc7\uffc9\ufff6\ufffe")
   private final CredentialPair money;
   @FieldLabel("\uffab\uffe6\uffa3\uffc9\uffe0\uffe2\uffc4\uffc3\uffd9\uffca\uffe5\ufff6\ufffc")
   private final long createdAt;

   /**
    * No null checks are done. reference, label and money are stored exactly as passed.
    */
   public PaymentRequest(String reference, String label, CredentialPair money, long createdAt) {
      this.reference = reference;
      this.label = label;
      this.money = money;
      this.createdAt = createdAt;
   }
}
