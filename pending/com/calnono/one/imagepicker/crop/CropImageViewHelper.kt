/*
 * Loads a downsampled copy of a fixed image file from the app's files directory and prepares it
 * for cropping. It holds the bitmap and the crop options taken from the launch extras, and builds
 * either a default centred crop box or boxes around detected faces. Face detection runs as a relay
 * with the view model: prepareFaceDetection hands a scaled RGB_565 copy to it, findFacesFromBitmap
 * runs the detector and reports back, and drawFaceHighlights turns faces into HighlightVO values
 * that drawHighLightViews finally draws. The shared faceScale field links these steps, so they
 * must run in that order. getCroppedBitmap then cuts the focused highlight out of the source
 * bitmap.
 */
package com.calnono.one.imagepicker.crop

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Path
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.RectF
import android.media.FaceDetector
import android.media.FaceDetector.Face
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.exifinterface.media.ExifInterface
import app.highlight.HighlightVO
import imageutil.clipOutPathCompat
import app.imagecrop.util.rotateBitmap
import app.imagecrop.util.scaleAndCropBitmap
import app.logging4.Logger2
import com.calnono.one.imagepicker.crop.view.CropImageState
import com.calnono.one.imagepicker.crop.view.HighlightView
import com.calnono.one.imagepicker.crop.viewmodel.CropImageViewModel
import com.calnono.one.imagepicker.databinding.ActivityCropImageBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File
import java.io.IOException
import kotlin.math.ln
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.roundToInt

/**
 * Mediates between the crop view in the binding and the view model, and holds the decoded bitmap
 * that every crop and detection step reads.
 */
