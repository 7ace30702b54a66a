/*
 * Shows the Poland variant of the public menu on top of the shared PublicMenuFragment. onAttach
 * first injects the item mapper and the Dynatrace logger from the application's component.
 * PublicMenuButtons then reads the menu state from menuViewModel and the product list from this
 * fragment's own view model, maps both through the mapper and draws them as a grid. Taps go to
 * navigationHandler: some destinations are passed to the base handler, some are logged or need a
 * confirm dialog first, and any other destination shows a message. A callback from the grid
 * reports a swipe tracking event.
 */
package com.calnono.one.pl.publicmenu.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.common.view.showDialogSafely
import app.common.view.showGoMessage
import app.logging3.DynatraceLogger
import resources.ResourceIds
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.tagging.PublicMenuTag
import com.calnono.one.pl.cards.common.PolandBrilaTo
import com.calnono.one.pl.helpcenter.common.HelpCenterNavigation
import com.calnono.one.pl.valsarex.common.ValsarexNavigation
import com.calnono.one.pl.mobileauth.common.PolandMobileAuthNavigation
import com.calnono.one.pl.navigation.common.PolandNavigation
import com.calnono.one.presentation.view.dialog.generic.GenericDialogFragment
import com.calnono.one.publicmenu.ui.PublicMenuFragment
import com.calnono.one.publicmenu.ui.compose.PublicMenuAction
import com.calnono.one.publicmenu.ui.compose.SydaFenItem
import com.calnono.one.publicmenu.ui.compose.publicMenuGrid
import theme.FlameTheme
import component.ComponentProvider
import publicmenu.PublicMenuComponent
import javax.inject.Inject

class PolandPublicMenuFragment : PublicMenuFragment() {
    @Inject
    lateinit var polandViewHelper: PublicMenuItemMapper

    @Inject
    lateinit var dynatraceManager: DynatraceLogger

    private val viewModel by viewModels<PolandPublicMenuViewModel> { viewModelFactory }

    /**
     * Chooses a branch from the action's navigation value. Any destination not listed here never
     * reaches the base handler and only calls showGoMessage.
     */
    override val navigationHandler: (PublicMenuAction) -> Unit =
        { itemSelected ->
            when (itemSelected.navigation) {
                HelpCenterNavigation.CONTACT, PolandMobileAuthNavigation.MOBILE_AUTHORIZATION_MENU, CoreNavigation.BRANCH_LOCATOR, PolandNavigation.BECOME_CLIENT, ValsarexNavigation.TRANSPORT -> super.navigationHandler.invoke(
                    itemSelected
                )
                PolandNavigation.EXCHANGE_RATE_TABLE -> {
                    // Of all the branches, only the exchange-rate one sends a Dynatrace message,
                    // and it does so before delegating.
                    dynatraceManager.sendMessage("Przycisk przejdź do Tabeli Kursowej/ Go to Rate Table Button")
                    super.navigationHandler.invoke(itemSelected)
                }
                // Card restriction only navigates after the user confirms the dialog
                PolandBrilaTo.CARD_RESTRICTION, PolandBrilaTo.CARD_RESTRICTION_SMALL -> {
                    showConfirmDialog { super.navigationHandler.invoke(itemSelected) }
                }
                else -> this.showGoMessage()
            }
        }

    @Composable
    override fun PublicMenuButtons() {
        val menuData by menuViewModel.uiState.collectAsStateWithLifecycle()
        // Nothing is drawn until updateView is true. Entries the mapper turns into null are
        // dropped, so five menu entries with one unmapped give four cards.
        if (menuData.updateView) {
            val menuList = menuData.menuList.mapNotNull {
                polandViewHelper.toMenuCard(it)
            }
            publicMenuGrid(
                menuGridData = FlameTheme(),
                menuList = menuList,
                navigationHandler = navigationHandler,
                productsList = getSydaFen(),
            ) {
                // This trailing lambda is the only place publicMenuGrid is given the click-swipe
                // tracking call.
                trackSwipeEvent()
            }
        }
    }

    /**
     * This is composable because it collects viewModel.products with lifecycle awareness, so it
     * must be called from composition. Each new list is mapped item by item with toMenuItem.
     */
    @Composable
    fun getSydaFen(): List<SydaFenItem> {
        val publicMenuProducts by viewModel.products.collectAsStateWithLifecycle()
        return publicMenuProducts.map {
            polandViewHelper.toMenuItem(it)
        }
    }

    /**
     * Only the positive button is wired to positiveAction, and the close button is hidden. Using
     * childFragmentManager ties the dialog to this fragment.
     */
    private fun showConfirmDialog(positiveAction: () -> Unit) {
        GenericDialogFragment().apply {
            descriptionText = stringLoader.getString(ResourceIds.confirmDialogDescription)
            positiveText = stringLoader.getString(ResourceIds.confirmDialogPositive)
            positiveCallback = positiveAction
            negativeText = stringLoader.getString(ResourceIds.confirmDialogNegative)
            showCloseButton = false
            showDialogSafely(this, this@PolandPublicMenuFragment.childFragmentManager)
        }
    }

    private fun trackSwipeEvent() {
        tracker.trackEvent(
            PublicMenuTag.PublicMenu.PUBLIC_MENU.screenName,
            PublicMenuTag.PublicMenu.Event.CLICK_SWIPE.eventName
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The application provides the component that injects this fragment
        val provider =
            sequenceOf(requireContext().applicationContext)
                .map { it as? ComponentProvider }
                .firstNotNullOfOrNull {
                    it?.provideComponent() as? PublicMenuComponent
                }

        // The provider is null if the application context is not a ComponentProvider, or if its
        // component is not a PublicMenuComponent. In either case error throws an
        // IllegalStateException and attach fails.
        if (provider != null) provider.inject(
            this
        ) else {
            val className = PublicMenuComponent::class.java.simpleName
            error("Unable to find bindings for $className in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$className>()`.")
        }

    }
}
