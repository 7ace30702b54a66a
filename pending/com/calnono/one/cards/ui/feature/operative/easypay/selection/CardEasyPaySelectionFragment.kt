/*
 * Shows a card's easy-pay transactions, grouped under day headers, and lets the user pick one.
 * Once the application component injects the fragment, the view model loads the valid products
 * either at once or after the product store turns idle. View states from the view model drive the
 * list rendering and the move to the next operative step. One-off events drive error display and
 * abandoning the flow. A tapped transaction goes back to the view model through setUpEasyPay.
 */
package com.calnono.one.cards.ui.feature.operative.easypay.selection

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.cards.injection.CardsComponent
import cardsresources.LayoutIds
import com.calnono.one.cards.domain.model.operative.easyPay.CardEasyPayTransactionModel
import com.calnono.one.cards.ui.databinding.FragmentIxraRioTransactionSelectionNewBinding
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.lazyOperativeController
import com.calnono.one.dalvonia.dialog.createConfirmDialog
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.view.toolbar.OneTopBar
import dialogextensions.showSafely
import easypay.ui.EasyPayListAdapter
import easypay.selection.EasyPaySelectionItem
import component.ComponentProvider
import app.mybusiness.api.OperativeScreen
import app.resources5.LocalizedStrings
import localization.StringIds
import operative.flow.OperativeState
import pfm.signal.PfmProductStore
import app.viewmodel2.ViewModelFactory
import java.util.Calendar
import java.util.Date
import java.util.Observer

