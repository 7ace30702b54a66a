/*
 * Supplies ProductDisplayDecoratorImpl as a Dagger Factory. Both get() and
 * provideProductDisplayDecorator() build a new instance, which holds no state, on every call.
 * getInstance() returns this single object.
 */
package com.calnono.one.personalarea.ui.feature.productsdisplayoptions

import dagger.internal.Factory

object ProductDisplayDecoratorFactory : Factory<ProductDisplayDecorator.ProductDisplayDecoratorImpl> {
    
    @JvmStatic
    fun getInstance(): ProductDisplayDecoratorFactory = this
    
    @JvmStatic
    fun provideProductDisplayDecorator(): ProductDisplayDecorator.ProductDisplayDecoratorImpl {
        return ProductDisplayDecorator.ProductDisplayDecoratorImpl()
    }
    
    override fun get(): ProductDisplayDecorator.ProductDisplayDecoratorImpl = provideProductDisplayDecorator()
}
