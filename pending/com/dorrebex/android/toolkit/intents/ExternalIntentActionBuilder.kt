package com.dorrebex.android.toolkit.intents

import android.content.Intent
import android.net.Uri
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.base.interfaces.VoidAction
import com.dorrebex.android.base.interfaces.asConsumer

/**
 * Builds callers that start external activities for a parameter.
 */
interface ExternalIntentActionBuilder {
    /**
     * Creates [ExternalIntentCallerBuilder] that makes the Intent from the parameter with [intent],
     * without fallbacks.
     */
    fun <P> callExternal(intent: (P)-> Intent): ExternalIntentCallerBuilder<P> = callExternal(intent, {listOf()})

    /**
     * Creates [ExternalIntentCallerBuilder] that makes the Intent with [intent], ignoring the parameter.
     */
    fun callExternal(intent: ()-> Intent): ExternalIntentCallerBuilder<Any> = callExternal<Any>{intent()}

    /**
     * Creates [ExternalIntentCallerBuilder] that makes the Intent from the parameter with [intent].
     * The [fallbacks] give alternative intents for the parameter.
     */
    fun <P> callExternal(intent: (P)-> Intent, fallbacks : (P)->List<Intent>) : ExternalIntentCallerBuilder<P>

    /**
     * Creates [ExternalIntentCallerBuilder] viewing the parameter as the data URI.
     */
    fun callActionView(): ExternalIntentCallerBuilder<Uri> = callActionView<Uri>{it}

    /**
     * Creates [ExternalIntentCallerBuilder] viewing the URI given by [uri], ignoring the parameter.
     */
    fun callActionView(uri: ()-> Uri): ExternalIntentCallerBuilder<Any> = callActionView<Any>{uri()}

    /**
     * Creates [ExternalIntentCallerBuilder] viewing the URI made from the parameter by [uri].
     */
    fun <P> callActionView(uri: (P)-> Uri): ExternalIntentCallerBuilder<P> = callExternal{p:P->Intent("android.intent.action.VIEW").setData(uri(p))}

    /**
     * Creates [ExternalIntentCallerBuilder] viewing the parameter as the data URI of the given MIME [type].
     */
    fun callActionView(type: String): ExternalIntentCallerBuilder<Uri> = callActionView<Uri>(type){it}

    /**
     * Creates [ExternalIntentCallerBuilder] viewing the URI made from the parameter by [uri],
     * with the given MIME [type].
     */
    fun <P> callActionView(type: String, uri: (P)-> Uri): ExternalIntentCallerBuilder<P> = callExternal{p:P->Intent("android.intent.action.VIEW").setDataAndType(uri(p), type)}

    /**
     * The external intent sender that upon call of [execute] passes the parameter [P] to the external application
     */
    interface ExternalIntentCallerBuilder<P> : IntentCallerBuilder<P> {
        /**
         * Performs the call for the given [value].
         */
        override fun execute(value: P)
        /**
         * Adapts the parameterless action with asConsumer before delegating, so the action runs
         * without seeing the value passed to execute.
         */
        fun ifNotFound(action: VoidAction): ExternalIntentCallerBuilder<P> = ifNotFound(asConsumer(action))
        /**
         * Wraps the Kotlin lambda in a ValueAction so that this overload also ends in the abstract
         * variant.
         */
        fun ifNotFound(action: (P)->Unit): ExternalIntentCallerBuilder<P> = ifNotFound(ValueAction<P> { action(it) })
        /** A variant without parameter */
        fun ifNotFound(action: ()->Unit): ExternalIntentCallerBuilder<P> = ifNotFound(VoidAction { action() })

        /**
         * All other ifNotFound overloads delegate here, so implementations only need to provide
         * this one. The in P variance accepts an action taking a supertype of P, such as Any. It
         * returns a builder so calls can be chained.
         */
        fun ifNotFound(action: ValueAction<in P>): ExternalIntentCallerBuilder<P>
    }

}
