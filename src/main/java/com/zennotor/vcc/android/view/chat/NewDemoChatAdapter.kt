/*
 * Renders a chat message list in a RecyclerView by handing each adapter call to a delegate manager
 * built once at construction. The constructor's providers, presenters and listeners are spread
 * across one delegate per message kind (text, files, surveys, separators, screen share, rich
 * content and more). The manager maps the message at a position to a view type, then creates and
 * binds the matching view holder for that type. File taps come back through the nested listener
 * interface.
 */
package com.zennotor.vcc.android.view.chat

import app.adapter.delegates.AdapterDelegatesManager
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessage
import com.zennotor.vcc.android.components.chat.list.ChatMessageList
import com.zennotor.vcc.android.components.popup.PopupRenderingComponent
import com.zennotor.vcc.android.components.survey.chat.ChatSurveyPresenter
import com.zennotor.vcc.android.helpers.LinkFinder
import com.zennotor.vcc.android.rest.RichContentElement
import com.zennotor.vcc.android.view.chat.delegates.DemoClientFileMessageAdapterDelegate
import com.zennotor.vcc.android.view.chat.delegates.DemoClientMessageAdapterDelegate
import com.zennotor.vcc.android.view.chat.delegates.DemoConsultantFileMessageAdapterDelegate
import com.zennotor.vcc.android.view.chat.delegates.DemoConsultantFilePreviewMessageAdapterDelegate
import com.zennotor.vcc.android.view.chat.delegates.DemoConsultantInteractionMessageAdapterDelegate
import com.zennotor.vcc.android.view.chat.delegates.DemoConsultantMessageAdapterDelegate
import com.zennotor.vcc.android.view.chat.delegates.DemoDisclaimerMessageAdapterDelegate
import com.zennotor.vcc.android.view.chat.delegates.DemoLinkPreviewMessageAdapterDelegate
import com.zennotor.vcc.android.view.chat.delegates.DemoScreenShareAdapterDelegate
import com.zennotor.vcc.android.view.chat.delegates.DemoSeparatorDelegate
import com.zennotor.vcc.android.view.chat.delegates.DemoSurveyInfoAdapterDelegate
import com.zennotor.vcc.android.view.chat.delegates.DemoSurveyMessageAdapterDelegate
import com.zennotor.vcc.android.view.chat.delegates.DemoSystemMessageAdapterDelegate
import com.zennotor.vcc.android.view.chat.delegates.UndefinedAdapterDelegate
import com.zennotor.vcc.android.view.chat.delegates.listener.DemoScreenShareInvitationMessageListener
import com.zennotor.vcc.android.view.chat.richContent.buttons.DemoButtonsRichContentMessageAdapterDelegate
import com.zennotor.vcc.android.view.chat.richContent.carousel.DemoCarouselMessageAdapterDelegate
import com.zennotor.vcc.android.view.chat.richContent.image.DemoImageRichContentMessageAdapterDelegate
import com.zennotor.vcc.android.view.chat.richContent.quickReplies.DemoQuickRepliesMessageAdapterDelegate
import com.zennotor.vcc.shared.business.file.FilesManager
import com.zennotor.vcc.shared.business.file.contracts.FileDownloadManager
import com.zennotor.vcc.shared.business.file.model.PelviTorFile
import com.zennotor.vcc.shared.configuration.IAccessibilityProvider
import com.zennotor.vcc.shared.configuration.IStyleProvider
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider
import com.zennotor.vcc.shared.interaction.avatars.AvatarProvider

/**
 * The two nullable listeners default to null and are handed to their delegates as given; every
 * other dependency is required.
 */
