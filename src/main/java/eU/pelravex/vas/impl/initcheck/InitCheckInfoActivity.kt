/*
 * An activity with its action bar hidden whose only content is an exit-confirmation dialog.
 */
package eu.pelravex.vas.impl.initcheck

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import eu.pelravex.vas.dialog.ExitConfirmDialog

internal class InitCheckInfoActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.supportActionBar?.hide()
        // After recreation the tagged dialog may already be added, and this check prevents showing
        // a second copy.
        if (supportFragmentManager.findFragmentByTag(DIALOG_TAG)?.isAdded != true) {
            ExitConfirmDialog().show(supportFragmentManager, DIALOG_TAG)
        }
    }


    companion object {

        const val DIALOG_TAG = "info_dialog"
    }
}
