/*
 * Dagger factory object that hands out CardListSource.CardListImpl instances.
 */
package cards.operative2

public object CardListProvider : dagger.internal.Factory<CardListSource.CardListImpl> {
    /**
     * get delegates to create, so each call builds a new instance.
     */
    override fun get(): CardListSource.CardListImpl = create()
    @JvmStatic
    public fun getInstance(): CardListProvider = this

    @JvmStatic
    public fun create(): CardListSource.CardListImpl {
        return CardListSource.CardListImpl()
    }
}
