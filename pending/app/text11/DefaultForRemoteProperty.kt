/*
 * Same pattern for CardEntry.defaultForRemote: get and set touch the field directly, and other
 * members come from the delegated reference.
 */
package app.text11

import kotlin.reflect.KMutableProperty1

private object DefaultForRemoteProperty :
    KMutableProperty1<CardEntry, Boolean> by CardEntry::defaultForRemote {
    override fun get(receiver: CardEntry): Boolean = receiver.defaultForRemote

    override fun set(
        receiver: CardEntry,
        value: Boolean,
    ) {
        receiver.defaultForRemote = value
    }
}
