package app.text11;

import api.request2.ApiServiceProvider;

import io.reactivex.Completable;
import io.reactivex.Single;

public final class PinValidator {
    private final RolloverController session;
    private final ApiServiceProvider executor;
    private final EventListener config;
    private final core.LazyValue pinHelper;

    public PinValidator(RolloverController session, ApiServiceProvider executor, EventListener config) {
        this.session = session;
        this.executor = executor;
        this.config = config;
        // The helper is created from this validator on first use, not here.
        pinHelper = kotlin.LazyKt.lazy(new SettingsFactory(this));
    }

    /**
     * Passes null as the pin, whereas validatePinSingle passes the caller's pin.
     */
    public static Completable withAuthentication(PinValidator pinValidator, Completable restCompletable) {
        return ((SdkErrorHandler) pinValidator.pinHelper.getValue()).withCompletableCheck(restCompletable, null);
    }

    /**
     * Static accessors return the constructor arguments as stored.
     */
    public static final EventListener getConfig(PinValidator pinValidator) { return pinValidator.config; }
    public static final ApiServiceProvider getExecutor(PinValidator pinValidator) { return pinValidator.executor; }
    public static final RolloverController getSession(PinValidator pinValidator) { return pinValidator.session; }

    /**
     * The pin array goes to the helper as is, and this class does not clear it.
     */
    public final Completable validatePin(char[] pin) {
        return ((SdkErrorHandler) pinHelper.getValue()).checkCompletable(pin);
    }

    public final <T> Single<T> validatePinSingle(Single<T> restSingle, char[] pin) {
        return ((SdkErrorHandler) pinHelper.getValue()).withSingleCheck(restSingle, pin);
    }
}
