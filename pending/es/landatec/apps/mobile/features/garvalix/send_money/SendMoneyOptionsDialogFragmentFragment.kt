/*
 * Shows a sheet dialog with one NavigationOptionItem per entry in options, each styled by
 * decorator, and a fixed title set in onPostCreate. Tapping an item dismisses the dialog and then
 * passes that option's navigation to the callback registered through setCallback; while no
 * callback is set, a tap only dismisses.
 */
package es.landatec.apps.mobile.features.garvalix.send_money

import android.widget.TextView
import views.binding.findViewOnFragment
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import app.shortcut.StyleApplier
import es.landatec.apps.mobile.android.custom_views.CustomSheetDialogFragmentFragment
import ui.header.StickyMarker
import ui.items2.NavigationOptionItem
import app.resids.ResourceIds
import strings.StringIds

class SendMoneyOptionsDialogFragmentFragment(
    private val decorator: StyleApplier<NavigationOption>,
    private val options: List<NavigationOption>
) :
    CustomSheetDialogFragmentFragment() {

    /**
     * Null until setCallback is called, and may be set back to null; the safe call in
     * onNavigationSelected then skips the notification.
     */
    private var callback: SendMoneyOptionsCallback? = null

    /**
     * Dismissal comes first, so the sheet closes whether or not a callback is present.
     */
    private fun onNavigationSelected(navigation: InternalNavigation) {
        dismiss()
        callback?.onNavigationSelected(navigation)
    }

    private fun addOptions() {
        // Items are added in list order; an empty options list leaves the sheet with only its
        // title.
        options.forEach {
            addItem(
                NavigationOptionItem(
                    sheetContext(),
                    decorator,
                    it
                ) { onNavigationSelected(it.navigation) })
        }
    }

    override fun onPostCreate() {
        setImageVisible(true)
        findViewOnFragment<TextView>(ResourceIds.title_text).text =
            sheetContext().getString(StringIds.send_money_options_title)
        addOptions()
    }

    fun setCallback(callback: SendMoneyOptionsCallback?) {
        this.callback = callback
    }

    override fun onDestroy() {
        super.onDestroy()
        dismiss()
    }

    interface SendMoneyOptionsCallback : StickyMarker {
        fun onNavigationSelected(navigation: InternalNavigation)
    }

}
