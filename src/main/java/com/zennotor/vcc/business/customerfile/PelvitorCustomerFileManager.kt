/*
 * Runs the customer's file-upload flow. It builds a chooser intent, turns the picked content URI
 * into a CustomerFileEvent, and reads that file into bytes. Pictures are re-encoded as JPEG with
 * their EXIF orientation applied. The bytes are checked against the configured extension list and
 * size limit, then handed to the cobrowsing upload manager. Step listeners receive permission,
 * hold, progress, error, start, cancel and finish callbacks. selectedFile is shared state:
 * setCustomerfileInfo must store it before start reads it. The progress and antivirus
 * subscriptions opened in start are disposed by either cancel path.
 */
package com.zennotor.vcc.business.customerfile

import injection.config.AppScope
import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.provider.MediaStore
import android.webkit.MimeTypeMap

import com.zennotor.util.Action1
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessageSource
import com.zennotor.vcc.android.events.files.ConsultantFileEvent
import com.zennotor.vcc.android.events.interaction.initialization.InteractionInitializedEvent
import com.zennotor.vcc.android.helpers.BitmapHelper
import com.zennotor.vcc.android.rest.UploadFileType
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider
import com.zennotor.vcc.shared.business.file.CobrowsingFileUploadFinishedListener
import com.zennotor.vcc.shared.business.file.FileTransmissionInfo
import com.zennotor.vcc.shared.business.file.FileTransmissionSpeed
import com.zennotor.vcc.shared.business.file.VccCobrowsingFileUploadManager
import com.zennotor.vcc.shared.events.FileTransmissionEventsProvider
import com.zennotor.vcc.shared.events.InteractionHoldEventsProvider
import com.zennotor.vcc.shared.interaction.IInteractionObject

import file.events.CustomerFileEvent
import file.events.ErrorFromAntivirusCheckerEvent
import file.events.FileProgressEvent as FileTransmissionProgressChangedEvent
import util.InteractionOnHoldEvent

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.util.LinkedList

import timber.log.Timber

/**
 * The constructor registers this object as the upload manager's finished listener, so
 * onUploadFinished reaches the step listeners without further wiring.
 */
