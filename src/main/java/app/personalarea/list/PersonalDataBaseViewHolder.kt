/*
 * Base holder for info-style rows: bind fills title and description and sets click and
 * accessibility state from hooks that subclasses override. bind calls getDescription and
 * isClickable, and the click listener calls onItemClick, so a subclass that omits one throws
 * NullPointerException.
 */
package app.personalarea.list

import android.widget.Button
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.common.view.setAccessibilityInfo
import com.calnono.one.personalarea.ui.databinding.ItemPersonalAreaDataInfoBinding

open class PersonalDataBaseViewHolder<T : PersonalDataItem>(val binding: ItemPersonalAreaDataInfoBinding) :
    RecyclerView.ViewHolder(binding.root) {

    open fun bind(item: T) {
        binding.value.text = getItemTitle(item)
        binding.title.text = getDescription(item)
        binding.icon.isVisible = isClickable(item)
        binding.contentLayout.setOnClickListener { onItemClick(item) }
        binding.contentLayout.isClickable = isClickable(item)
        // Joined with no separator, so title "Phone" and description "600" read as "Phone600".
        binding.contentLayout.contentDescription = getItemTitle(item).toString() + getDescription(item)
        if (isClickable(item)) {
            binding.contentLayout.setAccessibilityInfo(Button::class.java.name)
        }
    }

    private fun getItemTitle(item: T) = item.title

    // Implementados pelas subclasses.
    open fun getDescription(item: T): CharSequence {
        throw NullPointerException()
    }

    open fun isClickable(item: T): Boolean {
        throw NullPointerException()
    }

    open fun onItemClick(item: T) {
        throw NullPointerException()
    }
}
