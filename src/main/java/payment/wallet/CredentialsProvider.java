/*
 * Supplies encrypted keys, either a default set or the set for a given credentials scope.
 */
package payment.wallet;

import chip.EncryptedKeys;

import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CredentialsScope;

public interface CredentialsProvider {
  EncryptedKeys getKeys();
  EncryptedKeys getKeysFor(CredentialsScope scope);
}
