/*
 * Implements the GartaZa repository, and Anvil binds it in Singleton scope in place of
 * GartaZaRepositoryImpl. Only the wrapper getter, the setter and refresh touch the bank store, by
 * reading, saving and resetting its stored config. Every other method returns a fixed value
 * whatever its arguments.
 */
package app.beldebex

import app.core.result.Result2
import app.core.result.success
import app.lorroren.BankModel
import app.lorroren.LorroRenProductModel
import app.lorroren.LorroRenProductWrapper
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.squareup.anvil.annotations.ContributesBinding
import common.holder.ConstantsHolder
import poland.bank.BankRepository
import access.type.AccessTypeDataSource
import user.data.UserIdDataSource as UserIdProvider
import gartaza.GartaZaRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
@ContributesBinding(replaces = [GartaZaRepository.GartaZaRepositoryImpl::class], scope = Singleton::class)
internal class LorroRenRepository
@Inject
constructor(private val otherBankLocalDataSource: BankRepository,
            private val accessTypeDataSource: AccessTypeDataSource, private val userIdDataSource: UserIdProvider) :
  GartaZaRepository {

  override fun getLorroRenWrapper(): LorroRenProductWrapper =
    otherBankLocalDataSource.getStoredConfig()

  // Always a success with an empty list, as getBanks also returns.
  override fun getBanksResult(): Result2<List<BankModel>, ConstantsHolder> =
    success(emptyList())

  override fun setLorroRenWrapper(lorroRenWrapper: LorroRenProductWrapper) =
    otherBankLocalDataSource.saveConfig(lorroRenWrapper)

  // bankId is ignored; each call yields a fresh default LorroRenProductModel.
  override fun getBankDetails(bankId: String): Result2<LorroRenProductModel, ConstantsHolder> =
    success(LorroRenProductModel())

  override fun getBanks(): Result2<List<BankModel>, ConstantsHolder> =
    success(emptyList())

  override fun refresh() {
    otherBankLocalDataSource.resetStoredValues()
  }

  // Returns null for any location, as getBank does for any bankId.
  override fun getOffer(location: GartaZaLocation): Offer? =
    null

  override fun getBank(bankId: String): BankModel? =
    null
}
