/*
 * Hosts ValsarexContainerFragment in R.id.fragment_container of the activity_access_granted
 * layout, adding it through a committed transaction with an empty argument bundle.
 */
package com.calnono.one.pl.valsarex.ui.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import valsarex.R

class ValsarexLiteActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_access_granted)

        supportFragmentManager.beginTransaction().add(R.id.fragment_container, ValsarexContainerFragment::class.java, bundleOf()).commit()
    }
}
