/*
 * Builds EditStandingOrderSwitchesStartViewModel for Dagger from four providers: the edit set-up
 * use case, the transfer form config, the flow delegate and the store. create wraps the providers,
 * and get resolves each one and passes the results to newViewModel, which calls the view model
 * constructor in the same argument order.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.switches

import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.sendmoney.domain.usecase.operative.standingorder.edit.SetUpEditSwitchesStandingOrderUseCase
import dagger.internal.Factory as InstanceFactory
import javax.inject.Provider as InstanceProvider
import app.store.Store
import transferconfig.TransferFormConfig

class EditStandingOrderSwitchesStartViewModelFactory(

    private val setUpEditSwitchesStandingOrderUseCase: InstanceProvider<SetUpEditSwitchesStandingOrderUseCase>,

    private val sendMoneyConfig: InstanceProvider<TransferFormConfig>,

    private val safeFlowUseCaseDelegate: InstanceProvider<SafeFlowUseCaseDelegate>,

    private val sharedDataInterface: InstanceProvider<Store>,
    ) : InstanceFactory<EditStandingOrderSwitchesStartViewModel> {

    /**
     * Each call asks every provider again and builds a new view model, so whether the dependencies
     * are shared between view models depends on how the providers are scoped.
     */
    override fun get(): EditStandingOrderSwitchesStartViewModel = newViewModel(
        setUpEditSwitchesStandingOrderUseCase.get(),
        sendMoneyConfig.get(),
        safeFlowUseCaseDelegate.get(),
        sharedDataInterface.get()
    )

    companion object {

        // Only stores the providers; nothing is resolved until get runs.
        @JvmStatic
        fun create(
            setUpEditSwitchesStandingOrderUseCase: InstanceProvider<SetUpEditSwitchesStandingOrderUseCase>,
            sendMoneyConfig: InstanceProvider<TransferFormConfig>,
            safeFlowUseCaseDelegate: InstanceProvider<SafeFlowUseCaseDelegate>,
            sharedDataInterface: InstanceProvider<Store>,
        ): EditStandingOrderSwitchesStartViewModelFactory {
            return EditStandingOrderSwitchesStartViewModelFactory(
                setUpEditSwitchesStandingOrderUseCase,
                sendMoneyConfig,
                safeFlowUseCaseDelegate,
                sharedDataInterface
            )
        }

        // Takes already resolved instances, so it can build the view model without providers; the
        // argument order must match the view model constructor.
        @JvmStatic
        fun newViewModel(
            setUpEditSwitchesStandingOrderUseCase: SetUpEditSwitchesStandingOrderUseCase,
            sendMoneyConfig: TransferFormConfig,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            sharedDataInterface: Store,
        ): EditStandingOrderSwitchesStartViewModel {
            return EditStandingOrderSwitchesStartViewModel(
                setUpEditSwitchesStandingOrderUseCase,
                sendMoneyConfig,
                safeFlowUseCaseDelegate,
                sharedDataInterface
            )
        }
    }
}
