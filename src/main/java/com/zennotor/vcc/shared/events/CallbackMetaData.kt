/*
 * Callback metadata; only senderPublicId is readable outside, yet all three fields count in
 * equality.
 */
package com.zennotor.vcc.shared.events

data class CallbackMetaData(private val id: String = "", val senderPublicId: String? = null, private val actionName: String = "")
