/*
 * Builds the confirmation summary for a loan amortization request as an ordered list of summary
 * rows and renders it with FlameSummaryList. The first row is custom: the summary amount in bold
 * at the theme's amount font size, placed under a link whose click is forwarded to the caller.
 * Each later row pairs a string resource label with a value from ConfirmationData through
 * loansOperativeSummaryItem. The amortization type row is chosen by type, and three compensation
 * rows appear only when displayNewMortgageLaw is set. The same theme reaches the list and every
 * row.
 */
package loans.confirmation.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.list.summarylist.FlameSummaryList
import com.calnono.flame.components.view.v2.list.summarylist.SummaryItem
import com.calnono.flame.components.view.v2.list.summarylist.SummaryItemBuilder
import com.calnono.one.domain.config.CurrencyFormat
import com.calnono.one.loans.domain.model.operative.dalrotor.AmortizationTypeModel
import com.calnono.one.loans.ui.feature.operative.dalrotor.compose.confirmation.ConfirmationData
import com.calnono.one.presentation.extension.TypeScale
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import formatting.toAmountText
import app.common.view.toComposeAmountText
import loanitems.loansOperativeSummaryItem
import resources.Res
import app.figures.AccessibilityBuilder
import app.figures.FlameSummaryItem
import app.figures.LinkConfigBuilder
import app.figures.SummaryDataBuilder
import textunits.toTextUnit
import theme.FlameTheme
import uiextensions.toPlainText

/**
 * The theme defaults to the current Flame config; passing another one restyles the list and every
 * row together, because the builder receives the same value.
 */
@Composable
fun ConfirmationListView(
    data: ConfirmationData,
    onLinkClick: () -> Unit,
    modifier: Modifier = Modifier,
    theme: FlameTheme = FlameConfigState.config
) {
    // The item list is built inline rather than remembered, so it is rebuilt on every
    // recomposition of this function.
    FlameSummaryList(getFlameOperativeSummaryItems(data, onLinkClick, theme), modifier, theme = theme)
}

