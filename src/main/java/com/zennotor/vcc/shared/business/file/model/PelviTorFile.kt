/*
 * Models one chat file attachment, and its subclass names the transfer stage: finished,
 * historical, in transfer with a progress value, canceled, or queued. Every subclass passes its
 * arguments straight to the shared constructor. Only Historical fixes isFileHistorical to true,
 * and only Transfer and InQueue add fields of their own. The class is Serializable, so instances
 * can be written with Java serialization, and it offers a readable size string and a debug
 * toString.
 */
package com.zennotor.vcc.shared.business.file.model

import com.zennotor.vcc.android.activities.fragments.chat.ChatMessageSource
import java.io.Serializable

/**
 * Each subclass is one transfer state. A `when` over PelviTorFile must cover all five.
 */
sealed class PelviTorFile(
        val fileId: String,
        val fileName: String,
        val extension: String,
        val size: Int,
        var path: String,
        val type: Type,
        val timestamp: Long,
        val source: ChatMessageSource,
        val isFileHistorical: Boolean,
        val wcagDescription: String? = null
) : Serializable {

    class Finished(
            fileId: String,
            fileName: String,
            extension: String,
            size: Int,
            type: Type,
            path: String,
            source: ChatMessageSource,
            timestamp: Long,
            isFileHistorical: Boolean,
            wcagDescription: String? = null,
    ) : PelviTorFile(
            fileId = fileId,
            fileName = fileName,
            extension = extension,
            size = size,
            type = type,
            path = path,
            timestamp = timestamp,
            source = source,
            isFileHistorical = isFileHistorical,
            wcagDescription = wcagDescription
    )

    /**
     * Has no isFileHistorical parameter and always passes true, so a Historical item differs only
     * in class from a Finished item created with isFileHistorical = true.
     */
    class Historical(
            fileId: String,
            fileName: String,
            extension: String,
            size: Int,
            type: Type,
            path: String,
            source: ChatMessageSource,
            timestamp: Long,
            wcagDescription: String? = null
    ) : PelviTorFile(
            fileId = fileId,
            fileName = fileName,
            extension = extension,
            size = size,
            type = type,
            path = path,
            timestamp = timestamp,
            source = source,
            isFileHistorical = true,
            wcagDescription = wcagDescription
    )

    /**
     * Unlike the other four subclasses, it takes timestamp before source. A positional call copied
     * from another subclass will not compile here, while named arguments match everywhere.
     * progress is a val, so each progress update needs a new Transfer object.
     */
    class Transfer(
            fileId: String,
            fileName: String,
            extension: String,
            size: Int,
            type: Type,
            path: String,
            timestamp: Long,
            source: ChatMessageSource,
            val progress: Float,
            isFileHistorical: Boolean,
            wcagDescription: String? = null,
    ) : PelviTorFile(
            fileId = fileId,
            fileName = fileName,
            extension = extension,
            size = size,
            type = type,
            path = path,
            timestamp = timestamp,
            source = source,
            isFileHistorical = isFileHistorical,
            wcagDescription = wcagDescription
    )

    class Canceled(
            fileId: String,
            fileName: String,
            extension: String,
            size: Int,
            type: Type,
            path: String,
            source: ChatMessageSource,
            timestamp: Long,
            isFileHistorical: Boolean,
            wcagDescription: String? = null,
    ) : PelviTorFile(
            fileId = fileId,
            fileName = fileName,
            extension = extension,
            size = size,
            type = type,
            path = path,
            timestamp = timestamp,
            source = source,
            isFileHistorical = isFileHistorical,
            wcagDescription = wcagDescription
    )

    /**
     * isFake is the only var a subclass adds and defaults to false; nothing in this class reads
     * it.
     */
    class InQueue(
            fileId: String,
            fileName: String,
            extension: String,
            size: Int,
            type: Type,
            path: String,
            source: ChatMessageSource,
            timestamp: Long,
            isFileHistorical: Boolean,
            wcagDescription: String? = null,
            var isFake: Boolean = false,
    ) : PelviTorFile(
            fileId = fileId,
            fileName = fileName,
            extension = extension,
            size = size,
            type = type,
            path = path,
            timestamp = timestamp,
            source = source,
            isFileHistorical = isFileHistorical,
            wcagDescription = wcagDescription
    ) {
    }

    /**
     * Declared in the body rather than the constructor, so it starts false in every new instance
     * whatever stage it is built as, and toString leaves it out.
     */
    var signed = false

    enum class Type {
        DOWNLOAD,
        UPLOAD
    }

    /**
     * Integer division truncates. A size of 1,572,864 gives 1,572,864 / 1,048,576 = 1, so "1 MB".
     * A size of 1,048,575 takes the KB branch and gives "1023 KB". Any size under 1024 gives "0
     * KB".
     */
    fun sizeAsString(): String {
        var s = ""
        if (size >= 1024 * 1024) {
            s = "${(size / (1024 * 1024))} MB"
        } else {
            s = "${(size / 1024)} KB"
        }
        return s
    }

    /**
     * Starts with the runtime subclass name, so the stage shows in logs. It leaves out progress,
     * isFileHistorical, wcagDescription, signed and isFake.
     */
    override fun toString(): String {
        return this::class.java.simpleName + ",fileSource = $source, fileId=$fileId,fileName=$fileName,extension=$extension,size=$size,path=$path,type=$type,timestamp=$timestamp"
    }
}
