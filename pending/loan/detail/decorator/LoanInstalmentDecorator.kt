/*
 * Turns one loan amortization-plan instalment into display pieces: a status tag, formatted amounts
 * and dates, a list of composable detail rows, and a newline-separated text description.
 * buildTransactionDetails and buildDescription walk the same optional instalment fields in the
 * same order, using the shared helpers formatShortDate, formatAmount, formatPendingAmount and
 * getStatusTag. The visual rows and the text summary therefore stay consistent only as long as
 * both paths keep using those helpers. Callers pass in the string loader and TimeManager on every
 * call, so the interface keeps no state of its own. The nested implementation takes every default
 * and is bound into the app scope.
 */
package loan.detail.decorator

import accessibility.plainToAnnotatedString
import accessibility.toAnnotatedString
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.activity.result.DrawableIds
import app.common.view.formatAmountText
import app.common.view.toTitleCase
import app.loans.amortization.SelraZoPlanInstalment
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import injection.config.AppScope
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.view.v2.list.interactivelistitem.ActionIconAccessibilityBuilder
import com.calnono.flame.components.view.v2.list.interactivelistitem.ActionIconDecorationBuilder
import com.calnono.flame.components.view.v2.list.interactivelistitem.ActionIconInteractionBuilder
import com.calnono.flame.components.view.v2.list.interactivelistitem.InteractionBuilder
import com.calnono.flame.components.view.v2.list.interactivelistitem.InteractiveListItemData
import com.calnono.flame.components.view.v2.list.interactivelistitem.InteractiveListItemDataBuilder
import com.calnono.flame.components.view.v2.list.interactivelistitem.ListItemAccessibilityBuilder
import com.calnono.flame.components.view.v2.list.interactivelistitem.ListItemDecorationBuilder
import com.calnono.flame.components.view.v2.list.interactivelistitem.flameInteractiveListItem
import com.calnono.flame.components.view.v2.text.tag.TagType2 as TagType
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.loans.domain.model.amortizationplan.instalment.SelraZoPlanInstalmentStatusType
import com.calnono.one.loans.domain.model.amortizationplan.instalment.LoanBalanceType
import com.calnono.one.loans.domain.navigation.BriteVio
import com.calnono.one.loans.ui.automatictest.AutomaticTestIds
import com.calnono.one.loans.ui.feature.amortizationplan.instalmentdetail.InstalmentDetailNavigator
import com.calnono.one.loans.ui.feature.amortizationplan.instalmentdetail.InstalmentDetailRenderer
import com.calnono.one.presentation.extension.TypeScale
import com.calnono.one.strings.StringReplacement
import com.squareup.anvil.annotations.ContributesBinding
import loan.model.LoanSubType
import java.util.Date

/**
 * Every member has a default body, so the empty implementation at the end is complete; overriding
 * a helper changes both the list rows and the text description that call it.
 */
interface LoanInstalmentDecorator {

    /**
     * Returns the status label's string resource id paired with the tag style. For example, UNPAID
     * with isAmountEstimated true gives resourceIdUnpaidEstimated with TagType.Info, and PAID
     * gives resourceIdPaid with Success whatever the flag is. buildDescription uses only the first
     * element.
     */
    fun getStatusTag(
        type: SelraZoPlanInstalmentStatusType,
        isAmountEstimated: Boolean
    ): Pair<Int, TagType> {
        // The when is returned as a value and has no else branch, so it must cover every
        // SelraZoPlanInstalmentStatusType value; a new status needs a branch here before this
        // compiles.
        return when (type) {
            SelraZoPlanInstalmentStatusType.PAID -> ResourceIds2.resourceIdPaid to TagType.Success

            SelraZoPlanInstalmentStatusType.UNPAID -> (
                    if (isAmountEstimated) ResourceIds2.resourceIdUnpaidEstimated else ResourceIds2.resourceIdUnpaid
                    ) to TagType.Info
        }
    }

    /**
     * Used for the commission and tax amounts in both the rows and the description; it returns a
     * plain String built at the three-quarters type scale.
     */
    fun formatAmount(amount: AmountModel): String {
        return amount.formatAmountText(
            typeScale = TypeScale.THREE_QUARTERS_SCALED
        ).toString()
    }

