/*
 * Shows a collapsed bottom sheet of contextual help shortcuts and sends the user to whichever one
 * they pick. After showBottomSheet sets the sheet config and shows the fragment, onAttach pulls
 * the dependencies from the application's injector, and this must happen before the lazily created
 * view model or the mappers are used. The Compose content lists the view model's shortcuts and
 * falls back to a fixed set, chosen from the section id in the constructor argument, when there
 * are none. A tap publishes the chosen destination name as a fragment result, navigates, and
 * closes the sheet.
 */
package com.calnono.one.lordatix.ui.feature.floatingbutton

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calnono.flame.components.view.bottomsheet.BottomSheet
import com.calnono.flame.components.view.bottomsheet.BottomSheetContent
import com.calnono.flame.components.view.bottomsheet.SheetStateType
import com.calnono.one.lordatix.common.navigation.LordaTixNavigation
import com.calnono.one.lordatix.common.navigation.LordaTixSectionType
import com.calnono.one.domain.common.navigation.LordaTixSectionData
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.ExternalNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.viewmodel2.ViewModelFactory
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.navigation23.NavigationResolver
import app.navigation25.toInternalNavigation
import optionlist.contextualHelpOptions
import mivolio.LordaTixInjector
import navigation.mapping.ContextualNavigationItemMapper
import navigation.mapping.NavigationItemMapper
import component.ComponentProvider
import app.bottomsheet2.BottomSheetConfig
import javax.inject.Inject

/**
 * navigationDataArguments picks the fallback options and is passed on as the navigation data of
 * each one; when it is null, no fallback options are built.
 */
class LordaTixBottomSheetFragment(
    private val navigationDataArguments: LordaTixSectionData?
) : BottomSheet() {

    @Inject
    lateinit var tracker: ViewModelFactory

    @Inject
    internal lateinit var itemFactory: NavigationItemMapper

    @Inject
    internal lateinit var optionMapper: ContextualNavigationItemMapper

    @Inject
    lateinit var navigator: NavigationCommands

    @Inject
    lateinit var themeProvider: LocalizedStrings

    @Inject
    lateinit var emergencyCenterProvider: NavigationResolver

    /**
     * Created lazily on first access through the injected factory, so it must not be read before
     * onAttach has run injection.
     */
    private val viewModel: LordaTixBottomSheetViewModel by viewModels { tracker }

    /**
     * Returns an empty list when there are no arguments or the section id matches neither group,
     * and then the sheet shows no options. Kotlin's when takes the first matching branch, so the
     * order follows that branch: ACCOUNT_SECTION_ID gives home then emergency, and
     * ACCOUNT_TRANSACTION_DETAIL_SECTION_ID gives global search then home.
     */
    private fun buildNavigationOptions(): List<NavigationOption> {
        val options = mutableListOf<NavigationOption>()

        navigationDataArguments?.let { data ->
            when (data.sectionId) {
                LordaTixSectionType.ACCOUNT_SECTION_ID.sectionId,
                LordaTixSectionType.CARD_SECTION_ID.sectionId,
                LordaTixSectionType.CARD_TRANSACTION_DETAIL_SECTION_ID.sectionId,
                LordaTixSectionType.FINANCIAL_COACH_SECTION_ID.sectionId,
                LordaTixSectionType.SEND_MONEY_HOME_SECTION_ID.sectionId -> {
                    options.add(createHomeOption())
                    options.add(createEmergencyOption())
                }

                LordaTixSectionType.ACCOUNT_TRANSACTION_DETAIL_SECTION_ID.sectionId,
                LordaTixSectionType.CARD_TRANSACTION_DETAIL_SECTION_ID.sectionId -> {
                    options.add(createGlobalSearchOption())
                    options.add(createHomeOption())
                }
            }
        }

        return options
    }

    private fun createHomeOption() =
        NavigationOption(
            LordaTixNavigation.CONTEXTUAL_HELP_HOME,
            navigationDataArguments,
            AvailabilityType.AVAILABLE
        )

    /**
     * Converts the external emergency centre destination into an internal one through the injected
     * resolver, so it relies on injection having completed.
     */
    private fun createEmergencyOption() =
        NavigationOption(
            ExternalNavigation.EmergencyCenterNavigation.EMERGENCY_CENTER.toInternalNavigation(
                emergencyCenterProvider
            ),
            navigationDataArguments,
            AvailabilityType.AVAILABLE
        )

    private fun createGlobalSearchOption() =
        NavigationOption(
            CoreNavigation.GLOBAL_SEARCH,
            navigationDataArguments,
            AvailabilityType.AVAILABLE
        )

    /**
     * Sets the collapsed config before show, so that onAttach, which runs once the transaction
     * attaches the fragment, finds a config to add the close description to.
     */
    fun showBottomSheet(fragmentManager: FragmentManager) {
        config = (BottomSheetConfig(type = SheetStateType.CollapsedState))
        show(fragmentManager, tag)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Finds the feature injector exposed by the application's component
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? LordaTixInjector }
        // Fails at once with a hint about the missing binding instead of leaving the lateinit
        // fields unset, which would only throw later on first use.
        if (injector == null) {
            val simpleName = LordaTixInjector::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        injector.inject(this)
        // The safe call skips the description when no config was set, for example when the sheet
        // was shown without showBottomSheet.
        config?.contentDescription = (
            BottomSheetConfig.BottomSheetContentDescription(
                closeContentDescription = context.getString(ResourceIds2.closeDescription)
            )
        )
    }

    override val ui: BottomSheetContent get() = BottomSheetContent.Compose {
        val options by viewModel.shortcuts.collectAsStateWithLifecycle()
        val customList = options.map { option -> itemFactory.map(option) }
        // Shortcuts from the view model take priority. The static section options are built and
        // mapped only when that list is empty, and this choice is recomputed on each recomposition
        // as new shortcuts are emitted.
        val list = customList.ifEmpty { buildNavigationOptions().map { option -> optionMapper.map(option, themeProvider) } }

        LordaTixBottomSheetAccessibility(
            StringLoader.getString(ResourceIds2.bottomSheetTitle).resolve(),
            true
        ).run {
            contextualHelpOptions(
                list,
                this
            ) {
                // The result carries only the navigation name, under KEY_NAVIGATION_DATA. It is
                // published on the activity's fragment manager under NAVIGATION before navigation
                // starts, and nothing is sent when activity is null.
                val result = Bundle().apply {
                    putString(NAVIGATION_DATA, it.navigation.navigationName)
                }
                activity?.supportFragmentManager?.setFragmentResult(
                    NAVIGATION_TAG,
                    result
                )
                navigator.goTo(it.navigation, it.navigationData)
                // Dismisses even after the host state has been saved, where a plain dismiss would
                // throw.
                dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        private const val NAVIGATION_DATA = "KEY_NAVIGATION_DATA"
        private const val NAVIGATION_TAG = "NAVIGATION"
    }
}
