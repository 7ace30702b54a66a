/*
 * Condition rule that reads the amount through a cast chosen by credentials scope, DsrpTransaction
 * for DSRP and QrcTransaction for QRC, with no exception handling, so every failure reaches the
 * caller.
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

public final class ScopeDenyRule extends ConditionRule {

    @Override
    public final List<Reason> evaluate(TransactionContext transContext) {
        final List<Reason> r = new ArrayList<>();
        if(transContext.getCredentialsScope() == CredentialsScope.DSRP){
            ((DsrpTransaction) transContext).getTransactionAmount();
            // always ends in a NullPointerException
            throw null;
        }else
        if(transContext.getCredentialsScope() == CredentialsScope.QRC){
            ((QrcTransaction) transContext).getTransactionAmount();
            // always ends in a NullPointerException
            throw null;
        }
        // Scopes other than DSRP and QRC reach here and get an empty list, meaning no reason is
        // reported.
        return r;
    }

}
