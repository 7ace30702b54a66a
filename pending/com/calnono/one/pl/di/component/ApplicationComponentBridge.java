/*
 * Builds the ApplicationComponent from an Application through the generated Dagger factory. The
 * private constructor prevents instances.
 */
package com.calnono.one.pl.di.component;

import android.app.Application;

public class ApplicationComponentBridge {
    private ApplicationComponentBridge() {
    }

    public static ApplicationComponent create(Application application) {
        return DaggerApplicationComponent.factory().create(application);
    }
}
