package app.text11;

import pl.tallatia.module.ucp.api.facade.models.contactless.ContactlessAdvice;

public final class ContactlessAdviceSwitchMap {
   public static final int[] $SwitchMap$pl$tallatia$module$ucp$api$facade$models$contactless$ContactlessAdvice;

   static {
      // The array is sized to all constants. Listed ones get 1-based case numbers, and the rest
      // stay 0, meaning no matching case.
      int[] ordinals = new int[ContactlessAdvice.values().length];
      ordinals[ContactlessAdvice.DECLINE.ordinal()] = 1;
      ordinals[ContactlessAdvice.AUTHENTICATION_REQUIRED.ordinal()] = 2;
      ordinals[ContactlessAdvice.PROCEED.ordinal()] = 3;
      $SwitchMap$pl$tallatia$module$ucp$api$facade$models$contactless$ContactlessAdvice = ordinals;
   }
}
