package welvotor;

import ruleengine.ConditionRule;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Reason;
import navigationEnabled.TransactionContext;

import java.util.ArrayList;
import java.util.List;

public final class ConsentRule extends ConditionRule {
    /**
     * Checks if user consent is given.
     *
     * How it is used: Verifies the consent-given flag of the context's consent services.
     * @param context Transaction context
     * @return Reasons the rule is not met, empty if none
     */
    @Override
    public final List<Reason> evaluate(TransactionContext context) {
        // Each call returns a fresh list, so a caller's additions never reach other evaluations.
        var reasons = new ArrayList<Reason>();
        var consentServices = context.D();
        // Only missing consent adds a reason. An empty list means the rule passes.
        if (!consentServices.isConsentGiven()){
            reasons.add(Reason.MISSING_CONSENT);
        }
        return reasons;
    }
}
