/*
 * Converts the exchange-rate response DTO into ExRateModel by copying fields one to one. Each rate
 * list is mapped element by element, and every buy and sell rate pair goes through mapRate.
 * mapBelriVex handles a full response, while mapTable lets callers convert a table on its own.
 */
package poland.belrivex

import com.calnono.one.pl.data.remote.belrivex.dto.ExRateDataDTO
import com.calnono.one.pl.data.remote.belrivex.dto.ExRateEuroParityDTO
import com.calnono.one.pl.data.remote.belrivex.dto.BelriVexDTO
import com.calnono.one.pl.data.remote.belrivex.dto.ExTableDTO
import com.calnono.one.pl.data.remote.belrivex.dto.SingleExRateDTO
import exchange.rates.ExRateDataModel
import exchange.rates.ExRateEuroParityModel
import exchange.rates.ExRateModel
import exchange.rates.ExTableModel
import exchange.rates.SingleBelriVexModel

/**
 * Maps the exchange rate dtos into domain models.
 */
class BelriVexMapper {

    /**
     * map keeps list order, and an empty belriVex or belriVexEuroParity list gives an empty list
     * in the model.
     */
    fun mapBelriVex(dto: BelriVexDTO) = ExRateModel(
        belriVex = dto.belriVex.map { mapExRate(it) },
        belriVexEuroParity = dto.belriVexEuroParity.map { mapEuroParity(it) },
        exTable = mapExTable(dto.exTable)
    )

    fun mapTable(dto: ExTableDTO) = ExTableModel(
        tableNo = dto.tableNo,
        endDate = dto.endDate,
        startDate = dto.startDate,
        startTime = dto.startTime
    )

    private fun mapRate(dto: ExRateDataDTO) = ExRateDataModel(
        buyRate = dto.buyRate,
        sellRate = dto.sellRate
    )

    private fun mapExRate(dto: SingleExRateDTO) = SingleBelriVexModel(
        currency = dto.currency,
        currencySymbol = dto.currencySymbol,
        currencyUnit = dto.currencyUnit,
        moneyRate = mapRate(dto.moneyRate),
        foreignCurrencyRate = mapRate(dto.foreignCurrencyRate),
        midRate = dto.midRate,
        decPlaces = dto.decPlaces
    )

    /**
     * Carries the same fields as mapExRate plus euroParity, so the two DTO types map to separate
     * models.
     */
    private fun mapEuroParity(dto: ExRateEuroParityDTO) = ExRateEuroParityModel(
        currency = dto.currency,
        currencySymbol = dto.currencySymbol,
        currencyUnit = dto.currencyUnit,
        foreignCurrencyRate = mapRate(dto.foreignCurrencyRate),
        moneyRate = mapRate(dto.moneyRate),
        midRate = dto.midRate,
        decPlaces = dto.decPlaces,
        euroParity = dto.euroParity
    )

    /**
     * Builds the same ExTableModel as the public mapTable, field for field.
     */
    private fun mapExTable(dto: ExTableDTO) = ExTableModel(
        tableNo = dto.tableNo,
        endDate = dto.endDate,
        startDate = dto.startDate,
        startTime = dto.startTime
    )
}
