/*
 * Counts authorization attempts per app context and town in a PreferenceStore and turns a run of
 * attempts into a timed block. Every value is stored under a key built from the context code, the
 * town and a suffix, which keeps counters apart by context and town. evaluate is the main entry:
 * it resets an expired series, records the attempt, and on reaching the policy limit clears the
 * series. It then stores a next-available time, which PurchaseBlockCheck reads, and a fraud flag.
 * All times are in seconds.
 */
package eu.pelravex.vas.fraudcase;

import eu.pelravex.vas.context.AppContext;
import eu.pelravex.vas.location3.LocationBase;
import eu.pelravex.vas.location4.TownHolder;

import prefs.PreferenceStore;

import com.dorrebex.android.toolkit.date.DateAndTimeUtilsKt;

import java.util.concurrent.TimeUnit;

/**
 * This class tracks the status of fraud detection attempts.
 */
public class AttemptTracker {

    private PreferenceStore store;

    public AttemptTracker(PreferenceStore store) {
        this.store = store;
    }

    /**
     * Locations that are not TownHolder give an empty town, so all of them share one set of keys
     * per context.
     */
    private static String customerKey(LocationBase location) {
        if (location instanceof TownHolder) {
            return ((TownHolder) location).getTown();
        }
        return "";
    }

    private static String buildKey(AppContext context, LocationBase location, String key) {
        // Example: context code "A", town "T" and key "attempts_count" give "A_T_attempts_count".
        // Without a town the key becomes "A__attempts_count".
        return context.getCode() + "_" + AttemptTracker.customerKey(location) + "_" + key;
    }

    private static String attemptsKey(AppContext context, LocationBase location) {
        return AttemptTracker.buildKey(context, location, "attempts_count");
    }

    private static String fraudKey(AppContext context, LocationBase location) {
        return AttemptTracker.buildKey(context, location, "is_fraud_detected");
    }

    private static String lastAttemptKey(AppContext context, LocationBase location) {
        return AttemptTracker.buildKey(context, location, "last_attempt_time");
    }

    private static String nextAvailableKey(AppContext context, LocationBase location) {
        return AttemptTracker.buildKey(context, location, "next_available_purchase_time");
    }

    private void clearLastAttempt(AppContext context, LocationBase location) {
        store.getAndRemove(AttemptTracker.lastAttemptKey(context, location));

    }

    public int registerAttempt(long timestamp, AppContext context, LocationBase location) {
        // Reads, increments and writes back the count. It starts from 0 when nothing is stored, so
        // the first attempt returns 1.
        int attemptsCount = getAttemptsCount(context, location) + 1;
        setAttemptsCount(context, location, attemptsCount);
        setLastAttemptTime(timestamp, context, location);
        return attemptsCount;
    }

    public int getAttemptsCount(AppContext context, LocationBase location) {
        return store.getInt(AttemptTracker.attemptsKey(context, location), 0);
    }

    public void evaluate(AttemptPolicy policy, AppContext context, LocationBase location) {
        Long lastTime = getLastAttemptTime(context, location);
        long currentTime = DateAndTimeUtilsKt.currentTimeInSeconds();
        long penalty = TimeUnit.MINUTES.toSeconds(policy.getPenaltyTimeInMinutes());
        // A series expires once the penalty has fully passed since the last attempt. With a
        // 5-minute penalty (300 s) and the last attempt at 1000, time 1301 resets the series and
        // time 1300 does not.
        if (lastTime != null && lastTime + penalty < currentTime) {
            reset(context, location);
        }
        int attempts = registerAttempt(currentTime, context, location);

        // With maxAttempts 3, the third attempt inside the window triggers the block. reset runs
        // before the next-available time and fraud flag are written, because reset removes those
        // keys too.
        if (attempts >= policy.getMaxAttempts()) {
            reset(context, location);
            setNextAvailableTime(currentTime + penalty, context, location);
            setFraudDetected(context, location, Boolean.TRUE);
        } else {
            setFraudDetected(context, location, Boolean.FALSE);
        }
    }

    public void setAttemptsCount(AppContext context, LocationBase location, int attemptsCount) {
        store.putInt(AttemptTracker.attemptsKey(context, location), attemptsCount);
    }

    public void setFraudDetected(AppContext context, LocationBase location, Boolean fraudDetected) {
        store.putBoolean(AttemptTracker.fraudKey(context, location), fraudDetected);
    }

    public void setLastAttemptTime(Long lastAttemptTime, AppContext context, LocationBase location) {
        // A null time removes the stored key instead of writing a value.
        if (lastAttemptTime == null) {
            clearLastAttempt(context, location);
        } else {
            store.putLong(AttemptTracker.lastAttemptKey(context, location), lastAttemptTime);
        }
    }

    public void setNextAvailableTime(long nextAvailableTime, AppContext context, LocationBase location) {
        store.putLong(AttemptTracker.nextAvailableKey(context, location), nextAvailableTime);
    }

    public Long getLastAttemptTime(AppContext context, LocationBase location) {
        return store.getLongOrNull(AttemptTracker.lastAttemptKey(context, location));
    }

    public Long getNextAvailableTime(AppContext context, LocationBase location) {
        return store.getLongOrNull(AttemptTracker.nextAvailableKey(context, location));
    }

    public void clearNextAvailable(AppContext context, LocationBase location) {
        store.getAndRemove(AttemptTracker.nextAvailableKey(context, location));
    }

    /**
     * Removes all four keys of this context and town, including any active block.
     */
    public void reset(AppContext context, LocationBase location) {
        store.getAndRemove(AttemptTracker.attemptsKey(context, location));
        clearLastAttempt(context, location);
        clearNextAvailable(context, location);
        store.getAndRemove(AttemptTracker.fraudKey(context, location));
    }

}
