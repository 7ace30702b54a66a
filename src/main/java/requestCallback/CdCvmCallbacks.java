package requestCallback;

/**
 * What the payment engine asks about consumer device CVM for one card: whether it is enabled,
 * blocked, passed for this card, and when it last succeeded.
 */
public interface CdCvmCallbacks {

    boolean isCdCvmEnabled();

    boolean isAuthenticated();

    boolean isCdCvmBlocked();

    long getTimeOfLastSuccessfulCdCvm();
}
