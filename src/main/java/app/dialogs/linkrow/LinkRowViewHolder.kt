/*
 * Binds one dialog link row. The label is converted from HTML, coloured from the item theme and
 * hidden when blank, and a tap forwards a given link string.
 */
package app.dialogs.linkrow

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.zennotor.vcc.android.databinding.DialogLinkRowBinding
import com.zennotor.vcc.android.dialogs.material.theme.DialogThemeBuilder
import com.zennotor.vcc.android.helpers.HtmlHelper

class LinkRowViewHolder(private val binding: DialogLinkRowBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(labelText: String?, itemTheme: DialogThemeBuilder.ListItemTheme) {
        with(binding.dialogLinkRowLabel) {
            // Null or blank labels hide the view, but text is still set, with null treated as an
            // empty string.
            isVisible = labelText.isNullOrBlank().not()
            text = HtmlHelper.fromHtml(labelText ?: "").toString()
            setTextColor(itemTheme.textColor)
        }
    }

    fun bindLinkClick(onLinkClick: (link: String) -> Unit, linkText: String) {
        // Replaces any earlier listener, so rebinding a recycled holder does not stack handlers.
        binding.dialogLinkRowLabel.setOnClickListener { onLinkClick(linkText) }
    }
}
