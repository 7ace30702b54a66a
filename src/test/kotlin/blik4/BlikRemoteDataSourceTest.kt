package blik4

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.core.result.Result2
import app.gateway.banking.BankingGateway
import app.login.error.StatusLoginErrorMapper
import app.login.remote.LoginApi
import app.network.result.NetworkRequestExecutor
import com.calnono.flame.testing.fake
import com.calnono.one.pl.data.remote.blik.dto.BlikErrorDto
import com.calnono.one.pl.data.remote.blik.dto.hce.BlikRegisterHceAliasRequestDto
import com.calnono.one.pl.data.remote.blik.dto.hce.BlikRegisterHceAliasResponseDto
import com.calnono.one.sanlibrary.v3.common.network.NetworkManagerImpl
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The BLIK data source, built by its factory, against a local server: the HCE alias registration
 * posts to the gateway's BLIK_HCE_REGISTER_ALIAS address and hands back the decoded answer, an
 * operation without data succeeds with Unit, and a failure's body is read as a BlikErrorDto.
 */
@RunWith(RobolectricTestRunner::class)
class BlikRemoteDataSourceTest {
    private val server = MockWebServer()
    private lateinit var dataSource: BlikRemoteDataSource
    private val request = BlikRegisterHceAliasRequestDto(
        "label", "alias", "android", "fp", "pin", "rgk", "st", "push", "Android", "15", "1.0"
    )

    @Before
    fun setUp() {
        server.start()
        val retrofit = Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        // Only the addresses the data source asks for here are answered.
        val gateway = fake<BankingGateway> { name, _ ->
            when (name) {
                "getBranchInformation" -> server.url("/blik/hce/alias").toString()
                "getAccountFees" -> server.url("/blik/deactivate").toString()
                else -> throw UnsupportedOperationException(name)
            }
        }
        val context = ApplicationProvider.getApplicationContext<Context>()
        val blikService = retrofit.create(BlikService::class.java)
        dataSource = BlikDataSourceProvider.create(
            Provider { NetworkRequestExecutor.DefaultNetworkRequestExecutor(NetworkManagerImpl(context)) },
            Provider { gateway },
            Provider { blikService },
            Provider { blikService },
            Provider { retrofit.create(LoginApi::class.java) },
            Provider { BlikErrorMapper(Gson()) },
            Provider { StatusLoginErrorMapper(Gson()) }
        ).get()
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun registerHceAliasPostsToTheHceAddressAndReturnsTheAnswer() {
        server.enqueue(MockResponse().setBody("""{"hceSTReceivedData":"data1","aliasExpirationDate":"2027-01-01"}"""))

        val result = dataSource.registerHceAlias(request)

        assertEquals(Result2.Success(BlikRegisterHceAliasResponseDto("data1", "2027-01-01")), result)
        val recorded = server.takeRequest(30, TimeUnit.SECONDS)!!
        assertEquals("/blik/hce/alias", recorded.path)
        assertEquals("POST", recorded.method)
    }

    @Test
    fun operationWithoutDataSucceedsWithUnit() {
        server.enqueue(MockResponse().setResponseCode(204))

        assertEquals(Result2.Success(Unit), dataSource.deactivateBlik())
    }

    @Test
    fun failureBodyIsReadAsBlikError() {
        server.enqueue(MockResponse().setResponseCode(400).setBody("""{"errorCode1":7,"errorCode2":12}"""))

        assertEquals(Result2.Failure(BlikErrorDto(7, 12)), dataSource.registerHceAlias(request))
    }
}
