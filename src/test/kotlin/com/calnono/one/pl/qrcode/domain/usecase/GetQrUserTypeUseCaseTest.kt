/*
 * Checks how the QR user type use case combines the stored user type with the access check. A
 * company stays COMPANY only when access is confirmed as true. Any other outcome, whether false or
 * a failed check, yields COMPANY_WITHOUT_VAT, while an individual is passed through.
 */
package com.calnono.one.pl.qrcode.domain.usecase

import app.core.result.Result2
import app.qr.transfer.QrTransferState
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.pl.qrcode.domain.model.QrUserType
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import qr.QrUserDataSource

class GetQrUserTypeUseCaseTest {

    /**
     * Builds a data source that returns the given type and access result, then runs the use case.
     * single requires exactly one emission.
     */
    private fun userType(type: QrUserType, access: Result2<Boolean, QrTransferState>) = runBlocking {
        val source = object : QrUserDataSource {
            override fun validateAccess() = access
            override fun getUserType() = type
        }
        GetQrUserTypeUseCase(source, object : DispatcherProvider {}).prepare(Unit).single()
    }

    @Test
    fun aCompanyKeepsItsTypeOnlyWhenItsAccessIsConfirmed() {
        assertEquals(QrUserType.COMPANY, userType(QrUserType.COMPANY, Result2.Success(true)))
        // The same company with access false drops to COMPANY_WITHOUT_VAT.
        assertEquals(QrUserType.COMPANY_WITHOUT_VAT, userType(QrUserType.COMPANY, Result2.Success(false)))
        assertEquals(QrUserType.INDIVIDUAL, userType(QrUserType.INDIVIDUAL, Result2.Success(false)))
    }

    @Test
    fun aFailedAccessCheckCountsAsCompanyWithoutVat() {
        assertEquals(QrUserType.COMPANY_WITHOUT_VAT, userType(QrUserType.COMPANY, Result2.Failure(QrTransferState.Empty)))
    }
}
