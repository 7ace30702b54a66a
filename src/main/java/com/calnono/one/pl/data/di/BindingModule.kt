/*
 * Returns the NotificationTokenStore unchanged as its NotificationTokenProvider supertype, so
 * requests for the provider receive the store.
 */
package com.calnono.one.pl.data.di

import app.notification.token.NotificationTokenProvider
import app.notification.token.NotificationTokenStore
import com.squareup.anvil.annotations.ContributesTo
import javax.inject.Singleton

@ContributesTo(scope = Singleton::class)
class BindingModule {

    fun provideBinding(impl: NotificationTokenStore): NotificationTokenProvider = impl
}
