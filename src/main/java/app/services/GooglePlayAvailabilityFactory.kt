/*
 * Dagger factory for NoOpGooglePlayAvailability: create returns this shared object, and get
 * delegates to newInstance, which builds a new instance on each call.
 */
package app.services

import dagger.internal.Factory as e_2
import annotations.MethodMarker
import app.services.GooglePlayAvailability.NoOpGooglePlayAvailability

public object GooglePlayAvailabilityFactory : e_2<NoOpGooglePlayAvailability> {
    @JvmStatic
    @MethodMarker
    public fun create(): GooglePlayAvailabilityFactory = this

    /**
     * Returns a new object on every call because this factory stores no instance.
     */
    override fun `get`(): NoOpGooglePlayAvailability = GooglePlayAvailabilityFactory.newInstance()

    @JvmStatic
    @MethodMarker
    public fun newInstance(): NoOpGooglePlayAvailability = NoOpGooglePlayAvailability()
}
