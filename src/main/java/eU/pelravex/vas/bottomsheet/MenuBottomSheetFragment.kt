/*
 * Shows a menu header and a list of options in a Material bottom sheet and forwards the chosen
 * option to a listener. newInstance stores the header and options in plain fields and onCreateView
 * inflates the binding. onViewCreated then resolves the listener, binds the header and list
 * through BottomSheetMenus and rounds the sheet's top corners. Tapping an option or the icon
 * dismisses the sheet.
 */
package eu.pelravex.vas.bottomsheet

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.fragment.app.Fragment
import annotations.MethodMarker
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import eu.pelravex.vas.databinding.VasBottomSheetMenuDialogBinding
import app.events5.EventListener
import app.events5.Header
import app.events5.Option
import app.android.resource.ThemeIds

class MenuBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Set only by newInstance, so a fragment the system recreates with the no-argument constructor
     * has a null menu and null items.
     */
    private var menu: Header? = null
    private var items: List<Option>? = null
    /**
     * Filled in onViewCreated. It stays null when neither the parent fragment nor the activity
     * implements EventListener, and then an option click only dismisses the sheet.
     */
    private var listener: EventListener? = null
    /**
     * Valid only from onCreateView onward; because it is lateinit, reading it earlier throws.
     */
    private lateinit var binding: VasBottomSheetMenuDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Menu data is not kept in the saved state, so a restored sheet is dismissed.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext(), ThemeIds.bottomSheet).apply {
            // A tap outside the sheet cancels the dialog.
            setCanceledOnTouchOutside(true)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = VasBottomSheetMenuDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listener = resolveListener(requireActivity(), parentFragment)
        BottomSheetMenus.bindDetails(binding, menu)
        binding.icon.setOnClickListener { dismiss() }
        val adapter = MenuAdapter(items, object : MenuAdapter.OnItemClickListener {
            override fun onItemClick(option: Option) {
                // Dismissal is requested before the option is forwarded, so the listener runs
                // while the sheet is already closing.
                dismiss()
                listener?.onEvent(option)
            }
        })
        BottomSheetMenus.bindList(binding, adapter, requireContext())
        applyRoundedBackground()
    }

    // Rounds the top corners of the sheet when a corner radius is available.
    private fun applyRoundedBackground() {
        // A null radius leaves the sheet's default background untouched.
        val radius = BottomSheetMenus.getCornerRadius(requireActivity()) ?: return
        val sheetShape = ShapeAppearanceModel.Builder()
            .setTopLeftCorner(CornerFamily.ROUNDED, radius)
            .setTopRightCorner(CornerFamily.ROUNDED, radius)
            .build()
        val sheetBackground = MaterialShapeDrawable(sheetShape)
        binding.root.let { root ->
            root.background = sheetBackground
            root.clipToOutline = true
            // Clipping to the background outline keeps child views inside the rounded corners.
            root.outlineProvider = ViewOutlineProvider.BACKGROUND
        }
        // The dialog's design bottom sheet gets the same background.
        dialog?.findViewById<View>(R.id.design_bottom_sheet)?.background = sheetBackground
    }

    companion object {

        /**
         * @param menu The menu header shown in the sheet.
         * @param items The menu options shown in the sheet.
         */
        @MethodMarker
        fun newInstance(menu: Header, items: List<Option>): MenuBottomSheetFragment =
            MenuBottomSheetFragment().apply {
                this.menu = menu
                this.items = items
            }

        /**
         * The parent fragment takes precedence: if both it and the activity implement
         * EventListener, events go to the parent fragment.
         */
        private fun resolveListener(activity: Activity?, parentFragment: Fragment?): EventListener? =
            when {
                parentFragment is EventListener -> parentFragment
                activity is EventListener -> activity
                else -> null
            }

    }
}
