/*
 * Launches a camera app that writes a full-size photo into a new file in the app's internal files
 * directory, then reads that file back as a customer file event. dispatchTakePictureIntent must
 * run first: it stores the file's path in currentPhotoPath. onActivityResult later opens that
 * path, but only for the matching request code with RESULT_OK. The camera app gets the file
 * through a FileProvider URI passed as the output extra.
 */
package com.zennotor.vcc.android.helpers.photo

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.widget.Toast
import androidx.core.content.FileProvider
import com.zennotor.vcc.android.helpers.DeviceInfoHelper
import file.events.CustomerFileEvent
import timber.log.Timber
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

class PhotoTaker(private val context: Context) {

    /**
     * Set by createImageFile; empty until a capture has been dispatched, and replaced by each new
     * dispatch.
     */
    private var currentPhotoPath = ""

    companion object {
        const val REQUEST_IMAGE_CAPTURE = 3334
    }

    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        @SuppressLint("SimpleDateFormat")
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_${timeStamp}_"
        val dir = context.filesDir
        val image = File(dir, "$imageFileName.jpg")

        // Remember the path so the photo can be read back in onActivityResult
        currentPhotoPath = image.absolutePath
        return image
    }

    fun dispatchTakePictureIntent(activity: Activity) {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        try {
            // If the file cannot be created, the error is logged and no camera is started.
            val photoFile: File? = try {
                createImageFile()
            } catch (ex: IOException) {
                Timber.e(ex, "Error while creating file to take photo")
                null
            }

            photoFile?.also {
                val photoURI: Uri = FileProvider.getUriForFile(
                        context,
                        DeviceInfoHelper.getFileProviderAuthorities(),
                        it
                )
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                activity.startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE)
            }
        } catch (ex: ActivityNotFoundException) {
            Timber.e(ex)
            Toast.makeText(context, "Could not find any application to take photo", Toast.LENGTH_SHORT).show()
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int): CustomerFileEvent? {
        // Any other request code, or a cancelled capture, yields null so the caller can ignore the
        // result.
        return if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == Activity.RESULT_OK) {
            val photoUri = Uri.fromFile(File(currentPhotoPath))
            val inputStream = context.contentResolver.openInputStream(photoUri) as FileInputStream
            CustomerFileEvent(Uri.EMPTY, inputStream, "", "", true)
        } else {
            null
        }
    }
}
