package welvotor;

import ruleengine.ConditionRule;
import com.sylatix.mchipengine.abort.u406;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CredentialsScope;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Reason;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.RichTransactionType;
import navigationEnabled.TransactionContext;

import java.util.ArrayList;
import java.util.List;

public final class TransitRule extends ConditionRule {
    /**
     * Checks if transit is supported for transit transactions.
     *
     * How it is used: Verifies the transit support flag of the scope settings for contactless transit.
     * @param context Transaction context
     * @return Reasons the rule is not met, empty if none
     */
    @Override
    public final List<Reason> evaluate(TransactionContext context) throws u406 {
        // Non-contactless or non-transit transactions skip the support check and pass with an
        // empty list.
        if (context.m() == CredentialsScope.CONTACTLESS &&
                context.E().i().a() == RichTransactionType.TRANSIT) {
            /**
             * Contactless transit is only allowed when the scope settings support transit.
             */
            boolean isTransitOperatedSupported = context.a().a().b();
            // Only transit without support yields a reason. Supported contactless transit passes.
            var reasons = new ArrayList<Reason>();
            if (!isTransitOperatedSupported){
                reasons.add(Reason.UNSUPPORTED_TRANSIT);
            }
            return reasons;
        }
        return new ArrayList<Reason>();
    }
}
