/*
 * Decides whether the app runs on an emulator by reading system properties and Build fields and
 * matching them against fixed lists. detect parses each "[name]: [value]" line from
 * SystemPropertyReader into a map and passes that map to the AVD and Genymotion checks. Each check
 * turns its matching clues into EmulatorDetectionProof values and applies its own threshold. The
 * first positive check supplies the reported type, while proofs from every check are kept.
 */
package app.protection

import android.content.Context
import android.os.Build
import app.rasp.detection.EmulatorDetection
import app.rasp.detection.RaspManager
import com.braladex.android.rasp.EmulatorDetectionProof
import com.braladex.android.rasp.EmulatorType

class EmulatorDetector(context: Context) {

    private val logger = ConfigNode("Emltr", RaspManager.tag)
    fun detect(): EmulatorDetection {
        // Later lines overwrite earlier ones with the same name, so the last occurrence of a
        // property wins.
        val properties = mutableMapOf<String, String>()
        SystemPropertyReader.readProperties().iterator().forEach {
            // The split is on every ':', and only the first two pieces are read: "[a]: [x:y]"
            // gives " [x" as parts[1], which has no ']', so the value is null and the property is
            // not stored.
            val parts = it.split(':')
            // Lines without any colon are skipped instead of failing the parse.
            if (parts.size < 2) {
                return@forEach
            }
            val name = getContentWithinBrackets(parts[0])
            val value = getContentWithinBrackets(parts[1])
            if (name != null && value != null) {
                properties[name] = value
            }
        }
        // Add all checks in here
        val checks = listOf(
            detectAvd(properties),
            detectGenymotion(properties),
        )

        // Order in the checks list decides the type: if both checks fire, AVD is reported because
        // it comes first.
        val isEmulator = checks.firstOrNull { it.isEmulator } != null
        val emulatorType = checks.firstOrNull { it.isEmulator }?.detectedEmulatorType
        val proofs = mutableListOf<EmulatorDetectionProof>()
        // Proofs are gathered from negative checks too, so a non-emulator result can still carry
        // proofs, such as a single AVD clue.
        checks.forEach { proofs.addAll(it.emulatorDetectionProofs) }

        return EmulatorDetection(isEmulator, emulatorType, proofs)
    }

    // Returns the text between the first '[' and the first ']', or null when either is missing
    private fun getContentWithinBrackets(text: String): String? {
        val start = text.indexOf('[')
        val end = text.indexOf(']')
        // Example: "[ro.hardware]" gives "ro.hardware" and " [ranchu]" gives "ranchu".
        return if (start != -1 && end != -1) {
            text.substring(start + 1, end)
        } else {
            null
        }
    }

    private fun detectAvd(properties: MutableMap<String, String>): EmulatorDetection {
        // Detects the official Android Emulator (AVD).
        val isQemu = if (Build.BRAND.equals(samsungBrand, true)) {
            properties.countMatchingProperties(qemuAvdProperties) > 0
        } else {
            properties.countMatchingProperties(qemuProperties) > 0
        }

        val detectionResultEntries = mapOf(
            EmulatorDetectionProof.EDP_01 to emulatorModelNames.contains(Build.MODEL),
            (if (Build.BRAND.equals(samsungBrand, true)) EmulatorDetectionProof.EDP_03 else EmulatorDetectionProof.EDP_02) to isQemu,
            EmulatorDetectionProof.EDP_04 to sdkProductNames.contains(Build.PRODUCT),
            EmulatorDetectionProof.EDP_05 to goldfishHardwareNames.contains(Build.HARDWARE)
        )

        // AVD needs at least two of the four clues: model "Android SDK built for x86" plus
        // hardware "ranchu" counts as an emulator, but hardware "ranchu" alone does not.
        val isEmulator = detectionResultEntries.filter { it.value }.size >= 2
        // filter out proofs that revealed true
        val emulatorDetectionProofs = detectionResultEntries
            .filter { it.value }
            .map { it.key }
        logger.i("[  0% ] AVD FROM ${emulatorDetectionProofs.joinToString()}")

        return EmulatorDetection(isEmulator, EmulatorType.AVD, emulatorDetectionProofs)
    }

