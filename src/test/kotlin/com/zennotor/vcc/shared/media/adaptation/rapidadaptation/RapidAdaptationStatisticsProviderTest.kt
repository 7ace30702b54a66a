/*
 * Builds the statistics provider over a temporary folder, a fake that collects the
 * InteractionLogDto passed as its first argument, and a settings fake that answers the enabled
 * flag. The sent DTO's logData is read back as a zip into a map from entry name to text, so the
 * test checks both the metrics JSON and the chosen log.
 */
package com.zennotor.vcc.shared.media.adaptation.rapidadaptation

import com.calnono.flame.testing.fake
import com.google.gson.Gson
import com.zennotor.vcc.android.rest.InteractionLogDto
import dagger.Lazy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.util.zip.ZipInputStream

/** Media statistics go to the server as a zip of the JSON metrics and the newest "*.log" file, only while sending logs is enabled. */
class RapidAdaptationStatisticsProviderTest {

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * JUnit makes a new instance for each test, so this list starts empty every time.
     */
    private val sent = mutableListOf<InteractionLogDto>()

    /**
     * Lazy wrappers supply the log folder and Gson; the last fake answers `enabled` to every call.
     */
    private fun provider(enabled: Boolean) = RapidAdaptationStatisticsProvider(Lazy { folder.root },
        fake { _, args -> sent += args[0] as InteractionLogDto; null }, Lazy { Gson() }, fake { _, _ -> enabled })

    @Test
    fun metricsAreZippedWithTheNewestLog() {
        folder.newFile("old.log").apply { writeText("old"); setLastModified(1_000) }
        folder.newFile("new.log").apply { writeText("new"); setLastModified(2_000) }
        // app.1.log has the latest time, yet the test expects new.log to be chosen, so this
        // rolled-over name is not treated as the newest "*.log".
        folder.newFile("app.1.log").apply { writeText("rolled"); setLastModified(3_000) }
        val provider = provider(true).apply { pushVideoQualityMetrics(VideoQualityMetrics().apply { framesReceived = 42 }) }

        assertTrue(provider.sendStatistics().blockingGet())

        val entries = ZipInputStream(sent.single().logData.inputStream()).use { zip ->
            generateSequence { zip.nextEntry }.associate { it.name to zip.readBytes().decodeToString() }
        }
        assertTrue(entries.getValue("qualityReport.json").contains("\"framesReceived\":42"))
        // The log text is followed by a blank line, the "<FILE END>" marker and another blank
        // line.
        assertEquals("new\n\n<FILE END>\n\n", entries["logs.txt"])
    }

    @Test
    fun nothingIsSentWhileSendingLogsIsDisabled() {
        // Disabled sending still completes with true, but no DTO is sent.
        assertTrue(provider(false).sendStatistics().blockingGet())
        assertEquals(emptyList<InteractionLogDto>(), sent)
    }
}
