/*
 * Feeds the use case a state container whose AppVersionState holds, in order, the device's Android
 * version, the release minimum, the latest version, the installed version and the app name. The
 * single result is then compared with the expected update flag and name.
 */
package com.calnono.one.personalarea.domain.appinfo.usecase

import app.ui.state2.StateContainer
import app.update3.AppInfoModel
import app.update3.AppVersionState
import app.update3.UpdateInfoModel
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * An update is offered only when a newer release exists and the device's Android version meets
 * that release's minimum.
 */
class GetUpdateInfoAppUseCaseTest {
    private val dispatchers = UnconfinedIoDispatchers

    private fun check(android: String, minimum: String, latest: String, current: String): UpdateInfoModel {
        val repository = object : StateContainer {
            override val state = AppVersionState(android, minimum, latest, current, "Calnono")
            override fun getNamedStates() = LinkedHashMap<String, AppInfoModel>()
        }
        return runBlocking { GetUpdateInfoAppUseCase(repository, dispatchers).prepare(Unit).single() }
    }

    @Test
    fun newerReleaseTheDeviceCanRunIsOffered() {
        // 5.3.1 is newer than the installed 5.2 and Android 14 meets the 8.0 minimum, so the
        // update is offered.
        assertEquals(UpdateInfoModel(true, "Calnono"), check("14", "8.0", "5.3.1", "5.2"))
    }

    @Test
    fun noUpdateWhenTheInstalledVersionIsTheLatest() {
        assertEquals(UpdateInfoModel(false, "Calnono"), check("14", "8.0", "5.3", "5.3"))
    }

    @Test
    fun noUpdateWhenTheDeviceIsBelowTheReleaseMinimum() {
        // The release is newer, but Android 7.1 is below the 8.0 minimum, so nothing is offered.
        assertEquals(UpdateInfoModel(false, "Calnono"), check("7.1", "8.0", "5.3.1", "5.2"))
    }
}
