package eu.pelravex.vas.ticket

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.image.UrlBinder
import app.res.R
import app.view2.ListViewFiller
import app.view2.ViewFiller
import com.dorrebex.android.base.interfaces.ValueAccessor
import com.dorrebex.android.base.interfaces.actionFromProvider
import com.dorrebex.android.base.interfaces.conditionalAction
import com.dorrebex.android.base.interfaces.nullAction
import com.dorrebex.android.logic.event.SimpleEventDispatcher
import com.dorrebex.android.toolkit.actions.DelayedAction
import com.dorrebex.android.toolkit.actions.LazyAction
import com.dorrebex.android.toolkit.date.currentDate
import com.dorrebex.android.toolkit.dialogs.DialogIconType
import com.dorrebex.android.toolkit.lifecycle.createSafeLifecycleNotifier
import com.dorrebex.android.toolkit.view.show
import dialogs4.SimpleDialogs
import eu.pelravex.vas.fragment.ScreenInitializer
import eu.pelravex.vas.impl.ConditionalTaskFragment
import eu.pelravex.vas.impl.localitems.LocalItem
import eu.pelravex.vas.impl.localitems.LocalItemsStorage
import eu.pelravex.vas.property.PropertyFunctions
import eu.pelravex.vas.property.SimpleProperty
import eu.pelravex.vas.util.ResourceUtils
import java.util.Calendar
import java.util.Date
import viewmodel.ViewModelUtils

/**
 * Implementation base for tickets showing their validity time.
 */
abstract class TicketValidityFragment : ConditionalTaskFragment() {

    /**
     * Each helper forwards to the matching instance method of the fragment it is given.
     */
    companion object {

        @JvmStatic
        private fun getHiddenCodewordOf(fragment: TicketValidityFragment, item: LocalItem?) = fragment.getHiddenCodeword(item)

        @JvmStatic
        private fun getCurrentDate(fragment: TicketValidityFragment) = fragment.getNow()

        @JvmStatic
        private fun onCodewordResult(fragment: TicketValidityFragment, item: ValueAccessor<LocalItem>, bundle: Bundle?) = fragment.handleCodewordResult(bundle, item)

        @JvmStatic
        private fun isConfirmed(fragment: TicketValidityFragment, item: ValueAccessor<LocalItem>) = fragment.isConfirmedFlag(item)

        @JvmStatic
        private fun refreshBackground(fragment: TicketValidityFragment) = fragment.updateBackground()

    }

    /** How long do we wait before we check the remaining time.  */
    private object DelayProvider : () -> Long {
        /**
         * Delay of 1000 ms, so the countdown labels are refreshed once per second.
         */
        override fun invoke(): Long = 1000L
    }

    private object DialogFactory : (Any) -> DialogFragment {
        /**
         * The argument is ignored; every click builds a fresh CodeEntryDialog.
         */
        override fun invoke(p1: Any): DialogFragment {
            // Param for TicketValidityFragment not needed
            return CodeEntryDialog()
        }
    }

    /**
     * @return the reload event of the ticket view model.
     */
    private val refreshEvent: SimpleEventDispatcher<Void>
        get() = viewModel.reloadEvent

    private fun getHiddenCodeword(item: LocalItem?): String? {
        // A null result means the ticket has no codeword, which keeps the click condition in
        // bindLoader false.
        return getTagValue(item, "HiddenCodeword")
    }

    private fun getTagValue(item: LocalItem?, tag: String): String? {
        return PropertyFunctions.stringValue(tag).read(item)
    }

    private fun getNow(): Date {
        val instance = Calendar.getInstance()
        instance.time = currentDate()
        // a millisecond value of 1000 rolls the time over to the next full second
        instance[Calendar.MILLISECOND] = 1000
        // The lenient Calendar carries the overflow into seconds, so 10:15:30.250 becomes
        // 10:15:31.000; an exact 10:15:30.000 also becomes 10:15:31.000.
        return instance.time
    }

    private fun isConfirmedFlag(item: ValueAccessor<LocalItem>): Boolean {
        // A missing CONFIRMED property reads as false, so tickets start unconfirmed.
        return PropertyFunctions.booleanValue("CONFIRMED", false).read(item.getValue())
    }

    /**
     * @return currently shown ticket view model
     */
    private val viewModel: TicketDetailsFragment2
        /**
         * Looked up on every access; refreshEvent and the ticket state both come from this view
         * model.
         */
        private get() = ViewModelUtils.obtain(this, TicketDetailsFragment2::class.java)

    /** Notifies listeners of the reload event that the ticket has been confirmed.  */
    private fun propagateRefresh() {
        // The event carries Void, so null is the only possible payload.
        refreshEvent.propagateEvent(null)
    }

    private fun updateBackground() {
        (findCachedViewById(R.id.ticket_details_item_button) as View?)?.setBackgroundColor(ResourceUtils.getColorById(context, R.color.ticket_validator_confirmed))
    }

