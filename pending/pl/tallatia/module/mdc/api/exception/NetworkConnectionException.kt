/*
 * Defines an exception that carries a private reason plus a message, and three shared texts built
 * from the MessageText classes.
 */
package pl.tallatia.module.mdc.api.exception

import app.core4.decodeUnicodeEscapes
import app.core4.xorWithKey

class NetworkConnectionException(private val reason: String, message: String) : Exception(message) {
    companion object {
        /**
         * Each text is computed once, when the companion initializes. firstText draws on
         * MessageTextB and secondText on MessageTextA.
         */
        @JvmStatic
        val firstText = MessageTextB().toString().decodeUnicodeEscapes().xorWithKey()

        @JvmStatic
        val secondText = MessageTextA().toString().decodeUnicodeEscapes().xorWithKey()

        @JvmStatic
        val thirdText = MessageTextC().toString().decodeUnicodeEscapes().xorWithKey()
    }
}
