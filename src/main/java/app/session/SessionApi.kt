/*
 * Declares three lazy RxJava Singles for a session client: text resources, a newly created
 * session, and client app settings.
 */
package app.session

import com.zennotor.vcc.android.rest.ClientAppSettingsDTO
import com.zennotor.vcc.android.rest.ResourcesDTO
import com.zennotor.vcc.android.rest.VccSessionDTO
import io.reactivex.Single

interface SessionApi {
    fun fetchResources(): Single<ResourcesDTO>

    fun createSession(): Single<VccSessionDTO>

    fun getSettings(): Single<ClientAppSettingsDTO>

}
