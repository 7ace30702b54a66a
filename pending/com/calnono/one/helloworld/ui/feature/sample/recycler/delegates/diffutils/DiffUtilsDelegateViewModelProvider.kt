/*
 * Acts as the Dagger factory for DiffUtilsDelegateViewModel: the singleton returns itself from
 * create, and each get builds a new view model through newInstance.
 */
package com.calnono.one.helloworld.ui.feature.sample.recycler.delegates.diffutils

import dagger.internal.Factory as e_2

object DiffUtilsDelegateViewModelProvider : e_2<DiffUtilsDelegateViewModel> {
    override fun get(): DiffUtilsDelegateViewModel = newInstance()

    @JvmStatic
    fun create(): DiffUtilsDelegateViewModelProvider {
        return this
    }

    @JvmStatic
    fun newInstance(): DiffUtilsDelegateViewModel {
        return DiffUtilsDelegateViewModel()
    }
}
