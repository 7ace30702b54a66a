/*
 * ContentResolver helpers: delete a Uri without selection arguments, and decode a Bitmap from a
 * Uri.
 */
@file:JvmName("ContentResolverExtensionsKt")

package com.dorrebex.android.toolkit

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.provider.MediaStore
import java.io.IOException

fun ContentResolver.delete(uri: Uri) {
    delete(uri, null, null)
}

/**
 * On API 28 and above, the bitmap is decoded with ImageDecoder. Earlier versions use the
 * MediaStore getter, and both paths may throw IOException.
 */
@Throws(IOException::class)
fun ContentResolver.getBitmap(uri: Uri): Bitmap? =
    if (SDK_INT >= Build.VERSION_CODES.P) ImageDecoder.decodeBitmap(ImageDecoder.createSource(this, uri))
    else MediaStore.Images.Media.getBitmap(this, uri)


val ContextProvider.contentResolver: ContentResolver get() = context.contentResolver
