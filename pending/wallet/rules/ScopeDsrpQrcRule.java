/*
 * Condition rule that picks DsrpTransaction or QrcTransaction from the credentials scope and reads
 * the transaction amount from it; there is no try block, so cast or other failures propagate
 * unchanged.
 */
package wallet.rules;

import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CredentialsScope;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Reason;

import java.util.ArrayList;
import java.util.List;

import wallet.base.ConditionRule;
import wallet.transaction.DsrpTransaction;
import wallet.transaction.QrcTransaction;
import app.transaction.TransactionContext;

public final class ScopeDsrpQrcRule extends ConditionRule{
    @Override
    public final List<Reason> evaluate(TransactionContext transContext) {
        final List<Reason> r = new ArrayList<>();
        if(transContext.getCredentialsScope() == CredentialsScope.DSRP){
            ((DsrpTransaction) transContext).getTransactionAmount();
            // always ends in a NullPointerException
            throw null;
        }else if(transContext.getCredentialsScope() == CredentialsScope.QRC){
            ((QrcTransaction) transContext).getTransactionAmount();
            // always ends in a NullPointerException
            throw null;
        }
        // Reached only for scopes other than DSRP and QRC, and the list is always empty here.
        return r;
    }
}
