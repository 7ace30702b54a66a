/*
 * Trampoline activity with no screen hit of its own: on creation it reads a show-offer action from
 * the intent, routes to the schedule or the offer screen with extras built from the action's
 * filters, and then finishes at once. Starts requested with code 65535 are turned into plain
 * starts with FLAG_ACTIVITY_FORWARD_RESULT, so the target's result goes to whoever started this
 * activity.
 */
package eu.pelravex.vas.standalone.events_tickets

import android.content.Intent
import android.os.Bundle
import eu.pelravex.vas.analytics.ScreenHit
import eu.pelravex.vas.category2.SelectedCategoryIdsManipulator
import eu.pelravex.vas.category2.StartDateIntentManipulator
import eu.pelravex.vas.impl.BaseOfferActivity
import eu.pelravex.vas.extras.IntentWriter
import eu.pelravex.vas.extras.NoopWriter
import eu.pelravex.vas.navigation.Screen
import eu.pelravex.vas.offer2.ShowOfferAction
import eu.pelravex.vas.offer2.ShowOfferManipulator
import app.intent.callers.IntentModifierList
import java.util.Calendar

class EventsOfferRedirectingActivity : BaseOfferActivity() {
    override fun screenHit(): ScreenHit? {
        return null
    }

    override fun onScreenCreate(savedInstanceState: Bundle?) {
        super.onScreenCreate(savedInstanceState)
        val action =
            ShowOfferManipulator.fromIntent(this.intent)
        router().route(screenFor(action), buildExtras(action))
            .buildSimple()
            .asCallable()
            .call()
        // Finishing right after routing keeps this activity off the back stack, so leaving the
        // target returns to the original caller.
        this.finish()
    }

    override fun startActivityForResult(`in`: Intent, requestCode: Int, options: Bundle?) {
        if (requestCode == 65535) {
            // The started screen passes its result straight to this activity's caller
            `in`.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)

            // Android rejects FLAG_ACTIVITY_FORWARD_RESULT when a result is also requested with a
            // non-negative code, so a plain start is needed here.
            this.startActivity(`in`, options)
        } else {
            super.startActivityForResult(`in`, requestCode, options)
        }
    }

    // The "schedule" offer code opens the schedule, anything else the offer
    private fun screenFor(action: ShowOfferAction?): Screen {
        return if ((action != null && action
                .offerCode == "schedule")
        ) CardUpdate.Creator.SCHEDULE else CardUpdate.Creator.OFFER
    }

    private fun buildExtras(action: ShowOfferAction?): IntentWriter {
        // With no action or no filters, no extras are written to the routed intent.
        if (action == null || action.filters == null) {
            return NoopWriter
        }

        // A missing or non-map related_categories entry leaves the category ids null; otherwise
        // its type entry is cast to a list.
        val relatedCategories =
            action.filters!!.get("related_categories") as? Map<*, *>
        val categoryIdsWriter =
            SelectedCategoryIdsManipulator(
                relatedCategories?.get("type") as List<*>?,
            )

        // A start_date that is missing or is not a Calendar passes null to createStartDate.
        val startDate =
            action.filters!!.get("start_date") as? Calendar
        val startDateWriter =
            StartDateIntentManipulator.createStartDate(startDate)

        // Combining both writers lets the route apply the category ids and the start date
        // together.
        return IntentModifierList(categoryIdsWriter, startDateWriter)
    }
}
