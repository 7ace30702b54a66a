/*
 * Deletes the currently selected payee on the server and, once the server confirms it, removes it
 * from the local transfer cache, clears the selection and drops it from the user's favorites.
 * Anvil binds it in AppScope as the RemovePayeesRepository in place of RemovePayeesRepositoryImpl.
 * A payee missing from the local cache, or a deletion status other than zero, gives
 * CountryErrorResult.UnknownError. A remote failure becomes a GeneralError that carries the status
 * code and the description.
 */
package app.sendmoney.poland

import injection.config.AppScope
import app.core.result.Result2
import app.core.result.failure
import app.core.result.success
import app.payee.selection.SelectedPayeeDataSource
import app.payees.removal.RemoveCalleTecModel
import app.standingorder.toDeletePayeeRequest
import app.standingorder.toPayeeModel
import app.user.session.UserSessionStore
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.squareup.anvil.annotations.ContributesBinding
import country.error.CountryErrorResult
import poland.transfer2.PolandTransferReader
import removepayees.RemovePayeesRepository
import removepayees.RemovePayeesRepositoryImpl
import payees.PayeesRemoteSource

@AppScope
@ContributesBinding(AppScope::class, replaces = [RemovePayeesRepositoryImpl::class])
public class PayeeDeleteScenario(
  private val localDataSource: PolandTransferReader,
  private val selectedPayeeDataSource: SelectedPayeeDataSource,
  private val payeesRemoteDataSource: PayeesRemoteSource,
  private val userPrefsLocalDataSource: UserSessionStore,
) : RemovePayeesRepository {
  public override fun deletePayee(): Result2<RemoveCalleTecModel, CountryErrorResult> {
    // The selected id is turned into a string for the lookup in the local Poland transfer cache.
    val selectedPayee = selectedPayeeDataSource.getSelectedPayeeId()
    val payeePL = localDataSource.findPayee(selectedPayee.toString())
    if (payeePL == null) return failure(CountryErrorResult.UnknownError)
    val payee = payeePL.toPayeeModel()!!
    val request = payee.toDeletePayeeRequest()
    return when (val response = payeesRemoteDataSource.deletePayee(request)) {
      is Result2.Success -> {
        // Only the first entry's status decides the outcome; a null or non-zero status is reported
        // as UnknownError.
        val deletionStatus = response.value.first().deletionStatus
        if (deletionStatus != null &&
                deletionStatus == 0
              ) {
          // Local cleanup runs only after the server reports status zero, so a failed remote
          // delete leaves the cache, the selection and the favorites untouched.
          localDataSource.removePayee(payee.payeeId2)
          selectedPayeeDataSource.clearSelectedPayee()
          removeFavorite(payee.payeeId2, payee.alias ?: "")
          success(RemoveCalleTecModel(ScaScenarioModel.NoScaValidation(),
              payee))
        } else {
          failure(CountryErrorResult.UnknownError)
        }
      }
      is Result2.Failure -> {
        val it3 = response.error
        val code = it3.statusCode
        // The numeric status code is carried as a string, so a 404 from the service becomes
        // GeneralError("404", description).
        val error = CountryErrorResult.GeneralError(code.toString(), it3.description)
        failure(error)
      }
    }
  }

  /**
   * The id is tried first and the alias only when the id was not in favorites; for example, with
   * favorites [A, Mum], id B and alias Mum, the remove of B fails and Mum is removed. The
   * resulting list is written back through updatePreference.
   */
  private fun removeFavorite(payeeId2: String, alias: String) {
    val userPrefDto = userPrefsLocalDataSource.getUserPref()
    val favorites = userPrefDto.favorites
    if (!favorites.remove(payeeId2)) {
      favorites.remove(alias)
    }
    userPrefsLocalDataSource.updatePreference {
      this.favorites = favorites
    }
  }
}
