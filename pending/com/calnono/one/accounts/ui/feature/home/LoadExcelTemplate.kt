/*
 * Shares a given file and records download tracking events, then clears the fragment's loading
 * flag even when the file is null.
 */
package com.calnono.one.accounts.ui.feature.home

import com.calnono.one.accounts.domain.tracker.AccountsTrackerTag
import java.io.File

internal suspend fun loadExcelTemplate(fragment: AccountsHomeFragment, file: File?) {
    file?.let {
        fragment.shareManager.share(it)
        fragment.accountsTracker.trackDownloadedFile(it.name)
        fragment.accountsTracker.trackEvent(AccountsTrackerTag.Account.Event.DOWNLOAD_EXCEL)
    }
    fragment.loading = false
}
