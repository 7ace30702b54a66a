/*
 * Validates a filled PaymentConfigBuilder and copies its values into final fields of a payment
 * configuration that callers read through getters. PaymentConfig.create is the only way to obtain
 * an instance: it posts an event, checks the required builder fields, then passes the builder's
 * fields to the private constructor. Because the checks run at creation, every instance returned
 * carries a non-null application, auth mode, CVM model, settings, listener, handler and request
 * code, plus a non-empty item list. The Dispatcher and the forceAuth flag are optional and pass
 * through unchecked.
 */
package app.payment;

import android.app.Application;

import java.util.List;

import app.events2.EventBus;
import app.text11.StringDecoder;
import pl.tallatia.module.ucp.api.facade.models.WalletAuthUserMode;
import pl.tallatia.module.ucp.api.facade.models.WalletCvmModel;

import listeners.Dispatcher;
import paymentcomponents.PaymentExtras;
import paymentcomponents.PaymentFooter;
import listeners.PaymentHandler;
import listeners.PaymentListener;
import eu.pelravex.vas.checkout2.PaymentSettings;
import paymentoptions.PaymentOptions;

public class PaymentConfig {
    private final Application application;
    private final WalletAuthUserMode authUserMode;
    private final WalletCvmModel cvmModel;
    private final PaymentSettings settings;
    private final PaymentListener callback;
    private final PaymentHandler handler;
    private final Dispatcher extras;
    /**
     * Stores the builder's request code, which getRequestCode returns.
     */
    private final Integer footer;
    /**
     * Kept by reference, not copied, so later changes to the caller's list show through getItems.
     */
    private final List<String> items;
    private final boolean forceAuth;

    /**
     * Private, so create is the only way in and its checks cannot be skipped.
     */
    private PaymentConfig(Application application, WalletAuthUserMode authUserMode, WalletCvmModel cvmModel, PaymentSettings settings,
                          PaymentListener callback, PaymentHandler handler, Dispatcher extras, PaymentExtras paymentExtras,
                          Integer requestCode, List<String> items, boolean forceAuth, PaymentOptions paymentOptions, PaymentFooter paymentFooter) {
        this.application = application;
        this.authUserMode = authUserMode;
        this.cvmModel = cvmModel;
        this.settings = settings;
        this.callback = callback;
        this.handler = handler;
        this.extras = extras;
        this.footer = requestCode;
        this.items = items;
        this.forceAuth = forceAuth;
    }

    public static PaymentConfig create(PaymentConfigBuilder builder) {
        // Posted before the checks, so the event goes out even when create then throws.
        EventBus.post(2044);
        // One missing value fails the whole call, and items must also be non-empty: a builder with
        // every other field set but an empty list still throws. The Dispatcher and forceAuth are
        // not checked.
        if (builder.application == null || builder.authUserMode == null || builder.cvmModel == null
                || builder.settings == null || builder.callback == null || builder.handler == null || builder.requestCode == null || (builder.items == null || builder.items.isEmpty())) {
            // A required value is missing: fail with the stored error message
            ConstantStringHolder storage = new ConstantStringHolder();
            // The message is not a literal: the holder's string is unescaped, then passed through
            // xorDecode, and only that result reaches the exception.
            String constant = storage.toString();
            constant = StringDecoder.unescapeUnicode(constant);
            String decodedString = StringDecoder.xorDecode(constant);
            throw new RuntimeException(decodedString);
        }
        // builder.listener is the Dispatcher set by setCallback, and it lands in the extras field.
        return new PaymentConfig(builder.application, builder.authUserMode, builder.cvmModel, builder.settings, builder.callback, builder.handler,
                builder.listener, null, builder.requestCode, builder.items, builder.forceAuth, null, null);
    }

    public Application getApplication() {
        return application;
    }

    public WalletCvmModel getCvmModel() {
        return cvmModel;
    }

    public List<String> getItems() {
        return items;
    }

    /**
     * Returns the Dispatcher, not the PaymentListener, which comes from getListener instead.
     */
    public Dispatcher getCallback() {
        return extras;
    }

    public PaymentOptions getOptions() {
        return null;
    }

    public PaymentExtras getExtras() {
        return null;
    }

    public PaymentFooter getDetails() {
        return null;
    }


    public Integer getRequestCode() {
        return footer;
    }

    /**
     * Returns the PaymentListener set through the builder's setListener.
     */
    public PaymentListener getListener() {
        return callback;
    }

    public PaymentSettings getSettings() {
        return settings;
    }

    public PaymentHandler getHandler() {
        return handler;
    }

    public WalletAuthUserMode getAuthUserMode() {
        return authUserMode;
    }

    /**
     * False unless enableForceAuth was called on the builder.
     */
    public boolean isForceAuth() {
        return forceAuth;
    }
}
