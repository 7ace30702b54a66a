/*
 * A zero-argument function whose each call returns StringDecoder.xorWithKey applied to an empty
 * string.
 */
package app.text8

import kotlin.jvm.functions.Function0

object EmptyStringSupplier : Function0<Any?> {
    override fun invoke(): Any? = StringDecoder.xorWithKey("")
}
