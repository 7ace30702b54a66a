/*
 * Wraps a MarketingAgreementType and answers whether ads may be shown under it.
 */
package com.zennotor.vcc.shared.interaction;

import com.zennotor.vcc.android.rest.MarketingAgreementType;

public class MarketingAgreement {
   private MarketingAgreementType agreementType;

   public MarketingAgreement(MarketingAgreementType agreementType) {
      this.agreementType = agreementType;
   }

   /**
    * This method and CanShowBannerAds both return true only for WithAgreement; any other type, or
    * null, gives false.
    */
   public boolean CanShowAds() {
      return this.agreementType == MarketingAgreementType.WithAgreement;
   }

   public boolean CanShowBannerAds() {
      return this.agreementType == MarketingAgreementType.WithAgreement;
   }
}