    /**
     * Same body as formatAmount but kept separate; only the pending-amount row and line call it,
     * so it can be overridden without changing commission or tax output.
     */
    fun formatPendingAmount(amount: AmountModel): String {
        return amount.formatAmountText(
            typeScale = TypeScale.THREE_QUARTERS_SCALED
        ).toString()
    }

    /**
     * Same three-quarters scaled formatting, exposed as its own override point for instalment
     * amounts.
     */
    fun formatInstalmentAmount(amount: AmountModel): String {
        return amount.formatAmountText(
            typeScale = TypeScale.THREE_QUARTERS_SCALED
        ).toString()
    }

    /**
     * Composable because the row lambdas and remember run in composition. Rows are added in a
     * fixed order (date, value date, account, interest rate, commission, taxes, pending), and each
     * only when its source value is non-null, so an instalment with none of them yields an empty
     * list. Each InstalmentDetailRenderer captures its values and draws its row only when invoked.
     */
    @Composable
    fun buildTransactionDetails(
        instalment: SelraZoPlanInstalment,
        type: AvailabilityType?,
        navigator: InstalmentDetailNavigator,
        options: List<NavigationOption>,
        stringLoader: LocalizedStrings,
        timeManager: TimeManager,
    ): List<InstalmentDetailRenderer> = mutableListOf<InstalmentDetailRenderer>().apply {
        // The label depends on status: PAID shows the paid-date text and any other status shows
        // the due-date text, but the value is dueDate in both cases.
        instalment.dueDate?.let { dueDate ->
            add(
                InstalmentDetailRenderer {
                    val dateLabel = if (instalment.typeCode == SelraZoPlanInstalmentStatusType.PAID) {
                        stringLoader.getString(ResourceIds2.resourceIdPaidDate)
                    } else {
                        stringLoader.getString(ResourceIds2.resourceIdDueDate)
                    }

                    flameInteractiveListItem(
                        data = InteractiveListItemDataBuilder().apply {
                            label = dateLabel.toAnnotatedString()
                            // The visible text uses the short numeric format, while the
                            // accessibility description below uses the long DD_MMMM_YYYY format.
                            description = formatShortDate(dueDate, timeManager).plainToAnnotatedString()
                            showDivider = true
                        }.build(),
                        decoration = ListItemDecorationBuilder().apply { showChevron = false }.build(),
                        interaction = InteractionBuilder().build(),
                        automaticTestId = AutomaticTestIds.MortgageDetailFields.DateTransactionField.id,
                        accessibility = ListItemAccessibilityBuilder().apply {
                            descriptionContentDescription =
                                formatLongDate(dueDate, timeManager)
                        }.build()
                    )
                },
            )
        }
        // Same layout as the due-date row but with a fixed label; it is skipped when valueDate is
        // null.
        instalment.valueDate?.let { valueDate ->
            add(
                InstalmentDetailRenderer {
                    flameInteractiveListItem(
                        data = InteractiveListItemDataBuilder().apply {
                            label = stringLoader.getString(ResourceIds2.resourceIdValueDate).toAnnotatedString()
                            description = formatShortDate(valueDate, timeManager).plainToAnnotatedString()
                            showDivider = true
                        }.build(),
                        decoration = ListItemDecorationBuilder().apply { showChevron = false }.build(),
                        interaction = InteractionBuilder().build(),
                        automaticTestId = AutomaticTestIds.MortgageDetailFields.ValueDateField.id,
                        accessibility = ListItemAccessibilityBuilder().apply {
                            descriptionContentDescription =
                                formatLongDate(valueDate, timeManager)
                        }.build()
                    )
                },
            )
        }
        // The row needs both accountIdentification and its displayNumber to be non-null.
        instalment.accountIdentification?.displayNumber?.let { accountNumber ->
            add(
                InstalmentDetailRenderer {
                    val interactiveListItemData = InteractiveListItemDataBuilder().apply {
                        label = stringLoader.getString(ResourceIds2.resourceIdAccount).toAnnotatedString()
                        description = accountNumber.plainToAnnotatedString()
                        showDivider = true
                    }.build()
                    // type is nullable, and only exactly AVAILABLE gets the row with the
                    // change-account action icon; null or any other availability falls through to
                    // the plain row.
                    if (type == AvailabilityType.AVAILABLE) {
                        renderAvailableItem(
                            item = interactiveListItemData,
                            stringLoader = stringLoader,
                            displayNumber = accountNumber,
                            options = options,
                            navigator = navigator
                        )
                    } else {
                        flameInteractiveListItem(
                            data = interactiveListItemData,
                            decoration = ListItemDecorationBuilder().apply { showChevron = false }.build(),
                            interaction = InteractionBuilder().build(),
                            accessibility = ListItemAccessibilityBuilder().apply {
                                // Asterisks are removed before the number is inserted into the
                                // masked-account template, so a value such as "****1234" is read
                                // out as 1234.
                                descriptionContentDescription =
                                    stringLoader
                                        .formatString(
                                            ResourceIds2.resourceIdAccountMasked,
                                            StringReplacement.forNumber().withText(
                                                accountNumber.replace("*", "")
                                            )
                                        )
                                        .toString()
                            }.build(),
                            automaticTestId = AutomaticTestIds.MortgageDetailFields.PaymentAccountField.id
                        )
                    }
                },
            )
        }
        // The rate is converted to Float and printed with a percent sign, so 2.5 shows as "2.5%"
        // and a whole rate of 3 shows as "3.0%", following Float.toString.
        instalment.interestRate?.toFloat()?.let { interestRate ->
            add(
                InstalmentDetailRenderer {
                    flameInteractiveListItem(
                        data = InteractiveListItemDataBuilder().apply {
                            label = stringLoader.getString(ResourceIds2.resourceIdInterestRate).toAnnotatedString()
                            description = "$interestRate%".plainToAnnotatedString()
                            showDivider = true
                        }.build(),
                        decoration = ListItemDecorationBuilder().apply {
                            showChevron = false
                        }.build(),
                        interaction = InteractionBuilder().build(),
                        accessibility = ListItemAccessibilityBuilder().build(),
                        automaticTestId = AutomaticTestIds.MortgageDetailFields.RateField.id,
                    )
                },
            )
        }
        instalment.interest
        instalment.capital
        // Only the first balance whose typeCode is COMMISION is used, and later duplicates are
        // ignored; no row is added when balances is null, no balance matches, or its amount is
        // null.
        instalment.balances?.firstOrNull { it.typeCode == LoanBalanceType.COMMISION }
            ?.amount?.let { commission ->
                add(
                    InstalmentDetailRenderer {
                        flameInteractiveListItem(
                            data = InteractiveListItemDataBuilder().apply {
                                label = stringLoader.getString(ResourceIds2.resourceIdCommission).toAnnotatedString()
                                description = formatAmount(commission).plainToAnnotatedString()
                                showDivider = true
                            }.build(),
                            decoration = ListItemDecorationBuilder().apply { showChevron = false }.build(),
                            interaction = InteractionBuilder().build(),
                            accessibility = ListItemAccessibilityBuilder().build(),
                            automaticTestId = AutomaticTestIds.MortgageDetailFields.CommissionsField.id
                        )
                    },
                )
            }

        // Uses the same first-match rule for the TAX balance, formatted with formatAmount.
        instalment.balances?.firstOrNull { it.typeCode == LoanBalanceType.TAX }
            ?.amount?.let { taxes ->
                add(
                    InstalmentDetailRenderer {
                        flameInteractiveListItem(
                            data = InteractiveListItemDataBuilder().apply {
                                label = stringLoader.getString(ResourceIds2.resourceIdTaxes).toAnnotatedString()
                                description = formatAmount(taxes).plainToAnnotatedString()
                                showDivider = true
                            }.build(),
                            decoration = ListItemDecorationBuilder().apply {
                                showChevron = false
                            }.build(),
                            interaction = InteractionBuilder().build(),
                            accessibility = ListItemAccessibilityBuilder().build(),
                            automaticTestId = AutomaticTestIds.MortgageDetailFields.TaxesField.id
                        )
                    },
                )
            }
        // The PENDING balance goes through formatPendingAmount rather than formatAmount and is
        // tagged with the principal-outstanding test id.
        instalment.balances?.firstOrNull { it.typeCode == LoanBalanceType.PENDING }
            ?.amount?.let { pending ->
                add(
                    InstalmentDetailRenderer {
                        flameInteractiveListItem(
                            data = InteractiveListItemDataBuilder().apply {
                                label = stringLoader.getString(ResourceIds2.resourceIdPendingAmount).toAnnotatedString()
                                description = formatPendingAmount(pending).plainToAnnotatedString()
                                showDivider = true
                            }.build(),
                            decoration = ListItemDecorationBuilder().apply {
                                showChevron = false
                            }.build(),
                            interaction = InteractionBuilder().build(),
                            accessibility = ListItemAccessibilityBuilder().build(),
                            automaticTestId = AutomaticTestIds.MortgageDetailFields.PrincipalOutstandingField.id
                        )
                    },
                )
            }
    }

