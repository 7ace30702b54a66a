/*
 * Contributes a member-injection entry point for BaseOneActivity to the AppScope component.
 */
package app.chat.di

import app.activity.BaseOneActivity
import injection.config.AppScope
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(AppScope::class)
 interface ChatInjectionContributor  {
    fun inject(instance: BaseOneActivity)
}
