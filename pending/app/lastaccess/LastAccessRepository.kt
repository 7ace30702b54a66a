/*
 * Reads the last-login value from the personal-area security data source and turns a failed lookup
 * into null. Anvil binds it as the app's WelmeNoRepository in Singleton scope.
 */
package app.lastaccess

import app.core.result.Result2
import personalareasecurity.PersonalAreaSecurityRemoteDataSource
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import javax.inject.Singleton
import welmeno.WelmeNoRepository

@Singleton
@ContributesBinding(Singleton::class)
class LastAccessRepository
@Inject
constructor(
  private val personalAreaSecurityRemoteDataSource: PersonalAreaSecurityRemoteDataSource,
) : WelmeNoRepository {

  // Queries the remote data source on every call with no caching, and the failure's error is
  // discarded.
  override fun getLastLogin2(): String? =
      when (val info = personalAreaSecurityRemoteDataSource.getLastAccess()) {
        is Result2.Success -> {
          info.data.lastLogin
        }

        is Result2.Failure -> {
             null
        }
      }
}
