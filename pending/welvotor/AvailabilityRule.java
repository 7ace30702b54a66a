package welvotor;

import ruleengine.ConditionRule;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Reason;
import navigationEnabled.TransactionContext;
import requestCallback.CredentialsPolicy;

import java.util.ArrayList;
import java.util.List;

public final class AvailabilityRule extends ConditionRule {
    /**
     * Checks if credentials are available for the scope.
     *
     * How it is used: Verifies availability via credentials policy.
     * @param context Transaction context
     * @return Reasons the rule is not met, empty if none
     */
    @Override
    public final List<Reason> evaluate(TransactionContext context) {
        var reasons = new ArrayList<Reason>();
        CredentialsPolicy lw = context.c();
        // Availability is checked for this transaction's credentials scope alone. Credentials
        // missing for it give CREDENTIALS_NOT_AVAILABLE. Otherwise the list stays empty.
        if (!lw.d(context.m())){
            reasons.add(Reason.CREDENTIALS_NOT_AVAILABLE);
        }
        return reasons;
    }
}
