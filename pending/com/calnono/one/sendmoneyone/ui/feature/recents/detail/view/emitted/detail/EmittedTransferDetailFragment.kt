/*
 * Shows the detail of an emitted transfer in Compose and routes its actions through
 * EmittedTransferDetailViewModel. In onAttach the fragment injects itself with the injector found
 * through the application's component provider. UI reads detailStateFlow and either navigates back
 * or renders detail items with shortcut buttons, whose clicks call the view model or open the
 * share dialog. Results arrive later on effectFlow and become navigation, an error message or PDF
 * handling.
 */
package com.calnono.one.sendmoneyone.ui.feature.recents.detail.view.emitted.detail

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.common.view.showDialogSafely
import app.sendmoney.inject2.SendMoneyFragmentInjector
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.sendmoney.navigation.SendMoneyNavigation
import com.calnono.one.sendmoneyone.ui.extension.toFlameShortcutButtonList
import com.calnono.one.sendmoneyone.ui.feature.common.transaction.compose.SendMoneyTransferDetailView
import com.calnono.one.sendmoneyone.ui.feature.recents.detail.view.SendMoneyTransactionDetailFragment
import com.calnono.one.sendmoneyone.ui.feature.recents.detail.view.emitted.EmittedTransferDetailViewModel
import com.calnono.one.sendmoneyone.ui.feature.recents.detail.view.emitted.EmittedTransferDetailViewModel.DetailState
import com.calnono.one.sendmoneyone.ui.feature.recents.detail.view.emitted.EmittedTransferDetailViewModel.Event
import com.calnono.one.sendmoneyone.ui.feature.recents.detail.view.emitted.share.EmittedTransferDetailShareDialogFragment
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import component.ComponentProvider
import theme.FlameTheme

class EmittedTransferDetailFragment : SendMoneyTransactionDetailFragment() {

    /**
     * Created lazily on first access through viewModelFactory and scoped to this fragment by
     * viewModels, so it outlives configuration changes as long as the fragment does.
     */
    private val viewModel by viewModels<EmittedTransferDetailViewModel> { viewModelFactory }

    /**
     * Set by injector.inject in onAttach. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var navigator: NavigationCommands

    private fun openShareDialog() {
        EmittedTransferDetailShareDialogFragment().showDialogSafely(childFragmentManager)
    }

    private fun onFlameShortcutClick(navigationOption: NavigationOption) {
        // This when is a statement without else, so any navigation value other than the three
        // below matches no branch and the click does nothing.
        when (navigationOption.navigation) {
            CoreNavigation.SHARE_SYSTEM -> showDialog { openShareDialog() }
            // PDF and reissue clicks only ask the view model for data. The results come back later
            // through handleEvents as PdfResponse or PredefinedOperativeData.
            SendMoneyNavigation.SEND_MONEY_EMITTED_TRANSACTION_PDF -> {
                viewModel.prepareEmittedTransactionDetailPdf()
            }

            SendMoneyNavigation.SEND_MONEY_REISSUED -> {
                viewModel.loadEmittedTransferPredefinedData()
            }
        }
    }

    @Composable
    override fun UI(theme: FlameTheme) {

        val detailState = viewModel.detailStateFlow.collectAsStateWithLifecycle().value

        when (detailState) {
            // A reset state leaves the screen by navigating back instead of rendering anything.
            DetailState.DetailReset -> {
                internalNavigator.goBack()
            }

            is DetailState.DetailOk -> {
                val detailItems = detailState.detailItems
                val navOptions = detailState.navOptions
                SendMoneyTransferDetailView(
                    detailItems = detailItems,
                    shortcutButtonList = navOptions.toFlameShortcutButtonList(
                        router,
                        ::onFlameShortcutClick
                    ),
                )
            }
        }
    }

    /**
     * PredefinedOperativeData opens the reissue flow with the returned data. DetailError shows a
     * generic error with its message.
     */
    private fun handleEvents(event: Event) {
        when (event) {
            is Event.PredefinedOperativeData -> navigator.goTo(
                SendMoneyNavigation.SEND_MONEY_REISSUED,
                event.transferPredefinedData
            )

            is Event.DetailError -> errorHandler.showGenericError(
                this,
                event.errorMessage
            )

            is Event.PdfResponse -> onPdfResponse(event.pdfResponse)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the injector exposed by the application's component provider
        val injector = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.provideComponent() }
            .firstOrNull { it is SendMoneyFragmentInjector } as? SendMoneyFragmentInjector
            ?: run {
                // The lookup reaches this exception when the application context is not a
                // ComponentProvider or when its component is not a SendMoneyFragmentInjector.
                val simpleName = SendMoneyFragmentInjector::class.java.simpleName
                throw IllegalStateException(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        injector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection is tied to the view's lifecycle scope, so it stops when the view is destroyed
        // and restarts on the next onViewCreated. This keeps a recreated view from getting a
        // second collector.
        viewModel.effectFlow.onEach(::handleEvents).launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
