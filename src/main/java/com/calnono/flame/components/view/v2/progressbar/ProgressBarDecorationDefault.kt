package com.calnono.flame.components.view.v2.progressbar

/**
 * The default source that declares the look modifications for the [ProgressBar] component
 **/
public object ProgressBarDecorationDefault : ProgressBarDecorationSource
