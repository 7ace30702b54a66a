/*
 * Declares the remote profile operations that MyBusinessCacheDelegate reads through. Each takes
 * the request language and reports failure as ErrorResponse.
 */
package app.mybusiness.mapper

import app.core.result.Result2
import app.network.ErrorResponse
import com.calnono.one.domain.common.locale.Language
import com.calnono.one.mybusiness.data.dto.MyBusinessPostProfileResponseDTO
import com.calnono.one.mybusiness.data.dto.MyBusinessProfileDTO

interface MyBusinessRemoteDataSource {

    fun postProfile(
        currentLanguage: Language,
        onboardingConfiguration: MyBusinessProfileDTO
    ): Result2<MyBusinessPostProfileResponseDTO, ErrorResponse>

    fun fetchProfile(
        currentLanguage: Language
    ): Result2<MyBusinessProfileDTO, ErrorResponse>

    /**
     * Success carries Unit, so callers learn only that the update went through.
     */
    fun submitProfile(
        currentLanguage: Language,
        onboardingConfiguration: MyBusinessProfileDTO
    ): Result2<Unit, ErrorResponse>
}
