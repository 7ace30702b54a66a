/*
 * Checks GetOapAuthorizationIdPackageUseCase against a fake SelraRioApi that allows only
 * sendNotification. The fake records that call's arguments and returns the given answer. run
 * builds one package named "Rent" worth 12.50 PLN, prepares it with "c1", and collects every
 * emission.
 */
package com.calnono.one.pl.transfer.packages.domain.usecase

import app.core.result.Result2
import com.calnono.flame.testing.fake
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.pl.domain.oap.PolandPelmeVoModel
import com.calnono.one.pl.transfer.packages.domain.model.ErrorResponseModel
import com.calnono.one.pl.transfer.packages.domain.model.PackageErrorTypeModel
import com.calnono.one.pl.transfer.packages.domain.model.packages.PackagesStatusModel
import com.calnono.one.pl.transfer.packages.domain.model.packages.list.SelraRioItemModel
import com.calnono.one.pl.transfer.packages.domain.model.packages.list.SelraRioTypeModel
import com.calnono.one.pl.transfer.packages.domain.model.packages.list.TransferOperationModel
import com.calnono.one.pl.transfer.packages.domain.model.packages.list.TransferStateModel
import java.math.BigDecimal
import javax.inject.Provider
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import packages.model2.PackageErrorWithTypeModel
import packages.model2.TorneBexErrorModel
import selrario.SelraRioApi
import transfer.packages5.OapAuthorizationIdPackageModel
import transfer.packages5.PackageError

/**
 * The package's notification (schema 37) names the package and carries its amount; the returned id is the
 * authorization of a "packages" scenario, a failure an AUTHORIZATION_ERROR.
 */
class GetOapAuthorizationIdPackageUseCaseTest {

    /**
     * Holds the argument list of each sendNotification call, in order.
     */
    private val calls = mutableListOf<List<Any?>>()

    private fun run(answer: Result2<Int, TorneBexErrorModel>): List<Any> {
        val api = fake<SelraRioApi> { name, args ->
            if (name != "sendNotification") error(name)
            calls += args.toList()
            answer
        }
        // 12.50 sits in the first BigDecimal field, the one sent as the notification's amount.
        val item = SelraRioItemModel(
            "Rent", "2024-05-01", 42L, PackagesStatusModel.values()[0], SelraRioTypeModel.values()[0], BigDecimal("12.50"), BigDecimal.ONE,
            "PLN", "PLN", 1, 0, TransferOperationModel.values()[0], null, TransferStateModel.values()[0], 1, 1L, 0L, "", ""
        )
        val useCase = GetOapAuthorizationIdPackageUseCaseFactory.create(Provider { api }, Provider { object : DispatcherProvider {} }).get()
        // "c1" reaches sendNotification as its fourth argument.
        return runBlocking { useCase.prepare(OapAuthorizationIdPackageModel(true, item, "c1")).toList() }
    }

    @Test
    fun notificationIdBecomesThePackagesAuthorization() {
        // The Int answer 123 becomes the string id "123" of a PelmeVo scenario named "packages".
        assertEquals(listOf(Result2.Success(ScaScenarioModel.PelmeVo(PolandPelmeVoModel("123", "packages")))), run(Result2.Success(123)))
        // The arguments are schema 37, "PL", the package name in a one-element list, "c1", amount
        // 12.50 and currency "PLN".
        assertEquals(listOf(listOf<Any?>(37, "PL", listOf("Rent"), "c1", BigDecimal("12.50"), "PLN")), calls)
    }

    @Test
    fun failedNotificationIsAnAuthorizationError() {
        // Codes 3, 9 and "500" come back tagged AUTHORIZATION_ERROR. The wrapper here is the
        // PackageError imported from transfer.packages5.
        assertEquals(
            listOf(Result2.Failure(PackageError.GenericError(PackageErrorWithTypeModel(PackageErrorTypeModel.AUTHORIZATION_ERROR, 3, 9, "500")))),
            run(Result2.Failure(TorneBexErrorModel("500", ErrorResponseModel(3, 9))))
        )
    }
}
