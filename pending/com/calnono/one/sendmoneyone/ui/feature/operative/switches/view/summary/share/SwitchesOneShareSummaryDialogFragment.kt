/*
 * Builds the shareable summary of a switch transfer. When the shared view model emits Success, the
 * fragment reads the send form from the store through a property delegate and turns it into
 * ordered rows: header, amount, note, date, optional switch type and the two accounts. It then
 * hands those rows to showSummaryItems. The form is stored and read under its class's canonical
 * name, so it must be put into the store before a Success state arrives or the summary stays
 * empty.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.switches.view.summary.share

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.feature.transfer.TransferSendDateType
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.share.SendMoneyShareSummaryDialogFragment
import com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.share.SendMoneyShareSummaryViewModel
import com.calnono.one.sendmoneyone.ui.feature.common.model.SendMoneyOptionalInfoType
import com.calnono.one.sendmoneyone.ui.feature.operative.switches.model.SwitchesOneSendForm as SwitchesOneInfoWrapper
import app.datetime.formatCalendar
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import resources.R
import send.date.SendDateInfo
import app.store.StoreHolder
import app.settings.model.AmountItem
import summary.HeaderItem
import summary.ShareDetailItem
import summary.ShareSummaryAccountItem
import summary.ShareSummaryInfoItem
import app.summary3.SummaryDetailExtraInfo
import com.calnono.one.sendmoneyone.ui.tag.Share

internal class SwitchesOneShareSummaryDialogFragment : SendMoneyShareSummaryDialogFragment() {
    /**
     * Built through viewModelFactory, so the factory must be ready before uiState is first read in
     * onViewCreated.
     */
    private val viewModel: SendMoneyShareSummaryViewModel by viewModels { viewModelFactory }

    /**
     * Has no backing field, so every read and write goes through InfoWrapperDelegate to the store.
     * The delegate takes a StoreHolder as its receiver, so this fragment must be one.
     */
    private var infoWrapper: SwitchesOneInfoWrapper? by InfoWrapperDelegate()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        with(viewModel) {
            // Each emitted state is passed to handleState, so the list is rebuilt every time
            // Success is emitted again.
            uiState.collectInLifeCycle(
                viewLifecycleOwner,
            ) { it.handleState() }
        }
    }

    /**
     * Only Success builds and shows rows. Every other state is ignored and leaves the shown list
     * untouched.
     */
    private fun SendMoneyShareSummaryViewModel.State.handleState() =
        when (this) {
            is SendMoneyShareSummaryViewModel.State.Success -> showSummaryItems(buildSummaryItems())
            else -> {}
        }

    /**
     * Rows are added in display order. If no form is stored, the result is an empty list. The
     * amount row appears only when effectiveAmount is non-null, the note falls back to a
     * placeholder label, and the switch type row appears only when the provider returns info for
     * that type.
     */
    private fun buildSummaryItems(): MutableList<ShareDetailItem> {
        val items = mutableListOf<ShareDetailItem>()
        infoWrapper?.let {
            // Header
            items.add(
                HeaderItem(
                    title = stringLoader.getString(R.string.toolbar_sendmoney_summary),
                ),
            )

            // Amount
            it.effectiveAmount?.let { amount ->
                items.add(
                    AmountItem(
                        amount = amount,
                    ),
                )
            }

            // Note
            items.add(
                ShareSummaryInfoItem(
                    title = stringLoader.getString(R.string.transferConcept_concept_title),
                    description = it.note ?: stringLoader.getString(R.string.transferConcept_concept_label),
                ),
            )

            // Date
            items.add(
                ShareSummaryInfoItem(
                    title = stringLoader.getString(R.string.details_transfer_subtitle_label),
                    description = buildDateSummary(it).subTitle,
                    extraDescription =
                        listOf(
                            SummaryDetailExtraInfo(
                                text = buildDateSummary(it).description,
                                accessibilityAppend = Share.TRANSFER_INTER_ARRIVES.screenTag,
                            ),
                        ),
                ),
            )

            // Switch type
            optionalInfoProvider.getOptionalInfo(SendMoneyOptionalInfoType.SWITCHES_SHARE_SEND_TYPE)?.let { info ->
                items.add(
                    ShareSummaryInfoItem(
                        title = info.title,
                        description = info.description,
                    ),
                )
            }

            // Source account
            it.originAccount.let { source ->
                items.add(
                    ShareSummaryAccountItem(
                        title = stringLoader.getString(R.string.info_account_origin_auth_attr_label),
                        alias = accountFormatter.getAccountAlias(source),
                        details = accountFormatter.formatAccountInfo(source),
                        iban = source.iban,
                    ),
                )
            }

            // Destination account
            it.destinationAccount.let { destination ->
                items.add(
                    ShareSummaryAccountItem(
                        title = stringLoader.getString(R.string.info_account_destination_auth_attr_label),
                        alias = accountFormatter.getAccountAlias(destination),
                        details = accountFormatter.formatAccountInfo(destination),
                        iban = destination?.iban,
                    ),
                )
            }
        }

        // Still empty at this point when infoWrapper was null.
        return items
    }

    /**
     * Yields the subtitle and optional description for the date row. NOW gives a fixed label.
     * SCHEDULED formats scheduledStartDate with the DD7MM7YYYY pattern. REGULAR hands periodicity,
     * start date, selected date and the regular flag to buildRegularDateSummary.
     */
    private fun buildDateSummary(info: SwitchesOneInfoWrapper): SendDateInfo =
        when (info.selectedSendDateType) {
            TransferSendDateType.NOW -> SendDateInfo(subTitle = stringLoader.getString(R.string.send_date_now))
            TransferSendDateType.SCHEDULED -> {
                SendDateInfo(
                    subTitle =
                        timeManager.formatCalendar(
                            info.scheduledStartDate,
                            TimeManager.TimeFormat.DD7MM7YYYY,
                            stringLoader,
                        ),
                )
            }

            TransferSendDateType.REGULAR -> {
                // These four values come from the stored form read through infoWrapper, not from
                // the info parameter. Each one becomes null if nothing is stored.
                with(infoWrapper) {
                    buildRegularDateSummary(
                        this?.periodicity,
                        this?.regularStartDate,
                        this?.selectedDate,
                        this?.isRegularEnabled,
                    )
                }
            }
        }

    /**
     * Maps the property to a single store entry keyed by the form's class name, so any holder
     * using this delegate shares the same stored form.
     */
    class InfoWrapperDelegate : ReadWriteProperty<StoreHolder, SwitchesOneInfoWrapper?> {
        /**
         * The key is the canonical name, or the binary name when canonicalName is null, as it is
         * for local or anonymous classes.
         */
        override fun getValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
        ): SwitchesOneInfoWrapper? = thisRef.store.get(SwitchesOneInfoWrapper::class.java.canonicalName ?: SwitchesOneInfoWrapper::class.java.name)

        override fun setValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
            value: SwitchesOneInfoWrapper?,
        ) {
            // Must use the same key as getValue, or stored forms would never be read back.
            thisRef.store.put(SwitchesOneInfoWrapper::class.java.canonicalName ?: SwitchesOneInfoWrapper::class.java.name, value)
        }
    }
}