@Composable
fun getFlameOperativeSummaryItems(data: ConfirmationData, onLinkClick: () -> Unit, theme: FlameTheme): List<SummaryItem> = mutableListOf<SummaryItem>().apply {

    add(SummaryItemBuilder().apply {
        // The content lambda receives the modifier that the summary list supplies for this row and
        // hands it to FlameSummaryItem, so the list's layout also applies to this custom row.
        setContent { modifier ->
            FlameSummaryItem(
                SummaryDataBuilder().apply {
                    setAdditionalInfo(StringLoader.getString(Res.strings.contractDetailLabelAllDetailData).toPlainText())
                    setValue(buildAnnotatedString {
                        // Only the amount span gets the larger bold style; its size is the theme's
                        // amount font size converted to a TextUnit.
                        withStyle(SpanStyle(fontSize = theme.fontSizes.amount.toTextUnit(), fontWeight = FontWeight.Bold)) {
                            append(
                                data.summaryAmount.toAmountText(
                                    currencyType = CurrencyFormat.SYMBOL,
                                    decimalsScaleType = TypeScale.TWO_THIRDS_SCALED
                                )
                            )
                        }
                    })
                    // The label slot holds a link instead of plain text: onLinkClick runs when it
                    // is tapped, and a separate description string is set alongside the visible
                    // link text.
                    setLabel(LinkConfigBuilder().apply {
                        setLinkText(StringLoader.getString(Res.strings.confirmationLinkDetailLoan))
                        setOnLinkClick(onLinkClick)
                        setLinkDescription(StringLoader.getString(Res.strings.confirmationLinkDetailLoanDescription))
                    }.build()
                    )
                }.build(),
                modifier = modifier,
                accessibility = AccessibilityBuilder().apply { setFontScaling(true) }.build(),
                theme = theme
            )
        }
    }.build())

    add(
        loansOperativeSummaryItem(
            StringLoader.getString(Res.strings.commonLabelName),
            data.loanAlias,
            theme
        )
    )

    add(
        loansOperativeSummaryItem(
            StringLoader.getString(Res.strings.commonLabelContract),
            data.contract,
            theme
        )
    )

    add(
        loansOperativeSummaryItem(
            StringLoader.getString(Res.strings.commonLabelAccountIban),
            data.associatedIbanAccount,
            theme
        )
    )

    // Amount rows are formatted with the currency symbol and isHidden set to true, whereas
    // remainedAmount and financialLoss are passed as they are, without this formatting call.
    add (
        loansOperativeSummaryItem(
            StringLoader.getString(Res.strings.dalroTorAmountAmortized),
            data.selectedAmount.toComposeAmountText(
                currencyType = CurrencyFormat.SYMBOL,
                decimalsScaleType = TypeScale.THREE_QUARTERS_SCALED,
                isHidden = true
            ),
            theme
        )
    )

    add (
        loansOperativeSummaryItem(
            StringLoader.getString(Res.strings.dalroTorAmountRemaining),
            data.remainedAmount,
            theme
        )
    )

    add (
        loansOperativeSummaryItem(
            StringLoader.getString(Res.strings.commonLabelImporte),
            data.settlementAmount.toComposeAmountText(
                currencyType = CurrencyFormat.SYMBOL,
                decimalsScaleType = TypeScale.THREE_QUARTERS_SCALED,
                isHidden = true
            ),
            theme
        )
    )

    // The amortization type row is placed between the settlement amount row and the financial loss
    // row.
    addAmortizationTypeInfoItem(data, theme)

    add(
        loansOperativeSummaryItem(
            StringLoader.getString(Res.strings.dalroTorAmountIsr),
            data.financialLoss,
            theme
        )
    )

    add(
        loansOperativeSummaryItem(
            StringLoader.getString(Res.strings.commonLabelInstallment),
            data.newInsurancePremium.toComposeAmountText(
                currencyType = CurrencyFormat.SYMBOL,
                decimalsScaleType = TypeScale.THREE_QUARTERS_SCALED,
                isHidden = true
            ),
            theme
        )
    )

    // When displayNewMortgageLaw is false the list ends with the installment row; when it is true,
    // the compensation, risk compensation and total compensation rows follow in that order.
    if (data.displayNewMortgageLaw) {
        add(
            loansOperativeSummaryItem(
                StringLoader.getString(Res.strings.confirmationCompensation),
                data.compensationCommission.toComposeAmountText(
                    currencyType = CurrencyFormat.SYMBOL,
                    decimalsScaleType = TypeScale.THREE_QUARTERS_SCALED,
                    isHidden = true
                ),
                theme
            )
        )

        add(
            loansOperativeSummaryItem(
                StringLoader.getString(Res.strings.confirmationRiskCompensation),
                data.riskCompensation.toComposeAmountText(
                    currencyType = CurrencyFormat.SYMBOL,
                    decimalsScaleType = TypeScale.THREE_QUARTERS_SCALED,
                    isHidden = true
                ),
                theme
            )
        )

        add(
            loansOperativeSummaryItem(
                StringLoader.getString(Res.strings.confirmationTotalCompensation),
                data.totalCompensation.toComposeAmountText(
                    currencyType = CurrencyFormat.SYMBOL,
                    decimalsScaleType = TypeScale.THREE_QUARTERS_SCALED,
                    isHidden = true
                ),
                theme
            )
        )
    }
}

@Composable
private fun MutableList<SummaryItem>.addAmortizationTypeInfoItem(data: ConfirmationData, theme: FlameTheme) {
    // DECREASE_TIME adds the dalroTorAmountUseChip label with the time reduction description, and
    // DECREASE_FEE adds the dalroTorAmountReductionChip label with the fee reduction description;
    // each of these branches adds exactly one row.
    when (data.amortizationType) {
        AmortizationTypeModel.DECREASE_TIME -> add(
            loansOperativeSummaryItem(
                StringLoader.getString(Res.strings.dalroTorAmountUseChip),
                StringLoader.getString(Res.strings.dalroTorAmountTimeReductionDescription),
                theme
            )
        )

        AmortizationTypeModel.DECREASE_FEE -> add(
            loansOperativeSummaryItem(
                StringLoader.getString(Res.strings.dalroTorAmountReductionChip),
                StringLoader.getString(Res.strings.dalroTorAmountFeeReductionDescription),
                theme
            )
        )
    }
}
