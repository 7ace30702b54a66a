/*
 * Binds the interface's default dispatchers as the singleton-scoped DispatcherProvider.
 */
package com.calnono.one.domain.usecase.dispatchers

import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Singleton

@ContributesBinding(Singleton::class)
class DefaultDispatcherProvider : DispatcherProvider
