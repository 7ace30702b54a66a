/*
 * Public-area entry point that reuses EntryPointActivity's startup chain. When that chain calls
 * proceedToContent, it shows the public home unless an fPresenter already exists, and it reports
 * tap-jacking with a long toast.
 */
package es.landatec.apps.mobile.android.activities

import android.widget.Toast
import com.calnono.one.presentation.view.tapjacking.TapJackingRelativeLayout
import app.resids.ResourceIds
import resids.StyleIds
import app.resources5.ResourceIds2
import app.common.view.showToast

class PublicActivity : EntryPointActivity(), TapJackingRelativeLayout.TapJackingCallback {

    private var tapJackingLayout: TapJackingRelativeLayout? = null

    override fun onInitialize() {
        // super runs first, so the base class injects its fields and starts environment loading
        // before this class injects itself and wires tap-jacking.
        super.onInitialize()
        getComponent().inject(this)

        tapJackingLayout = findViewById(ResourceIds.tap_jacking_layout)
        tapJackingLayout?.setTapJackingCallback(this)
    }

    override fun onTapJackingDetected() {
        showToast(getStringProvider().getString(ResourceIds2.android_err_tapjacking_title), Toast.LENGTH_LONG)
    }

    override fun onDestroy() {
        super.onDestroy()
        tapJackingLayout?.clearCallback()
        // Nulling the field drops this activity's reference to the layout after destruction.
        tapJackingLayout = null
    }

    override fun proceedToContent() {
        if (fPresenter == null) {
            appNavigator.showPublicHome()
        }
    }

    override fun getContentLayoutId() = ResourceIds.fragment_content_with_app_bar

    override fun getThemeId() = StyleIds.TextTheme_Select

    override fun getAppBarLayoutId() = ResourceIds.app_bar2

}
