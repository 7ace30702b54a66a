/*
 * Turns Converter instances into Kotlin function values and into converters that accept null.
 * compose runs a function that may return null before a converter, and nullSafe passes null input
 * straight through as null.
 */
package eu.pelravex.vas.functional

import app.collect.Converter

fun <F, T> asFunction(converter: Converter<F, T>): (F) -> T {
    return toFunction(converter)
}

/**
 * A null from delegate skips converter entirely and yields null, so converter only ever receives
 * non-null intermediates.
 */
fun <F, M, T> compose(converter: Converter<M, T>, delegate: (F) -> M?): (F) -> T? {
    return { input ->
        val intermediate = delegate(input)
        if (intermediate != null) converter.convert(intermediate) else null
    }
}

fun <F, T> convert(converter: Converter<F, T>, from: F): T {
    return converter.convert(from)
}

private fun <F, T> convertOrNull(converter: Converter<F, T>, value: F?): T? {
    return if (value != null) {
        converter.convert(value)
    } else {
        null
    }
}

fun <F, T> toFunction(converter: Converter<F, T>): (F) -> T {
    return { input ->
        converter.convert(input)
    }
}

fun <F, T> nullSafe(converter: Converter<F, T>): Converter<F?, T?> {
    return object : Converter<F?, T?> {
        override fun convert(value: F?): T? {
            return convertOrNull(converter, value)
        }
    }
}
