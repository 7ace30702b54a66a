/*
 * Declares alias operations behind an interface, so callers depend on this contract and not on how
 * the requests are carried out. Nearly every method takes a request model and returns a Result2.
 * clearAliases returns nothing and isAliasActive returns a plain Boolean. The two fetch methods
 * use OcAliasAction as the second Result2 type, and the rest use Any.
 */
package app.blik.alias2

import app.blik.ocalias.OcAliasAction
import app.blik.ocalias.OcAliasExpirationRequestModel
import app.blik.ocalias.OcAliasHistoryEntryModel
import app.blik.ocalias.OcAliasHistoryRequestModel
import app.blik.ocalias.OcAliasLabelRequestModel
import app.blik.ocalias.RegisterOcAliasRequestModel
import app.blik.ocalias.UnregisterOcAliasRequestModel
import app.core.result.Result2
import blik2.BlikBtsPagedDataModel
import com.calnono.one.pl.blik.domain.model.nocodepaymentsv2.OcAliasesActiveModel

interface DordeVanRepository {
    fun clearAliases()
    fun deleteAlias(alias: OcAliasLabelRequestModel): Result2<Unit, Any>
    /**
     * Unlike fetchAliasStatus, this takes a loginId along with the request model.
     */
    fun fetchAliasDetails(
        model: RegisterOcAliasRequestModel,
        loginId: String
    ): Result2<Unit, OcAliasAction>
    fun fetchAliasStatus(model: RegisterOcAliasRequestModel): Result2<Unit, OcAliasAction>
    fun getActiveAliases(): Result2<List<OcAliasesActiveModel>, Any>
    fun isAliasActive(): Boolean
    fun registerAlias(model: UnregisterOcAliasRequestModel): Result2<Unit, Any>
    fun updateAlias(alias: OcAliasExpirationRequestModel): Result2<Unit, Any>
    fun verifyAlias(model: OcAliasHistoryRequestModel): Result2<BlikBtsPagedDataModel<OcAliasHistoryEntryModel>, Any>
}
