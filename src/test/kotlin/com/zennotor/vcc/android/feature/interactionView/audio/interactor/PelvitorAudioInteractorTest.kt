/*
 * Builds PelvitorAudioInteractor from empty fakes and toggles the microphone once for each
 * permission result. The second fake returns a permissions interactor whose every call yields the
 * given PermissionResult2. The third answers isRecordingRunning with false and counts every other
 * call as a toggle.
 */
package com.zennotor.vcc.android.feature.interactionView.audio.interactor

import com.calnono.flame.testing.fake
import com.zennotor.vcc.android.components.navigation.InitializationPermissionsInteractor
import com.zennotor.vcc.android.components.permissions.PermissionsComponent.PermissionResult2
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test

/** The audio call's microphone button: with the microphone off it asks for the audio permission and switches on only when it is granted. */
class PelvitorAudioInteractorTest {

    /**
     * Each call builds a fresh interactor and counter, so the granted and denied runs do not share
     * state.
     */
    private fun toggles(permission: PermissionResult2): Int {
        var toggled = 0
        val interactor = PelvitorAudioInteractor(fake(),
            fake { _, _ -> fake<InitializationPermissionsInteractor> { _, _ -> Single.just(permission) } },
            fake { name, _ -> if (name == "isRecordingRunning") false else { toggled++; null } },
            fake(), fake(), fake(), fake(), fake(), fake(), fake(), fake(), fake(), fake())
        interactor.toggleMicrophone()
        return toggled
    }

    @Test
    fun microphoneSwitchesOnOnlyWithPermission() {
        // A granted permission gives one toggle, and a denied one gives none.
        assertEquals(1, toggles(PermissionResult2.GrantedPermissionResult("audio")))
        assertEquals(0, toggles(PermissionResult2.DeniedPermissionResult("audio")))
    }
}
