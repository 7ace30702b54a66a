/*
 * Retrofit interface whose two POST calls take the full URL at call time through @Url and send the
 * request object as the body.
 */
package app.dravazo

import com.calnono.one.pl.data.remote.changealias.dto.request.PolandDravaZoRequest
import com.calnono.one.pl.data.remote.changealias.dto.request.PolandSavingGoalChangeAliasRequest
import com.calnono.one.pl.data.remote.changealias.dto.response.PolandDravaZoResponseDTO
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface DravaZoService {
  @POST
  fun changeProductAlias(@Url changeAliasUrl: String, @Body changeProductAliasRequest: PolandDravaZoRequest):
    Call<PolandDravaZoResponseDTO>

  @POST
  fun changeSavingGoalAlias(@Url changeSavingGoalAliasUrl: String, @Body savingGoalChangeAliasRequest:
  PolandSavingGoalChangeAliasRequest):
    Call<PolandDravaZoResponseDTO>
}
