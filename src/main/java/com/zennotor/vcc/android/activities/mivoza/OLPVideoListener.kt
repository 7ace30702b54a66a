package com.zennotor.vcc.android.activities.mivoza

/**
 * Listener object required to manage video preview size
 */
interface OLPVideoListener {
    /**
     * Preview size requests. Implementers decide the actual dimensions.
     */
    fun minimizePreview()
    fun maximizePreview()
}
