/*
 * Screen in a stepper flow where the user names a new package and creates it from the transactions
 * held in the activity-scoped shared view model. Dependencies are injected in onAttach.
 * onViewCreated then wires the toolbar, the listeners and the state collection before asking the
 * view model to initialize, so the states it emits already have a handler. Each CreatePackageState
 * variant drives the loader, error handling, the default name, the continue button or navigation.
 * After creation, a success toast is stored on the shared view model, and the stepper either
 * resets or pushes follow-up list steps, depending on the transaction counts.
 */
package com.calnono.one.pl.transfer.packages.ui.packages.create

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.createViewModelLazy
import com.calnono.one.pl.transfer.packages.ui.LayoutIds
import com.calnono.one.pl.transfer.packages.ui.SharedPackagesViewModel
import com.calnono.one.pl.transfer.packages.ui.basket.edit.BasketTransactionsEditListFragment
import com.calnono.one.pl.transfer.packages.ui.basket.list.BasketTransactionsListFragment
import com.calnono.one.pl.transfer.packages.ui.common.PackageErrorHandler
import com.calnono.one.pl.transfer.packages.ui.databinding.FragmentNewPackageBinding
import com.calnono.one.pl.transfer.packages.ui.transactions.edit.PackagesTransactionsEditListFragment
import com.calnono.one.pl.transfer.packages.ui.transactions.list.PackageTransactionsListFragment
import com.calnono.one.pl.ui.extension.setLoading
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.view.input.SearchEditText
import com.calnono.one.strings.StringReplacement
import app.common.view.setGone
import app.common.view.toStringOrEmpty
import injection.config.BindingsProvider
import nJ.PackagesComponent
import javax.inject.Inject
import progressbar.holder.CustomProgressBarHolder
import app.resources5.LocalizedStrings
import resources.StringIds
import app.stepper.Step
import app.stepper.StepImpl
import app.ui.toast.ToastDataToShow
import app.viewmodel2.ViewModelFactory

/**
 * Step's shown and hidden callbacks do nothing here, and search-term changes are forwarded
 * unchanged to the view model.
 */
