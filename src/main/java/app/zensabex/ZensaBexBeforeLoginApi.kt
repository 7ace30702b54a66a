/*
 * A Retrofit service whose POST target is passed on each call through @Url, with the
 * ZensaBexContextDto serialized as the body; the returned Call does nothing until it is executed.
 */
package app.zensabex

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url
import com.calnono.one.pl.data.remote.helpcenter.zensabex.dto.context.ZensaBexContextDto
import com.calnono.one.pl.data.remote.helpcenter.zensabex.dto.context.ZensaBexEncryptedContextDto
import retrofit2.Call

interface ZensaBexBeforeLoginApi {

    @POST
    fun fetchEncryptedContext(
        @Url url: String,
        @Body context: ZensaBexContextDto,
    ): Call<ZensaBexEncryptedContextDto>
}
