/*
 * Contract for posting a challenge request and getting the challenges DTO or a PolandError back.
 */
package app.oap

import app.core.result.Result2
import app.network.result.PolandError
import com.calnono.one.pl.data.remote.oap.dto.OapChallengesDTO
import com.calnono.one.pl.data.remote.oap.dto.OapGetChallengeRequestDTO

interface OapChallengesSource {
    fun getChallenges(request: OapGetChallengeRequestDTO): Result2<OapChallengesDTO, PolandError>
}
