package app.transaction.header

import androidx.compose.ui.text.AnnotatedString
import com.calnono.flame.components.view.v2.resource.SectionAction

/**
 * Creates an [TransactionSectionHeaderData]
 *
 * Sets a default [title] and [action]
 */
class TransactionSectionHeaderDataBuilder(
    from: TransactionSectionHeaderData? = null,
) {
    /**
     * Represents the title of the section
     */
    var title: AnnotatedString? = from?.title ?: EmptyHeaderData.title

    /**
     * Represents the action that will be rendered at the right of the section header
     */
    var action: SectionAction? = from?.action ?: EmptyHeaderData.action

    /**
     * Retrieves the TransactionSectionHeaderData using the data from the Builder
     */
    fun build(): TransactionSectionHeaderData = HeaderData(
        action = action,
        title = title,
    )
}
