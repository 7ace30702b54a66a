/*
 * A singleton Dagger Factory that builds a new TestOperativeOptional1ViewModelBinding on every
 * get() by delegating to create(), while instance() returns the object itself.
 */
package com.calnono.one.helloworld.ui.operative.testoperative.optional1

import dagger.internal.Factory as ValueFactory

object TestOperativeOptional1ViewModelProvider :
    ValueFactory<TestOperativeOptional1ViewModelBinding> {

    @JvmStatic
    fun instance(): TestOperativeOptional1ViewModelProvider = this

    @JvmStatic
    fun create() = TestOperativeOptional1ViewModelBinding()

    override fun get(): TestOperativeOptional1ViewModelBinding = create()
}
