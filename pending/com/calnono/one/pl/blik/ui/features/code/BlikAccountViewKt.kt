/*
 * Draws three states of a BLIK account card in Compose: an informational alert when the account
 * cannot be shown, a placeholder card while it loads, and the loaded card. The loaded card formats
 * the amount without a currency, splits it into two differently styled parts, appends the currency
 * code itself and gives screen readers one combined description instead of the children's own.
 */
package com.calnono.one.pl.blik.ui.features.code

import accountcard.ProductAccountView
import amountformat.formatAmount
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.calnono.flame.components.view.v2.alert.AlertDataBuilder
import com.calnono.flame.components.view.v2.alert.AlertDecoration
import com.calnono.flame.components.view.v2.alert.FlameAlert
import com.calnono.flame.components.view.v2.product.ProductCardAccessibilityBuilder
import com.calnono.flame.components.view.v2.product.ProductCardDataBuilder
import com.calnono.flame.components.view.v2.product.ProductCardDecorationBuilder
import com.calnono.flame.components.view.v2.product.ProductCardInteractionBuilder
import com.calnono.flame.components.view.v2.product.ProductCardLoading
import com.calnono.one.domain.config.CurrencyFormat
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.pl.ui.extension.toAccessibleText
import com.calnono.one.presentation.extension.TypeFormat
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.resources10.DrawableIds
import app.ui.wrapper.FlameImage
import flametext.toFlameText
import flametheme.AmountTextStyles
import java.math.BigDecimal
import resources.ResourceIds

@Composable
fun BlikAccountExceptionView() {
    val decoration = AlertDecoration.Info
    val alertDataBuilder = AlertDataBuilder()
    alertDataBuilder.title(StringLoader.getString(ResourceIds.blik_account_exception_title))
    alertDataBuilder.description(StringLoader.getString(ResourceIds.blik_account_exception_description))
    val alertData = alertDataBuilder.build()
    FlameAlert(data = alertData, decoration = decoration)
}

@Composable
fun BlikAccountLoadingView() {
    val accessibility = ProductCardAccessibilityBuilder().build()
    val productCardDataBuilder = ProductCardDataBuilder()
    productCardDataBuilder.title(StringLoader.getString(ResourceIds.blik_account_loading_title))
    // The loading card gets an empty subtitle and the loading icon as its status image, while
    // accessibility and decoration use builder defaults.
    productCardDataBuilder.subtitle("".toFlameText())
    productCardDataBuilder.statusImage(FlameImage.Resource(DrawableIds.blik_account_loading_icon))
    val productCardData = productCardDataBuilder.build()
    val decoration = ProductCardDecorationBuilder().build()
    val interactionBuilder = ProductCardInteractionBuilder()
    // Tapping the placeholder runs an empty handler, so it does nothing while loading.
    interactionBuilder.onClick { }
    val interaction = interactionBuilder.build()
    ProductCardLoading(data = productCardData, accessibility = accessibility, decoration = decoration, interaction = interaction)
}

@Composable
fun BlikAccountView(
    availableBalance: String,
    accountNumber: String,
    availableToPayAmount: BigDecimal,
    currency: String
) {
    // CurrencyFormat.NO_CURRENCY keeps the currency out of the formatted text, so it is appended
    // by hand after the decimal part below.
    val formattedAmount: CharSequence = AmountModel(availableToPayAmount, CurrencyModel.of(currency, currency))
        .formatAmount(TypeFormat.DEFAULT, CurrencyFormat.NO_CURRENCY)
    // The last three characters of the amount get their own style.
    val leadingAmount = formattedAmount.take(formattedAmount.length - 3)
    // The formatted amount needs at least three characters, since take gets length minus three and
    // throws IllegalArgumentException on a negative count; for "1 234,56" the parts are "1 234"
    // and ",56".
    val trailingAmount = formattedAmount.takeLast(3)
    val amountText = buildAnnotatedString {
        withStyle(AmountTextStyles.integerPartStyle(true).toSpanStyle()) {
            append(leadingAmount)
        }
        // The decimal style also covers the space and currency code, giving "1 234" in integer
        // style followed by ",56 PLN" in decimal style.
        withStyle(AmountTextStyles.decimalPartStyle(true).toSpanStyle()) {
            append(trailingAmount)
            append(" ")
            append(currency)
        }
    }
    // Keeps only the last four characters behind an asterisk, so "12345678" becomes "*5678"; a
    // number shorter than four characters is kept whole.
    val maskedAccountNumber = "*" + accountNumber.takeLast(4)
    val amountLabel = StringLoader.getString(ResourceIds.blik_account_amount_label).toString()
    ProductAccountView(
        modifier = Modifier.clearAndSetSemantics {
            contentDescription = availableBalance + "\n " + maskedAccountNumber.toAccessibleText() +
                "\n " + amountLabel + "\n " + amountText
        },
        accountNumberTitle = availableBalance.toFlameText(),
        accountNumber = maskedAccountNumber.toFlameText(),
        amountLabel = amountLabel,
        accountAmount = amountText.toString()
    )
}
