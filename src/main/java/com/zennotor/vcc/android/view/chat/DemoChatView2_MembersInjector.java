/*
 * Fills the fourteen dependency fields of a DemoChatView2 from Dagger providers by implementing
 * dagger.MembersInjector, so that field injection can run on a view created elsewhere. The
 * constructor, or the create factory, only stores the providers. Nothing is resolved until
 * injectMembers runs, which asks each provider for a value and hands it to the matching static
 * setter. Those static setters can also be called on their own to set a single field, so one
 * dependency can be replaced without touching the rest.
 */
package com.zennotor.vcc.android.view.chat;

import javax.inject.Provider;

import dagger.MembersInjector;

import app.chat2.ChatPresenter;
import com.zennotor.vcc.android.components.chat.ChatComponent;
import com.zennotor.vcc.android.components.popup.PopupRenderingComponent;
import com.zennotor.vcc.android.components.survey.chat.ChatSurveyPresenter;
import com.zennotor.vcc.android.helpers.LinkFinder;
import com.zennotor.vcc.android.widget.chat.input.typing.TypingTextWatcher;
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider;
import com.zennotor.vcc.shared.business.file.FilesManager;
import com.zennotor.vcc.shared.business.file.contracts.FileDownloadManager;
import com.zennotor.vcc.shared.configuration.IAccessibilityProvider;
import com.zennotor.vcc.shared.configuration.IStyleProvider;
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider;
import com.zennotor.vcc.shared.interaction.avatars.AvatarProvider;

public final class DemoChatView2_MembersInjector implements MembersInjector<DemoChatView2> {
  /**
   * Each field holds a provider rather than a resolved value, so the dependency is fetched again
   * at every injectMembers call. Whether repeated get calls return the same object depends on how
   * the binding is scoped, not on this class.
   */
  private final Provider<ChatPresenter> presenterProvider;

  private final Provider<ITextResourcesProvider> textResourcesProvider;

  private final Provider<IStyleProvider> styleProvider;

  private final Provider<IClientApplicationConfigurationProvider> applicationConfigurationProvider;

  private final Provider<TypingTextWatcher> typingTextWatcherProvider;

  private final Provider<ChatComponent> chatComponentProvider;

  private final Provider<FilesManager> filesManagerProvider;

  private final Provider<FileDownloadManager> downloadManagerProvider;

  private final Provider<LinkFinder> linkFinderProvider;

  private final Provider<ChatSurveyPresenter> chatSurveyPresenterProvider;

  private final Provider<PopupRenderingComponent> popupRenderingComponentProvider;

  private final Provider<IAccessibilityProvider> accessibilityProvider;

  private final Provider<FooterStateProvider> footerStateProvider;

  private final Provider<AvatarProvider> avatarProvider;

  /**
   * Stores the fourteen providers as given, without calling get or checking for null. A null
   * provider shows up only later, as a NullPointerException inside injectMembers.
   */
  public DemoChatView2_MembersInjector(Provider<ChatPresenter> presenterProvider,
      Provider<ITextResourcesProvider> textResourcesProvider,
      Provider<IStyleProvider> styleProvider,
      Provider<IClientApplicationConfigurationProvider> applicationConfigurationProvider,
      Provider<TypingTextWatcher> typingTextWatcherProvider,
      Provider<ChatComponent> chatComponentProvider,
      Provider<FilesManager> filesManagerProvider,
      Provider<FileDownloadManager> downloadManagerProvider,
      Provider<LinkFinder> linkFinderProvider,
      Provider<ChatSurveyPresenter> chatSurveyPresenterProvider,
      Provider<PopupRenderingComponent> popupRenderingComponentProvider,
      Provider<IAccessibilityProvider> accessibilityProvider,
      Provider<FooterStateProvider> footerStateProvider,
      Provider<AvatarProvider> avatarProvider) {
    this.presenterProvider = presenterProvider;
    this.textResourcesProvider = textResourcesProvider;
    this.styleProvider = styleProvider;
    this.applicationConfigurationProvider = applicationConfigurationProvider;
    this.typingTextWatcherProvider = typingTextWatcherProvider;
    this.chatComponentProvider = chatComponentProvider;
    this.filesManagerProvider = filesManagerProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.linkFinderProvider = linkFinderProvider;
    this.chatSurveyPresenterProvider = chatSurveyPresenterProvider;
    this.popupRenderingComponentProvider = popupRenderingComponentProvider;
    this.accessibilityProvider = accessibilityProvider;
    this.footerStateProvider = footerStateProvider;
    this.avatarProvider = avatarProvider;
  }

