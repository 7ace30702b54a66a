/*
 * Turns package batch records (SelraRioItemModel) into display models: summary rows for the
 * confirm and sign screens, one detail item per batch, and date-grouped list entries with a header
 * before each date's batches. Status, type and operation enums map to string resource ids through
 * `when` expressions, and LocalizedStrings resolves those ids to text. Batch dates are parsed with
 * TimeManager's YYYYMMDD format and shown either through TimeManager formats or through the
 * injected DateStringFormatter. The class keeps no mutable state of its own, so its public methods
 * can be called in any order and repeated.
 */
package app.transaction.mapping

import app.resources5.LocalizedStrings
import app.resources5.ResourceIds
import app.pellatia.PackageBatchSignInfoModel
import app.summary3.SummaryDetailAmountItem
import app.summary3.SummaryDetailInfoItem
import app.summary3.SummaryDetailItem
import app.selrario.model.SelraRioDetailsItem
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.pl.transfer.packages.domain.model.packages.PackagesStatusModel
import com.calnono.one.pl.transfer.packages.domain.model.packages.list.TransferOperationModel
import com.calnono.one.pl.transfer.packages.domain.model.packages.list.SelraRioItemModel
import com.calnono.one.pl.transfer.packages.domain.model.packages.list.SelraRioTypeModel
import com.calnono.one.strings.StringReplacement
import transfer.content.TransferContentItem
import transfer.content.TorneBexContentItem
import transfer.content.DateDetailHeaderModel
import lorvobex.DateGroupModel
import lorvobex.TorneBexContentEditItem
import lorvobex.TorneBexDateEditItem
import java.math.BigDecimal
import java.util.Calendar
import java.util.Date

