/*
 * Shows a collapsed, non-draggable bottom sheet whose Compose content is
 * SendMoneyRegularTransferSheetView. onAttach injects the view-model factory from the application
 * component, and onViewCreated sets the sheet config. ui builds content that passes a chosen
 * option to onActionClick and then dismisses the sheet. The factory must be injected before vm is
 * first read.
 */
package com.calnono.one.sendmoneyone.ui.feature.standingorder.list.compose

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import app.bottomsheet2.BottomSheetConfig
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.bottomsheet.BottomSheet
import com.calnono.flame.components.view.bottomsheet.BottomSheetContent as SheetContentState
import com.calnono.flame.components.view.bottomsheet.SheetStateType
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.sendmoneyone.ui.feature.standingorder.list.SendMoneyRegularTransferSheetViewModel
import component.ComponentProvider
import app.resources5.ResourceIds2
import app.sendmoney.inject2.SendMoneyFragmentInjector
import app.viewmodel2.ViewModelFactory

class SendMoneyRegularTransferSheet(
    val onActionClick: (NavigationOption?) -> Unit
) : BottomSheet() {

    /**
     * This is lazy: the factory lambda reads viewModelFactory only when vm is first accessed. That
     * happens when ui composes, which is after onAttach has injected the factory.
     */
    private val vm: SendMoneyRegularTransferSheetViewModel by viewModels { viewModelFactory }

    lateinit var viewModelFactory: ViewModelFactory

    fun showIn(fragmentManager: FragmentManager) {
        show(fragmentManager, tag)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the injector in the application's component and injects this sheet.
        val injector = sequenceOf<Context>(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? SendMoneyFragmentInjector }
        // The injector is null when the application context is not a ComponentProvider or its
        // component is not a SendMoneyFragmentInjector; error then throws IllegalStateException
        // and attach fails.
        if (injector == null) {
            val simpleName = SendMoneyFragmentInjector::class.java.simpleName
            error(
                "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        injector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scrolling and dragging are off, so the sheet stays in its collapsed state; the top
        // padding comes from the theme's sheet spacing.
        bottomSheetViewModel.config = (
            BottomSheetConfig(
                type = SheetStateType.CollapsedState,
                contentDescription = BottomSheetConfig.BottomSheetContentDescription(
                    closeContentDescription = getString(ResourceIds2.sheetCloseDescription)
                ),
                enabledScrollByDefault = false,
                isDraggable = false,
                modifier = Modifier.padding(
                    top = FlameConfigState.config.spacing.sheetTop
                )
            )
        )
    }

    override val ui: SheetContentState get() {
        return SheetContentState.Compose {
            // Keyed on the sheet instance, so recomposition reuses one callback instead of making
            // a new lambda each time.
            val dismiss = remember(this) {
                { optionClicked: NavigationOption? ->
                    optionClicked?.run { onActionClick(this) }
                    dismissAllowingStateLoss()
                }
            }
            SendMoneyRegularTransferSheetView(vm = vm, onDismissRequest = dismiss)
        }
    }
}
