/*
 * Dagger factory object for ZusAccountMapper; create returns the object itself and every get
 * builds a new mapper.
 */
package app.zus

import dagger.internal.Factory

public object ZusAccountMapperFactory : Factory<ZusAccountMapper> {
    public override fun get(): ZusAccountMapper = newMapper()

    @JvmStatic
    public fun create(): ZusAccountMapperFactory = this

    @JvmStatic
    public fun newMapper(): ZusAccountMapper = ZusAccountMapper()
}
