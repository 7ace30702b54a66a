/*
 * Builds EditStandingOrderPresenter from five Providers. Every call to get() asks each provider
 * afresh, so whether callers share one instance depends on how the providers are scoped.
 */
package app.standingorder.edit2

import annotations.MethodMarker
import javax.inject.Provider
import dagger.internal.Factory
import app.format.IbanFormatter
import app.images.CardImageProvider
import app.sendmoney.mapping.SendMoneyViewHelper
import app.store.Store
import transferconfig.TransferFormConfig

class EditStandingOrderPresenterFactory(
    private val config: Provider<TransferFormConfig>,
    private val formatter: Provider<IbanFormatter>,
    private val sharedDataInterface: Provider<Store>,
    private val productLogoProvider: Provider<CardImageProvider>,
    private val sendMoneyOperativeDecorator: Provider<SendMoneyViewHelper>,
) : Factory<EditStandingOrderPresenter> {

    /**
     * Resolves the providers in declaration order and passes them by position, so the argument
     * order must match createPresenter's parameters.
     */
    override fun get() = createPresenter(
        config.get(),
        formatter.get(),
        sharedDataInterface.get(),
        productLogoProvider.get(),
        sendMoneyOperativeDecorator.get(),
    )

    companion object {
        // JvmStatic makes this callable from Java as a static method. It only wraps the providers
        // and does not resolve any of them.
        @MethodMarker
        @JvmStatic
        fun create(
            config: Provider<TransferFormConfig>,
            formatter: Provider<IbanFormatter>,
            sharedDataInterface: Provider<Store>,
            productLogoProvider: Provider<CardImageProvider>,
            sendMoneyOperativeDecorator: Provider<SendMoneyViewHelper>,
        ) = EditStandingOrderPresenterFactory(
            config,
            formatter,
            sharedDataInterface,
            productLogoProvider,
            sendMoneyOperativeDecorator
        )

        // Also positional, so the order must match the presenter's constructor.
        @MethodMarker
        fun createPresenter(
            config: TransferFormConfig,
            formatter: IbanFormatter,
            sharedDataInterface: Store,
            productLogoProvider: CardImageProvider,
            sendMoneyOperativeDecorator: SendMoneyViewHelper,
        ) = EditStandingOrderPresenter(
            config,
            formatter,
            sharedDataInterface,
            productLogoProvider,
            sendMoneyOperativeDecorator
        )
    }
}
