/*
 * Pairs a checkbox with a separate title view in one inflated layout, so the title can hold links
 * while still labelling and toggling the checkbox. The title is set as the checkbox's
 * accessibility label. A tap on it flips the checkbox only while this widget is enabled. The
 * enabled state is passed on to both children.
 */
package eu.pelravex.vas.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import resource.LayoutIds
import app.android.resource.WidgetIds
import widgetstate.TextViewEnabledState

class CheckBoxWithLinksForWcag @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val checkBox: CheckBox
    private val titleView: TextView

    init {
        inflate(context, LayoutIds.check_box_with_links_for_wcag, this)
        checkBox = findViewById(WidgetIds.checkbox)
        titleView = findViewById(WidgetIds.title)
        titleView.labelFor = checkBox.id
        titleView.setOnClickListener {
            if (isEnabled) {
                // Setting isChecked runs the listener from setOnCheckedChangeListener, just as a
                // tap on the box does.
                checkBox.isChecked = !checkBox.isChecked
            }
        }
    }

    fun setTitle(title: CharSequence) {
        titleView.text = title
    }

    fun setChecked(isChecked: Boolean) {
        checkBox.isChecked = isChecked
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        checkBox.isEnabled = enabled
        TextViewEnabledState.setEnabled(titleView, enabled)
    }

    fun setOnCheckedChangeListener(listener: (isChecked: Boolean) -> Unit) {
        // Each call replaces the previous listener and drops the button argument. The listener
        // also fires when setChecked changes the state.
        checkBox.setOnCheckedChangeListener { _, isChecked -> listener(isChecked) }
    }
}
