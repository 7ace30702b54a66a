/*
 * Event screen whose dialog helpers get a callback that finishes this activity.
 */
package eu.pelravex.vas.standalone.events_tickets

class EventSearchResultsActivity : BaseEventActivity() {
    override fun initContent() {
        DialogHelpers.setupWithCallback(
            this,
        ) { this.finish() }
    }
}
