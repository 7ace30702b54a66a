package com.zennotor.vcc.shared.business.file.summary

import io.reactivex.Single

interface ChatSummaryDownloader {

    fun canGetPdfSummary(): Single<Boolean>

    /**
     * The Pelvitor implementation emits paths, with the summary PDF first.
     */
    fun getChatSummaryFiles(): Single<List<String>>

    fun clear()
}
