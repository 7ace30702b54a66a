package payment.wallet;

import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.AccountType;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.ProductType;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.UcafVersion;

/**
 * Describes a card profile
 */
public interface CardProfile {

  /**
   * Checks the profile enabled status
   *
   * @return true if enabled, otherwise false
   */
  boolean isEnabled();

  /**
   * Gets account type of the card profile
   *
   * @return Account type
   */
  AccountType getAccountType();

  /**
   * Gets product type of the card profile
   *
   * @return Product type
   */
  ProductType getProductType();

  /**
   * Determines which UCAF version is supported
   *
   * @return the UCAF Version
   */
  UcafVersion getUcafVersion();

  /**
   * Determines if transit is supported
   *
   * @return true if supported, otherwise false
   */
  boolean isTransitSupported();
}
