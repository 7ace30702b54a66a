/*
 * A Dagger-style factory where get and newInstance build a new collector and create returns this
 * object.
 */
package com.calnono.one.storage.oap

import dagger.internal.Factory

object OapStateCollectorFactory : Factory<OapStateCollector> {
    @JvmStatic
    fun create(): OapStateCollectorFactory {
        return this
    }

    @JvmStatic
    fun newInstance(): OapStateCollector {
        return OapStateCollector()
    }

    override fun get(): OapStateCollector {
        return newInstance()
    }
}
