/*
 * Exposes the Compose text styles for an amount's decimal and integer parts, both read with the
 * true flag.
 */
package app.repayment2

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import app.hyperlink.OneTextStyle

@Composable
fun getDecimalPartStyle(): TextStyle = OneTextStyle.decimalStyle(true).value

@Composable
fun getIntegerPartStyle(): TextStyle = OneTextStyle.integerStyle(true).value
