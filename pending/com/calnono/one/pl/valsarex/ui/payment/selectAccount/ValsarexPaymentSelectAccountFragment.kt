/*
 * Shows a full-screen dialog that lists the accounts available for a payment and passes the
 * account the user taps back to the caller through a callback before closing. Dependencies are
 * injected in onAttach from the application's component, so the injected fields and the view model
 * can be used only after that point. When the view is created, the list is attached to the
 * adapter, the view model receives the current account, its state flow is collected for the view's
 * lifetime, and only then is loading requested. Loaded items fill the adapter, and an Idle event
 * opens a payment-failed bottom sheet. The toolbar is set up on every resume, and both its
 * navigation button and the back press dismiss the dialog.
 */
package com.calnono.one.pl.valsarex.ui.payment.selectAccount

import app.account.selection.AvailableAccountItem
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.lifecycle.BackPressHandler
import com.calnono.one.pl.valsarex.databinding.FragmentValsarexPaymentSelectAccountBinding
import com.calnono.one.pl.valsarex.ui.payment.selectAccount.ValsarexPaymentSelectAccountViewModel.Event
import com.calnono.one.pl.valsarex.ui.ui.dialog.ValsarexPaymentFailedInfoBottomSheet
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.view.toolbar.OneTopBar
import injection.config.ComponentHolder
import FD.ValsarexInjector
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ui.paymentselect.PaymentAccountAdapter
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.activity.result.DialogStyles
import app.ui.resources.StringIds
import app.util.android.StatusBarStyler
import view.FragmentViewCallbacks
import app.viewmodel2.ViewModelFactory

/**
 * currentlySelectedAccount is passed to the view model in onViewCreated, and onAccountSelected is
 * invoked once for each tapped item just before the dialog is dismissed.
 */
class ValsarexPaymentSelectAccountFragment(
    private val currentlySelectedAccount: String,
    private val onAccountSelected: (AvailableAccountItem) -> Unit
): DialogFragment(), BackPressHandler {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The view model is scoped to whatever owner cb() returns and is built by the injected
     * factory, so it must not be touched before onAttach has set viewModelFactory.
     */
    private val viewModel: ValsarexPaymentSelectAccountViewModel by viewModels(ownerProducer = { cb() }) { viewModelFactory }

    private val binding: FragmentValsarexPaymentSelectAccountBinding by FragmentViewBindingDelegate(
        this,
        FragmentValsarexPaymentSelectAccountBinding::class.java
    )

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var resourceProvider: LocalizedStrings

    /**
     * Lazy, so one adapter instance is created on first use in setupRecyclerView and every later
     * AccountsLoaded event reuses it.
     */
    private val adapter: PaymentAccountAdapter by lazy { createAdapter() }

    private fun createAdapter(): PaymentAccountAdapter {
        return PaymentAccountAdapter { account ->
            notifyAccountSelected(account)
        }
    }

    /**
     * The callback runs before the dismissal, and dismissAllowingStateLoss lets the dismissal go
     * through even if the fragment's state has already been saved.
     */
    private fun notifyAccountSelected(account: AvailableAccountItem) {
        onAccountSelected.invoke(account)
        dismissAllowingStateLoss()
    }

    private fun observeViewModel() {
        // flowWithLifecycle collects only while the view is at least STARTED and resumes after a
        // stop, and the view's lifecycle scope cancels collection when the view is destroyed.
        viewModel.stateFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { event -> handleEvent(event) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun handleEvent(event: Event) {
        when(event) {
            is Event.AccountsLoaded -> {
                adapter.setItems(event.items)
            }

            is Event.Idle -> {
                // An Idle event opens the payment-failed sheet with the same title and description
                // resources every time.
                showPaymentFailedInfo(ResourceIds2.paymentFailedTitle, ResourceIds2.paymentFailedDescription)
            }
        }
    }

    /**
     * Called from onResume, so the bar is configured again each time the dialog returns to the
     * foreground. If findToolbar yields null, the title and navigation setup are skipped and null
     * is returned.
     */
    private fun setupToolbar(): OneTopBar? {
        topBarManager.configureToolbar(binding.topBar)
        return (topBarManager.findToolbar() as OneTopBar?)
            ?.apply {
                setTitle(resourceProvider.getString(ResourceIds2.selectAccountTitle))
                setDrawerButtonVisible(false)
                // Tapping the navigation button closes the dialog without reporting any account to
                // onAccountSelected.
                topBarManager.setDrawerNavigation(this@ValsarexPaymentSelectAccountFragment) {
                    closeFromToolbar()
                }
            }
    }

    private fun closeFromToolbar() {
        dismiss()
    }

    /**
     * Returns true after dismissing, which marks the back press as handled by this dialog.
     */
    override fun handlesBackPress(): Boolean {
        dismiss()
        return true
    }

    private fun setupRecyclerView() {
        with(binding) {
            accountList.layoutManager = LinearLayoutManager(context)
            accountList.adapter = adapter
        }
    }

    private fun showPaymentFailedInfo(title: Int, description: Int) {
        // The sheet uses the child fragment manager, so it belongs to this dialog rather than to
        // the host.
        ValsarexPaymentFailedInfoBottomSheet.show(
            fragmentManager = childFragmentManager,
            resourceProvider = resourceProvider,
            title = title,
            description = description
        )
    }

    override fun getTheme() = DialogStyles.dialogTheme

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Finds the injector among the components exposed by the application context
        val injector = sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentHolder)?.component() }
            .filterIsInstance<ValsarexInjector>()
            .firstOrNull()
            ?: run {
                val simpleName = ValsarexInjector::class.java.simpleName
                // This throws IllegalStateException when no component exposed by the application
                // context implements ValsarexInjector.
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        // Runs in onAttach, before onCreateView and onViewCreated, where the injected fields and
        // the view model are first used.
        injector.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
            StringIds.fragmentValsarexPaymentSelectAccount, container, false
        )
        FragmentViewCallbacks.onViewInflated(this)
        return view
    }

    override fun onResume() {
        super.onResume()

        // requireDialog throws IllegalStateException if the fragment has no dialog, for example
        // when it is embedded instead of shown as a dialog.
        StatusBarStyler.setDialogLightStatusBar(
            requireDialog(), isLightStatusBar = true
        )

        setupToolbar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The RecyclerView has its adapter before any items can arrive, and the selected account
        // is handed over before loadAccounts is requested.
        setupRecyclerView()
        viewModel.setSelectedAccount(currentlySelectedAccount)
        observeViewModel()
        viewModel.loadAccounts()
    }

    companion object {
        /**
         * Forwards both arguments straight to the constructor and sets no arguments Bundle.
         */
        fun create(
            currentlySelectedAccount: String,
            onAccountSelected: (AvailableAccountItem) -> Unit
        ): ValsarexPaymentSelectAccountFragment {
            val fragment = ValsarexPaymentSelectAccountFragment(
                currentlySelectedAccount = currentlySelectedAccount,
                onAccountSelected = onAccountSelected
            )
            return fragment
        }
    }
}
