/*
 * Builds the rows of a transfer share summary from a TransferOperativeModel. Each model field
 * becomes a ShareSummaryInfoItem, ShareSummaryAccountItem, HeaderItem or AmountItem, with
 * localized titles from stringLoader. mapWithLabels gives the full detail list with fee and
 * arrival-date labels, mapInfo gives a shorter list without labels, and mapForAlias gives the
 * header and amount rows for a named user. The private helpers formatArrivalDate, buildFeeList and
 * getSendDateText choose texts from the send date type, the send dates and the payment type. No
 * state is kept between calls beyond the four injected collaborators.
 */
package pl.rentanor.navigation2

import injection.config.AppScope as b_2
import app.datetime.formatCalendar
import app.datetime.isSameDay
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds
import app.sendmoney.mapping.AccountTextFormatter
import app.sendmoney.mapping.SendMoneyViewHelper
import app.sendmoney.mapping.TransferItemsMapper
import app.summary3.SummaryDetailExtraInfo
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.feature.transfer.TransferSendDateType
import com.calnono.one.sendmoneyone.ui.feature.common.model.SendMoneyOptionalInfoType
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOneNoSepaPaymentType
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOperativeModel
import com.calnono.one.sendmoneyone.ui.tag.Share
import com.calnono.one.strings.StringReplacement
import com.squareup.anvil.annotations.ContributesBinding
import sendmoney.transfer.mapper.TransferModelMapper
import app.settings.model.AmountItem
import summary.HeaderItem
import summary.ShareDetailItem
import summary.ShareSummaryAccountItem
import summary.ShareSummaryInfoItem
import java.util.Calendar

/**
 * Binds this class in the b_2 scope as the TransferItemsMapper, replacing
 * TransferItemsMapperDefault, so injection points asking for the interface receive this
 * implementation.
 */
