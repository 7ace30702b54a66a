package app.transactionlist

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkData
import java.util.Objects

private class TransactionListItemData2(
    override val actionLinkData: ActionLinkData?,
    override val amount: TransactionListItemAmount,
    override val bottomContent: @Composable (() -> Unit),
    override val extra: AnnotatedString,
    override val icon: FlameImage,
    override val label: AnnotatedString,
    override val severalCurrenciesText: AnnotatedString,
    override val subtext: AnnotatedString,
    override val tag: AnnotatedString,
    override val title: AnnotatedString,
    ) : TransactionListItemData {

    /**
     * Lambdas compare by reference, so two items with separately created bottomContent lambdas are
     * unequal even when everything else matches.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This needs an exact class match, so another TransactionListItemData implementation with
        // the same fields is never equal.
        if (TransactionListItemData2::class.java != other?.javaClass) return false
        other as TransactionListItemData2
        return actionLinkData == other.actionLinkData &&
            amount == other.amount &&
            bottomContent == other.bottomContent &&
            extra == other.extra &&
            icon == other.icon &&
            label == other.label &&
            severalCurrenciesText == other.severalCurrenciesText &&
            subtext == other.subtext &&
            tag == other.tag &&
            title == other.title
    }

    /**
     * Hashes the same fields that equals compares, so equal items share a hash; a null
     * actionLinkData contributes 0.
     */
    override fun hashCode(): Int = Objects.hash(
        actionLinkData,
        amount,
        bottomContent,
        extra,
        icon,
        label,
        severalCurrenciesText,
        subtext,
        tag,
        title,
    )

    /**
     * Prints the interface name, not TransactionListItemData2.
     */
    override fun toString(): String =
        "TransactionListItemData(actionLinkData=$actionLinkData, amount=$amount, " +
            "bottomContent=$bottomContent, extra=$extra, icon=$icon, label=$label, " +
            "severalCurrenciesText=$severalCurrenciesText, subtext=$subtext, tag=$tag, title=$title)"
}
