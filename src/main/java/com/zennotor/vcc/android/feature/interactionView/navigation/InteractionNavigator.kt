/*
 * Navigation contract for the interaction view, which the interactors reach through
 * NavigatorHolder on each call. Every method but askIfStartOlpProcess returns Unit, and
 * openExchangedFiles takes a dismissCallback that defaults to a no-op.
 */
package com.zennotor.vcc.android.feature.interactionView.navigation

import com.zennotor.vcc.shared.business.file.model.PelviTorFile
import io.reactivex.Single

interface InteractionNavigator {

    fun goToScreen(screen: ScreenType)

    val visibleScreenType: ScreenType
    val mainInteractionScreenType: ScreenType

    fun showInteractionScreen()

    fun hideInteractionScreen()

    fun startOlpProcess()

    fun openTakePhotoView()

    fun openFileFromStoragePicker()

    fun askIfStartOlpProcess(): Single<Boolean>

    fun openChat()

    fun clearPopups()

    fun openFile(file: PelviTorFile)

    fun openExchangedFiles(
        option: ShowExchangedFiles,
        dismissCallback: () -> Unit = {}
    )

    fun showKycView()

    fun hideKycView()

    fun closeOlpProcess()

    fun showOlpStartError()
}
