/*
 * Declares ways to start an activity or any intent, each returning an IntentCallerBuilder, and
 * every default method funnels into the generic callIntent.
 */
package com.dorrebex.android.toolkit.intents

import android.app.Activity
import android.content.Intent
import kotlin.reflect.KClass

interface WindowCallBuilder {

    /**
     * Przenieś do innego okna
     */
    fun call(activity: KClass<out Activity>): IntentCallerBuilder<Any>

    /**
     * Uruchomienie intentu innej aplikacji
     */
    fun callIntent(): IntentCallerBuilder<Intent> = callIntent { intent: Intent -> intent }

    /**
     * The launch argument is ignored, so any value may be passed.
     */
    fun callIntent(activity: () -> Intent): IntentCallerBuilder<Any> = callIntent { _: Any -> activity() }

    fun <T> callIntent(activity: (T) -> Intent): IntentCallerBuilder<T>
}
