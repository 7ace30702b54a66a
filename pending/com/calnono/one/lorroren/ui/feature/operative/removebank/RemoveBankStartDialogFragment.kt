/*
 * Starts the remove-bank operative: a two-step flow, confirm then summary, shown with a progress
 * bar. On attach the fragment pulls its injector from the application component. It then collects
 * view states and one-shot events from RemoveBankStartViewModel. If a BankModel is found in the
 * shared store, it asks the view model to set up the operative with that bank's id. The bank is
 * read and written through a delegate keyed by the BankModel class name, so any StoreHolder using
 * the same key sees the same value.
 */
package com.calnono.one.lorroren.ui.feature.operative.removebank

import android.content.Context
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.dalvonia.RalvaRenDialogFragment
import app.lorroren.BankModel
import com.calnono.one.lorroren.ui.feature.operative.removebank.confirm.RemoveBankConfirmFragment
import com.calnono.one.lorroren.ui.feature.operative.removebank.summary.RemoveBankSummaryFragment
import com.calnono.one.presentation.navigation.ScreenProvider
import component.ComponentProvider
import app.lorroren.di.LorroRenInjector
import javax.inject.Inject
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import operative.flow.OperativeConfiguration
import app.resources5.LocalizedStrings
import app.stepper.StepImpl
import app.store.StoreHolder
import app.viewmodel2.ViewModelFactory

internal class RemoveBankStartDialogFragment : RalvaRenDialogFragment(), StoreHolder {
    @Inject
    override lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var tracker: LocalizedStrings

    @Inject
    lateinit var navigator: ScreenProvider

    /**
     * Backed by the StoreHolder store rather than a field, so it is not held by this fragment.
     */
    private var selectedBankModel by SelectedBankDelegate()

    private val viewModel: RemoveBankStartViewModel by viewModels(factoryProducer = { viewModelFactory })

    /**
     * Steps run in list order, so the confirm screen comes before the summary screen.
     */
    override fun getOperative() = OperativeConfiguration(
        withProgressBar = true,
        steps = listOf(
            StepImpl(RemoveBankConfirmFragment::class.java, null, null, true, true),
            StepImpl(RemoveBankSummaryFragment::class.java, null, null, true, true)
        ),
        null,
        null
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Finds the feature injector exposed by the application component
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? LorroRenInjector }
            ?: error(
                "Unable to find bindings for ${LorroRenInjector::class.java.simpleName} in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need " +
                    "`scopedBindings<${LorroRenInjector::class.java.simpleName}>()`."
            )
        // Injection has to come before viewModel is first read, because viewModels looks up
        // viewModelFactory lazily through the factoryProducer.
        injector.inject(this)
    }

    override fun onFragmentViewCreated() {
        // Both collectors start before setUpOperative is called; when no bank is stored, no
        // operative is set up.
        observeStates()
        observeEvents()
        selectedBankModel?.let {
            viewModel.setUpOperative(it.id)
        }
    }

    private fun observeStates() {
        // flowWithLifecycle pauses collection below STARTED and restarts it on return; it follows
        // the fragment lifecycle, not the view lifecycle.
        lifecycleScope.launch {
            viewModel.uiStateFlow
                .flowWithLifecycle(this@RemoveBankStartDialogFragment.lifecycle)
                .collect { state ->
                    when (state) {
                        RemoveBankStartViewModel.ViewState.Initial ->
                            {
                                // No op
                            }
                        is RemoveBankStartViewModel.ViewState.Success -> {
                            // The store is read again on each Success, so the flow finishes only
                            // while a bank is still stored.
                            if (selectedBankModel != null) {
                                finishFlow()
                            }
                        }
                    }
                }
        }
    }

    private fun observeEvents() {
        // Events are collected in the view lifecycle scope and stop when the view is destroyed;
        // Cancelled and Dismissed are ignored.
        viewModel.events.onEach { event ->
            when (event) {
                RemoveBankStartViewModel.StartEvent.Cancelled,
                RemoveBankStartViewModel.StartEvent.Dismissed -> {
                    // No op
                }
                is RemoveBankStartViewModel.StartEvent.Failure -> errorHandler.showGenericError(this, event.message)
                is RemoveBankStartViewModel.StartEvent.GlobalError -> showGlobalError(event.errorType)
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private class SelectedBankDelegate : ReadWriteProperty<StoreHolder, BankModel?> {
        override fun getValue(
            thisRef: StoreHolder,
            property: KProperty<*>
        ): BankModel? {
            // The key uses canonicalName, or name when canonicalName is null, and must match
            // setValue; a stored value that is not a BankModel makes the cast throw
            // ClassCastException.
            return thisRef.store
                .get(BankModel::class.java.canonicalName ?: BankModel::class.java.name) as BankModel?
        }

        override fun setValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
            value: BankModel?
        ) {
            thisRef.store.put(
                BankModel::class.java.canonicalName ?: BankModel::class.java.name,
                value
            )
        }
    }
}