class NewDemoChatAdapter(
    messages: ChatMessageList, textResourcesProvider: ITextResourcesProvider, styleProvider: IStyleProvider,
    fileManager: FilesManager, downloadManager: FileDownloadManager, linkFinder: LinkFinder,
    chatSurveyPresenter: ChatSurveyPresenter, footerStateProvider: FooterStateProvider,
    onChatFileClickListener: OnChatFileClickListener,
    screenShareInvitationMessageListener: DemoScreenShareInvitationMessageListener? = null,
    richContentListener: ((RichContentElement) -> Unit)? = null, avatarProvider: AvatarProvider,
    popupRenderingComponent: PopupRenderingComponent, accessibilityProvider: IAccessibilityProvider
) :
  BaseChatAdapter(messages) {

  /**
   * Built in the property initializer, so every delegate exists before the first adapter call. The
   * manager works on List<ChatMessage>, and the base adapter's messages list is passed to it in
   * each override below.
   */
  private val delegateManager: AdapterDelegatesManager<List<ChatMessage>> =
    AdapterDelegatesManager<List<ChatMessage>>().apply {
      // Delegates are registered in the order written here. The link-preview delegate is the only
      // one that receives the link finder.
      addDelegate(
        DemoLinkPreviewMessageAdapterDelegate(styleProvider, linkFinder, textResourcesProvider, footerStateProvider, popupRenderingComponent, accessibilityProvider)
      )

      addDelegate(DemoClientMessageAdapterDelegate(styleProvider, textResourcesProvider, footerStateProvider, popupRenderingComponent, accessibilityProvider))
      // This file-preview delegate and the two file delegates below get the same file manager and
      // click listener. Opening or downloading from any of them reaches the one
      // OnChatFileClickListener.
      addDelegate(
        DemoConsultantFilePreviewMessageAdapterDelegate(
          fileManager, styleProvider, textResourcesProvider, onChatFileClickListener, footerStateProvider
        )
      )

      addDelegate(
        DemoConsultantMessageAdapterDelegate(
          styleProvider, textResourcesProvider, footerStateProvider
        )
      )

      addDelegate(DemoSystemMessageAdapterDelegate(textResourcesProvider, styleProvider, footerStateProvider))
      addDelegate(DemoDisclaimerMessageAdapterDelegate(textResourcesProvider, styleProvider))
      addDelegate(
        DemoConsultantFileMessageAdapterDelegate(
          fileManager, styleProvider, downloadManager,
          textResourcesProvider, footerStateProvider, onChatFileClickListener
        )
      )

      addDelegate(
        DemoClientFileMessageAdapterDelegate(
          fileManager, styleProvider, downloadManager,
          textResourcesProvider, footerStateProvider, onChatFileClickListener
        )
      )

      addDelegate(
        DemoSurveyMessageAdapterDelegate(
          textResourcesProvider, styleProvider, chatSurveyPresenter
        )
      )

      addDelegate(DemoSurveyInfoAdapterDelegate(styleProvider))
      addDelegate(DemoSeparatorDelegate(styleProvider, textResourcesProvider))
      // The screen-share invitation listener may be null and is passed through here without a
      // check.
      addDelegate(
        DemoScreenShareAdapterDelegate(
          textResourcesProvider, styleProvider, screenShareInvitationMessageListener
        )
      )
      // Only the style provider's fast customization config is passed here, together with the
      // avatar provider, which no other delegate receives.
      addDelegate(
        DemoConsultantInteractionMessageAdapterDelegate(
          textResourcesProvider, styleProvider.fastCustomizationConfig, avatarProvider
        )
      )
      // The quick-replies, carousel and buttons delegates share the one rich-content callback,
      // which may be null.
      addDelegate(
        DemoQuickRepliesMessageAdapterDelegate(
          styleProvider, textResourcesProvider, footerStateProvider, richContentListener
        )
      )

      addDelegate(
        DemoCarouselMessageAdapterDelegate(
          styleProvider, textResourcesProvider, footerStateProvider, richContentListener
        )
      )

      addDelegate(
        DemoImageRichContentMessageAdapterDelegate(
          styleProvider, textResourcesProvider, footerStateProvider
        )
      )

      addDelegate(
        DemoButtonsRichContentMessageAdapterDelegate(styleProvider, richContentListener)
      )

      // Registered last, after every typed delegate.
      addDelegate(UndefinedAdapterDelegate())
    }

  /**
   * The manager derives the type number from the message at this position. onCreateViewHolder
   * later receives that same number.
   */
  override fun getItemViewType(position: Int): Int {
    return delegateManager.getItemViewType(messages, position)
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // Skips binding when the position is past the end of the list. For example, with 3 messages,
    // position 3 gives 3 > 2 and returns, leaving the holder untouched instead of handing an
    // out-of-range index to the manager.
    if (position > messages.size - 1) {
      return
    }
    delegateManager.onBindViewHolder(messages, holder, position)
  }

  /**
   * The manager builds the holder for the type it returned from getItemViewType.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return delegateManager.onCreateViewHolder(parent, viewType)
  }

  /**
   * Callbacks for a tapped chat file, one to open it and one to download it. The single instance
   * given to the constructor is shared by all three file delegates.
   */
  interface OnChatFileClickListener {
    fun onFileOpen(file: PelviTorFile)
    fun onFileDownload(file: PelviTorFile)
  }
}
