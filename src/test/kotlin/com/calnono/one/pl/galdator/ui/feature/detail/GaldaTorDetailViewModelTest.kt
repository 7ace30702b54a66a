/*
 * Builds GaldaTorDetailViewModel through its factory, with real use cases over two fakes. The
 * repository serves the authorized detail and the reader serves the unauthorized one, and each
 * answers only fetchPushById. The isAuthorized flag passed to getNotificationDetail picks which
 * one is read. stateAfter idles the main looper before reading the state. The tests check that a
 * loaded detail is wrapped by HtmlDocumentBuilder and that failures map to deleted, expired or
 * generic error states.
 */
package com.calnono.one.pl.galdator.ui.feature.detail

import android.os.Looper
import app.core.result.Result2
import app.html.HtmlDocumentBuilder
import app.html.HtmlFormatter
import app.notifications.push2.PushNotificationsReader
import app.notifications.push2.PushNotificationsRepository
import app.session6.SessionStateHolder
import com.calnono.flame.testing.fake
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import com.calnono.one.pl.galdator.domain.model.PushNotificationStatusModel
import com.calnono.one.pl.galdator.domain.usecase.GetNotificationDetailUseCase
import com.calnono.one.pl.galdator.domain.usecase.GetUserLoginStatusUseCase
import com.calnono.one.pl.galdator.domain.usecase.UnauthorizedGetNotificationDetailUseCase
import galdator.NotificationDetailResponseModel
import galdator.NotificationFilterOption
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GaldaTorDetailViewModelTest {

    private val dispatchers = UnconfinedDispatchers

    /**
     * Both results are fixed up front, so one view model can be asked for the same id twice and
     * answer differently depending on the flag.
     */
    private fun viewModel(
        authorized: Result2<NotificationDetailResponseModel, NotificationFilterOption>,
        unauthorized: Result2<NotificationDetailResponseModel, NotificationFilterOption>
    ): GaldaTorDetailViewModel {
        val repository = fake<PushNotificationsRepository> { name, _ ->
            if (name == "fetchPushById") authorized else error(name)
        }
        val reader = fake<PushNotificationsReader> { name, _ ->
            if (name == "fetchPushById") unauthorized else error(name)
        }
        // Each Provider lambda builds its dependency when get() is called, and the session holder
        // and the safe flow delegate are bare fakes.
        return GaldaTorDetailViewModelFactory.create(
            Provider { GetNotificationDetailUseCase(repository, dispatchers) },
            Provider { HtmlDocumentBuilder(HtmlFormatter()) },
            Provider { UnauthorizedGetNotificationDetailUseCase(reader, dispatchers) },
            Provider { GetUserLoginStatusUseCase(fake<SessionStateHolder>(), dispatchers) },
            Provider { fake<SafeFlowUseCaseDelegate>() }
        ).get()
    }

    /**
     * Always asks for id 42, so the outcome depends only on which fake is consulted and what it
     * returns.
     */
    private fun GaldaTorDetailViewModel.stateAfter(isAuthorized: Boolean): GaldaTorDetailViewModel.ViewState {
        getNotificationDetail("42", isAuthorized)
        shadowOf(Looper.getMainLooper()).idle()
        return state.value
    }

    @Test
    fun `the detail comes wrapped in an html document, read through the session the user has`() {
        // The detail has body Hello and status SENT, and the expected HTML shell around it comes
        // from HtmlDocumentBuilder.
        val detail = NotificationDetailResponseModel("42", PushNotificationStatusModel.SENT, "Hello")
        val vm = viewModel(Result2.Success(detail), Result2.Failure(NotificationFilterOption.Generic))
        val state = vm.stateAfter(isAuthorized = true)
        assertTrue(state is GaldaTorDetailViewModel.ViewState.Success)
        assertEquals(
            "<html><head></head><body>Hello</body></html>",
            (state as GaldaTorDetailViewModel.ViewState.Success).notificationDetail.content
        )
        // The same view model, now unauthorized, reads the reader's Generic failure and shows
        // ErrorGeneric.
        assertEquals(GaldaTorDetailViewModel.ViewState.ErrorGeneric, vm.stateAfter(isAuthorized = false))
    }

    @Test
    fun `deleted and expired notifications get their own state, other failures the generic one`() {
        // Both fakes fail with the same option and the call is unauthorized, so only the option
        // decides the state.
        fun failing(option: NotificationFilterOption) =
            viewModel(Result2.Failure(option), Result2.Failure(option)).stateAfter(isAuthorized = false)
        assertEquals(GaldaTorDetailViewModel.ViewState.ErrorNotificationDeleted, failing(NotificationFilterOption.NotificationDeleted))
        assertEquals(GaldaTorDetailViewModel.ViewState.ErrorNotificationExpired, failing(NotificationFilterOption.NotificationExpired))
        // InvalidId has no state of its own and falls back to ErrorGeneric.
        assertEquals(GaldaTorDetailViewModel.ViewState.ErrorGeneric, failing(NotificationFilterOption.InvalidId))
    }

}
