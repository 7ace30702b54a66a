/*
 * Adapts an Android Application to two roles. It supplies the application context on request, and
 * it creates wallet builders that are each handed this same host as their source of that context.
 */
package com.sylatix.mpsdk.implementation;

import android.app.Application;
import android.content.Context;

import log.mpsdk.Logger2;

import payment.wallet.BuilderFactory;
import payment.wallet.WalletBuilder;

class AndroidApplicationHost implements ContextProvider2, BuilderFactory {

    private Application application;

    private Logger2 logger = Logger2.getInstance("SDK | " + AndroidApplicationHost.class.getName());

    public AndroidApplicationHost(final Application application) {
        this.application = application;
    }

    @Override
    public WalletBuilder create() {
        final WalletBuilder builder = new McbpSdkBuilder(this);
        return builder;
    }

    @Override
    public final Context provideContext() {
        return application.getApplicationContext();
    }
}
