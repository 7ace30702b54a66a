package com.calnono.one.presentation.manager.toolbar

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.accessibility.AccessibilityManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.activity.result.Ids
import app.common.kotlin.ApiMarker
import extensions.getViewStatusBarHeight
import app.common.view.setDefaultThrottledClickListener
import app.util.android.StatusBarStyler
import accessibility.isTalkBackOverridden
import com.calnono.flame.components.theme.config.ThemeIntOverrides
import com.calnono.one.presentation.manager.toolbar.base.DrawerAwareToolbarManager
import com.calnono.one.presentation.manager.toolbar.base.OneAppToolbarManager
import com.calnono.one.presentation.view.image.ImageViewClickable
import com.calnono.one.presentation.view.text.MutableAutoSizeTextView
import injection.config.AppScope
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

/**
 * Holds the toolbar only through a weak reference. Every method that goes through toolbarRef()
 * does nothing before attachToolbar or after the toolbar is collected.
 */
@AppScope
@ApiMarker
class ToolbarManager : OneAppToolbarManager<Toolbar>(toolbarReference = WeakReference<Toolbar>(null)),
    DrawerAwareToolbarManager {

    override var drawerRef: WeakReference<DrawerLayout?> = WeakReference(null)

    /**
     * Lock drawer menu
     */
    private fun lockDrawerMenu() {
        drawerRef.get()?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    /**
     * Unlock drawer menu
     */
    private fun unlockDrawerMenu() {
        drawerRef.get()?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
    }

    /**
     * Configure section subtitle from toolbar
     * It is not mandatory to include it, for that cases the section title view will not be present
     */
    private fun setSectionTitle(sectionTitle: CharSequence?) {
        toolbarRef.get()?.run {
            // A missing section title view is skipped. A null title still makes the view visible,
            // showing empty text.
            findViewById<TextView>(Ids.toolbarSectionTitle)?.run {
                visibility = View.VISIBLE
                text = sectionTitle ?: ""
            }
        }
    }

    /**
     * Set title to a custom toolbar
     *
     * @param toolbar generic Toolbar
     * @param title as string
     */
    @ApiMarker
    fun setTitleText(toolbar: Toolbar, title: CharSequence) {
        // Works on the passed toolbar, not the held one, so it can be used before attachToolbar.
        toolbar.findViewById<TextView>(Ids.toolbarTitle).apply {
            visibility = View.VISIBLE
            text = title
        }
    }

    /**
     * Hide left icon (drawer menu)
     */
    @ApiMarker
    fun hideLeftIcon() {
        toolbarRef.get()?.findViewById<ImageViewClickable>(Ids.toolbarLeftIcon)?.run {
            // INVISIBLE keeps the icon's space, so the title does not shift. The info and search
            // icons use GONE and give up their space.
            visibility = View.INVISIBLE
        }
    }

    /**
     * Hide right icon (close)
     */
    fun hideRightIcon() {
        toolbarRef.get()?.findViewById<ImageViewClickable>(Ids.toolbarCloseIcon)?.run {
            visibility = View.INVISIBLE
        }
    }

    /**
     * Hide section layout
     */
    @ApiMarker
    fun hideSectionLayout() {
        toolbarRef.get()?.findViewById<LinearLayout>(Ids.toolbarSectionLayout)?.run {
            visibility = View.GONE
        }
    }

    /**
     * Hide right icon (help)
     */
    @ApiMarker
    fun hideInfoIcon() {
        toolbarRef.get()?.findViewById<ImageViewClickable>(Ids.toolbarInfoIcon)?.run {
            visibility = View.GONE
        }
    }

    /**
     * Hide section title
     */
    @ApiMarker
    fun hideTitleText() {
        toolbarRef.get()?.findViewById<MutableAutoSizeTextView>(Ids.toolbarSectionTitle)?.run {
            visibility = View.INVISIBLE
        }
    }

    /**
     * Hide right icon (search)
     */
    @ApiMarker
    fun hideSearchIcon() {
        toolbarRef.get()?.findViewById<ImageViewClickable>(Ids.toolbarSearchIcon)?.run {
            visibility = View.GONE
        }
    }

    /**
     * Hide toolbar
     */
    @ApiMarker
    fun hideToolbar() {
        toolbarRef.get()?.run { visibility = View.GONE }
    }

    /**
     *show left icon (drawer menu)
     */
    @ApiMarker
    fun showLeftIcon() {
        toolbarRef.get()?.findViewById<ImageViewClickable>(Ids.toolbarLeftIcon)?.run {
            visibility = View.VISIBLE
        }
    }

    /**
     * Show right icon (close)
     */
    fun showCloseIcon(closeListener: View.OnClickListener?) {
        toolbarRef.get()?.findViewById<ImageViewClickable>(Ids.toolbarCloseIcon)?.run {
            visibility = View.VISIBLE
            // A null listener leaves any listener set earlier in place.
            closeListener?.let { setDefaultThrottledClickListener(it) }
        }
    }

    /**
     * Show right icon (help)
     *
     * @param infoListener listener for the info icon
     */
    @ApiMarker
    fun showInfoIcon(infoListener: View.OnClickListener) {
        toolbarRef.get()?.findViewById<ImageViewClickable>(Ids.toolbarInfoIcon)?.run {
            visibility = View.VISIBLE
            setDefaultThrottledClickListener(infoListener)
        }
    }

    /**
     * Show right icon (search)
     *
     * @param searchListener listener for search icon
     */
    @ApiMarker
    fun showSearchIcon(searchListener: View.OnClickListener) {
        toolbarRef.get()?.findViewById<ImageViewClickable>(Ids.toolbarSearchIcon)?.run {
            visibility = View.VISIBLE
            setDefaultThrottledClickListener(searchListener)
        }
    }

    /**
     * Set the toolbar height to its measured height and show it
     *
     * @param toolbar generic toolbar
     */
    @ApiMarker
    fun fitToolbarHeight(toolbar: Toolbar) {
        //Force measurement
        toolbar.measure(MATCH_PARENT, WRAP_CONTENT)
        //Apply toolbar height
        toolbar.layoutParams.height = toolbar.measuredHeight
        //Make visible the toolbar
        toolbar.visibility = View.VISIBLE
    }

    /**
     * Reset the toolbar manager
     */
    fun reset() {
        // Delegates to the base reset. The drawer lock state is left as it was.
        this.resetToolbarManager()
    }

    /**
     * Configure status bar color with styler
     *
     * @param activity target activity
     * @param isLight status bar light mode flag
     */
    @ApiMarker
    fun setStatusBarStyle(
        activity: Activity,
        isLight: Boolean,
    ) {
        StatusBarStyler.setLightStatusBar(activity, isLight)
    }

    /**
     * Configure Toolbar using generic toolbar instance
     *
     * @param context unused
     * @param toolbar target toolbar
     * @param hide when true locks the drawer menu
     */
    @ApiMarker
    fun setupToolbar(context: Context, toolbar: Toolbar, hide: Boolean = false) {
        //Adjust top padding for the status bar height
        toolbar.setPadding(0, getViewStatusBarHeight(toolbar), 0, 0)
        // Padding is set before attach, so the height measured there includes the status bar
        // inset.
        attachToolbar(toolbar, hide)
    }

    /**
     * Configure Toolbar with specified parameters
     *
     * @param toolbar generic toolbar
     * @param hide when true locks the drawer menu, otherwise unlocks it
     */
    @ApiMarker
    fun attachToolbar(toolbar: Toolbar, hide: Boolean = false) {
        fitToolbarHeight(toolbar)
        // Replaces any earlier toolbar, which no longer receives calls from this manager.
        toolbarRef = WeakReference(toolbar)
        // Every attach sets the drawer lock explicitly, so a lock left by an earlier screen is
        // always overwritten.
        if (hide) lockDrawerMenu()
        else unlockDrawerMenu()
    }

    /**
     * Configure toolbar background color with specified parameters
     *
     * @param activity activity for retrieving the color
     * @param toolbarColorId color resource id
     * @param statusBarLightMode flag to enable / disable status bar light mode
     * @param useThemeOverride flag to allow override the value of the color with the default theme
     */
    @ApiMarker
    fun setToolbarColor(
        activity: Activity,
        toolbarColorId: Int,
        statusBarLightMode: Boolean = true,
        useThemeOverride: Boolean = true,
    ) {
        val color = if (useThemeOverride) {
            // When a theme override is set it takes precedence, and toolbarColorId is not resolved
            // at all. Otherwise an unknown resource id makes ContextCompat.getColor throw, even
            // when no toolbar is held.
            ThemeIntOverrides.firstOverride ?: ContextCompat.getColor(activity, toolbarColorId)
        } else {
            ContextCompat.getColor(activity, toolbarColorId)
        }
        toolbarRef.get()?.let { toolbar ->
            toolbar.setBackgroundColor(color)
            // The status bar style is applied only when a toolbar is held.
            setStatusBarStyle(activity, statusBarLightMode)
        }
    }

    /**
     * Configure title and section title
     *
     * @param title String title
     * @param sectionTitle section subtitle
     */
    @ApiMarker
    fun setTitles(title: CharSequence?, sectionTitle: CharSequence?) {
        // Both views are made visible. A null value shows as empty text.
        setTitle(title)
        setSectionTitle(sectionTitle)
    }

    /**
     * Configure title
     *
     * @param title String title
     */
    @ApiMarker
    fun setTitle(title: CharSequence?) {
        toolbarRef.get()?.findViewById<TextView>(Ids.toolbarTitle)?.run {
            visibility = View.VISIBLE
            text = title ?: ""

            // The accessibility setup runs only when the title view has a lifecycle owner, and it
            // is cancelled with that owner's scope. It applies only while touch exploration is on
            // and TalkBack is not overridden. Otherwise the previous contentDescription stays in
            // place.
            findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                ContextCompat.getSystemService(context, AccessibilityManager::class.java)?.let { accessibilityManager ->
                    if (accessibilityManager.isEnabled &&
                        accessibilityManager.isTouchExplorationEnabled &&
                        !isTalkBackOverridden()
                    ) {
                        // Makes the title read before the left icon, so the screen title is
                        // announced first.
                        accessibilityTraversalBefore = Ids.toolbarLeftIcon
                        contentDescription = title
                    }
                }
            }
        }
    }

    /**
     * Configure Activity with specified Title and toolbar color
     *
     * @param activity target activity
     * @param title header title
     * @param toolbarColorId toolbar color
     * @param statusBarLightMode status bar light mode flag
     */
    @ApiMarker
    fun setupWithTitle(activity: Activity, title: CharSequence?, toolbarColorId: Int, statusBarLightMode: Boolean = true) {
        setTitle(title)
        // Always passes useThemeOverride = true, so a theme override wins over toolbarColorId.
        setToolbarColor(activity, toolbarColorId, statusBarLightMode, true)
    }
}
