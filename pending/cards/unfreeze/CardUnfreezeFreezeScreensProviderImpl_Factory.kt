/*
 * A Dagger factory object that creates a new CardUnfreezeFreezeScreensProviderImpl on each get()
 * call, since the class takes no dependencies.
 */
package cards.unfreeze

import dagger.internal.Factory
import annotations.MethodMarker

public object CardUnfreezeFreezeScreensProviderImpl_Factory :
    Factory<CardUnfreezeFreezeScreensProviderImpl> {
    public override fun get(): CardUnfreezeFreezeScreensProviderImpl = newInstance()

    @MethodMarker
    public fun getInstance(): CardUnfreezeFreezeScreensProviderImpl_Factory = this

    @MethodMarker
    public fun newInstance(): CardUnfreezeFreezeScreensProviderImpl =
        CardUnfreezeFreezeScreensProviderImpl()
}
