/*
 * Shows an options menu for the transaction held as selected in the activity-scoped shared view
 * model, with rows for details, remove and move. After onAttach injects the dependencies,
 * onViewCreated fills the title and details row from that transaction. It then passes the
 * transaction, the selected package and the editing flag to the item options view model, whose
 * state stream decides which of the remove and move rows are visible. Each click closes the
 * enclosing bottom sheet and forwards the action to the transactions list view model owned by the
 * grandparent fragment.
 */
package com.calnono.one.pl.transfer.packages.ui.transactions.list

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.calnono.one.components.extension.dismissParentBottomSheet
import com.calnono.one.pl.transfer.packages.ui.DrawableIds
import com.calnono.one.pl.transfer.packages.ui.LayoutIds
import com.calnono.one.pl.transfer.packages.ui.SharedPackagesViewModel
import com.calnono.one.pl.transfer.packages.ui.databinding.FragmentBottomSheetTransactionItemOptionBinding
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.image.ImageManager
import nJ.PackagesComponent
import app.common.view.setDefaultThrottledClickListener
import component.ComponentProvider
import javax.inject.Inject
import app.resources5.LocalizedStrings
import resources.ResourceIds
import app.viewmodel2.ViewModelFactory

class PackageTransactionItemOptionsBottomSheetFragment :
    Fragment(LayoutIds.BOTTOM_SHEET_TRANSACTION_ITEM_OPTION) {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var resourceProvider: LocalizedStrings

    @Inject
    lateinit var imageManager: ImageManager

    private val binding by FragmentViewBindingDelegate(
        this,
        FragmentBottomSheetTransactionItemOptionBinding::class.java
    )

    private val detailViewModel by viewModels<PackageTransactionItemOptionsViewModel> {
        viewModelFactory
    }

    /**
     * The owner is the parent of the parent fragment, so this fragment works on the same list view
     * model instance as the list screen. requireParentFragment throws if either level is missing,
     * and because the delegate is lazy, that happens on first use, which is inside a click
     * handler.
     */
    private val transactionsListViewModel by viewModels<PackageTransactionsListViewModel>(
        ownerProducer = { requireParentFragment().requireParentFragment() }
    ) { viewModelFactory }

    private val sharedViewModel by activityViewModels<SharedPackagesViewModel> {
        viewModelFactory
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Finds the packages component exposed by the application and injects this fragment
        val component = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? PackagesComponent }
            ?: throw IllegalStateException(
                "Unable to find bindings for ${PackagesComponent::class.java.simpleName} in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<${PackagesComponent::class.java.simpleName}>()`."
            )
        // Injection must finish before onViewCreated, because the lateinit fields and the factory
        // behind every view model delegate are read there.
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeState()
        setupClickListeners()

        // With no selected transaction, the title and details row keep their layout defaults and
        // updateItemState is never called, so row visibility comes from whatever state the view
        // model already emits.
        sharedViewModel.selectedTransaction?.let { item ->
            binding.titleText.text = item.transactionTitle
            binding.firstOption.text.text =
                resourceProvider.getString(ResourceIds.PKG_PLN_TRANSACTION_DETAILS_OPTION)
            imageManager.loadImage(
                DrawableIds.BASE_IC_TRANSACTION_DETAILS, ImageManager.ResType.RESOURCE,
                binding.firstOption.icon
            )

            detailViewModel.updateItemState(
                transferItem = item,
                packageItem = sharedViewModel.findSelectedPackage(),
                isEditingDisable = sharedViewModel.isEditing
            )
        }
    }

    private fun setupClickListeners() {
        binding.firstOption.root.setDefaultThrottledClickListener {
            handleFirstOptionClick()
        }

        binding.thirdOption.root.setDefaultThrottledClickListener {
            handleThirdOptionClick()
        }

        binding.secondOption.root.setDefaultThrottledClickListener {
            handleSecondOptionClick()
        }
    }

    private fun observeState() {
        // Every emission first hides both optional rows and their dividers, then re-shows them
        // from the flags, so a flag turning false also hides its row. For example, showRemove true
        // and showMove false leaves only thirdOption and secondDivider visible.
        detailViewModel.state.collectInLifeCycle(viewLifecycleOwner) { state ->
            binding.thirdOption.root.isVisible = false
            binding.secondDivider.isVisible = false
            binding.secondOption.root.isVisible = false
            binding.firstDivider.isVisible = false

            if (state.showRemove) binding.showFirstOption()

            if (state.showMove) binding.showSecondOption()
        }
    }

    /**
     * Shows the remove row, which is bound to thirdOption with secondDivider, so its click goes to
     * handleThirdOptionClick.
     */
    private fun FragmentBottomSheetTransactionItemOptionBinding.showFirstOption() {
        thirdOption.root.isVisible = true
        secondDivider.isVisible = true
        thirdOption.text.text =
            resourceProvider.getString(ResourceIds.PKG_PLN_REMOVE_TRANSACTION_OPTION)
        imageManager.loadImage(
            DrawableIds.BASE_IC_TRASH_BASKET, ImageManager.ResType.RESOURCE,
            thirdOption.icon
        )
    }

    /**
     * Shows the move row on secondOption together with firstDivider, and its click goes to
     * handleSecondOptionClick.
     */
    private fun FragmentBottomSheetTransactionItemOptionBinding.showSecondOption() {
        secondOption.root.isVisible = true
        firstDivider.isVisible = true
        secondOption.text.text =
            resourceProvider.getString(ResourceIds.PKG_PLN_MOVE_TRANSACTION_OPTION)
        imageManager.loadImage(
            DrawableIds.BASE_IC_LIST_SIMPLE, ImageManager.ResType.RESOURCE,
            secondOption.icon
        )
    }

    private fun handleSecondOptionClick() {
        // Returns before dismissing, so with no selected transaction the sheet stays open.
        val item = sharedViewModel.selectedTransaction ?: return
        dismissParentBottomSheet()
        transactionsListViewModel.moveTransaction(
            item
        )
    }

    private fun handleThirdOptionClick() {
        // Dismisses unconditionally; remove takes no argument, so which transaction is removed is
        // decided inside the list view model.
        dismissParentBottomSheet()
        transactionsListViewModel.remove()
    }

    private fun handleFirstOptionClick() {
        // Dismisses before checking the selection, so a missing transaction closes the sheet
        // without opening details, unlike the move handler.
        dismissParentBottomSheet()
        val item = sharedViewModel.selectedTransaction ?: return
        transactionsListViewModel.openTransactionsDetailsFragment(
            item.keyId
        )
    }
}
