/*
 * Carries the data for one additional-info row. A label and its test tag are required. The
 * balance, digit separators, date, their test tags and a content description are optional and
 * default to null.
 */
package rallatix.details.compose

import androidx.compose.ui.text.AnnotatedString
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration
import com.calnono.one.domain.model.common.AmountModel

internal data class AdditionalInfoData(
    val label: AnnotatedString,
    val balance: AmountModel? = null,
    val separator: FiguresDecoration.DigitSeparators? = null,
    val figuresTag: String? = null,
    val date: CharSequence? = null,
    val dateTag: String? = null,
    val contentDescription: AnnotatedString? = null,
    val labelTag: String
)
