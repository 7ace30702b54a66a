/*
 * A Dagger Factory singleton that builds a new TestOperativeViewModel on each get, with static
 * accessors for Java callers.
 */
package com.calnono.one.helloworld.ui.operative.testoperative

import dagger.internal.Factory

object TestOperativeViewModelFactory : Factory<TestOperativeViewModel> {
    @JvmStatic
    fun getInstance() = this

    @JvmStatic
    fun newInstance(): TestOperativeViewModel = TestOperativeViewModel()

    /**
     * Delegates to newInstance, so every call returns a fresh, uncached instance.
     */
    override fun get(): TestOperativeViewModel = newInstance()
}
