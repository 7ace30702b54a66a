/*
 * A chat list item that shows one transferred file: its name, size and timestamp, an icon and
 * colors chosen by transfer direction, and a set of per-state indicators. Construction injects the
 * style and text providers, inflates the layout into this view and sets the expiry text. Callers
 * first call bindFileType to pick the icon and color set. They then switch among showInQueue,
 * showTransfer, showFinishedDownload, showFinishedUpload and showOutdated, each of which sets the
 * icon state and the visibility of all six toggled children, so any state can follow any other.
 */
package com.zennotor.vcc.android.widget

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zennotor.util.extensions.bindView
import com.zennotor.util.extensions.loadDrawable
import com.zennotor.vcc.android.DrawableIds
import com.zennotor.vcc.android.LayoutIds
import com.zennotor.vcc.android.ViewIds
import com.zennotor.vcc.android.toVisibility
import com.zennotor.vcc.android.view.FileIconImageView
import com.zennotor.vcc.shared.business.file.model.PelviTorFile
import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey
import com.zennotor.vcc.shared.configuration.IStyleProvider
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider
import app.di.init.InjectionHolder
import javax.inject.Inject

class DemoChatFileView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
  ConstraintLayout(context, attrs, defStyleAttr) {
  @Inject
  lateinit var styleProvider: IStyleProvider

  @Inject
  lateinit var textResourcesProvider: ITextResourcesProvider

  private val outerContainer: ConstraintLayout by bindView(ViewIds.outerContainer)
  private val innerContainer: ConstraintLayout by bindView(ViewIds.innerContainer)
  private val fileName: TextView by bindView(ViewIds.fileName)
  private val fileSize: TextView by bindView(ViewIds.fileSize)
  private val progress: ProgressBar by bindView(ViewIds.progress)
  private val fileTimestamp: TextView by bindView(ViewIds.fileTimestamp)
  private val fileIcon: FileIconImageView by bindView(ViewIds.fileIcon)
  private val outOfDateMessage: TextView by bindView(ViewIds.outOfDateMessage)
  private val openIcon: ImageView by bindView(ViewIds.openIcon)
  private val downloadIcon: ImageView by bindView(ViewIds.downloadIcon)
  private val lineSeparator: View by bindView(ViewIds.lineSeparator)

  init {
    // Must run before the text assignment below, which reads the lateinit textResourcesProvider
    // and would throw if injection had not happened yet.
    InjectionHolder.getUiComponent().inject(this)
    // Inflates the layout with this view as its parent, so the child views bound above exist
    // before outOfDateMessage is used on the next line.
    View.inflate(context, LayoutIds.demoChatFileView, this)
    outOfDateMessage.text =
      textResourcesProvider.getText(ApplicationTextResourcesKey.FilesOutOfDateMessage)
  }

  /**
   * The `when` is an expression over both enum values, so adding a new type will not compile until
   * it gets its own drawable here.
   */
  private fun setFileType(type: PelviTorFile.Type) {
    val iconRes =
      when (type) {
        PelviTorFile.Type.DOWNLOAD -> DrawableIds.fileDownload
        PelviTorFile.Type.UPLOAD -> DrawableIds.fileUpload
      }
    fileIcon.setImageDrawable(ContextCompat.getDrawable(context, iconRes))
  }


  /**
   * The drawable is mutated before tinting so the color filter stays on this copy and does not
   * change the shared drawable state of other views. SRC_IN keeps the drawable's shape but
   * replaces its colors with iconColor. If loading yields null, the icon's background is cleared.
   */
  private fun applyIconColor(iconColor: String?) {
    val background = loadDrawable(DrawableIds.fileIconBackground)
    background?.mutate()?.setColorFilter(styleProvider.getColor(iconColor), PorterDuff.Mode.SRC_IN)
    fileIcon.background = background
  }

  private fun applyItemStyle(
    itemBackgroundBorder: String?,
    itemBackground: String?,
    itemExpiredBackground: String?,
    itemExpiredFont: String?,
    itemTitleTextColor: String?,
    itemInfoTextColor: String?,
    lineSeparatorColor: String?,
    iconColor: String?
  ) {
    // Inside `with`, bare calls and fastCustomizationConfig resolve on styleProvider.
    with(styleProvider) {
      setViewBackgroundStroke(innerContainer, itemBackgroundBorder)
      setViewBackgroundColor(innerContainer, itemBackground)
      setTextViewTextColor(fileName, itemTitleTextColor)
      setTextViewTextColor(fileSize, itemInfoTextColor)
      setTextViewTextColor(fileTimestamp, itemInfoTextColor)
      setViewBackgroundColor(lineSeparator, lineSeparatorColor)
      setImageViewColor(openIcon, iconColor)
      setImageViewColor(downloadIcon, iconColor)
      applyIconColor(iconColor)
      // The icon's foreground is tinted with the client main color, while applyIconColor has just
      // tinted its background with iconColor, so the two layers take different colors.
      fileIcon.setColorFilter(
        styleProvider.getColor(fastCustomizationConfig.clientMainColor)
      )
      setProgressBarProgressColor(progress, fastCustomizationConfig.clientMainColor)

      // The expired colors are applied here for every type, so showOutdated only has to change
      // visibility and the icon tint, not these backgrounds.
      setViewBackgroundColor(outerContainer, itemExpiredBackground)
      setTextViewTextColor(outOfDateMessage, itemExpiredFont)
    }
  }

  fun hideOutOfDateMessage() {
    outOfDateMessage.visibility = View.GONE
  }

  fun hideProgress() {
    progress.visibility = View.GONE
  }

  /**
   * Call this before the show* methods. showOutdated replaces the icon tint, and calling
   * bindFileType afterward would reset that tint to the client main color.
   */
  fun bindFileType(fileType: PelviTorFile.Type) {
    setFileType(fileType)
    // DOWNLOAD uses the agent color keys and UPLOAD the customer and client keys. Both share
    // fileExpiredInfoColor for the expiry text. Each uses its box additional elements color for
    // both the expired background and the separator.
    val fastCustomizationConfig = styleProvider.fastCustomizationConfig
    when (fileType) {
      PelviTorFile.Type.DOWNLOAD ->
        applyItemStyle(
          itemBackgroundBorder = fastCustomizationConfig.clientChatAgentMessageBorderColor,
          itemBackground = fastCustomizationConfig.clientChatAgentBackgroundColor,
          itemExpiredBackground = fastCustomizationConfig.clientAgentFileBoxAdditionalElementsColor,
          itemExpiredFont = fastCustomizationConfig.fileExpiredInfoColor,
          itemTitleTextColor = fastCustomizationConfig.clientAgentFileTitleColor,
          itemInfoTextColor = fastCustomizationConfig.clientAgentFileTextColor,
          lineSeparatorColor = fastCustomizationConfig.clientAgentFileBoxAdditionalElementsColor,
          iconColor = fastCustomizationConfig.clientAgentIconColor)
      PelviTorFile.Type.UPLOAD ->
        applyItemStyle(
          itemBackgroundBorder = fastCustomizationConfig.clientChatCustomerMessageBorderColor,
          itemBackground = fastCustomizationConfig.clientChatCustomerBackgroundColor,
          itemExpiredBackground = fastCustomizationConfig.clientFileBoxAdditionalElementsColor,
          itemExpiredFont = fastCustomizationConfig.fileExpiredInfoColor,
          itemTitleTextColor = fastCustomizationConfig.clientFileTitle,
          itemInfoTextColor = fastCustomizationConfig.clientFileText,
          lineSeparatorColor = fastCustomizationConfig.clientFileBoxAdditionalElementsColor,
          iconColor = fastCustomizationConfig.clientIconColor)
    }
  }

  fun setFileName(fileName: String) {
    this.fileName.text = fileName
  }

  fun setFileSize(fileSize: String) {
    this.fileSize.text = fileSize
  }

  fun setFileTimeStamp(fileTimeStamp: String) {
    fileTimestamp.text = fileTimeStamp
  }

  fun setTimestampVisible(visible: Boolean) {
    fileTimestamp.visibility = visible.toVisibility()
  }

  /**
   * Unlike showFinishedUpload, this keeps the timestamp visible and shows the open icon rather
   * than the download icon.
   */
  fun showFinishedDownload() {
    fileIcon.setFileIconState(FileIconImageView.FileIconState.FINISHED)
    progress.visibility = View.GONE
    outOfDateMessage.visibility = View.GONE
    fileTimestamp.visibility = View.VISIBLE
    downloadIcon.visibility = View.GONE
    openIcon.visibility = View.VISIBLE
    lineSeparator.visibility = View.VISIBLE
  }

  fun showFinishedUpload() {
    fileIcon.setFileIconState(FileIconImageView.FileIconState.FINISHED)
    progress.visibility = View.GONE
    outOfDateMessage.visibility = View.GONE
    fileTimestamp.visibility = View.GONE
    downloadIcon.visibility = View.VISIBLE
    openIcon.visibility = View.GONE
    lineSeparator.visibility = View.VISIBLE
  }

  /**
   * Progress is reset to 0 so that a value left over from an earlier transfer shown in this view
   * does not appear while the file waits.
   */
  fun showInQueue() {
    fileIcon.setFileIconState(FileIconImageView.FileIconState.IN_QUEUE)
    fileTimestamp.visibility = View.GONE
    downloadIcon.visibility = View.GONE
    openIcon.visibility = View.GONE
    lineSeparator.visibility = View.GONE
    progress.visibility = View.VISIBLE
    progress.progress = 0
    outOfDateMessage.visibility = View.GONE
  }

  /**
   * The icon tint from bindFileType is replaced with the client button border color. The timestamp
   * stays visible alongside the expiry message.
   */
  fun showOutdated() {
    fileIcon.setFileIconState(FileIconImageView.FileIconState.OUTDATED)
    fileIcon.setColorFilter(
      styleProvider.getColor(styleProvider.fastCustomizationConfig.buttonBackground.clientCallButtonBackgroundGradient.clientButtonBorder)
    )
    progress.visibility = View.GONE
    outOfDateMessage.visibility = View.VISIBLE
    fileTimestamp.visibility = View.VISIBLE
    downloadIcon.visibility = View.GONE
    openIcon.visibility = View.GONE
    lineSeparator.visibility = View.GONE
  }

  fun showTransfer(pelviTorFile: PelviTorFile.Transfer) {
    fileIcon.setFileIconState(FileIconImageView.FileIconState.TRANSFER)
    progress.visibility = View.VISIBLE
    // If the model's progress is fractional, toInt drops the fraction, so 42.9 shows as 42. The
    // bar's maximum is not set in this class.
    progress.progress = pelviTorFile.progress.toInt()
    outOfDateMessage.visibility = View.GONE
    fileTimestamp.visibility = View.GONE
    downloadIcon.visibility = View.GONE
    openIcon.visibility = View.GONE
    lineSeparator.visibility = View.GONE
  }
}
