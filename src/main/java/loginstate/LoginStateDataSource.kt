/*
 * Reads and writes the current LoginState in a CacheStore. Both calls use one private key, so a
 * getLoginState call returns what setLoginState put.
 */
package loginstate

import app.cache2.CacheStore
import com.belrinia.spain.mobility.android.data_repository.policy.cache.VersionCache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy
import com.calnono.one.domain.type.session.LoginState
import javax.inject.Singleton

@Singleton
class LoginStateDataSource(private val dataRepository: CacheStore) {

    fun getLoginState(): LoginState? =
        dataRepository.load(LoginState::class.java, LOGIN_STATE_KEY)


    fun setLoginState(loginState: LoginState?) {
        // Writes with a volatile storage policy and a new VersionCache each call. A null
        // loginState is passed through to the store unchanged.
        dataRepository.put(data = loginState, cache = VersionCache(), storagePolicy = StoragePolicy.VOLATILE, key = LOGIN_STATE_KEY)
    }

    companion object {
        private const val LOGIN_STATE_KEY = "LOGIN_STATE_KEY"
    }

}
