/*
 * Renders a Compose sheet of day-of-emission options from the shared switches input view model and
 * highlights the one already selected. In onAttach the fragment fetches its injector from the
 * application, which fills viewModelFactory. The view model is created lazily from that factory on
 * its first read in UI, so injection must come first. A tap passes the chosen PeriodicDayType to
 * the view model and then dismisses the parent bottom sheet.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.switches.view.input

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.one.components.extension.dismissParentBottomSheet
import com.calnono.one.sendmoney.domain.model.PeriodicDayType
import component.ComponentProvider
import app.sendmoney.inject2.SendMoneyFragmentInjector
import javax.inject.Inject
import kotlin.sequences.sequenceOf
import theme.FlameTheme
import app.viewmodel2.ViewModelFactory

class PeriodicDaySelectionBottomSheetFragment : ComposeFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The owner is the grandparent fragment, so this sheet shares one SwitchesOneInputViewModel
     * instance with that screen and its selection is seen there. requireParentFragment throws if
     * either level is missing.
     */
    private val viewModel by viewModels<SwitchesOneInputViewModel>(
        ownerProducer = { requireParentFragment().requireParentFragment() },
        factoryProducer = { viewModelFactory }
    )

    @Composable
    override fun UI(theme: FlameTheme) {

       // Collecting with the lifecycle stops updates while the fragment is below STARTED. Each new
       // viewState recomposes the sheet with fresh options and selection.
       val state = viewModel.viewState.collectAsStateWithLifecycle()

        PeriodicDaySelectionSheet(
            theme = theme,
            selectedDay = state.value.selectedDayOfEmission,
            options = state.value.dayOfEmissionTypes,
            onDaySelected = { dayType ->
                viewModel.setPeriodicDay(dayType)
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
                // Failing here at attach time gives a clear message, where otherwise the unset
                // lateinit factory would fail later on the first view model read.
                throw IllegalStateException(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        injector.inject(this)
    }
}