class PackagesMapper(
    private val stringLoader: LocalizedStrings,
    private val stringDateProvider: DateStringFormatter,
    private val timeManager: TimeManager
) {

    // region BUILD CONFIRM PACKAGES
    fun buildConfirmAmountItem(confirmPackageModel: SelraRioItemModel): SummaryDetailAmountItem {
        // The amount pairs the raw amount with the batch's currency code and an empty currency
        // symbol, as toAmountModel does, and the batch name becomes the concept line.
        return SummaryDetailAmountItem(
            title = stringLoader.getString(ResourceIds.string_summary_detail_section_payment_detail),
            amount = confirmPackageModel.amount.let {
                AmountModel(it, CurrencyModel.of(confirmPackageModel.currency, ""))
            },
            concept = confirmPackageModel.batchName
        )
    }

    /**
     * Rows come out in a fixed order: amount, id, status, recipient (the batch type) and date;
     * buildSignRows builds the same list with a signature row after the amount.
     */
    fun buildConfirmRows(selraRioItemModel: SelraRioItemModel): List<SummaryDetailItem> {
        val rows: MutableList<SummaryDetailItem> = mutableListOf()
        with(rows) {
            add(buildConfirmAmountItem(selraRioItemModel))
            add(buildIdRow(selraRioItemModel))
            add(buildStatusRow(selraRioItemModel))
            add(buildRecipientRow(selraRioItemModel))
            add(buildDateRow(selraRioItemModel))
        }
        return rows
    }

    /**
     * The batch date is parsed with YYYYMMDD and shown as DD_MM_YYYY; if parsing yields null, the
     * current date is formatted instead.
     */
    fun buildDateRow(confirmPackageModel: SelraRioItemModel) =
        SummaryDetailInfoItem(
            title = stringLoader.getString(ResourceIds.string_summary_detail_item_payment_date),
            subTitle = timeManager.fromStringtoDate(
                confirmPackageModel.batchDate,
                TimeManager.TimeFormat.YYYYMMDD
            ).let {
                timeManager.instanceDateFormat(TimeManager.TimeFormat.DD_MM_YYYY)
                    .format(it ?: Date())
            }
        )

    fun buildIdRow(confirmPackageModel: SelraRioItemModel): SummaryDetailInfoItem {
        return SummaryDetailInfoItem(
            title = stringLoader.getString(ResourceIds.string_summary_detail_item_id),
            subTitle = confirmPackageModel.batchId.toString()
        )
    }

    /**
     * The two number slots hold the count for the requested operation and the total count; each
     * falls back to 0 when the sign info or its nested operation info is null, so a null argument
     * gives 0 and 0.
     */
    fun buildSignatureRow(selectedSignInfo: PackageBatchSignInfoModel?): SummaryDetailInfoItem {
        return SummaryDetailInfoItem(
            title = stringLoader.getString(ResourceIds.string_summary_detail_item_signature),
            subTitle = stringLoader.formatString(
                ResourceIds.string_signature_type_summary_format,
                StringReplacement.forNumber().withNumber(
                    selectedSignInfo?.batchSignInfoForOperation?.transactionCountForRequestedOperation ?: 0
                ),
                StringReplacement.forNumber().withNumber(selectedSignInfo?.transactionCountTotal ?: 0)
            )
        )
    }

    fun buildRecipientRow(confirmPackageModel: SelraRioItemModel): SummaryDetailInfoItem {
        return SummaryDetailInfoItem(
            title = stringLoader.getString(ResourceIds.string_summary_detail_item_recipient),
            subTitle = stringLoader.getString(typeStringId(confirmPackageModel.type))
        )
    }

    /**
     * Same rows as buildConfirmRows, plus the signature row in second place; a null sign info
     * still adds that row, with zero counts.
     */
    fun buildSignRows(
        selraRioItemModel: SelraRioItemModel,
        selectedSignInfo: PackageBatchSignInfoModel?
    ): List<SummaryDetailItem> {
        val rows: MutableList<SummaryDetailItem> = mutableListOf()
        with(rows) {
            add(buildConfirmAmountItem(selraRioItemModel))
            add(buildSignatureRow(selectedSignInfo))
            add(buildIdRow(selraRioItemModel))
            add(buildStatusRow(selraRioItemModel))
            add(buildRecipientRow(selraRioItemModel))
            add(buildDateRow(selraRioItemModel))
        }
        return rows
    }

    fun buildStatusRow(confirmPackageModel: SelraRioItemModel): SummaryDetailInfoItem {
        return SummaryDetailInfoItem(
            title = stringLoader.getString(ResourceIds.string_summary_detail_item_payment_status),
            subTitle = stringLoader.getString(statusStringId(confirmPackageModel.status))
        )
    }

    /**
     * Because this `when` is an expression over an enum, adding a TransferOperationModel constant
     * stops compilation until it is mapped here; RMV and DELETE share one text, and so do NEW and
     * COLLECTING.
     */
    fun operationStringId(transferOperationModel: TransferOperationModel): Int {
        return when (transferOperationModel) {
            TransferOperationModel.RMV -> ResourceIds.string_package_delete_operation
            TransferOperationModel.SIGN -> ResourceIds.string_package_sign_operation
            TransferOperationModel.SIGN_SEND -> ResourceIds.string_package_authorize_operation
            TransferOperationModel.SEND -> ResourceIds.string_global_enter
            TransferOperationModel.DELETE -> ResourceIds.string_package_delete_operation
            TransferOperationModel.NEW -> ResourceIds.string_package_new_operation
            TransferOperationModel.COLLECTING -> ResourceIds.string_package_new_operation
            TransferOperationModel.CANCEL_TRN_SIGN -> ResourceIds.string_global_cancel
            TransferOperationModel.MOVE -> ResourceIds.string_global_edit
            TransferOperationModel.PACKING -> ResourceIds.string_package_grouping
            TransferOperationModel.SET -> ResourceIds.string_saving_pots_add_funds
            TransferOperationModel.GOAL_DONE -> ResourceIds.string_saving_pots_end_goal
            TransferOperationModel.GOAL_UNDEFINED -> ResourceIds.string_saving_pots_undefined
        }
    }

    /**
     * Supplies the recipient text used by buildRecipientRow and the list items.
     */
    fun typeStringId(selraRioTypeModel: SelraRioTypeModel): Int {
        return when (selraRioTypeModel) {
            SelraRioTypeModel.DEFAULT -> ResourceIds.string_package_default_type
            SelraRioTypeModel.PAYROLL -> ResourceIds.string_package_payroll_type
        }
    }

    /**
     * Used for the summary status row, the detail item and both list item kinds, so a change here
     * shows up on every screen built by this class.
     */
    fun statusStringId(packagesStatusModel: PackagesStatusModel): Int {
        return when (packagesStatusModel) {
            PackagesStatusModel.UNDEFINED -> ResourceIds.string_package_undefined_status
            PackagesStatusModel.FOR_SIGN -> ResourceIds.string_package_for_sign_status
            PackagesStatusModel.FOR_SEND -> ResourceIds.string_package_for_send_status
            PackagesStatusModel.PROCESSED -> ResourceIds.string_package_processed_status
            PackagesStatusModel.POSTED -> ResourceIds.string_package_posted_status
            PackagesStatusModel.REJECTED -> ResourceIds.string_package_rejected_status
            PackagesStatusModel.PART_REJECTED -> ResourceIds.string_package_part_rejected_status
            PackagesStatusModel.ACCEPTED -> ResourceIds.string_package_accepted_status
            PackagesStatusModel.NEW -> ResourceIds.string_package_new_status
            PackagesStatusModel.CHALLGEN -> ResourceIds.string_package_challgen_status
            PackagesStatusModel.CHALLGEN_DONE -> ResourceIds.string_package_challgen_done_status
        }
    }
    // endregion

    fun toPackageDetailModel(selraRioItemModel: SelraRioItemModel): SelraRioDetailsItem {
        // The number field reuses the batch id as text, and creationDate keeps the raw batchDate
        // string next to its formatted creationDateView.
        val batchId = selraRioItemModel.batchId
        val batchName = selraRioItemModel.batchName
        val amountModel = toAmountModel(selraRioItemModel.amount, selraRioItemModel.currency)
        val signedAmountModel =
            toAmountModel(selraRioItemModel.signedAmount, selraRioItemModel.signedAmountCurrency)
        val statusStringId = stringLoader.getString(statusStringId(selraRioItemModel.status)).toString()
        val idDate = selraRioItemModel.batchId.toString()
        // parseDate may return null, and the result is passed to formatDate without a check.
        val migDate = stringDateProvider.formatDate(parseDate(selraRioItemModel.batchDate))
        val requestDate = selraRioItemModel.batchDate
        // Stays null when operationTime is null or empty.
        val operationTime = formatDateTime(selraRioItemModel.operationTime, timeManager)
        val operationId = stringLoader.getString(operationStringId(selraRioItemModel.operation)).toString()
        val userId = selraRioItemModel.operationLoginId.toString()
        // Three cases: POSTED with postedCount 3 and entryCount 3 gives the single-entry text
        // filled with "3"; POSTED with 2 of 5 gives the multiple-entry text filled with 2 and 5;
        // any other status gives the bare entry count, such as "5".
        val transactionNumber =
            if (selraRioItemModel.status == PackagesStatusModel.POSTED &&
                selraRioItemModel.postedCount == selraRioItemModel.entryCount
            ) {
                stringLoader.formatString(
                    ResourceIds.string_package_single_entry_title_2,
                    StringReplacement.forValue().withText(selraRioItemModel.postedCount.toString())
                )
            } else {
                // Only POSTED batches get the formatted wording; every other status falls through
                // to the plain entryCount, which toString turns into text along with the formatted
                // branches.
                if (selraRioItemModel.status == PackagesStatusModel.POSTED &&
                    selraRioItemModel.postedCount != selraRioItemModel.entryCount
                ) {
                    stringLoader.formatString(
                        ResourceIds.string_package_multiple_entry_title_2,
                        StringReplacement.forNumber().withNumber(selraRioItemModel.postedCount),
                        StringReplacement.forNumber().withNumber(selraRioItemModel.entryCount)
                    )
                } else
                    selraRioItemModel.entryCount
            }.toString()

        return SelraRioDetailsItem(
            id = batchId,
            name = batchName,
            amount = amountModel,
            signedAmount = signedAmountModel,
            status = statusStringId,
            number = idDate,
            creationDateView = migDate,
            creationDate = requestDate,
            lastOperationDate = operationTime,
            lastOperation = operationId,
            loginLastOperation = userId,
            numberOfOrders = transactionNumber
        )
    }

    /**
     * map keeps the input order, one detail item per batch.
     */
    fun toPackageDetailModels(items: List<SelraRioItemModel>): List<SelraRioDetailsItem> {
        return items.map { toPackageDetailModel(it) }
    }

    /**
     * Batches are grouped by their weekday-formatted date; groupBy keeps keys in first-seen order,
     * and groups whose key equals MISSING_KEY are dropped. Each group becomes a header followed by
     * its batches, so dates A, B, A yield header A, item 1, item 3, header B, item 2.
     */
    fun groupToListItems(items: List<SelraRioItemModel>): List<DateGroupModel> {
        items.groupBy { stringDateProvider.formatDateWithWeekday(parseDate(it.batchDate)) }
            .filterNot { it.key == MISSING_KEY }
            .mapValues { entry -> listOf(toDateHeaderModel(entry.key)) + toListItems(entry.value) }
            .run {
                return this.values
                    .flatten()
            }
    }

    /**
     * Same grouping and dropping as groupToListItems, but it emits detail headers and
     * TorneBexContentItem entries.
     */
    fun groupToDetailItems(items: List<SelraRioItemModel>): List<TransferContentItem> {
        items.groupBy { stringDateProvider.formatDateWithWeekday(parseDate(it.batchDate)) }
            .filterNot { it.key == MISSING_KEY }
            .mapValues { entry -> listOf(toDateDetailHeaderModel(entry.key)) + toDetailItems(entry.value) }
            .run {
                return this.values
                    .flatten()
            }
    }

    /**
     * List entries carry no error data; the date header is added by groupToListItems.
     */
    private fun toListItems(selraRioItemModels: List<SelraRioItemModel>): List<TorneBexContentEditItem> {
        return selraRioItemModels.map { torneBexModel ->
            TorneBexContentEditItem(
                id = torneBexModel.batchId,
                name = torneBexModel.batchName,
                status = stringLoader.getString(statusStringId(torneBexModel.status))
                    .toString(),
                amount = toAmountModel(torneBexModel.amount, torneBexModel.currency),
                entryCount = torneBexModel.entryCount.toEntriesText(),
                type = stringLoader.getString(typeStringId(torneBexModel.type))
                    .toString()
            )
        }
    }

    /**
     * Differs from toListItems only by the error fields: the error icon shows exactly when error
     * is non-null.
     */
    private fun toDetailItems(selraRioItemModels: List<SelraRioItemModel>): List<TorneBexContentItem> {
        return selraRioItemModels.map { torneBexModel ->
            TorneBexContentItem(
                id = torneBexModel.batchId,
                name = torneBexModel.batchName,
                status = stringLoader.getString(statusStringId(torneBexModel.status))
                    .toString(),
                amount = toAmountModel(torneBexModel.amount, torneBexModel.currency),
                entryCount = torneBexModel.entryCount.toEntriesText(),
                type = stringLoader.getString(typeStringId(torneBexModel.type))
                    .toString(),
                showErrorIcon = torneBexModel.error != null,
                error = torneBexModel.error
            )
        }
    }

    private fun toDateHeaderModel(date: String): TorneBexDateEditItem {
        return TorneBexDateEditItem(
            date = date
        )
    }

    private fun toDateDetailHeaderModel(date: String): DateDetailHeaderModel {
        return DateDetailHeaderModel(
            date = date
        )
    }

    /**
     * The result can be null, and the grouping and detail formatters take it as is.
     */
    private fun parseDate(date: String): Calendar? {
        return timeManager.fromString(date, TimeManager.TimeFormat.YYYYMMDD)
    }

    /**
     * Every count, whatever its size, is passed as a number to the single-entry title resource.
     */
    private fun Int.toEntriesText(): String = stringLoader.formatString(
        ResourceIds.string_package_single_entry_title,
        StringReplacement.forNumber().withNumber(this)
    ).toString()

    /**
     * The currency symbol is always left empty, so only the currency code comes from the batch.
     */
    private fun toAmountModel(amount: BigDecimal, currency: String): AmountModel {
        return AmountModel(
            value = amount,
            currency = CurrencyModel.of(
                currencyCode = currency,
                currencySymbol = ""
            )
        )
    }

    // Formats a "yyyyMMdd'T'HHmm" value as its date followed by its time; null or empty input gives null
    private fun formatDateTime(value: String?, timeManager: TimeManager) = value?.takeIf { text ->
        text.isNotEmpty()
    }?.let { nonEmptyValue ->
        val format = TimeManager.TimeFormat.YYYYMMDD_T_HHMM
        // Both parts parse the same input with the same format; this first part is rendered as
        // DD_MMM_YYYY.
        val firstPart = timeManager.fromDateToString(
            timeManager.parseDate(nonEmptyValue, format),
            TimeManager.TimeFormat.DD_MMM_YYYY
        )
        // This second part is rendered as HHMMSS, and a space joins it to the date part.
        val secondPart = timeManager.fromDateToString(
            timeManager.parseDate(nonEmptyValue, format),
            TimeManager.TimeFormat.HHMMSS
        )
        "$firstPart $secondPart"
    }


    private companion object {
        /**
         * Grouping keys are compared with this constant, and groups with this key are left out of
         * the grouped lists.
         */
        const val MISSING_KEY = "missing_date"
    }
}
