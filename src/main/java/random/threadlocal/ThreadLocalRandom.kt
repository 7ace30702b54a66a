package random.threadlocal

import java.util.Random as JavaRandom

/**
 * [kotlin.random.Random] backed by a separate [java.util.Random] for each thread.
 */
internal class ThreadLocalRandom : AbstractRandom() {

    /**
     * Each instance owns its own ThreadLocal, so every pair of instance and thread gets a separate
     * generator.
     */
    private val localRandom = LocalRandomHolder()

    override val javaRandom: JavaRandom
        get() = localRandom.get()
}
