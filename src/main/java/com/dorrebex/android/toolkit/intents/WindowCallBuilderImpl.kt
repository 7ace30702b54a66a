/*
 * Implements WindowCallBuilder by wrapping an intent factory in an IntentCallerBuilderImpl
 * together with a request code taken from NamesHelper.
 */
package com.dorrebex.android.toolkit.intents

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.dorrebex.android.toolkit.NamesHelper
import kotlin.reflect.KClass

class WindowCallBuilderImpl(
        private val intentCaller: ActivityResultLauncherFactory,
        private val namesHelper: NamesHelper,
        private val context: Context
) : WindowCallBuilder {

    override fun <T> callIntent(activity: (T) -> Intent): IntentCallerBuilder<T> {
        // Each call reads nextRequestCode once, giving each builder its own code.
        return IntentCallerBuilderImpl(activity, intentCaller, namesHelper.nextRequestCode)
    }

    override fun call(activity: KClass<out Activity>): IntentCallerBuilder<Any> {
        // The explicit intent for the class is built from the stored context only when the lambda
        // runs.
        return callIntent(fun(): Intent = Intent(context, activity.java))
    }
}
