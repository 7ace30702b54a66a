/*
 * Renders AccountTemporarilyBlockedView with the login "12345678" and an empty callback, then
 * looks for the full notice sentence.
 */
package com.calnono.one.pl.login.ui.features.unremembereduser.unregisteredlogin

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.calnono.flame.testing.ComposeHostActivityRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The login's blocked-account notice names the login (nik) that is blocked. */
@RunWith(RobolectricTestRunner::class)
class AccountTemporarilyBlockedViewTest {
    /**
     * The lower order makes the host rule the outer rule, set up before the compose rule of order
     * 1.
     */
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun theNoticeNamesTheBlockedLogin() {
        compose.setContent { AccountTemporarilyBlockedView(nik = "12345678") {} }

        // onNodeWithText matches the whole text by default, so the sentence around the login must
        // stay exactly as shown.
        compose.onNodeWithText("Access for 12345678 is temporarily blocked").assertExists()
    }
}
