package com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.form

import dagger.internal.Factory

/**
 * Dagger factory singleton for the field-less PelbeDexFormValidator; get and newInstance return a
 * new validator on every call.
 */
object PelbeDexFormValidatorFactory : Factory<PelbeDexFormValidator> {

	override fun get(): PelbeDexFormValidator = newInstance()

	@JvmStatic
	fun newInstance() = PelbeDexFormValidator()

	@JvmStatic
	fun getInstance(): PelbeDexFormValidatorFactory = this
}
