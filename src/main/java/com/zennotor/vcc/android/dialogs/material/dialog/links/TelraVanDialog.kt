/*
 * Shows a full-width dialog anchored to the bottom of the screen, with an optional HTML title, a
 * close button and a vertical list of LinkItem rows, and tapping a row opens its URL through a
 * VIEW intent. The injected dependencies are filled in during onCreate, and the lazy list theme
 * and adapter read that theme, so they can only be used after that call. onStart then sizes the
 * window and fills in the title, list and close button. The show and dismiss listeners keep the
 * injected DialogManager in step with whether the dialog is on screen.
 */
package com.zennotor.vcc.android.dialogs.material.dialog.links

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zennotor.util.extensions.findRequiredDialogView
import com.zennotor.vcc.android.ColorIds
import com.zennotor.vcc.android.LayoutIds
import com.zennotor.vcc.android.StyleIds
import com.zennotor.vcc.android.ViewIds
import com.zennotor.vcc.android.dialogs.material.theme.DialogTheme
import com.zennotor.vcc.android.helpers.HtmlHelper
import app.telravan.LinkItem
import app.di.init.InjectionHolder
import dialog.DialogManager
import javax.inject.Inject
import link.row.LinkRowAdapter

class TelraVanDialog(windowContext: Context, private val titleText: CharSequence?, private val closeButtonText: CharSequence?, private var listItems: MutableList<LinkItem>) : Dialog(windowContext)
{
    @Inject lateinit var listener: DialogManager

    private val rootView = layoutInflater.inflate(com.zennotor.vcc.android.LayoutIds.telraVanDialog, null, false) as ConstraintLayout

    /**
     * These views are only read from onStart and from the show listener, and both run after
     * setContentView(rootView).
     */
    private val dialogRootView: View by findRequiredDialogView(com.zennotor.vcc.android.ViewIds.dialogRootView)
    private val title: TextView by findRequiredDialogView(com.zennotor.vcc.android.ViewIds.title)
    private val dialogContent: FrameLayout by findRequiredDialogView(com.zennotor.vcc.android.ViewIds.dialogContent)
    private val closeButton: ImageView by findRequiredDialogView(com.zennotor.vcc.android.ViewIds.closeButton)
    private val recyclerView: RecyclerView by findRequiredDialogView(com.zennotor.vcc.android.ViewIds.recyclerView)

    /**
     * Reads the injected theme, so its first use in onStart (through setupList) must come after
     * the inject call in onCreate.
     */
    private val listItemTheme by lazy {
        theme.listItemTheme
    }

    private val listAdapter by lazy {
        LinkRowAdapter(listItemTheme) { openUrl(it) }
    }

    @Inject lateinit var theme: com.zennotor.vcc.android.dialogs.material.theme.DialogTheme

    private fun openUrl(url: String)
    {
        // If no activity can handle the intent, startActivity throws ActivityNotFoundException,
        // and nothing here catches it.
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        context.startActivity(intent)
    }

    private fun configureWindow()
    {
        window?.apply{
            setBackgroundDrawableResource(com.zennotor.vcc.android.ColorIds.dialogWindowBackground)

            // The window spans the full screen width, is only as tall as its content and sits at
            // the bottom edge.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)

            attributes.windowAnimations = com.zennotor.vcc.android.StyleIds.bottomDialogAnimation
        }
    }

    private fun setupList()
    {
        recyclerView.adapter = listAdapter
        submitList(listItems)
    }

    private fun setupCloseButton()
    {
        closeButton.contentDescription = closeButtonText
        closeButton.setOnClickListener{ onCloseClicked(it) }
    }

    private fun onCloseClicked(view: View)
    {
        dismiss()
    }

    private fun setupContent(contentView: FrameLayout)
    {
        contentView.addView(layoutInflater.inflate(com.zennotor.vcc.android.LayoutIds.dialogRecyclerViewContent, null, false))

        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView.setPadding(0, 0, 0, 0)

        recyclerView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES

        setupList()
    }

    private fun applyTheme(theme: com.zennotor.vcc.android.dialogs.material.theme.DialogTheme)
    {
        // mutate() gives this dialog its own drawable state, so the color filter does not reach
        // other views that share this background; SRC_IN keeps the shape and replaces its color.
        dialogRootView.background.mutate().setColorFilter(theme.backgroundColor, PorterDuff.Mode.SRC_IN)
        title.setTextColor(theme.titleColor)
    }

    private fun setupTitle()
    {
        // A null titleText becomes an empty string, and the flattened text is used for both the
        // view and the window title.
        val title = HtmlHelper.fromHtml(titleText?.toString()
                                        ?: "").toString()

        this@TelraVanDialog.title.text = title
        // Null, empty or whitespace-only titles hide the view, so "  " gives GONE.
        this@TelraVanDialog.title.visibility = if (titleText != null && !titleText.isBlank()) View.VISIBLE else View.GONE

        window?.setTitle(title)
    }

    private fun submitList(list: List<LinkItem>)
    {
        listAdapter.submitList(list)
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // This call must come before anything reads theme or listener, since both are lateinit.
        InjectionHolder.getUiComponent().inject(this)

        requestWindowFeature(Window.FEATURE_NO_TITLE)

        setContentView(rootView)
        // Back presses and touches outside the dialog don't close it, so in this class the close
        // button is the path to dismiss().
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        setOnShowListener{
            // This listener runs after onStart has filled the views, and it moves the dialog from
            // the manager's queue into its set of shown dialogs.
            applyTheme(theme)
            listener.removeQueuedDialog(this)
            listener.addDialog(this)
        }

        setOnDismissListener{
            listener.removeDialog(this)
        }
    }

    override fun onStart()
    {
        super.onStart()

        configureWindow()
        setupTitle()
        setupContent(dialogContent)
        setupCloseButton()
        // Only the decor view itself is marked as not important for accessibility, so its
        // descendants, including the list, stay visible to accessibility services.
        window?.decorView?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
    }
}
