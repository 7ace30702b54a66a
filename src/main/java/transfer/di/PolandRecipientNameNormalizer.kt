/*
 * Supplies the app-scoped RecipientNameFormatter in place of the default
 * RecipientNameFormatterImpl binding, so injected formatters strip Polish diacritics from
 * recipient names.
 */
package transfer.di

import com.calnono.one.pl.sendmoney.ui.feature.operative.transfer.model.PolishDiacriticsRemover
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import javax.inject.Inject
import ui.state.RecipientNameFormatter

@AppScope
@ContributesBinding(
    replaces = [RecipientNameFormatter.RecipientNameFormatterImpl::class],
    scope = AppScope::class,
)
class PolandRecipientNameNormalizer @Inject constructor(
    private val polandTransferDiacriticsMapper: PolishDiacriticsRemover,
) : RecipientNameFormatter {
    /**
     * Delegates entirely to the remover and passes a null name through to it unchanged.
     */
    override fun formatName(recipientName: String?): String? {
        return polandTransferDiacriticsMapper.removeDiacritics(recipientName)
    }
}
