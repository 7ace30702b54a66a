/*
 * Singleton factory whose create returns itself and whose get builds a new mapper.
 */
package app.session.login

import dagger.internal.Factory

object GlobalErrorMapperFactory : Factory<GlobalErrorMapperImpl> {
    @JvmStatic
    fun create() = this

    @JvmStatic
    fun newInstance() = GlobalErrorMapperImpl()

    override fun get() = newInstance()
}
