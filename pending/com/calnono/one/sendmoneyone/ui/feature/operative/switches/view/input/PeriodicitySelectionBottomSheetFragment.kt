/*
 * Renders a Compose sheet of periodicity options from the shared switches input view model and
 * marks the current choice. Attaching runs injection, which sets viewModelFactory. The view model
 * is built lazily from that factory only when UI first reads it, so attach must come first.
 * Choosing an option hands the PeriodicityType to setPeriodicity, and the parent bottom sheet is
 * dismissed only after that call.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.switches.view.input

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.one.components.extension.dismissParentBottomSheet
import com.calnono.one.sendmoney.domain.model.PeriodicityType
import component.ComponentProvider
import app.sendmoney.inject2.SendMoneyFragmentInjector
import javax.inject.Inject
import kotlin.sequences.sequenceOf
import theme.FlameTheme
import app.viewmodel2.ViewModelFactory

class PeriodicitySelectionBottomSheetFragment : ComposeFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Scoping to requireParentFragment twice ties this sheet to the same view model instance as
     * the hosting screen two levels up, so a picked periodicity stays after the sheet closes.
     */
    private val viewModel by viewModels<SwitchesOneInputViewModel>(
        ownerProducer = { requireParentFragment().requireParentFragment() },
        factoryProducer = { viewModelFactory }
    )

    @Composable
    override fun UI(theme: FlameTheme) {

        // The lifecycle-aware flow collection recomposes the sheet whenever selectedPeriodicity or
        // periodicityTypeOptions change.
        val state = viewModel.viewState.collectAsStateWithLifecycle()

        PeriodicitySelectionSheet(
            theme = theme,
            selectedPeriodicity = state.value.selectedPeriodicity,
            options = state.value.periodicityTypeOptions,
            onPeriodicitySelected = { periodicityType ->
                viewModel.setPeriodicity(periodicityType)
                dismissParentBottomSheet()
            },
        )
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Takes the injector from the application's component provider
        val injector = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.component() }
            .filterIsInstance<SendMoneyFragmentInjector>()
            .firstOrNull()
            ?: run {
                val simpleName = SendMoneyFragmentInjector::class.java.simpleName
                throw IllegalStateException(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        injector.inject(this)
    }
}