class CreateNewPackageFragment :
    Fragment(LayoutIds.fragmentNewPackage),
    Step,
    SearchEditText.OnSearchTermsChangedListener {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    @Inject
    lateinit var strings: LocalizedStrings

    @Inject
    lateinit var loadingManager: LoadingFragmentManager

    @Inject
    lateinit var packageErrorHandler: PackageErrorHandler

    @Inject
    lateinit var progressBarHolder: CustomProgressBarHolder

    private val binding: FragmentNewPackageBinding by FragmentViewBindingDelegate(
        this,
        FragmentNewPackageBinding::class.java,
    )
    /**
     * Built against the activity's view model store and factory, so this controller is shared by
     * the steps hosted in the same activity; it performs all navigation here through goToStep,
     * back and reset.
     */
    private val dalvoniaController: OperativeView by createViewModelLazy(
        this,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory },
    )
    /**
     * Owned by the parent fragment, so this state outlives this fragment's view and is shared with
     * siblings under the same parent; requireParentFragment throws if the fragment is not nested.
     */
    private val viewModel: CreateNewPackageViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { viewModelFactory },
    )
    /**
     * Activity-scoped holder of transactionsToMove, isConfirmed and pendingRequest, read and
     * written across the package steps.
     */
    private val sharedViewModel: SharedPackagesViewModel by activityViewModels { viewModelFactory }

    override fun onStepShown(isEmpty: Boolean) = Unit

    override fun onStepHidden(isChanging: Boolean) = Unit

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Resolves the packages component from the application's bindings
        val component =
            sequenceOf(requireContext().applicationContext)
                .firstNotNullOfOrNull { (it as? BindingsProvider)?.bindings() as? PackagesComponent }
        // If the application context exposes no PackagesComponent, attaching fails at once with an
        // IllegalStateException; past this check, component is smart-cast to non-null for the
        // inject call.
        if (component == null) {
            val simpleName = PackagesComponent::class.java.simpleName
            error(
                "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`.",
            )
        }
        component.inject(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the watcher added in setupListeners so the destroyed view stops pushing text
        // into the view model.
        binding.packageNameInput.removeTextChangedListener(textWatcher)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupListeners()
        observeViewModel()
        // Runs last so the collector started in observeViewModel is already active for the states
        // this call produces.
        viewModel.initialize(sharedViewModel.transactionsToMove)
    }

    override fun onSearchTermsChanged(newSearchTerms: String) {
        viewModel.updateSearchTerms(newSearchTerms)
    }

    private fun setupListeners() {
        binding.packageNameInput.addTextChangedListener(textWatcher)

        with(binding) {
            // Reads the input at click time, so whatever the user has typed, or an empty string,
            // becomes the package name.
            continueButton.setOnClickListener {
                viewModel.createPackage(
                    transactions = sharedViewModel.transactionsToMove,
                    packageName = packageNameInput.text.toStringOrEmpty(),
                )
            }
        }
    }

    private fun observeViewModel() {
        // Collection is tied to the view lifecycle, so states arriving while the view is gone are
        // not applied to a stale binding; the Initial state sends the user to the transaction list
        // step.
        viewModel.state.collectInLifeCycle(viewLifecycleOwner) { state ->
            when (state) {
                is CreatePackageState.Loading -> loadingManager.setLoading(true, this)
                is CreatePackageState.Error -> showPackageError(state)
                is CreatePackageState.DataInitialized -> showDefaultDate(state.packageDefaultDate)
                is CreatePackageState.ButtonState -> setContinueEnabled(state.isEnabled)
                is CreatePackageState.Created -> handleCreated(state)
                is CreatePackageState.Initial ->
                    navigateToList()
            }
        }
    }

    private fun setupToolbar() {
        // Hides the shared progress bar and switches the toolbar to closable mode before the
        // listeners are attached.
        progressBarHolder.progressBar?.setGone()
        toolbarManager.applyClosableMode()
        toolbarManager.toolbar?.let {
            // Back steps through the controller's history, while close jumps straight to the
            // transaction list step.
            toolbarManager.setBackListener(this) { dalvoniaController.back() }
            toolbarManager.setCloseListener(this) { navigateToList() }
            it.setTitle(
                strings.getString(StringIds.packageTitle),
            )
        }
    }

    private fun showPackageError(event: CreatePackageState.Error) {
        // Each state that ends a request hides the loader that the Loading state showed.
        loadingManager.hideLoading(this)
        packageErrorHandler.handlePackageError(this, event.type)
    }

    private fun showDefaultDate(packageDefaultDate: String) {
        loadingManager.hideLoading(this)
        // The name is the localized package title, a space, then the date string, so a default
        // date D becomes "<title> D".
        binding.packageNameInput.setText(
            "${strings.getString(StringIds.packageTitle)} $packageDefaultDate",
        )
    }

    private fun navigateToList() {
        dalvoniaController.goToStep(
            StepImpl(
                PackageTransactionsListFragment::class.java,
                null,
                null,
                true,
                true,
            ),
        )
    }

    /**
     * Two steps are pushed in order. A confirmed package gets the read-only transaction and basket
     * lists, and an unconfirmed one gets their edit variants.
     */
    private fun navigateToTransactions() {
        if (sharedViewModel.isConfirmed) {
            dalvoniaController.goToStep(
                StepImpl(
                    PackageTransactionsListFragment::class.java,
                    null,
                    null,
                    true,
                    true,
                ),
            )
            dalvoniaController.goToStep(
                StepImpl(
                    BasketTransactionsListFragment::class.java,
                    null,
                    null,
                    true,
                    true,
                ),
            )
        } else {
            dalvoniaController.goToStep(
                StepImpl(
                    PackagesTransactionsEditListFragment::class.java,
                    null,
                    null,
                    true,
                    true,
                ),
            )
            dalvoniaController.goToStep(
                StepImpl(
                    BasketTransactionsEditListFragment::class.java,
                    null,
                    null,
                    true,
                    true,
                ),
            )
        }
    }

    private fun setContinueEnabled(enabled: Boolean) {
        // Enabled and activated always change together, so the activated styling matches
        // clickability.
        binding.continueButton.isEnabled = enabled
        binding.continueButton.isActivated = enabled
    }

    private fun handleCreated(event: CreatePackageState.Created) {
        loadingManager.hideLoading(this)
        val toastData =
            ToastDataToShow(
                title = strings.getString(StringIds.packageCreatedTitle).toString(),
                message = buildSuccessMessage(event).toString(),
            )
        // The toast is stored on the activity-scoped view model rather than shown here, so it
        // stays available after this screen is navigated away from.
        sharedViewModel.pendingRequest = toastData
        // Matching counts reset the whole stepper; otherwise the follow-up list steps are pushed.
        if (sharedViewModel.hasEqualTransactionCounts()) {
            dalvoniaController.reset()
        } else {
            navigateToTransactions()
        }
    }

    private fun buildSuccessMessage(moveSuccess: CreatePackageState.Created): CharSequence =
        if (moveSuccess.totalMoveSize > 1) {
            strings.formatString(
                StringIds.packageMovedCountMessage,
                StringReplacement.forValue().withNumber(moveSuccess.successCount),
                StringReplacement.forValue().withNumber(moveSuccess.totalMoveSize),
            )
        } else {
            strings.getString(StringIds.packageMovedMessage).toString()
        }

    /**
     * Created during construction, so the same instance is added in setupListeners and removed in
     * onDestroyView.
     */
    private val textWatcher =
        object : TextWatcher {
            override fun onTextChanged(
                charSequence: CharSequence,
                p1: Int,
                p2: Int,
                p3: Int,
            ) {
                // Every edit forwards the whole current text of the name input as new search
                // terms.
                viewModel.updateSearchTerms(charSequence.toStringOrEmpty())
            }

            override fun beforeTextChanged(
                p0: CharSequence,
                p1: Int,
                p2: Int,
                p3: Int,
            ) = Unit

            override fun afterTextChanged(p0: Editable) = Unit
        }
}
