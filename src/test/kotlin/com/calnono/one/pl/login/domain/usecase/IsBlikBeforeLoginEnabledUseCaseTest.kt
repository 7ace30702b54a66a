/*
 * Checks the before-login BLIK check through the real repository with a fake API. The use case
 * emits the beforeLoginBlikVisibility of the returned wallet, and a failed API call becomes
 * BlikResult.GenericError. The cache and session fakes return null for any call. The kids data
 * source is real, backed by the Robolectric application, with the under-13 flag set.
 */
package com.calnono.one.pl.login.domain.usecase

import androidx.test.core.app.ApplicationProvider
import app.cache2.CacheStore
import app.core.result.Result2
import app.kids.KidsAppLocalDataSource
import app.poland.session.PolandSessionState
import blik3.BlikResult
import blik4.BlikApi
import blik6.BlikBeforeLoginRepositoryImpl
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.pl.data.remote.blik.dto.BlikBeforeLoginDto
import com.calnono.one.pl.data.remote.blik.dto.BlikEwalletDto
import com.google.gson.Gson
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IsBlikBeforeLoginEnabledUseCaseTest {

    /**
     * Each getEwallets call appends its argument list here.
     */
    private val requests = mutableListOf<List<Any?>>()

    private fun useCase(response: Result2<List<BlikEwalletDto>, Any>): IsBlikBeforeLoginEnabledUseCase {
        val api = fake<BlikApi> { name, args ->
            check(name == "getEwallets")
            requests += args.toList()
            response
        }
        val cache = fake<CacheStore> { _, _ -> null }
        val session = fake<PolandSessionState> { _, _ -> null }
        val kids = KidsAppLocalDataSource(ApplicationProvider.getApplicationContext()).apply { isUserUnder13 = true }
        return IsBlikBeforeLoginEnabledUseCase(
            BlikBeforeLoginRepositoryImpl(api, cache, session, kids),
            object : DispatcherProvider {}
        )
    }

    @Test
    fun readsTheVisibilityOfTheFirstWalletForTheUser() = runBlocking {
        // Parsed by Gson, so only the visibility field is set on the wallet.
        val wallet = Gson().fromJson("""{"beforeLoginBlikVisibility":true}""", BlikEwalletDto::class.java)

        val result = useCase(Result2.Success(listOf(wallet))).prepare("user-1").single()

        assertEquals(Result2.Success(true), result)
        // Exactly one API call, with a request carrying the user id and true as the second
        // argument.
        assertEquals(listOf(BlikBeforeLoginDto("user-1"), true), requests.single())
    }

    @Test
    fun aFailedCallIsAGenericError() = runBlocking {
        val result = useCase(Result2.Failure("down")).prepare("user-1").single()

        assertEquals(Result2.Failure(BlikResult.GenericError), result)
    }
}
