/*
 * Picks a conversion function by the runtime class of its argument and applies it. The functions
 * are registered per class in an EventStrategyRouter, with an optional default. forType returns
 * the extractor itself, so registrations can be chained.
 */
package com.dorrebex.android.toolkit

import app.collect.Converter
import app.collect.EventStrategyRouter

class MultiTypesExtractor<MainType, To> : (MainType) -> To {

    constructor()

    constructor(defaultExtractor: (MainType) -> To) {
        extractors.setDefaultStrategy(defaultExtractor)
    }

    val extractors = EventStrategyRouter<Any, Function1<*, To>>()

    inline fun <reified E : MainType> forType(noinline extractor: (E) -> To) =
        forType(E::class.java, extractor)

    fun <E : MainType> forType(type: Class<E>, extractor: (E) -> To) =
        this.also { extractors.addStrategy(type, extractor) }

    fun <E : MainType> forType(type: Class<E>, extractor: Converter<in E, out To>) =
        forType(type) { extractor.convert(it) }

    override fun invoke(p1: MainType): To =
        (extractors.getStrategyOrDefault(p1!!::class.java) as? (MainType) -> To)?.invoke(p1) as To

    fun setDefault(default: (MainType) -> To) {
        extractors.setDefaultStrategy(default)
    }


}
