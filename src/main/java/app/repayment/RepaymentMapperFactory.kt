/*
 * Singleton Dagger factory in which create returns the object itself and get() builds a new
 * RepaymentMapper on each call.
 */
package app.repayment

import annotations.MethodMarker
import dagger.internal.Factory

object RepaymentMapperFactory : Factory<RepaymentMapper> {
    @JvmStatic
    @MethodMarker
    fun create(): RepaymentMapperFactory = this

    @JvmStatic
    @MethodMarker
    fun newInstance(): RepaymentMapper = RepaymentMapper()

    override fun get(): RepaymentMapper = newInstance()
}
