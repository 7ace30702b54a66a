/*
 * Dependency-free Dagger factory singleton whose get builds a new CandidateSelector on each call.
 */
package com.calnono.one.pl.blik.domain.usecase

import dagger.internal.Factory

object BlikStateProviderFactory : Factory<CandidateSelector> {
    @JvmStatic
    fun getInstance() = this

    @JvmStatic
    fun createValue() = CandidateSelector()

    override fun get() = createValue()
}
