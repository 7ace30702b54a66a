package com.calnono.one.pl.webview.ui.feature.home

/**
 * Adds nothing to PolandWebViewFragment and behaves exactly like its parent.
 */
class PolandWebViewWithBottomBarFragment : PolandWebViewFragment()
