package app.accounttransaction.items

import com.calnono.one.domain.common.id.Identifiable
import figures.FiguresData

/**
 * Data class for the "related transaction" section item data.
 *
 * @property id ID of the transaction.
 * @property name transaction name.
 * @property accountAlias alias of the transaction's account.
 * @property figuresData amount data object.
 * @property formattedTransactionDate operation date already formatted to be properly displayed.
 */
data class RelatedTransactionItemData(
    override val id: String,
    val name: String,
    val accountAlias: String,
    val figuresData: FiguresData,
    val formattedTransactionDate: String
) : Identifiable
