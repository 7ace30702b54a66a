/*
 * Answers the FeatureToggle question by delegating to PrefsStore, whose stored flag reads as false
 * when absent.
 */
package app.core4;

public final class FlagChecker implements FeatureToggle {
    private final PrefsStore prefsStore;

    public FlagChecker(PrefsStore prefsStore) {
        this.prefsStore = prefsStore;
    }

    @Override
    public final boolean isEnabled() {
        return this.prefsStore.isEnabled();
    }
}
