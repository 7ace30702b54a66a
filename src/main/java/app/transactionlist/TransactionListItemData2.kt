/*
 * Holds the content of one transaction list item: a required title and amount plus optional texts,
 * icon, action link and composable content. Its equals, hashCode and toString all cover the same
 * ten properties, so any change to the property list must be made in all three.
 */
package app.transactionlist

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkData
import java.util.Objects

/**
 * Only title and amount are non-null; every other property may be null.
 */
internal class TransactionListItemDataImpl(
    override val actionLink: ActionLinkData?,
    override val amount: TransactionListItemAmount,
    override val customContent: (@Composable () -> Unit)?,
    override val additionalText: AnnotatedString?,
    override val icon: FlameImage?,
    override val label: AnnotatedString?,
    override val caption: AnnotatedString?,
    override val subtitle: AnnotatedString?,
    override val tag: AnnotatedString?,
    override val title: AnnotatedString,
    ) : TransactionListItemData {

    /**
     * Lambdas compare by reference, so two items with separately created customContent lambdas are
     * unequal even when everything else matches.
     */
    override fun equals(other: Any?): Boolean {
        // The identity check skips all ten comparisons.
        if (this === other) return true
        // The class must match exactly, so another TransactionListItemData implementation with the
        // same values is never equal.
        if (TransactionListItemDataImpl::class.java != other?.javaClass) return false
        other as TransactionListItemDataImpl
        // Each property is compared with its own equals, so equality of amount, icon and
        // actionLink depends on those types.
        return actionLink == other.actionLink &&
            amount == other.amount &&
            customContent == other.customContent &&
            additionalText == other.additionalText &&
            icon == other.icon &&
            label == other.label &&
            caption == other.caption &&
            subtitle == other.subtitle &&
            tag == other.tag &&
            title == other.title
    }

    /**
     * Hashes the same fields that equals compares, so equal items share a hash; a null
     * actionLink contributes 0.
     */
    override fun hashCode(): Int = Objects.hash(
        actionLink,
        amount,
        customContent,
        additionalText,
        icon,
        label,
        caption,
        subtitle,
        tag,
        title,
    )

    /**
     * Prints the interface name, not TransactionListItemDataImpl.
     */
    override fun toString(): String =
        "TransactionListItemData(actionLink=$actionLink, amount=$amount, " +
            "customContent=$customContent, additionalText=$additionalText, icon=$icon, label=$label, " +
            "caption=$caption, subtitle=$subtitle, tag=$tag, title=$title)"
}
