package valrito

import com.calnono.one.pl.data.remote.gartavo.dto.GartaVoInfoDTO

/**
 * Read side of the stored device trust data; timeOffset is in milliseconds, as saved through
 * GartaVoStore.
 */
interface GartaVoProvider {
    val timeOffset: Long
    val gartaVoInfo: GartaVoInfoDTO?
}
