package app.cards2

import app.factory.Factory

object CardFilterImplFactory : Factory<CardFilter.CardFilterImpl> {
    override fun get(): CardFilter.CardFilterImpl = provideCardFilter()
    
    @JvmStatic
    fun getInstance(): CardFilterImplFactory = this
    
    @JvmStatic
    fun provideCardFilter(): CardFilter.CardFilterImpl = CardFilter.CardFilterImpl()
}
