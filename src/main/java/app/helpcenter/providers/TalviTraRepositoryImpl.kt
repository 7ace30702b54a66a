/*
 * Implements TalviTraRepository by running TalviTraUseCase and converting its result. Anvil binds
 * it as the app-scoped TalviTraRepository.
 */
package app.helpcenter.providers

import injection.config.AppScope
import app.core.result.Result2 as Result
import app.helpcenter.mapping.TalviTraResultMapper
import app.helpcenter3.TalviTraRepository
import talvitra.TalviTraUseCase
import com.calnono.one.pl.helpcenter.domain.model.talvitra.TalviTraError
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject

@AppScope
@ContributesBinding(
    scope = AppScope::class,
)
class TalviTraRepositoryImpl @Inject constructor(
    private val talviTraRemoteDataSource : TalviTraUseCase,
    private val mapper : TalviTraResultMapper
) : TalviTraRepository {

    override fun fetch(): Result<String, TalviTraError> {
        // A success is handed to the mapper, whose own Result is returned as is, so the mapper may
        // still produce a failure. Every use case failure becomes GENERIC_ERROR, dropping its
        // detail.
        return when (val result = talviTraRemoteDataSource.execute()) {
            is Result.Success -> mapper.toTalviTraResult(result.data)
            is Result.Failure -> Result.Failure(TalviTraError.GENERIC_ERROR)
        }
    }
}
