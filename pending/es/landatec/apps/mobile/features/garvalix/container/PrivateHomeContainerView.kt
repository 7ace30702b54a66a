/*
 * Runs the private home screen shell: a right-side drawer, a bottom navigation bar, a content
 * frame, and a floating button menu that is handed to the shared floating menu holder. onViewReady
 * looks up the views and wires the drawer listener, so the injected properties must be set before
 * it runs. The other public methods need it to have run first, because the view properties are
 * lateinit. Showing the bar slides it back into place and then pads the content frame by the bar's
 * height. Hiding slides it down, marks it GONE and removes that padding. Drawer movement is
 * reported to MenuEventManager as opening, opened, closing and closed events.
 */
package es.landatec.apps.mobile.features.garvalix.container

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.calnono.flame.components.view.bottomnavbar.BottomNavBarView
import com.calnono.flame.components.view.bottomnavbar.BottomNavItem
import com.calnono.flame.components.view.v2.alert.toast.FlameToastManager
import com.calnono.one.domain.observer.MenuEventManager
import com.calnono.one.presentation.manager.toolbar.ToolbarManagerGroup
import com.calnono.one.presentation.navigation.NavigationCommands as ContainerNavigationCommands
import com.calnono.one.ui.compose.button.menu.OneFloatingButtonMenu
import com.calnono.one.ui.compose.extension.calculateExtraPadding
import currency.format.CurrencyFormatOptions as CoreConfig
import app.activity.result.Ids
import app.featureflag.FeatureFlagReader as FeatureFlagsGetter
import ui.floatingmenu.FloatingMenuHolder as FloatingMenuManager
import presenter.DebouncedClickPresenter
import resids.ColorIds
import app.resids.LayoutIds
import app.resids.ResourceIds
import unit.dp
import app.common.view.matchScreenWidth

/**
 * PrivateHomeContainerView - Main container with navigation drawer and bottom navigation
 */
