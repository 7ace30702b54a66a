/*
 * A Dagger Factory singleton that builds a new IxteFenFormValidator on every get call. Its
 * instance property returns the object itself.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.form

import dagger.internal.Factory as e_2

object IxteFenFormValidatorFactory : e_2<IxteFenFormValidator> {
    @JvmStatic
    val instance: IxteFenFormValidatorFactory
        get() = this

    @JvmStatic
    fun create(): IxteFenFormValidator = IxteFenFormValidator()

    override fun get(): IxteFenFormValidator = create()
}
