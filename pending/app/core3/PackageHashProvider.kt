/*
 * Derives hash-based key material from the app's own package as Base64 SHA-256 digests: of its
 * package signatures, of an entry extracted from an application archive, and of evenly sampled
 * chunks of a file. ReflectionInfo supplies the archive paths and the entry name fragment, and
 * ChunkConfig sets the sampling buffer size and chunk count. readSystemKey, collectPackageHashes
 * and readHardwareKey each hold one lock kept in the companion object, so it is shared across
 * instances. readSystemKey calls locateApkEntryFile, which writes the matching entry into one
 * scratch file; readSystemKey then reads that file and deletes it, all inside the lock.
 */
package app.core3

import android.content.Context
import app.reflect.info.ReflectionInfo
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.math.BigInteger
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import pl.tallatia.module.security.api.hash.ChecksumProvider
import pl.tallatia.module.security.api.hash.HashAlgorithm
import pl.tallatia.module.security.api.hash.PackageSignatureSource

class PackageHashProvider(
    private val context: Context,
    private val signatureSource: PackageSignatureSource,
    private val fileSource: ReflectionInfo,
    private val digestProvider: DigestProvider,
    private val chunkConfig: ChunkConfig,
) : ChecksumProvider {
    /**
     * Scratch file under filesDir that each extracted entry is written to. The same path is
     * overwritten on every extraction and is deleted after readSystemKey reads it.
     */
    private val targetFile: File = File(context.filesDir.absolutePath + decode(unscramble(EncodedTextFive().toString())))

    /**
     * Copies the entry's bytes into targetFile in 8 KB blocks, truncating earlier content because
     * append is false, and returns targetFile itself rather than a new file.
     */
    private fun extractEntry(file: ZipFile, entry: ZipEntry): File {
        file.getInputStream(entry).use { input ->
            FileOutputStream(this.targetFile, false).use { output ->
                val buffer = ByteArray(8192)

                var read: Int
                while (true) {
                    read = input.read(buffer)
                    if (read == -1) break
                    output.write(buffer, 0, read)
                }

            }
        }
        return this.targetFile
    }

    // Reads evenly spaced chunks of the file into one buffer.
    private fun readSampledBytes(): ByteArray {
        // The sampled file is the path from getMethodName, the same path locateApkEntryFile opens
        // as its archive when the meta-data flag is off.
        val file = File(this.fileSource.getMethodName())
        val fileLength = file.length().toInt()
        // The stride splits the file into maxRetries equal spans. For example, a 1,000,000-byte
        // file with 4 chunks gives a stride of 250,000, so the reads start at 0, 250,000, 500,000
        // and 750,000.
        val stride = fileLength / this.chunkConfig.maxRetries()
        var offset = 0
        // Each chunk fills an equal slice of the buffer: a 4096-byte buffer with 4 chunks reads up
        // to 1024 bytes per chunk.
        val chunkSize = this.chunkConfig.bufferSize() / this.chunkConfig.maxRetries()

        // Bytes that no read fills stay zero, so a short file still yields a buffer of the full
        // bufferSize.
        val buffer = ByteArray(this.chunkConfig.bufferSize())
        FileInputStream(file).use { input ->
            val chunkCount = this.chunkConfig.maxRetries()

            if (chunkCount > 0) {
                var chunk = 0
                var position = 0L
                do {
                    chunk += 1
                    // Seeking the channel moves the stream's read position, so each read starts at
                    // that chunk's stride offset.
                    input.channel.position(position)
                    // offset advances by the bytes actually read, so each chunk lands right after
                    // the previous one in the buffer.
                    offset += input.read(buffer, offset, chunkSize)
                    position += stride
                } while (chunk < chunkCount)
            }
        }
        return buffer
    }

    /**
     * Hashes the UTF-8 bytes of s with the named algorithm and returns lowercase hex; unlike the
     * key methods, this one takes no lock.
     */
    override fun computeHash(s: String, algorithm: HashAlgorithm): String {
        val messageDigest = MessageDigest.getInstance(algorithm.value)

        val input = s.toByteArray(Charsets.UTF_8)
        messageDigest.update(input)

        val digest = messageDigest.digest()
        // Random bytes overwrite the input copy once it has been digested, so the plaintext bytes
        // do not stay in that array.
        SecureRandom().nextBytes(input)

        // Left-pads the hex form of the digest to 64 characters.
        var hex = BigInteger(1, digest).toString(16)
        // BigInteger drops leading zeros, so a SHA-256 digest whose first byte is 0x0A prints 63
        // digits; the loop prepends the decoded padding until there are 64, and longer digests are
        // left as they are.
        while (hex.length < 64) {
            hex = decode(unscramble(HashPaddingText().toString())) + hex
        }
        return hex
    }

    /**
     * Returns the Base64 SHA-256 of the extracted archive entry, or an empty array when no archive
     * path or entry matches.
     */
    override fun readSystemKey(): CharArray {
        synchronized(lock) {
            val file = this.locateApkEntryFile()

            val chars: CharArray? = file?.let { entryFile ->
                var content: ByteArray

                try {
                    // At most this fixed number of bytes is read from the start of the entry, and
                    // the whole buffer goes into the digest, including trailing zeros after a
                    // shorter entry.
                    content = ByteArray(1143041)
                    FileInputStream(entryFile).use { input ->
                        input.channel.position(0)
                        input.read(content)
                    }
                } catch (e: IndexOutOfBoundsException) {
                    // If the read throws IndexOutOfBoundsException, the digest is taken over an
                    // empty array instead.
                    content = ByteArray(0)
                }

                // Removes the scratch copy once it has been read, so the extracted entry does not
                // remain in filesDir after the call.
                if (this.targetFile.exists()) {
                    this.targetFile.delete()
                }

                val messageDigest = MessageDigest.getInstance(HashAlgorithm.SHA256.value)
                messageDigest.update(content)

                val digest = messageDigest.digest()
                // The content buffer is overwritten with random bytes after the Base64 result has
                // been built.
                String(Base64Encoder2.encode(digest), StandardCharsets.US_ASCII).toCharArray().also {
                    SecureRandom().nextBytes(content)
                }
            }
            return chars ?: CharArray(0)
        }
    }

    /**
     * Returns one Base64 SHA-256 for each signature of this app's package, in the order the source
     * yields them; an empty source gives an empty list.
     */
    override fun collectPackageHashes(): List<CharArray> {
        synchronized(lock) {
            val iterable = this.signatureSource.getPackageSignatures(this.context.packageName)

            // The list is pre-sized to the signature count when the source is a Collection, and to
            // 10 otherwise.
            val arrayList = ArrayList<CharArray>(if (iterable is Collection<*>) iterable.size else 10)
            for (signature in iterable) {
                // A fresh MessageDigest for each signature keeps every hash independent of the
                // others.
                val messageDigest = MessageDigest.getInstance(HashAlgorithm.SHA256.value)
                messageDigest.update(signature)

                val digest = messageDigest.digest()
                arrayList.add(String(Base64Encoder2.encode(digest), StandardCharsets.US_ASCII).toCharArray())
            }
            return arrayList
        }
    }

    /**
     * Hashes the sampled chunk buffer from readSampledBytes with SHA-256, returns it
     * Base64-encoded and then wipes the buffer with random bytes.
     */
    override fun readHardwareKey(): CharArray {
        synchronized(lock) {
            val content = this.readSampledBytes()

            val messageDigest = MessageDigest.getInstance(HashAlgorithm.SHA256.value)
            messageDigest.update(content)

            val digest = messageDigest.digest()
            return String(Base64Encoder2.encode(digest), StandardCharsets.US_ASCII).toCharArray().also {
                SecureRandom().nextBytes(content)
            }
        }
    }

    // Finds the matching archive (one of several when the meta-data flag is set) and extracts its first matching entry.
    fun locateApkEntryFile(): File? {
        // Read once, before any lock is taken; an entry matches only if its name contains this
        // fragment.
        val entryFragment = this.fileSource.getFieldName()
        // Only the meta-data read takes the lock here; the zip search and extraction below run
        // outside it unless the caller already holds it, as readSystemKey does.
        val useArchiveList = synchronized(lock) {
            // The flag 128 is PackageManager.GET_META_DATA, which is needed for
            // applicationInfo.metaData to be filled in.
            val metaData = this.context.packageManager
                .getPackageInfo(this.context.packageName, 128)
                .applicationInfo.metaData

            val key = decode(unscramble(MetadataKey().toString()))
            // A missing key reads as false, which selects the single archive path from
            // getMethodName.
            metaData.getBoolean(key, false)
        }

        val archivePath: String? = if (useArchiveList) {
            // Picks the first path whose text between the start and end markers equals the field
            // name after the replacement, or null when no path matches.
            this.fileSource.getMethodNames().firstOrNull { path ->
                val expected = this.fileSource.getFieldName().replace(
                    decode(unscramble(ReplaceTargetText().toString())),
                    decode(unscramble(ReplacementText().toString())),
                )
                val startMarker = decode(unscramble(RangeStartMarker().toString()))
                // start is the index just past the start marker and end is the index just before
                // the end marker, so the inclusive range covers only the text between them: a
                // start marker ending at index 5 and an end marker at index 12 give indices 5 to
                // 11.
                val start = path.indexOf(startMarker) + startMarker.length
                val end = path.indexOf(decode(unscramble(RangeEndMarker().toString()))) - 1
                path.substring(start..end).contentEquals(expected)
            }
        } else {
            this.fileSource.getMethodName()
        }

        // With no matching archive path there is nothing to extract, so the caller gets null.
        if (archivePath == null) return null
        // use closes the zip after extraction; extractEntry has already copied the data to
        // targetFile, so the returned File stays readable after closing.
        return ZipFile(archivePath).use { zipFile ->
            val entry = zipFile.entries().asSequence().firstOrNull {
                val name = it.name
                val matchesPath = name.contains(decode(unscramble(EntryNameText().toString())), true)
                // The name must contain both the fragment and the decoded text, ignoring case; the
                // first such entry in archive order wins.
                name.contains(entryFragment, true) and matchesPath
            }
            if (entry == null) null else extractEntry(zipFile, entry)
        }
    }

    companion object {
        /**
         * Held in the companion object so that every instance synchronises on the same object.
         */
        private val lock = Any()
    }
}
