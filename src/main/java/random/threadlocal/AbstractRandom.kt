/*
 * Adapts a java.util.Random to the Kotlin Random API. Subclasses supply javaRandom, and each
 * override reads it afresh. nextBits keeps the top bitCount bits of a Java nextInt by way of
 * takeUpperBits.
 */
package random.threadlocal

import kotlin.random.Random
import java.util.Random as JavaRandom

internal abstract class AbstractRandom : Random() {

    abstract val javaRandom: JavaRandom

    override fun nextBits(bitCount: Int): Int {
        return takeUpperBits(javaRandom.nextInt(), bitCount)
    }

    override fun nextBoolean() = javaRandom.nextBoolean()

    override fun nextBytes(array: ByteArray): ByteArray  {
        javaRandom.nextBytes(array)
        return array
    }

    override fun nextInt(): Int = javaRandom.nextInt()

    override fun nextInt(until: Int) = javaRandom.nextInt(until)

    override fun nextLong(): Long = javaRandom.nextLong()
}
