/*
 * Shows a bottom sheet that lists periodic day types, marks the one equal to the view model's
 * selected option, and hands a tapped choice back to that view model before closing itself. The
 * view model is shared with the parent fragment, so a choice written here can be read by the
 * screen that opened the sheet. onAttach must inject the factory before the view model is first
 * read, because the viewModels delegate is lazy and calls factoryProducer on that first read. UI
 * collects the view model state and passes plain values to a stateless composable, which turns a
 * tapped list position back into a PeriodicDayType.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.common.periodicityday

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.bottomsheet.BottomSheet
import com.calnono.flame.components.view.bottomsheet.BottomSheetContent as BottomSheetConfig
import com.calnono.flame.components.view.bottomsheet.BottomSheetContent.Compose as BottomSheetConfigBuilder
import com.calnono.one.sendmoney.domain.model.PeriodicDayType
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOnePeriodicDayType
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import component.ComponentProvider
import theme.FlameTheme
import app.sendmoney.inject2.SendMoneyFragmentInjector
import javax.inject.Inject
import app.option.item.OptionItemAccessibilityBuilder
import app.option.item.OptionItemDataBuilder
import app.option.item.OptionItemDecorationBuilder2
import app.option.item.OptionItemInteractionBuilder
import optionitem.StringFormatter
import flame.optionlist.FlameOptionList
import resources.ResourceIds
import app.viewmodel2.ViewModelFactory

class EditStandingOrderPeriodicityDayTypeBottomSheetFragment : BottomSheet() {
    /**
     * Set by injector.inject in onAttach; reading viewModel before that throws, since this is a
     * lateinit property.
     */
    @Inject
    lateinit var factory: ViewModelFactory
    /**
     * Scoped to the parent fragment's ViewModelStore, so the parent and this sheet share one
     * instance; requireParentFragment throws if the sheet is not hosted inside a fragment.
     */
    private val viewModel: EditStandingOrderPeriodicityDayTypeBottomSheetViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { factory }
    )

    /**
     * Holds no state of its own: the highlighted row comes only from selectedOption, so the row
     * changes only when the caller passes a new value.
     */
    @Composable
    private fun SendMoneyPeriodicityDayTypeBottomSheetView(
        selectedOption: PeriodicDayType,
        periodicityDayTypeList: List<PeriodicDayType>,
        onSelected: (PeriodicDayType) -> Unit,
        theme: FlameTheme
    ) {
        Column(
            modifier = Modifier
                .background(color = theme.decisionColors.background())
                .padding(horizontal = theme.spacing.contentPadding(), vertical = 0.dp)
                .nestedScroll(rememberNestedScrollInteropConnection()),
            verticalArrangement = Arrangement.Top
        ) {
            Spacer(Modifier.height(theme.spacing.contentPadding()))

            Text(
                text = StringLoader.getString(ResourceIds.sheetTitle),
                textAlign = TextAlign.Center,
                style = theme.decisionTypography.title.invoke(true)
            )
            Spacer(Modifier.height(theme.spacing.contentPadding()))

            FlameOptionList(
                list = periodicityDayTypeList.map { periodicityDayType ->
                    val transferPeriodicDayType =
                        TransferOnePeriodicDayType.fromPeriodicDayType(
                            periodicityDayType
                        )
                    OptionItemDataBuilder()
                        .apply {
                            // The title comes from the string resource carried by the
                            // TransferOnePeriodicDayType that matches this item.
                            title =
                                StringLoader.getString(transferPeriodicDayType.value)
                            // Uses equality, so every item equal to selectedOption is marked, and
                            // none is marked if no item matches.
                            selected = periodicityDayType == selectedOption
                        }.build()
                },
                accessibility = OptionItemAccessibilityBuilder()
                    .run {
                        importantForAccessibility = true
                        fontScaling = true
                        build()
                    },
                decoration = OptionItemDecorationBuilder2()
                    .run {
                        type = StringFormatter()
                            .run {
                                enabled = true
                                build()
                            }
                        build()
                    },
                interaction = OptionItemInteractionBuilder()
                    .apply {
                        // The position is a row index in the mapped list, so it can index
                        // periodicityDayTypeList directly; the second callback argument is
                        // ignored.
                        this.onSelected = { position, _ ->
                            selectListItem(
                                onSelected,
                                periodicityDayTypeList,
                                position
                            )
                        }
                    }.build()
            )

            Spacer(Modifier.height(theme.spacing.bottomPadding()))
        }
    }

    private fun selectListItem(
        onSelected: (PeriodicDayType) -> Unit,
        periodicityDayTypeList: List<PeriodicDayType>,
        position: Int
    ) {
        // Looks up by index, for example a tap on the third row gives position 2 and selects
        // periodicityDayTypeList[2]; a position outside the list throws IndexOutOfBoundsException.
        onSelected(periodicityDayTypeList[position])
    }

    private fun readState(
        state: State<EditStandingOrderPeriodicityDayTypeBottomSheetViewModel.State>
    ): EditStandingOrderPeriodicityDayTypeBottomSheetViewModel.State {
        return state.value
    }

    private fun onPeriodicDayTypeSelected(periodicDayType: PeriodicDayType) {
        // The view model is updated before the sheet is dismissed, so the shared state already
        // holds the new choice when the sheet closes.
        viewModel.updateSelectedOption(periodicDayType)
        dismiss()
    }

    @Composable
    fun UI(theme: FlameTheme = FlameConfigState.getConfig()) {
        // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and
        // it recomposes this function whenever the view model emits a new state.
        val state = readState(
            viewModel.state.collectAsStateWithLifecycle()
        )
        SendMoneyPeriodicityDayTypeBottomSheetView(
            state.selectedOption,
            state.periodicityDayTypeList,
            { periodicDayType -> onPeriodicDayTypeSelected(periodicDayType) },
            theme
        )
    }

    override fun onAttach(context: Context) {
        // Injection runs right after super.onAttach and before any composition, so factory is set
        // by the time the view model is first needed.
        super.onAttach(context)
        // Looks up the injector among the components exposed by the application
        val injector = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.getComponent() }
            .firstOrNull { it is SendMoneyFragmentInjector } as? SendMoneyFragmentInjector
        // The injector is null when the application context is not a ComponentProvider or its
        // component does not implement SendMoneyFragmentInjector; attaching then fails with this
        // exception.
        if (injector == null) {
            val simpleName = SendMoneyFragmentInjector::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        injector.inject(this)
    }

    override val ui: BottomSheetConfig
        get() = BottomSheetConfigBuilder {
            UI()
        }
}
