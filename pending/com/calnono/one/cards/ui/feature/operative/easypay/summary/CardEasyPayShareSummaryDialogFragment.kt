/*
 * Shows a full-screen dialog that fills a summary layout with preformatted text, captures that
 * layout as a bitmap once it has a size, and hands the image to a share manager. Dependencies are
 * injected in onAttach from the application's cards component, so they are ready before
 * onCreateView inflates the binding and onViewCreated shows a loader and binds the text. Capture
 * runs on the IO dispatcher, while hiding the loader and sharing switch back to Main. When
 * isWhatsApp is true the picture goes to phoneNumber; otherwise it takes the generic share path.
 * An activity result with request code 600 dismisses the dialog.
 */
package com.calnono.one.cards.ui.feature.operative.easypay.summary

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.bitmap.BitmapCapturer
import app.cards.injection.CardsComponent
import app.common.view.DialogWindowHelper
import com.calnono.one.cards.ui.databinding.DialogEasyPayShareSummaryNewBinding
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import component.ComponentProvider
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import share.ShareableManager

/**
 * Every value arrives through the constructor as already-formatted text. phoneNumber is read only
 * when isWhatsApp is true.
 */
public class CardEasyPayShareSummaryDialogFragment(
  private val textPicture: CharSequence,
  private val totalAmount: CharSequence,
  private val concept: CharSequence,
  private val numberFees: CharSequence,
  private val amountFee: CharSequence,
  private val startDate: CharSequence,
  private val endDate: CharSequence,
  private val loadingMessage: CharSequence,
  private val isWhatsApp: Boolean,
  private val phoneNumber: CharSequence? = null,
) : DialogFragment() {
  @Inject
  public open lateinit var loadingFragmentManager: LoadingFragmentManager

  @Inject
  public open lateinit var timeManager: TimeManager

  @Inject
  public open lateinit var shareManager: ShareableManager

  @Inject
  public open lateinit var bitmapProvider: BitmapCapturer

  private lateinit var binding: DialogEasyPayShareSummaryNewBinding

  public override fun onAttach(context: Context) {
    super.onAttach(context)
    // Looks up the cards component exposed by the application context.
    val component = sequenceOf(requireContext().applicationContext)
      .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? CardsComponent }
    // Fails at attach time with a setup message, so the lateinit fields are never read while still
    // unset.
    if (component == null) {
      val simpleName = CardsComponent::class.java.simpleName
      throw IllegalStateException("Unable to find bindings for " + simpleName +
          " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
          simpleName + ">()`.")
    }
    component.inject(this)
  }

  public override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    binding = DialogEasyPayShareSummaryNewBinding.inflate(inflater, container, false)
    // Runs before the view is returned, because Android requires window features to be requested
    // before content is added.
    dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
    DialogWindowHelper.setNoTitle(this)
    DialogWindowHelper.setTransparentBackground(this)
    DialogWindowHelper.setWindowSize(this, ConstraintLayout.LayoutParams.MATCH_PARENT,
        ConstraintLayout.LayoutParams.MATCH_PARENT)

    return binding.root
  }

  public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The loader stays visible until the capture coroutine hides it on the Main dispatcher.
    loadingFragmentManager.showLisboaLoading(this, loadingMessage)

    bindSummary()
  }

  private fun bindSummary(): DialogEasyPayShareSummaryNewBinding {
    with(binding) {
      subtitleText.text = textPicture
      titleText.text = totalAmount
      destinationText.text = concept
      ibanText.text = numberFees
      dateText.text = amountFee
      footerText.text = startDate
      totalText.text = endDate
      // Called after all seven texts are set, so the captured bitmap shows them.
      shareSummaryOnLayout()
    }

    return binding
  }

  private fun shareSummaryOnLayout(): ConstraintLayout {
    val layout = binding.contentLayout

    // Captures at once only when the layout already has a valid, current size. Otherwise it would
    // capture an unmeasured view, so capture waits for the next layout pass.
    if (layout.isLaidOut && !layout.isLayoutRequested) {
      // lifecycleScope cancels this coroutine if the fragment is destroyed before capture or
      // sharing finishes.
      lifecycleScope.launch(Dispatchers.IO) {
        val bitmap = bitmapProvider.captureBitmap(binding.contentLayout)

        withContext(Dispatchers.Main) {
          loadingFragmentManager.hideLoading(this@CardEasyPayShareSummaryDialogFragment)

          if (isWhatsApp) {
            sharePictureToPhone(bitmap, phoneNumber)
          } else {
            sharePicture(bitmap)
          }
        }
      }
    } else {
      layout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        public override fun onLayoutChange(
          v: View,
          left: Int,
          top: Int,
          right: Int,
          bottom: Int,
          oldLeft: Int,
          oldTop: Int,
          oldRight: Int,
          oldBottom: Int,
        ) {
          // The listener removes itself first so it fires only once; later layout changes will not
          // capture and share a second time.
          v.removeOnLayoutChangeListener(this)

          lifecycleScope.launch(Dispatchers.IO) {
            val bitmap = bitmapProvider.captureBitmap(binding.contentLayout)

            withContext(Dispatchers.Main) {
              loadingFragmentManager.hideLoading(this@CardEasyPayShareSummaryDialogFragment)

              if (isWhatsApp) {
                sharePictureToPhone(bitmap, phoneNumber)
              } else {
                sharePicture(bitmap)
              }
            }
          }
        }
      })
    }

    return layout
  }

  private fun sharePicture(bitmap: Bitmap): Unit =
      shareManager.sharePicture(this, bitmap)

  private fun sharePictureToPhone(bitmap: Bitmap, phone: CharSequence?) {
    // With a null phone the share call is skipped, but the loader is already hidden, so the dialog
    // stays open with nothing shared.
    phone?.let {
      shareManager.sharePictureToPhone(this, bitmap, it.toString())
    }
  }

  public override fun onActivityResult(
    requestCode: Int,
    resultCode: Int,
    data: Intent?,
  ) {
    super.onActivityResult(requestCode, resultCode, data)
    // Only request code 600 closes the dialog; any other code is passed to the superclass and
    // ignored here.
    if (requestCode == 600) {
      dismiss()
    }
  }
}
