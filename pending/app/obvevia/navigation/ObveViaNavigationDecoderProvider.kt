/*
 * A Dagger factory that builds a new ObveViaNavigationDecoder on every get or create call.
 */
package app.obvevia.navigation

import dagger.internal.Factory

object ObveViaNavigationDecoderProvider : Factory<ObveViaNavigationDecoder> {

    @JvmStatic
    fun instance(): ObveViaNavigationDecoderProvider = this

    @JvmStatic
    fun create() = ObveViaNavigationDecoder()

    override fun get(): ObveViaNavigationDecoder = create()
}
