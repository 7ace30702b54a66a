/*
 * Declares a store for a logout message to show later; setMessage defaults to Inactivity, the only
 * message defined.
 */
package com.calnono.one.pl.domain.session

import java.io.Serializable

interface LiteLogoutMessageManager {

    interface LiteLogoutMessage {
        data object Inactivity : LiteLogoutMessage, Serializable
    }

    fun setMessage(message: LiteLogoutMessage = LiteLogoutMessage.Inactivity)
    fun getMessage(): LiteLogoutMessage?
}
