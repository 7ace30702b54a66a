/*
 * Renders one loan instalment as a top-aligned, start-aligned column that always shows the
 * formatted loan alias, followed by up to three optional parts. The title appears only when the
 * instalment index, its outside-plan flag and the loan id are all non-null. The status tag needs
 * both typeCode and isAmountEstimated, and the amount needs totalAmount. LoanInstalmentDecorator
 * does all the formatting, and each element carries an AutomaticTestIds tag so tests can find it.
 */
package app.ui.loans

import accessibility.plainToAnnotatedString
import accessibility.tag
import accessibility.toAnnotatedString
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.hyperlink.OneTextStyle
import app.loans.amortization.SelraZoPlanInstalment
import app.resources5.LocalizedStrings
import com.calnono.flame.components.view.v2.text.tag.FlameTag
import com.calnono.one.loans.ui.automatictest.AutomaticTestIds
import loan.detail.decorator.LoanInstalmentDecorator
import tag.TagAccessibilityBuilder
import tag.TagDataBuilder
import tag.TagDecorationBuilder

@Composable
fun MovementDescription(
    loanInstalmentDecorator: LoanInstalmentDecorator,
    loanAlias: String,
    instalment: SelraZoPlanInstalment,
    loanId: Int?,
    localizedStrings: LocalizedStrings
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val formattedAlias = loanInstalmentDecorator.formatAlias(loanAlias, null)
        Text(
            text = formattedAlias,
            modifier = Modifier.tag(AutomaticTestIds.MortgageDetailFields.LoanAliasField.id),
            style = OneTextStyle.aliasStyle()
        )

        // The nested lets make the title all-or-nothing: if any of the three values is null,
        // nothing is drawn and no space is left for it. A null movementDescription is still
        // allowed and is passed on as an empty string.
        instalment.index?.let { index ->
            instalment.isOutsidePlan?.let { isOutsidePlan ->
                loanId?.let { loanId ->
                    val formattedDescription = loanInstalmentDecorator.formatInstalmentTitle(
                        index = index.toInt(),
                        plannedTerm = loanId,
                        movementDescription = instalment.movementDescription.orEmpty(),
                        isOutsidePlan = isOutsidePlan,
                        localizedStrings = localizedStrings
                    ).toAnnotatedString()
                    Text(
                        text = formattedDescription, modifier = Modifier.tag(
                            AutomaticTestIds.MortgageDetailFields.DescriptionField.id
                        ), style = OneTextStyle.descriptionStyle()
                    )

                }
            }
        }

        instalment.typeCode?.let { typeCode ->
            instalment.isAmountEstimated?.let { isAmountEstimated ->

                // The first value is a string resource id
                val (statusText, statusType) = loanInstalmentDecorator.getStatusTag(
                    typeCode,
                    isAmountEstimated
                )

                // This 20 dp gap sits inside the let, so it exists only when the tag is drawn;
                // with no tag, the amount follows the title with just its own 7 dp gap.
                Spacer(Modifier.height(20.dp))

                // The tag text is the resolved resource string, and its decoration type is the
                // second value from getStatusTag. Its accessibility settings turn on font scaling
                // and mark it important for accessibility.
                FlameTag.render(
                    TagDataBuilder().apply { setText(stringResource(statusText).plainToAnnotatedString()) }.build(),
                    Modifier.tag(AutomaticTestIds.MortgageDetailFields.LoanTagStatusField.id),
                    TagDecorationBuilder().apply { setType(statusType) }.build(),
                    TagAccessibilityBuilder().apply { setFontScaling(true); setImportantForAccessibility(true) }.build(),
                )
            }
        }

        instalment.totalAmount?.let { totalAmount ->
            Spacer(Modifier.height(7.dp))
            // The amount from formatAmountScaled is converted with plainToAnnotatedString, while
            // the title is converted with toAnnotatedString.
            Text(
                text = loanInstalmentDecorator.formatAmountScaled(totalAmount)
                    .plainToAnnotatedString(), modifier = Modifier.tag(
                    AutomaticTestIds.MortgageDetailFields.AmountField.id
                ), style = OneTextStyle.amountStyle()
            )
        }
    }
}
