/*
 * Shows a bottom sheet of actions (details, move, remove) for the transaction currently selected
 * in the activity-scoped packages view model. Dependencies are injected in onAttach from the
 * application's component, before any view model delegate is read, because every delegate's
 * factory lambda uses the injected viewModelFactory. On view creation it starts collecting the
 * options state, wires the click handlers, fills the title and details row, then asks the options
 * view model to work out which of move and remove apply. The chosen actions close the parent
 * bottom sheet and hand the work to the list view model owned by the grandparent fragment.
 */
package com.calnono.one.pl.transfer.packages.ui.basket.list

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
import com.calnono.one.pl.transfer.packages.ui.databinding.FragmentBottomSheetBasketTransactionItemOptionBinding
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.image.ImageManager
import component.ComponentProvider
import javax.inject.Inject
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import nJ.PackagesComponent
import app.viewmodel2.ViewModelFactory
import app.common.view.setDefaultThrottledClickListener

class BasketTransactionItemOptionsBottomSheetFragment :
    Fragment(LayoutIds.fragmentBottomSheetBasketTransactionItemOption) {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var resourceProvider: LocalizedStrings

    @Inject
    lateinit var imageManager: ImageManager

    private val binding by FragmentViewBindingDelegate(
        this,
        FragmentBottomSheetBasketTransactionItemOptionBinding::class.java
    )

    private val itemOptionsViewModel by viewModels<BasketTransactionOptionsViewModel> { viewModelFactory }
    /**
     * Scoped two levels up so this sheet shares the instance the list screen uses;
     * requireParentFragment throws if the fragment is not nested that deep.
     */
    private val listViewModel by viewModels<BasketTransactionsListViewModel>(
        ownerProducer = { requireParentFragment().requireParentFragment() },
        factoryProducer = { viewModelFactory }
    )
    /**
     * Activity scope holds selectedTransaction, which every handler and the view setup read.
     */
    private val basketViewModel by activityViewModels<SharedPackagesViewModel> { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Look up the packages component exposed by the application
        val component = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? PackagesComponent }
        // Only the application context is searched, so an application that is not a
        // ComponentProvider, or that provides another component type, ends in this exception and
        // the fragment never attaches.
        if (component == null) {
            val simpleName = PackagesComponent::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for " + simpleName +
                    " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                    simpleName + ">()`."
            )
        }
        // Must run before any view model delegate is first used; otherwise reading the lateinit
        // viewModelFactory throws UninitializedPropertyAccessException.
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeState()
        bindClickListeners()

        // With no selected transaction the title and details row keep their layout defaults and
        // updateOptions is never called.
        basketViewModel.selectedTransaction?.let { selectedTransaction ->
            with(binding) {
                titleText.text = selectedTransaction.transactionTitle
                firstOption.text.text = resourceProvider.getString(ResourceIds2.detailsOptionTitle)
                imageManager.loadImage(
                    resImage = DrawableIds.detailsOptionIcon,
                    resType = ImageManager.ResType.RESOURCE,
                    imageView = firstOption.icon
                )
            }
            // The packages view model's isEditing flag is passed unchanged as isEditingDisable.
            itemOptionsViewModel.updateOptions(
                transferItem = selectedTransaction,
                packageItem = basketViewModel.findSelectedPackage(),
                isEditingDisable = basketViewModel.isEditing
            )
        }
    }

    private fun observeState() {
        itemOptionsViewModel.state.collectInLifeCycle(viewLifecycleOwner) { state ->
            with(binding) {
                //Reset visibility
                thirdOption.root.isVisible = false
                secondDivider.isVisible = false
                secondOption.root.isVisible = false
                firstDivider.isVisible = false

                // The helper names do not match the rows: showFirstOption fills thirdOption with
                // remove and secondDivider, and showSecondOption fills secondOption with move and
                // firstDivider. For example, showRemove true and showMove false leaves the details
                // row, secondDivider and the remove row visible.
                if (state.showRemove) {
                    showFirstOption()
                }
                if (state.showMove) {
                    showSecondOption()
                }
            }
        }
    }

    private fun showFirstOption() = with(binding) {
        thirdOption.root.isVisible = true
        secondDivider.isVisible = true
        thirdOption.text.text = resourceProvider.getString(ResourceIds2.removeOptionTitle)
        imageManager.loadImage(
            resImage = DrawableIds.removeOptionIcon,
            resType = ImageManager.ResType.RESOURCE,
            imageView = thirdOption.icon
        )
    }

    /**
     * Sets both the row and firstDivider visible, so the divider appears only when move is
     * offered.
     */
    private fun showSecondOption() = with(binding) {
        secondOption.root.isVisible = true
        firstDivider.isVisible = true
        secondOption.text.text = resourceProvider.getString(ResourceIds2.moveOptionTitle)
        imageManager.loadImage(
            resImage = DrawableIds.moveOptionIcon,
            resType = ImageManager.ResType.RESOURCE,
            imageView = secondOption.icon
        )
    }

    private fun bindClickListeners() = with(binding) {
        firstOption.root.setDefaultThrottledClickListener {
            // The sheet closes before the selection is checked, so it closes even when nothing is
            // selected.
            dismissParentBottomSheet()
            basketViewModel.selectedTransaction?.let { selectedTransaction ->
                listViewModel.openTransactionsDetailsFragment(transactionKeyId = selectedTransaction.keyId)
            }
        }
        secondOption.root.setDefaultThrottledClickListener {
            // Unlike the details row, the sheet stays open here when no transaction is selected.
            basketViewModel.selectedTransaction?.let { selectedTransaction ->
                dismissParentBottomSheet()
                listViewModel.moveTransaction(transactionItemModel = selectedTransaction)
            }
        }
        thirdOption.root.setDefaultThrottledClickListener {
            dismissParentBottomSheet()
            // Unlike the other two actions, remove is called without passing the selected
            // transaction and without a null check on it.
            listViewModel.remove()
        }
    }
}
