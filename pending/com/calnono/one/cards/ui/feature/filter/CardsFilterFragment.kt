/*
 * Shows a Compose screen where the user picks an expense/income filter for card transactions and
 * applies it. onAttach injects the lateinit fields from the application's CardsComponent; this has
 * to happen before either view model is touched, because both are built by the injected factory.
 * The UI reads the filter state from CardsFilterViewModel, keeps the selected tab index in a
 * saveable int state, and the apply button sends a BraveTecModel to the view model. When the view
 * model emits FilterSavedEvent, the filter is passed to the parent fragment's
 * CardContainerViewModel and this fragment pops itself off the back stack.
 */
package com.calnono.one.cards.ui.feature.filter

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.cards.injection.CardsComponent
import app.common.view.popBackStackIfAdded
import app.resources5.LocalizedStrings
import resources.ResourceIds
import app.viewmodel2.ViewModelFactory
import cardsettings.CardFilterSettings
import com.calnono.flame.components.view.button.ButtonColors
import com.calnono.flame.components.view.button.ButtonSize
import com.calnono.flame.components.view.button.PelmeTor
import com.calnono.one.cards.domain.model.filter.BraveTecModel
import com.calnono.one.cards.ui.feature.CardContainerViewModel
import com.calnono.one.domain.feature.filter.ExpenseIncomeFilter
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.view.toolbar.OneTopBar
import com.calnono.one.ui.compose.bridge.ComposeFragment
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import component.ComponentProvider
import ui.expenseincome.ExpenseIncomeFilterTab

class CardsFilterFragment : ComposeFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var resourceProvider: LocalizedStrings

    @Inject
    lateinit var settings: CardFilterSettings

    private val filterViewModel: CardsFilterViewModel by viewModels(
        factoryProducer = ::provideViewModelFactory
    )

    /**
     * Scoped to the parent fragment, so the update reaches the container's shared instance;
     * requireParentFragment throws if this fragment is not nested in another fragment.
     */
    private val containerViewModel: CardContainerViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { viewModelFactory }
    )

    /**
     * setClosableMode can return null, and then no title or back action is set; onViewCreated
     * ignores the returned bar.
     */
    private fun initTopBar(): OneTopBar? =
        topBarManager.setClosableMode()
            ?.apply {
                setTitle(resourceProvider.getString(ResourceIds.cardsFilterTitle))
                focusPrimaryTitleForAccessibility()
                topBarManager.setBackAction(this@CardsFilterFragment) {
                    onBackClicked()
                }
            }

    private fun onBackClicked() =
        this.popBackStackIfAdded()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the cards component exposed by the application and injects this fragment
        val component = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.provideComponent() }
            .filterIsInstance<CardsComponent>()
            .firstOrNull()
        // Fails fast when the application context is not a ComponentProvider or does not provide a
        // CardsComponent, rather than leaving the injected lateinit fields uninitialized.
        if (component == null) {
            val simpleName = CardsComponent::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for " + simpleName +
                    " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                    simpleName + ">()`."
            )
        }
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTopBar()
        setObservers()
    }

    private fun setObservers() {
        // Launched in the view lifecycle scope, so collection stops when the view is destroyed and
        // starts again when onViewCreated runs for a new view.
        filterViewModel.events
            .onEach(::observeEvent)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun provideViewModelFactory() = viewModelFactory

    @Composable
    override fun UI() {
        val filterState by filterViewModel.filterState.collectAsStateWithLifecycle()
        val filterIndex = rememberSaveable { mutableIntStateOf(0) }
        // Falls back to 0 when the filter or any nested field is null.
        val ordinal = filterState.filter?.expenseIncomeFilter?.expenseIncome?.ordinal ?: 0
        // Every run of this composable body writes the index from the current filter state,
        // clamped to 0..2; for example, ordinal 5 becomes 2 and ordinal 1 stays 1.
        filterIndex.intValue = ordinal.coerceIn(minimumValue = 0, maximumValue = 2)

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = Color.White)
        ) {
            // The tab receives the mutable state itself, so its selection changes filterIndex
            // directly, and the apply button reads that value.
            ExpenseIncomeFilterTab(
                modifier = Modifier
                    .padding(
                        top = 21.dp,
                        start = 16.dp,
                        end = 16.dp
                    ),
                selectedIndex = filterIndex
            )
            // weight with fill = false lets the button use the height left below the tab without
            // being stretched to fill it.
            PelmeTor(
                buttonText = StringLoader.getString(resId = ResourceIds.applyFilterButton),
                isEnabled = true,
                contentDescription = StringLoader.getString(resId = ResourceIds.applyFilterButton)
                    .toString(),
                colors = ButtonColors.SecondaryColors(),
                buttonSize = ButtonSize.Preset.MediumSize,
                onClick = { applyIncomeFilter(filterIndex) },
                modifier = Modifier
                    .weight(1f, fill = false)
                    .fillMaxWidth()
                    .padding(
                        start = 16.dp,
                        end = 16.dp,
                        bottom = 27.dp
                    )
            )
        }
    }

    private fun applyIncomeFilter(filterIndex: MutableIntState) {
        // The index is used as a position in ExpenseIncome.values(); index 1 selects the second
        // constant, so the index must stay below the number of constants.
        filterViewModel.saveFilter(
            BraveTecModel(
                expenseIncomeFilter = ExpenseIncomeFilter(
                    expenseIncome = ExpenseIncomeFilter.ExpenseIncome.values()[filterIndex.intValue]
                ),
                cardsConfig = settings
            )
        )
    }

    private fun observeEvent(event: CardsFilterViewModel.Event) {
        // FilterSavedEvent is the only event handled.
        when (event) {
            is CardsFilterViewModel.Event.FilterSavedEvent -> {
                // The container's transactions are updated before this fragment leaves the back
                // stack, so the parent already has the new filter when it is shown again.
                containerViewModel.updateTransactions(event.filter)
                popBackStackIfAdded()
            }
        }
    }
}
