/*
 * Categories read from JSON, where each SerializedName gives the string Gson uses instead of the
 * constant name, so "GP_operational" becomes PRODUCT_MATRIX_GP_OPERATIONAL and "blik_bts" becomes
 * BLIK_BTS.
 */
package com.calnono.one.pl.data.remote.productmatrix.dto

import com.google.gson.annotations.SerializedName as c_2

enum class ProductMatrixTypeDTO {
    @c_2("accounts") PRODUCT_MATRIX_ACCOUNTS,
    @c_2("loans") PRODUCT_MATRIX_LOANS,
    @c_2("savings") PRODUCT_MATRIX_SAVINGS,
    @c_2("cards") PRODUCT_MATRIX_CARDS,
    @c_2("funds") PRODUCT_MATRIX_FUNDS,
    @c_2("GP_operational") PRODUCT_MATRIX_GP_OPERATIONAL,
    @c_2("GP_private") PRODUCT_MATRIX_GP_PRIVATE,
    @c_2("send_money") SEND_MONEY,
    @c_2("investmentFunds") INVESTMENT_FUNDS,
    @c_2("blik_bts") BLIK_BTS,
}
