/*
 * The two ways a tax payer can be identified on the payer-id screen.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.payers.idsource

enum class TaxPayerIdSource {
    TAX_NUMBER,
    ID_TYPE_NUMBER,
}
