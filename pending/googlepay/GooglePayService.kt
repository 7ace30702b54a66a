package googlepay

import httpapi.BaseUrl
import httpapi.Query
import httpapi.Url
import com.calnono.one.pl.data.remote.contactlesspayment.googlepay.dto.GooglePayCardInfoDto
import retrofit2.Call

interface GooglePayService {
    /**
     * The full URL is supplied on each call.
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
