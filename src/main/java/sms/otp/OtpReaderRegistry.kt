/*
 * Holds injected OtpReader providers keyed by class and fans calls out over them. It can collect
 * every reader's broadcast action, return the first reader whose action matches, or start every
 * reader listening.
 */
package sms.otp

import android.content.Context
import injection.config.AppScope
import javax.inject.Provider

@AppScope
class OtpReaderRegistry(
    private val readers: Map<Class<out OtpReader>, @JvmSuppressWildcards Provider<OtpReader>>,
) {

    fun getActions(): List<String> = readers.values.map { it.get().getAction() }

    fun findReader(action: String): OtpReader? =
        readers.values.firstOrNull { it.get().getAction() == action }?.get()

    fun startAll(context: Context) {
        readers.values.forEach {
            it.get().startListening(context)
        }
    }
}
