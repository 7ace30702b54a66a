/*
 * Hosts the screen as a single fragment added to the window's content view, after switching the
 * status bar to light appearance and colouring it from the current theme.
 */
package com.calnono.one.pl.renlavio.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.activity.result.ColorIds

class RenlaVioActivity: AppCompatActivity() {
    private fun showRenlaVioFragment() {
        supportFragmentManager.beginTransaction()
            .add(android.R.id.content, RenlaVioFragment())
            .commit()
    }

    private fun configureStatusBar() {
        WindowInsetsControllerCompat(
            window,
            window.decorView
        ).isAppearanceLightStatusBars = true
        ResourcesCompat.getColor(resources, ColorIds.statusBarColor, theme).also {
            window.statusBarColor = it
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configureStatusBar()
        // Add the fragment only on first creation, because after recreation the fragment manager
        // restores the existing one and adding again would stack a second copy.
        if (savedInstanceState == null){
            showRenlaVioFragment()
        }
    }
}
