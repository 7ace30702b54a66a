/*
 * Singleton Dagger factory whose get() builds a new CodeValidatorImpl on each call, with no
 * dependencies.
 */
package com.calnono.one.pl.gartavo.ui.features.voicebot

object CodeValidatorFactory : dagger.internal.Factory<CodeValidatorImpl> {
    @JvmStatic
    fun factory(): CodeValidatorFactory = this

    @JvmStatic
    fun create(): CodeValidatorImpl = CodeValidatorImpl()

    override fun get(): CodeValidatorImpl = create()
}
