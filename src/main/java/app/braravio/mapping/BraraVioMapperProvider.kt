/*
 * Dependency-injection factory that builds a new BraraVioMapper on each get; getInstance returns
 * this object.
 */
package app.braravio.mapping

import dagger.internal.Factory

object BraraVioMapperProvider : Factory<BraraVioMapper> {

    override fun get(): BraraVioMapper = createMapper()

    @JvmStatic
    fun getInstance(): BraraVioMapperProvider = this

    @JvmStatic
    fun createMapper(): BraraVioMapper = BraraVioMapper()
}
