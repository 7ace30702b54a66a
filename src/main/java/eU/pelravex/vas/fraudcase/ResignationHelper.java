package eu.pelravex.vas.fraudcase;

/**
 * Helps in resolving if user is allowed to reset attempts count.
 */
public final class ResignationHelper {

    /**
     * Resets list of scenario attempts if resignation is allowed by the scenario.
     * @param policy
     *            - authorization scenario for given service
     * @param tracker
     *            - attempts tracker
     * @return True if resignation took place. False otherwise.
     */
    public static final boolean resignIfAllowed(AttemptTracker tracker,
	    AttemptPolicy policy, FraudCase fraudCase) {
	// Clears the count, the timestamps and the fraud flag for the fraud case's context and town.
	if (policy.isResignationAllowed()) {
	    tracker.reset(fraudCase.getContextId(), fraudCase.getTown());
	    return true;
	}
	return false;
    }
}
