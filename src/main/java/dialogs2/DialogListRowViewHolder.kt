/*
 * Binds one row of a dialog list: checkbox, data label, star label, icon, highlight dot and main
 * label. Each part is shown or hidden from its input and coloured from ListItemTheme. Click
 * lambdas pass through private helpers that just invoke them. bindCheckBox replaces the root's
 * accessibility delegate so the row is announced as a checkbox. It also builds the content
 * description from the texts the three labels hold at that moment, so labels bound afterwards are
 * not reflected. It then schedules a focus request on the root 200 ms later.
 */
package dialogs2

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.RecyclerView
import com.zennotor.vcc.android.databinding.DialogListRowBinding
import com.zennotor.vcc.android.dialogs.material.theme.DialogThemeBuilder.ListItemTheme
import com.zennotor.vcc.android.helpers.HtmlHelper

/**
 * This class is used for rows' views holders.
 */
class DialogListRowViewHolder(
	private val binding:DialogListRowBinding
): RecyclerView.ViewHolder(binding.root) {
	private fun invokeListener(listener:() -> Unit, view:View){
		listener.invoke()
	}

	private fun invokeRootListener(listener:() -> Unit, view:View){
		listener.invoke()
	}

	private fun requestFocus(holder: DialogListRowViewHolder){
		holder.binding.dialogListRowRoot.requestFocusFromTouch()
	}

	/**
	 * Called only from bindCheckBox, with the same state given to the checkbox.
	 */
	private fun updateAccessibility(checked:Boolean){
		// the row is announced as a checkbox carrying the given checked state
		val checkedAccessibilityDelegate = CheckedAccessibilityDelegate(checked)
		ViewCompat.setAccessibilityDelegate(binding.dialogListRowRoot, checkedAccessibilityDelegate)
		// Uses the current texts; star "*", data "10 EUR" and label "Card" give "*. 10 EUR. Card",
		// and an empty label still leaves its ". " separator.
		binding.dialogListRowRoot.contentDescription = "${binding.dialogRowLabelStar.text}. ${binding.dataLabel.text}. ${binding.dialogRowLabel.text}"
	}

	private fun onCheckBoxClick(listener:() -> Unit, view:View){
		invokeListener(listener, view)
	}

	private fun onRootClick(listener:() -> Unit, view:View){
		invokeRootListener(listener, view)
	}

	/**
	 * Returns postDelayed's result, which is true when the focus runnable was queued.
	 */
	fun bindCheckBox(checked:Boolean, itemTheme:ListItemTheme, onCheckBoxClickedListener:() -> Unit): Boolean {
		val checkbox = binding.checkbox
		checkbox.visibility = View.VISIBLE
		checkbox.isChecked = checked
		// The checkbox takes the theme's text colour, not its main colour.
		checkbox.buttonTintList = ColorStateList.valueOf(itemTheme.textColor)
		checkbox.setOnClickListener{
			onCheckBoxClick(onCheckBoxClickedListener, it)
		}
		updateAccessibility(checked)
		// Runs on the main looper after 200 ms; the lambda keeps a reference to this holder until
		// then.
		return Handler(Looper.getMainLooper()).postDelayed({ requestFocus(this) }, 200)
	}

	fun bindDataLabel(labelText:String?, itemTheme:ListItemTheme){
		val label = binding.dataLabel
		// Null or blank text hides the label; a null text is still set as "".
		label.visibility = if(!labelText.isNullOrBlank()) View.VISIBLE else View.GONE
		label.setTextColor(itemTheme.textColor)
		// The HTML is parsed and then turned into plain text by toString, so styling from markup
		// is dropped.
		label.text = HtmlHelper.fromHtml(labelText ?: "").toString()
	}

	fun bindStarLabel(visible:Boolean, itemTheme:ListItemTheme){
		val label = binding.dialogRowLabelStar
		// INVISIBLE, unlike the GONE used elsewhere, keeps the star's space in the layout.
		label.visibility = if(visible) View.VISIBLE else View.INVISIBLE
		label.setTextColor(itemTheme.textColor)
	}

	fun bindIcon(iconId:Int?, itemTheme:ListItemTheme){
		val icon = binding.dialogRowIcon
		// The image and tint are set only when an id is given, so a hidden icon keeps whatever
		// image it had before.
		icon.visibility = if(iconId != null) View.VISIBLE else View.GONE
		if(iconId != null){
			icon.setImageResource(iconId)
			icon.setColorFilter(itemTheme.mainColor, PorterDuff.Mode.SRC_ATOP)
		}
	}

	fun bindHighlight(highlight:Boolean, itemTheme:ListItemTheme){
		val dot = binding.highlightDot
		dot.visibility = if(highlight) View.VISIBLE else View.GONE
		if(highlight){
			// The notification colour is applied only while the dot is shown.
			dot.setColorFilter(itemTheme.notificationColor, PorterDuff.Mode.SRC_ATOP)
		}
	}

	fun bindLabel(labelText:String?, itemTheme:ListItemTheme){
		val label = binding.dialogRowLabel
		label.visibility = if(!labelText.isNullOrBlank()) View.VISIBLE else View.GONE
		label.text = HtmlHelper.fromHtml(labelText ?: "").toString()
		label.setTextColor(itemTheme.textColor)
	}

	/**
	 * Replaces any earlier click listener on the root.
	 */
	fun setRootClickListener(listener:() -> Unit){
		binding.root.setOnClickListener{
			onRootClick(listener, it)
		}
	}

	/**
	 * Holds a fixed checked state, which is why updateAccessibility installs a new delegate on
	 * every bind.
	 */
	class CheckedAccessibilityDelegate(val checked:Boolean):AccessibilityDelegateCompat(){
		override fun onInitializeAccessibilityNodeInfo(host:View, info:AccessibilityNodeInfoCompat){
			super.onInitializeAccessibilityNodeInfo(host, info)
			info.isCheckable = true
			// This class name makes accessibility services treat the row as a checkbox.
			info.className = "android.widget.CheckBox"
			info.isChecked = checked
		}
	}
}
