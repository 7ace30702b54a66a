/*
 * Renders one QuavaVioDetailsDateItem into the highlight view: the title becomes the label, and
 * the value becomes the description after formatDateText formats it with the item's toTimeFormat,
 * the injected TimeManager and LocalizedStrings. The formatted text is lowercased and then
 * computed a second time for the accessibility description, so the spoken and visible text match.
 * Every bind also sets a line divider and uses the item's tag as the test tag.
 */
package app.rallatix.details

import androidx.recyclerview.widget.RecyclerView
import app.common.view.toStringOrEmpty
import app.datetime.formatDateText
import app.resources5.LocalizedStrings
import app.rallatix.items.QuavaVioDetailsDateItem
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.rallatix.ui.databinding.ItemQuavaVioDetailsBinding
import listitem.highlight.HighlightAccessibilityBuilder
import listitem.highlight.ItemHighlightDecorationBuilder
import listitem.highlight.ListItemHighlightContentBuilder
import java.util.Locale

class QuavaVioDateViewHolder(private val binding: ItemQuavaVioDetailsBinding,
                                  private val stringLoader: LocalizedStrings,
                                  private val timeManager: TimeManager) : RecyclerView.ViewHolder(binding.root) {

    fun bindDate(item: QuavaVioDetailsDateItem): Unit = with(item) {
        binding.highlightView.apply {
            setData(ListItemHighlightContentBuilder().apply {
                setLabel(title.toString())
                // Locale.ROOT makes the lowercasing independent of the device's default locale.
                setDescription(
                    formatDateText(
                        timeManager = timeManager,
                        dateToFormat = value,
                        displayFormat = toTimeFormat,
                        locale = stringLoader
                    ).lowercase(Locale.ROOT))
            }.build())

            setDecoration(ItemHighlightDecorationBuilder().apply {
                setShowLineDivider(true)
            }.build())

            setAccessibility(
                HighlightAccessibilityBuilder().apply {
                    setLabelContentDescription(title.toString())
                    // These are the same arguments as the visible description, so change both
                    // together or the spoken date will differ from the shown one.
                    setDescriptionContentDescription(formatDateText(
                        timeManager = timeManager,
                        dateToFormat = value,
                        displayFormat = toTimeFormat,
                        locale = stringLoader
                    ).lowercase(Locale.ROOT))
                }.build())

            setTestTag(tag.toStringOrEmpty())
        }
    }
}
