/*
 * Builds the card list through GetCardListUseCase, using the activator made by
 * CardUnfreezeActivatorFactory, and reads each card's isEnabledStatusTag in list order. The
 * unfreeze and SCA flow fakes log every call as the method name plus the first argument. The
 * eligibility checker accepts only the card "pending-ok". The navigation interpreter returns
 * NOT_AVAILABLE_HIDDEN for every navigation, so the asked log shows exactly which card states
 * consult a flow.
 */
package app.cards.activation

import app.cache2.CacheStore
import app.cache2.MapCacheStore
import app.cards.model.DebitCardModel
import app.cardselection.SelectedCardRepository
import app.cardselection.SelectedCardStorage
import app.navigation23.NavigationInterpreter
import app.operative.CardUnfreezeFlow
import app.operative.ScaFlow
import cards.operative2.CardListSource
import cards.operative2.IxraRioRepository
import cardsettings.CardFilterSettings
import com.calnono.flame.testing.fake
import com.calnono.one.cards.domain.model.CardState
import com.calnono.one.cards.domain.usecase.home.GetCardListUseCase
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.feature.product.ProductContext
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import elvafen.CardEligibilityChecker
import ixrario.SelectedIxraRioDataSource
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import javax.inject.Provider

/** The card list's status tags when the unfreeze-and-activate availability is bound. */
class CardUnfreezeActivatorTest {
    /**
     * Calls that reach either flow fake, logged as "name firstArgument".
     */
    private val asked = mutableListOf<String>()
    /**
     * The unfreeze flow answers NOT_AVAILABLE_HIDDEN and the SCA flow answers AVAILABLE to every
     * call. get is called once per test instance to build the activator.
     */
    private val activator = CardUnfreezeActivatorFactory.create(
        Provider { fake<CardUnfreezeFlow> { n, a -> asked += "$n ${a[0]}"; AvailabilityType.NOT_AVAILABLE_HIDDEN } },
        Provider { fake<ScaFlow> { n, a -> asked += "$n ${a[0]}"; AvailabilityType.AVAILABLE } },
        Provider {
            object : CardEligibilityChecker {
                /**
                 * Only the id "pending-ok" is eligible. hasAccess throws, so the list must not
                 * call it.
                 */
                override fun isEligible(cardId: String) = cardId == "pending-ok"
                override fun hasAccess() = error("unused")
            }
        },
    ).get()

    /**
     * Cases differ only in id and state.
     */
    private fun card(id: String, state: CardState) = DebitCardModel(id, null, "1111", null, null, null, state)

    /**
     * Returns each card's id paired with its status tag. The repository fake answers the cards as
     * the operative list, and answers the first card for both the plain and the default-argument
     * form of getSelectedCard.
     */
    private fun tags(vararg cards: DebitCardModel) = runBlocking {
        GetCardListUseCase(
            fake<IxraRioRepository> { n, _ -> when (n) { "getOperativeCards" -> cards.toList(); "getSelectedCard", "getSelectedCard\$default" -> cards.first(); else -> error(n) } },
            object : DispatcherProvider {},
            SelectedCardRepository(SelectedCardStorage(MapCacheStore(), SelectedIxraRioDataSource(fake<CacheStore> { _, _ -> Unit }))),
            object : NavigationInterpreter {
                override fun interpret(navigation: InternalNavigation, navigationData: NavigationData?) =
                    NavigationOption(navigation, availabilityType = AvailabilityType.NOT_AVAILABLE_HIDDEN)
            },
            activator,
            ProductContext.DefaultProductContext(),
            fake<CardFilterSettings>(),
            fake<CardListSource>(),
        ).prepare(Unit).single().getCardModelWrapperList().map { it.cardModel.id to it.isEnabledStatusTag }
    }

    @Test
    fun `a frozen card's action stays enabled and a card awaiting activation follows its eligibility`() {
        assertEquals(
            listOf("frozen" to true, "pending-ok" to true, "pending-no" to false),
            tags(card("frozen", CardState.TEMP_LOCKED), card("pending-ok", CardState.PENDING_ACTIVE), card("pending-no", CardState.PENDING_ACTIVE))
        )
        // Frozen and pending cards are decided without calling either flow.
        assertEquals(emptyList<String>(), asked)
    }

    @Test
    fun `cancelled cards still ask the card repository's availability, other states keep the default rule`() {
        assertEquals(
            listOf("cancelled" to true, "active" to false, "issued" to true),
            tags(card("cancelled", CardState.CANCELLED), card("active", CardState.ACTIVE), card("issued", CardState.ISSUED))
        )
        // The cancelled card is the only one that reaches a flow, with exactly one getAvailability
        // call.
        assertEquals(listOf("getAvailability cancelled"), asked)
    }
}
