/*
 * Keeps one selected bank in the shared operative holder and serves it through the cards-operative
 * repository contract. validateCode looks a bank up by id in the local bank repository and stores
 * it as the selection. The fetch methods read that selection and fail with UnknownError while
 * nothing is stored, so validateCode must run first. fetchOperativeStatus queries the remote bank
 * details. On success it removes the bank locally and marks the selection unselected; on failure
 * it marks the selection selected.
 */
package lorroren.operative

import injection.config.AppScope
import app.blik.operative.OperativeHolder
import app.cards.operative.OperativeCardsRepository
import app.core.result.Result2
import app.core.result.failure
import app.domain.cards.CardsOperativeError
import app.domain.cards.RemoveBankSummaryModel
import app.torladex.TorlaDexRepository
import app.locale2.LanguageStore
import app.lorroren.BankModel
import app.lorroren.mapping.toBankModel
import app.lorroren.selection.OtherBankSelection
import com.calnono.one.domain.common.locale.Language
import com.calnono.one.domain.error.model.CardsOperativeErrorType
import com.calnono.one.domain.type.operative.AvailabilityType
import com.squareup.anvil.annotations.ContributesBinding
import poland.bank.BankRepository

@AppScope
@ContributesBinding(AppScope::class)
class OtherBankOperativeRepositoryImpl(
    private val otherBankLocalDataSource: BankRepository,
    private val torlaDexRemoteDataSource: TorlaDexRepository,
    private val languageRepository: LanguageStore,
    private val operativeLocalDataSource: OperativeHolder
) : OperativeCardsRepository {

    /**
     * Read again on every access from the app language. The !! throws if Language.create returns
     * null for the stored value.
     */
    private val language: Language
        get() = Language.create(languageRepository.appLanguage)!!

    private fun getStoredBank(): OtherBankSelection? {
        return operativeLocalDataSource.operative
    }

    private fun clearStoredBank() {
        operativeLocalDataSource.clearOperative()
    }

    private fun storeBank(value: OtherBankSelection) {
        operativeLocalDataSource.operative = value
    }

    override fun fetchOperativeItems(): Result2<BankModel, CardsOperativeError> {
        val result = getStoredBank()

        return if (result != null) {
            Result2.Success(result.selectedCard.toBankModel())
        } else {
            CardsOperativeError.UnknownError.failure()
        }
    }

    /**
     * isSuccess reports the selection's isSelected flag. fetchOperativeStatus sets that flag to
     * false after a successful remote lookup and to true after a failed one.
     */
    override fun fetchOperativeDetails(): Result2<RemoveBankSummaryModel, CardsOperativeError> {
        val result = getStoredBank()
        return if (result != null) {
            Result2.Success(
                RemoveBankSummaryModel(
                    isSuccess = result.isSelected,
                    bankName = result.selectedCard.bankName,
                    bankId = result.selectedCard.bankId
                )
            )
        } else {
            CardsOperativeError.UnknownError.failure()
        }
    }

    /**
     * Every id is reported as available, whatever its value.
     */
    override fun getAvailability(id: String): AvailabilityType {
        return AvailabilityType.AVAILABLE
    }

    override fun validateCode(code: String): Result2<Unit, CardsOperativeErrorType> {
        // The previous selection is cleared before the lookup, so an unknown code leaves nothing
        // stored and later fetches return UnknownError.
        clearStoredBank()
        val result = otherBankLocalDataSource.findBankById(code)

        return if (result != null) {
            storeBank(OtherBankSelection(result))
            Result2.Success(Unit)
        } else {
            CardsOperativeError.UnknownError.failure()
        }
    }

    override fun fetchOperativeStatus(): Result2<Unit, CardsOperativeError> {
        val result = getStoredBank()
        return if (result != null) {
            when (val bankResult = torlaDexRemoteDataSource.getBankDetails(
                result.selectedCard.bankId,
                language
            )) {
                is Result2.Success -> {
                    // A successful remote lookup only triggers deletion of the bank from the local
                    // repository; the returned details themselves are not used.
                    otherBankLocalDataSource.removeBankById(result.selectedCard.bankId)
                    result.isSelected = false
                    Result2.Success(Unit)
                }

                is Result2.Failure -> {
                    result.isSelected = true
                    Result2.Failure(CardsOperativeError.ServiceError("Service error"))
                }
            }
        } else {
            CardsOperativeError.UnknownError.failure()
        }
    }
}
