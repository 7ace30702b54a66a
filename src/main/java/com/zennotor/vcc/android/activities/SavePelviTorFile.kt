package com.zennotor.vcc.android.activities

import android.net.Uri
import com.zennotor.vcc.shared.business.file.model.PelviTorFile
import java.io.File
import java.io.FileInputStream

suspend fun PelviTorMainActivity.savePelviTorFile(file: PelviTorFile, uri: Uri) {
  // use closes both streams, the output first and then the input.
  FileInputStream(File(file.path)).use { inputStream ->
    contentResolver.openOutputStream(uri).use { outputStream ->
      val bufferSize = 1024
      val buffer = ByteArray(bufferSize)
      var bytesRead: Int
      // Stops at end of stream, when read returns -1. A 2500-byte file is written as 1024, 1024
      // and 452 bytes.
      while (inputStream.read(buffer).also { bytesRead = it } > 0) {
        outputStream?.write(buffer, 0, bytesRead)
      }
    }
  }
}
