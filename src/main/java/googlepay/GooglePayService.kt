/*
 * Declares the Retrofit request for card info. The full URL is supplied per call through @Url, and
 * the four identifiers go out as query parameters.
 */
package googlepay

import retrofit2.http.GET as BaseUrl
import retrofit2.http.Query
import retrofit2.http.Url
import com.calnono.one.pl.data.remote.contactlesspayment.googlepay.dto.GooglePayCardInfoDto
import retrofit2.Call

interface GooglePayService {
    /**
     * BaseUrl is retrofit2.http.GET under an import alias, so this is a GET with no fixed path.
     */
    @BaseUrl
    fun fetchCardInfo(
        @Url url: String,
        @Query("vpan") vpan: String,
        @Query("clientWalletAccountID") walletId: String,
        @Query("clientDeviceID") deviceId: String,
        @Query("clientWalletProvider") walletProvider: String
    ): Call<GooglePayCardInfoDto>
}
