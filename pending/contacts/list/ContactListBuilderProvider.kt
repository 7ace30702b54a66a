/*
 * A Dagger factory for ContactListBuilder: get() and create() each build a new builder, while
 * instance() returns this factory object.
 */
package contacts.list

import annotations.MethodMarker
import dagger.internal.Factory

object ContactListBuilderProvider : Factory<ContactListBuilder> {
    @MethodMarker
    @JvmStatic
    fun instance() = this

    @MethodMarker
    @JvmStatic
    fun create() = ContactListBuilder()

    override fun get(): ContactListBuilder = create()
}
