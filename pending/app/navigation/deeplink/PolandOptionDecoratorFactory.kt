/*
 * Stateless Dagger factory: create returns this object, while get and newInstance build a new
 * PolandOptionDecoratorImpl on every call.
 */
package app.navigation.deeplink

import dagger.internal.Factory

public object PolandOptionDecoratorFactory : Factory<PolandOptionDecoratorImpl> {
    @JvmStatic
    public fun create(): PolandOptionDecoratorFactory = this

    @JvmStatic
    public fun newInstance(): PolandOptionDecoratorImpl = PolandOptionDecoratorImpl()

    override fun get(): PolandOptionDecoratorImpl = newInstance()
}
