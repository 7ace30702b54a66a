package com.dorrebex.android.toolkit.intents

import android.content.Intent
import android.net.Uri
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.base.interfaces.VoidAction
import com.dorrebex.android.base.interfaces.asConsumer
import android.provider.Settings
import com.dorrebex.android.toolkit.ContextProvider
import com.dorrebex.android.toolkit.intents.ExternalIntentActionBuilder.ExternalIntentCallerBuilder

/**
 * Builds callers that start external activities for a parameter.
 */
interface ExternalIntentActionBuilder {
    /**
     * Creates [ExternalIntentCallerBuilder] that makes the Intent from the parameter with [intent],
     * without fallbacks.
     */
    fun <P> callExternal(intent: (P)-> Intent?): ExternalIntentCallerBuilder<P> = callExternal(intent, {listOf()})

    /**
     * Creates [ExternalIntentCallerBuilder] that makes the Intent with [intent], ignoring the parameter.
     */
    fun callExternal(intent: ()-> Intent?): ExternalIntentCallerBuilder<Any> = callExternal<Any>{intent()}

    /**
     * Creates [ExternalIntentCallerBuilder] that makes the Intent from the parameter with [intent].
     * The [fallbacks] give alternative intents for the parameter.
     */
    fun <P> callExternal(intent: (P)-> Intent?, fallbacks : (P)->List<Intent>?) : ExternalIntentCallerBuilder<P>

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
        fun ifNotFound(action: VoidAction): ExternalIntentCallerBuilder<P> = ifNotFound(action.asConsumer())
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

fun ExternalIntentActionBuilder.callActionDialPhone(): ExternalIntentCallerBuilder<String> {
    return callExternal(Intents::dialPhone)
}

fun <T> ExternalIntentActionBuilder.callActionSendImageWithText(
     image:(T)-> Uri,
     text:(T)-> String
): ExternalIntentCallerBuilder<T> {
    return callExternal { param: T ->
        Intents.sendImageWithText(image(param), text(param))
    }
}
/**
 * Fixed values are wrapped in constant lambdas. The call parameter is ignored, so any value may be
 * passed.
 */
fun ExternalIntentActionBuilder.callActionSendImageWithText(image:Uri, text:String): ExternalIntentCallerBuilder<Any> {
    return callActionSendImageWithText( { image }, { text })
}

fun <T> ExternalIntentActionBuilder.callSendEmail(
    emailAddress: (T) -> String? = {null},
    subject: (T) -> String? = {null},
    text: (T)-> String? = {null}
): ExternalIntentCallerBuilder<T> {
    return callExternal { param: T ->
        Intents.sendEmail(emailAddress(param), subject(param), text(param))
    }
}

fun ExternalIntentActionBuilder.callSendEmail(
    emailAddress: String? = null,
    subject: String? = null,
    text: String? = null
): ExternalIntentCallerBuilder<Any> {
    // Omitted fields stay null, so the caller may leave out any of the address, subject or text.
    return callSendEmail({emailAddress}, {subject}, {text})
}
fun ExternalIntentActionBuilder.callActionDialPhone(phoneNumber: String): ExternalIntentCallerBuilder<Any> {
    return callExternal {
        Intents.dialPhone(phoneNumber)
    }
}

fun <T> ExternalIntentActionBuilder.callActionCreateDocument (
    suggestedFileName:(T)-> String,
    mimeType: (T)-> String
) :ExternalIntentCallerBuilder<T> {
    return callExternal { param: T ->
        Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
            // Limits targets to locations that can be opened as a stream, so the returned URI can
            // be written to.
            addCategory(Intent.CATEGORY_OPENABLE)
            type = mimeType(param)
            putExtra(Intent.EXTRA_TITLE, suggestedFileName(param))
        }
    }
}



fun <T> ExternalIntentActionBuilder.callActionGetContent(mimeType: (T) -> String): ExternalIntentCallerBuilder<T> = callExternalAction(Intent.ACTION_GET_CONTENT, mimeType)
fun <T> ExternalIntentActionBuilder.callActionOpenDocument(mimeType: (T) -> String): ExternalIntentCallerBuilder<T> = callExternalAction(Intent.ACTION_OPEN_DOCUMENT, mimeType)


fun ExternalIntentActionBuilder.callActionSend(): ExternalIntentCallerBuilder<String> {
    return callExternal(Intents::sendText)
}

fun <T> T.callApplicationSettings(): ExternalIntentCallerBuilder<Any> where T: ExternalIntentActionBuilder, T: ContextProvider  {
    // The parameter is ignored. The URI "package:" plus this app's package name selects this app's
    // own details screen.
    return callExternal { _: Any ->
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.fromParts("package", context.packageName, null))
    }
}


/**
 * Shared by GET_CONTENT and OPEN_DOCUMENT. Both ask only for openable results of the given MIME
 * type.
 */
private fun <T> ExternalIntentActionBuilder.callExternalAction(action: String, mimeType: (T) -> String): ExternalIntentCallerBuilder<T>  = callExternal { param: T ->
    Intent(action).apply {
        addCategory(Intent.CATEGORY_OPENABLE)
        type = mimeType(param)
    }
}

fun <T> T.goToPlayStore(packageName: String = context.applicationContext.packageName): ExternalIntentCallerBuilder<Any> where T: ExternalIntentActionBuilder, T: ContextProvider {
    return callActionView { Uri.parse("market://details?id=$packageName") }
}

/**
 * Returns the same builder type, so a chain keeps B. The flag lets the receiving app read content
 * URIs carried by the intent.
 */
fun <B : IntentCallerBuilder<P>, P> B.withGrantReadUriPermission(): B = apply { withIntent { _, intent -> intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)} }
