/*
 * Holds the state of a wallpaper-choosing screen as a read-only StateFlow and exposes a separate
 * stream for one-off events. Each is backed by a private mutable flow that only this class can
 * write. Calls on the SafeFlowUseCaseDelegate interface are forwarded to the injected delegate
 * through Kotlin class delegation.
 */
package app.wallpaper

import androidx.lifecycle.ViewModel
import injection.config.AppScope
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.common.theme.ThemeSelectionProvider
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.presentation.manager.background.BackgroundThemeManager
import com.calnono.one.storage.userprefs.SetUserThemeUseCase
import com.calnono.one.ui.compose.list.ChooseWallpaperModel
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import com.calnono.flame.components.view.button.ThemeProvider

/**
 * Adds the class to the AppScope multibinding of ViewModel rather than binding it as its own type.
 */
@ContributesMultibinding(
    scope = AppScope::class,
    boundType = ViewModel::class
)
class WallpaperViewModel constructor(
    private val themeSelectionProvider: ThemeSelectionProvider,
    private val themeSelectionDecorator: ThemeProvider,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val backgroundThemeManager: BackgroundThemeManager,
    private val loadingViewModelManager: LoadingViewModelManager,
    private val setUserThemeUseCase: SetUserThemeUseCase,
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {
    /**
     * Starts with item null, so collectors see an empty selection until a value is set.
     */
    private val itemsState: MutableStateFlow<GetWallpaperItem> =
        MutableStateFlow(GetWallpaperItem())
    val uiState: StateFlow<GetWallpaperItem> = itemsState.asStateFlow()

    /**
     * With no replay and no buffer, an emit suspends until the current collectors take it, and the
     * event is lost if none are collecting.
     */
    private val itemsChannel = MutableSharedFlow<Any>()
    val itemsFlow: Flow<Any> = itemsChannel.asSharedFlow()

    data class GetWallpaperItem(val item: ChooseWallpaperModel? = null)
}
