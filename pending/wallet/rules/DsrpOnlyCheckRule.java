/*
 * Condition rule that acts only on DSRP-scoped contexts, reading the amount through a
 * DsrpTransaction cast; any other scope yields an empty reason list.
 */
package wallet.rules;

import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CredentialsScope;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Reason;

import java.util.ArrayList;
import java.util.List;

import wallet.base.ConditionRule;
import wallet.transaction.DsrpTransaction;
import app.transaction.TransactionContext;

public final class DsrpOnlyCheckRule extends ConditionRule {
    @Override
    public final List<Reason> evaluate(TransactionContext transContext) {
        List<Reason> reasons = new ArrayList<>();
        try{
            // A DSRP-scoped context must be a DsrpTransaction, or the cast fails with
            // ClassCastException.
            if(transContext.getCredentialsScope() == CredentialsScope.DSRP){
                ((DsrpTransaction) transContext).getTransactionAmount();
                // always ends in a NullPointerException
                throw null;
            }
        }catch(NumberFormatException ex){
            // Only NumberFormatException is mapped to a reason; other exceptions propagate.
            reasons.add(Reason.TRANSACTION_CONDITIONS_NOT_ALLOWED);
        }
        return reasons;
    }
}
