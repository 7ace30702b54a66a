/*
 * Holds the personal area header state, a display label and a profile picture, and fills it from
 * user data and stored image bytes. Loading starts at construction and runs again whenever a
 * RefreshedEvent arrives on the event bus. Saving a new picture publishes that event and also
 * reloads. Both loaders write into one state flow through update, so each one changes only its own
 * field.
 */
package com.calnono.one.personalarea.ui.feature.home

import injection.config.AppScope
import android.graphics.BitmapFactory
import androidx.compose.ui.graphics.asImageBitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.personaldata.display.UserLabelProvider
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.feature.user.usecase.GetUserDataUseCase
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.personalarea.domain.personaldata.usecase.GetUserProfileImageUseCase
import com.calnono.one.personalarea.domain.personaldata.usecase.SaveUserProfileImageUseCase
import com.calnono.one.presentation.event.CoreEventBus
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import personalarea.home.compose.HeaderInfo
import app.events6.RefreshedEvent

@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class PersonalAreaHomeViewModel(
    private val delegate: SafeFlowUseCaseDelegate,
    private val userDataUseCase: GetUserDataUseCase,
    private val profileImageUseCase: GetUserProfileImageUseCase,
    private val saveProfileImageUseCase: SaveUserProfileImageUseCase,
    private val decorator: UserLabelProvider,
    private val eventBus: CoreEventBus,
    private val dispatchers: DispatcherProvider,
) : ViewModel(), SafeFlowUseCaseDelegate by delegate {

    /**
     * The state starts with no image, so the UI shows a picture only after a decode finishes.
     */
    private val mutableState = MutableStateFlow(HeaderInfo(name = "", image = null))
    val state = mutableState.asStateFlow()

    init {
        loadHomeData()

        // This collection runs for the view model's lifetime. Each matching event starts another
        // load alongside any load still running.
        eventBus.sharedEventFlow
            .filterIsInstance<RefreshedEvent>()
            .onEach { loadHomeData() }
            .launchIn(viewModelScope)
    }

    private fun loadHomeData() {
        // The name and image loads run at the same time. The empty catch ends the merged flow
        // quietly on the first error and keeps whichever fields were already set.
        merge(loadUserProfileName(), loadUserImage())
            .catch { }
            .launchIn(viewModelScope)
    }

    private fun loadUserImage() = profileImageUseCase.safePrepare()
        .onEach { bytes -> decodeImage(bytes) }

    /**
     * Each emitted user record replaces only the name, which the decorator turns into a label.
     */
    private fun loadUserProfileName() = userDataUseCase.safePrepare()
        .onEach { userData ->
            mutableState.update { currentState ->
                currentState.copy(name = decorator.getUserLabel(userData))
            }
        }

    /**
     * Decoding runs on the default dispatcher, outside the coroutine that collects the flow. Null
     * bytes leave the current image as it is.
     */
    private fun decodeImage(bytes: ByteArray?) =
        viewModelScope.launch(dispatchers.default()) {
            if (bytes != null) {
                mutableState.update { currentState ->
                    currentState.copy(
                        image = BitmapFactory
                            .decodeByteArray(bytes, 0, bytes.size)
                            .asImageBitmap()
                    )
                }
            }
        }

    /**
     * onCompletion runs after the save flow ends, whether it finished normally, failed or was
     * cancelled, so the header reloads in every case.
     */
    fun setUserProfileImage(image: ByteArray) =
        saveProfileImageUseCase.safePrepare(image)
            .onCompletion {
                // Announce the refresh and reload the header once saving ends
                eventBus.trigger(RefreshedEvent)
                loadHomeData()
            }
            .launchIn(viewModelScope)
}
