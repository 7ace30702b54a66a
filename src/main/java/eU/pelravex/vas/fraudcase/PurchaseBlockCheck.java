/*
 * Decides whether purchases are blocked for the current app context and location. It reads the
 * next-available time that AttemptTracker stores when the attempt limit is reached, then calls
 * exactly one of two callbacks: the blocked one with the seconds left, or the unblocked one.
 */
package eu.pelravex.vas.fraudcase;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.VoidAction;

import eu.pelravex.vas.context.AppContext;
import eu.pelravex.vas.context.ContextProvider2;
import eu.pelravex.vas.location3.HasLocation;
import eu.pelravex.vas.location3.LocationBase;

import com.dorrebex.android.toolkit.date.DateAndTimeUtilsKt;

/**
 * <code>ValueAction</code> checking if user has active block for attempts needed for fraud detection scenario.
 * Block time is returned in seconds
 */
public final class PurchaseBlockCheck implements ValueAction<AttemptPolicy> {

	private final AttemptTracker attempts;

	private final ContextProvider2 sessionProvider;

	private final HasLocation userProvider;

	private final ValueAction<? super Long> blockedCallback;

	private final VoidAction unblockedCallback;

	public PurchaseBlockCheck(AttemptTracker attempts, ContextProvider2 sessionProvider, HasLocation userProvider,
			ValueAction<? super Long> blockedCallback, VoidAction unblockedCallback) {
		this.attempts = attempts;
		this.sessionProvider = sessionProvider;
		this.userProvider = userProvider;
		this.blockedCallback = blockedCallback;
		this.unblockedCallback = unblockedCallback;
	}

	@Override
	public void execute(AttemptPolicy t) {
		AppContext context = sessionProvider.getAppContext();
		LocationBase hl = userProvider.getLocation();
		Long nextAvailableTime = attempts.getNextAvailableTime(context, hl);
		if (nextAvailableTime != null) {
			// Example: a stored time of 2000 and a current time of 1900 leave 100 seconds, so the
			// blocked callback gets 100.
			long secondsLeft = nextAvailableTime - DateAndTimeUtilsKt.currentTimeInSeconds();
			if (secondsLeft > 0) {
				blockedCallback.execute(secondsLeft);
				return;
			} else {
				// At zero or below the block has ended. The stored time is removed so later checks
				// skip it, and the unblocked path follows.
				attempts.clearNextAvailable(context, hl);
			}
		}
		unblockedCallback.execute();
	}

}
