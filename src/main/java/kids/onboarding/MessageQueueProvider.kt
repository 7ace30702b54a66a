/*
 * Binds an app-scoped start-up steps provider that returns a new empty queue on every call, so it
 * contributes no start-up steps.
 */
package kids.onboarding

import injection.config.AppScope
import app.startup2.StartUpStep
import app.startup2.StartUpStepsProvider
import com.squareup.anvil.annotations.ContributesBinding
import java.util.LinkedList
import java.util.Queue

@AppScope
@ContributesBinding(scope = AppScope::class)
internal class MessageQueueProvider : StartUpStepsProvider {
    override fun getSteps(): Queue<StartUpStep> = LinkedList()
}
