/*
 * Dagger factory for GpAlertDecoratorImpl held as a single object: create() returns that object,
 * and each get() builds a new instance through newInstance().
 */
package com.calnono.one.gp.ui.feature.alerts

import annotations.MethodMarker
import dagger.internal.Factory

object GpAlertDecoratorFactory : Factory<GpAlertDecorator.GpAlertDecoratorImpl> {
    override fun get(): GpAlertDecorator.GpAlertDecoratorImpl = newInstance()

    @MethodMarker
    @JvmStatic
    fun create(): GpAlertDecoratorFactory = this

    @MethodMarker
    @JvmStatic
    fun newInstance(): GpAlertDecorator.GpAlertDecoratorImpl = GpAlertDecorator.GpAlertDecoratorImpl()
}