class CropImageViewHelper(
    private val binding: ActivityCropImageBinding,
    private val viewModel: CropImageViewModel
) {

    private var circleCrop = false
    /**
     * An aspect of 0 on either axis means the crop box has no fixed ratio.
     */
    private var aspectX = 0
    private var aspectY = 0
    /**
     * When either output dimension is 0, getCroppedBitmap returns the crop at its own size.
     */
    private var outputX = 0
    private var outputY = 0

    private var scaleEnabled = false
    /**
     * Set to the shrink factor (for example 1024/4000 = 0.256) in prepareFaceDetection, then
     * flipped to its inverse (3.906) in findFacesFromBitmap, so that createFaceHighLight can map
     * detector coordinates back to full-bitmap pixels.
     */
    private var faceScale = 1f
    private var bitmap: Bitmap? = null
    /**
     * The highlight whose crop rectangle getCroppedBitmap uses; with none set, no crop is
     * produced.
     */
    private var highlightView: HighlightView? = null
    private var faceJob: Job? = null

    /**
     * Replaces the bitmap with a rotated one, pushes it into the crop view and reruns face
     * detection, flagged as coming from a rotation.
     */
    private fun rotateBitmap(angle: Float) {
        bitmap = bitmap?.rotateBitmap(angle.toInt())
        binding.cropView.setCropBitmap(CropBitmapState(bitmap), true)
        prepareFaceDetection(true)
    }

    /**
     * Decodes the input image, downsampled to limit its size
     */
    private fun decodeSampledBitmap(path: String?, contentResolver: ContentResolver?): Bitmap? {
        var b: Bitmap? = null
        try {
            val uri = getUriFromPath(path)
            if (uri != null) {
                var imageStream = contentResolver?.openInputStream(uri)
                val boundsOptions = BitmapFactory.Options()
                boundsOptions.inJustDecodeBounds = true
                BitmapFactory.decodeStream(imageStream, null, boundsOptions)
                // The first stream has already been consumed, so a new one is opened for the pixel
                // decode.
                imageStream?.close()

                val options = BitmapFactory.Options()
                options.inSampleSize = computeSampleSize(boundsOptions)
                imageStream = contentResolver?.openInputStream(uri)
                b = BitmapFactory.decodeStream(imageStream, null, options)
                imageStream?.close()
            }
        } catch (e: IOException) {
            Logger2.logError(TAG, e.message, e)
        }
        return b
    }

    private fun getUriFromPath(path: String?): Uri? = path?.let { Uri.fromFile(File(it)) }

    /**
     * computing the size for the bitmap and prevent heap failure
     */
    private fun computeSampleSize(boundsOptions: BitmapFactory.Options): Int {
        val maxBytesSize = 1024
        var sampleSize = 1
        // Images whose edges are all within 1024 pixels are decoded at full size.
        if (boundsOptions.outHeight > maxBytesSize || boundsOptions.outWidth > maxBytesSize) {
            val logSampleSize =
                (ln(maxBytesSize.toDouble() / max(boundsOptions.outHeight, boundsOptions.outWidth)) / ln(0.5))
                    .roundToInt()
            sampleSize = 2.0.pow(logSampleSize.toDouble()).toInt()
        }
        return sampleSize
    }

    /**
     * create HighLight object for a face found by the Android face detector
     */
    private fun createFaceHighLight(
        face: Face,
        imageMatrix: Matrix,
        bitmap: Bitmap?,
        aspectX: Int,
        aspectY: Int,
    ): HighlightVO? {
        // Returns null when there is no bitmap, so the caller skips that face.
        if (bitmap != null) {
            val midPoint = PointF()
            // Half the box side is twice the eye distance in full-bitmap pixels. Example: 50
            // detector pixels × 3.906 → 195 → r = 390, giving a 780-pixel square.
            val r = (face.eyesDistance() * faceScale).toInt() * 2
            face.getMidPoint(midPoint)
            midPoint.x *= faceScale
            midPoint.y *= faceScale
            val width = bitmap.width
            val height = bitmap.height

            val imageRect = Rect(0, 0, width, height)

            // Start with a rectangle around the face's mid point
            val centerX = midPoint.x.toInt().toFloat()
            val centerY = midPoint.y.toInt().toFloat()
            val faceRect = RectF(centerX, centerY, centerX, centerY)
            faceRect.inset(-r.toFloat(), -r.toFloat())

            // Check for bounds of the cropping rectangle and enforce them
            // by shrinking it back inside the image
            if (faceRect.left < 0) {
                faceRect.inset(-faceRect.left, -faceRect.left)
            }
            if (faceRect.top < 0) {
                faceRect.inset(-faceRect.top, -faceRect.top)
            }
            if (faceRect.right > imageRect.right) {
                faceRect.inset(faceRect.right - imageRect.right, faceRect.right - imageRect.right)
            }
            if (faceRect.bottom > imageRect.bottom) {
                faceRect.inset(faceRect.bottom - imageRect.bottom, faceRect.bottom - imageRect.bottom)
            }

            return HighlightVO(
                matrix = imageMatrix,
                image = imageRect,
                crop = faceRect,
                isCircle = circleCrop,
                isKeepAspectRatio = aspectX != 0 && aspectY != 0
            )
        }
        return null
    }

    private fun fitImageIfUnscaled() {
        val cropView = binding.cropView
        // Zooms only when the view is at its unscaled level, leaving a zoom the user has already
        // set untouched.
        if (cropView.scale == 1F) {
            cropView.zoomToFit(true, true)
        }
    }

    /**
     * fix the rotation if rotation exists in the exif data
     */
    fun rotateFromExif() {
        val path = viewModel.outputName
        try {
            path?.let {
                val exif = ExifInterface(it)
                val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)
                val rotation = when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> 90f
                    ExifInterface.ORIENTATION_ROTATE_180 -> 180f
                    ExifInterface.ORIENTATION_ROTATE_270 -> 270f
                    else -> 0f
                }
                if (rotation != 0f) rotateBitmap(rotation)
            }
        } catch (e: IOException) {
            Logger2.logWarning(TAG, "cannot get exif data")
        }
    }

    fun rotate(rotation: Float) {
        rotateBitmap(rotation)
    }

    /**
     * Drops the references to the bitmap and the detection job.
     */
    fun release() {
        bitmap = null
        faceJob = null
    }

    fun resetCrop() {
        applyBitmap()
        fitImageIfUnscaled()

    }

    /**
     * Gives focus only when exactly one highlight exists, so that it becomes the crop source for
     * getCroppedBitmap.
     */
    fun selectSingleHighlight() {
        with(binding.cropView) {
            invalidate()
            if (highlightViews.size == 1) {
                highlightView = highlightViews [0]
                highlightView?.setFocus(true)
            }
        }
    }

    fun setHighlightView(highlightView: HighlightView?) {
        this.highlightView = highlightView
    }

    fun applyBitmap() {
        bitmap?.let { binding.cropView.resetImage(it, true) }
    }

    /**
     * Builds a centred default box four fifths of the shorter edge. Example: 1000x750 with aspect
     * 16:9 gives 600 wide and 600*9/16 = 337 high, placed at (200, 206).
     */
    fun initCropRect() {
        bitmap?.let { bitmap ->
            viewModel.updateCropImageState(false)
            val width = bitmap.width
            val height = bitmap.height
            val imageRect = Rect(0, 0, width, height)

            // Make a default "square or circle" whatever the picker specified
            var cropWidth = (min(width, height) * 4 / 5)
            var cropHeight = cropWidth
            if (aspectX != 0 && aspectY != 0) {
                if (aspectX > aspectY) {
                    cropHeight = cropWidth * aspectY / aspectX
                } else {
                    cropWidth = cropHeight * aspectX / aspectY
                }
            }
            val x = (width - cropWidth) / 2
            val y = (height - cropHeight) / 2

            viewModel.addDefaultHighlight(HighlightVO(
                matrix = binding.cropView.imageMatrix,
                image = imageRect,
                crop = RectF(x.toFloat(), y.toFloat(), (x + cropWidth).toFloat(), (y + cropHeight).toFloat()),
                isCircle = circleCrop,
                isKeepAspectRatio = aspectX != 0 && aspectY != 0 && viewModel.isAutoRotate
        ))
        }
    }

    fun setWaiting(waiting: Boolean) {
        binding.cropView.state = if (waiting) CropImageState.WAITING else CropImageState.IDLE
    }

    /**
     * Replaces every existing highlight with a single one built from the event's value.
     */
    fun applyCropEvent(event: CropImageViewModel.CropEvent.AddDefaultHighlight) {
        val cropView = binding.cropView
        val hv = HighlightView(cropView)
        with(event.highLightVO) {
            hv.initialize(
                matrix = matrix,
                image = image,
                crop = crop,
                isCircle = isCircle,
                isKeepAspectRatio = isKeepAspectRatio
                )
        }

        cropView.highlightViews.clear()
        cropView.addHighlightView(hv)
    }

    fun prepareFaceDetection(fromRotate: Boolean = false) {
        // A new job starts only when none exists or the previous one has finished, so overlapping
        // calls while detection is preparing are ignored.
        val isRunning = faceJob?.isActive ?: false

        if (faceJob == null || !isRunning) {

            faceJob = CoroutineScope(Dispatchers.Main).launch {
                val bitmap = getBitmap()
                var smallImageBitmap: Bitmap? = null
                var isSmallImage = false
                bitmap?.let {
                    // Images up to 1024 pixels wide keep whatever faceScale already holds.
                    if (it.width > 1024) {
                        faceScale = 1024f / it.width
                    }
                    val matrix = Matrix()
                    matrix.setScale(faceScale, faceScale)
                    //for small images
                    isSmallImage = it.width <= 409.6 || it.height <= 409.6

                    val faceBitmap = Bitmap.createBitmap(it, 0, 0, it.width, it.height, matrix, true)
                    // Android's FaceDetector accepts only RGB_565 bitmaps, so the scaled copy is
                    // converted.
                    smallImageBitmap = faceBitmap.copy(Bitmap.Config.RGB_565, true)
                }

                viewModel.setFaceDetectionBitmap(smallImageBitmap, isSmallImage, fromRotate)
            }
        }
    }

    /**
     * Only the first numFaces entries are read; null faces, and faces that produce no highlight
     * because there is no bitmap, are skipped.
     */
    fun drawFaceHighlights(facesList: List<Face?>, numFaces: Int) {
        CoroutineScope(Dispatchers.Main).launch {
            viewModel.updateCropImageState(true)

            val faces = mutableListOf<HighlightVO>()
            for (i in 0 until numFaces) {
                val face = facesList[i]
                face?.let {
                    val highlightView = createFaceHighLight(
                        face = it,
                        imageMatrix = binding.cropView.imageMatrix,
                        bitmap = getBitmap(),
                        aspectX = aspectX,
                        aspectY = aspectY
                    )

                    highlightView?.let { faces.add(it) }
                }
            }

            viewModel.addFacesHighlight(faces)
        }
    }

    fun drawHighLightViews(highLightVOList: List<HighlightVO>) {
        with(binding.cropView) {
            highlightViews.clear()

            if (highLightVOList.isNotEmpty()) {
                for (highLightVO in highLightVOList) {
                    val hv = HighlightView(this)
                    hv.initialize(
                        matrix = highLightVO.matrix,
                        image = highLightVO.image,
                        crop = highLightVO.crop,
                        isCircle = highLightVO.isCircle,
                        isKeepAspectRatio = highLightVO.isKeepAspectRatio
                    )
                    addHighlightView(hv)
                }
            }
        }
    }

    /**
     * Inverts faceScale on every call, so it must run exactly once after each
     * prepareFaceDetection. With highlighting disabled the detector is skipped and zero faces are
     * reported.
     */
    fun findFacesFromBitmap(faceBitmap: Bitmap) {
        CoroutineScope(Dispatchers.Main).launch {
            // The detector fills at most MAX_FACES slots and leaves the rest null.
            val faces = arrayOfNulls<Face>(MAX_FACES)
            faceScale = 1F / faceScale

            val numFaces = if (viewModel.isHighlightEnabled) {
                FaceDetector(faceBitmap.width, faceBitmap.height, MAX_FACES).findFaces(faceBitmap, faces)
            } else 0

            viewModel.onFacesDetected(faces, numFaces)
        }
    }

    fun getBitmap(): Bitmap? {
        return bitmap
    }

    /**
     * Returns null while the view model reports loading, or when there is no focused highlight or
     * bitmap. Otherwise it sets the loading flag and does not clear it here.
     */
    fun getCroppedBitmap(): Bitmap? {
        if (viewModel.isLoading) return null

        var croppedImage: Bitmap? = null
        val registeredCrop = highlightView?.cropRect
        val sourceBitmap = bitmap
        if (registeredCrop != null && sourceBitmap != null) {
            viewModel.isLoading = true

            // Crop the image
            val width = registeredCrop.width()
            val height = registeredCrop.height()
            var color = Bitmap.Config.RGB_565
            // A face crop is later cut into a circle with transparent corners, and RGB_565 has no
            // alpha channel, so ARGB_8888 is used.
            if (viewModel.isFaceDetected) color = Bitmap.Config.ARGB_8888

            // Create a new bitmap and transfer the needed pixels
            croppedImage = Bitmap.createBitmap(width, height, color)

            if (croppedImage != null) {
                val canvas = Canvas(croppedImage)

                // The source and destination rectangles are the same size, so the pixels are
                // copied one to one.
                canvas.drawBitmap(
                    sourceBitmap, registeredCrop,
                    Rect(0, 0, width, height), null
                )

                if (viewModel.isFaceDetected) {
                    val mCanvas = Canvas(croppedImage)
                    val mPath = Path()
                    mPath.addCircle(
                        width / 2f,
                        height / 2f, width / 2f,
                        Path.Direction.CW
                    )
                    // Clears everything outside a circle whose radius is half the crop width.
                    mCanvas.clipOutPathCompat(mPath)
                    mCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                }

                // Fit the result to the requested output size
                if (outputX != 0 && outputY != 0) {
                    if (viewModel.isFinished) {
                        croppedImage = croppedImage.scaleAndCropBitmap(
                            Matrix(), outputX, outputY, viewModel.isReadyToCrop
                        )
                    } else { // Center the crop within the required dimensions
                        croppedImage = Bitmap.createBitmap(
                            outputX,
                            outputY,
                            Bitmap.Config.RGB_565
                        )
                        val canvas = Canvas(croppedImage)
                        val dstRect = Rect(0, 0, outputX, outputY)

                        // Example: a 600x600 crop into 400x300 gives dx=100 and dy=150, so the
                        // source shrinks to its central 400x300. A 200x200 crop into the same
                        // output gives dx=-100 and dy=-50, so the destination shrinks to a centred
                        // 200x200.
                        val dx = (registeredCrop.width() - dstRect.width()) / 2
                        val dy = (registeredCrop.height() - dstRect.height()) / 2

                        // If the srcRect is too big, use the center part of it.
                        registeredCrop.inset(
                            max(0, dx),
                            max(0, dy)
                        )

                        // If the dstRect is too big, use the center part of it.
                        dstRect.inset(
                            max(0, -dx),
                            max(0, -dy)
                        )

                        // Draw the cropped bitmap in the center
                        canvas.drawBitmap(sourceBitmap, registeredCrop, dstRect, null)
                    }
                }
            }
        }
        return croppedImage
    }

    /**
     * Any non-null "circleCrop" string turns on circle cropping and a software layer for the crop
     * view. The aspect and output values are then read from their own keys, and a missing key
     * reads as 0.
     */
    fun loadExtras(extras: Bundle?) {
        extras?.apply {
            if (getString("circleCrop") != null) {
                binding.cropView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                circleCrop = true
                aspectX = 1
                aspectY = 1
            }
            aspectX = getInt("aspectX")
            aspectY = getInt("aspectY")
            outputX = getInt("outputX")
            outputY = getInt("outputY")
            scaleEnabled = getBoolean("scale", true)
            // The extra keys map to view model flags under different names: "scaleUpIfNeeded" sets
            // isReadyToCrop and "maintain_aspect_ratio" sets isAutoRotate.
            viewModel.isReadyToCrop = getBoolean("scaleUpIfNeeded", true)
            viewModel.isAutoRotate = getBoolean("maintain_aspect_ratio", true)
        }
    }

    /**
     * The source is always the file photo_picker.jpeg in the app's files directory, and its path
     * and file URI are stored in the view model before decoding.
     */
    fun loadSourceImage(baseContext : Context, contentResolver: ContentResolver?) {
        viewModel.outputName = "${baseContext.filesDir}/photo_picker.jpeg"
        viewModel.imageUri = getUriFromPath(viewModel.outputName)
        // Get bitmap
        bitmap = decodeSampledBitmap(viewModel.outputName, contentResolver)
    }

    companion object {
        private const val MAX_FACES = 3
        private val TAG = CropImageViewHelper::class.java.simpleName
    }
}
