package io.util

import java.io.File

/** Deletes everything inside this directory and keeps the directory itself (the reload's cache clean-up). */
fun File.clearDirectory() {
    listFiles()?.forEach { it.deleteRecursively() }
}
