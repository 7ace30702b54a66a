/*
 * Option passed to openExchangedFiles that chooses which exchanged files are listed.
 */
package com.zennotor.vcc.android.feature.interactionView.navigation

enum class ShowExchangedFiles {
    ALL, DOWNLOADED, UPLOADED
}
