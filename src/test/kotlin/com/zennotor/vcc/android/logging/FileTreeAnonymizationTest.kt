package com.zennotor.vcc.android.logging

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import timber.log.Timber
import java.io.File
import java.text.SimpleDateFormat

/**
 * The video SDK's log file (the file tree LogbackLoggingManager plants): once initialised, logs at or above its level
 * are appended to one file, with values after a key masked beyond their first three characters when logs are sent
 * anonymised; below the level nothing is written.
 */
@RunWith(RobolectricTestRunner::class)
class FileTreeAnonymizationTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun ioInPlace() = RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }

    @After
    fun reset() { RxJavaPlugins.reset(); Timber.uprootAll() }

    private fun fileOf(name: String, anonymize: Boolean, log: () -> Unit): String {
        val tree = FileTree(context, SimpleDateFormat("'$name'"))
        Timber.plant(tree)
        tree.onPlant()
        tree.init(anonymize, android.util.Log.INFO)
        log()
        Timber.uproot(tree)
        return File(context.filesDir, "$name.log").readText()
    }

    @Test
    fun anonymisedLogsMaskValuesAndLowerLevelsAreDropped() {
        val text = fileOf("anonymised", true) {
            Timber.tag("Login").d("pin=998877")
            Timber.tag("Login").i("password=secret123")
            Timber.tag("Login").w("user: jan_kowalski")
        }
        assertTrue(text, text.contains("password=sec******"))
        assertTrue(text, text.contains("user: jan********"))
        assertFalse(text, text.contains("secret123") || text.contains("kowalski") || text.contains("998877"))

        val plain = fileOf("plain", false) { Timber.tag("Login").i("password=secret123") }
        assertTrue(plain, plain.contains("password=secret123"))
    }
}
