/*
 * Shows the bank-account picker step of a multi-screen operative flow and hands the user's choice
 * back to that flow. Dependencies are injected in onAttach from the application component. An
 * activity-scoped shared view model holds the account list and the selection, while this screen's
 * own view model turns them into list state and one-off events. onViewCreated wires the toolbar
 * and list, collects state into the adapter and events into flow endings or an error dialog, then
 * seeds the local view model from the shared one. Row taps, toolbar back and toolbar close all
 * steer the flow through the activity-wide controller.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.pelbedex.selection.account

import bank.account.list.BankAccountListAdapter
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.createViewModelLazy
import com.calnono.one.pl.sendmoney.ui.databinding.FragmentPelbeDexAccountSelectionBinding
import com.calnono.one.pl.sendmoney.ui.feature.operative.pelbedex.PelbeDexSharedViewModel
import com.calnono.one.pl.sendmoney.ui.feature.operative.ixtefen.tracker.ZusTrackerTag.Account
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.view.dialog.generic.CustomGenericDialogFragment
import com.calnono.one.presentation.view.dialog.generic.GenericDialogFragment
import com.calnono.one.presentation.view.toolbar.GenericToolbar
import component.ComponentProvider
import dialogs.showGenericDialog
import app.res2.DrawableIds
import app.sendmoney.inject.SendMoneyInjector
import app.mybusiness.api.AmountAndRecipientAction
import javax.inject.Inject
import layouts.LayoutIds
import app.resources5.LocalizedStrings
import localization.StringIds
import app.logging3.DynatraceLogger
import operative.flow.OperativeState
import progressbar.holder.CustomProgressBarHolder
import analytics2.AnalyticsTracker
import app.viewmodel2.ViewModelFactory
import app.common.view.setGone
import views.setupScrollOnFocus
import app.common.view.showDialogSafely
import viewstate.PelbeDexAccountSelectionViewEvent
import pH.PelbeDexAccountSelectionViewState

class PelbeDexAccountSelectionFragment : Fragment(LayoutIds.pelbeDexAccountSelection), AmountAndRecipientAction {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    @Inject
    lateinit var resourceProvider: LocalizedStrings

    @Inject
    lateinit var progressBarHolder: CustomProgressBarHolder

    @Inject
    lateinit var tracker: AnalyticsTracker

    @Inject
    lateinit var analytics: DynatraceLogger

    /**
     * Created in setupRecyclerView, which runs before state collection starts, so renderState
     * normally finds it set.
     */
    private var adapter: BankAccountListAdapter? = null

    /**
     * Scoped to the activity, so the account list and selection outlive this fragment and are
     * shared with the other screens of the flow.
     */
    private val sharedViewModel: PelbeDexSharedViewModel by activityViewModels {
        viewModelFactory
    }
    private val viewModel: PelbeDexAccountSelectionViewModel by viewModels {
        viewModelFactory
    }

    private val binding by FragmentViewBindingDelegate(this, FragmentPelbeDexAccountSelectionBinding::class.java)

    private val accessibilityManager by lazy {
        requireContext().getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    }

    /**
     * Built from the activity's ViewModelStore and default factory rather than the injected
     * factory, so every screen in the activity drives the same flow instance.
     */
    private val controller by createViewModelLazy<OperativeView>(
        storeProducer = { requireActivity().viewModelStore },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )

    /**
     * Injection has to finish here because the lazy view model delegates read viewModelFactory on
     * first access in onViewCreated.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The injector is exposed by the application's component provider
        val simpleName = SendMoneyInjector::class.java.simpleName
        // A one-element sequence: if the application context is not a ComponentProvider, or its
        // component is not a SendMoneyInjector, the chain yields null and error() throws
        // IllegalStateException.
        val injector = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.provideComponent() }
            .filterIsInstance<SendMoneyInjector>()
            .firstOrNull()
            ?: error(
                "Unable to find bindings for " + simpleName +
                    " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                    simpleName + ">()`."
            )
        injector.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen from a later step counts as another
        // screen view.
        trackScreenView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        analytics.logMessage("[ZUS_TRANSFER_SME] Loaded select account screen")
        setupToolbar()
        setupRecyclerView()
        // Both collections are tied to viewLifecycleOwner, so they follow the view rather than the
        // fragment instance.
        viewModel
            .state
            .collectInLifeCycle(viewLifecycleOwner, ::renderState)
        viewModel
            .eventFlow
            .collectInLifeCycle(viewLifecycleOwner, ::handleEvent)
        // The local view model is seeded only when the shared one already holds accounts; with
        // null nothing is pushed and the list stays as the local state leaves it.
        val bankAccounts = sharedViewModel.bankAccounts
        if (bankAccounts != null) {
            viewModel.updateAccounts(bankAccounts, sharedViewModel.selectedBankAccount)
        }
    }

    private fun handleEvent(event: PelbeDexAccountSelectionViewEvent) {
        when (event) {
            // This event ends the whole flow with Abandon instead of staying on an empty picker.
            PelbeDexAccountSelectionViewEvent.PelbeDexAccountSelectionEmpty ->
                controller.endWith(OperativeState.Abandon())
            // This branch shows a blocking error dialog whose OK button ends the flow with
            // Cancelled, and reads the same description aloud for accessibility users.
            PelbeDexAccountSelectionViewEvent.PelbeDexAccountSelectionLoaded -> {
                showErrorDialog(
                    description = resourceProvider.getString(StringIds.pelbeDexErrorDialogDescription),
                    title = resourceProvider.getString(StringIds.pelbeDexErrorDialogTitle),
                    iconRes = DrawableIds.errorDialogIcon
                ) {
                    controller.endWith(OperativeState.Cancelled())
                }
                announceError(
                    resourceProvider.getString(StringIds.pelbeDexErrorDialogDescription).toString()
                )
            }
        }
    }

    private fun announceError(errorText: String) {
        // Nothing is sent when accessibility is off, so sighted users get no extra event.
        if (accessibilityManager.isEnabled) {
            accessibilityManager.sendAccessibilityEvent(
                AccessibilityEvent.obtain().apply {
                    text.add(errorText)
                }
            )
        }
    }

    private fun renderState(state: PelbeDexAccountSelectionViewState) {
        adapter?.submitList(state.bankAccounts)
    }

    /**
     * If the toolbar is null the whole block is skipped, but the progress bar below is still
     * hidden.
     */
    private fun setupToolbar() {
        (toolbarManager.toolbar as GenericToolbar?)?.let {
            it.applyColors()
            it.setBackVisible(true)
            // Back logs, tracks the BACK event, then steps the flow back one screen.
            toolbarManager.setBackAction(this) {
                analytics.logInfo("[ZUS_TRANSFER_SME] Back button")
                tracker.trackEvent(
                    Account.ZUS_ACCOUNT.screenName,
                    Account.Event.BACK.eventName
                )
                controller.back()
            }
            // Close only opens a confirmation; the EXIT tracking and Abandon run inside the lambda
            // given to showGenericDialog, so they depend on that dialog invoking it.
            toolbarManager.setCloseAction(this) {
                analytics.logInfo("[ZUS_TRANSFER_SME] Close button")
                showGenericDialog(this, resourceProvider, {
                        tracker.trackEvent(
                            Account.ZUS_ACCOUNT.screenName,
                            Account.Event.EXIT.eventName
                        )
                        controller.endWith(OperativeState.Abandon())
                    })
            }
            it.setTitle(resourceProvider.getString(StringIds.pelbeDexSelectBankAccountScreenTitle))
        }

        progressBarHolder.progressBar?.setGone()
    }

    private fun setupRecyclerView() {
        adapter = BankAccountListAdapter(resourceProvider) { accountName ->
            analytics.logInfo("[ZUS_TRANSFER_SME] Select account button")
            // After the shared view model records the choice, navigation depends on
            // isRecipientSelected. When it is true, it is reset to false and the flow goes back.
            // When it is false, the flow moves to the next step.
            sharedViewModel.onBankAccountSelected(accountName) {
                if (sharedViewModel.isRecipientSelected) {
                    sharedViewModel.isRecipientSelected = false
                    controller.back()
                } else {
                    controller.next()
                }
            }
        }
        binding.accountsList.adapter = adapter
        // Scroll-on-focus is installed only if accessibility is on at setup time; turning it on
        // later does not add it.
        if (accessibilityManager.isEnabled) {
            binding.accountsList.setupScrollOnFocus()
        }
    }

    private fun showErrorDialog(
        description: CharSequence,
        title: CharSequence,
        iconRes: Int,
        positiveCallback: () -> Unit
    ) {
        val errorDialog = GenericDialogFragment().apply {
            imageRes = iconRes
            titleText = title
            descriptionText = description
            positiveText = resourceProvider.getString(StringIds.ok)
            setPositiveCallback(positiveCallback)
            buttonsLayout = CustomGenericDialogFragment.ButtonsLayout.HORIZONTAL
            showCloseButton = false
        }
        // Not cancelable and with no close button, so the dialog can only be left through the
        // positive button, which guarantees positiveCallback runs.
        errorDialog.isCancelable = false
        errorDialog.showDialogSafely(parentFragmentManager)
    }

    private fun trackScreenView() {
        tracker.trackScreen(Account.ZUS_ACCOUNT.screenName)
    }
}
