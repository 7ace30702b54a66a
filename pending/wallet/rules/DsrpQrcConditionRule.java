/*
 * Condition rule that dispatches on credentials scope, reading the amount through a
 * DsrpTransaction cast for DSRP and a QrcTransaction cast for QRC; any other scope returns an
 * empty reason list.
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

public final class DsrpQrcConditionRule extends ConditionRule {

    @Override
    public final List<Reason> evaluate(TransactionContext transContext) {

        List<Reason> reasons = new ArrayList<>();

        try{
            // The scope is fetched separately for each comparison, and the context's class must
            // match its scope or the cast throws ClassCastException.
            if(transContext.getCredentialsScope() == CredentialsScope.DSRP){
                ((DsrpTransaction) transContext).getTransactionAmount();
                // always ends in a NullPointerException
                throw null;
            }else if(transContext.getCredentialsScope() == CredentialsScope.QRC){
                ((QrcTransaction) transContext).getTransactionAmount();
                // always ends in a NullPointerException
                throw null;
            }
        }catch(NumberFormatException ex)
        {
            // A NumberFormatException from either branch becomes this reason; nothing else is
            // caught.
            reasons.add(Reason.TRANSACTION_CONDITIONS_NOT_ALLOWED);
        }
        return reasons;
    }
}
