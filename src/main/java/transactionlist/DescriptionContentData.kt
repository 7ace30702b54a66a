/*
 * Holds the styled texts and tag style that a transaction's description area is built from.
 */
package transactionlist

import androidx.compose.ui.text.AnnotatedString
import com.calnono.flame.components.view.v2.text.tag.FlameTagStyle

/**
 * Only title and tagDecoration have no defaults, so every caller must supply both.
 */
data class TransactionDescriptionContentData(
    val headerTitle: String? = null,
    val title: AnnotatedString,
    val descriptionSubText: AnnotatedString? = null,
    val label: AnnotatedString? = null,
    val tag: AnnotatedString? = null,
    val tagDecoration: FlameTagStyle,
    val severalCurrenciesText: AnnotatedString? = null
)
