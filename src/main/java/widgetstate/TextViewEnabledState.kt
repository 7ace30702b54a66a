package widgetstate

import android.widget.TextView

/**
 * Enabled state of a text view that labels another control; CheckBoxWithLinksForWcag sets it together with its
 * checkbox, since disabling the parent layout does not disable the children.
 */
object TextViewEnabledState {
    fun setEnabled(view: TextView, enabled: Boolean) {
        view.isEnabled = enabled
    }
}