class CardEasyPaySelectionFragment :
    Fragment(LayoutIds.fragmentIxraRioTransactionSelectionNew), OperativeScreen {

    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Created lazily on first access, so viewModelFactory must already be injected by onAttach
     * before the view model is first used.
     */
    private val viewModel: CardEasyPaySelectionViewModel by viewModels { viewModelFactory }
    private val binding: FragmentIxraRioTransactionSelectionNewBinding by FragmentViewBindingDelegate(
        this,
        FragmentIxraRioTransactionSelectionNewBinding::class.java
    )
    lateinit var topBarManager: OneTopBarManager
    lateinit var errorHandler: GlobalErrorHandler
    lateinit var stringResources: LocalizedStrings
    lateinit var timeManager: TimeManager
    lateinit var imageManager: ImageManager
    lateinit var stateObservable: PfmProductStore
    /**
     * Replaced with a new instance on every renderList call.
     */
    private lateinit var adapter: EasyPayListAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Finds the cards component exposed by the application and injects this fragment
        val component = sequenceOf<Context>(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.provideComponent() }
            .firstOrNull { it is CardsComponent } as? CardsComponent
            ?: run {
                val simpleName = CardsComponent::class.java.simpleName
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        // Must run in onAttach, before onViewCreated, because every lateinit field above is read
        // during view setup.
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpTopBar()
        setUpObservers()
    }

    /**
     * Built lazily on first access, so the two lambdas are evaluated only when next() or
     * finishOperative is first called.
     */
    private val controller: OperativeView by lazyOperativeController(
        this,
        { cb().viewModelStore },
        { cb().defaultViewModelProviderFactory }
    )

    /**
     * reset() clears any earlier configuration first. If getTopBar() returns null, nothing is
     * configured and null is returned.
     */
    private fun setUpTopBar(): OneTopBar? = topBarManager.run {
        reset()
        getTopBar()?.also { topBar ->
            topBar.setTitle(stringResources.getString(StringIds.easyPayToolbarTitle))
            topBar.setCloseButtonVisible()
            // The close action opens a confirmation dialog instead of leaving right away.
            configureToolbar(this@CardEasyPaySelectionFragment) {
                this@CardEasyPaySelectionFragment.createConfirmDialog(stringResources)
                    .showSafely(parentFragmentManager)
            }
        }
    }

    private fun setUpObservers() {
        // Loads the products now if the store is idle. Otherwise the observer waits for the store
        // to become idle and loads them then, so the list is requested exactly once.
        if (stateObservable.isIdle())
            viewModel.getValidProductsList()
        else
            stateObservable.addObserver(observer)

        // Collection is tied to viewLifecycleOwner, so it stops when the view is destroyed and
        // starts again when a new view is created.
        viewModel.viewState.collectInLifeCycle(viewLifecycleOwner) { state ->
            when (state) {
                is CardEasyPaySelectionViewModel.ViewState.TransactionList -> {
                    renderTransactions(state.validProductsList)
                }
                is CardEasyPaySelectionViewModel.ViewState.SetUp -> controller.next()
                is CardEasyPaySelectionViewModel.ViewState.NotEnoughProducts -> {
                    // An empty list takes the EmptyItem branch of renderTransactions, which also
                    // clears both header texts.
                    renderTransactions(listOf())
                }
                is CardEasyPaySelectionViewModel.ViewState.Failure -> {
                }
                CardEasyPaySelectionViewModel.ViewState.Idle -> {
                    /* Nothing to do */
                }
            }
        }

        viewModel.events.collectInLifeCycle(viewLifecycleOwner) { event ->
            when (event) {
                is CardEasyPaySelectionViewModel.ViewEvent.GlobalError -> {
                    // Hands the error to the shared handler, using this fragment as the host.
                    errorHandler.handleError(this@CardEasyPaySelectionFragment, event.error)
                }
                is CardEasyPaySelectionViewModel.ViewEvent.Success -> {
                    errorHandler.showOneGenericError(
                        this@CardEasyPaySelectionFragment,
                        stringResources.getString(
                            StringIds.easyPayGenericError
                        )
                    )
                    // Ends the operative in the Abandon state after the generic error has been
                    // shown.
                    controller.finishOperative(OperativeState.Abandon())
                }
            }
        }
    }

    private fun renderTransactions(cardEasyPayTransactions: List<CardEasyPayTransactionModel>) {
        // One Calendar is reused to read each transaction's day, which avoids creating a new
        // instance for every item.
        val calendarAux = Calendar.getInstance()
        var calendarToCompare: Calendar? = null
        val listItems = mutableListOf<EasyPaySelectionItem>()

        if (cardEasyPayTransactions.isNotEmpty()) {
            binding.secondTextView.text = stringResources.getString(StringIds.easyPaySelectionHeader)
            binding.firstTextView.text = stringResources.getString(StringIds.easyPaySelectionDescription)
            cardEasyPayTransactions.forEach {
                // A transaction with no date is placed under the current date.
                val date = it.transaction.date ?: Date()
                calendarAux.time = date
                // A header is added whenever the day of month differs from the last header's day.
                // For example, dates 3rd, 3rd, 4th give Header(3rd), Tx, Tx, Header(4th), Tx.
                if (calendarToCompare == null || calendarAux[Calendar.DAY_OF_MONTH] != calendarToCompare?.get(Calendar.DAY_OF_MONTH)) {
                    // Created only on the first header and reused afterwards. Only its time is
                    // updated.
                    calendarToCompare = calendarToCompare ?: Calendar.getInstance()
                    calendarToCompare?.time = date
                    listItems.add(EasyPaySelectionItem.HeaderItem(date))
                }
                listItems.add(EasyPaySelectionItem.TransactionItem(it) {
                    onCardTransactionSelected(it)
                })
                // Runs inside the loop, so each pass rebuilds the list with the items gathered so
                // far. The last pass shows the complete list.
                renderList(listItems)
            }
        } else {
            // With no transactions, both texts are cleared and a single EmptyItem takes the place
            // of the list.
            binding.secondTextView.text = ""
            binding.firstTextView.text = ""
            renderList(listOf(EasyPaySelectionItem.EmptyItem))
        }
    }

    private fun onCardTransactionSelected(cardEasyPayTransactionModel: CardEasyPayTransactionModel) {
        // Both the per-item lambda and the adapter callback lead here. The view model's later
        // state decides whether the flow moves on.
        viewModel.setUpEasyPay(cardEasyPayTransactionModel)
    }

    // Loads the products once the store becomes idle
    private val observer = Observer { observable, _ ->
        if (observable == stateObservable && stateObservable.isIdle()) {
            viewModel.getValidProductsList()
            // Removes itself after the first load, so later store changes do not reload the
            // products.
            unregisterObserver()
        }
    }

    private fun unregisterObserver() {
        stateObservable.deleteObserver(observer)
    }

    private fun renderList(itemList: List<EasyPaySelectionItem>) {
        // A new adapter is built on every call, so no earlier list state carries over.
        adapter = EasyPayListAdapter(
            imageManager,
            timeManager,
            stringResources,
            ::onCardTransactionSelected
        )
        binding.transactionsRecyclerView.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // The qualified this is required because, inside run, a bare adapter would mean the
            // RecyclerView's own property.
            adapter = this@CardEasyPaySelectionFragment.adapter
        }
        adapter.submitList(itemList)
    }
}
