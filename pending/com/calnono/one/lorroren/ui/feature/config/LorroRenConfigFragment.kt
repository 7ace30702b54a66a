/*
 * Shows a list of connected banks, with actions to update permissions or remove a connection,
 * driven by LorroRenConfigViewModel. In onViewCreated the fragment injects its dependencies from
 * the application component, builds the recycler, collects the view model's state and event flows
 * for the view's lifecycle, and then requests the initial load. Each data state is mapped into
 * list items and pushed into the adapter. An event either opens an offer through the navigator or
 * saves the chosen bank in the shared Store and then shows the removal dialog.
 */
package com.calnono.one.lorroren.ui.feature.config

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import app.lorroren.BankModel
import com.calnono.one.lorroren.ui.R
import com.calnono.one.lorroren.ui.databinding.FragmentConfigLorroRenBinding
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.GartaZaHandler
import com.calnono.one.presentation.view.toolbar.OneTopBar
import app.common.view.showGoMessage
import component.ComponentProvider
import app.composite.DelegatingListAdapter
import config.adapter.ManageItemAdapterDelegate
import config.adapter.PermissionManagerHeaderItemDelegate
import app.lorroren.di.LorroRenInjector
import javax.inject.Inject
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.lorroren.navigation.LorroRenFragmentNavigator
import lorroren.LorroRenItemsMapper
import app.resources5.LocalizedStrings
import resources.R as ResourcesR
import app.store.Store
import app.store.StoreHolder
import app.viewmodel2.ViewModelFactory

class LorroRenConfigFragment : Fragment(R.layout.fragment_config_other_banks), StoreHolder {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var errorHandler: GlobalErrorHandler

    @Inject
    lateinit var resourceManager: LocalizedStrings

    @Inject
    lateinit var timeManager: TimeManager

    @Inject
    lateinit var imageManager: ImageManager

    @Inject
    lateinit var itemMapper: LorroRenItemsMapper

    @Inject
    lateinit var navigator: GartaZaHandler

    @Inject
    lateinit var flowController: LorroRenFragmentNavigator

    /**
     * This is the StoreHolder member, and the selectedBankModel delegate reaches it through
     * thisRef, so it must be injected before that property is read or written.
     */
    @Inject
    override lateinit var bankStorage: Store

    @Inject
    lateinit var oneTopBarManager: OneTopBarManager

    private val binding: FragmentConfigLorroRenBinding by FragmentViewBindingDelegate(
        this,
        FragmentConfigLorroRenBinding::class.java
    )

    /**
     * The factory is read lazily on first access to viewModel, which happens only after
     * injectDependencies has run in onViewCreated; an earlier access would hit an uninitialized
     * lateinit field.
     */
    private val viewModel: LorroRenConfigViewModel by viewModels { viewModelFactory }

    // Kept in the shared store, keyed by the model's class name
    private var selectedBankModel: BankModel? by object : ReadWriteProperty<StoreHolder, BankModel?> {
        // Getter and setter build the key with the same expression, so a value that is put is read
        // back from the same entry; the class's plain name is used only when canonicalName is
        // null.
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): BankModel? =
            thisRef.bankStorage.get(BankModel::class.java.canonicalName ?: BankModel::class.java.name)

        override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: BankModel?) {
            thisRef.bankStorage.put(BankModel::class.java.canonicalName ?: BankModel::class.java.name, value)
        }
    }

    private lateinit var adapter: DelegatingListAdapter

    /**
     * Must run before the state collector starts, because observerState uses the lateinit adapter.
     * Item actions from ManageItemAdapterDelegate are routed to onUpdateBank and onRemoveBank, and
     * from there to the view model.
     */
    private fun setupRecycler() {
        val headerAdapterDelegate = PermissionManagerHeaderItemDelegate()
        val adapters = arrayOf(
            headerAdapterDelegate,
            ManageItemAdapterDelegate(::onUpdateBank, ::onRemoveBank)
        )
        adapter = DelegatingListAdapter(adapters)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // Inside apply, a bare adapter would mean the RecyclerView's own property, so the
            // qualified reference is needed to assign the fragment's field.
            adapter = this@LorroRenConfigFragment.adapter
        }
    }

    private fun observerEvent(event: LorroRenConfigViewModel.Event) {
        when (event) {
            is LorroRenConfigViewModel.Event.UpdatePermissions -> {
                // When the event carries an offer, its id is passed to navigator.processOffer;
                // when the offer is null, showGoMessage is shown instead.
                event.offer?.let { navigator.processOffer(it.id) } ?: showGoMessage()
            }
            is LorroRenConfigViewModel.Event.RemoveBankConnection -> {
                // The bank is written to the Store before the dialog opens, so it is already held
                // under the BankModel key when the dialog appears.
                selectedBankModel = event.bankModel
                flowController.showRemoveBankDialog()
            }
        }
    }

    private fun observerState(uiState: LorroRenConfigViewModel.State) {
        when (uiState) {
            is LorroRenConfigViewModel.State.Loading -> {
                // Nothing to render while loading
            }
            is LorroRenConfigViewModel.State.LorroRenData -> {
                // Converts banksList into adapter items, using the localized strings, time manager
                // and image manager.
                val list = itemMapper.map(
                    resourceManager,
                    timeManager,
                    imageManager,
                    uiState.banksList
                )
                adapter.setItems(list)
                // Every item is redrawn after each new list, with no diffing.
                adapter.notifyDataSetChanged()
            }
        }
    }

    private fun onRemoveBank(bankId: String?) {
        // A null bankId is passed on unchanged, and any follow-up reaches the fragment as a
        // RemoveBankConnection event.
        viewModel.getBankSelected(bankId)
    }

    private fun onUpdateBank() {
        viewModel.getOfferUpdateLorroRen()
    }

    override fun onResume() {
        super.onResume()
        updateTopBar()
    }

    private fun updateTopBar(): OneTopBar? =
        oneTopBarManager.run {
            setClosableMode()
            getOneTopBar()?.apply {
                title = resourceManager.getString(ResourcesR.string.managing_other_banks_title)
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs before anything touches the injected fields or viewModel.
        injectDependencies()
        super.onViewCreated(view, savedInstanceState)
        setupRecycler()
        // Both flows are tied to the view's lifecycle, not the fragment's. Collection pauses while
        // the view is below STARTED and stops when the view is destroyed, so the binding is not
        // used after the view is gone.
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                viewModel.state.flowWithLifecycle(lifecycle).onEach {
                    observerState(it)
                }.collect()
            }

            lifecycleScope.launch {
                viewModel.events.flowWithLifecycle(lifecycle).onEach {
                    observerEvent(it)
                }.collect()
            }
        }
        // The load is requested only after both collectors have been launched.
        viewModel.getLorroRen()
    }

    /**
     * Throws IllegalStateException when the application context is not a ComponentProvider or its
     * component does not implement LorroRenInjector.
     */
    fun injectDependencies() {
        // Looks up the feature injector from the application's component
        val injector = sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.component as? LorroRenInjector }
            .firstOrNull()
            ?: error(
                "Unable to find bindings for ${LorroRenInjector::class.java.simpleName} in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need " +
                    "`scopedBindings<${LorroRenInjector::class.java.simpleName}>()`."
            )
        // Fills every @Inject field of this fragment, including bankStorage and viewModelFactory.
        injector.inject(this)
    }
}
