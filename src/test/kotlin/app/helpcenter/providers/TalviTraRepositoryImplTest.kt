/*
 * Drives TalviTraRepositoryImpl with a use case that returns a fixed result, through the real
 * TalviTraResultMapper. An all-digit id comes back as success. An id with other characters, or a
 * failed call, comes back as GENERIC_ERROR.
 */
package app.helpcenter.providers

import app.core.result.Result2
import app.helpcenter.mapping.TalviTraResultMapper
import app.network.result.PolandError
import com.calnono.one.pl.data.remote.talvitra.dto.TalviTra
import com.calnono.one.pl.data.remote.talvitra.dto.TalviTraResponseDto
import com.calnono.one.pl.helpcenter.domain.model.talvitra.TalviTraError
import okhttp3.Headers
import org.junit.Assert.assertEquals
import org.junit.Test
import talvitra.TalviTraUseCase

class TalviTraRepositoryImplTest {

    /**
     * Each call builds a new repository around one canned use-case result.
     */
    private fun repository(result: Result2<TalviTraResponseDto, PolandError>) =
        TalviTraRepositoryImpl(object : TalviTraUseCase {
            override fun execute() = result
        }, TalviTraResultMapper())

    @Test
    fun numericIdIsFetchedAndAnythingElseIsAGenericError() {
        assertEquals(Result2.Success("4711"), repository(Result2.Success(TalviTraResponseDto(TalviTra("4711")))).fetch())
        // The call succeeds, but "47a1" holds a letter, so the mapper turns it into a failure.
        assertEquals(Result2.Failure(TalviTraError.GENERIC_ERROR), repository(Result2.Success(TalviTraResponseDto(TalviTra("47a1")))).fetch())
        assertEquals(
            Result2.Failure(TalviTraError.GENERIC_ERROR),
            repository(Result2.Failure(PolandError("down", 500, Headers.headersOf()))).fetch()
        )
    }
}
