package com.calnono.one.lorroren.ui.feature.bottomsheet

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import component.ComponentProvider
import app.lorroren.di.LorroRenInjector
import app.ixvavan.BottomSheetContent
import app.theme2.OneAppTheme
import com.calnono.one.components.extension.dismissParentBottomSheet
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.presentation.navigation.NavigationCommands
import javax.inject.Inject

/**
 * Fragment that displays the other banks bottom sheet.
 *
 * @property externalNavigator External navigation manager for shortcut analysis navigation
 */
class OtherBankBottomSheetFragment : Fragment() {

    /**
     * External navigator for handling shortcut analysis navigation.
     */
    @Inject
    lateinit var externalNavigator: NavigationCommands

    /**
     * Navigates to shortcut analysis feature while hiding the bottom sheet.
     * Called from the bottom sheet's action button.
     */
    private fun actionButton() {
        // The parent sheet is dismissed before navigation starts.
        dismissParentBottomSheet()
        externalNavigator.goTo(CoreNavigation.SHORTCUT_ANALYSIS)
    }

    /**
     * Injection happens here, before onCreateView, so externalNavigator is set before the action
     * button can be shown and pressed. Reading it earlier throws because it is lateinit.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Takes the injector from the component exposed by the application context
        val injector = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.component }
            .filterIsInstance<LorroRenInjector>()
            .firstOrNull()
            ?: run {
                // Reached when the application context is not a ComponentProvider, or when its
                // component does not implement LorroRenInjector. error throws
                // IllegalStateException, so attaching fails instead of leaving the fragment
                // uninjected.
                val simpleName = LorroRenInjector::class.java.simpleName
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        injector.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(inflater.context).apply {
            // Ties the composition to the view's lifecycle, not the fragment's, so it is disposed
            // whenever the view is destroyed, even while the fragment itself remains.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                OneAppTheme {
                    BottomSheetContent(
                        actionButton = ::actionButton
                    )
                }
            }
        }
    }
}
