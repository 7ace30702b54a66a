/*
 * Stateless Dagger factory for AlwaysEnabledBlikOcAlias. create() returns this single object,
 * while get() and newInstance() construct a new instance on every call.
 */
package app.dordevan

import dagger.internal.Factory

object AlwaysEnabledBlikOcObvaZa : Factory<AlwaysEnabledBlikOcAlias> {
    override fun get(): AlwaysEnabledBlikOcAlias {
        return newInstance()
    }

    @JvmStatic
    fun create(): AlwaysEnabledBlikOcObvaZa {
        return this
    }

    @JvmStatic
    fun newInstance(): AlwaysEnabledBlikOcAlias {
        return AlwaysEnabledBlikOcAlias()
    }
}
