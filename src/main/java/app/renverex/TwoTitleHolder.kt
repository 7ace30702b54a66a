/*
 * Shows one of two text views that hold the same title, switching between them by visibility.
 */
package app.renverex

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.calnono.one.pl.app.R
import ui.adapter2.BaseItemViewHolder
import views.binding.findViewOnHolder as findView

class TwoTitleHolder(parent: ViewGroup, layoutId: Int): BaseItemViewHolder(parent, layoutId) {


    override fun setClickListener(listener: View.OnClickListener?) {
        super.setClickListener(listener)
        // Only first_text gets the holder as its click handler, so second_text has no handler set
        // here while showSecondText is in effect.
        findView<TextView>(R.id.first_text).setOnClickListener(this)
    }

    fun showFirstText() {
        findView<TextView>(R.id.first_text).visibility =
            View.VISIBLE
        findView<TextView>(R.id.second_text).visibility =
            View.GONE
    }

    fun showSecondText() {
        findView<TextView>(R.id.second_text).visibility =
            View.VISIBLE
        findView<TextView>(R.id.first_text).visibility =
            View.GONE
    }

    fun setTitles(name: CharSequence?) {
        // Both views always get the same text, so showFirstText and showSecondText change only
        // which of the two views is visible.
        findView<TextView>(R.id.first_text).text = name
        findView<TextView>(R.id.second_text).text = name
    }
}
