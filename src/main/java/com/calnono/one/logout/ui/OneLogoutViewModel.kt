/*
 * Backs the logout screen. On creation it collects the logout data, keeps the location and offer,
 * and publishes the offer's banner as State. An image tap runs the close-location use case, then
 * emits ImageClicked with the saved location and offer id. A logout tap asks SessionManager to log
 * out as a user-initiated case. Errors from both use-case flows are dropped by empty catch blocks,
 * and all work runs in viewModelScope, so it stops when the ViewModel is cleared.
 */
package com.calnono.one.logout.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.domain.type.logout.LogoutCasesType
import com.calnono.one.domain.usecase.flow.prepare
import com.calnono.one.logout.domain.usecase.CloseLogoutLocationUseCase
import com.calnono.one.logout.domain.usecase.GetLogOutDataUseCase
import com.calnono.one.sessionmanager.ui.SessionManager
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class OneLogoutViewModel(
    getLogoutDataUseCase: GetLogOutDataUseCase,
    private val closeLogoutLocationUseCase: CloseLogoutLocationUseCase,
    private val sessionManager: SessionManager
) : ViewModel() {

    /**
     * The init collector writes these fields and onImageClick reads them. Both stay null until a
     * result arrives, so an earlier image tap does nothing.
     */
    private var location: GartaZaLocation? = null
    private var offer: Offer? = null

    private val mutableState = MutableStateFlow(State())
    val state = mutableState.asStateFlow()

    /**
     * With no replay or buffer, an action emitted while nothing collects is lost, and emit
     * suspends until current collectors take it.
     */
    private val mutableAction = MutableSharedFlow<Action>()
    val actions = mutableAction.asSharedFlow()

    init {
        getLogoutDataUseCase.prepare()
            .onEach { result ->
                val location = result.location
                val offer = result.offer
                this.location = location
                this.offer = offer

                // A result with no offer or banner leaves the previous state unchanged.
                offer?.banner?.let { banner ->
                    mutableState.value = State(banner.url, banner.accessibilityDescription)
                }
            }
            .catch { }
            .launchIn(viewModelScope)
    }

    fun onImageClick() {
        offer?.let { offer ->
            closeLogoutLocationUseCase.prepare()
                .onEach { mutableAction.emit(Action.ImageClicked(location, offer.id)) }
                .catch {}
                .launchIn(viewModelScope)
        }
    }

    fun onLogOutClick() {
        viewModelScope.launch {
            sessionManager.logout(LogoutCasesType.LOGOUT_BY_USER)
        }
    }

    data class State(
        val imageUrl: String? = null,
        val accessibilityDescription: String? = ""
    )

    sealed interface Action {
        class ImageClicked(
            val location: GartaZaLocation?,
            val offerId: String?
        ) : Action
    }

}
