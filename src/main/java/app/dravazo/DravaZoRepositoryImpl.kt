/*
 * Implements both alias changes by resolving an endpoint URL from BankingGateway, building the
 * Retrofit call on DravaZoService and running it through NetworkRequestExecutor. On success the
 * data is cast to PolandResponse and its optData is cast to the DTO. Failures pass their error
 * through unchanged. Anvil binds it as the singleton DravaZoRepository.
 */
package app.dravazo

import app.core.result.Result2
import app.gateway.banking.BankingGateway
import app.network.result.NetworkRequestExecutor
import app.network.result.PolandError
import app.network.result.PolandResponse
import com.calnono.one.pl.data.remote.changealias.dto.request.PolandDravaZoRequest
import com.calnono.one.pl.data.remote.changealias.dto.request.PolandSavingGoalChangeAliasRequest
import com.calnono.one.pl.data.remote.changealias.dto.response.PolandDravaZoResponseDTO
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
@ContributesBinding(scope = Singleton::class)
class DravaZoRepositoryImpl @Inject constructor(
  private val sanServices: NetworkRequestExecutor,
  private val dravaZoService: DravaZoService,
  private val urlProvider: BankingGateway
) : DravaZoRepository {

  override fun changeProductAlias(
    systemId: Int?,
    productId: String?,
    aliasRequest: PolandDravaZoRequest
  ): Result2<PolandDravaZoResponseDTO, PolandError> {

    // A null productId becomes an empty string before the URL is built; systemId is passed as
    // given.
    val endpoint = urlProvider.getSystemProductDetail(systemId, productId ?: "")
    // If data is not a PolandResponse or optData is not the DTO, the cast throws.
    return when (val result = sanServices.execute(dravaZoService.changeProductAlias(endpoint, aliasRequest))) {
      is Result2.Success -> Result2.Success((result.data as PolandResponse).optData as PolandDravaZoResponseDTO)
      is Result2.Failure -> Result2.Failure(result.error)
    }
  }

  override fun changeSavingGoalAlias(
    productId: String,
    savingGoalRequest: PolandSavingGoalChangeAliasRequest
  ): Result2<PolandDravaZoResponseDTO, PolandError> {

    // Saving goals use the product conditions URL, keyed by productId alone.
    val endpoint = urlProvider.getProductConditions(productId)
    return when (val result = sanServices.execute(dravaZoService.changeSavingGoalAlias(endpoint, savingGoalRequest))) {
      is Result2.Success -> Result2.Success((result.data as PolandResponse).optData as PolandDravaZoResponseDTO)
      is Result2.Failure -> Result2.Failure(result.error)
    }
  }

}
