/*
 * Shows a Compose screen for distributing credit limits. Its dependencies come from the
 * application's CardsComponent, which fills them in during onAttach. Once the view exists, the
 * fragment sets up the top bar and records a screen-view event. When the user picks an option in
 * the Compose UI, it is passed back through navigateOnOption, which maps it to a navigation,
 * tracks it, and then navigates. The lateinit fields must be filled in onAttach before
 * onViewCreated or any option callback reads them.
 */
package com.calnono.one.cards.ui.feature.operative.modifylimits

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import app.cards.injection.CardsComponent
import app.cards.modifylimits.ModifyCreditLimitsCompose
import app.cards.tracker.CardsTracker
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds
import component.ComponentProvider
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.one.cards.common.tracker.CardsTrackerTag
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.GlobalNavigator
import navigation.providers.NavigationProvider
import theme.FlameTheme

class ModifyLimitsDistributionFragment : ComposeFragment() {

    /**
     * Like the other lateinit fields, it is assigned only through CardsComponent.inject, and
     * reading it before onAttach throws UninitializedPropertyAccessException.
     */
    lateinit var toolbarManager: OneTopBarManager

    lateinit var stringLoader: LocalizedStrings

    lateinit var globalNavigator: GlobalNavigator

    lateinit var navigationProvider: NavigationProvider

    lateinit var trackerManager: CardsTracker

    /**
     * If setClosableMode returns null, the apply block is skipped, so neither the close button nor
     * the title is set.
     */
    private fun setupToolbar() = toolbarManager.setClosableMode()?.apply {
        setCloseButtonVisible()
        setTitle(stringLoader.getString(ResourceIds.modifyLimitsDistributionTitle))
    }

    @Composable
    override fun UI(theme: FlameTheme) = ModifyCreditLimitsCompose(theme, ::navigateOnOption)

    /**
     * Option 0 maps to the primary navigation and option 1 to the fallback. Any other value, for
     * example 2, yields null, so nothing is tracked and no navigation happens.
     */
    private fun navigateOnOption(option: Int) {
        val navigation = when (option) {
            0 -> navigationProvider.navigation
            1 -> navigationProvider.fallbackNavigation
            else -> null
        }

        navigation?.let {
            // Tracking runs before goTo, so the event is recorded even if navigation then leaves
            // this screen.
            trackerManager.trackNavigation(it)
            globalNavigator.goTo(it)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Takes the cards component from the application's component provider
        sequenceOf(requireContext().applicationContext)
                .map { (it as? ComponentProvider)?.component }
                .find { it is CardsComponent }
                ?.let { (it as CardsComponent).inject(this) }
                ?: error(
                        "Unable to find bindings for ${CardsComponent::class.java.simpleName} in the ApplicationComponent. " +
                                "If you're using a dagger.Subcomponent, you probably need `scopedBindings<${CardsComponent::class.java.simpleName}>()`."
                )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        trackerManager.trackScreenWithDefaults(CardsTrackerTag.ModifyLimits.CARDS_MODIFY_LIMITS_DISTRIBUTION_SCREEN)
    }
}
