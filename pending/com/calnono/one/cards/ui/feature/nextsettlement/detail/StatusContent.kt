/*
 * Draws the payment-type row of the next settlement detail from model.paymentTypeItem. The
 * monthly, minimum and immediate options each get a one-line localized label with its own
 * accessibility tag. Fixed fee and deferred payment are handed to fixedFeeDetail and
 * deferredPaymentDetail, which receive the smart-cast option. The row sits on a color46 background
 * with a divider beneath it.
 */
package com.calnono.one.cards.ui.feature.nextsettlement.detail

import accessibility.tag
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.bills.state.PaymentOption
import app.cards.tags.NextSettlementPaymentTypeImmediatePayment
import app.cards.tags.NextSettlementPaymentTypeMinimumPayment
import app.cards.tags.NextSettlementPaymentTypeMonthlyPayment
import app.hyperlink.OneTextStyle
import app.resources5.ResourceIds2
import app.theme2.AppColorPalette
import com.calnono.one.cards.ui.feature.nextsettlement.CardNextSettlementComposeModel
import com.calnono.one.ui.compose.text.stringloader.StringLoader

class StatusContent(val model: CardNextSettlementComposeModel) {

    @Composable
    fun LazyItemScope.Content() {
        // The padded Box and the Divider are drawn even when there is no payment option. In that
        // case the row still takes 16dp of vertical padding plus the divider.
        Column(
            modifier = Modifier
                .background(AppColorPalette.color46)
        ) {
            Box(
                modifier = Modifier
                    .padding(top = 8.dp, start = 21.dp, bottom = 8.dp, end = 21.dp)
            ) {
                // Binding the subject with val smart-casts paymentOption in each branch, so the
                // typed value can be passed to the detail helpers.
                when (val paymentOption = model.paymentTypeItem?.paymentOption) {
                    is PaymentOption.MonthlyPayment -> {
                        Text(
                            text = StringLoader.getString(ResourceIds2.avisar_next_settlement_monthly_option),
                            modifier = Modifier.tag(NextSettlementPaymentTypeMonthlyPayment().value.toString()),
                            fontSize = LocalDensity.current.run { 12.dp.toSp() },
                            style = OneTextStyle.textStyle()
                        )
                    }
                    is PaymentOption.MinimumPayment -> {
                        Text(
                            text = StringLoader.getString(ResourceIds2.avisar_next_settlement_minimum_option),
                            modifier = Modifier.tag(NextSettlementPaymentTypeMinimumPayment().value.toString()),
                            fontSize = LocalDensity.current.run { 12.dp.toSp() },
                            style = OneTextStyle.textStyle()
                        )
                    }
                    is PaymentOption.InmediatePayment -> {
                        Text(
                            text = StringLoader.getString(ResourceIds2.avisar_next_settlement_immediate_option),
                            modifier = Modifier.tag(NextSettlementPaymentTypeImmediatePayment().value.toString()),
                            fontSize = LocalDensity.current.run { 12.dp.toSp() },
                            style = OneTextStyle.textStyle()
                        )
                    }
                    is PaymentOption.FixedFee -> {
                        // fixedFeeDetail receives the option already cast to
                        // PaymentOption.FixedFee.
                        fixedFeeDetail(paymentOption)
                    }
                    is PaymentOption.DeferredPayment -> {
                        deferredPaymentDetail(paymentOption)
                    }
                    // This branch is taken when paymentTypeItem is null or its paymentOption is
                    // null, and it leaves the Box empty.
                    null -> Unit
                }
            }
            Divider(color = AppColorPalette.color21)
        }
    }
}
