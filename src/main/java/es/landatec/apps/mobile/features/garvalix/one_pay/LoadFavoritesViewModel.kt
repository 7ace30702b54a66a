/*
 * Exposes two loads as LiveData: the usual transfers list from the newer use-case provider, and a
 * per-transfer flag from the legacy use-case factory. Both turn failures into values rather than
 * exceptions, the list as null and the detail as a failure result. The detail path logs its start,
 * its success and any error under one tag. The class is contributed to the app scope as a
 * ViewModel binding.
 */
package es.landatec.apps.mobile.features.garvalix.one_pay

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.calnono.one.domain.error.model.StringErrorOutput
import com.squareup.anvil.annotations.ContributesMultibinding
import app.dependencies.UseCaseProvider
import injection.config.AppScope
import es.landatec.apps.domain.domain_objects.one_pay.Transfer
import es.landatec.apps.domain.use_cases.UseCaseFactory
import es.landatec.apps.domain.use_cases.one_pay_cases.UpdateUsualTransferUseCase
import es.landatec.apps.mobile.android.base.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.logging4.Logger2 as Logger
import app.core.result.Result2
import app.core.result.failure
import app.core.result.success

@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class LoadFavoritesViewModel(
    private val legacyProvider: UseCaseFactory,
    private val newProvider: UseCaseProvider
) : BaseViewModel() {

    private companion object {
        const val TAG: String = "Favorites"
    }

    fun getFavorites(usingMicroservice: Boolean = false): LiveData<List<Transfer>?> {
        // Any exception from the upstream flow becomes one null emission and the flow then
        // completes, so observers see null instead of an error.
        val flow = newProvider.loadUsualTransfersUseCase.prepare(usingMicroservice).catch<List<Transfer>?> {
            emit(null)
        }
        // asLiveData collects the flow only while the LiveData has active observers.
        return flow.asLiveData()
    }

    fun getFavoriteDetail(transfer: Transfer): LiveData<Result2<Boolean, Throwable>> =
        loadFavoriteDetail(transfer)
            .flowOn(Dispatchers.IO)
            .asLiveData()

    private fun loadFavoriteDetail(transfer: Transfer): Flow<Result2<Boolean, Throwable>> = flow {
        Logger.logWithCallStack(TAG, "loadFavoriteDetail:start()")
        val response = legacyProvider.createOnePayUseCase(UpdateUsualTransferUseCase.Input(transfer)).run()
        if (response.isOkResult) {
            // If okResult is not an OkOutput the cast throws ClassCastException, which the catch
            // below turns into a failure.
            val output = response.okResult as UpdateUsualTransferUseCase.OkOutput
            Logger.logWithCallStack(
                TAG,
                "loadFavoriteDetail:okResult(result=${
                    output.isUsualNoSepaTransfer
                })"
            )
            emit(success(output.isUsualNoSepaTransfer))
        } else {
            // A non-OK response becomes a failure whose Throwable message is errorDesc; an error
            // that is not a StringErrorOutput throws here and ends in the catch.
            emit(failure(Throwable((response.errorResult as StringErrorOutput).errorDesc)))
        }
    }.catch {
        // Exceptions thrown above are logged and emitted as a failure, so collectors get a result
        // value instead of an exception.
        Logger.logError(TAG, "loadFavoriteDetail:onError()", it)
        emit(failure(it))
    }
}
