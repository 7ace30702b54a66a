/*
 * Defines a source of two step lists, firstItems and secondItems, with a default implementation
 * that Anvil binds as the ItemSource for AppScope.
 */
package items

import injection.config.AppScope
import app.stepper.Step
import app.stepper.StepImpl
import com.squareup.anvil.annotations.ContributesBinding

interface ItemSource {
    val firstItems: List<StepImpl<out Step>>
    val secondItems: List<StepImpl<out Step>>

    @ContributesBinding(AppScope::class)
    class DefaultItemSource : ItemSource {
        override val firstItems: List<StepImpl<out Step>>
            get() = TODO("Not implemented yet")
        override val secondItems: List<StepImpl<out Step>>
            get() = TODO("Not implemented yet")

    }
}
