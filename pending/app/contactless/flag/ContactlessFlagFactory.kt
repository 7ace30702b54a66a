/*
 * get delegates to createBinding, which builds a new DefaultContactlessFlag on each call; create
 * returns this same factory object.
 */
package app.contactless.flag

import annotations.MethodMarker
import dagger.internal.Factory

object ContactlessFlagFactory : Factory<ContactlessFlag.DefaultContactlessFlag> {
    @JvmStatic
    @MethodMarker
    fun create(): ContactlessFlagFactory = this

    @JvmStatic
    @MethodMarker
    fun createBinding(): ContactlessFlag.DefaultContactlessFlag = ContactlessFlag.DefaultContactlessFlag()

    override fun get(): ContactlessFlag.DefaultContactlessFlag = createBinding()
}
