/*
 * Shows a received transfer's details as a Compose screen, with shortcut buttons for sharing and
 * for requesting a PDF. The fragment injects itself in onAttach, renders the view model's
 * detailState and collects its one-off events once the view exists. Shortcut taps go through
 * handleNavigation, which opens the share dialog or asks the view model for the PDF. The PDF
 * result and errors come back as events, and handleEvents deals with them.
 */
package com.calnono.one.sendmoneyone.ui.feature.recents.detail.view.received

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import component.ComponentProvider
import app.common.view.showDialogSafely
import app.sendmoney.inject2.SendMoneyFragmentInjector
import app.sendmoney.mapping.IbanFormatter
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.sendmoney.navigation.SendMoneyNavigation
import com.calnono.one.sendmoneyone.ui.extension.toFlameShortcutButtonList
import com.calnono.one.sendmoneyone.ui.feature.common.transaction.compose.SendMoneyTransferDetailView
import com.calnono.one.sendmoneyone.ui.feature.recents.detail.view.SendMoneyTransactionDetailFragment
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import theme.FlameTheme

internal class ReceivedTransferDetailFragment : SendMoneyTransactionDetailFragment() {

    private val viewModel: ReceivedTransferDetailViewModel by viewModels(
        factoryProducer = ::getViewModelFactory
    )

    /**
     * Set in onAttach. Reading titleResId before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var detailLayout: IbanFormatter

    @Composable
    override fun RenderContent(theme: FlameTheme) {
        // Collection follows the lifecycle, so updates pause below STARTED, and each new model
        // recomposes the view.
        val model : ReceivedTransferDetailViewModel.ReceivedTransferDetailModel by viewModel.detailState.collectAsStateWithLifecycle()

        SendMoneyTransferDetailView(
            detailItems = model.detailItems,
            shortcutItems = model.navOptions.toFlameShortcutButtonList(router) { option ->
                handleNavigation(option)
            }
        )
    }

    override fun onAttach(context: Context) {
        // Runs before onViewCreated and RenderContent, so the injected fields are ready for them.
        super.onAttach(context)
        // The injector is exposed by the application through its component provider
        val injector = sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.provideComponent() }
            .filterIsInstance<SendMoneyFragmentInjector>()
            .firstOrNull()
            ?: run {
                val simpleName = SendMoneyFragmentInjector::class.java.simpleName
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        injector.inject(this)
    }

    override val titleResId: Int
        @StringRes get() = detailLayout.labelResId

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to the view lifecycle, so collection stops when the view is destroyed and starts
        // again when it is recreated.
        viewModel.events
            .onEach(::handleEvents)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun handleNavigation(option: NavigationOption) {
        // Any other navigation value falls through without action.
        when (option.navigation) {
            CoreNavigation.SHARE_SYSTEM -> showDialog { showShareDialog() }
            SendMoneyNavigation.SEND_MONEY_RECEIVED_TRANSACTION_PDF -> viewModel.prepareReceivedTransactionDetailPdf()
        }
    }

    private fun showShareDialog() {
        ReceivedTransferShareDialogFragment().showDialogSafely(childFragmentManager)
    }

    /**
     * The when is the function's value and must be exhaustive, so a new Event subtype needs a
     * branch here.
     */
    private fun handleEvents(event: ReceivedTransferDetailViewModel.Event) =
        when (event) {
            is ReceivedTransferDetailViewModel.Event.DetailError -> errorHandler.showOneGenericError(
                this,
                event.errorMessage
            )

            is ReceivedTransferDetailViewModel.Event.PdfResponse -> onPdfResponse(event.pdfResponse)
        }
}
