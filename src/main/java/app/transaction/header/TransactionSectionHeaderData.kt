package app.transaction.header

import androidx.compose.ui.text.AnnotatedString
import com.calnono.flame.components.view.v2.resource.SectionAction

/**
 * Represents the data that will be displayed in the TransactionSectionHeader
 */
interface TransactionSectionHeaderData {
    /**
     * Represents the title of the section
     */
    val title: AnnotatedString?

    /**
     * Represents the action that will be rendered at the right of the section header
     */
    val action: SectionAction?
}
