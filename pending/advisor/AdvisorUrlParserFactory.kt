/*
 * A Dagger factory that builds a new, stateless AdvisorUrlParser each time get is called.
 */
package advisor

import dagger.internal.Factory

object AdvisorUrlParserFactory : Factory<AdvisorUrlParser> {
    override fun get(): AdvisorUrlParser = newInstance()

    @JvmStatic
    fun getInstance(): AdvisorUrlParserFactory = this

    @JvmStatic
    fun newInstance(): AdvisorUrlParser = AdvisorUrlParser()
}
