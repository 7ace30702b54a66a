package mapper

import coil.request.Options

/**
 * A mapper, which converts [T] to [V].
 */
fun interface Mapper<T : Any, V : Any> {

    /**
     * Returns null when this mapper does not apply to data.
     */
    fun map(data: T, options: Options): V?
}
