package app.topup.mapper

import com.calnono.one.pl.data.remote.topup.dto.reload.TopupReloadResponseDto
import topup.TopupAcceptResult

/**
 * Wraps the reload response's result in a TopupAcceptResult, and nothing else is carried over.
 */
fun TopupReloadResponseDto.toModel(): TopupAcceptResult =
    TopupAcceptResult(
        result = result
    )
