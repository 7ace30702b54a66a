/*
 * Shows the top-up bank account picker in Compose, reading the account list and current selection
 * from an activity-scoped shared view model. When the user picks an account, it is stored in that
 * shared view model and the flow controller moves to the next step. The top bar's back and close
 * actions and the verification sheet's primary button are wired to the same controller. Injection
 * in onAttach must finish before the UI or onResume touch the injected fields.
 */
package com.calnono.one.pl.topup.ui.featurenew.selectaccount

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.createViewModelLazy
import com.calnono.one.pl.topup.ui.featurenew.selectaccount.views.TopUpSelectAccountView
import com.calnono.one.pl.topup.ui.featurenew.shared.TopUpNewSharedViewModel
import com.calnono.one.pl.ui.extension.setupOneTopBar
import com.calnono.hybrid.webengine.utils.launchInLifeCycle
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import component.ComponentProvider
import phone.format.PhoneNumberFormatter
import injection.TopUpInjector
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach
import logging.Logger
import operative.flow.OperativeState
import progressbar.holder.FlameProgressBarHolder
import app.resources5.LocalizedStrings
import resources.ResourceIds
import app.sheets.ConfirmExitSheets
import app.stepper.Step
import theme.FlameTheme
import app.viewmodel2.ViewModelFactory
import views.gone

class TopUpBankSelectBankAccountFragmentNew :
    ComposeFragment(),
    ConfirmExitSheets,
    Step {

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var progressBarHolder: FlameProgressBarHolder

    @Inject
    lateinit var strings: LocalizedStrings

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var uiHelper: PhoneNumberFormatter

    /**
     * Scoped to the activity, so the selected account outlives this fragment and later steps can
     * read it; the factory lambda reads the injected viewModelFactory, so the first access must
     * come after onAttach.
     */
    private val sharedViewModel: TopUpNewSharedViewModel by activityViewModels(
        factoryProducer = {
            viewModelFactory
        }
    )

    /**
     * Resolved from the activity's view model store, so every fragment of the activity that does
     * the same lookup gets this instance.
     */
    private val controller: OperativeView by createViewModelLazy(
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )

    /**
     * Scoped to this fragment, unlike the shared view model and controller.
     */
    override val verificationViewModel: VerificationSheetViewModel by viewModels()

    @Composable
    override fun UI(theme: FlameTheme) {
        // Collection pauses while the lifecycle is below STARTED, and each new state value
        // recomposes the account list and selection.
        val stateFlow = sharedViewModel.stateFlow.collectAsStateWithLifecycle()
        TopUpSelectAccountView(
            ::handleUiEvent,
            stateFlow.value.bankAccounts,
            uiHelper,
            stateFlow.value.selectedBankAccount
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the top-up injector in the application's component
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? TopUpInjector }
        // Fails with IllegalStateException if the application context is not a ComponentProvider
        // or its component is not a TopUpInjector; the message block is built only on failure.
        checkNotNull(injector) {
            val simpleName = TopUpInjector::class.java.simpleName
            "Unable to find bindings for " + simpleName +
                " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                simpleName + ">()`."
        }
        // Fields are injected here, before any view code runs, so the lateinit members are set by
        // the time UI and onResume read them.
        injector.inject(this)
    }

    /**
     * Runs on every resume, so the top bar is set up again and the progress bar hidden each time
     * the screen comes back to the foreground.
     */
    override fun onResume() {
        super.onResume()
        setupTopBar()
        hideProgressBar()
        observeEvents()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.i("[TOP_UP] Loaded select account screen")
    }

    private fun setupTopBar() {
        topBarManager.setClosableMode()
        topBarManager.getTopBar()?.apply {
            setTitle(strings.getString(ResourceIds.topUpSelectAccountNewTitle))
            setBackVisible(true)
            setBackButtonContentDescription(strings.getString(ResourceIds.commonBackAccessibility))
            setInfoIconVisible()
            setCloseButtonContentDescription(strings.getString(ResourceIds.commonClose))
            // Registered against this fragment, so the back action belongs to this screen.
            topBarManager.setBackAction(this@TopUpBankSelectBankAccountFragmentNew) {
                navigateToFragment(this@TopUpBankSelectBankAccountFragmentNew)
            }
            topBarManager.setCloseAction(this@TopUpBankSelectBankAccountFragmentNew) {
                // Close ends the flow through the shared controller.
                controller.close()
            }
            setAccessibilityTitle(strings.getString(ResourceIds.topUpSelectAccountNewTitle))
            this.setupOneTopBar()
        }
    }

    /**
     * Collection is tied to viewLifecycleOwner, so it follows the view's lifecycle rather than the
     * fragment's.
     */
    private fun observeEvents() {
        verificationViewModel.events
            .onEach(::handleBottomSheetEvents)
            .launchInLifeCycle(viewLifecycleOwner)
    }

    private fun handleBottomSheetEvents(event: VerificationSheetViewModel.SheetEvent) {
        // Only the primary click has an effect: it finishes the flow as Cancelled, and every other
        // sheet event is ignored.
        when (event) {
            is VerificationSheetViewModel.SheetEvent.PrimaryClickEvent -> controller.finishWith(OperativeState.Cancelled())
            else -> {}
        }
    }

    private fun hideProgressBar() {
        // If no progress bar is present, nothing happens.
        progressBarHolder.progressBar?.gone()
    }

    private fun handleUiEvent(event: TopUpSelectAccountUiEvent) {
        when (event) {
            is TopUpSelectAccountUiEvent.OnAccountSelected -> {
                // Stored before next() so the following step already sees the chosen account in
                // the shared state.
                sharedViewModel.setSelectedBankAccount(event.selectedAccount)
                controller.next()
            }
        }
    }
}
