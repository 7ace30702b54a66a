/*
 * Helpers that read facts about installed apps from the PackageManager and from APK files: display
 * labels, the SHA-256 of the APK, its size, signing certificates and version codes. Label lookup
 * falls back in stages: the non-localized label, then the label resource in two locales, then the
 * Application class name, and finally the package name. Version and signature reads pick the API
 * that the running Android release provides.
 */
package app.protection

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Build
import android.os.LocaleList
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.security.DigestInputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

object PackageUtils {

    fun getAppLabel(context: Context): String {
        return context.packageManager.getApplicationLabel(context.applicationInfo)
            ?.toString() ?: ""
    }

    fun resolveAppLabel(info: ApplicationInfo, context: Context): String {
        info.nonLocalizedLabel?.let {
            return it.toString()
        }
        // getLocalizedLabel returns null on any failure, so each locale is tried in turn and a
        // failed attempt only logs.
        if (info.labelRes != 0) {
            // load the label with a placeholder locale first, then with English
            val aaa = getLocalizedLabel(info, context, info.labelRes, Locale("aaa"))
            if (aaa != null) {
                return aaa
            }
            PackageLogs.logger.e("Label load fail for aaa")
            val en = getLocalizedLabel(info, context, info.labelRes, Locale("en"))
            if (en != null) {
                return en
            }
            PackageLogs.logger.e("Label load fail for en")
        }
        // ApplicationInfo.name is the Application class name when the app declares one; otherwise
        // the package name is the last resort.
        if (info.name != null) {
            return info.name
        }
        return info.packageName
    }

    /**
     * Switching locale rewrites the configuration of the Resources object that was obtained. For
     * the caller's own package the previous locales are put back afterwards, while for other
     * packages the new locale is left in place.
     */
    fun getLocalizedLabel(info: ApplicationInfo, context: Context, labelRes: Int, locale: Locale): String? {
        var label: String? = null
        try {
            val resources = context.packageManager.getResourcesForApplication(info)
            val configuration = resources.configuration
            var prevLocale: LocaleList? = null
            if (info.packageName == context.packageName) {
                // remember the locales of own resources to restore them afterwards
                prevLocale = configuration.locales
            }
            configuration.setLocales(LocaleList(locale))
            resources.updateConfiguration(configuration, resources.displayMetrics)
            label = resources.getString(labelRes)
            if (info.packageName == context.packageName) {
                PackageLogs.logger.i("Restoring the locales of own resources")
                configuration.setLocales(prevLocale)
                resources.updateConfiguration(configuration, resources.displayMetrics)
            }
        } catch (e: Throwable) {
            // Catching Throwable turns any failure, including a missing package or resource id,
            // into a null result.
            PackageLogs.logger.e("Cannot load label with $locale, own app: ${context.packageName == info.packageName}")
        }
        return label
    }

    /**
     * Streams the APK at publicSourceDir through the digest in 8192-byte chunks, so memory use
     * stays fixed whatever the APK size, and returns HashUtils.toHexString of the 32-byte hash.
     */
    @Throws(IOException::class, NoSuchAlgorithmException::class)
    fun computeSha256(info: PackageInfo): String {
        val file = File(info.applicationInfo.publicSourceDir)
        val digest = MessageDigest.getInstance("SHA-256")
        val buffer = ByteArray(8192)
        FileInputStream(file).use { fis ->
            DigestInputStream(fis, digest).use { dis ->
                while (dis.read(buffer) != -1) {
                    // reading feeds the digest
                }
            }
        }
        return HashUtils.toHexString(digest.digest())
    }

    fun getPackageLabel(info: PackageInfo, context: Context): String {
        return context.packageManager.getApplicationLabel(info.applicationInfo)?.toString() ?: ""
    }

    fun getApkSize(info: PackageInfo): Long {
        return try {
            val apkFile = File(info.applicationInfo.publicSourceDir)
            apkFile.length()
        } catch (e: FileNotFoundException) {
            -1
        }
    }

    fun getSignatureHash(info: PackageInfo): String {
        // Only the first certificate is hashed, and an empty signature array throws an index error
        // here.
        return HashUtils.certificateDigest(getSignatures(info)[0])
    }

    /**
     * From Android P, an APK with multiple signers yields its current signers. A single signer
     * yields the full rotation history, oldest first, so getSignatureHash then hashes the original
     * certificate.
     */
    fun getSignatures(info: PackageInfo): Array<Signature> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            info.signingInfo.let {
                if (it.hasMultipleSigners()) {
                    it.apkContentsSigners
                } else {
                    it.signingCertificateHistory
                }
            }
        } else {
            info.signatures
        }
    }

    /**
     * From Android P, longVersionCode also carries the major version in its upper 32 bits; older
     * releases only have the int versionCode, which is widened here.
     */
    fun getVersionCode(info: PackageInfo): Long {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            info.longVersionCode
        } else {
            @Suppress("DEPRECATION")
            info.versionCode.toLong()
        }
    }
}
