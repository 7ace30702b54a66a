/*
 * A Dagger factory that produces SendMoneyAccountSelectorImpl from a provider of
 * SelectedSendMoneyAccountDataSource. Each get call resolves that provider and hands the data
 * source to newInstance, which calls the constructor. create only wraps the provider and builds
 * nothing.
 */
package app.sendmoney.selectedaccount

import annotations.MethodMarker
import javax.inject.Provider
import dagger.internal.Factory

class SendMoneyAccountSelectorFactory(
    private val selectedSendMoneyAccountDataSource: Provider<SelectedSendMoneyAccountDataSource>,
) : Factory<SendMoneyAccountSelectorImpl> {

    override fun get(): SendMoneyAccountSelectorImpl {
        // The provider is resolved here and not in the constructor. The data source is therefore
        // fetched only when get runs, not when the factory itself is built.
        return newInstance(
            selectedSendMoneyAccountDataSource = selectedSendMoneyAccountDataSource.get(),
        )
    }

    companion object {

        @MethodMarker
        @JvmStatic
        fun create(
            selectedSendMoneyAccountDataSource: Provider<SelectedSendMoneyAccountDataSource>,
        ): SendMoneyAccountSelectorFactory {
            return SendMoneyAccountSelectorFactory(
                selectedSendMoneyAccountDataSource = selectedSendMoneyAccountDataSource,
            )
        }

        @MethodMarker
        fun newInstance(selectedSendMoneyAccountDataSource: SelectedSendMoneyAccountDataSource): SendMoneyAccountSelectorImpl = SendMoneyAccountSelectorImpl(selectedSendMoneyAccountDataSource = selectedSendMoneyAccountDataSource)
    }
}
