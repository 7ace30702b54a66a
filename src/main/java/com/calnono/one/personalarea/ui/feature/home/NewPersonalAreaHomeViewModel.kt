/*
 * Keeps the personal area home header state, a display name and a profile image, as an
 * AvatarHeaderInfoModel in a StateFlow. On construction, and again on each RefreshedEvent from the
 * event bus, loadPersonalAreaHomeData merges two flows prepared through the delegated safePrepare.
 * One flow writes the display name from personalAreaDecorator. The other passes image bytes to
 * decodeImage, which decodes them on the default dispatcher and stores a BitmapPainter. Both
 * writers go through update and copy only their own field, and all collection lives in
 * viewModelScope, which is cancelled when the view model is cleared.
 */
package com.calnono.one.personalarea.ui.feature.home

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.events6.RefreshedEvent
import app.personaldata.display.DisplayNameProvider
import app.ui.wrapper.FlameImage
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.feature.user.usecase.GetUserDataUseCase
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.personalarea.domain.personaldata.usecase.GetUserProfileImageUseCase
import com.calnono.one.presentation.event.CoreEventBus
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import injection.config.AppScope
import personalarea.home.compose.AvatarHeaderInfoModel
import user.UserDataModel

@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class NewPersonalAreaHomeViewModel(
    private val safeFlowDelegate: SafeFlowUseCaseDelegate,
    private val getUserDataUseCase: GetUserDataUseCase,
    private val getUserProfileImageUseCase: GetUserProfileImageUseCase,
    private val personalAreaDecorator: DisplayNameProvider,
    private val dispatcherProvider: DispatcherProvider,
    coreEventBus: CoreEventBus
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowDelegate {

    /**
     * Starts with an empty alias so the header has a value before either load emits.
     */
    private val _uiState: MutableStateFlow<AvatarHeaderInfoModel> =
        MutableStateFlow(AvatarHeaderInfoModel(aliasName = ""))
    private val uiStateFlow: StateFlow<AvatarHeaderInfoModel> = _uiState.asStateFlow()

    init {
        // The first load starts before the refresh subscription, so data is requested even if no
        // event is ever published.
        loadPersonalAreaHomeData()
        // Reload the header data whenever a refresh event is published
        coreEventBus.sharedEventFlow
            .filterIsInstance<RefreshedEvent>()
            .onEach { loadPersonalAreaHomeData() }
            .launchIn(viewModelScope)
    }

    /**
     * A null byte array leaves the state untouched, so an image already shown stays in place.
     * Decoding runs on the default dispatcher to keep bitmap work off the main thread.
     */
    private fun decodeImage(image: ByteArray?) {
        viewModelScope.launch(dispatcherProvider.default()) {
            image?.let {
                val value: Bitmap = BitmapFactory.decodeByteArray(image, 0, image.size)
                // update retries against the latest state, so a name written concurrently by
                // getUserProfileName is not overwritten by this copy.
                _uiState.update {
                    it.copy(image = FlameImage.Custom(BitmapPainter(value.asImageBitmap())))
                }
            }
        }
    }

    /**
     * Each emitted byte array launches its own decode coroutine, so this flow does not wait for
     * decoding to finish.
     */
    private fun getUserImage(): Flow<ByteArray?> {
        return safePrepare(
            getUserProfileImageUseCase
        ).onEach { image -> decodeImage(image) }
    }

    private fun getUserProfileName(): Flow<UserDataModel> {
        return safePrepare(
            getUserDataUseCase
        ).onEach { userData ->
            _uiState.update {
                it.copy(
                    aliasName = personalAreaDecorator.getDisplayName(userData)
                )
            }
        }
    }

    /**
     * The empty catch swallows an error from either source and ends this merged collection
     * quietly. The header keeps its last values until the next refresh event starts a new load.
     */
    private fun loadPersonalAreaHomeData() {
        merge(
            getUserProfileName(),
            getUserImage()
        ).catch { }.launchIn(viewModelScope)
    }
}
