/*
 * Builds the alert dialogs for the ticket flow and decides where each button leads. Each factory
 * method returns a DialogActionBuilder.Alert. Two of them show, as their message, the parameter
 * later passed to the builder, while the info dialog uses a fixed string. Continue and no buttons
 * pass a DoNothingAction to the caller's nextAction. The confirm dialog's yes button first starts
 * a local item sync, then routes by how many item ids the order affected.
 */
package eu.pelravex.vas.ticket

import app.res.R
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.base.interfaces.ValueGetter
import com.dorrebex.android.base.interfaces.actionWith
import com.dorrebex.android.toolkit.dialogs.DialogActionBuilder
import com.dorrebex.android.toolkit.dialogs.withParamAsMessage
import eu.pelravex.vas.action2.DoNothingAction
import eu.pelravex.vas.action2.ParcelableTarget
import eu.pelravex.vas.checkout.OrderData
import eu.pelravex.vas.impl.FragmentBase
import eu.pelravex.vas.impl.localitems.LocalItem
import eu.pelravex.vas.impl.localitems.LocalItemsStorage
import eu.pelravex.vas.localitems.LocalItemsSyncer
import eu.pelravex.vas.localitems.SyncLocalItemRequest
import eu.pelravex.vas.start.Starter.StartAction
import eu.pelravex.vas.util.DeviceUtils
import operation.binding.ParamExecutable

object TicketDialogs {

    /**
     * Starts a sync of local items using the fragment's context, and requireContext throws if the
     * fragment is not attached.
     */
    private fun openHomeScreen(fragment: FragmentBase) {
        LocalItemsSyncer.startSync(fragment.requireContext())
    }

    private fun finishAndCall(fragment: FragmentBase, startAction: StartAction) {
        // The host activity is asked to finish before the start action runs.
        fragment.hostActivity().finish()
        startAction.call()
    }

    @JvmStatic
    fun dismissScreen(fragment: FragmentBase) {
        openHomeScreen(fragment)
    }

    @JvmStatic
    fun finishWithCallback(fragment: FragmentBase, startAction: StartAction) {
        finishAndCall(fragment, startAction)
    }

    /**
     * @return dialog showing its parameter as message, with a continue button running the
     * action from the caller.
     */
    fun createContinueDialog(fragment: FragmentBase, nextAction: ValueAction<ParcelableTarget>): DialogActionBuilder.Alert<String> {
        return withParamAsMessage(fragment.dialogContext())
            .withPositiveButton(R.string.order_summary_star_calendar_continue) { nextAction.execute(DoNothingAction()) }
    }

    /**
     * @return dialog showing its parameter as message, with yes and no buttons.
     */
    fun createConfirmDialog(fragment: FragmentBase, orderData: ValueGetter<OrderData>, storage: LocalItemsStorage, nextAction: ValueAction<ParcelableTarget>,
        startAction: StartAction, syncRequest: ParamExecutable<SyncLocalItemRequest>
    ): DialogActionBuilder.Alert<String> {
        return withParamAsMessage(fragment.dialogContext())
                .withPositiveButton(R.string.button_yes) {
                    // The sync starts on every yes press, before and regardless of the item count
                    // checked below.
                    dismissScreen(fragment)
                    val count = orderData.getValue()?.affectedLocalItemIds?.size
                    // With no order data or no affected ids, the dialog continues exactly like the
                    // no button.
                    if (count == null || count == 0) {
                        nextAction.execute(DoNothingAction())
                    } else if (count == 1) {
                        var localItem: LocalItem? = null
                        val itemId: Long? = orderData.getValue()?.affectedLocalItemIds?.first()
                        if (itemId != null) {
                            localItem = storage.findById(itemId)
                        }
                        if (localItem == null) {
                            finishWithCallback(fragment, startAction)
                        } else {
                            // The request carries the found item's id and the device's smallest
                            // screen side, so item 42 gives SyncLocalItemRequest(42, side).
                            actionWith(syncRequest, SyncLocalItemRequest(localItem.id, DeviceUtils.getSmallestScreenSide(fragment.requireContext()))).execute()
                        }
                    } else {
                        // With two or more affected ids, no single-item request is sent, and the
                        // activity finishes before the start action runs.
                        finishWithCallback(fragment, startAction)
                    }
                }.withNegativeButton(R.string.button_no) { nextAction.execute(DoNothingAction()) }
    }

    /**
     * @return dialog with a fixed message and a button running the action from the caller.
     */
    fun createInfoDialog(fragment: FragmentBase, nextAction: ValueAction<ParcelableTarget>): DialogActionBuilder.Alert<Any> {
        return fragment.alertBuilder().withMessage(R.string.tickets_detail_confirm_dialog_message)
                .withPositiveButton(R.string.order_summary_star_calendar_continue) { nextAction.execute(DoNothingAction()) }
    }
}
