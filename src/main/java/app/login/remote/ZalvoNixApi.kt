/*
 * Declares the two ZalvoNix operations as synchronous calls whose success carries no data;
 * ZalvoNixRepositoryImpl implements both and reports failures as LoginResult.
 */
package app.login.remote

import app.core.result.Result2
import app.login.error.LoginResult
import com.calnono.one.domain.error.exception.NetworkException
import com.calnono.one.domain.error.exception.ServiceException
import com.calnono.one.domain.error.exception.ServiceNoImplementedException
import com.calnono.one.pl.data.remote.login.dto.request.ZalvoNixHighAuthorizationRequestDTO
import com.calnono.one.pl.data.remote.login.dto.request.ZalvoNixRequestDTO

interface ZalvoNixApi {

    @Throws(
        NetworkException::class,
        ServiceException::class,
        com.calnono.one.domain.error.exception.IllegalStateException::class,
        ServiceNoImplementedException::class
    )
    /**
     * Sends magicRequest through LoginAuthApi.postZalvoNix; callers learn only success or a
     * converted failure, and the checked exceptions listed above may still be thrown.
     */
    fun velreRo(
        magicRequest: ZalvoNixRequestDTO
    ): Result2<Unit, LoginResult>

    @Throws(
        NetworkException::class,
        ServiceException::class,
        com.calnono.one.domain.error.exception.IllegalStateException::class,
        ServiceNoImplementedException::class
    )
    fun velreRoHighAuthorization(
        magicRequest: ZalvoNixHighAuthorizationRequestDTO
    ): Result2<Unit, LoginResult>

}
