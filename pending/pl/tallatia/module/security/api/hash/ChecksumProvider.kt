package pl.tallatia.module.security.api.hash

import android.content.pm.PackageManager

import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.security.NoSuchAlgorithmException

/**
 * Checksum computation provider.
 */
interface ChecksumProvider {
    fun computeHash(value: String, algorithm: HashAlgorithm): String

    @Throws(
        PackageManager.NameNotFoundException::class, IOException::class, ClassNotFoundException::class,
        IllegalAccessException::class, NoSuchFieldException::class, NoSuchMethodException::class,
        InvocationTargetException::class, NoSuchAlgorithmException::class
    )
    fun readSystemKey(): CharArray

    /**
     * The result type allows an empty list. Each entry is a separate CharArray.
     */
    @Throws(PackageManager.NameNotFoundException::class, NoSuchAlgorithmException::class)
    fun collectPackageHashes(): List<CharArray>

    @Throws(
        IOException::class, ClassNotFoundException::class, IllegalAccessException::class,
        NoSuchFieldException::class, NoSuchMethodException::class, InvocationTargetException::class,
        NoSuchAlgorithmException::class
    )
    /**
     * Unlike readSystemKey, NameNotFoundException is not declared here.
     */
    fun readHardwareKey(): CharArray
}
