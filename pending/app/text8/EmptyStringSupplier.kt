package app.text8

import functional.Function0

object EmptyStringSupplier : Function0<Any?> {
    override fun invoke(): Any? = StringDecoder.xorWithKey("")
}
