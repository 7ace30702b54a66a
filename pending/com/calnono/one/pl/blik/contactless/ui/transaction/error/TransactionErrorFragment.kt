/*
 * Shows the BLIK contactless transaction error screen and closes its host activity when the user
 * dismisses it or when the view model sends a timed close event. The error model travels in the
 * fragment arguments from newInstance and is read back each time the Compose UI is built.
 * Dependencies are injected in onAttach and the device vibrates in onCreate. onViewCreated then
 * logs the screen, sets the toolbar, starts collecting view model events and finally starts the
 * close timer.
 */
package com.calnono.one.pl.blik.contactless.ui.transaction.error

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.one.pl.contactlesspayment.blik.domain.model.TransactionErrorModel
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.view.toolbar.OneTopBar
import component.ComponentProvider
import app.blik.di.BlikInjector
import app.haptics.VibrationHelper
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.logging3.DynatraceLogger
import app.resources5.LocalizedStrings
import resources.ResourceIds
import theme.FlameTheme
import app.viewmodel2.ViewModelFactory

class TransactionErrorFragment : ComposeFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var dynatraceManager: DynatraceLogger

    @Inject
    lateinit var toolbarManager: OneTopBarManager

    @Inject
    lateinit var stringLoader: LocalizedStrings

    @Inject
    lateinit var vibratorFactory: VibrationHelper

    /**
     * Created lazily on first access, so viewModelFactory must already be injected by then; the
     * first access here is in onViewCreated.
     */
    private val viewModel: TransactionErrorViewModel by viewModels { viewModelFactory }

    companion object {
        fun newInstance(value: TransactionErrorModel?): TransactionErrorFragment =
            TransactionErrorFragment().apply {
                arguments = Bundle().apply {
                    // The key must match the one read in getTransactionErrorModel; a null value is
                    // stored as is.
                    putSerializable("TRANSACTION_ERROR", value)
                }
            }
    }

    private fun getTransactionErrorModel(): TransactionErrorModel {
        arguments?.let { bundle ->
            val model = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("TRANSACTION_ERROR", TransactionErrorModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable("TRANSACTION_ERROR") as? TransactionErrorModel
            }
            model?.let { return it }
        }
        // Reached when the arguments are missing or hold no TransactionErrorModel, for example
        // when newInstance was given null.
        throw IllegalStateException("Config not available")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Finds the injector exposed by the application's component
        val injector = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.component() }
            .filterIsInstance<BlikInjector>()
            .firstOrNull()
            ?: throw IllegalStateException(
                "Unable to find bindings for ${BlikInjector::class.java.simpleName} in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<${BlikInjector::class.java.simpleName}>()`."
            )
        // This runs before onCreate, so vibratorFactory is already set when onCreate vibrates.
        injector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vibratorFactory.vibrate()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dynatraceManager.logMessage("[BLIK_C] Loaded transaction error screen")
        setupToolbar()

        // flowWithLifecycle collects only while the fragment is at least STARTED; because the
        // channel is rendezvous, a close sent while stopped waits until collection resumes.
        lifecycleScope.launch {
            viewModel.events.flowWithLifecycle(lifecycle)
                .collect { event ->
                    renderEvent(event)
                }
        }

        // Closes the screen after 8 seconds unless the user has already closed it through the UI
        // callback.
        viewModel.closeScreenAfterDefaultTime()
    }

    @Composable
    override fun UI(flameTheme: FlameTheme) {
        val transactionErrorModel = getTransactionErrorModel()
        TransactionErrorView(
            transactionErrorModel.errorTitleResourcesId,
            transactionErrorModel.errorTextResourcesId
        ) {
            // The dismiss callback has the same effect as the CloseModule event.
            requireHostActivity().finish()
        }

    }

    private fun renderEvent(event: TransactionErrorViewModel.Event) {
        when (event) {
            TransactionErrorViewModel.Event.CloseModule -> requireHostActivity().finish()
        }
    }

    private fun setupToolbar(): OneTopBar? {
        toolbarManager.setNoActionMode()
        // Returns null and skips the back button and title when the manager has no top bar;
        // onViewCreated ignores the result.
        return toolbarManager.getTopBar()?.apply {
            setBackVisible(false)
            setTitle(stringLoader.getString(ResourceIds.c_payment_blik_charge_transaction_fail))
        }
    }
}
