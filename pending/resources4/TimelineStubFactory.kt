/*
 * Dagger Factory that builds a new Stub on every get or createStub call.
 */
package resources4

import dagger.internal.Factory

object TimelineStubFactory : Factory<TimelineWidgetDelegate.Stub> {

    override fun get(): TimelineWidgetDelegate.Stub = createStub()

    @JvmStatic
    fun createStub(): TimelineWidgetDelegate.Stub = TimelineWidgetDelegate.Stub()

    @JvmStatic
    fun getInstance(): TimelineStubFactory = this
}
