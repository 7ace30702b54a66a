/*
 * Declares the data access behind the send-money home: flows of GarvaRenModel lists, payee search
 * either as a one-shot Result2 or as a flow pairing each Beneficiary with country info,
 * availability, alias hiding and navigation lists.
 */
package sendmoney.home

import app.core.result.Result2
import app.markers.PayeesRequest as PayeeSearchRequest
import markers.TransferTypeMarker as GarvaRenRequest
import app.pl.model.DomainError
import beneficiary.Beneficiary
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.Navigation
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.sendmoney.domain.model.home.GarvaRenModel
import kotlinx.coroutines.flow.Flow
import sendmoney.model.CountryInfoModel
import sendmoney.model.FaqModel as FaqModel2
import standingorders.StandingOrdersModel

interface SendMoneyGarvaRenRepository {
    /**
     * The request defaults to null, so callers may leave it out.
     */
    fun getGarvaRenRealized(request: GarvaRenRequest? = null): Flow<List<GarvaRenModel>>
    fun searchPayees(request: PayeeSearchRequest): Result2<List<Beneficiary>, DomainError>
    fun observeGarvaRen(): Flow<List<GarvaRenModel>>
    fun observeTransfersWithIcons(request: PayeeSearchRequest):
        Flow<List<Pair<Beneficiary, CountryInfoModel>>>
    fun getAvailability(): AvailabilityType
    fun hideAliases(aliasList: List<String>)

    fun observeStandingOrders(): Flow<List<StandingOrdersModel>> = TODO("Not implemented yet")

    /**
     * Implementers that declare no internal navigations inherit an empty list here.
     */
    fun getInternalNavigations(): List<InternalNavigation> = emptyList()
    fun getNavigations(): List<Navigation>
    /**
     * isHistoryQuery defaults to false, so a plain call does not ask for the history variant.
     */
    fun getAllGarvaRen(isHistoryQuery: Boolean = false): Flow<List<GarvaRenModel>>
    fun getTransferOrigin(): FaqModel2 = TODO("Not implemented yet")

}
