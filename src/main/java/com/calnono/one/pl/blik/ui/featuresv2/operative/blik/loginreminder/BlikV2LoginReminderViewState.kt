/*
 * Immutable screen state: content is null until a countdown starts, then holds the whole seconds
 * left before expiry.
 */
package com.calnono.one.pl.blik.ui.featuresv2.operative.blik.loginreminder

data class BlikV2LoginReminderViewState(
    val content: Content?
) {
    data class Content(
        val secondsToExpire: Long,
    )

    companion object {
        private val empty = BlikV2LoginReminderViewState(null)

        fun getEmpty() = empty
    }

    fun withContent(content: Content?) = BlikV2LoginReminderViewState(content)
}
