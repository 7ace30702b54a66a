/*
 * Carries pre-styled header text and its IconSource; the subtitle may be absent.
 */
package app.torladex.compose

import androidx.compose.ui.text.AnnotatedString

data class TotalizatorHeaderComposeModel(
    val icon: IconSource,
    val title: AnnotatedString,
    val amount: AnnotatedString,
    val subtitle: AnnotatedString?
)
