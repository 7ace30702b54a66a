package com.calnono.one.logout.ui

import android.app.Dialog
import android.content.Context

/**
 * Dialog that hosts the goodbye screen.
 */
internal class OneLogoutGoodbyeDialog internal constructor(context: Context, style: Int) :
    Dialog(context, style)
