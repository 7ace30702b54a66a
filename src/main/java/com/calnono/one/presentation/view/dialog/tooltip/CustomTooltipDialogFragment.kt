package com.calnono.one.presentation.view.dialog.tooltip

import android.app.Dialog
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.calnono.one.presentation.databinding.FragmentTooltipDialogBinding
import es.landatec.apps.domain.domain_objects.types.TooltipOrientation

/**
 * Dialog pinned to an anchor view: the content fragment sits in the tooltip box below the anchor
 * (BOTTOM) or above it (TOP), with the arrow between box and anchor at the anchor's centre, and a
 * close icon when showClose is set. Touching outside the box dismisses it.
 */
class CustomTooltipDialogFragment(
    private val contentFragmentClass: Class<out Fragment>,
    private val anchorView: View,
    private val args: Bundle? = null,
    private val tooltipOrientation: TooltipOrientation = TooltipOrientation.BOTTOM,
    private val showClose: Boolean = true,
) : DialogFragment() {

    /**
     * Made with the dialog, so a caller can reach it right after show(); it gets args as its
     * arguments and is added to the box when the dialog's view is created.
     */
    val contentFragment: Fragment = contentFragmentClass.getDeclaredConstructor().newInstance().apply {
        arguments = args
    }

    private var binding: FragmentTooltipDialogBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(requireContext(), theme).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCanceledOnTouchOutside(true)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentTooltipDialogBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.icon.visibility = if (showClose) View.VISIBLE else View.GONE
        binding.icon.setOnClickListener { dismiss() }
        placeArrow(binding)
        if (childFragmentManager.findFragmentById(binding.startFrame.id) == null) {
            childFragmentManager.beginTransaction()
                .replace(binding.startFrame.id, contentFragment)
                .commitNow()
        }
    }

    /**
     * BOTTOM: the arrow on top, pointing up at the anchor, then the box. TOP: the box, then the
     * arrow turned to point down at the anchor.
     */
    private fun placeArrow(binding: FragmentTooltipDialogBinding) {
        val arrowParams = binding.arrowImage.layoutParams as RelativeLayout.LayoutParams
        val contentParams = binding.contentLayout.layoutParams as RelativeLayout.LayoutParams
        arrowParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        if (tooltipOrientation == TooltipOrientation.BOTTOM) {
            contentParams.addRule(RelativeLayout.BELOW, binding.arrowImage.id)
            binding.arrowImage.rotation = 0f
        } else {
            arrowParams.addRule(RelativeLayout.BELOW, binding.contentLayout.id)
            binding.arrowImage.rotation = 180f
        }
        binding.arrowImage.layoutParams = arrowParams
        binding.contentLayout.layoutParams = contentParams
    }

    /**
     * The window spans the width, and its top follows the anchor: just below it for BOTTOM, or the
     * measured tooltip height above it for TOP. The arrow is moved under the anchor's centre.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog?.window ?: return
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.TOP or Gravity.START)

        val location = IntArray(2)
        anchorView.getLocationOnScreen(location)
        val frame = Rect()
        anchorView.getWindowVisibleDisplayFrame(frame)
        val anchorTop = location[1] - frame.top
        val root = binding?.root ?: return
        root.measure(
            View.MeasureSpec.makeMeasureSpec(frame.width().coerceAtLeast(0), View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val attributes = window.attributes
        attributes.x = 0
        attributes.y = when (tooltipOrientation) {
            TooltipOrientation.BOTTOM -> anchorTop + anchorView.height
            TooltipOrientation.TOP -> (anchorTop - root.measuredHeight).coerceAtLeast(0)
        }
        window.attributes = attributes

        val arrow = binding?.arrowImage ?: return
        val anchorCentre = location[0] - frame.left + anchorView.width / 2
        arrow.x = (anchorCentre - arrow.measuredWidth / 2).toFloat()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
