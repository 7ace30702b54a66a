/*
 * Decides whether a given credentials scope is allowed for a service.
 */
package payment.wallet;

import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CredentialsScope;

public interface CredentialsScopeChecker {

  boolean isScopeAllowed(CredentialsScope serviceScope);
}
