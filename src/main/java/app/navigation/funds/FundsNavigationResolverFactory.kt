/*
 * Dagger factory that builds a new FundsNavigationResolver per get() through its no-argument
 * constructor; create() returns this object.
 */
package app.navigation.funds

object FundsNavigationResolverFactory : dagger.internal.Factory<FundsNavigationResolver> {
    @JvmStatic
    fun create(): FundsNavigationResolverFactory = this

    @JvmStatic
    fun newInstance(): FundsNavigationResolver = FundsNavigationResolver()

    override fun get(): FundsNavigationResolver = newInstance()
}
