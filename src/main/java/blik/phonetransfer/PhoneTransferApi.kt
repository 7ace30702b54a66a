/*
 * Declares Retrofit calls for the phone transfer endpoints; each one takes its full URL at call
 * time through @Url rather than from a fixed path.
 */
package blik.phonetransfer

import com.calnono.one.pl.data.remote.blik.phonetransferv2.dto.DestinationAccountDto
import com.calnono.one.pl.data.remote.blik.phonetransferv2.dto.TransactionLimitsDto
import com.calnono.one.pl.data.remote.blik.phonetransferv2.dto.VerifyContactsDto
import com.calnono.one.pl.data.remote.blik.phonetransferv2.dto.WalletStatusDto
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface PhoneTransferApi {
  @POST
  fun verifyContacts(
    @Url url: String,
    @Body dto: VerifyContactsDto
  ): Call<VerifyContactsDto>

  @GET
  fun fetchDestinationAccount(
    @Url url: String
  ): Call<DestinationAccountDto>

  @GET
  fun fetchTransactionLimits(
    @Url url: String
  ): Call<TransactionLimitsDto>

  /**
   * isKid is added to the request as the isKid query parameter, for example isKid=true.
   */
  @GET
  fun fetchWalletStatus(
    @Url url: String,
    @Query("isKid") isKid: Boolean
  ): Call<WalletStatusDto>
}
