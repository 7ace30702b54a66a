/*
 * Builds the GlobalPositionDTO by passing the session's cached global position, customer and
 * authenticated user id, along with the time manager, to GlobalPositionMapper. The result is
 * always wrapped in a success response.
 */
package app.repositories

import injection.config.AppScope as b_2
import app.cards.repository.GlobalPositionRepository
import app.poland.session.PolandSessionState
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.sanlibrary.v3.common.dto.GlobalPositionDTO
import com.calnono.one.sanlibrary.v3.common.io.BSANOkResponse
import com.calnono.one.sanlibrary.v3.common.io.BSANResponse
import com.squareup.anvil.annotations.ContributesBinding
import pg.mapping.GlobalPositionMapper
import sydenix.SydeNix

@b_2 @ContributesBinding(b_2::class)
class GlobalPositionRepositoryImpl(
    private val sessionDataSource: PolandSessionState,
    private val pgRemoteDataSource: SydeNix,
    private val timeManager: TimeManager,
) : GlobalPositionRepository {

    /**
     * run makes dorsaVikData the receiver, so globalPosition and customer come from it. idPerson
     * is read separately from sessionData's authenticated userId and converted with toString.
     */
    override fun getGlobalPosition(): BSANResponse<GlobalPositionDTO> = sessionDataSource.dorsaVikData.run {
        BSANOkResponse(
            GlobalPositionMapper.mapGlobalPosition(
                globalPosition = globalPosition,
                idPerson = sessionDataSource.sessionData.authenticate.userId.toString(),
                customer = customer,
                timeManager = timeManager,
            )
        )
    }

}
