package com.sylatix.mpsdk.implementation;

import android.app.Application;

import log.mpsdk.Logger2;
import payment.wallet.BuilderFactory;

/**
 * Defines methods to instantiate the Mastercard Mobile Payment Library.
 *
 */
public enum MasterCardMobilePaymentLibraryInitializer {

    /**
     * There is a single constant, so the context set by forApplication is shared across the
     * process and a later call replaces it.
     */
    INSTANCE;

    /**
    * Logger instance.
    */
    private Logger2 mLogUtils =
        Logger2.getInstance(
            "SDK | " + MasterCardMobilePaymentLibraryInitializer.class.getName());

    /**
     * The Android Application context.
     */
    private Application mAndroidApplicationContext;

    /**
     * Gets the mandatory Android Application context needed to early initialize the Mobile Payment
     * application.
     *
     * @param application The Android application.
     * @return The instance of the enum.
     */
    public final MasterCardMobilePaymentLibraryInitializer forApplication(
        final Application application) {

        this.mAndroidApplicationContext = application;
        return INSTANCE;
    }

    /**
     * Instantiate and initializes the Android host.
     *
     * @return Return the Android host instance.
     * @throws IllegalArgumentException In case the application context is <code>null</code>.
     */
    public final BuilderFactory initialize() throws IllegalArgumentException {

        // This throws if forApplication was never called or was given null.
        if (mAndroidApplicationContext == null) {
            throw new IllegalArgumentException("Missing application context");
        }
        // Each call builds a new AndroidApplicationHost, which is not cached here.
        return new AndroidApplicationHost(mAndroidApplicationContext);
    }

}
