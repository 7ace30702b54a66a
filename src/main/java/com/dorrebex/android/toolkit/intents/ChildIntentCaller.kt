package com.dorrebex.android.toolkit.intents

import android.content.Intent
import android.os.Bundle
import eu.pelravex.android.lifecycle.DestroyNotifier
import intents.IntentCaller
import intents.IntentHandlerFactory

/**
 * An [IntentCaller] that passes all calls to the [parent] and keeps track of the requested codes
 * as registrations of this child, which is bound to the [childDestroyNotifier].
 */
class ChildIntentCaller(
    override val parent: IntentCaller,
    childDestroyNotifier: DestroyNotifier
) : ChildActivityResultRegistrar(parent, childDestroyNotifier), IntentCaller {
    /**
     * The code is recorded as this child's before delegating, so it stays tracked even if the
     * parent call throws.
     */
    override fun call(requestCode: String, intent: Intent, handler: IntentHandlerFactory) {
        requestedCodes.add(requestCode)
        parent.call(requestCode, intent, handler)
    }

    override fun call(
        requestCode: String,
        intent: Intent,
        handler: IntentHandlerFactory,
        options: Bundle?
    ) {
        // Same bookkeeping as the overload without options; the options are passed to the parent
        // as given.
        requestedCodes.add(requestCode)
        parent.call(requestCode, intent, handler, options)
    }
}
