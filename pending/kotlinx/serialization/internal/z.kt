/*
 * Serializes DoubleArray through Double.serializer(). Encoding writes the first size elements at
 * their indices. Decoding appends each read value to a y_2 builder, which is seeded from an
 * existing array by o. v() supplies an empty array.
 */
package kotlinx.serialization.internal

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder as c_2
import kotlinx.serialization.encoding.CompositeEncoder as d_2

internal object z : t0_2<Double, DoubleArray, y_2>(Double.serializer()), KSerializer<DoubleArray> {
    override fun v() = DoubleArray(0)
    override fun l(decoder: c_2, index: Int, builder: y_2, checkIndex: Boolean) {
        // index only chooses which element is decoded. The value goes to the builder's end, so its
        // position follows arrival order, and checkIndex is ignored.
        builder.e(decoder.m(descriptor, index))
    }

    override fun DoubleArray.o(): y_2 =
        y_2(this)

    override fun y(encoder: d_2, content: DoubleArray, size: Int) {
        for (i in 0 until size)
            encoder.D(descriptor, i, content[i])
    }

    override fun DoubleArray.i(): Int = size
}