    /**
     * Instalments outside the plan keep their movementDescription as the title. Otherwise the "of"
     * template gets the index and total, for example 3 and 12, and an empty string is returned
     * when stringLoader is null.
     */
    fun formatInstalmentTitle(
        instalmentIndex: Int,
        totalInstalments: Int,
        movementDescription: String,
        isOutsidePlan: Boolean,
        stringLoader: LocalizedStrings?
    ): CharSequence {
        return if (isOutsidePlan) {
            movementDescription
        } else {
            stringLoader?.formatString(
                ResourceIds2.resourceIdInstalmentOf,
                StringReplacement.forValue().withNumber(instalmentIndex),
                StringReplacement.forValue().withNumber(totalInstalments)
            ) ?: ""
        }
    }

    /**
     * Builds plain text for a whole instalment: alias, trimmed movement description, total amount
     * and status, each on its own line. These are followed by optional "label: value" lines in the
     * same order and with the same formatters as the rows from buildTransactionDetails.
     */
    fun buildDescription(
        alias: String?,
        instalment: SelraZoPlanInstalment?,
        stringLoader: LocalizedStrings,
        timeManager: TimeManager
    ): String {
        // The status text is empty when instalment or its typeCode is null; otherwise it is the
        // localized label from getStatusTag, with the estimated flag read as false when absent.
        val status = instalment?.typeCode?.let { statusType ->
            stringLoader.getString(
                getStatusTag(statusType, instalment?.isAmountEstimated == true).first
            ).toString()
        } ?: ""

        return buildString {
            append(alias?.toTitleCase())
            append("\n")
            append(instalment?.movementDescription?.trim()?.toTitleCase())
            append("\n")
            append(instalment?.totalAmount?.formatAmountText(typeScale = TypeScale.THREE_QUARTERS_SCALED))
            append("\n")
            append(status.toTitleCase())
            append("\n")

            // Repeats the paid-date versus due-date label choice used by the due-date row, so the
            // spoken text matches the visible row.
            instalment?.dueDate?.run {
                val dateLabel = if (instalment?.typeCode == SelraZoPlanInstalmentStatusType.PAID) {
                    stringLoader.getString(ResourceIds2.resourceIdPaidDate)
                } else {
                    stringLoader.getString(ResourceIds2.resourceIdDueDate)
                }
                append("$dateLabel: ${formatShortDate(this, timeManager)}")
                append("\n")
            }
            instalment?.valueDate?.run {
                append("${stringLoader.getString(ResourceIds2.resourceIdValueDate)}: ${formatShortDate(this, timeManager)}")
                append("\n")
            }
            // Unlike the account row's accessibility description, the display number is written
            // here as stored, with no asterisks removed.
            instalment?.accountIdentification?.run {
                append("${stringLoader.getString(ResourceIds2.resourceIdAccount)}: $displayNumber")
                append("\n")
            }
            // Uses the same Float conversion and percent suffix as the interest-rate row.
            instalment?.interestRate?.run {
                append("${stringLoader.getString(ResourceIds2.resourceIdInterestRate)}: ${toFloat()}%")
                append("\n")
            }
            instalment?.interest
            instalment?.capital
            // Commission, tax and pending lines use the same first-matching-balance lookup and
            // formatters as the corresponding rows.
            instalment?.balances?.firstOrNull { it.typeCode == LoanBalanceType.COMMISION }
                ?.amount?.run {
                    append("${stringLoader.getString(ResourceIds2.resourceIdCommission)}: ${formatAmount(amount = this)}")
                    append("\n")
                }
            instalment?.balances?.firstOrNull { it.typeCode == LoanBalanceType.TAX }
                ?.amount?.run {
                    append("${stringLoader.getString(ResourceIds2.resourceIdTaxes)}: ${formatAmount(amount = this)}")
                    append("\n")
                }
            instalment?.balances?.firstOrNull { it.typeCode == LoanBalanceType.PENDING }
                ?.amount?.run {
                    append("${stringLoader.getString(ResourceIds2.resourceIdPendingAmount)}: ${formatPendingAmount(amount = this)}")
                    append("\n")
                }
        }
    }

