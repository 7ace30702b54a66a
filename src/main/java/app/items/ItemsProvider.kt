/*
 * Declares a provider of stepper steps as StepImpl items and binds ItemsProviderImpl to it in
 * AppScope.
 */
package app.items

import injection.config.AppScope
import app.stepper.Step
import app.stepper.StepImpl
import com.squareup.anvil.annotations.ContributesBinding

interface ItemsProvider {

    fun getItems(): List<StepImpl<out Step>>

    @ContributesBinding(AppScope::class)
    class ItemsProviderImpl : ItemsProvider {
        override fun getItems(): List<StepImpl<out Step>> = TODO()
    }
}
