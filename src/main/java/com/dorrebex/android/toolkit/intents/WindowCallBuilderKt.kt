/*
 * Reified shortcut: call<SomeActivity>() forwards the activity's KClass to call.
 */
package com.dorrebex.android.toolkit.intents

import android.app.Activity

@Suppress("NOTHING_TO_INLINE")
inline fun <reified A : Activity> WindowCallBuilder.call(): IntentCallerBuilder<Any> {
    return call(A::class)
}
