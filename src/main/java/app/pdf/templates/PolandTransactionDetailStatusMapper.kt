/*
 * Maps a Polish transaction status to an upper-cased label and a tag type for the transaction
 * detail screen, and is bound in place of the default detail decorator.
 */
package app.pdf.templates

import com.calnono.flame.components.view.v2.text.tag.TagType2 as TagType
import com.calnono.one.accounts.ui.feature.transactiondetail.AccountTransactionDetailDecorator
import com.calnono.one.pl.accounts.domain.model.transaction.PolandTransactionStatusModel
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import app.resources5.LocalizedStrings
import localization.R
import app.account.model.AccountTransactionState

@AppScope
@ContributesBinding(
    scope = AppScope::class,
    replaces = [AccountTransactionDetailDecorator.DefaultAccountTransactionDetailDecorator::class]
)
class PolandTransactionDetailStatusMapper(
    val stringLoader: LocalizedStrings,
) : AccountTransactionDetailDecorator {

    /**
     * The cast throws ClassCastException if the state is not a PolandTransactionStatusModel. The
     * when covers all five values of that type, each paired with a tag: BLOCKED and PENDING get
     * Info, POSTED and SETTLED get Success, and REJECTED gets Alert. Every label is converted to a
     * String and upper-cased before it is paired with its tag.
     */
    override fun buildLabel(state: AccountTransactionState) = when (state as PolandTransactionStatusModel) {
        PolandTransactionStatusModel.BLOCKED -> {
            stringLoader.getString(R.string.movements_details_blocked).toString().uppercase() to TagType.Info
        }

        PolandTransactionStatusModel.POSTED -> {
            stringLoader.getString(R.string.movements_details_charged).toString().uppercase() to TagType.Success
        }

        PolandTransactionStatusModel.SETTLED -> {
            stringLoader.getString(R.string.movements_details_done).toString().uppercase() to TagType.Success
        }

        PolandTransactionStatusModel.PENDING -> {
            stringLoader.getString(R.string.movements_details_pending).toString().uppercase() to TagType.Info
        }

        PolandTransactionStatusModel.REJECTED -> {
            stringLoader.getString(R.string.movements_details_denied).toString().uppercase() to TagType.Alert
        }
    }
}