@b_2
@ContributesBinding(
    scope = b_2::class,
    replaces = [TransferItemsMapper.TransferItemsMapperDefault::class]
)
class TransferSummaryProvider(
    private val stringLoader: LocalizedStrings,
    private val timeManager: TimeManager,
    private val operativeDecorator: SendMoneyViewHelper,
    private val accountDecorator: AccountTextFormatter
) : TransferItemsMapper {

    /**
     * Returns five rows in a fixed order: product, costs level, transfer date, the countryDetail
     * account and the recipient account.
     */
    override fun mapWithLabels(
        infoWrapper: TransferOperativeModel?,
        getRecipientExtraLabels: (() -> List<SummaryDetailExtraInfo>)
    ): List<ShareDetailItem> {
        // A null model gives a null description but still keeps the row; otherwise the description
        // is the title of the product description built by TransferModelMapper.
        val transferProductDescription =
            infoWrapper?.let { TransferModelMapper.toProductDescription(it, stringLoader) }?.title
        val transferProduct = ShareSummaryInfoItem(
            title = stringLoader.getString(ResourceIds.transferProductTitle),
            description = transferProductDescription
        )

        // The description is the string for the payment type's typeName resource. The labels come
        // from buildFeeList, so the fee hint appears unless the payer bears the costs.
        val costsLevel = ShareSummaryInfoItem(
            title = stringLoader.getString(ResourceIds.costsLevelTitle),
            description = stringLoader.getString(
                infoWrapper?.paymentType?.typeName ?: 0
            ),
            labels = buildFeeList(infoWrapper)
        )

        // Titled with the transfer-date string but showing the arrival text from
        // formatArrivalDate. Its label takes the title of the ARRIVAL_DATE optional info item,
        // which may be null, together with the TRANSFER_INTER_ARRIVES screen tag.
        val transferProductBeneficiary = ShareSummaryInfoItem(
            title = stringLoader.getString(ResourceIds.transferDateTitle),
            description = formatArrivalDate(infoWrapper),
            labels = listOf(
                SummaryDetailExtraInfo(
                    title = operativeDecorator.getOptionalInfoItem(
                        SendMoneyOptionalInfoType.ARRIVAL_DATE
                    )?.title,
                    screenTag = Share.TRANSFER_INTER_ARRIVES.screenTag
                )
            )
        )

        // Filled from countryDetail; any null link in the safe-call chain leaves that field null,
        // while the alias still passes through formatText.
        val recipientMember = ShareSummaryAccountItem(
            label = stringLoader.getString(ResourceIds.accountLabel),
            alias = accountDecorator.formatText(infoWrapper?.countryDetail?.alias),
            account = infoWrapper?.countryDetail?.holder,
            iban = infoWrapper?.countryDetail?.iban,
            isCompany = false
        )

        // infoWrapper is dereferenced with !! here, so a null model throws NullPointerException
        // and callers must pass a non-null model. After this line the compiler treats it as
        // non-null, which is why displayName and recipientIban need no safe calls.
        val mappedNonCompanyMember = ShareSummaryAccountItem(
            label = stringLoader.getString(ResourceIds.recipientAccountLabel),
            alias = accountDecorator.formatText(infoWrapper!!.favouriteAlias),
            account = infoWrapper.displayName,
            iban = infoWrapper.recipientIban,
            isCompany = false
        )

        val itemlist = listOf(
            transferProduct,
            costsLevel,
            transferProductBeneficiary,
            recipientMember,
            mappedNonCompanyMember
        )

        return itemlist
    }

    // Immediate or same-day transfers show the "today" text, anything else the formatted send date.
    private fun formatArrivalDate(infoWrapper: TransferOperativeModel?): CharSequence? {
        // Example: with sendDateType SCHEDULED and sendStart on today's date, isSameDay matches
        // and the today text is used. With sendStart tomorrow, arrivalDate stays null and falls
        // through to the date-only DD7MM7YYYY formatting below.
        val arrivalDate =
            if (infoWrapper?.sendDateType == TransferSendDateType.NOW || timeManager.isSameDay(
                    Calendar.getInstance().time,
                    infoWrapper?.sendStart?.time
                )
            ) {
                stringLoader.getString(ResourceIds.today)
            } else {
                null
            }
        val arrivalDateFormated = arrivalDate
            ?: formatCalendar(
                timeManager,
                infoWrapper?.sendStart,
                TimeManager.TimeFormat.DD7MM7YYYY,
                stringLoader
            )
        return arrivalDateFormated
    }

    /**
     * Returns an empty list only for BY_THE_PAYER. Any other type, including a null model or a
     * null paymentType, yields the single bank-fees row tagged FEESBANK.
     */
    private fun buildFeeList(infoWrapper: TransferOperativeModel?): List<SummaryDetailExtraInfo> {
        return if (infoWrapper?.paymentType == TransferOneNoSepaPaymentType.BY_THE_PAYER) {
            listOf()
        } else {
            listOf(
                SummaryDetailExtraInfo(
                    title = stringLoader.getString(ResourceIds.bankFeesInfo),
                    screenTag = Share.FEESBANK.screenTag
                )
            )
        }
    }

    /**
     * Produces four rows: the date first, then the product with the special price text, then the
     * same two account rows as mapWithLabels, with no fee or arrival labels.
     */
    override fun mapInfo(infoWrapper: TransferOperativeModel?): List<ShareDetailItem> {
        val transferProductBeneficiary = ShareSummaryInfoItem(
            title = stringLoader.getString(ResourceIds.transferDateTitle),
            description = getSendDateText(infoWrapper),
        )

        val transferProduct = ShareSummaryInfoItem(
            title = stringLoader.getString(ResourceIds.transferProductTitle),
            description = infoWrapper?.let { TransferModelMapper.getSpecialPriceText(it, stringLoader) }
        )
        val recipientMember = ShareSummaryAccountItem(
            label = stringLoader.getString(ResourceIds.accountLabel),
            alias = accountDecorator.formatText(infoWrapper?.countryDetail?.alias),
            account = infoWrapper?.countryDetail?.holder,
            iban = infoWrapper?.countryDetail?.iban,
            isCompany = false
        )

        val mappedNonCompanyMember = ShareSummaryAccountItem(
            label = stringLoader.getString(ResourceIds.recipientAccountLabel),
            alias = accountDecorator.formatText(infoWrapper!!.favouriteAlias),
            account = infoWrapper.displayName,
            iban = infoWrapper.recipientIban,
            isCompany = false
        )

        val itemlist = listOf(
            transferProductBeneficiary,
            transferProduct,
            recipientMember,
            mappedNonCompanyMember
        )

        return itemlist
    }

    /**
     * A null model or a null sendDateType is treated as NOW and returns the today text. SCHEDULED
     * formats sendStart and REGULAR formats startDate, both using the date-and-time pattern. The
     * when is used as an expression, so the compiler requires every enum value to be covered here.
     */
    private fun getSendDateText(infoWrapper: TransferOperativeModel?): CharSequence {
        return when (infoWrapper?.sendDateType ?: TransferSendDateType.NOW) {
            TransferSendDateType.NOW -> {
                stringLoader.getString(ResourceIds.today)
            }
            TransferSendDateType.SCHEDULED -> {
                formatCalendar(
                    timeManager, infoWrapper?.sendStart, TimeManager.TimeFormat.DD7MM7YYYY_HH_mm_h,
                    stringLoader
                )
            }
            TransferSendDateType.REGULAR -> {
                formatCalendar(
                    timeManager, infoWrapper?.startDate, TimeManager.TimeFormat.DD7MM7YYYY_HH_mm_h,
                    stringLoader
                )
            }
        }
    }

    /**
     * Produces three rows: a header with userAlias inserted through the name replacement, the
     * amount item, and an equivalence row.
     */
    override fun mapForAlias(
        userAlias: String,
        infoWrapper: TransferOperativeModel?
    ): List<ShareDetailItem> {

        val summaryMoneyHeader =
            HeaderItem(
                title = stringLoader.formatString(
                    ResourceIds.shareHeaderTitle,
                    StringReplacement.forName().withText(userAlias)
                )
            )

        // amount reads infoWrapper with a safe call, but the next row dereferences it with !!, so
        // a null model still throws.
        val amount = AmountItem(amountModel = infoWrapper?.amount)

        // When amountText is null, the placeholder string is shown instead.
        val amountEquivalence = ShareSummaryInfoItem(
            title = stringLoader.getString(ResourceIds.amountEquivalenceTitle),
            description = infoWrapper!!.amountText ?: stringLoader.getString(ResourceIds.amountPlaceholder),
        )

        val itemlist = listOf(summaryMoneyHeader, amount, amountEquivalence)
        return itemlist
    }
}
