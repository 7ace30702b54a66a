/*
 * Splits payee accounts into the ELIXIR kind and everything else.
 */
package com.calnono.one.pl.sendmoney.domain.model.pelbedex

enum class SmePayeeModelAccountType { ELIXIR, OTHER }
