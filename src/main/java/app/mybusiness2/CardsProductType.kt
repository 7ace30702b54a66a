/*
 * Cards ProductType2; a class, not an object, so each instance holds its own cardType.
 */
package app.mybusiness2

import com.calnono.one.domain.type.cards.CoreCardTypeModel

class CardsProductType() : ProductType2 {
    var cardType: CoreCardTypeModel? = null
        private set

    override val name: String = "cards"
}
