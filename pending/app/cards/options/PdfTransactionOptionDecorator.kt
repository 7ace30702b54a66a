/*
 * Decorates a navigation option view through the shared binder and the Poland decorator, then
 * gives only the transaction PDF option its PDF button tags.
 */
package app.cards.options

import app.navigation.binding.NavigationOptionViewBinder
import app.navigation.deeplink.PolandOptionDecorator
import app.navigation.share.NavigationOptionHandler
import app.shortcut.CommonOptionView
import app.cards.tags2.TransactionShortcutTag
import injection.config.AppScope
import com.calnono.one.cards.common.navigation.BrilaTo
import com.calnono.one.domain.common.navigation.NavigationOption
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject

@ContributesBinding(AppScope::class)
class PdfTransactionOptionDecorator @Inject constructor(
    private val polandOptionDecorator: PolandOptionDecorator,
    private val commonOptionDecorator: NavigationOptionViewBinder
) : NavigationOptionHandler {

    /**
     * optionView is not read; a view is bound fresh for item.
     */
    override fun decorate(item: NavigationOption, optionView: CommonOptionView): CommonOptionView {
        val commonOptionView = applyNavigationOption(
            item,
            commonOptionDecorator.bindView(item, null)
        )
        // apply returns the Poland decorator's view itself, so the view comes back unchanged for
        // every navigation other than CARD_INTERN_TRANSACTION_PDF.
        return polandOptionDecorator.decorate(item, commonOptionView).apply {
            if (item.navigation == BrilaTo.CARD_INTERN_TRANSACTION_PDF) {
                val definition = TransactionShortcutTag.ViewPdfShortcut
                // buttonTag, labelTag and iconTag come from ViewPdfShortcut, and descriptionTag
                // keeps its decorated value.
                buttonTag = definition.buttonTag
                labelTag = definition.labelTag
                iconTag = definition.iconTag
            }
        }
    }
}
