/*
 * Builds the transaction success screen. It injects its dependencies from the application's
 * component, vibrates once when created, logs that the screen loaded, configures the shared top
 * bar and renders the formatted amount through Compose. The amount travels as a serialized
 * TransactionAmountModel, which newInstance puts into the arguments and formattedAmount reads
 * back. Every exit path finishes the host activity: the button, the top bar close action, a
 * CloseModule event from the view model and pausing the fragment.
 */
package com.calnono.one.pl.blik.contactless.ui.transaction.success

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.pl.blik.contactless.ui.transaction.success.TransactionSuccessViewModel.Event
import com.calnono.one.pl.contactlesspayment.blik.domain.model.TransactionAmountModel
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.view.toolbar.OneTopBar
import component.ComponentProvider
import app.blik.di.BlikInjector
import formatting.formatAmountText
import app.haptics.VibrationHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.logging3.DynatraceLogger
import app.resources5.LocalizedStrings
import resources.StringIds
import theme.FlameTheme
import app.viewmodel2.ViewModelFactory

class TransactionSuccessFragment : ComposeFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var tracker: DynatraceLogger

    @Inject
    lateinit var sessionManager: VibrationHelper

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var resourceManager: LocalizedStrings

    /**
     * Created lazily on first access with the injected factory, so it must not be read before
     * onAttach has run inject.
     */
    private val viewModel by viewModels<TransactionSuccessViewModel> { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only the application context is tried. It must implement ComponentProvider and its
        // component must be a BlikInjector, or the lookup yields null.
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? BlikInjector }
        if (injector == null) {
            val simpleName = BlikInjector::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        // Fills every lateinit field above before onCreate runs, which matters because onCreate
        // already uses sessionManager.
        injector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sessionManager.vibrate()
    }

    override fun onPause() {
        super.onPause()
        // Any pause, such as the app moving to the background, ends the whole host activity, so
        // the user never comes back to this screen after leaving it.
        hostActivity().finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tracker.logMessage("[BLIK_C] Loaded transaction success screen")

        setupTopBar()

        lifecycleScope.launch {
            // flowWithLifecycle collects only while the lifecycle is at least STARTED and starts
            // collecting again each time the lifecycle returns to that state.
            viewModel.eventFlow
                .flowWithLifecycle(lifecycle)
                .onEach { renderEvent(it) }
                .collect()
        }

        viewModel.closeScreenAfterDefaultTime()
    }

    @Composable
    override fun UI(theme: FlameTheme) {

        // Throws if the arguments or the amount model are missing or if formatting gives null, so
        // the fragment must be built through newInstance.
        val amount = formattedAmount()

        TransactionSuccessView(
            amount = amount,
            onClick = { hostActivity().finish() }
        )
    }

    private fun formattedAmount(): String {
        return arguments?.run {
            // The class-typed overload only exists from API 33 on
            val model = if (Build.VERSION.SDK_INT >= 33) {
                getSerializable(TRANSACTION_AMOUNT, TransactionAmountModel::class.java)
            } else {
                getSerializable(TRANSACTION_AMOUNT) as? TransactionAmountModel
            }
            model?.let {
                // A null currency code is replaced by an empty code. A null formatted result makes
                // the whole run block null, so it reaches the throw below.
                AmountModel(it.amount, CurrencyModel.of(it.currency ?: "", "")).formatAmountText()?.toString()
            }
        } ?: throw IllegalStateException("Config not available")
    }

    private fun renderEvent(event: Event) {
        when (event) {
            is Event.CloseModule -> hostActivity().finish()
        }
    }

    /**
     * Returns the current top bar after setting it up. If the manager has no current top bar, only
     * closable mode is set and null is returned.
     */
    private fun setupTopBar(): OneTopBar? = with(topBarManager) {
        setClosableMode()
        currentTopBar()?.also {
            it.setTitle(resourceManager.getString(StringIds.transactionSuccessTitle))
            it.setBackVisible(false)
            it.setInfoIconVisible()
            setCloseAction(this@TransactionSuccessFragment) { hostActivity().finish() }
        }
    }

    companion object {
        private const val TRANSACTION_AMOUNT = "TRANSACTION_AMOUNT"

        /**
         * Stores the model under TRANSACTION_AMOUNT, the same key that formattedAmount reads back.
         */
        fun newInstance(value: TransactionAmountModel) =
            TransactionSuccessFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(TRANSACTION_AMOUNT, value)
                }
            }
    }

}
