/*
 * Builds item data: the constructor copies an optional source, setters replace single fields, and
 * build checks the required fields before creating an immutable value. Amount and title have no
 * fallback, so each must be non-null by the time build is called, either copied from the source or
 * set directly.
 */
package app.transactionlist

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkData
import kotlin.UninitializedPropertyAccessException

class TransactionListItemDataBuilder(
    source: TransactionListItemData? = null
) {
    private var actionLink: ActionLinkData?
    private var amount: TransactionListItemAmount?
    private var customContent: (@Composable () -> Unit)?
    private var additionalText: AnnotatedString?
    private var icon: FlameImage?
    private var label: AnnotatedString?
    private var caption: AnnotatedString?
    private var subtitle: AnnotatedString?
    private var tag: AnnotatedString?
    private var title: AnnotatedString?

    init {
        // Optional fields take the source's value, or else the empty object's, which is null in
        // every case here.
        actionLink = source?.actionLink ?: EmptyTransactionListItemData.actionLink
        // Required properties are copied without an empty fallback
        amount = source?.amount
        customContent = source?.customContent ?: EmptyTransactionListItemData.customContent
        additionalText = source?.additionalText ?: EmptyTransactionListItemData.additionalText
        icon = source?.icon ?: EmptyTransactionListItemData.icon
        label = source?.label ?: EmptyTransactionListItemData.label
        caption = source?.caption ?: EmptyTransactionListItemData.caption
        subtitle = source?.subtitle ?: EmptyTransactionListItemData.subtitle
        tag = source?.tag ?: EmptyTransactionListItemData.tag
        // Reading amount or title from a source whose getters throw, such as the empty data
        // object, fails here during construction rather than at build.
        title = source?.title
    }

    /**
     * Throws UninitializedPropertyAccessException when amount or title is null, for example on a
     * fresh builder with no source or after setTitle(null). When both are missing, the amount
     * error comes first, since arguments are evaluated in written order. Each call creates a new
     * value, so later setters leave earlier results unchanged.
     */
    fun build(): TransactionListItemData = TransactionListItemDataImpl(
        actionLink = actionLink,
        amount = amount ?: throw UninitializedPropertyAccessException(
            "/home/runner/work/android-flame/android-flame/flame-components/src/main/kotlin/com/calnono/flame/components/view/v2/resource/transactionlistitem/TransactionListItemData.kt:28: The property 'amount' is marked as @Lateinit and must be initialized."
        ),
        customContent = customContent,
        additionalText = additionalText,
        icon = icon,
        label = label,
        caption = caption,
        subtitle = subtitle,
        tag = tag,
        title = title ?: throw UninitializedPropertyAccessException(
            "/home/runner/work/android-flame/android-flame/flame-components/src/main/kotlin/com/calnono/flame/components/view/v2/resource/transactionlistitem/TransactionListItemData.kt:30: The property 'title' is marked as @Lateinit and must be initialized."
        )
    )

    fun setActionLink(actionLink: ActionLinkData?) {
        this.actionLink = actionLink
    }

    /**
     * Null is accepted here but makes the next build throw.
     */
    fun setAmount(amount: TransactionListItemAmount?) {
        this.amount = amount
    }

    fun setAdditionalText(additionalText: AnnotatedString?) {
        this.additionalText = additionalText
    }

    fun setIcon(icon: FlameImage?) {
        this.icon = icon
    }

    fun setSubtitle(subtitle: AnnotatedString?) {
        this.subtitle = subtitle
    }

    fun setTag(tag: AnnotatedString?) {
        this.tag = tag
    }

    /**
     * Null is accepted here but makes the next build throw, as with amount.
     */
    fun setTitle(title: AnnotatedString?) {
        this.title = title
    }
}
