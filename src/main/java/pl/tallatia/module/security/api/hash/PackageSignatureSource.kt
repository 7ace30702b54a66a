package pl.tallatia.module.security.api.hash

import android.content.pm.PackageManager

/**
 * Package signature source interface.
 */
interface PackageSignatureSource {
    @Throws(PackageManager.NameNotFoundException::class)
    fun getPackageSignatures(packageName: String): List<ByteArray>
}
