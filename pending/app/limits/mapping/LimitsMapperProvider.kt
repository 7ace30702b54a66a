/*
 * Dependency-injection factory for LimitsMapper; every get call builds a new mapper, which holds
 * no state.
 */
package app.limits.mapping

import dagger.internal.Factory

object LimitsMapperProvider : Factory<LimitsMapper> {

    override fun get(): LimitsMapper = createMapper()

    @JvmStatic
    fun getInstance(): LimitsMapperProvider = this

    @JvmStatic
    fun createMapper(): LimitsMapper = LimitsMapper()
}
