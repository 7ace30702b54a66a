/*
 * Callback through which the resources view reports a clicked file.
 */
package com.zennotor.vcc.android.activities.summary

import com.zennotor.vcc.shared.business.file.model.PelviTorFile

interface OpenFileClickedListener {
    fun openFileClicked(file: PelviTorFile)
}
