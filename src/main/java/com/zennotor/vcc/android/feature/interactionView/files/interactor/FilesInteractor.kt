/*
 * Contract for the files screen presenter: it emits FilesAction values through Presenter and takes
 * the screen's file and photo commands.
 */
package com.zennotor.vcc.android.feature.interactionView.files.interactor

import com.zennotor.vcc.shared.business.file.model.PelviTorFile
import files.FilesAction
import mvp.Presenter

interface FilesInteractor : Presenter<FilesAction> {

    fun refreshFiles()
    fun takePhoto()
    fun openFile(file: PelviTorFile)
    fun downloadFile(file: PelviTorFile)
    fun pickFileFromStorage()
}