    private fun detectGenymotion(properties: MutableMap<String, String>): EmulatorDetection {
        // Detects the Genymobile Emulator (Genymotion).
        val isVirtualBox = properties.countGenymotionKeys() > 0
        val isGenymotion = properties.countMatchingProperties(genymotionProperties) > 0
        val detectionResultEntries = mapOf(
            EmulatorDetectionProof.EDP_06 to vboxProductNames.contains(Build.PRODUCT),
            EmulatorDetectionProof.EDP_07 to genymotionManufacturerNames.contains(Build.MANUFACTURER),
            EmulatorDetectionProof.EDP_08 to vboxDeviceNames.contains(Build.DEVICE),
            EmulatorDetectionProof.EDP_09 to isVirtualBox,
            EmulatorDetectionProof.EDP_10 to isGenymotion
        )

        // A single matching clue is enough here, unlike the two that detectAvd requires.
        val isEmulator = detectionResultEntries.filter { it.value }.size >= 1
        // filter out proofs that revealed true
        val emulatorDetectionProofs = detectionResultEntries
            .filter { it.value }
            .map { it.key }

        logger.i("[  0% ] GENY FROM ${emulatorDetectionProofs.joinToString()}")

        return EmulatorDetection(isEmulator, EmulatorType.GENYMOTION, emulatorDetectionProofs)
    }

    /**
     * Counts reference entries whose key is present with exactly the same string value, so
     * "ro.kernel.qemu" set to "0" or missing adds nothing; each matched key is logged as a side
     * effect of counting.
     */
    private fun Map<String, String>.countMatchingProperties(properties: Map<String, String>) =
        properties.entries.count {
            (this[it.key] == it.value).also { matched ->
                if (matched) {
                    logger.i(it.key)
                }
            }
        }

    /**
     * Only the presence of the key matters here; its value is never compared.
     */
    private fun Map<String, String>.countGenymotionKeys() =
        genymotionPropertyKeys.count { this.containsKey(it).also { found ->
            if (found) {
                logger.i("[  0% ] $it")
            }
        } }

    /**
     * All lookups against these sets and maps are exact and case-sensitive; only the brand
     * comparison ignores case.
     */
    companion object {

        // ro.hardware
        private val goldfishHardwareNames = setOf("goldfish", "ranchu")
        // ro.product.name
        private val vboxProductNames = setOf("vbox86p")
        // ro.product.device
        private val vboxDeviceNames = setOf("vbox86")
        // ro.product.manufacturer
        private val genymotionManufacturerNames = setOf("Genymotion")

        private val qemuProperties = mapOf(
            "ro.kernel.qemu" to "1",
            "ro.kernel.android.qemud" to "1",
            "ro.kernel.qemu.gles" to "1"
        )

        private val qemuAvdProperties = mapOf(
            "ro.kernel.qemu" to "1",
            "ro.kernel.android.qemud" to "1"
        )

        // ro.product.brand
        private val samsungBrand = "samsung"

        private val genericFingerprints = setOf("google", "Android", "generic_x86")
        private val genericX86Names = setOf("generic_x86")
        private val sdkProductNames =
            setOf("sdk", "sdk_86", "sdk_google", "google_sdk", "sdk_gphone_x86", "sdk_google_phone_x86", "google_sdk_x86", "emulator", "simulator")
        private val emulatorModelNames = setOf("Android SDK built for x86")

        // ro.genymotion.version, ro.genymotion.platform
        private val genymotionPropertyKeys = setOf("ro.genymotion.version", "ro.genymotion.platform")

        // ro.product.vendor.manufacturer
        private val genymotionProperties = mapOf("ro.product.vendor.manufacturer" to "Genymobile")
    }
}
