/*
 * Final step of an operative flow that, when the listener asks for a reload, watches a
 * session-loading view model and then leaves the step, or leaves at once otherwise. On
 * GlobalPositionCompleted it shows a message through ReloadPgPresenter, and on Success it runs the
 * same exit as the back path. Leaving goes to the previous step, unless navigation is blocked;
 * then the stored OperativeExitType is read through ExitTypeCallback and handleExitType navigates
 * by its value.
 */
package es.landatec.apps.mobile.features.garvalix.dalvonia.base.reload_pg

import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.dependencies.ErrorHandlingUseCaseCallback
import com.calnono.one.domain.type.storage.GenericStorageType
import com.calnono.one.domain.usecase.legacy.UseCase
import com.calnono.one.domain.usecase.legacy.UseCaseCallback
import com.calnono.one.domain.usecase.legacy.UseCaseHandler
import com.calnono.one.presentation.event.CoreEventBus
import com.calnono.one.receipts.navigation.ReceiptNavigation
import com.calnono.one.sendmoney.navigation.SendMoneyNavigation
import com.calnono.one.session.ui.feature.load.LoadSessionViewModel
import es.landatec.apps.domain.domain_objects.types.OperativeExitType
import es.landatec.apps.domain.use_cases.generic_storage_cases.GetStorageDataUseCase.ErrorOutput
import es.landatec.apps.domain.use_cases.generic_storage_cases.GetStorageDataUseCase.Request
import es.landatec.apps.domain.use_cases.generic_storage_cases.GetStorageDataUseCase.Response
import es.landatec.apps.mobile.features.garvalix.container.PrivateHomeNavigator
import es.landatec.apps.mobile.features.garvalix.dalvonia.base.OperativeStepPresenter
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.logging4.Logger2 as Logger

class LastOperativeStepPresenter : OperativeStepPresenter<OperativeStepPresenter.Listener>(), ReloadPgPresenter.Listener {

    /**
     * Set only in createUseCaseCallbacks, and reused by onBackPress, which swaps in a fresh
     * request before each execution.
     */
    private lateinit var exitTypeCallback: ExitTypeCallback
    /**
     * Set only in createViewHolder; injectFeature and updateMessage read it, so the view holder
     * must be created before either runs.
     */
    private lateinit var reloadPgPresenter: ReloadPgPresenter

    @Inject
    lateinit var navigator: PrivateHomeNavigator

    @Inject
    lateinit var eventBus: CoreEventBus

    override fun injectFeature() {
        super.injectFeature()
        component.inject(this)
        // Throws if createViewHolder has not yet assigned reloadPgPresenter, since the field is
        // lateinit.
        component.inject(reloadPgPresenter)
    }

    override fun loadViewData() {
        // A null listener makes this false, so the exit path runs, and that path does nothing
        // without a listener.
        if (listener?.isReloadRequired() == true) {
            loadSessionData()
        } else {
            onBackPress()
        }
    }

    private fun loadSessionData() {
        // The delegate resolves the view model on first access inside the collector setup, using
        // the inherited viewModelFactory.
        val viewModel: LoadSessionViewModel by viewModels { viewModelFactory }
        viewModel.state.onEach { viewState ->
            when (viewState) {
                LoadSessionViewModel.ViewState.GlobalPositionCompleted -> {
                    Logger.log(tag, "updateMessage")
                    updateMessage()
                }
                // Success exits the same way as a step that needs no reload.
                LoadSessionViewModel.ViewState.Success -> {
                    Logger.log(tag, "onSuccess")
                    onBackPress()
                }
                else -> Unit // Do nothing
            }
        }.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    fun updateMessage() {
        reloadPgPresenter.showMessage()
    }

    private fun onBackPress() {
        // With no listener, neither the stored exit type is read nor the previous step is opened.
        listener?.run {
            if (isNavigationBlocked()) {
                // The stored exit type decides where to navigate once it is read
                exitTypeCallback.request = Request(OperativeExitType::class.java, GenericStorageType.EXIT_TYPE)
                // Navigation happens later, in ExitTypeCallback.onSuccess, not here.
                useCaseHandler.execute(exitTypeCallback)
            } else {
                goToPrevious()
            }
        }
    }

    override fun reportStep() = Unit // Last step no report

    /**
     * The single callback is kept in exitTypeCallback so onBackPress can set its request before
     * executing it.
     */
    override fun createUseCaseCallbacks(): Array<UseCaseCallback<*, *, *>> =
        arrayOf(ExitTypeCallback(dialogHelper).also { exitTypeCallback = it })

    override fun createViewHolder() =
        ReloadPgPresenter(this).also {
            reloadPgPresenter = it
        }

    override fun handlesBackPressEvent() = true

    private inner class ExitTypeCallback(errorHandler: UseCaseCallback.ErrorHandler) :
        ErrorHandlingUseCaseCallback<Request<OperativeExitType>, Response<OperativeExitType>, ErrorOutput>(
            errorHandler
        ) {
        override fun onError(error: ErrorOutput?) {
            super.onError(error)
            // Loading is hidden on error because no navigation follows to leave the screen.
            hideLoading()
        }

        override fun onCreateUseCase(): UseCase<Request<OperativeExitType>, Response<OperativeExitType>, ErrorOutput> =
            useCases.createUseCase(request)

        override fun onSuccess(response: Response<OperativeExitType>) {
            super.onSuccess(response)
            handleExitType(response.data)
        }
    }

    /**
     * For example, SEND_MONEY pops this screen and then opens the send-money shortcut, while null
     * or any unlisted value leaves navigation unchanged.
     */
    fun handleExitType(exitType: OperativeExitType?) {
        when (exitType) {
            OperativeExitType.CLOSE -> navigator.popBackStack()
            OperativeExitType.GLOBAL_POSITION -> navigator.returnToRoot()
            OperativeExitType.SEND_MONEY -> {
                navigator.popBackStack()
                appNavigator.shortcutNavigator.navigate(SendMoneyNavigation.SHORTCUT_SENDMONEY, null)
            }
            OperativeExitType.BILLS_AND_TAXES -> {
                navigator.popBackStack()
                appNavigator.shortcutNavigator.navigate(ReceiptNavigation.SHORTCUT_BILLS, null)
            }
            OperativeExitType.BIZUM -> navigator.popBackStack()
            else -> Unit
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = LastOperativeStepPresenter()
    }

}
