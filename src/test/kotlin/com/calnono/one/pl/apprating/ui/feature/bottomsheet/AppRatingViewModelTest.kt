/*
 * The view model comes from the factory through Providers that build the real use cases over
 * fakes. A queue supplies the fetchContext answers in order, and a counter counts show calls. Each
 * test starts collecting effects, queues the lookup results it needs, calls the view model, and
 * drains the main looper before asserting.
 */
package com.calnono.one.pl.apprating.ui.feature.bottomsheet

import android.os.Looper
import app.controls.UiController
import app.core.result.Result2
import app.customer.CustomerModel
import app.customer.context.CustomerContextProvider
import app.review.AppRatingViewState
import app.review.ReviewEffect
import app.pl.model.DomainError
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.apprating.domain.usecase.GetCustomerNameUseCase
import com.calnono.one.pl.apprating.domain.usecase.RegisterAppRateRequestedUseCase
import com.calnono.one.pl.domain.error.PolandSafeFlowUseCaseDelegate
import javax.inject.Provider
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The app-rating bottom sheet, built by its factory over the real name and rate-request use cases: it greets the
 * customer by name (a later failed lookup clears the greeting), a like opens the store's in-app review, a dislike the
 * feedback page, and showing the sheet is registered.
 */
@RunWith(RobolectricTestRunner::class)
class AppRatingViewModelTest {
    /**
     * Only the first name "ANNA" matters for the greeting, which is expected to read "Anna".
     */
    private val address = CustomerModel.AddressModel("FIRMA", "", "", "", "", "", "", "", "")
    private val customer = CustomerModel(
        CustomerModel.ContactDataModel(CustomerModel.PhoneModel("48", "600100200"), ""), address, address, null, 1,
        "ANNA", null, "KOWALSKI", "", "", "", ""
    )
    /**
     * removeFirst throws on an empty queue, so every loadData needs a result queued beforehand.
     * Results are consumed in the order they were queued.
     */
    private val contexts = ArrayDeque<Result2<CustomerModel, DomainError>>()
    /**
     * Incremented on each show call to the UiController that RegisterAppRateRequestedUseCase
     * receives.
     */
    private var shown = 0

    private val viewModel = AppRatingViewModelFactory.create(
        Provider {
            GetCustomerNameUseCase(fake<CustomerContextProvider> { n, _ ->
                check(n == "fetchContext") { n }
                contexts.removeFirst()
            }, UnconfinedIoDispatchers)
        },
        Provider { RegisterAppRateRequestedUseCase(UnconfinedIoDispatchers, fake<UiController> { n, _ -> check(n == "show") { n }; shown++; Unit }) },
        Provider {
            // Reading either property throws, so any access to this delegate during a test fails
            // it.
            object : PolandSafeFlowUseCaseDelegate {
                override val errorMapper get() = error("no error expected")
                override val errorManager get() = error("no error expected")
            }
        },
    ).get()

    /**
     * Runs every task posted to the main looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theSheetGreetsTheCustomerAndALikeOpensTheInAppReview() {
        val effects = mutableListOf<ReviewEffect>()
        viewModel.events.onEach { effects += it }.launchIn(MainScope())
        contexts += Result2.Success(customer)
        // One success is queued for this one lookup, and the effects are only asserted after the
        // looper is drained.
        viewModel.loadData()
        viewModel.registerAppRateRequested()
        viewModel.onLikeClicked()
        idle()
        assertEquals(AppRatingViewState("Anna"), viewModel.state.value)
        // A single registerAppRateRequested call is expected to reach show exactly once.
        assertEquals(1, shown)
        assertEquals(listOf<ReviewEffect>(ReviewEffect.ShowGooglePlayInAppReview), effects)
    }

    @Test
    fun aFailedLookupClearsTheGreetingAndADislikeOpensTheFeedbackPage() {
        val effects = mutableListOf<ReviewEffect>()
        viewModel.events.onEach { effects += it }.launchIn(MainScope())
        contexts += Result2.Success(customer)
        // The first loadData takes the success and the second takes the failure.
        contexts += Result2.Failure(DomainError("500", "offline"))
        viewModel.loadData()
        // The looper is drained between the loads, so the first greeting is applied before the
        // second lookup's failure clears it back to EMPTY.
        idle()
        viewModel.loadData()
        viewModel.onDislikeClicked()
        idle()
        assertEquals(AppRatingViewState.EMPTY, viewModel.state.value)
        // A dislike is expected to emit one navigation effect that carries exactly this key.
        assertEquals(listOf<ReviewEffect>(ReviewEffect.NavigateToZenredex("ratingApp-dislike")), effects)
    }
}
