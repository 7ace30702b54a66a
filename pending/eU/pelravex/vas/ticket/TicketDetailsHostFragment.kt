/*
 * Hosts a ticket's details screen. It reads the ticket from the activity intent, syncs it with the
 * server when needed, schedules a reload at its expiry time and embeds TicketDetailsFragment. Sync
 * and reload results both pass through one shared update action, which keeps the intent and state
 * holder current, reschedules the expiry reload and fires closeEvent. Two separate error alerts
 * offer retries: one re-runs the reload, the other re-sends the sync. The nested actions read
 * ticketState when they execute, so they use the latest ticket's id.
 */
package eu.pelravex.vas.ticket

import android.os.Bundle
import com.dorrebex.android.base.interfaces.ValueAccessor
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.base.interfaces.VoidAction
import com.dorrebex.android.base.interfaces.executeWith
import com.dorrebex.android.base.interfaces.executeWithNull
import com.dorrebex.android.base.interfaces.notNullOnly
import com.dorrebex.android.base.interfaces.nullAction
import com.dorrebex.android.base.interfaces.run
import com.dorrebex.android.logic.event.SimpleEventDispatcher
import com.dorrebex.android.toolkit.actions.DelayedAction
import com.dorrebex.android.toolkit.actions.LazyAction
import com.dorrebex.android.toolkit.dialogs.DialogActionBuilder
import com.dorrebex.android.toolkit.fragments.addChildFragment
import dialogs4.DialogButtonActions
import eu.pelravex.vas.R
import eu.pelravex.vas.extras.ParcelableExtra
import eu.pelravex.vas.fragment.ScreenInitializer
import eu.pelravex.vas.impl.ConditionalTaskFragment
import eu.pelravex.vas.impl.ValueHolderFactory
import eu.pelravex.vas.impl.localitems.LocalItem
import eu.pelravex.vas.impl.localitems.LocalItemChange
import eu.pelravex.vas.impl.localitems.LocalItemsStorage
import eu.pelravex.vas.localitems.LocalItemDetailsArgs
import eu.pelravex.vas.localitems.LocalItemLoader
import eu.pelravex.vas.localitems.LocalItemsLoaders
import eu.pelravex.vas.localitems.LocalItemsRequest
import eu.pelravex.vas.localitems.SyncLocalItemRequest
import eu.pelravex.vas.entity.TypedResponse
import eu.pelravex.vas.util.DeviceUtils
import events.fireVoid
import time.TimeProvider
import java.util.Calendar

class TicketDetailsHostFragment : ConditionalTaskFragment() {
    lateinit var ticketState: ValueAccessor<LocalItem>
    val reloadEvent = SimpleEventDispatcher<Void>()
    val closeEvent = SimpleEventDispatcher<Void>()

    override fun getLayoutId(): Int {
        return R.layout.l_fragment_ticket_details
    }

    override fun bindLoader(init: ScreenInitializer, savedInstanceState: Bundle?) {
        ticketState = ValueHolderFactory.createNonNullHolder(this, LocalItemDetailsArgs.fromIntent(activity?.intent))
        // Starts without a real action. It only gets the reload loader below when the ticket read
        // from the intent has an expiry time. Both the expiry timer scheduled after an update and
        // the reload alert's retry button run it.
        val beforeRefresh = LazyAction()
        val textUpdate: ValueAction<LocalItem> = notNullOnly { item: LocalItem ->
            val extra: ParcelableExtra<LocalItem> = LocalItemDetailsArgs(item)
            // Writing the updated item back into the intent means a later bindLoader, which reads
            // the ticket from that intent, starts from this version.
            extra.writeToIntent(activity?.intent)
            ticketState.value = item
            val expiryTime = item.expiryTime
            if (expiryTime != null) {
                // Schedules another run of beforeRefresh for the new expiry time.
                createDelayedAction(expiryTime, beforeRefresh).execute()
            }
            fireVoid(closeEvent)
        }
        val expiryTime = ticketState.value.expiryTime
        if (expiryTime != null) {
            val query = LocalItemsLoaders.createTypedLoader(getUpdatedAsset(), textUpdate, getTracker(), getScreenArgs().nextOperationName, LocalItem::class.java)
            // The error alert's positive button runs beforeRefresh, which by then points at this
            // same loader, so the user can retry the reload.
            val resultLoader = LocalItemsLoaders.createWrappedModel(getUpdatedAsset(), getTracker(), CancelTicketAction(query, this), nullAction(createErrorAlert().onPositive(beforeRefresh)))
            beforeRefresh.setRealAction(resultLoader)
            // Reloads the ticket once it expires
            init.add(createDelayedAction(expiryTime, resultLoader))
        }
        // A second alert instance, separate from the reload one; its positive button is wired to
        // the sync confirmation below.
        val alert = createErrorAlert()
        val syncExecutable = newOperation()
            .forOperation(LocalItemsRequest.descriptor())
            .withSuccessCallback { responseWrapper: TypedResponse<LocalItemChange> ->
                val localItemsStorage = LocalItemsStorage(context)
                val localItem = responseWrapper.result.item
                // Storage is updated before textUpdate runs, so the stored copy matches what the
                // screen then shows.
                localItemsStorage.replace(localItem)
                executeWith(textUpdate, localItem)
            }
            .withTracker(getTracker())
            .withErrorListener { _, _, _ -> executeWithNull(alert) }
            .withValidationListener { }
            .execute()
        val confirmButton = ConfirmTicketAction(syncExecutable, this)
        alert.onPositive(confirmButton)
        // A request is only sent for tickets flagged as needing sync; the flag is read when this
        // step runs.
        init.add {
            if (ticketState.value.isSyncRequired) {
                run(confirmButton)
            }
        }
        init.add {
            addChildFragment(TicketDetailsFragment(), R.id.f_ticket_details_content, "VAS_MOBILET_TICKET_DETAILS_FRAGMENT")
        }
    }

    private fun createErrorAlert(): DialogActionBuilder.Alert<Any> {
        return DialogButtonActions.withPrimaryButtonAlt(createAlertBuilder().withMessage(R.string.ticket_update_error)).withNegativeButton(R.string.alert_negative_button)
    }

    private fun createDelayedAction(expiryTime: Calendar, action: VoidAction): DelayedAction {
        // The delay is expiry minus now in milliseconds. For example, an expiry at 12:00:30 with
        // now at 12:00:00 gives 30000. An expiry already past gives a negative value.
        return DelayedAction({ expiryTime.timeInMillis - TimeProvider.currentTimeMillis() }, action, getUpdatedAsset())
    }

    class CancelTicketAction(
        private val aswCallback: ValueAction<LocalItemLoader>,
        private val fragment: TicketDetailsHostFragment
    ) : VoidAction {
        override fun execute() {
            aswCallback.execute(LocalItemLoader(fragment.ticketState.value.id))
        }
    }

    class ConfirmTicketAction(
        private val syncExecutable: ValueAction<SyncLocalItemRequest>,
        private val fragment: TicketDetailsHostFragment
    ) : VoidAction {
        override fun execute() {
            // The request carries the ticket id and the device's smallest screen side from
            // DeviceUtils.
            syncExecutable.execute(SyncLocalItemRequest(fragment.ticketState.value.id, DeviceUtils.getSmallestScreenSide(fragment.requireContext())))
        }
    }
}
