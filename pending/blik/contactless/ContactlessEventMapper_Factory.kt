/*
 * Stateless Dagger factory object: create returns itself, and get and newInstance each construct a
 * new mapper with no arguments.
 */
package blik.contactless

import dagger.internal.Factory

internal object ContactlessEventMapper_Factory : Factory<ContactlessEventMapper> {
    override fun get(): ContactlessEventMapper = ContactlessEventMapper_Factory.newInstance()

    @JvmStatic
    public fun create(): ContactlessEventMapper_Factory = this

    @JvmStatic
    public fun newInstance(): ContactlessEventMapper = ContactlessEventMapper()
}