  /**
   * Static factory taking the same parameters in the same order as the constructor. It returns the
   * instance typed as the MembersInjector interface, so callers depend only on injectMembers.
   */
  public static MembersInjector<DemoChatView2> create(Provider<ChatPresenter> presenterProvider,
      Provider<ITextResourcesProvider> textResourcesProvider,
      Provider<IStyleProvider> styleProvider,
      Provider<IClientApplicationConfigurationProvider> applicationConfigurationProvider,
      Provider<TypingTextWatcher> typingTextWatcherProvider,
      Provider<ChatComponent> chatComponentProvider,
      Provider<FilesManager> filesManagerProvider,
      Provider<FileDownloadManager> downloadManagerProvider,
      Provider<LinkFinder> linkFinderProvider,
      Provider<ChatSurveyPresenter> chatSurveyPresenterProvider,
      Provider<PopupRenderingComponent> popupRenderingComponentProvider,
      Provider<IAccessibilityProvider> accessibilityProvider,
      Provider<FooterStateProvider> footerStateProvider,
      Provider<AvatarProvider> avatarProvider) {
    return new DemoChatView2_MembersInjector(presenterProvider, textResourcesProvider, styleProvider, applicationConfigurationProvider, typingTextWatcherProvider, chatComponentProvider, filesManagerProvider, downloadManagerProvider, linkFinderProvider, chatSurveyPresenterProvider, popupRenderingComponentProvider, accessibilityProvider, footerStateProvider, avatarProvider);
  }

  /**
   * Resolves and assigns every field in turn, with one get call per provider per invocation.
   * Calling it again on the same view fetches fresh values and overwrites all fourteen fields. If
   * any get throws, the fields assigned before it keep their new values and the later ones stay as
   * they were.
   */
  @Override
  public void injectMembers(DemoChatView2 instance) {
    // The presenter is assigned first and the avatar provider last. This order follows the
    // constructor parameters, while the static setters below are arranged alphabetically.
    injectPresenter(instance, presenterProvider.get());
    injectTextResourcesProvider(instance, textResourcesProvider.get());
    injectStyleProvider(instance, styleProvider.get());
    injectApplicationConfigurationProvider(instance, applicationConfigurationProvider.get());
    injectTypingTextWatcher(instance, typingTextWatcherProvider.get());
    injectChatComponent(instance, chatComponentProvider.get());
    injectFilesManager(instance, filesManagerProvider.get());
    injectDownloadManager(instance, downloadManagerProvider.get());
    injectLinkFinder(instance, linkFinderProvider.get());
    injectChatSurveyPresenter(instance, chatSurveyPresenterProvider.get());
    injectPopupRenderingComponent(instance, popupRenderingComponentProvider.get());
    injectAccessibilityProvider(instance, accessibilityProvider.get());
    injectFooterStateProvider(instance, footerStateProvider.get());
    injectAvatarProvider(instance, avatarProvider.get());
  }

  /**
   * Each static setter is a single field assignment with no null check or side effect, so passing
   * null clears the field. It writes the field directly, so DemoChatView2 must make the field
   * visible to this package rather than keep it private.
   */
  public static void injectAccessibilityProvider(DemoChatView2 instance,
      IAccessibilityProvider accessibilityProvider) {
    instance.accessibilityProvider = accessibilityProvider;
  }

  public static void injectApplicationConfigurationProvider(DemoChatView2 instance,
      IClientApplicationConfigurationProvider applicationConfigurationProvider) {
    instance.applicationConfigurationProvider = applicationConfigurationProvider;
  }

  public static void injectAvatarProvider(DemoChatView2 instance,
      AvatarProvider avatarProvider) {
    instance.avatarProvider = avatarProvider;
  }

  /**
   * The same ChatComponent type is also injected into SendIconWatcher in this package. Whether
   * both receive one shared object depends on the binding, not on either injector.
   */
  public static void injectChatComponent(DemoChatView2 instance, ChatComponent chatComponent) {
    instance.chatComponent = chatComponent;
  }

  public static void injectChatSurveyPresenter(DemoChatView2 instance,
      ChatSurveyPresenter chatSurveyPresenter) {
    instance.chatSurveyPresenter = chatSurveyPresenter;
  }

  public static void injectDownloadManager(DemoChatView2 instance,
      FileDownloadManager downloadManager) {
    instance.downloadManager = downloadManager;
  }

  public static void injectFilesManager(DemoChatView2 instance, FilesManager filesManager) {
    instance.filesManager = filesManager;
  }

  /**
   * FooterStateProvider is used without an import, so it resolves to a type in this same package.
   */
  public static void injectFooterStateProvider(DemoChatView2 instance,
      FooterStateProvider footerStateProvider) {
    instance.footerStateProvider = footerStateProvider;
  }

  public static void injectLinkFinder(DemoChatView2 instance, LinkFinder linkFinder) {
    instance.linkFinder = linkFinder;
  }

  public static void injectPopupRenderingComponent(DemoChatView2 instance,
      PopupRenderingComponent popupRenderingComponent) {
    instance.popupRenderingComponent = popupRenderingComponent;
  }

  /**
   * injectMembers calls this as its first step. Calling it alone replaces only the presenter and
   * leaves the other thirteen fields untouched.
   */
  public static void injectPresenter(DemoChatView2 instance, ChatPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectStyleProvider(DemoChatView2 instance, IStyleProvider styleProvider) {
    instance.styleProvider = styleProvider;
  }

  public static void injectTextResourcesProvider(DemoChatView2 instance,
      ITextResourcesProvider textResourcesProvider) {
    instance.textResourcesProvider = textResourcesProvider;
  }

  /**
   * This is the last setter in alphabetical order, though injectMembers assigns the typing watcher
   * fifth, right after the configuration provider.
   */
  public static void injectTypingTextWatcher(DemoChatView2 instance,
      TypingTextWatcher typingTextWatcher) {
    instance.typingTextWatcher = typingTextWatcher;
  }
}
