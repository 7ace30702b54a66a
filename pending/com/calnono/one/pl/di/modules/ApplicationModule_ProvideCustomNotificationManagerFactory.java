/*
 * Three providers are stored at construction, and none of them is read until get(). Each get()
 * resolves the Context, ImageManager and CoroutineScopeProvider in that order and passes them
 * through the static helper. That helper's Preconditions.checkNotNull throws NullPointerException
 * when the module returns null.
 */
package com.calnono.one.pl.di.modules;

import notification.channels.NotificationHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import dependency.ProviderHelper;

import android.content.Context;

import com.calnono.one.presentation.manager.image.ImageManager;

import app.menu.sections.CoroutineScopeProvider;

/**
 * Builds a NotificationHelper from a Context, an ImageManager and a CoroutineScopeProvider
 * through ApplicationModule.INSTANCE.
 */
public final class ApplicationModule_ProvideCustomNotificationManagerFactory implements Factory<NotificationHelper> {
    /**
     * The fields are declared alphabetically, but construction and get() use the order context,
     * image manager, scope. Keep that call order when editing.
     */
    private final Provider<CoroutineScopeProvider> appScopeProvider;
    private final Provider<Context> contextProvider;
    private final Provider<ImageManager> imageManagerProvider;

    /**
     * Overload for inject.Provider arguments: each of the three is adapted with
     * ProviderHelper.asProvider before the constructor runs.
     */
    public static ApplicationModule_ProvideCustomNotificationManagerFactory create(inject.Provider<Context> contextProvider, inject.Provider<ImageManager> imageManagerProvider, inject.Provider<CoroutineScopeProvider> appScopeProvider) {
        return new ApplicationModule_ProvideCustomNotificationManagerFactory(ProviderHelper.asProvider(contextProvider), ProviderHelper.asProvider(imageManagerProvider), ProviderHelper.asProvider(appScopeProvider));
    }

    public static ApplicationModule_ProvideCustomNotificationManagerFactory create(Provider<Context> contextProvider, Provider<ImageManager> imageManagerProvider, Provider<CoroutineScopeProvider> appScopeProvider) {
        return new ApplicationModule_ProvideCustomNotificationManagerFactory(contextProvider, imageManagerProvider, appScopeProvider);
    }

    @Override
    public NotificationHelper get() {
        return provideCustomNotificationManager(this.contextProvider.get(), this.imageManagerProvider.get(), this.appScopeProvider.get());
    }

    public ApplicationModule_ProvideCustomNotificationManagerFactory(Provider<Context> contextProvider, Provider<ImageManager> imageManagerProvider, Provider<CoroutineScopeProvider> appScopeProvider) {
        this.contextProvider = contextProvider;
        this.imageManagerProvider = imageManagerProvider;
        this.appScopeProvider = appScopeProvider;
    }

    /**
     * Static so the module call can be made with ready values instead of providers. It goes
     * through ApplicationModule.INSTANCE, so this factory stores no module object.
     */
    public static NotificationHelper provideCustomNotificationManager(Context context, ImageManager imageManager, CoroutineScopeProvider appScope) {
        return Preconditions.checkNotNull(ApplicationModule.INSTANCE.provideCustomNotificationManager(context, imageManager, appScope));
    }
}
