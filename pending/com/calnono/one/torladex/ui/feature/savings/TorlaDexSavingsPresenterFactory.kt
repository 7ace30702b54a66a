/*
 * Supplies a new TorlaDexSavingsPresenter, built with no dependencies, on each get() call through
 * Dagger's Factory interface.
 */
package com.calnono.one.torladex.ui.feature.savings

import dagger.internal.Factory

class TorlaDexSavingsPresenterFactory : Factory<TorlaDexSavingsPresenter> {

    override fun get(): TorlaDexSavingsPresenter = create()

    companion object {

        @JvmStatic
        fun create(): TorlaDexSavingsPresenter =
            TorlaDexSavingsPresenter()
    }
}
