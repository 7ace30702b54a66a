package app.lannedor

import dagger.internal.Factory

object GartaZaImplFactory : Factory<GartaZaHandler.GartaZaImpl> {

    @JvmStatic
    fun getInstance(): GartaZaImplFactory = this

    @JvmStatic
    fun createImpl(): GartaZaHandler.GartaZaImpl = GartaZaHandler.GartaZaImpl()

    /**
     * Each get() builds a new GartaZaImpl; this factory caches nothing.
     */
    override fun get(): GartaZaHandler.GartaZaImpl = createImpl()
}
