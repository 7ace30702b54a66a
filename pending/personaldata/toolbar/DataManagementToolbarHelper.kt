/*
 * Shows the top bars used by personal data screens. It drives the shared OneTopBarManager, which
 * supports closable and drawer-menu modes, and a DataManagementTopBarManager, which owns a
 * separate top bar and the content view. showToolbar and showSearchToolbar switch the shared bar
 * into a mode and then call applyToolbarDefaults to style the status bar, the second bar and the
 * content. showDetailToolbar does not call applyToolbarDefaults; it sets up the status bar, the
 * background and the back and close handlers itself.
 */
package personaldata.toolbar

import androidx.fragment.app.Fragment
import app.common.kotlin.ApiMarker
import com.calnono.one.personalarea.ui.feature.personaldata.DataManagementTopBarManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import app.activity.result.ColorIds
import app.activity.result.DrawableIds
import injection.config.AppScope
import palette.PaletteColors
import app.resources5.LocalizedStrings
import ui.resources2.StringIds
import app.util.android.StatusBarStyler
import app.common.view.getColorCompat
import app.common.view.popBackStackIfAdded

@AppScope
@ApiMarker
public class DataManagementToolbarHelper(
    private val dataManagementTopBarManager: DataManagementTopBarManager,
    public val toolbarManager: OneTopBarManager,
    private val stringLoader: LocalizedStrings
) {

    /**
     * backgroundColor is a colour reference that getColorCompat resolves, and it defaults to
     * PaletteColors.toolbarBackground.
     */
    public fun showToolbar(
        fragment: Fragment,
        toolbarTitle: CharSequence,
        accessibilityTitle: CharSequence,
        backgroundColor: Int = PaletteColors.toolbarBackground
    ) {
        // If setClosableMode returns null, the title and colour steps are skipped, but
        // applyToolbarDefaults below still runs.
        toolbarManager.setClosableMode()?.apply {
            title = toolbarTitle
            setAccessibilityTitle(accessibilityTitle)
            focusPrimaryTitleForAccessibility()
            setBackgroundColor(getColorCompat(this, backgroundColor))
            applyThemeColors()
        }
        applyToolbarDefaults(fragment)
    }

    private fun applyToolbarDefaults(
        fragment: Fragment
    ) {
        // requireActivity throws if the fragment is not attached, so every caller must run while
        // the fragment has an activity.
        StatusBarStyler.setLightStatusBar(fragment.requireActivity(), true)

        // The topBar and contentView steps each run only when that view is non-null; a null view
        // is skipped without an error.
        dataManagementTopBarManager.topBar?.apply {

            applyThemeColors(
                backgroundColorId = ColorIds.topBarBackground
            )
            setTextsScaled(true)
        }

        dataManagementTopBarManager.contentView?.setBackgroundColor(
            getColorCompat(fragment, PaletteColors.contentBackground)
        )
    }

    /**
     * Configures the custom bar for the detail screen
     */
    public fun showDetailToolbar(
        fragment: Fragment,
        topBarTitle: CharSequence
    ) {
        // Passes false to choose the opposite status bar style from the one applyToolbarDefaults
        // sets.
        StatusBarStyler.setLightStatusBar(fragment.requireActivity(), false, false)

        dataManagementTopBarManager.contentView?.setBackgroundResource(
            DrawableIds.generic_gradient_background_personal_area
        )

        // Everything in this block, including the back and close handlers, is set up only when
        // configureToolbar returns a bar; if it returns null, the screen gets neither handler.
        dataManagementTopBarManager
            .configureToolbar()
            ?.apply {
                applyThemeColors(
                    leftIconTintId = ColorIds.detailLeftIconTint,
                    rightIconTintId = ColorIds.detailTopBarTint,
                    backgroundColorId = ColorIds.detailTopBarTint,
                    false,
                )
                title = topBarTitle

                // Back and close both pop this fragment, and only if it is still added, so either
                // button leaves the detail screen the same way.
                dataManagementTopBarManager
                    .setOnBackPressed(fragment) {
                        fragment
                            .popBackStackIfAdded()
                    }
                dataManagementTopBarManager
                    .setOnClosePressed(fragment) {
                        fragment
                            .popBackStackIfAdded()
                    }

                setTextsScaled(false)
                setTitleIconVisible(true)

                // The two content descriptions come from localized strings, so screen readers
                // announce them in the current language.
                setBackButtonContentDescription(stringLoader.getString(StringIds.backButtonDescription))
                setCloseButtonContentDescription(stringLoader.getString(StringIds.closeButtonDescription))
            }
    }

    public fun showSearchToolbar(
        fragment: Fragment,
        toolbarTitle: CharSequence,
        accessibilityTitle: CharSequence,
        onSearchClick: () -> Unit = {},
    ) {

        // Drawer-menu mode differs from showToolbar's closable mode, and no background colour is
        // set here.
        toolbarManager.setDrawerMenuMode()?.apply {
            title = toolbarTitle
            setAccessibilityTitle(accessibilityTitle)
            focusPrimaryTitleForAccessibility()
            applyThemeColors()
            // The listener wraps onSearchClick, which defaults to an empty lambda, so a tap does
            // nothing unless the caller passes one.
            setOnSearchClickListener { onSearchClick() }
        }
        applyToolbarDefaults(fragment)
    }
}
