/*
 * Runs PersonalAreaHomeViewModel over real user, image-read and image-save use cases, backed by an
 * in-memory store, a fixed session and an event bus that all share one unconfined scope. The test
 * first drains the main looper and reads the header state. It then saves an image and checks two
 * things: the bytes that reached the store, and the events the bus emitted. The bus collector is
 * started before the save so that the event the save emits is recorded.
 */
package com.calnono.one.personalarea.ui.feature.home

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.events6.RefreshedEvent
import app.menu.sections.CoroutineScopeProvider
import app.personaldata.display.UserLabelProvider
import app.session4.UserSession
import app.userdata.UserDataStore
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.one.domain.feature.user.usecase.GetUserDataUseCase
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import com.calnono.one.personalarea.domain.personaldata.usecase.GetUserProfileImageUseCase
import com.calnono.one.personalarea.domain.personaldata.usecase.SaveUserProfileImageUseCase
import com.calnono.one.presentation.event.CoreEventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import user.UserDataModel

@RunWith(RobolectricTestRunner::class)
class PersonalAreaHomeViewModelTest {

    @Test
    fun headerShowsTheUserLabelAndASavedImageIsStoredAndAnnounced() {
        // An unconfined coroutine starts right away in the calling thread and runs until it first
        // suspends, so work the bus launches on this scope happens inline with the test.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        // All three scopes of the provider are the same unconfined scope.
        // LifecycleRegistry.createUnsafe builds a registry that does not check which thread it is
        // called on.
        val bus = CoreEventBus(
            object : CoroutineScopeProvider {
                override val ioScope = scope
                override val computationScope = scope
                override val default = scope
            },
            object : LifecycleOwner { override val lifecycle: Lifecycle = LifecycleRegistry.createUnsafe(this) },
            emptySet(),
        )
        // The store is seeded with a one-byte payload, so the image read at start-up has bytes to
        // return. The other two methods throw if they are called, which fails the test should the
        // view model reach them.
        val store = object : UserDataStore {
            // This is the store's own field, not the parameter of setPayload, so the test can read
            // it after the save.
            var bytes = byteArrayOf(1)
            override fun getPayload() = bytes
            override fun setPayload(bytes: ByteArray) { this.bytes = bytes }
            override fun getUserData() = error("unused")
            override fun getAccountData() = error("unused")
        }
        // The label provider below turns this user into "Hi " plus the name, so the name "Ann"
        // gives the header "Hi Ann".
        val session = object : UserSession {
            override val sessionToken = "token"
            override val userData = UserDataModel(name = "Ann")
        }
        val dispatchers = UnconfinedDispatchers
        val viewModel = PersonalAreaHomeViewModel(
            NoErrorExpected,
            GetUserDataUseCase(session, dispatchers),
            GetUserProfileImageUseCase(store, dispatchers),
            SaveUserProfileImageUseCase(store, dispatchers),
            object : UserLabelProvider { override fun getUserLabel(user: UserDataModel) = "Hi ${user.name}" },
            bus,
            dispatchers,
        )
        val events = mutableListOf<Any>()
        // The collector is attached before any save, and each bus emission is appended to events.
        bus.sharedEventFlow.onEach { events += it }.launchIn(scope)
        // Drains the tasks posted to the main looper so that the view model's start-up loading has
        // finished before the state is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Hi Ann", viewModel.state.value.name)
        assertNotNull(viewModel.state.value.image)

        // After the looper is drained, the store must hold exactly these two bytes. The bus must
        // have emitted one RefreshedEvent and nothing else, because the assertion compares the
        // whole list.
        viewModel.setUserProfileImage(byteArrayOf(7, 8))
        shadowOf(Looper.getMainLooper()).idle()
        assertArrayEquals(byteArrayOf(7, 8), store.bytes)
        assertEquals(listOf<Any>(RefreshedEvent), events)
    }
}
