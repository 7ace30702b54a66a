package ui.items2

import android.view.View
import android.view.ViewGroup
import app.adapter2.ListItem
import app.resids.LayoutIds
import app.resids.ResourceIds
import app.resources5.LocalizedStrings
import app.shortcut.StyleApplier
import com.calnono.one.domain.common.navigation.NavigationOption
import holder.LocalizedHolder

class NavigationOptionItem(private val stringLoader: LocalizedStrings,
                           private val decorator: StyleApplier<NavigationOption>,
                           private val navigationOption: NavigationOption,
                           private val onClick: () -> Unit) : ListItem<LocalizedHolder>() {

    override fun getViewType() = LayoutIds.navigationOptionItem

    override fun bindViewHolder(viewHolder: LocalizedHolder) {
        // Each decorated value is optional; a null leaves that holder field untouched.
        // Number::toInt narrows the value, so a Long id above Int range would be truncated.
        decorator.applyStyle(navigationOption).let {
            it.icon?.let(Number::toInt)?.let(viewHolder::setIcon)
            it.text?.let(Number::toInt)?.let(viewHolder::setSubtitle)
            it.description?.let(Number::toInt)?.let(viewHolder::setTitle)
            // The listener receives the tapped view, which handleClick needs for its id check.
            viewHolder.setClickListener { view -> handleClick(view) }
        }
    }

    // Only clicks on the option container trigger the action
    private fun handleClick(view: View) {
        if (view.id == ResourceIds.optionContainer) {
            onClick()
        }
    }

    override fun createViewHolder(parent: ViewGroup) = LocalizedHolder(stringLoader, parent, getViewType())
}
