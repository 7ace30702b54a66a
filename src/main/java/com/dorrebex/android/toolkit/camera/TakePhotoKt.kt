/*
 * Builds an action that launches the system camera to capture a photo into a newly inserted
 * MediaStore image entry, asking for permissions first when needed. On execution, a permission
 * request may run first, then takePhoto. The mapper then creates the target Uri and the capture
 * intent is launched with it. An OK result hands the Uri to onImage. Any other result deletes the
 * entry and calls onNoImage.
 */
package com.dorrebex.android.toolkit.camera

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.base.interfaces.VoidAction
import com.dorrebex.android.base.interfaces.orElseRun
import com.dorrebex.android.base.interfaces.run
import com.dorrebex.android.base.interfaces.withValue
import com.dorrebex.android.toolkit.ContextProvider
import com.dorrebex.android.toolkit.delete
import com.dorrebex.android.toolkit.file.generateFileNameFromAppNameAndCurrentTime
import com.dorrebex.android.toolkit.intents.ExternalIntentActionBuilder
import com.dorrebex.android.toolkit.intents.isOk
import com.dorrebex.android.toolkit.operations.SavedOperationsApi
import com.dorrebex.android.toolkit.permissions.PermissionsApi
import com.dorrebex.android.toolkit.permissions.requestedPermissions
import com.dorrebex.android.toolkit.permissions.onResult

private val ContextProvider.newImageUri: Uri
    get() = context.newImageUri

val Context.newImageUri: Uri
    get() {
        val resolver = contentResolver
        val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

        val nameExtended = ContentValues()
        // Only the display name is set, with a jpg extension. All other columns are left to the
        // media provider.
        nameExtended.put(MediaStore.Images.Media.DISPLAY_NAME, generateFileNameFromAppNameAndCurrentTime("jpg"))
        return resolver.insert(collection, nameExtended)
    }

fun <T> T.callTakePhoto(
    onImage: ValueAction<Uri>,
    onNoImage: VoidAction,
    mapper: () -> Uri = { newImageUri },
): VoidAction where T : ExternalIntentActionBuilder, T : PermissionsApi, T : SavedOperationsApi, T : ContextProvider {
    val capturePhoto = callExternal { uri: Uri -> Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri) }
        .onResultWithParam { uri: Uri, result ->
            if (result.isOk) {
                onImage.execute(uri)
            } else {
                // The entry was inserted before the camera ran, so it is removed when no photo
                // came back.
                context.contentResolver.delete(uri)
                onNoImage.run()
            }
        } orElseRun onNoImage

    // Runs the capture with the image uri supplied by the mapper
    val takePhoto = object : VoidAction {
        override fun execute() {
            // The mapper runs only when the action executes, so each capture gets its own fresh
            // entry, created after any permission grant.
            capturePhoto.execute(mapper())
        }
    }

    // CAMERA is added only when the app itself declares it, because the platform then refuses
    // ACTION_IMAGE_CAPTURE until it is granted.
    val cameraRequested = context.requestedPermissions.contains(Manifest.permission.CAMERA)
    val permissions = ArrayList<String>()
    if (cameraRequested) {
        permissions += Manifest.permission.CAMERA
    }

    // Below Android Q, writing into shared external storage needs WRITE_EXTERNAL_STORAGE.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        permissions += Manifest.permission.WRITE_EXTERNAL_STORAGE
    }

    // With nothing to ask for, the capture action is returned directly and no permission request
    // is made.
    if (permissions.isEmpty()) {
        return takePhoto
    }

    // The permission request receives takePhoto and onNoImage as its result handlers, with the
    // collected permissions bound as its value.
    return createPermissionsRequestAction().onResult(takePhoto, onNoImage).withValue(permissions)
}
