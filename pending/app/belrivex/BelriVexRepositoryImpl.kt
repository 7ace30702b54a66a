/*
 * Exposes exchange-rate tables through TableSource by calling BelriVexDataSource and converting
 * its results with BelriVexMapper. Successful data goes through the mapper, while any failure is
 * replaced by ExRateState.Empty, so callers never see the data source's own failure value.
 */
package app.belrivex

import com.squareup.anvil.annotations.ContributesBinding
import datasource.BelriVexDataSource
import injection.config.AppScope
import exchange.rates.ExRateModel
import exchange.rates.ExRateState
import exchange.rates.ExTableModel
import poland.belrivex.BelriVexMapper
import app.core.result.Result2
import tables.TableSource

@ContributesBinding(AppScope::class)
@AppScope
class BelriVexRepositoryImpl(
    private val belriVexDataSource: BelriVexDataSource,
    private val exRateDTOMapper: BelriVexMapper
) : TableSource {
    /**
     * The mapper is applied to each table in list order, so an empty source list gives an empty
     * success list rather than a failure.
     */
    override fun getTables(): Result2<List<ExTableModel>, ExRateState> =
        when (val result = belriVexDataSource.getTables()) {
           is Result2.Success -> Result2.Success(result.data.map { exRateDTOMapper.mapTable(it) })
           is Result2.Failure -> Result2.Failure(ExRateState.Empty)
        }


    override fun getTable(tableNo: String): Result2<ExRateModel, ExRateState> =
        when (val result = belriVexDataSource.getTable(tableNo)) {
            is Result2.Success -> Result2.Success(exRateDTOMapper.mapBelriVex(result.data))
            is Result2.Failure -> Result2.Failure(ExRateState.Empty)
        }
}
