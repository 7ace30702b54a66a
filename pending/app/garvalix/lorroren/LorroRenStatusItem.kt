/*
 * Renders a status row with three parts: an optional last-update header, a message chosen from the
 * set of bank status errors, and two action links. Three mutable vars hold the shown state.
 * bindPayloads copies newer values from a payload item into them and then calls bindViewHolder,
 * which reads them afresh on every bind. The time and string helpers are injected in init and must
 * be in place before any bind. Each link click ends in one of two optional lambdas, and a null
 * lambda makes that click do nothing.
 */
package app.garvalix.lorroren

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import app.adapter2.ListItem
import app.common.view.setAccessibilityInfo
import app.datetime.durationBetween
import app.datetime.formatDateText
import app.di.usecase.ApplicationComponent2
import app.resids.LayoutIds
import app.resids.ResourceIds
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.manager.datetime.TimeManager.TimeFormat
import com.calnono.one.lorroren.domain.model.StatusDescriptionModel
import com.calnono.one.strings.StringReplacement
import javax.inject.Inject
import ui.header.HeaderMarker
import views.binding.findViewOnHolder
import views.holder.ActionLinkViewHolder
import java.util.Date

/**
 * The three vars hold the displayed state because bindPayloads overwrites them. lastUpdated is
 * shown only if it parses as TimeFormat.YYYY_MM_DD_T_HHmmssSSS.
 */
