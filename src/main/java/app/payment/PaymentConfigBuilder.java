/*
 * Collects payment configuration values through chained setters, each storing one value and
 * returning the same builder, and hands them to PaymentConfig.create, which reads these
 * package-private fields directly and does all validation. Nothing is checked while setting, so
 * values can be set in any order, overwritten by a later call or set to null.
 */
package app.payment;

import android.app.Application;

import java.util.List;

import pl.tallatia.module.ucp.api.facade.models.WalletAuthUserMode;
import pl.tallatia.module.ucp.api.facade.models.WalletCvmModel;

import listeners.Dispatcher;
import listeners.PaymentHandler;
import listeners.PaymentListener;
import eu.pelravex.vas.checkout2.PaymentSettings;

/**
 * The built config shares this builder's item list, so reusing the builder with the same list
 * affects both.
 */
public class PaymentConfigBuilder {
    Application application;
    WalletAuthUserMode authUserMode;
    WalletCvmModel cvmModel;
    PaymentSettings settings;
    PaymentListener callback;
    PaymentHandler handler;
    /**
     * The optional Dispatcher, filled by setCallback rather than setListener.
     */
    Dispatcher listener;
    List<String> items;
    /**
     * Starts false and can only be switched on; no setter turns it back off.
     */
    boolean forceAuth = false;
    Integer requestCode;

    public PaymentConfigBuilder setApplication(Application application) {
        this.application = application;
        return this;
    }

    public PaymentConfigBuilder setCvmModel(WalletCvmModel cvmModel) {
        this.cvmModel = cvmModel;
        return this;
    }

    public PaymentConfigBuilder setItems(List<String> items) {
        this.items = items;
        return this;
    }

    /**
     * Stores into listener, the Dispatcher slot, which PaymentConfig exposes through getCallback.
     */
    public PaymentConfigBuilder setCallback(Dispatcher listener) {
        this.listener = listener;
        return this;
    }

    public PaymentConfigBuilder enableForceAuth() {
        forceAuth = true;
        return this;
    }

    public PaymentConfigBuilder setRequestCode(Integer requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    /**
     * Stores into callback, the PaymentListener slot, which create requires to be non-null.
     */
    public PaymentConfigBuilder setListener(PaymentListener callback) {
        this.callback = callback;
        return this;
    }

    public PaymentConfigBuilder setSettings(PaymentSettings settings) {
        this.settings = settings;
        return this;
    }

    public PaymentConfigBuilder setHandler(PaymentHandler handler) {
        this.handler = handler;
        return this;
    }

    public PaymentConfigBuilder setAuthUserMode(WalletAuthUserMode authUserMode) {
        this.authUserMode = authUserMode;
        return this;
    }

}
