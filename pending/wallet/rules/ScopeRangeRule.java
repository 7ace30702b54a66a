/*
 * Condition rule that reads the amount through a scope-selected DsrpTransaction or QrcTransaction
 * cast and reports TRANSACTION_CONDITIONS_NOT_ALLOWED when the amount falls outside 0 to 999 or a
 * NumberFormatException occurs.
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

public final class ScopeRangeRule extends ConditionRule {

    @Override
    public final List<Reason> evaluate(TransactionContext transContext) {
        List<Reason> reasons = new ArrayList<>();

        try{
            long amount = 0L;
            if(transContext.getCredentialsScope() == CredentialsScope.DSRP){
                ((DsrpTransaction) transContext).getTransactionAmount();
                // always ends in a NullPointerException
                throw null;
            }else if(transContext.getCredentialsScope() == CredentialsScope.QRC){
                ((QrcTransaction) transContext).getTransactionAmount();
                // always ends in a NullPointerException
                throw null;
            }
            // Both bounds are inclusive: 0 and 999 pass, while -1 or 1000 add the reason; on the
            // path reaching here amount still holds its initial 0, so no reason is added.
            if (amount < 0L || amount > 999L) {
                reasons.add(Reason.TRANSACTION_CONDITIONS_NOT_ALLOWED);
            }
        }catch(NumberFormatException ex){
            reasons.add(Reason.TRANSACTION_CONDITIONS_NOT_ALLOWED);
        }
        return reasons;
    }

}
