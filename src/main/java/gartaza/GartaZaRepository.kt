/*
 * Declares the repository contract for location-based offers, bank lists and single-bank details,
 * plus a stored LorroRen product wrapper that is read with getLorroRenWrapper and replaced with
 * setLorroRenWrapper.
 */
package gartaza

import app.core.result.Result2
import injection.config.AppScope
import app.lorroren.BankModel
import app.lorroren.LorroRenProductModel
import app.lorroren.LorroRenProductWrapper
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.squareup.anvil.annotations.ContributesBinding
import common.holder.ConstantsHolder

interface GartaZaRepository {
    /**
     * The nullable return means callers must handle a location that yields no Offer.
     */
    fun getOffer(location: GartaZaLocation): Offer?

    @AppScope
    @ContributesBinding(AppScope::class)
    abstract class GartaZaRepositoryImpl : GartaZaRepository

    fun refresh()

    fun getBank(bankId: String): BankModel?

    fun getLorroRenWrapper(): LorroRenProductWrapper

    fun getBanksResult(): Result2<List<BankModel>, ConstantsHolder>

    /**
     * Replaces the stored wrapper that getLorroRenWrapper returns.
     */
    fun setLorroRenWrapper(lorroRenWrapper: LorroRenProductWrapper)

    /**
     * This call and both bank-list methods return Result2 with ConstantsHolder as its second type,
     * while getBank gives a plain nullable BankModel.
     */
    fun getBankDetails(bankId: String): Result2<LorroRenProductModel, ConstantsHolder>

    fun getBanks(): Result2<List<BankModel>, ConstantsHolder>
}
