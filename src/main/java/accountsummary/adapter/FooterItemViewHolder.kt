/*
 * Binds the expandable footer row, which has a text line and a checkbox used as the open/close
 * toggle. The checkbox is checked when the footer is closed. The text, content description, hint,
 * icon tag and the value passed to the listener all follow from that inverted state.
 */
package accountsummary.adapter

import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import app.common.view.setAccessibilityFocus
import app.common.view.setAccessibilityInfo
import strings.StringIds
import app.summary3.SummaryDetailExpandableFooterItem
import com.calnono.one.components.databinding.OneSummaryListFooterViewBinding

internal class FooterItemViewHolder(private val binding: OneSummaryListFooterViewBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Checked (closed) uses closeContentDesc and the expand hint. Unchecked (open) uses
     * openContentDesc, falling back to closeContentDesc when that is null, and the collapse hint.
     * The class name is reported as Button, so accessibility services treat the checkbox as a
     * button.
     */
    private fun updateAccessibility(isChecked: Boolean, footerItem: SummaryDetailExpandableFooterItem){

        binding.checkBox.apply {
            contentDescription = (if (isChecked) null else footerItem.openContentDesc)
                ?: footerItem.closeContentDesc

            setAccessibilityInfo(
                className = Button::class.java.name,
                hintText = context.getString(
                    if (isChecked) StringIds.expandAction
                    else StringIds.collapseAction))
        }
    }

    fun bind(
        footerItem: SummaryDetailExpandableFooterItem
    ) = with(binding) {

        // The open text is shown only while the footer is open and openText is non-null. In every
        // other case closeText is shown.
        val description = (if (footerItem.isOpen) footerItem.openText else null)
            ?: footerItem.closeText
        textView.text = description

        // Setting the checked state before the listener is attached keeps this initial assignment
        // from triggering the listener.
        checkBox.isChecked = !footerItem.isOpen
        updateAccessibility(checkBox.isChecked, footerItem)

        checkBox.setOnCheckedChangeListener { _, isChecked ->
            if(!isChecked){
                // Posting delays the focus request until after the current check-change handling
                // has finished.
                checkBox.post {
                    checkBox.setAccessibilityFocus()
                }

            }
            // The tag reads ICN_DOWN when unchecked (open) and ICN_UP when checked (closed).
            checkBox.tag = if(!checkBox.isChecked) "ICN_DOWN" else "ICN_UP"
            updateAccessibility(checkBox.isChecked, footerItem)
            // The listener receives true when the footer is now open, which is the inverse of the
            // checkbox state.
            footerItem.onActionClickListener?.invoke(!checkBox.isChecked)
        }
    }
}
