/*
 * Static checks on attempt policies.
 */
package eu.pelravex.vas.dialogs;

import eu.pelravex.vas.fraudcase.AttemptPolicy;
import eu.pelravex.vas.fraudcase.AttemptPolicy.AuthMethod;
import eu.pelravex.vas.fraudcase.AttemptTracker;
import eu.pelravex.vas.fraudcase.FraudCase;

public final class RuleChecks {

    /**
     * Returns false for a null policy; otherwise compares the method by reference.
     */
    public static final boolean isCurrentChoice(AttemptPolicy p, AuthMethod type) {
        if (p == null) {
            return false;
        }
        return (p.getType() == type) ? true : false;
    }

    /**
     * True only when the mask is in use, all three objects are present, resignation is not allowed
     * and no attempt would remain after the next one.
     */
    public static final boolean isDueSoon(boolean useResignationMask, AttemptPolicy policy,
            AttemptTracker attemptTracker, FraudCase fraudCase) {

        if (!useResignationMask) {
            return false;
        }

        if (policy != null && attemptTracker != null && fraudCase != null) {
            if (policy.isResignationAllowed()) {
                return false;
            }

            // The trailing minus one counts the attempt about to be made; e.g. a maximum of 3 with
            // 2 used gives 0, so true, while 1 used gives 1, so false.
            int attemptsLeft = policy.getMaxAttempts() - attemptTracker.getAttemptsCount(
                    fraudCase.getContextId(),
                    fraudCase.getTown()) - 1;

            return (attemptsLeft <= 0) ? true : false;

        }

        return false;
    }
}
