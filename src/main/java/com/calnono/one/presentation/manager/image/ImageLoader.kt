/*
 * Loads images for Compose through Coil by turning a value plus a ResType into a Coil data model.
 * resolveImageSource is the shared step. ComposeImage draws the image directly with AsyncImage.
 * flameImageFromAny and flameImageFromUrl instead build an ImageRequest and wrap Coil's current
 * painter in FlameImage.Custom. Relative URLs rely on the base URL stored by setBaseUrl, so call
 * it before such images load. painterFromBytes bypasses Coil and decodes raw bytes.
 */
package com.calnono.one.presentation.manager.image

import android.graphics.BitmapFactory
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import com.calnono.one.presentation.manager.image.ImageManager.ResType
import app.logging4.Logger2
import app.ui.wrapper.FlameImage
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Scale
import java.io.File

object ImageLoader {
    private val TAG = this::class.java.simpleName
    /**
     * Shared by every caller and prefixed to each URL_RELATIVE path, so it holds whatever the last
     * setBaseUrl call stored.
     */
    private var baseUrl: String = ""

    @Composable
    fun ComposeImage(
        modifier: Modifier = Modifier,
        url: String,
        placeholderResId: Int? = null,
        resType: ResType,
        contentScale: ContentScale = ContentScale.Fit,
        alignment: Alignment = Alignment.Center,
        contentDescription: String? = null,
        onError: (() -> Unit)? = null,
        onSuccess: (() -> Unit)? = null,
        onLoading: (() -> Unit)? = null
    ) {
        // One painter serves as both the placeholder and the error image. With no id, both are
        // null and Coil draws nothing in those states.
        val placeholderPainter = placeholderResId?.let { painterResource(id = it) }
        AsyncImage(
            modifier = modifier.semantics { role = Role.Image },
            model = resolveImageSource(url, resType),
            contentDescription = contentDescription,
            contentScale = contentScale,
            alignment = alignment,
            placeholder = placeholderPainter,
            error = placeholderPainter,
            onLoading = { onLoading?.invoke() },
            onSuccess = { onSuccess?.invoke() },
            onError = { onError?.invoke() },
        )
    }

    private fun toAbsoluteUrl(relativeUrl: String): String {
        // Plain concatenation with no separator handling: "base/" plus "img/a.png" gives
        // "base/img/a.png", but "base" plus "img/a.png" gives "baseimg/a.png".
        return baseUrl + relativeUrl
    }

    fun setBaseUrl(publicFilesEnvironmentBaseUrl: String) {
        baseUrl = publicFilesEnvironmentBaseUrl
    }

    /**
     * Only URL_RELATIVE rewrites the value. RESOURCE, FILE and every other type return it
     * unchanged after logging. FILE needs a File and URL_RELATIVE a String, since those casts
     * throw ClassCastException for anything else.
     */
    private fun resolveImageSource(resImage: Any, resType: ResType): Any {
        return when (resType) {
            ResType.RESOURCE -> {
                Logger2.logAny(
                    TAG,
                    "ImageManager local Id $resImage"
                )
                resImage
            }
            ResType.FILE -> {
                Logger2.logAny(
                    TAG, "ImageManager load file ${(resImage as File).absolutePath}"
                )
                resImage
            }
            ResType.URL_RELATIVE -> {
                Logger2.logAny(
                    TAG,
                    "ImageManager $resImage"
                )
                toAbsoluteUrl(resImage as String)
            }
            else -> {
                Logger2.logAny(
                    TAG,
                    "ImageManager $resImage"
                )
                resImage
            }
        }
    }

    @Composable
    fun flameImageFromAny(toLoad: Any, resType: ResType): FlameImage? {
        val context = LocalContext.current
        val imageRequest = ImageRequest
            .Builder(context)
            .data(resolveImageSource(toLoad, resType))
            .scale(Scale.FILL)
            .build()
        // Reads the painter from the painter's current state, so the result stays null until Coil
        // has a painter. That state is observable, so the caller recomposes as loading moves on.
        return rememberAsyncImagePainter(imageRequest).state.painter?.let {
            FlameImage.Custom(it)
        }
    }

    fun painterFromBytes(byteArray: ByteArray): FlameImage {
        // Decodes the whole array synchronously on the calling thread, with no Coil request or
        // caching.
        return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size).run {
            FlameImage.Custom(BitmapPainter(asImageBitmap()))
        }
    }

    @Composable
    fun flameImageFromUrl(
        url: CharSequence,
        resType: ResType = ResType.URL_ABSOLUTE,
        placeholderResId: Int? = null,
        errorResId: Int? = null
    ): FlameImage? {
        val context = LocalContext.current
        val imageRequest = ImageRequest
            .Builder(context)
            .data(resolveImageSource(url, resType))
            .scale(Scale.FILL)
            .build()
        // Unlike ComposeImage, the placeholder and error images here come from separate resource
        // ids.
        val placeholderPainter = placeholderResId?.let { painterResource(id = it) }
        val errorPainter = errorResId?.let { painterResource(id = it) }
        return rememberAsyncImagePainter(
            model = imageRequest,
            placeholder = placeholderPainter,
            error = errorPainter
        ).state.painter?.let {
            FlameImage.Custom(it)
        }
    }
}
