/*
 * Dagger factory for PolandSendMoneyNavigationOptions: the object is its own factory, and each get
 * builds a new options instance.
 */
package sendmoney.navigation

import annotations.MethodMarker
import dagger.internal.Factory

object PolandSendMoneyNavigationFactory : Factory<PolandSendMoneyNavigationOptions> {

    @JvmStatic
    @MethodMarker
    fun create(): PolandSendMoneyNavigationFactory = this

    @JvmStatic
    @MethodMarker
    fun newInstance(): PolandSendMoneyNavigationOptions = PolandSendMoneyNavigationOptions()

    override fun get(): PolandSendMoneyNavigationOptions = newInstance()
}
