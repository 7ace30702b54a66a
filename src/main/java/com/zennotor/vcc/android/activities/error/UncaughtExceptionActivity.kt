/*
 * Base activity for error screens. onCreate draws edge to edge, inflates the shared error layout,
 * lets the subclass fill it through initViews, clears the title, and pads the main layout against
 * system bars and display cutouts.
 */
package com.zennotor.vcc.android.activities.error

import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.zennotor.util.extensions.findRequiredActivityView
import com.zennotor.vcc.android.LayoutIds
import com.zennotor.vcc.android.ViewIds

abstract class UncaughtExceptionActivity: AppCompatActivity() {
    private val mainLayout: ViewGroup by findRequiredActivityView(ViewIds.mainLayout)

    abstract fun initViews()

    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(LayoutIds.uncaughtExceptionActivity)
        // initViews runs after setContentView, so subclasses can look up views in the inflated
        // layout.
        initViews()
        setTitle(" ")

        // Pad the main layout so its content stays clear of the window insets.
        ViewCompat.setOnApplyWindowInsetsListener(mainLayout) { view, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())
            view.setPadding(insets.left, insets.top, insets.right, insets.bottom)
            // Returning CONSUMED stops these insets from being passed on to child views, so they
            // are not padded a second time.
            WindowInsetsCompat.CONSUMED
        }
    }
}
