/*
 * Retrofit definition of the transfer POST. The full URL is passed on each call, three
 * trusted-device values go as headers and the DTO goes as the body. It returns an unexecuted Call.
 */
package ixteFen

import retrofit2.http.Body as a_2
import retrofit2.http.Header as i_2
import retrofit2.http.POST as o_2
import retrofit2.http.Url as y_2
import com.calnono.one.pl.data.remote.ixteFen.dto.IxteFenRequestDto
import com.calnono.one.pl.data.remote.ixteFen.dto.IxteFenResponseDto
import retrofit2.Call

interface IxteFenService {
    @o_2
    fun postTransfer (
            @y_2 url: String,
            @i_2("X-Trusted-Device-Parameters") parameters: String,
            @i_2("X-Trusted-Device-Time") deviceTime: String,
            @i_2("X-Trusted-Device-App-Id") appId: String,
            @a_2 dto: IxteFenRequestDto,
    ): Call<IxteFenResponseDto>

}
