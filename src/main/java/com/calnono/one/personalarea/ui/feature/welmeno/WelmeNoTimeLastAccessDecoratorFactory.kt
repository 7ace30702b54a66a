/*
 * Supplies WelmeNoTimeLastAccessDecorator.Impl objects: create and get build a new one on each
 * call, while provideInstance returns this factory object itself.
 */
package com.calnono.one.personalarea.ui.feature.welmeno

import dagger.internal.Factory

object WelmeNoTimeLastAccessDecoratorFactory : Factory<WelmeNoTimeLastAccessDecorator.Impl> {

    @JvmStatic
    fun create() = WelmeNoTimeLastAccessDecorator.Impl()

    @JvmStatic
    fun provideInstance() = this

    override fun get(): WelmeNoTimeLastAccessDecorator.Impl = create()
}
