/*
 * Builds AccountHomeMapper from three Providers and resolves them only when get() runs, then hands
 * the results to newMapper.
 */
package com.calnono.one.accounts.ui.feature.home

import annotations.MethodMarker
import app.binding.ValueProvider
import app.accounts.decorator.AccountDecorator
import dagger.internal.Factory
import javax.inject.Provider
import app.resources5.LocalizedStrings

@Suppress("UNCHECKED_CAST")
internal class AccountHomeMapperFactory(
    private val accountDecorator: Provider<AccountDecorator>,
    private val accountModelTypeDecorator: Provider<ValueProvider>,
    private val stringLoader: Provider<LocalizedStrings>
) : Factory<AccountHomeMapper> {
    /**
     * Asks each Provider again on every call and returns a new mapper each time.
     */
    override fun get(): AccountHomeMapper = newMapper(
        accountDecorator.get(),
        accountModelTypeDecorator.get(),
        stringLoader.get()
    )

    companion object {
        // Only wraps the Providers and resolves nothing yet. @JvmStatic lets Java call it without
        // going through Companion.
        @JvmStatic
        @MethodMarker
        fun create(accountDecorator: Provider<AccountDecorator>, accountModelTypeDecorator: Provider<ValueProvider>, stringLoader: Provider<LocalizedStrings>) =
            AccountHomeMapperFactory(accountDecorator, accountModelTypeDecorator, stringLoader)

        // Plain constructor path that get() delegates to.
        @MethodMarker
        fun newMapper(accountDecorator: AccountDecorator, accountModelTypeDecorator: ValueProvider, stringLoader: LocalizedStrings) = AccountHomeMapper(accountDecorator, accountModelTypeDecorator, stringLoader)
    }
}
