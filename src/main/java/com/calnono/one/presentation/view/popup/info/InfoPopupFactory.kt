/*
 * Builds InfoView popups that are ready to show. Each builder creates an InfoView with the
 * requested gravity and inflates a layout into it, which also creates the popup's PopupWindow. It
 * then tags the layout's container view if a tag is given and fills in the text views, so the
 * caller only needs to call showAt.
 */
package com.calnono.one.presentation.view.popup.info

import android.content.Context
import android.view.View
import android.widget.TextView
import app.activity.result.Ids
import app.activity.result.LayoutIds

class InfoPopupFactory {
    companion object Builder {

        /**
         * The tag is applied only when it is non-null, so otherwise the container keeps whatever
         * tag its layout gave it; gravity defaults to BOTTOM.
         */
        fun createSimple(
            context: Context,
            body: CharSequence,
            gravity: InfoView.Gravity = InfoView.Gravity.BOTTOM,
            tag: CharSequence? = null
        ): InfoView {
            val view = InfoView(context, gravity)
            val content = view.inflateContent(LayoutIds.infoPopup)
            if (tag != null) {
                content.findViewById<View>(Ids.infoContainer).tag = tag
            }
            content.findViewById<TextView>(Ids.infoBody).text = body
            return view
        }

        /**
         * This is the same flow as createSimple, with a second text view for the title; gravity
         * and tag have no defaults here.
         */
        fun createTitled(
            context: Context,
            title: CharSequence,
            body: CharSequence,
            gravity: InfoView.Gravity,
            tag: CharSequence?
        ): InfoView {
            val view = InfoView(context, gravity)
            val content = view.inflateContent(LayoutIds.infoPopupTitled)
            if (tag != null) {
                content.findViewById<View>(Ids.infoContainer).tag = tag
            }
            content.findViewById<TextView>(Ids.infoTitle).text = title
            content.findViewById<TextView>(Ids.infoBody).text = body
            return view
        }

    }
}
