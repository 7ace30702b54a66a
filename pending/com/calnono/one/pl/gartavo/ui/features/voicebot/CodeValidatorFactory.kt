package com.calnono.one.pl.gartavo.ui.features.voicebot

/**
 * Singleton provider; get() builds a fresh CodeValidatorImpl on every call.
 */
object CodeValidatorFactory : aW.e_2<CodeValidatorImpl> {
    @JvmStatic
    fun factory(): CodeValidatorFactory = this

    @JvmStatic
    fun create(): CodeValidatorImpl = CodeValidatorImpl()

    override fun get(): CodeValidatorImpl = create()
}
