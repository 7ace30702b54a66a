/*
 * Maps each fee service constant to the string code it carries, for example SWIFT for PRZ_CASE_4.
 */
package com.calnono.one.pl.sendmoney.domain.model.transfer

enum class FinalFeeServiceIdTypeModel(val code: String) {
    INTERNAL_CASE_0(code = "INTERNAL"),
    PRZ_ELIXIR_CASE1(code = "ELIXIR"),
    PRZ_EX_ELIXIR_CASE8(code = "EXPRESS_ELIXIR"),
    PRZ_BLUE_CASH_CASEA(code = "BLUECASH"),
    PRZ_CASE_4(code = "SWIFT")
}
