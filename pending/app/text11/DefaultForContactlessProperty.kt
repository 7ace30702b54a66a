/*
 * Property reference for CardEntry.defaultForContactless: get and set read and write the field
 * directly, and every other member comes from the delegated reference.
 */
package app.text11

import kotlin.reflect.KMutableProperty1

private object DefaultForContactlessProperty :
    KMutableProperty1<CardEntry, Boolean> by CardEntry::defaultForContactless {
    override fun get(receiver: CardEntry): Boolean = receiver.defaultForContactless

    override fun set(
        receiver: CardEntry,
        value: Boolean,
    ) {
        receiver.defaultForContactless = value
    }
}
