/*
 * Moves between the limits screens by replacing the fragment in the ViewIds.container view through
 * the BackStackNavigator replace helper. fragmentManager starts null and nothing in this class
 * assigns it, so the owning screen must set it before any open call has a manager to work with.
 */
package pl.belrovan.navigation

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager as H_2
import com.calnono.one.pl.quadazo.ui.feature.edit.entrances.LimitsEntrancesFragment
import com.calnono.one.pl.quadazo.ui.feature.edit.main.LimitsEditFragment
import com.calnono.one.pl.quadazo.ui.feature.edit.summary.LimitsEditSummaryFragment
import com.calnono.one.pl.quadazo.ui.feature.edit.summary.LimitsPdfViewerFragment
import com.calnono.one.pl.quadazo.ui.feature.preview.main.LimitsPreviewFragment
import com.calnono.one.presentation.navigation.BackStackNavigator
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import injection.config.AppScope
import resources3.ViewIds

@AppScope
class LimitsNavigator(
    override val context: Context,
    override val backStack: BackStackObservable
) : BackStackNavigator {

    override var fragmentManager: H_2? = null

    override val containerId: Int
        get() = ViewIds.container

    fun openLimitsEdit() {
        replace(LimitsEditFragment::class.java)
    }

    fun openLimitsEditSummary() {
        replace(LimitsEditSummaryFragment::class.java)
    }

    /**
     * Entrances and preview pass addToBackStack = false, while edit, summary and the PDF viewer
     * keep a back stack entry.
     */
    fun openLimitsEntrances() {
        replace(LimitsEntrancesFragment::class.java, addToBackStack = false)
    }

    fun openLimitsPreview() {
        replace(LimitsPreviewFragment::class.java, addToBackStack = false)
    }

    /**
     * The agreement signature is passed to the viewer as its file name, in a bundle under a
     * literal string key. That key has to match the one the viewer reads.
     */
    fun openLimitsPdfViewer(agreementSignature: String) {
        val bundle = Bundle()
        bundle.putString("LimitsPdfViewerFragment.FILENAME_KEY", agreementSignature)
        replace(LimitsPdfViewerFragment::class.java, bundle, addToBackStack = true)
    }
}
