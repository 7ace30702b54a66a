/*
 * Works out the QR user type as a one-value flow.
 */
package com.calnono.one.pl.qrcode.domain.usecase

import app.core.result.Result2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.qrcode.domain.model.QrUserType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import qr.QrUserDataSource

class GetQrUserTypeUseCase(
    private val qrRepository: QrUserDataSource,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, QrUserType>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<QrUserType> {
        // Read as soon as prepareFlow is called, not when the flow is collected.
        val userType = qrRepository.getUserType()
        // For example, INDIVIDUAL or WRONG is emitted unchanged, while COMPANY needs the access
        // check before its final type is known.
        return if (userType == QrUserType.COMPANY) {
            companyWithVatAccount()
        } else {
            flow {
                emit(userType)
            }
        }
    }

    // A failed check is reported as COMPANY_WITHOUT_VAT.
    private fun companyWithVatAccount() = flow {
        // Called only when the flow is collected, and again on every collection.
        val response = qrRepository.validateAccess()
        when (response) {
            is Result2.Success -> {
                // A true result keeps COMPANY, and false turns it into COMPANY_WITHOUT_VAT.
                if (response.data) {
                    emit(QrUserType.COMPANY)
                } else {
                    emit(QrUserType.COMPANY_WITHOUT_VAT)
                }
            }
            is Result2.Failure -> emit(QrUserType.COMPANY_WITHOUT_VAT)
        }
    }
}
