/*
 * Dagger factory whose create returns this single object and whose get builds a new
 * Sha256HashUseCase each time.
 */
package com.calnono.one.pl.blik.domain.usecase

import dagger.internal.Factory

object Sha256HashUseCaseProvider : Factory<Sha256HashUseCase> {
    override fun get(): Sha256HashUseCase = provide()
    @JvmStatic
    fun create(): Sha256HashUseCaseProvider = this
    @JvmStatic
    fun provide(): Sha256HashUseCase = Sha256HashUseCase()
}
