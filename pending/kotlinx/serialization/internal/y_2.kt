/*
 * Growable DoubleArray buffer seeded with the given array's contents. e appends values after those
 * contents, and a() returns a copy trimmed to the d filled slots.
 */
package kotlinx.serialization.internal

internal class y_2(bufferWithData: DoubleArray) : r0_2<DoubleArray>() {
    private var a: DoubleArray = bufferWithData
    override var d: Int = bufferWithData.size
        private set


    init {
        // Gives capacity for at least 10 elements. With an empty seed, 0 * 2 is 0, so the size
        // jumps to 10.
        b(10)
    }

    override fun b(requiredCapacity: Int) {
        if (a.size < requiredCapacity) {
            // grow to at least twice the current size
            val newSize = requiredCapacity.coerceAtLeast(a.size * 2)
            a = a.copyOf(newSize)
        }
    }

    fun e(c: Double) {
        b()
        a[d++] = c
    }

    override fun a(): DoubleArray {
        return a.copyOf(d)
    }
}
