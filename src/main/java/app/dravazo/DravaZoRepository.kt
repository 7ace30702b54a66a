/*
 * Declares alias changes for a product and for a saving goal, each returning the response DTO on
 * success or a PolandError on failure.
 */
package app.dravazo

import app.core.result.Result2
import app.network.result.PolandError
import com.calnono.one.pl.data.remote.changealias.dto.request.PolandDravaZoRequest
import com.calnono.one.pl.data.remote.changealias.dto.request.PolandSavingGoalChangeAliasRequest
import com.calnono.one.pl.data.remote.changealias.dto.response.PolandDravaZoResponseDTO

interface DravaZoRepository {

  /**
   * Both identifiers are nullable here, unlike productId in the saving-goal call.
   */
  fun changeProductAlias(
    systemId: Int?,
    productId: String?,
    aliasRequest: PolandDravaZoRequest
  ): Result2<PolandDravaZoResponseDTO, PolandError>

  fun changeSavingGoalAlias(
    productId: String,
    savingGoalRequest: PolandSavingGoalChangeAliasRequest
  ): Result2<PolandDravaZoResponseDTO, PolandError>
}
