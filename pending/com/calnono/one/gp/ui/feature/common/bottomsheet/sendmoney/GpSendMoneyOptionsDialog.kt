/*
 * Shows a half-expanded bottom sheet that lists send-money options and, when one is picked,
 * navigates to its destination and closes itself. Dependencies are injected in onAttach from the
 * application's component, which must happen before the view model is first read because its
 * factory is a lateinit field. onViewCreated asks the view model to load options, and the Compose
 * content observes its state flow to render a titled option list. The tapped row's position
 * indexes the state's parallel navigation list, and that entry is handed to the global navigator
 * before the sheet dismisses.
 */
package com.calnono.one.gp.ui.feature.common.bottomsheet.sendmoney

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.calnono.flame.components.theme.config.FlameAppTheme
import com.calnono.flame.components.view.bottomsheet.BottomSheet
import com.calnono.flame.components.view.bottomsheet.BottomSheetContent as BottomSheetUi
import com.calnono.flame.components.view.bottomsheet.SheetStateType
import com.calnono.one.domain.common.navigation.Navigation
import com.calnono.one.presentation.navigation.NavigationCommands
import component.ComponentProvider
import app.gp.inject.GpBottomSheetInjector
import javax.inject.Inject
import kotlinx.collections.immutable.ImmutableList
import app.option.item.OptionItemAccessibilityBuilder
import app.option.item.OptionItemDataSource
import app.option.item.OptionItemDecorationBuilder
import app.option.item.OptionItemInteractionBuilder
import optionitem.OptionItemStyleBuilder
import optionlist.flameOptionList
import resources.GpServicesResources
import app.bottomsheet2.BottomSheetConfig
import theme.FlameTheme
import app.viewmodel2.ViewModelFactory

class GpSendMoneyOptionsDialog : BottomSheet() {
    
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    
    @Inject
    lateinit var globalNavigator: NavigationCommands

    /**
     * Created lazily on first access using the injected factory, so reading it before onAttach has
     * run injection would hit an uninitialized lateinit.
     */
    private val viewModel by viewModels<GpSendMoneyOptionsViewModel> {
        viewModelFactory
    }

    /**
     * Opens half expanded and cannot be cancelled by the user; the close button's content
     * description is filled in later, in onAttach, where a context is available.
     */
    override var config: BottomSheetConfig? = BottomSheetConfig(
        type = SheetStateType.HalfExpandedState,
        isCancelable = false
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Finds the injector exposed by the application's component holder
        val injector = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.component }
            .filterIsInstance<GpBottomSheetInjector>()
            .firstOrNull()
            ?: run {
                // Reached when the application context is not a ComponentProvider or its component
                // does not implement GpBottomSheetInjector; error throws IllegalStateException, so
                // attaching fails.
                val simpleName = GpBottomSheetInjector::class.java.simpleName
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        injector.inject(this)
        config?.contentDescription =
            BottomSheetConfig.BottomSheetContentDescription(
                closeContentDescription = context.getString(GpServicesResources.close_description)
            )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts the options load once the view exists; until a successful result arrives the
        // sheet renders the initial state's lists.
        viewModel.loadOptions()
    }

    @Composable
    private fun GpSendMoneyOptionsBottomSheetView(
        items: ImmutableList<OptionItemDataSource>,
        onSelected: (Int) -> Unit,
        theme: FlameTheme
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(theme.spacing.medium),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = getString(GpServicesResources.send_money_options_title),
                style = theme.decisionTypography.titleStyle(true)
            )
            val optionItemAccessibility = OptionItemAccessibilityBuilder().apply {
                setFontScaling(true)
                setImportantForAccessibility(true)
            }.build()
            val optionItemDecoration = OptionItemDecorationBuilder().apply {
                setStyle(
                    OptionItemStyleBuilder().apply {
                        setShowIcon(true)
                        setSelectable(true)
                    }.build()
                )
            }.build()
            flameOptionList(
                dataSource = items,
                accessibility = optionItemAccessibility,
                decoration = optionItemDecoration,
                interaction = OptionItemInteractionBuilder().apply {
                    // Only the row position is forwarded; the second lambda argument is ignored.
                    setOnSelected { position, _ -> onSelected(position) }
                }.build(),
                multiTestTag = "sendMoney_optionList",
                theme = theme
            )
        }
    }

    override val ui: BottomSheetUi
        get() = BottomSheetUi.Compose {
            // Recomposes whenever the view model publishes a new state. The selected index is
            // looked up in navigationOptions, which relies on options and navigationOptions having
            // matching order and length: tapping row 1 of [A, B] navigates to the second
            // navigation entry.
            val uiState by viewModel.uiStateFlow.collectAsState()
            FlameAppTheme { theme ->
                GpSendMoneyOptionsBottomSheetView(
                    items = uiState.options,
                    onSelected = { index ->
                        navigateAndDismiss(uiState.navigationOptions[index])
                    },
                    theme = theme
                )
            }
        }

    private fun navigateAndDismiss(navigation: Navigation) {
        globalNavigator.goTo(navigation)
        // Dismisses allowing state loss, so closing right after navigation does not throw if the
        // fragment's state has already been saved.
        dismissAllowingStateLoss()
    }

    companion object {
        fun show(fragmentManager: FragmentManager) {
            val bottomSheet = GpSendMoneyOptionsDialog()
            // Registers the sheet under this fixed tag in the given fragment manager.
            bottomSheet.show(fragmentManager, "GpSendMoneyOptionsBottomSheet")
        }
    }
}
