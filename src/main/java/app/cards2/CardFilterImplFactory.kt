/*
 * Stateless Dagger factory object for CardFilterImpl. Every call to get or provideCardFilter
 * constructs a new instance, and getInstance returns the factory object itself.
 */
package app.cards2

import dagger.internal.Factory

object CardFilterImplFactory : Factory<CardFilter.CardFilterImpl> {
    override fun get(): CardFilter.CardFilterImpl = provideCardFilter()
    
    @JvmStatic
    fun getInstance(): CardFilterImplFactory = this
    
    @JvmStatic
    fun provideCardFilter(): CardFilter.CardFilterImpl = CardFilter.CardFilterImpl()
}
