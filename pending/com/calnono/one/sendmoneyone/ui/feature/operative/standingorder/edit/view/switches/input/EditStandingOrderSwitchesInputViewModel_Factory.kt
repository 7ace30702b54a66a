/*
 * Creates EditStandingOrderSwitchesInputViewModel instances through Dagger's Factory contract. The
 * factory keeps one Provider per constructor dependency, and on every get it pulls a value from
 * each and hands them to newInstance. create builds the factory from providers, while newInstance
 * lets callers that already hold the dependencies skip providers entirely.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.switches.input

import dagger.internal.Factory
import javax.inject.Provider as a_2
import app.store.Store
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import iban.format.IbanFormatting
import transferconfig.TransferFormConfig
import standingorder4.StandingOrderTracker

/**
 * Each field is a Provider rather than the dependency itself, so resolution is delayed until get
 * and repeated on each call. Whether that yields new or shared objects depends on the providers.
 */
class EditStandingOrderSwitchesInputViewModel_Factory(
    private val sharedDataInterface: a_2<Store>,
    private val safeFlowUseCaseDelegate: a_2<SafeFlowUseCaseDelegate>,
    private val decorator: a_2<IbanFormatting>,
    private val sendMoneyConfig: a_2<TransferFormConfig>,
    private val standingOrderEditTracker: a_2<StandingOrderTracker>
) : Factory<EditStandingOrderSwitchesInputViewModel> {
    /**
     * This returns a new view model on every call, since newInstance always constructs one.
     */
    override fun get(): EditStandingOrderSwitchesInputViewModel {
        return newInstance(
            sharedDataInterface = sharedDataInterface.get(),
            safeFlowUseCaseDelegate = safeFlowUseCaseDelegate.get(),
            decorator = decorator.get(),
            sendMoneyConfig = sendMoneyConfig.get(),
            standingOrderEditTracker = standingOrderEditTracker.get()
        )
    }

    companion object {
        @JvmStatic
        fun newInstance(
            sharedDataInterface: Store,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            decorator: IbanFormatting,
            sendMoneyConfig: TransferFormConfig,
            standingOrderEditTracker: StandingOrderTracker
        ): EditStandingOrderSwitchesInputViewModel {
            // Arguments are passed by position, so this order must follow the view model's
            // constructor parameter order.
            return EditStandingOrderSwitchesInputViewModel(
                sharedDataInterface,
                safeFlowUseCaseDelegate,
                decorator,
                sendMoneyConfig,
                standingOrderEditTracker
            )
        }

        /**
         * This only wraps the providers and calls no get, so nothing is resolved until the
         * factory's get runs.
         */
        @JvmStatic
        fun create(
            sharedDataInterface: a_2<Store>,
            safeFlowUseCaseDelegate: a_2<SafeFlowUseCaseDelegate>,
            decorator: a_2<IbanFormatting>,
            sendMoneyConfig: a_2<TransferFormConfig>,
            standingOrderEditTracker: a_2<StandingOrderTracker>
        ): EditStandingOrderSwitchesInputViewModel_Factory {
            return EditStandingOrderSwitchesInputViewModel_Factory(
                sharedDataInterface, safeFlowUseCaseDelegate,
                decorator, sendMoneyConfig, standingOrderEditTracker
            )
        }
    }
}
