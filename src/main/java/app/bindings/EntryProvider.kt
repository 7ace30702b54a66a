/*
 * Declares the list of stepper entries and binds a default implementation in the app scope.
 */
package app.bindings

import injection.config.AppScope
import app.stepper.Step
import app.stepper.StepImpl
import com.squareup.anvil.annotations.ContributesBinding

interface EntryProvider {
    val entries: List<StepImpl<out Step>>

    // Default binding for the app scope.
    @AppScope
    @ContributesBinding(scope = AppScope::class)
    class EntryProviderImpl : EntryProvider {
        // Every read returns an empty list, so this binding supplies no steps.
        override val entries: List<StepImpl<out Step>>
            get() = emptyList()
    }
}