    /**
     * Both date helpers delegate to TimeManager and differ only in the TimeFormat constant they
     * pass; this short one feeds the visible row text and the description lines.
     */
    fun formatShortDate(date: Date, timeManager: TimeManager): String {
        return timeManager.fromDateToString(
            date,
            TimeManager.TimeFormat.DD7MM7YYYY
        )
    }

    /**
     * Used only for the date rows' accessibility descriptions.
     */
    fun formatLongDate(date: Date, timeManager: TimeManager): String {
        return timeManager.fromDateToString(
            date,
            TimeManager.TimeFormat.DD_MMMM_YYYY
        )
    }

    /**
     * The default returns alias unchanged and ignores loanSubType; an implementation may override
     * it.
     */
    fun formatAlias(alias: String, loanSubType: LoanSubType): String = alias

    /**
     * Draws the account row with a change-account action icon. The icon's click hands the
     * navigator the first option whose navigation is LOAN_CHANGE_ACCOUNT, or null when options has
     * no such entry.
     */
    @Composable
    fun renderAvailableItem(
        item: InteractiveListItemData,
        stringLoader: LocalizedStrings,
        displayNumber: String,
        navigator: InstalmentDetailNavigator,
        options: List<NavigationOption>
    ) {
        flameInteractiveListItem(
            data = item,
            decoration = ActionIconDecorationBuilder().apply {
                icon = FlameImage.Resource(DrawableIds.changeAccountIcon)
            }.build(),
            interaction = ActionIconInteractionBuilder().apply {
                // remember is keyed on navigator and options, so the click lambda is created again
                // only when one of them changes, not on every recomposition.
                onActionIconClick = remember(navigator, options) {
                    {
                        navigator.onNavigate(
                            options.firstOrNull { it.navigation == BriteVio.LOAN_CHANGE_ACCOUNT }
                        )
                    }
                }
            }.build(),
            accessibility = ActionIconAccessibilityBuilder().apply {
                // The icon and the masked number get separate content descriptions, and the number
                // again has its asterisks removed before it is read out.
                actionIconContentDescription = stringLoader.getString(ResourceIds2.resourceIdActionIcon)
                    .toString()
                descriptionContentDescription = stringLoader.formatString(
                    ResourceIds2.resourceIdAccountMasked,
                    StringReplacement.forNumber().withText(
                        displayNumber.replace("*", "")
                    )
                ).toString()
            }.build(),
            automaticTestId = AutomaticTestIds.MortgageDetailFields.PaymentAccountField.id
        )
    }

    /**
     * ContributesBinding binds this implementation to LoanInstalmentDecorator in AppScope, and the
     * AppScope annotation lets that component reuse one instance.
     */
    @AppScope
    @ContributesBinding(AppScope::class)
    class LoanInstalmentDecoratorImpl : LoanInstalmentDecorator
}
