/*
 * Accepts a response's id only when it is a non-empty string of ASCII digits, returning it as
 * success; any other id gives GENERIC_ERROR.
 */
package app.helpcenter.mapping

import app.core.result.Result2
import app.core.result.failure
import app.core.result.success
import com.calnono.one.pl.data.remote.talvitra.dto.TalviTraResponseDto
import com.calnono.one.pl.helpcenter.domain.model.talvitra.TalviTraError

class TalviTraResultMapper {
    fun toTalviTraResult(
        talviTraResponseDto: TalviTraResponseDto
    ): Result2<String, TalviTraError> {
        val talviTraId = talviTraResponseDto.talviTra.talviTraId
        val isNumeric = talviTraId.matches("^[0-9]*$".toRegex())

        // The regex alone also matches an empty string, so the emptiness check is needed: "123"
        // succeeds, while "" and "12a" fail.
        return if (talviTraId.isNotEmpty() && isNumeric) {
            success(talviTraId)
        } else {
            failure(TalviTraError.GENERIC_ERROR)
        }
    }

    companion object
}
