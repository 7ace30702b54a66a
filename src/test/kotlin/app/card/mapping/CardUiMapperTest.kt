/*
 * Checks CardUiMapper.createUIModel on a charge card. The card's id, alias, pan, expiry, image URL
 * and state pass through to a ChargeCardCarouselItem along with the flags. The popup message id
 * comes out null even though both the card and the last argument carry "msg-7". A debit card makes
 * the mapper throw ClassCastException.
 */
package app.card.mapping

import app.cards.model.DebitCardModel
import cards.carousel.ChargeCardCarouselItem
import com.calnono.one.domain.model.image.CardImageModel
import cards.model.ChargeCardModel
import com.calnono.one.cards.domain.model.CardState
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test

class CardUiMapperTest {

    private val mapper = CardUiMapper()

    @Test
    fun `a charge card becomes its carousel item with the image's absolute url and no popup message`() {
        val expiry = Date(1_800_000_000_000)
        val card = ChargeCardModel(
            id = "card-1", alias = "Travel", pan = "5375********1234", expirationDate = expiry,
            image = CardImageModel("https://img.example/charge.png"), miniatureImageUrl = null,
            cardState = CardState.ACTIVE, tradeName = "Charge Gold", isHidden = false, popUpMessageId = "msg-7"
        )

        // The expected item below fixes how the boolean arguments land on the item's four flags.
        val item = mapper.createUIModel(card, true, false, true, true, "msg-7")

        assertEquals(
            ChargeCardCarouselItem(
                id = "card-1", alias = "Travel", pan = "5375********1234", expirationDate = expiry,
                imageUrl = "https://img.example/charge.png", cardState = CardState.ACTIVE, isSelected = true,
                isEnabledStatusTag = true, isEnabledCvvPan = false, isPanIconDisplayed = true, popupMessageID = null
            ),
            item
        )
    }

    @Test(expected = ClassCastException::class)
    fun `any other card type is refused`() {
        // Only the exception type is checked, so any ClassCastException raised while mapping
        // passes the test.
        mapper.createUIModel(DebitCardModel("c1", null, "1234", null, null, null, CardState.ACTIVE), true, true, false, false)
    }
}
