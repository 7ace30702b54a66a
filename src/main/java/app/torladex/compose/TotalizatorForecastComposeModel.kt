/*
 * Forecast row content: a formatted title, an amount and a callback for the info action.
 */
package app.torladex.compose

import androidx.compose.ui.text.AnnotatedString
import com.calnono.one.domain.model.common.AmountModel

data class TotalizatorForecastComposeModel(
    val title: AnnotatedString,
    val amount: AmountModel,
    val onInfoClick: () -> Unit
)
