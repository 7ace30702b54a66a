/*
 * Shows a full-screen loading dialog with an animated image, a title and a subtitle, and sends
 * back presses to a view model owned by the parent fragment. Factory.create packs the two texts
 * into the arguments. onCreate reads them from the arguments or from the saved state, and
 * onSaveInstanceState writes them again so they survive recreation. Dependencies are injected in
 * onAttach, before onViewCreated uses them to fill the binding.
 */
package com.calnono.one.components.view.loader.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.calnono.one.components.manager.loader.BackPressedViewModel
import com.calnono.one.presentation.databinding.LoadingViewBinding
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.image.ImageManager
import component.ComponentProvider
import currency.format.CurrencyFormatOptions
import currency.format.SymbolPlacement
import viewutils.trackDialogTouch
import ui.injection.ComponentInjector
import javax.inject.Inject
import app.activity.result.DialogStyles
import app.activity.result.DrawableIds
import app.activity.result.LayoutIds

class LisboaLoadingDialogFragment : DialogFragment(LayoutIds.loadingView) {

  private val binding by FragmentViewBindingDelegate(this, LoadingViewBinding::class.java)

  @Inject
  lateinit var imageManager: ImageManager

  @Inject
  lateinit var config: CurrencyFormatOptions

  private var label: CharSequence? = null
  private var message: CharSequence? = null

  /**
   * The injector is looked up through the application context. If the application provides no
   * ComponentInjector, error throws IllegalStateException and the fragment cannot attach.
   */
  override fun onAttach(context: Context) {
    super.onAttach(context);
    (sequenceOf<Context>(requireContext().applicationContext)
      .mapNotNull { (it as? ComponentProvider)?.provideComponent() as? ComponentInjector }
      .firstOrNull()
      ?: error(
        "Unable to find bindings for ${ComponentInjector::class.java.simpleName} in the ApplicationComponent." +
          " If you're using a dagger.Subcomponent, you probably need" +
          " `scopedBindings<${ComponentInjector::class.java.simpleName}>()`."
      ))
      .inject(this)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // A saved state takes priority over the arguments, so the texts stay the same after
    // recreation. requireArguments throws if the fragment was built without arguments instead of
    // through create.
    if (savedInstanceState != null) {
      label = savedInstanceState.getCharSequence(KEY_LABEL)
      message = savedInstanceState.getCharSequence(KEY_MESSAGE)
    } else {
      label = requireArguments().getCharSequence(KEY_LABEL)
      message = requireArguments().getCharSequence(KEY_MESSAGE)
    }
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = object : Dialog(
          requireActivity(),
          DialogStyles.loadingDialog
        ) {

        override fun dispatchTouchEvent(motionEvent: MotionEvent): Boolean {
          trackDialogTouch(this)
          return super.dispatchTouchEvent(motionEvent)
        }

        // Super is not called, so the back button does not dismiss the dialog on its own. The
        // parent's view model decides what happens.
        override fun onBackPressed() {
          viewModel.invokeBackPressed()
        }
      }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    attachViewTreeOwners()
    fillScreenWindow()
    return super.onCreateView(inflater, container, savedInstanceState)
  }

  override fun onSaveInstanceState(outState: Bundle) {
    outState.putCharSequence(KEY_LABEL, label)
    outState.putCharSequence(KEY_MESSAGE, message)
    super.onSaveInstanceState(outState)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.run {
      imageManager.loadGif(
        DrawableIds.loadingImage,
        loadingImage
      )

      // A null text leaves the layout's own text in place.
      label?.let { messageTextView.text = it }
      message?.let { subtitleText.text = it }
      (config as SymbolPlacement?)?.let {
        logoImage.visibility = if (it.symbolFirst()) VISIBLE else GONE
      }
    }
  }

  /**
   * Scoped to the parent fragment so both share one instance. The dialog must be shown as a child
   * fragment, or requireParentFragment throws.
   */
  private val viewModel: BackPressedViewModel
    by viewModels(ownerProducer = { requireParentFragment() })

  companion object Factory {

    private const val KEY_LABEL = "label"
    private const val KEY_MESSAGE = "message"

    @Suppress("FunctionParameterNaming")
    fun create(label: CharSequence?, message: CharSequence?): LisboaLoadingDialogFragment {
      val bundle = Bundle()
      // Null values are left out of the bundle, so onCreate reads them back as null.
      if (label != null) {
        bundle.putCharSequence(KEY_LABEL, label)
      }
      if (message != null) {
        bundle.putCharSequence(KEY_MESSAGE, message)
      }
      return LisboaLoadingDialogFragment().apply {
        arguments = bundle
      }
    }
  }
}
