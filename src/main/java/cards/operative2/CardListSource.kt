/*
 * Card list contract whose default getCards returns an empty list, and CardListImpl inherits that
 * default unchanged.
 */
package cards.operative2

import app.cards.model.CardModel
import injection.config.AppScope
import com.squareup.anvil.annotations.ContributesBinding

public interface CardListSource {
    public fun getCards(): List<CardModel> = emptyList()

    @AppScope
    @ContributesBinding(AppScope::class)
    public class CardListImpl : CardListSource
}
