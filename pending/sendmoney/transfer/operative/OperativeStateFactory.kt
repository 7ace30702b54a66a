/*
 * Builds TransferOperativeState.Impl instances for Dagger from five providers. The factory holds
 * the providers, and get resolves each one and passes the values to buildState, which calls the
 * constructor. create only wraps the providers, so no dependency is resolved until get runs.
 */
package sendmoney.transfer.operative

import dagger.internal.Factory
import javax.inject.Provider
import app.resources5.LocalizedStrings
import app.sendmoney.mapping.AccountTextFormatter
import app.sendmoney.mapping.SendMoneyViewHelper
import app.store.Store
import annotations.MethodMarker
import com.calnono.one.domain.common.manager.datetime.TimeManager

/**
 * A factory class that creates an instance of [TransferOperativeState.Impl].
 *
 * @property sharedDataInterface Provides the [Store].
 * @property timeManager Provides the [TimeManager].
 * @property operativeDecorator Provides the [SendMoneyViewHelper].
 * @property stringLoader Provides the [LocalizedStrings].
 * @property accountDecorator Provides the [AccountTextFormatter].
 */
class OperativeStateFactory(
    private val sharedDataInterface: Provider<Store>,
    private val timeManager: Provider<TimeManager>,
    private val operativeDecorator: Provider<SendMoneyViewHelper>,
    private val stringLoader: Provider<LocalizedStrings>,
    private val accountDecorator: Provider<AccountTextFormatter>,
) : Factory<TransferOperativeState.Impl> {
    /**
     * Calls get on every provider each time, so each new state receives whatever instances the
     * providers return at that moment. The arguments follow the constructor's order: store, time
     * manager, view helper, strings, then formatter.
     */
    override fun get(): TransferOperativeState.Impl =
        buildState(
            sharedDataInterface.get(),
            timeManager.get(),
            operativeDecorator.get(),
            stringLoader.get(),
            accountDecorator.get(),
        )

    companion object {
        // JvmStatic lets Java callers reach this as a static method on the factory class.
        @JvmStatic
        @MethodMarker
        fun create(
            sharedDataInterface: Provider<Store>,
            timeManager: Provider<TimeManager>,
            operativeDecorator: Provider<SendMoneyViewHelper>,
            stringLoader: Provider<LocalizedStrings>,
            accountDecorator: Provider<AccountTextFormatter>,
        ): OperativeStateFactory =
            OperativeStateFactory(
                sharedDataInterface,
                timeManager,
                operativeDecorator,
                stringLoader,
                accountDecorator,
            )

        // Calls the constructor directly with values that are already resolved, so no Provider is
        // needed; get delegates here.
        @MethodMarker
        fun buildState(
            sharedDataInterface: Store,
            timeManager: TimeManager,
            operativeDecorator: SendMoneyViewHelper,
            stringLoader: LocalizedStrings,
            accountDecorator: AccountTextFormatter,
        ): TransferOperativeState.Impl =
            TransferOperativeState.Impl(
                sharedDataInterface,
                timeManager,
                operativeDecorator,
                stringLoader,
                accountDecorator,
            )
    }
}
