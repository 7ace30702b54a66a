/*
 * Anvil binds this app-scoped class as the MessagingEventProvider, reporting just the Firebase
 * messaging event action.
 */
package app.messaging

import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
@AppScope
@ContributesBinding(AppScope::class)
class FirebaseMessagingEventProvider : MessagingEventProvider {

    companion object {
        const val MESSAGING_EVENT_TYPE = "com.google.firebase.MESSAGING_EVENT"
    }

    override val eventTypes: List<String> = listOf(MESSAGING_EVENT_TYPE)
}