class LorroRenStatusItem(
    private val presenterComponent: ApplicationComponent2,
    var lastUpdated: String? = null,
    var showUpdateButton: Boolean,
    var errorsList: Set<StatusDescriptionModel> = setOf(),
    private val actionUpdate: (() -> Unit)? = null,
    private val actionUpdatePermits: (() -> Unit)? = null
) :
    ListItem<ActionLinkViewHolder>(), HeaderMarker {

    @Inject
    lateinit var timeManager: TimeManager

    @Inject
    lateinit var stringLoader: LocalizedStrings

    init {
        presenterComponent.inject(this)
    }

    override fun createViewHolder(parent: ViewGroup): ActionLinkViewHolder {
        return ActionLinkViewHolder(parent, getViewType())
    }

    /**
     * An empty payload list means a full bind. Otherwise the state is copied from each
     * LorroRenStatusItem payload, so the last one wins. Other payload types are ignored. The
     * view is then fully rebound with the updated state.
     */
    override fun bindPayloads(viewHolder: ActionLinkViewHolder, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            bindViewHolder(viewHolder)
        } else {
            for (payload in payloads) {
                // Copying into this item's own fields means that later full binds without payloads
                // keep showing the newer state.
                if (payload is LorroRenStatusItem) {
                    showUpdateButton = payload.showUpdateButton
                    lastUpdated = payload.lastUpdated
                    errorsList = payload.errorsList
                }
            }
            bindViewHolder(viewHolder)
        }
    }

    override fun getViewType(): Int {
        return LayoutIds.other_banks_status_item
    }

    override fun bindViewHolder(viewHolder: ActionLinkViewHolder) {
        // When showUpdateButton is false, the header and link are hidden and no date work is done.
        // The error message and listeners below are still bound.
        if (!showUpdateButton) {
            viewHolder.hideHeaderAndLink()
        } else {
            viewHolder.showHeaderAndLink()
            if (!lastUpdated.isNullOrEmpty()) {
                // A null or empty lastUpdated hides the header. A string that parses to null skips
                // the header text update.
                val date: Date? = timeManager.fromStringtoDate(lastUpdated, TimeFormat.YYYY_MM_DD_T_HHmmssSSS)
                date?.let {
                    viewHolder.showHeader()
                    // The result picks the text. A value of 0 gives resourceIdUpdatedToday and 1
                    // gives resourceIdUpdatedYesterday, both filled with the HHMM time. Any other
                    // value, including a negative one, gives resourceIdUpdatedOnDate with the
                    // DD7MM7YYYY date and the HHMM time.
                    val days = timeManager.durationBetween(it, timeManager.today.time)
                    viewHolder.setLastUpdated(
                        when {
                            days == 0L ->
                                stringLoader.formatString(
                                    ResourceIds2.resourceIdUpdatedToday, StringReplacement.forValue()
                                    .withText(timeManager.formatDateText(it, TimeFormat.HHMM, stringLoader))
                                )
                            days == 1L ->
                                stringLoader.formatString(
                                    ResourceIds2.resourceIdUpdatedYesterday, StringReplacement.forValue()
                                    .withText(timeManager.formatDateText(it, TimeFormat.HHMM, stringLoader))
                                )
                            else             ->
                                stringLoader.formatString(
                                    ResourceIds2.resourceIdUpdatedOnDate, StringReplacement.forDate()
                                    .withText(timeManager.formatDateText(it, TimeFormat.DD7MM7YYYY, stringLoader)),
                                    StringReplacement.forValue().withText(timeManager.formatDateText(it, TimeFormat.HHMM, stringLoader))
                                )
                        }
                    )
                }
            } else {
                viewHolder.hideHeader()
            }
        }

        bindErrorMessage(viewHolder)

        // Each link click runs through a handle function and an invoke function before reaching
        // its lambda.
        viewHolder.setClickListener { view -> handleUpdateClick(view) }

        // The safe call skips the permits listener when the layout has no such view.
        viewHolder.findViewOnHolder<TextView>(ResourceIds.btn_update_permits)
            ?.setOnClickListener { v -> handleUpdatePermitsClick(v) }

        viewHolder.findViewOnHolder<TextView>(ResourceIds.btn_update_permits)
            .setAccessibilityInfo(Button::class.java.name)
    }

    fun bindErrorMessage(viewHolder: ActionLinkViewHolder) {
        // Branch order sets the priority: CREDENTIALS beats UNEXPECTED, which beats TIMEOUT. For
        // example, {CREDENTIALS, TIMEOUT} shows resourceIdCredentialsOther through showValue,
        // while {TIMEOUT} alone and {UNEXPECTED, TIMEOUT} both show resourceIdUnexpectedTimeout
        // through showDetails.
        when {
            // Only this branch calls hideDetails and showLinkDefault. A non-empty set that holds
            // none of the three listed statuses matches no branch and changes nothing.
            errorsList.isNullOrEmpty() -> {
                viewHolder.hideDetails()
                viewHolder.showLinkDefault()
            }
            errorsList.contains(StatusDescriptionModel.CREDENTIALS) -> {
                when {
                    errorsList.contains(StatusDescriptionModel.UNEXPECTED) || errorsList.contains(StatusDescriptionModel.TIMEOUT) -> {
                        viewHolder.showValue(stringLoader.getString(ResourceIds2.resourceIdCredentialsOther))
                    }
                    else -> viewHolder.showValue(stringLoader.getString(ResourceIds2.resourceIdCredentialsOnly))
                }
            }
            errorsList.contains(StatusDescriptionModel.UNEXPECTED) -> {
                when {
                    errorsList.contains(StatusDescriptionModel.TIMEOUT) -> {
                        viewHolder.showDetails(stringLoader.getString(ResourceIds2.resourceIdUnexpectedTimeout))
                    }
                    else -> viewHolder.showDetails(stringLoader.getString(ResourceIds2.resourceIdUnexpectedOnly))
                }
            }
            errorsList.contains(StatusDescriptionModel.TIMEOUT) -> viewHolder.showDetails(
                stringLoader.getString(
                    ResourceIds2.resourceIdUnexpectedTimeout
                )
            )
        }
    }

    // region Click handlers

    private fun invokeUpdate(view: View) {
        // A null actionUpdate makes the update click do nothing.
        actionUpdate?.invoke()
    }

    private fun invokeUpdatePermits(view: View) {
        // The same holds for a null actionUpdatePermits.
        actionUpdatePermits?.invoke()
    }

    private fun handleUpdateClick(view: View) {
        invokeUpdate(view)
    }

    private fun handleUpdatePermitsClick(view: View){
        invokeUpdatePermits(view)
    }
    // endregion

}
