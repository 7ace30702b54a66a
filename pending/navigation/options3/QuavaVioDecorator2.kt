/*
 * Adds labels, icons and test tags for two navigation targets on top of the inherited option
 * styling. Every other target is returned exactly as the inherited decorate built it. The base
 * view is changed in place by apply, so the same object is returned.
 */
package navigation.options3

import app.resources5.ResourceIds2
import app.ids3.IconKeys
import app.shortcut.CommonOptionView
import app.shortcut.StyleApplier
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.rallatix.common.navigation.QuavaVioNavigation
import com.calnono.one.rallatix.ui.automatictest.RallaTixTags

interface QuavaVioDecorator2 : StyleApplier<NavigationOption> {

    override fun decorate(
        item: NavigationOption,
        itemDecorated: CommonOptionView?,
    ): CommonOptionView {

        // Runs the inherited styling first, so any field not set below keeps its default value.
        val base = super.decorate(item, itemDecorated)
        val navigation = item.navigation

        return when (navigation) {
            QuavaVioNavigation.TRANSACTION_PDF -> {
                val iconTag = RallaTixTags.TransactionDetailActions.PDF_TRANSACTION
                base.apply {
                    text = ResourceIds2.transactionPdfText
                    icon = IconKeys.transactionPdfIcon
                    // Keeps the PDF icon untinted, because the launcher shortcut builder skips
                    // tinting when this flag is false.
                    isIconTintable = false
                    setIconTag(iconTag.icon)
                    setButtonTag(iconTag.button)
                    setLabelTag(iconTag.label)
                    description = ResourceIds2.transactionPdfText
                }
            }
            // Share keeps the base icon and tint setting. Only the label, the description and the
            // tags change.
            CoreNavigation.SHARE_SYSTEM -> {
                val iconTag = RallaTixTags.TransactionDetailActions.SHARE_TRANSACTION
                base.apply {
                    text = ResourceIds2.shareText
                    setIconTag(iconTag.icon)
                    setButtonTag(iconTag.button)
                    setLabelTag(iconTag.label)
                    description = ResourceIds2.shareText
                }
            }

            else -> base
        }
    }
}