@AppScope
class PelvitorCustomerFileManager(
    private val contentResolver: ContentResolver,
    consultantFileEventStream: Observable<ConsultantFileEvent>,
    interactionHoldEventsProvider: InteractionHoldEventsProvider,
    private val fileTransmissionEventsProvider: FileTransmissionEventsProvider,
    private val interactionObject: IInteractionObject,
    private val cobrowsingUploadManager: VccCobrowsingFileUploadManager,
    private val applicationConfigurationProvider: IClientApplicationConfigurationProvider) : CustomerfileManager,
    CobrowsingFileUploadFinishedListener {

    /**
     * Listeners are called in the order they were added. Adding the same listener twice makes it
     * receive every callback twice.
     */
    private val listeners = LinkedList<OnCustomerfileStepListener>()
    /**
     * Assigned in start and disposed by cancelUploading and cancelAntivirusUploading.
     */
    private var progressSubscription: Disposable? = null
    private var errorSubscription: Disposable? = null
    /**
     * Set by setCustomerfileInfo and read by start. When it is null, sendCustomerfile turns the
     * upload into a cancel.
     */
    private var selectedFile: CustomerFileEvent? = null
    private var selectedFileCallback: Action1<CustomerFileEvent>? = null

    /**
     * All three streams are moved to the main thread before their handlers run. The returned
     * Disposables are not kept, so these subscriptions last as long as the streams do.
     */
    init {
        cobrowsingUploadManager.setUploadFinishedListener(this)

        consultantFileEventStream
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onCustomerFileEvent(it) }

        interactionHoldEventsProvider.interactionOnHoldEventStream
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onInteractionOnHoldEvent(it) }

        interactionHoldEventsProvider.interactionInitializedEventStream
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onInteractionInitializedEvent(it) }
    }

    /**
     * Undefined, normal and unrecognised values leave the matrix as identity. In the combined
     * cases the mirror is post-applied, so it happens after the rotation. For example, TRANSPOSE
     * rotates 90 degrees clockwise and then flips x.
     */
    private fun createExifMatrix(orientation: Int): Matrix {
        val matrix = Matrix()

        when (orientation) {
            ExifInterface.ORIENTATION_UNDEFINED -> {
            }
            ExifInterface.ORIENTATION_NORMAL -> {
            }
            ExifInterface.ORIENTATION_FLIP_HORIZONTAL ->
                // flip left-and-right
                matrix.setScale((-1f), 1f)
            ExifInterface.ORIENTATION_ROTATE_180 ->
                // rotate 180
                matrix.setRotate(180f)
            ExifInterface.ORIENTATION_FLIP_VERTICAL -> {
                // rotate 180
                matrix.setRotate(180f)
                // mirror left-and-right
                matrix.postScale((-1f), 1f)
            }
            ExifInterface.ORIENTATION_TRANSPOSE -> {
                // rotate 90 clockwise
                matrix.setRotate(90f)
                // mirror left-and-right
                matrix.postScale((-1f), 1f)
            }
            ExifInterface.ORIENTATION_ROTATE_90 ->
                // rotate 90 (portrait) in clockwise
                matrix.setRotate(90f)
            ExifInterface.ORIENTATION_TRANSVERSE -> {
                // rotate 90 counterclockwise
                matrix.setRotate((-90f))
                // mirror left-and-right
                matrix.postScale((-1f), 1f)
            }
            ExifInterface.ORIENTATION_ROTATE_270 ->
                // rotate 90 counterclockwise / portrait
                matrix.setRotate((-90f))
            else -> {
            }
        }

        return matrix
    }

    private fun notifyListeners(action: (OnCustomerfileStepListener) -> Unit) =
        listeners.forEach(action)

    private fun onAskPermission() {
        Timber.d("onAskCustomerfilePermission")

        notifyListeners {
            it.onCustomerfileAskPermission()
        }
    }

    private fun onCustomerFileEvent(event: ConsultantFileEvent) {
        Timber.d("onCustomerFileEvent, event: %s", event)

        // Only PERMISSION events do anything; every other type is logged and ignored.
        if (event.type == ConsultantFileEvent.Type.PERMISSION) {
            onAskPermission()
        }
    }

    private fun onErrorFromAntivirusCheckerEvent(event: ErrorFromAntivirusCheckerEvent) {
        Timber.i("onErrorFromAntivirusCheckerEvent, event: %s", event)

        // Stops the upload the same way cancelUploading does, but listeners get the
        // antivirus-specific callback instead of the plain cancel.
        cancelAntivirusUploading()
    }

    private fun onFileTransmissionProgressChanged(event: FileTransmissionProgressChangedEvent) {
        Timber.i("onFileTransmissionProgressChanged, event: %s", event)

        // The progress value is passed on unchanged. This stream has no observeOn, so listeners
        // run on whichever thread emits.
        notifyListeners {
            it.onCustomerfileUploadingProgress(event.currentProgress)
        }
    }

    private fun onInteractionInitializedEvent(event: InteractionInitializedEvent) {
        Timber.d("onInteractionInitializedEvent, event: %s", event)

        // An initialized interaction clears the hold state (false); onInteractionOnHoldEvent below
        // sets it (true).
        notifyListeners {
            it.onCustomerfileHoldEvent(false)
        }
    }

    private fun onInteractionOnHoldEvent(event: InteractionOnHoldEvent) {
        Timber.d("onInteractionOnHoldEvent, event: %s", event)

        notifyListeners {
            it.onCustomerfileHoldEvent(true)
        }
    }

    private fun rotateBitmap(bitmap: Bitmap, orientation: Int): Bitmap {
        // Undefined and normal orientations skip the matrix and the bitmap copy, and the input
        // bitmap is returned as is.
        if (orientation != ExifInterface.ORIENTATION_UNDEFINED
            && orientation != ExifInterface.ORIENTATION_NORMAL
        ) {

            val matrix = createExifMatrix(orientation)

            val newBitmap = Bitmap.createBitmap(
                bitmap, 0, 0, bitmap.width,
                bitmap.height, matrix, true
            )

            // The source bitmap is recycled once the transformed copy exists, so callers must only
            // use the returned bitmap after a rotation.
            bitmap.recycle()
            return newBitmap
        }

        return bitmap
    }

    private fun sendCustomerfile(
        customerfileInfo: CustomerFileEvent?, uploadFileType: UploadFileType) {
        Timber.d("sendCustomerfile, customerfileInfo: %s, uploadFileType: %s",
            customerfileInfo, uploadFileType)

        // A missing file goes through cancelUploading, so listeners see a cancel rather than
        // nothing.
        if (customerfileInfo == null) {
            Timber.e("Send customerfile picture. File is null")
            cancelUploading()
            return
        }

        // The array starts at one byte. If reading throws, that one-byte array carries on into the
        // extension and size checks.
        var fileBytes = ByteArray(1)
        try {
            val inputStream =
                customerfileInfo.inputStream
            // The size comes from the FileChannel of the FileInputStream. When there is no stream,
            // the size falls back to 1 and the read below is skipped.
            val fileSize =
                inputStream?.channel?.size()?.toInt() ?: 1
            fileBytes = ByteArray(fileSize)
            customerfileInfo.inputStream?.read(fileBytes)
        } catch (exception: Exception) {
            Timber.e("sendCustomerfileFile convert file into bytes error:%s", exception.toString())
        }

        val fileExtension: String
        // Pictures are always labelled jpg because compressPicture re-encodes them as JPEG,
        // whatever their source extension was.
        if (customerfileInfo.isPictureFile) {
            fileExtension = "jpg"
            fileBytes = compressPicture(fileBytes)
        } else {
            fileExtension = customerfileInfo.extension
        }
        val allowedExtensions: Array<String>? =
            applicationConfigurationProvider.clientFileTransmissionAllowedExtension

        // A null or empty allow-list permits any extension. Otherwise the match is exact and
        // case-sensitive, so "JPG" would not match an entry of "jpg".
        if (allowedExtensions != null && allowedExtensions.isNotEmpty() && !listOf(*allowedExtensions).contains(fileExtension)) {
            Timber.e("Uploading files with extension '%s' is not permitted (only:%s)", fileExtension, allowedExtensions.contentToString())

            notifyListeners { it.onCustomerfileExtensionError() }

            return
        }

        // The limit is exclusive, so a file of exactly the maximum size is rejected. Pictures are
        // measured after compression.
        if (fileBytes.size >= applicationConfigurationProvider.maxUploadedFileSizeInBytes) {
            Timber.e("Uploading files larger than ${applicationConfigurationProvider.maxUploadedFileSizeInBytes} is not permitted")

            notifyListeners { it.onCustomerfileSizeError(fileBytes.size) }

            return
        }

        val fileTransmissionInfoDto = FileTransmissionInfo()

        fileTransmissionInfoDto.extension = fileExtension
        fileTransmissionInfoDto.size = fileBytes.size
        // With the CustomerFile type the name looks like "customer_file_12345". With a type that
        // getFileName does not map, the prefix is empty and the name is "_12345".
        fileTransmissionInfoDto.name = "${getFileName(uploadFileType) }_${ System.currentTimeMillis()}"
        fileTransmissionInfoDto.isSendingBack = customerfileInfo.isSent
        fileTransmissionInfoDto.fileId = customerfileInfo.description
        fileTransmissionInfoDto.source = ChatMessageSource.ClientAttachment

        val fileTransmissionConfiguration =
            applicationConfigurationProvider.fileTransmissionConfiguration
        val fileTransmissionSpeed =
            FileTransmissionSpeed(fileTransmissionConfiguration.fileTransmissionChunkSizes)

        Timber.d("sendCustomerfile, fileTransmissionInfoDto: %s, fileTransmissionConfiguration: %s, fileTransmissionSpeed: %s",
            fileTransmissionInfoDto, fileTransmissionConfiguration, fileTransmissionSpeed)

        // Listeners hear about the start before the upload manager is called, so progress
        // callbacks never arrive ahead of it.
        notifyListeners { it.onCustomerfileUploadStarting() }

        cobrowsingUploadManager.start(
            fileBytes,
            uploadFileType,
            fileTransmissionInfoDto,
            fileTransmissionSpeed,
            fileTransmissionConfiguration,
            interactionObject,
            true)
    }

    private fun cancelAntivirusUploading() {
        Timber.d("antivirusCancelUploading")

        progressSubscription?.dispose()
        errorSubscription?.dispose()

        cobrowsingUploadManager.cancel()

        notifyListeners {
            it.onCustomerfileAntivirusCancelUploading()
        }
    }

    /**
     * Decodes in two passes. The first reads only the bounds, which lets BitmapHelper choose a
     * sample size for a 1920x1440 target. The second decodes at that sample size, rotates, and
     * writes JPEG at quality 30. Any exception, including bytes that do not decode as an image,
     * returns the input bytes unchanged.
     */
    private fun compressPicture(byteArray: ByteArray) : ByteArray {
        Timber.d("compressPictureFile, byteArray: %s", byteArray)
        var result = byteArray

        try {
            val outStream = ByteArrayOutputStream()
            val opt =
                BitmapFactory.Options().apply { inJustDecodeBounds = true }

            BitmapFactory.decodeByteArray(result, 0, result.size, opt)

            // Orientation is read from the raw bytes because a decoded Bitmap has no EXIF data. A
            // missing tag defaults to NORMAL, which means no rotation.
            val orientation = readExifOrientation(result)
            val opt2 = BitmapFactory.Options().apply {
                inSampleSize =
                    BitmapHelper.calculateInSampleSize(opt, 1920, 1440)
            }

            val decodedBitmap = BitmapFactory.decodeByteArray(result, 0, result.size, opt2)
            val bitmap = rotateBitmap(decodedBitmap, orientation)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 30, outStream)
            result = outStream.toByteArray()

            decodedBitmap.recycle()
            bitmap.recycle()
        } catch (exception: Exception) {
            Timber.e("sendCustomerfileFile compress bitmap error:%s", exception.toString())
        }

        return result
    }

    /**
     * The query result is forced non-null, so a null cursor throws; from handleActivityResult that
     * ends in its catch block. The greedy regex strips everything up to the last dot, so
     * "report.final.pdf" gives "pdf". A name with no dot comes back whole, and an empty cursor
     * gives "".
     */
    private fun getExtensionFromCursor(selectedUri: Uri) : String {
        Timber.d("getExtensionByCursorMethod, selectedUri: %s", selectedUri)
        val columns = arrayOf(MediaStore.MediaColumns.DISPLAY_NAME)
        val cursor =
            contentResolver.query(selectedUri, columns, null, null, null)!!
        val result = if (cursor.moveToFirst()) {
            val nameIndex = cursor.getColumnIndex(columns[0])
            val fileName = cursor.getString(nameIndex)
            fileName.replace(Regex("^.*\\."), "")
        } else {
            ""
        }

        cursor.close()

        Timber.d("getExtensionByCursorMethod, result: %s", result)
        return result
    }

    private fun getFileName(uploadFileType: UploadFileType) : String {
        // Each known upload type maps to a fixed name prefix; any other type gets an empty prefix.
        val result = when (uploadFileType) {
            UploadFileType.MivoZa -> {
                "online_vallerel"
            }
            UploadFileType.CustomerFile -> {
                "customer_file"
            }
            else -> ""
        }

        Timber.d("getFileName, result: %s", result)
        return result
    }

    private fun readExifOrientation(target: ByteArray): Int {
        val exif = ExifInterface(ByteArrayInputStream(target))
        return exif.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_NORMAL
        )
    }

    /**
     * The subscriptions are opened before sending so that progress and antivirus errors raised
     * during the upload reach the listeners.
     */
    override fun start() {
        Timber.d("startUploading, selectedFileToSend: %s", selectedFile)

        progressSubscription = fileTransmissionEventsProvider.fileTransmissionProgressChangedEventStream
            .subscribe { onFileTransmissionProgressChanged(it) }
        errorSubscription = fileTransmissionEventsProvider.errorFromAntivirusCheckerEventStream
            .subscribe { onErrorFromAntivirusCheckerEvent(it) }

        sendCustomerfile(selectedFile, UploadFileType.CustomerFile)
    }

    override fun addStepListener(listener: OnCustomerfileStepListener) {
        Timber.d("attachCustomerFileListener, listener: %s, onCustomerfileStepListeners: %s",
            listener, listeners)
        // There is no duplicate check; see the listeners field.
        listeners.add(listener)
    }

    /**
     * Accepts any MIME type through ACTION_GET_CONTENT. The chosen item comes back through
     * handleActivityResult.
     */
    override fun getResultIntent() : Intent {
        val intent = Intent()
            .apply {
                type = "*/*"
                action = Intent.ACTION_GET_CONTENT
            }

        val result = Intent.createChooser(intent, "Select File")

        Timber.d("getSelectingFileIntent, intent: %s", result)

        return result
    }

    override fun clearListeners() {
        Timber.d("clearListeners, onCustomerfileStepListeners: %s", listeners)
        listeners.clear()
    }

    override fun handleActivityResult(resultCode: Int, data: Intent?) {
        Timber.d("handleFileSelectingResult, resultCode: %d, data: %s", resultCode, data)

        // Results other than RESULT_OK are only logged; listeners are not told anything.
        if (resultCode == Activity.RESULT_OK) {
            try {
                // A null data Intent throws here, and the catch below logs it, so nothing is
                // selected or sent.
                val selectedUri = data!!.data

                var fileInputStream: FileInputStream? = null
                var mimeType = ""
                var extension = ""
                // Only content-scheme URIs are opened. Any other URI still produces an event, but
                // with a null stream and an empty MIME type and extension.
                if (selectedUri != null && ContentResolver.SCHEME_CONTENT == selectedUri.scheme) {
                    mimeType = contentResolver.getType(selectedUri).orEmpty()
                    extension =
                        MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType).orEmpty()

                    // If the provider returns a stream that is not a FileInputStream, the cast
                    // throws and the whole selection is abandoned in the catch.
                    fileInputStream = contentResolver.openInputStream(selectedUri) as FileInputStream?

                    if (extension.isEmpty()) {
                        // Falls back to the display name's suffix when the MIME type has no known
                        // extension.
                        extension = getExtensionFromCursor(selectedUri)
                    }
                } else {
                    Timber.e("Customerfile selected uri parsing problem")
                }

                val event = CustomerFileEvent(
                    selectedUri,
                    fileInputStream,
                    mimeType,
                    extension,
                    false).also { Timber.d("Customerfile selected: %s", it) }

                // Storing the file notifies the listeners first; start then uploads that same
                // stored file.
                setCustomerfileInfo(event)
                start()
                selectedFileCallback?.call(event)
            } catch (exception: Exception) {
                Timber.e(exception, "Customerfile file chooser ERROR")
            }
        } else {
            Timber.e("Customerfile file chooser ERROR")
        }
    }

    override fun setCustomerfileInfo(event: CustomerFileEvent) {
        Timber.d("selectFileToSend, event: %s", event)
        selectedFile = event

        notifyListeners {
            // Listeners get the file-selected callback only when hasNoInputStream is false; in
            // every other case they get the cancel callback instead.
            if (selectedFile?.hasNoInputStream == false) {
                it.onCustomerfileFileToSendSelected()
            }
            else {
                it.onCustomerfileCancelUploading()
            }
        }
    }

    /**
     * Called by the upload manager, which received this object as its listener in init.
     */
    override fun onUploadFinished() {
        Timber.d("onUploadFinished")

        notifyListeners {
            it.onCustomerfileFinishUploading()
        }
    }

    /**
     * Public, and also used internally when sendCustomerfile has no file. It disposes both
     * subscriptions, cancels the manager, then notifies listeners.
     */
    fun cancelUploading() {
        Timber.d("cancelUploading")

        progressSubscription?.dispose()
        errorSubscription?.dispose()

        cobrowsingUploadManager.cancel()

        notifyListeners {
            it.onCustomerfileCancelUploading()
        }
    }

    companion object {
        /**
         * Exposed read-only through the limit getter.
         */
        private val LIMIT = 2

        val limit
            get() = LIMIT
    }
}
