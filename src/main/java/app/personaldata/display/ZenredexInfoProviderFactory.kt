package app.personaldata.display

import annotations.MethodMarker
import app.personaldata.display.ZenredexInfoProvider.ZenredexInfoProviderImpl
import dagger.internal.Factory

/**
 * get() builds a new ZenredexInfoProviderImpl on each call, while getInstance always returns this
 * same factory object.
 */
object ZenredexInfoProviderFactory : Factory<ZenredexInfoProviderImpl> {
    override fun get(): ZenredexInfoProviderImpl = newInstance()

    @MethodMarker
    @JvmStatic
    fun getInstance(): ZenredexInfoProviderFactory = this

    @MethodMarker
    @JvmStatic
    fun newInstance(): ZenredexInfoProviderImpl = ZenredexInfoProviderImpl()
}
