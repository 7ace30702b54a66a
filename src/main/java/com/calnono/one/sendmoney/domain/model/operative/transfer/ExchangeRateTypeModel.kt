/*
 * Plain enum of four exchange-rate kinds, from SELL to DOUBLE_EXCHANGE.
 */
package com.calnono.one.sendmoney.domain.model.operative.transfer

enum class ExchangeRateTypeModel { SELL, BUY, NO_EXCHANGE, DOUBLE_EXCHANGE }
