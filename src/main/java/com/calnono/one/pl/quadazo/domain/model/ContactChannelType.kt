/*
 * The kinds of channel a customer contact can go through.
 */
package com.calnono.one.pl.quadazo.domain.model

enum class ContactChannelType {
    AUDIO,
    CHAT,
    VIDEO,
}
