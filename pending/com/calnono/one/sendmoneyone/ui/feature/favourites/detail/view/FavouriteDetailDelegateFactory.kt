/*
 * Supplies DefaultFavouriteDetailDelegate objects through Dagger's Factory contract. create stores
 * the seven providers in a new factory. get resolves each provider on every call and passes the
 * values to newInstance, which calls the constructor directly. Each get call therefore builds a
 * new delegate.
 */
package com.calnono.one.sendmoneyone.ui.feature.favourites.detail.view

import share.ShareableManager
import javax.inject.Provider as InstanceProvider
import transferconfig.TransferFormConfig
import app.sendmoney.mapping.AccountTextFormatter
import app.sendmoney.mapping.BankIdentifierProvider
import app.sendmoney.mapping.SendMoneyViewHelper
import dagger.internal.Factory as InstanceFactory
import com.calnono.one.sendmoneyone.ui.feature.favourites.detail.view.FavouriteDetailDelegate.DefaultFavouriteDetailDelegate
import app.resources5.LocalizedStrings
import app.images.CardImageProvider

// Builds DefaultFavouriteDetailDelegate instances from their providers
class FavouriteDetailDelegateFactory(
    private val stringLoader: InstanceProvider<LocalizedStrings>,
    private val accountDecorator: InstanceProvider<AccountTextFormatter>,
    private val operativeDecorator: InstanceProvider<SendMoneyViewHelper>,
    private val detailDecorator: InstanceProvider<BankIdentifierProvider>,
    private val shareableManager: InstanceProvider<ShareableManager>,
    private val sendMoneyConfig: InstanceProvider<TransferFormConfig>,
    private val productLogoProvider: InstanceProvider<CardImageProvider>
) : InstanceFactory<DefaultFavouriteDetailDelegate> {

    /**
     * Every provider's get runs on each call, so a provider that yields fresh objects gives each
     * delegate its own. The values are passed by position in constructor order, and that order is
     * the only link between a provider and its constructor slot.
     */
    override fun get(): DefaultFavouriteDetailDelegate = newInstance(
        stringLoader.get(),
        accountDecorator.get(),
        operativeDecorator.get(),
        detailDecorator.get(),
        shareableManager.get(),
        sendMoneyConfig.get(),
        productLogoProvider.get()
    )

    companion object {
        // Static entry point that only stores the providers and resolves none of them until get is
        // called.
        @JvmStatic
        fun create(
            stringLoader: InstanceProvider<LocalizedStrings>,
            accountDecorator: InstanceProvider<AccountTextFormatter>,
            operativeDecorator: InstanceProvider<SendMoneyViewHelper>,
            detailDecorator: InstanceProvider<BankIdentifierProvider>,
            shareableManager: InstanceProvider<ShareableManager>,
            sendMoneyConfig: InstanceProvider<TransferFormConfig>,
            productLogoProvider: InstanceProvider<CardImageProvider>
        ): FavouriteDetailDelegateFactory = FavouriteDetailDelegateFactory(
            stringLoader,
            accountDecorator,
            operativeDecorator,
            detailDecorator,
            shareableManager,
            sendMoneyConfig,
            productLogoProvider
        )

        // Builds a delegate from ready values, with no providers involved, for callers that
        // already hold every dependency.
        @JvmStatic
        fun newInstance(
            stringLoader: LocalizedStrings,
            accountDecorator: AccountTextFormatter,
            operativeDecorator: SendMoneyViewHelper,
            detailDecorator: BankIdentifierProvider,
            shareableManager: ShareableManager,
            sendMoneyConfig: TransferFormConfig,
            productLogoProvider: CardImageProvider
        ): DefaultFavouriteDetailDelegate = DefaultFavouriteDetailDelegate(
            stringLoader,
            accountDecorator,
            operativeDecorator,
            detailDecorator,
            shareableManager,
            sendMoneyConfig,
            productLogoProvider
        )
    }
}
