package topup.navigation

import dagger.internal.Factory
import annotations.MethodMarker

// Singleton factory that creates a new TopupNavigator on every request.
object TopupNavigatorProvider : Factory<TopupNavigator> {
    @MethodMarker
    @JvmStatic
    fun create(): TopupNavigatorProvider = this

    @MethodMarker
    @JvmStatic
    fun newInstance(): TopupNavigator = TopupNavigator()

    override fun get(): TopupNavigator = newInstance()
}