class PrivateHomeContainerView(
    presenter: PrivateHomeContainerView.PrivateHomeContainerPresenter
) : DebouncedClickPresenter<PrivateHomeContainerView.PrivateHomeContainerPresenter>(presenter) {

    // Injected dependencies
    lateinit var drawerToolbarManagers: ToolbarManagerGroup

    lateinit var menuEventManager: MenuEventManager

    lateinit var globalNavigator: ContainerNavigationCommands

    lateinit var staticFeatureFlags: FeatureFlagsGetter

    /**
     * Only its generic navigation flag is read here, to decide whether the toolbar group gets the
     * drawer.
     */
    lateinit var coreConfig: CoreConfig

    lateinit var floatingMenuManager: FloatingMenuManager

    // -1 until the drawer reports its first state change
    private var drawerState: Int = -1

    /**
     * Sets the content frame's bottom padding to the bar's height so content ends above the bar,
     * leaving the other sides unchanged. For example, a 56 px bar gives 56 px of bottom padding.
     * It is called only from the end action of the show animation.
     */
    private fun updateContentPadding() {
        contentContainer.apply {
            val bottomNavHeight = bottomNavBar.height
            setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                bottomNavHeight
            )
        }

        // The floating menu's extra padding is computed from a Fragment with a context. The step
        // is skipped when view is not a Fragment, has no context, or when no menu is registered.
        if (view is Fragment && (view as Fragment).context != null) {
            floatingMenuManager.menu?.setExtraBottomPadding(
                calculateExtraPadding(
                    bottomNavBar.height,
                    this.view as Fragment
                )
            )
        }
    }

    // Views
    private lateinit var drawerLayout: DrawerLayout
    private lateinit var bottomNavBar: BottomNavBarView
    private lateinit var contentContainer: FrameLayout
    private lateinit var floatingButtonMenu: OneFloatingButtonMenu

    override fun getLayoutId(): Int = LayoutIds.pg_menu_container
    override fun onViewReady(mainView: View) {
        drawerLayout = mainView.findViewById(Ids.drawer_layout)
        drawerLayout.setScrimColor(ContextCompat.getColor(drawerLayout.context, ColorIds.drawer_scrim))

        // Only the DrawerLayout itself is marked as not important for accessibility; its children
        // keep their own settings.
        drawerLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)
        bottomNavBar = mainView.findViewById(ResourceIds.pg_menu_bottomnavbar_nb)
        contentContainer = mainView.findViewById(ResourceIds.pg_menu_fl_content)
        floatingButtonMenu = mainView.findViewById(ResourceIds.pg_menu_floating_menu)
        // Registers the menu with the shared holder, so updateContentPadding and
        // hideBottomNavWithAnimation can reach it through floatingMenuManager.menu.
        floatingMenuManager.menu = floatingButtonMenu

        drawerLayout.matchScreenWidth()

        if (coreConfig.isPgGenericNavigationEnable()) {
            drawerToolbarManagers.attachDrawerLayout(drawerLayout)
        }
        drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            // Set once the drawer reaches offset 1 and cleared when it slides below 0.1. This
            // makes MenuClosing fire once per close that follows a full open. For example, offsets
            // 1.0, 0.6, 0.08, 0.02 notify only at 0.08.
            private var drawerSlideopen: Boolean = false
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                // A toast dismissal is queued on every slide frame, not just once per drag.
                drawerView.post {
                    FlameToastManager.instance.dismiss()
                }
                if (slideOffset < 0.1f && drawerSlideopen) {
                    drawerSlideopen = false
                    menuEventManager.notifyEvent(MenuEventManager.MenuEvent.MenuClosing)
                }
                if (slideOffset >= 1f)
                    drawerSlideopen = true
            }

            override fun onDrawerOpened(drawerView: View) {
                menuEventManager.notifyEvent(MenuEventManager.MenuEvent.MenuOpened)
                drawerView.post {
                    FlameToastManager.instance.dismiss()
                }
            }

            override fun onDrawerClosed(drawerView: View) {
                menuEventManager.notifyEvent(MenuEventManager.MenuEvent.MenuClosed)
            }

            override fun onDrawerStateChanged(newState: Int) {
                // Kept so isDrawerOpen can treat a drawer that is still settling as not open.
                drawerState = newState
                // Any change into STATE_SETTLING is reported as MenuOpening, whichever way the
                // drawer is moving.
                if (newState == DrawerLayout.STATE_SETTLING)
                    menuEventManager.notifyEvent(MenuEventManager.MenuEvent.MenuOpening)
            }

        })
    }

    override fun onBind(mainView: View) {

    }

    fun setBottomNavItems(items: List<BottomNavItem>) {
        bottomNavBar.items = items
    }

    /**
     * The bar becomes visible before it moves. Padding changes only in the end action, so the
     * content keeps its old padding while the bar slides in.
     */
    private fun showBottomNav() {
        bottomNavBar.apply {
            visibility = View.VISIBLE
            animate()
                .translationY(0f)
                .withEndAction {
                    updateContentPadding()
                }
             }
    }

    private fun hideBottomNav() {
        bottomNavBar.apply {
            visibility = View.GONE
        }

        contentContainer.apply {
            setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                0
            )
        }
    }

    /**
     * Selecting a tab always brings the bar back. Posting defers the show until the bar's message
     * queue reaches it, after the selection has been applied.
     */
    fun selectBottomNavTab(position: Int) {
        bottomNavBar.selectedPosition = position
        bottomNavBar.post {
            showBottomNav()
        }
    }

    /**
     * The drawer's state is read when the delayed block runs, 150 ms later. The call therefore
     * toggles: it closes an open right drawer and opens a closed one.
     */
    fun openDrawer() {
        drawerLayout.postDelayed({
            if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                drawerLayout.closeDrawers()
            } else {
                drawerLayout.openDrawer(Gravity.RIGHT)
            }
        }, 150)
    }

    fun closeDrawer() {
        drawerLayout.closeDrawer(Gravity.RIGHT)
    }

    fun getSelectedTab(): Int {
        return bottomNavBar.selectedPosition
    }

    /**
     * Hide bottom navigation bar with animation.
     */
    fun hideBottomNavWithAnimation() {
        // Clears any view Animation on the bar, then slides the bar down by its own height. For
        // example, a 56 px bar moves 56 px. Only when that slide ends does hideBottomNav mark it
        // GONE and drop the content padding.
        bottomNavBar.clearAnimation()
        bottomNavBar.animate()
            .translationY(bottomNavBar.height.toFloat())
            .withEndAction { hideBottomNav() }

        // The floating menu's padding is reset immediately, not when the slide ends.
        floatingMenuManager.menu?.extraBottomPadding = 0.dp
    }

    /**
     * Returns false while the drawer is settling, so a drawer in mid-animation is not treated as
     * open.
     */
    fun isDrawerOpen(): Boolean {
        return drawerLayout.C(Gravity.RIGHT) && drawerState != DrawerLayout.STATE_SETTLING
    }

    /**
     * Keeps the drawer closed against user gestures until the lock mode is changed.
     */
    fun lockDrawer() {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    companion object

    interface PrivateHomeContainerPresenter
}
