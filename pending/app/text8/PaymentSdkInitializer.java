/*
 * Builds the payment wallet from injected collaborators and publishes the result into a shared
 * holder. The constructor stores every dependency and then runs the build, so the holder is filled
 * by the time construction returns. reinitialize repeats the same build with the same stored
 * dependencies and replaces the holder's value. Each build gets a builder from the library
 * initializer bound to the application, wires all listeners into it, adds the card PIN step only
 * for that PIN type, and calls initialize to get the components.
 */
package app.text8;

import android.app.Application;

import com.sylatix.mpsdk.implementation.MasterCardMobilePaymentLibraryInitializer;

import app.payment.crypto.DeviceIdentity;
import payment.wallet.CardEventListener;
import payment.wallet.ContactlessPaymentListener;
import payment.wallet.PinOperationListener;
import payment.wallet.WalletBuilder;
import payment.wallet.WalletComponents;

public final class PaymentSdkInitializer {
    private final Application application;
    private final HandlerHolder pinState;
    private final CvmContext config;
    private final JsonParser factory;
    private final WalletListener provider;
    private final PinOperationListener cardData;
    private final ContactlessPaymentListener merchantData;
    private final CipherEngine keyStore;
    private final ConsentAlwaysGiven userInfo;
    private final ActiveCardProvider paymentOptions;
    private final CardEventListener pinPolicy;
    private final DeviceIdentity pinCallbacks;
    private final WalletCallbacks cardListener;
    private final AssessmentAdapter tokenStore;
    private final CredentialsRequestPolicy errorHandler;

    public PaymentSdkInitializer(Application application, HandlerHolder pinState, CvmContext config, JsonParser factory, WalletListener provider, PinOperationListener cardData, ContactlessPaymentListener merchantData, CipherEngine keyStore, ConsentAlwaysGiven userInfo, ActiveCardProvider paymentOptions, CardEventListener pinPolicy, DeviceIdentity pinCallbacks, WalletCallbacks cardListener, AssessmentAdapter tokenStore, CredentialsRequestPolicy errorHandler) {

        this.application = application;
        this.pinState = pinState;
        this.config = config;
        this.factory = factory;
        this.provider = provider;
        this.cardData = cardData;
        this.merchantData = merchantData;
        this.keyStore = keyStore;
        this.userInfo = userInfo;
        this.paymentOptions = paymentOptions;
        this.pinPolicy = pinPolicy;
        this.pinCallbacks = pinCallbacks;
        this.cardListener = cardListener;
        this.tokenStore = tokenStore;
        this.errorHandler = errorHandler;

        // Runs only after every field is assigned because initializeSdk reads them all; called any
        // earlier, the unassigned final fields would still be null when handed to the builder.
        this.initializeSdk();
    }

    private final void initializeSdk() {
        WalletBuilder builder = MasterCardMobilePaymentLibraryInitializer.INSTANCE.forApplication(application).initialize().a();

        builder.withJsonParser(factory).withPinOperationListener(cardData).withContactlessPaymentListener(merchantData).withCipherEngine(keyStore).withWalletListener(provider).withConsentProvider(userInfo).withActiveCardProvider(paymentOptions).withCardEventListener(pinPolicy).withDeviceIdentity(pinCallbacks).withWalletCallbacks(cardListener).withAssessmentAdapter(tokenStore).withCredentialsRequestPolicy(errorHandler);

        // Only the card PIN type needs this extra builder step
        if (config.getPinType() == PinType.CARD_PIN) {
            builder.enableCardPin();
        }

        WalletComponents components = builder.initialize();

        // Overwrites whatever components an earlier build stored, so after reinitialize anyone
        // reading the holder gets the new instance.
        pinState.handler = components;
    }

    /**
     * Uses the dependencies captured at construction. The PIN type is read from config again on
     * each call, so the card PIN step follows its current value.
     */
    public final void reinitialize() {
        initializeSdk();
    }
}
