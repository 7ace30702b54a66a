package com.calnono.one.jallarel.domain.usecase

import app.core.result.Result2
import app.jallarel.HweMessageParser
import app.pl.model.DomainError
import bridge.JsonResultParser
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import javax.inject.Provider
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import params.EmailParams
import params.ImageParams
import params.OpenExternalUrlParams

/**
 * The hybrid web page's requests, each read by its use case (built by its factory over the app's message parser): an
 * e-mail to write, an outside address to open (with or without a warning), a picture to take (with the page's limits,
 * or the defaults it leaves out), a number to call, a text to show and a video to play; a message that cannot be read
 * fails.
 */
class HweBridgeParamsUseCasesTest {

    private val parser = Provider<JsonResultParser> { HweMessageParser() }
    private val dispatchers = Provider<DispatcherProvider> { UnconfinedIoDispatchers }

    @Test
    fun thePagesRequestsAreRead() = runBlocking {
        assertEquals(
            Result2.Success(EmailParams(listOf("help@bank.test"), "Loan", "Hello")),
            GetEmailParamsUseCaseFactory.create(parser, dispatchers).get().prepare("""{"toRecipients":["help@bank.test"],"subject":"Loan","body":"Hello"}""").single()
        )
        assertEquals(
            Result2.Success(OpenExternalUrlParams("https://example.test/offer", true)),
            GetOpenExternalUrlParamsUseCaseFactory.create(parser, dispatchers).get().prepare("""{"url":"https://example.test/offer","showWarning":true}""").single()
        )
        assertEquals(Result2.Success("+48 600 100 200"), GetPhoneNumberUseCaseFactory.create(parser, dispatchers).get().prepare("""{"phoneNumber":"+48 600 100 200"}""").single())
        assertEquals(Result2.Success("Saved"), GetPlainTextUseCaseFactory.create(parser, dispatchers).get().prepare("""{"plainText":"Saved"}""").single())
        assertEquals(Result2.Success("dQw4w9"), GetYoutubeVideoIdUseCaseFactory.create(parser, dispatchers).get().prepare("""{"youtubeVideoId":"dQw4w9"}""").single())
    }

    @Test
    fun aPictureRequestKeepsThePagesLimitsAndDefaultsTheRest() = runBlocking {
        val useCase = GetImageParamsUseCaseFactory.create(parser, dispatchers).get()

        assertEquals(Result2.Success(ImageParams(true, 0.5f, 640, 480)), useCase.prepare("""{"imageSquareEdit":true,"imageQuality":0.5,"maxWidth":640,"maxHeight":480}""").single())
        assertEquals(Result2.Success(ImageParams(false, 1.0f, 1024, 1024)), useCase.prepare("{}").single())
    }

    @Test
    fun anUnreadableRequestFails() = runBlocking {
        assertEquals(Result2.Failure(DomainError()), GetPhoneNumberUseCaseFactory.create(parser, dispatchers).get().prepare("phone?").single())
    }
}
