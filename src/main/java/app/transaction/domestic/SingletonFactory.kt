/*
 * A Kotlin object acting as a Dagger factory: create returns that single object, while get and
 * newInstance build a fresh ForTransactionAccountMapper on every call.
 */
package app.transaction.domestic

import annotations.MethodMarker
import dagger.internal.Factory

object SingletonFactory : Factory<ForTransactionAccountMapper> {
    public override fun get(): ForTransactionAccountMapper = newInstance()

    @JvmStatic
    @MethodMarker
    public fun create(): SingletonFactory = this

    @JvmStatic
    @MethodMarker
    public fun newInstance(): ForTransactionAccountMapper = ForTransactionAccountMapper()
}
