/*
 * Supplies Dagger with a PolishDiacriticsRemover, building a new one on every get() call, while
 * create() hands back this single object.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.transfer.model

import dagger.internal.Factory

object DiacriticsRemoverProvider : Factory<PolishDiacriticsRemover> {
    @JvmStatic
    fun create(): DiacriticsRemoverProvider {
        return this
    }

    @JvmStatic
    fun newInstance(): PolishDiacriticsRemover {
        return PolishDiacriticsRemover()
    }

    override fun get(): PolishDiacriticsRemover {
        return newInstance()
    }
}
