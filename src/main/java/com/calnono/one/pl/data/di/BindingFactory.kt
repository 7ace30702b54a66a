/*
 * Supplies NotificationTokenProvider by resolving a NotificationTokenStore from its provider and
 * passing it through BindingModule.provideBinding, with a null check on the way out. The result is
 * the same store object, seen through the provider type.
 */
package com.calnono.one.pl.data.di

import app.notification.token.NotificationTokenProvider
import app.notification.token.NotificationTokenStore
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class BindingFactory(private val module: BindingModule, private val
                     impl: Provider<NotificationTokenStore>) : Factory<NotificationTokenProvider> {
    public override fun `get`(): NotificationTokenProvider = provideBinding(module, impl.`get`())

    public companion object {
        @JvmStatic
        fun create(module: BindingModule, impl: Provider<NotificationTokenStore>): BindingFactory =
                BindingFactory(module, impl)

        // A null module result throws NullPointerException with the message below.
        @JvmStatic
        fun provideBinding(module: BindingModule, impl: NotificationTokenStore): NotificationTokenProvider
                = Preconditions.checkNotNull(module.provideBinding(impl), "Cannot return null from a non-@Nullable @Provides method")
    }
}
