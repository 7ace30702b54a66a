/*
 * Shows a searchable list of the user's favourite payees inside a parent bottom sheet and passes
 * the chosen one back to a view model shared with the activity. onAttach fills the injected
 * fields, then onViewCreated sets up the search box, the adapter and the state collection. Search
 * text goes to the fragment-scoped view model, and its uiState stream is drawn as a placeholder,
 * an empty message or one row per payee. Picking a payee, or choosing to add a new one, notifies
 * the shared view model and closes the parent sheet.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.dialog.favourite

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import beneficiary.Beneficiary
import com.calnono.one.components.extension.dismissParentBottomSheet
import com.calnono.one.components.extension.scrollToPositionDeferred
import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.sendmoneyone.ui.databinding.TransferOneFavouriteBottomSheetFragmentBinding
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.TransferOneSharedViewModel
import component.ComponentProvider
import ui.favourites.FavouritesAdapter
import app.sendmoney.inject2.SendMoneyFragmentInjector
import favourites.FavouriteBottomSheetItem
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.sendmoney.mapping.SendMoneyViewHelper
import res.LayoutIds
import app.resources5.LocalizedStrings
import strings.StringIds
import app.viewmodel2.ViewModelFactory

/**
 * Fragment that shows the list of favourites of the user
 */
class TransferOneFavouriteBottomSheetFragment : Fragment(LayoutIds.favouriteBottomSheet) {

    /**
     * The injected fields stay unset until injector.inject runs in onAttach, and reading any of
     * them before that throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var imageManager: ImageManager

    @Inject
    lateinit var stringProvider: LocalizedStrings

    @Inject
    lateinit var ibanFormatter: SendMoneyViewHelper

    private val binding: TransferOneFavouriteBottomSheetFragmentBinding by FragmentViewBindingDelegate(
        this,
        TransferOneFavouriteBottomSheetFragmentBinding::class.java,
    )

    /**
     * Scoped to the activity, so the payee picked here reaches whichever screen opened the sheet,
     * while viewModel below lives and dies with this fragment.
     */
    private val sharedViewModel: TransferOneSharedViewModel by activityViewModels { viewModelFactory }
    private val viewModel: TransferOneFavouriteBottomSheetViewModel by viewModels { viewModelFactory }

    /**
     * Null until setupAdapter runs, so any state handled before then is dropped by the safe calls
     * in handleState.
     */
    private var adapter: FavouritesAdapter? = null

    private fun setupSearchView() {
        binding.searchInput.apply {
            searchEditText.setDeliveryDelayMilliseconds(200)
            // Results do not come back from this call; they arrive later through uiState and
            // handleState.
            setOnSearchTermsChangedListener {
                viewModel.search(it)
            }
        }
    }

    /**
     * A single empty item lets the list show a message row instead of going blank.
     */
    private fun buildEmptyList(): List<FavouriteBottomSheetItem.FavouriteBottomSheetEmptyItem> = listOf(
        FavouriteBottomSheetItem.FavouriteBottomSheetEmptyItem(
            title = stringProvider.getString(StringIds.emptyFavouritesTitle),
            description = stringProvider.getString(StringIds.emptyFavouritesDescription),
        ),
    )

    /**
     * Each row carries the current search terms, and isCompleted takes the payee's isTrusted flag.
     */
    private fun mapPayeesToItems(payeeList: List<Beneficiary>, searchTerms: String): List<FavouriteBottomSheetItem> =
        payeeList.map {
            FavouriteBottomSheetItem.FavouriteBottomSheetInfoItem(
                payeeId = it.id,
                searchTerms = searchTerms,
                payeeAlias = ibanFormatter.formatAmountText(it.alias),
                payeeIban = IbanModel.createFromString(it.accountDestination),
                isCompleted = it.isTrusted,
            )
        }

    private fun handleState(state: TransferOneFavouriteBottomSheetViewModel.UiState) {
        when (state) {
            is TransferOneFavouriteBottomSheetViewModel.UiState.ShowList -> {
                // For example, three payees give three info rows, while zero payees give the one
                // empty item.
                adapter?.setItems(
                    if (state.list.isEmpty()) {
                        buildEmptyList()
                    } else {
                        mapPayeesToItems(state.list, state.terms)
                    },
                )
                // Each new result set replaces the old one, so the list returns to its first row.
                binding.favouriteList.scrollToPositionDeferred(position = 0)
            }

            // Idle shows one placeholder row in place of any earlier content.
            TransferOneFavouriteBottomSheetViewModel.UiState.Idle -> {
                adapter?.setItems(
                    listOf(
                        FavouriteBottomSheetItem.FavouriteBottomSheetPlaceholderItem,
                    ),
                )
            }
        }
    }

    private fun setupAdapter() {
        // Both callbacks update the shared view model before closing the parent sheet, so the
        // choice is recorded before the sheet goes away.
        adapter = FavouritesAdapter(
            imageManager = imageManager,
            stringProvider = stringProvider,
            onSearchItemClickListener = {
                sharedViewModel.updateFavourites(it.payeeId)
                this.dismissParentBottomSheet()
            },
            onAddNewFavouriteClickListener = {
                sharedViewModel.showSaveFavouriteRecipient()
                this.dismissParentBottomSheet()
            },
        )
        binding.favouriteList.adapter = adapter
    }

    private fun observeViewModel() {
        // Collecting in the view lifecycle scope stops when the view is destroyed, so handleState
        // never touches a binding that is gone. A recreated view starts a new collection.
        viewModel.uiState
            .onEach(::handleState)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the injector exposed by the application's component provider
        val injector = sequenceOf<Context>(requireContext().applicationContext)
            .firstNotNullOfOrNull {
                (it as? ComponentProvider)?.provideComponent() as? SendMoneyFragmentInjector
            }
            ?: run {
                // This branch throws an IllegalStateException when the application context is not
                // a ComponentProvider, or when its component is not a SendMoneyFragmentInjector.
                val simpleName = SendMoneyFragmentInjector::class.java.simpleName
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`.",
                )
            }
        // Injecting here, before onViewCreated, means the view model factory and the other fields
        // are set before anything reads them.
        injector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupAdapter must run before observeViewModel, or the first state would reach a null
        // adapter and be lost.
        setupSearchView()
        setupAdapter()
        observeViewModel()
    }
}