    /**
     * Shows positive or negative message if correct codeword was provided, loading it from event data
     * and comparing with the item.
     */
    private fun handleCodewordResult(event: Bundle?, item: ValueAccessor<LocalItem>) {
        val enteredCode = CodeEntryDialog.getEnteredCode(event)
        val localItem = item.getValue()
        val codeword = getHiddenCodeword(localItem)
        // A null entry never matches, even when the ticket has no codeword.
        if (enteredCode != null && enteredCode == codeword) {
            // Stored and persisted so isConfirmedFlag stays true after a reload; once set, the
            // click condition stops the dialog from opening again.
            localItem.properties.add(SimpleProperty("CONFIRMED", null, true))
            LocalItemsStorage(context).update(localItem)
            val dialog = SimpleDialogs.forContext(context).createMessageText(getTagValue(localItem, "HiddenCodewordAnswer"), DialogIconType.SUCCESS)
            dialogManager()
                .showDialog("HiddenCodewordAcceptedDialog", dialog, null)
            // Fired after the update, so the reload subscriber recolors the button for the
            // confirmed state.
            propagateRefresh()
        } else {
            // The item is left unchanged, so the user can try again.
            val dialog = SimpleDialogs.forContext(context).createMessage(R.string.ticket_details_input_incorrect, DialogIconType.WARNING)
            dialogManager()
                .showDialog("HiddenCodewordRejectedDialog", dialog, null)
        }
    }

    /**
     * Create delayed actions for rescheduling ticket countdowns.
     * @param init countdown will be scheduled when screen is loaded
     * @param item what is being counted down
     */
    private fun scheduleCountdown(init: ScreenInitializer, item: LocalItem) {
        // The tick is set after DelayedAction is built because the tick reschedules itself through
        // delayedAction.
        val action = LazyAction()
        // The delay is bound to this fragment's lifecycle notifier.
        val delayedAction = DelayedAction(DelayProvider, action, createSafeLifecycleNotifier(this))
        action.setRealAction {
            val now = getCurrentDate(this@TicketValidityFragment)
            val status = DurationFormatter.computeTimeStatus(now, item.validFrom.time, item.validTo.time)
            val startSeconds = TicketValidity.startSeconds(status)
            val endSeconds = TicketValidity.endSeconds(status)
            // Text turns black only when more than 60 seconds remain before the start; nothing
            // here sets it back.
            if (startSeconds > 60L) {
                val view = findCachedViewById(R.id.ticket_details_time_before) as TextView?
                view?.setTextColor(resources.getColor(android.R.color.black))
            }
            (findCachedViewById(R.id.ticket_details_time_before) as TextView?)?.text = DurationFormatter.formatCountdown(startSeconds)
            (findCachedViewById(R.id.ticket_details_time_until) as TextView?)?.text = DurationFormatter.formatCountdown(endSeconds)
            (findCachedViewById(R.id.ticket_details_time_before_container) as LinearLayout?)?.contentDescription = resources.getString(R.string.ticket_details_time_before) + " " + DurationFormatter.formatDuration(resources, startSeconds)
            (findCachedViewById(R.id.ticket_details_time_until_container) as LinearLayout?)?.contentDescription = resources.getString(R.string.ticket_details_valid_to_info) + " " + DurationFormatter.formatDuration(resources, endSeconds)
            // Schedules the next tick, so the labels keep updating every DelayProvider interval.
            delayedAction.execute()
        }
        // The first tick runs at screen init, so the labels are filled right away instead of after
        // the first delay.
        init.add {
            (findCachedViewById(R.id.ticket_details_time_before) as TextView?)?.show()
            (findCachedViewById(R.id.ticket_details_time_seperator) as TextView?)?.show()
            (findCachedViewById(R.id.ticket_details_time_until) as TextView?)?.show()
            action.execute()
        }
    }

    /**
     * @return true if the ticket action button is enabled,
     * false if it should not be reachable
     */
    protected open val isTicketActionEnabled: Boolean
        /**
         * Subclasses override this to make codeword entry unreachable.
         */
        protected get() = true

    /**
     * Override for loading item image, also configuring target on the passed view.
     * @param imageDownloader must be used for downloading images to ImageView
     * @param item ticket item (or item preview) from which the image can be created
     * @return specifications for filling a specific view with image
     */
    protected abstract fun loadItemImage(imageDownloader: UrlBinder, item: ValueAccessor<LocalItem>): ListViewFiller<LocalItem>

    override fun bindLoader(init: ScreenInitializer, saveInstanceState: Bundle?) {
        val item: ValueAccessor<LocalItem> = viewModel.ticketState
        val imageAction = actionFromProvider(
            createViewAction(
                R.id.ticket_details_item_button, ViewFiller.viewFiller(loadItemImage(imageDownloader, item))
            ), item
        )
        init.add(imageAction)
        // The dialog opens only if the action is enabled, the ticket is not yet confirmed and it
        // has a hidden codeword.
        init.addClickSetup(R.id.ticket_details_item_button, conditionalAction(nullAction<Any>(dialogBuilder(DialogFactory)
            .onPositiveWitData { bundle: Bundle? -> onCodewordResult(this, item, bundle) })) { isTicketActionEnabled && !isConfirmed(this, item) && getHiddenCodewordOf(this, item.getValue()) != null })
        // Restores the confirmed background when the screen is built, since the color is set only
        // on events otherwise.
        init.add { if (isConfirmed(this, item)) refreshBackground(this) }

        // If this item has end time, we can count down the remaining time
        if (item.value.validTo != null) {
            scheduleCountdown(init, item.value)
        }

        // When the reload event fires, the background is refreshed
        subscribeTo(refreshEvent) { refreshBackground(this@TicketValidityFragment) }
        // The image action runs again when the view model fires its close event.
        bindEvent(viewModel.closeEvent, imageAction)
    }
}
