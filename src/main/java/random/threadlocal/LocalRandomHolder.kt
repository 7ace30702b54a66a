/*
 * Gives each thread its own java.util.Random, which is created on that thread's first get.
 */
package random.threadlocal

import java.util.Random as JavaRandom

internal class LocalRandomHolder : ThreadLocal<JavaRandom>() {

    override fun initialValue(): JavaRandom {
        return JavaRandom()
    }
}
