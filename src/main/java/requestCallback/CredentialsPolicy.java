package requestCallback;

import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CredentialsScope;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.TransactionRange;

/**
 * What the payment engine asks of a card's credentials before a transaction: whether the scope is
 * blocked and whether credentials for it are at hand (mpsdk CryptogramProvider implements it).
 */
public interface CredentialsPolicy {

    boolean isBlocked(TransactionRange transactionRange, CredentialsScope credentialsScope);

    boolean hasCredentials(CredentialsScope credentialsScope);
}
