/*
 * Defines the data operations for limits in two versions, annex content, and initializing and
 * confirming BrateNix. Each operation returns a Result2 that holds either the response value or a
 * PolandError.
 */
package quadazo

import app.core.result.Result2
import app.network.result.PolandError
import com.calnono.one.pl.data.remote.quadazo.dto.ConfirmBrateNixRequestDto
import com.calnono.one.pl.data.remote.quadazo.dto.InitializeBrateNixRequestDto
import com.calnono.one.pl.data.remote.quadazo.dto.InitializeBrateNixResponseDto
import com.calnono.one.pl.data.remote.quadazo.dto.QuadaZoResponseDto
import com.calnono.one.pl.data.remote.quadazo.dto.QuadaZoResponseV2Dto

interface QuadaZoRepository {

    fun getLimits(): Result2<QuadaZoResponseDto, PolandError>

    fun getLimitsV2(): Result2<QuadaZoResponseV2Dto, PolandError>

    fun initializeBrateNix(request: InitializeBrateNixRequestDto): Result2<InitializeBrateNixResponseDto, PolandError>

    fun getAnnexContent(agreementSignature: String): Result2<String, PolandError>

    /**
     * Confirmation yields no body, only a Unit success or a PolandError.
     */
    fun confirmBrateNix(request: ConfirmBrateNixRequestDto): Result2<Unit, PolandError>

}
