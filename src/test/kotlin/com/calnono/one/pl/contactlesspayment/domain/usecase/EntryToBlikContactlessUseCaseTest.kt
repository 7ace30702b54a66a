package com.calnono.one.pl.contactlesspayment.domain.usecase

import app.core.result.Result2
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.contactlesspayment.blik.domain.model.BiometricAuthStatusTypeModel
import contactless.state.DeviceSecurityError
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import security.state.SecurityIssueRoot
import security.state.SecurityIssueScreenBlock
import security.state.SecurityState
import security.state.SecuritySnapshot
import security.state.SecurityStateSafe

/**
 * Checks that entry to contactless BLIK fails only for a rooted device. A safe device and one with
 * a screen-block issue are both let in.
 */
class EntryToBlikContactlessUseCaseTest {

    private fun entry(state: SecurityState) = runBlocking {
        val snapshot = object : SecuritySnapshot {
            // The biometric status is fixed as authorised, so only the security state varies
            // between cases.
            override fun getBiometricStatus() = BiometricAuthStatusTypeModel.USER_AUTHORIZED
            override fun getSecurityState() = state
        }
        val dispatchers = UnconfinedIoDispatchers
        EntryToBlikContactlessUseCase(snapshot, dispatchers).prepare(Unit).single()
    }

    @Test
    fun onlyARootedDeviceIsKeptOut() {
        // Rooting gives DeviceSecurityError.RootedDeviceError.
        assertEquals(Result2.Failure(DeviceSecurityError.RootedDeviceError), entry(SecurityIssueRoot))
        assertTrue(entry(SecurityStateSafe) is Result2.Success)
        // A screen-block issue does not stop entry, unlike rooting.
        assertTrue(entry(SecurityIssueScreenBlock) is Result2.Success)
    }
}
