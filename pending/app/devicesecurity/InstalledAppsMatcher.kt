/*
 * Finds which installed apps match a blacklist by package name and signing-certificate
 * fingerprint, and turns each match into a BlacklistedAppModel with its label. findBlacklistedApps
 * first filters InstalledApps through filterBlacklisted. That filter asks getSignatureSha1 for a
 * fingerprint only when a package name already matches. It then builds each model, querying
 * PackageManager again for the label and fingerprint. Lookup failures end in an empty label or
 * fingerprint rather than an exception.
 */
package app.devicesecurity

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import app.common.kotlin.format
import installedapps.InstalledApp
import apps.InstalledApps
import com.calnono.one.pl.data.feature.security.dto.BlacklistedPackageDTO
import com.calnono.one.pl.domain.security.model.BlacklistedAppModel
import injection.config.AppScope
import app.logging4.Logger2.logWithCallStack
import java.io.ByteArrayInputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateEncodingException
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.Locale

@AppScope
class InstalledAppsMatcher(
    private val context: Context
) {
    /**
     * Pads each byte to two hex digits. Integer.toHexString sign-extends negative bytes, so -1
     * gives "ffffffff" and only the last two characters are kept, while 10 gives "a" and becomes
     * "0a"; the joined result ends lowercase.
     */
    private fun ByteArray.toHexString(): String {
        val result = StringBuilder(size * 2)
        this.forEach {
            var str: String = Integer.toHexString(it.toInt())
            val length: Int = str.length
            if (length == 1) {
                str = "0$str"
            }
            if (length > 2) {
                str = str.substring(length - 2, length)
            }
            result.append(str.uppercase(Locale.getDefault()))
        }
        return result.toString().lowercase(Locale.ROOT)
    }

    /**
     * Returns an empty label when the package is not installed.
     */
    private fun getAppLabel(packageName: String, context: Context): String {
        val packageManager: PackageManager = context.packageManager
        val label = try {
            packageManager.getApplicationLabel(
                packageManager.getApplicationInfo(
                    packageName,
                    PackageManager.GET_META_DATA
                )
            ).toString()
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
        return label
    }

    @SuppressLint("QueryPermissionsNeeded")
    private fun filterBlacklisted(
        blacklistPackageData: List<BlacklistedPackageDTO>,
        installedApps: InstalledApps,
        context: Context
    ): List<InstalledApp> {
        return installedApps.apps.filter { installedApp ->
            blacklistPackageData.find {
                // && short-circuits, so the signature is fetched only for entries whose package
                // name matches; an app is kept if any one entry matches both name and signature.
                installedApp.packageName == it.packageName &&
                    getSignatureSha1(context, installedApp.packageName) == it.sign
            } != null
        }
    }

    @SuppressLint("PackageManagerGetSignatures")
    private fun getSignatureSha1(context: Context, packageName: String): String {
        val packageManager: PackageManager = context.packageManager
        val packageInfo = try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
        } catch (e: PackageManager.NameNotFoundException) {
            logWithCallStack("blacklist", e.format())
            null
        }
        val signatures =
            packageInfo?.signatures.orEmpty()
        // Without a signature there is no certificate to fingerprint
        val signature = signatures.firstOrNull() ?: return ""
        val stream = ByteArrayInputStream(signature.toByteArray())
        val cf: CertificateFactory? = try {
            CertificateFactory.getInstance("X509")
        } catch (e: CertificateException) {
            logWithCallStack("blacklist", e.format())
            null
        }
        // A null factory leaves certificate null, so the digest step below produces null and the
        // method falls back to the empty string.
        val certificate = try {
            cf?.generateCertificate(stream)
        } catch (e: CertificateException) {
            logWithCallStack("blacklist", e.format())
            null
        } as X509Certificate?
        return try {
            val md: MessageDigest = MessageDigest.getInstance("SHA1")
            val publicKey: ByteArray? = certificate?.encoded?.let { md.digest(it) }
            publicKey?.toHexString()
        } catch (e: NoSuchAlgorithmException) {
            logWithCallStack("blacklist", e.format())
            null
        } catch (e: CertificateEncodingException) {
            logWithCallStack("blacklist", e.format())
            null
        } ?: ""
    }

    fun findBlacklistedApps(
        dtos: List<BlacklistedPackageDTO>,
        installedApps: InstalledApps
    ): List<BlacklistedAppModel> {
        return filterBlacklisted(
            dtos,
            installedApps,
            context
        ).map {
            // Label and fingerprint are looked up again for each match, so PackageManager is
            // queried once more per result.
            BlacklistedAppModel(
                label = getAppLabel(it.packageName, context),
                packageName = it.packageName,
                signature = getSignatureSha1(context, it.packageName)
            )
        }
    }
}
