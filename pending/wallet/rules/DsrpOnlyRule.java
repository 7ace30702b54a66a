/*
 * Condition rule whose evaluate casts every context to DsrpTransaction without checking the
 * credentials scope, so a context of another class fails with ClassCastException before the amount
 * is read.
 */
package wallet.rules;

import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Reason;

import java.util.ArrayList;
import java.util.List;

import wallet.base.ConditionRule;
import wallet.transaction.DsrpTransaction;
import app.transaction.TransactionContext;

public final class DsrpOnlyRule extends ConditionRule {

    @Override
    public final List<Reason> evaluate(TransactionContext transContext) {
        List<Reason> reasons  = new ArrayList<>();
        ((DsrpTransaction) transContext).getTransactionAmount();
        // always ends in a NullPointerException
        throw null;
    }
}
