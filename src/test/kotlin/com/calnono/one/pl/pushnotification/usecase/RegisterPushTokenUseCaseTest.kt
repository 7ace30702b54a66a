/*
 * Drives the push-token registration use case over the real token repository. An in-memory token
 * store and a fake remote sit underneath; the remote records every request and answers with
 * whatever response currently holds. One test checks that the submitted token is sent. The other
 * checks that a remote server error becomes a failed view state.
 */
package com.calnono.one.pl.pushnotification.usecase

import app.core.result.Result2
import app.notification.token.NotificationTokenProvider
import app.notification.token.NotificationTokenRepository
import app.ui.state.ViewState
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.pl.data.remote.pushnotification.dto.request.NewTokenRequestDTO
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import notification.error.NotificationErrorType
import org.junit.Assert.assertEquals
import org.junit.Test
import pushnotification.token.PushTokenRepository

class RegisterPushTokenUseCaseTest {

    private val sent = mutableListOf<NewTokenRequestDTO>()
    /**
     * This is what the fake remote answers, and a test may replace it before calling prepare.
     */
    private var response: Result2<Unit, NotificationErrorType> = Result2.Success(Unit)
    private val tokens = object : NotificationTokenProvider {
        // Keeps the token in memory, where saveNotificationToken writes it and
        // getNotificationToken reads it back.
        var token = ""
        override fun saveNotificationToken(notificationToken: String) { token = notificationToken }
        override fun getNotificationToken() = token
    }
    private val remote = object : PushTokenRepository {
        override fun requestNewToken(tokenRequest: NewTokenRequestDTO) = response.also { sent += tokenRequest }
    }
    private val repository = NotificationTokenRepository(tokens, remote)
    /**
     * An empty object, so every dispatcher comes from the interface's own defaults.
     */
    private val useCase = RegisterPushTokenUseCase(repository, object : DispatcherProvider {})

    @Test
    fun sendsTheSubmittedToken() = runBlocking {
        repository.submitToken("push-token")

        assertEquals(Result2.Success(Unit), useCase.prepare(Unit).single())
        // Exactly one request went out, and it carries the submitted token.
        assertEquals(listOf(NewTokenRequestDTO("push-token")), sent)
    }

    @Test
    fun aServerErrorIsAFailedState() = runBlocking {
        repository.submitToken("push-token")
        response = Result2.Failure(NotificationErrorType.ServerError)

        // The NotificationErrorType failure is not passed through; it comes out as
        // ViewState.Failed.
        assertEquals(Result2.Failure(ViewState.Failed), useCase.prepare(Unit).single())
    }
}
