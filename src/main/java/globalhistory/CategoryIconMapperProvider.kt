/*
 * Dagger factory singleton for CategoryIconMapper. create returns the object itself, and each get
 * builds a new mapper.
 */
package globalhistory

import dagger.internal.Factory as e_2

object CategoryIconMapperProvider : e_2<CategoryIconMapper> {
    @JvmStatic
    fun create(): CategoryIconMapperProvider = this

    @JvmStatic
    fun newInstance(): CategoryIconMapper =
        CategoryIconMapper()

    override fun get(): CategoryIconMapper =
        newInstance()
}
