package com.dorrebex.android.toolkit.logic

/**
 * Biznesowa logika w Toolkicie powinna być oparta na tym interfejsie. Umożliwia użycie na niej [AndroidLogicInitializer]
 * i [AndroidLogicFields]
 *
 * Typ Init zostanie podstawiony przez dowolny inny typ - zwykle będzie to [ViewAwareInitializerHelper]
 *
 * Klasa implementująca powinna wywoływać metodę [callSetup] przekazując [InitializerHelper] podczas callback'a
 * rozpoczęcia cyklu życia.
 *
 */
interface ConfigurableLogic<out Init> {

    /**
     * Będzie zawsze wywoływana po zainicjalizowaniu na niej cyklu życia
     *
     * Accepts [InitializerHelper] na którym wykonano setup.
     *
     */
    fun callSetup(init: @UnsafeVariance Init)
}
