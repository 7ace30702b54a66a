/*
 * Event screen whose content setup only installs the shared dialog helpers.
 */
package eu.pelravex.vas.standalone.events_tickets

class AnotherEventsActivity : BaseEventActivity() {
    override fun initContent() {
        DialogHelpers.setup(this)
    }
}
