/*
 * Kinds of QR user; GetQrUserTypeUseCase splits COMPANY by an access check.
 */
package com.calnono.one.pl.qrcode.domain.model

enum class QrUserType {
    INDIVIDUAL,
    COMPANY,
    COMPANY_WITHOUT_VAT,
    WRONG
}
