/*
 * Contract for uploading an UploadFileModel through callbacks and for observing its upload
 * progress as an Observable.
 */
package com.zennotor.vcc.android.feature.fileupload

import io.reactivex.Observable

interface FileUploader{

    fun uploadFile(
        file: UploadFileModel,
        onSuccess: (FileUploadProgress) -> Unit,
        onFailure: (Throwable) -> Unit
    )

    fun observeUploadState(
        file: UploadFileModel
    ): Observable<FileUploadProgress>
}
