package app.cards.filter2

import com.calnono.one.cards.domain.model.filter.BraveTecModel

/**
 * Contract to set, read and remove one BraveTecModel filter; get is nullable.
 */
interface BraveTecHolder {

    fun setFilter(filter: BraveTecModel)

    fun get(): BraveTecModel?

    fun remove()
}
