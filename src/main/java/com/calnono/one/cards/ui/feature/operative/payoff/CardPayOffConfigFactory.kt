/*
 * A single Dagger factory object for the default config: create returns the object itself, and
 * each get builds a new DefaultCardPayOffConfig, so no instance is cached here.
 */
package com.calnono.one.cards.ui.feature.operative.payoff

import dagger.internal.Factory as e_2

object CardPayOffConfigFactory : e_2<CardPayOffConfig.DefaultCardPayOffConfig> {

    @JvmStatic
    fun create(): CardPayOffConfigFactory = this

    @JvmStatic
    fun provideCardPayOffConfig(): CardPayOffConfig.DefaultCardPayOffConfig =
        CardPayOffConfig.DefaultCardPayOffConfig()

    override fun get(): CardPayOffConfig.DefaultCardPayOffConfig = provideCardPayOffConfig()
}
