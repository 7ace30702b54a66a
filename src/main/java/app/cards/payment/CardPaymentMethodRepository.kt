/*
 * Assembles the payment methods a user can pick from: eligible cards and, for retail, one BLIK
 * e-wallet. getPaymentMethods calls fetchCards first, which filters cards through the eligibility
 * check and maps them, and a card failure ends the call. For retail it then calls
 * fetchBlikEwallets, which queries the BLIK API with the under-13 flag from local kids data, and
 * puts at most one mapped e-wallet before the cards. Every failure carries an AppSelectionState.
 */
package app.cards.payment

import app.blik.mapper.toEwalletListResult
import app.cards.data.CardsDataSource
import app.core.result.Result2
import app.core.result.success
import injection.config.AppScope
import app.kids.KidsAppLocalDataSource
import blik4.BlikApi
import card.CardEligibility
import com.calnono.one.pl.contactlesspayment.domain.model.PaymentMethodModel
import com.calnono.one.pl.data.remote.blik.dto.BlikEwalletDto
import com.squareup.anvil.annotations.ContributesBinding
import contactless.api.PaymentMethodsRepository
import contactless.state.AppSelectionState
import paymentmethods.mapping.BlikEwalletMapper
import paymentmethods.mapping.PolandCardMapper

@AppScope
@ContributesBinding(AppScope::class)
class CardPaymentMethodRepository(
    private val cardsRemoteDataSource: CardsDataSource,
    private val blikDataSource: BlikApi,
    private val cardDtoMapper: PolandCardMapper,
    private val eWalletDtoMapper: BlikEwalletMapper,
    private val googlePayPredicate: CardEligibility,
    private val kidsAppLocalDataSource: KidsAppLocalDataSource,
) : PaymentMethodsRepository {

    /**
     * Example with isRetail true: cards [A, B] and e-wallets [W1, W2] give [map(W1), A, B]. A card
     * failure returns before the BLIK API is called.
     */
    override fun getPaymentMethods(isRetail: Boolean): Result2<List<PaymentMethodModel>, AppSelectionState> =
        when (val cardsResult = fetchCards()) {
            is Result2.Success -> {
                val cards = cardsResult.data
                // In the retail branch an e-wallet failure drops the cards already fetched and
                // returns Unselected.
                if (isRetail) {
                    when (val eWalletsResult = fetchBlikEwallets()) {
                        is Result2.Success -> {
                            // An empty e-wallet list gives null here, so no e-wallet entry is
                            // added.
                            val ewalletItem = eWalletsResult.data.firstOrNull()

                            val ewallet = ewalletItem
                                ?.let(eWalletDtoMapper::map)
                                ?.let { listOf(it) }
                                ?: emptyList()

                            Result2.Success(ewallet + cards)
                        }

                        is Result2.Failure -> Result2.Failure(AppSelectionState.Unselected)
                    }
                } else {
                    success(cards)
                }
            }

            is Result2.Failure -> Result2.Failure(cardsResult.error)
        }

    /**
     * Cards rejected by isEligible are skipped rather than treated as errors, so a list with no
     * eligible card yields an empty success.
     */
    private fun fetchCards(): Result2<List<PaymentMethodModel.GooglePayMethod>, AppSelectionState> =
        when (val result = cardsRemoteDataSource.getCards()) {
            is Result2.Success -> {
                val cards = result.data
                    .mapNotNull { card ->
                        card.takeIf(googlePayPredicate::isEligible)
                            ?.let(cardDtoMapper::map)
                    }

                Result2.Success(cards)
            }

            is Result2.Failure -> {
                // Any cards error is reported as Unselected
                Result2.Failure(AppSelectionState.Unselected)
            }
        }

    /**
     * A success passes through unchanged, while a failure's error is turned into this function's
     * result by toEwalletListResult.
     */
    private fun fetchBlikEwallets(): Result2<List<BlikEwalletDto>, AppSelectionState> =
        when (val result = blikDataSource.getEwalletsForKid(kidsAppLocalDataSource.isUserUnder13)) {
            is Result2.Success -> result
            is Result2.Failure -> result.error.toEwalletListResult()
        }
}
