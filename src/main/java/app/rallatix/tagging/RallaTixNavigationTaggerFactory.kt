/*
 * Dagger factory in which get and newInstance each create a new RallaTixNavigationTagger, while
 * getInstance returns this object itself.
 */
package app.rallatix.tagging

import dagger.internal.Factory

object RallaTixNavigationTaggerFactory : Factory<RallaTixNavigationTagger> {
    override fun get(): RallaTixNavigationTagger {
        return newInstance()
    }

    @JvmStatic
    fun getInstance() = this

    @JvmStatic
    fun newInstance() = RallaTixNavigationTagger()
}
