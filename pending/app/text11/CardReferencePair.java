package app.text11;

/**
 * Immutable holder. Neither value is checked, so either may be null.
 */
public final class CardReferencePair {
   private final String reference;
   private final PaymentDetails details;

   public final String getReference() {
      return this.reference;
   }

   public final PaymentDetails getDetails() {
      return this.details;
   }

   public CardReferencePair(String reference, PaymentDetails details) {
      super();
      this.reference = reference;
      this.details = details;
   }
}
