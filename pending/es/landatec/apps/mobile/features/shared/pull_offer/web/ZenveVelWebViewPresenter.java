/*
 * Hosts a web page in a WebView and turns page events into native actions: downloading and saving
 * PDFs, picking contacts or images, mail and phone links, deep links, in-app navigation and
 * analytics. shouldOverride sends each URL through an ordered chain of handlers, and
 * interceptRequest replays matching base-host requests over OkHttp with the stored headers.
 * Background work goes through useCaseHandler with one callback object per use case.
 * createUseCaseCallbacks builds these callbacks, so it must run before any execute call.
 * Permission prompts for saving and contacts lead back into the same callbacks through
 * onPermissionGranted, the permission-result lambdas and onActivityResult.
 */
package es.landatec.apps.mobile.features.shared.pull_offer.web;

import app.openwebview.DownloadDocumentUseCase;
import app.openwebview.FetchTextUseCase;
import app.openwebview.ReadUriUseCase;
import app.openwebview.SaveDocumentUseCase;

import app.common.kotlin.Unit;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.dynatrace.android.callback.OkCallback;
import com.calnono.one.domain.common.navigation.CoreNavigation;
import com.calnono.one.domain.common.navigation.InternalNavigation;
import com.calnono.one.domain.common.navigation.LegacyNavigationData;
import com.calnono.one.domain.common.navigation.NavigationData;
import com.calnono.one.domain.common.navigation.OfferInput;
import com.calnono.one.domain.type.session.DorsaVikType;
import com.calnono.one.domain.usecase.legacy.UseCase;
import com.calnono.one.domain.usecase.legacy.UseCaseCallback;
import com.calnono.one.sanlibrary.v3.common.util.ArrayUtils;

import es.landatec.apps.domain.domain_objects.types.HttpMethodType;
import es.landatec.apps.domain.domain_objects.types.HttpParametersType;
import es.landatec.apps.mobile.features.shared.pull_offer.web.base.PermissionBottomSheetHelper;
import es.landatec.apps.mobile.features.shared.pull_offer.web.base.ZenveVelWebViewBasePresenter;

import app.permissions.Permission;
import app.permissions2.PermissionResult2;
import app.activity.result.ColorIds;
import app.util.android.ShareHelper;
import app.logging4.Logger2;
import app.consent.web.CmpWebViewClient;
import app.store.StoreHolder;
import web.bridge2.JsBridge;
import app.dependencies.ErrorHandlingUseCaseCallback;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import kotlin.Pair;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Abstract presenter that adds bridge handling on top of ZenveVelWebViewBasePresenter; subclasses
 * supply the page configuration through the protected fields.
 */
public abstract class ZenveVelWebViewPresenter extends ZenveVelWebViewBasePresenter implements JsBridge.Listener, StoreHolder {

  protected boolean cacheEnabled;
  protected boolean navigationEnabled;
  /**
   * Maps an exact URL string to the navigation target and data that handleMappedNavigation opens
   * when the page requests that URL.
   */
  protected Map<String, Pair<InternalNavigation, NavigationData>> navigations;
  protected String title;
  protected String pageUrl;
  protected String baseUrl;
  protected HttpMethodType httpMethod;
  protected String userKey;
  private View rootView;
  /**
   * Holds the PDF payload from saveBase64File with its data-URI prefix removed, until a granted
   * permission lets saveDocument use it.
   */
  private String pdfBase64;
  private String fileName;
  /**
   * Set only by the posting branch of loadPost; a non-empty value is one of the conditions
   * shouldInterceptPost checks.
   */
  private String postBody;
  /**
   * Headers replayed by interceptRequest; clearPostData resets them to an empty map, which turns
   * interception off.
   */
  private Map<String, String> requestHeaders;
  private SaveFileCallback saveFileCallback;
  private FetchCallback fetchCallback;
  private IntentCallback intentCallback;
  private RequestCallback requestCallback;
  private ClearCallback clearCallback;

  /**
   * One static client shared by all presenter instances for the synchronous requests made in
   * interceptRequest.
   */
  private static final OkHttpClient httpClient = new OkHttpClient();

  /**
   * Left empty on purpose, so the view holder and the cached rootView survive view recreation and
   * onCreateView can reuse them.
   */
  @Override
  @SuppressLint("MissingSuperCall")
  protected void releaseViewHolder() {
  }

  @Override
  protected CharSequence getToolbarTitle() {
    return title;
  }

  private void closeOnReceipts(){
    narbaLogger.close();
  }

  private void closeOnPlans(){
    narbaLogger.close();
  }

 /**
  * Closes the screen when a request URL contains either the receipts start path or the plans index
  * path. The close is posted to the UI thread because this callback may arrive on another thread.
  */
 @Override
  public void onRequest(WebView webView, String url) {
    if(url.contains("/recibosSC/inicio.jsp")){
      getHostActivity().runOnUiThread(this::closeOnReceipts);
    }
    if(url.contains("/planesSC/index.jsp")){
      getHostActivity().runOnUiThread(this::closeOnPlans);
    }
  }

  /**
   * Request code 3458 continues a pending document save. Request code 3461 is the code
   * requestContactsPermission uses, so granting it starts the contacts fetch.
   */
  @Override
  protected void onPermissionGranted(int requestCode) {
    if (requestCode == 3458) {
      saveDocumentOnUiThread();
    } else if (requestCode == 3461) {
      startContactsFetch();
    }
  }

  /**
   * Shows the progress view before the fetch runs; FetchCallback hides it again on success.
   */
  private void startContactsFetch() {
    getHostActivity().runOnUiThread(() -> {
      setVisibility(View.VISIBLE);
      useCaseHandler.execute(fetchCallback);
    });
  }

  /**
   * Last step of the save flow: runs only after both the storage and the notifications prompts are
   * granted. It returns null because the Kotlin callback expects a Unit result.
   */
  private Unit onNotificationsPermissionResult(PermissionResult2 nextStep) {
    if (nextStep.isGranted()) {
      saveDocumentOnUiThread();
    }
    return null;
  }

  /**
   * Storage granted leads to the notifications prompt, whose handler performs the save; a denial
   * at either step leaves the stored PDF unsaved.
   */
  private Unit onStoragePermissionResult(PermissionResult2 nextStep) {
    if (nextStep.isGranted()) {
      PermissionBottomSheetHelper.INSTANCE.showPermissionBottomSheet(this,
              offerSession, Permission.NotificationsPermission.INSTANCE,ZenveVelWebViewPresenter.this::onNotificationsPermissionResult);
    }
    return null;
  }

  /**
   * Runs the clear use case before the base class closes the screen.
   */
  @Override
  public void onClose() {
    runClearUseCase();
    super.onClose();
  }

  /**
   * After clearing, reloads the default page if back navigation is possible, otherwise closes.
   */
  @Override
  public void onRedirect(){
    runClearUseCase();
    if (this.isBackNavigable()) {
      this.reloadDefault();
    } else {
      narbaLogger.close();
    }
  }

  private void runClearUseCase() {
    useCaseHandler.execute(clearCallback);
  }

  /**
   * Creates the five callbacks once and appends the base class's callbacks to them. The fields
   * stay null until this runs, so every execute call in this class depends on it having run first.
   */
  @Override
  protected UseCaseCallback[] createUseCaseCallbacks() {
    fetchCallback = new ZenveVelWebViewPresenter.FetchCallback(this.dialogHelper);
    intentCallback = new ZenveVelWebViewPresenter.IntentCallback(this.dialogHelper);
    requestCallback = new ZenveVelWebViewPresenter.RequestCallback(this.dialogHelper);
    clearCallback = new ZenveVelWebViewPresenter.ClearCallback(this.dialogHelper);
    saveFileCallback = new ZenveVelWebViewPresenter.SaveFileCallback(this.dialogHelper);
    return ArrayUtils.concat(new UseCaseCallback[]{this.requestCallback, this.clearCallback, this.saveFileCallback, this.fetchCallback, this.intentCallback}, super.createUseCaseCallbacks());
  }

  /**
   * Passes the string from the bridge to the two-argument download request along with userKey;
   * RequestCallback opens the document when the download succeeds.
   */
  private void downloadBase64Pdf(String url) {
    requestCallback.setRequest(new DownloadDocumentUseCase.DownloadDocumentRequest(userKey,url));
    useCaseHandler.execute(requestCallback);
  }

  @Override
  public void openBase64Pdf(String base64) {
    getHostActivity().runOnUiThread(() -> downloadBase64Pdf(base64));
  }

  private void downloadPdfOnUiThread(HttpMethodType method, String url) {
    getHostActivity().runOnUiThread(() -> downloadPdf(url,method));
  }

  /**
   * Builds the four-argument download request with a null second argument and the chosen HTTP
   * method.
   */
  private void downloadPdf(String url,HttpMethodType method){
    requestCallback.setRequest(new DownloadDocumentUseCase.DownloadDocumentRequest(url,null, userKey,method));
    useCaseHandler.execute(requestCallback);
  }

  /**
   * A back-navigable screen reloads itself and navigates with RELOAD_AND_BACK; otherwise it
   * navigates directly.
   */
  private void openNavigation(Pair<InternalNavigation, NavigationData> pair) {
    if (this.isBackNavigable()) {
      navigator.reloadAndNavigate(DorsaVikType.RELOAD_AND_BACK, pair.getFirst(), pair.getSecond());
    } else {
      navigator.navigate(pair.getFirst(), pair.getSecond());
    }
  }

  @Override
  public void trackEvent3(String pscID, String banner, String eventType) {
    realTimeOfferTracker.trackEvent3(pscID, banner, eventType);
  }

  @Override
  public void trackScreen11(String screenId, String section) {
    realTimeOfferTracker.trackScreen11(screenId, section);
  }

  /**
   * Strips the PDF data-URI prefix and makes sure the name has a .pdf extension. For example
   * "report.PDF" is kept as it is, since the check is case-insensitive, and "report" becomes
   * "report.pdf". It then starts the storage-permission prompt.
   */
  @Override
  public void saveBase64File(String base64, String fileName){
    pdfBase64 = base64.replace("data:application/pdf;base64,", "");
    if(fileName.toLowerCase(Locale.ROOT).endsWith(".pdf")) {
      this.fileName = fileName;
    } else {
      this.fileName = fileName.concat(".pdf");
    }
    PermissionBottomSheetHelper.INSTANCE.showPermissionBottomSheet(this,
            offerSession, Permission.StoragePermission.INSTANCE, ZenveVelWebViewPresenter.this::onStoragePermissionResult);
  }

  private void saveDocument() {
    saveFileCallback.setRequest(new SaveDocumentUseCase.SaveDocumentRequest(fileName,pdfBase64));
    useCaseHandler.execute(saveFileCallback);
  }

  /**
   * A successful result for request code 3461 reads the returned URI; IntentCallback passes the
   * text to the web controller and hides the progress view.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == Activity.RESULT_OK && requestCode == 3461) {
      setVisibility(View.VISIBLE);
      intentCallback.setRequest(new ReadUriUseCase.UriRequest(data.getData()));
      useCaseHandler.execute(intentCallback);
    }
  }

  private void saveDocumentOnUiThread() {
    getHostActivity().runOnUiThread(this::saveDocument);
  }

  public String getPageUrl (){
    return pageUrl;
  }

  /**
   * Clearing post data first stops interceptRequest from replaying old headers. A new web client
   * is installed on every call, but the URL loads only when httpMethod is GET.
   */
  public void loadGet(String url, Map<String, String> params) {
    clearPostData();
    setWebViewListener(new CmpWebViewClient(this, getPageUrl()));
    webController.setListener(getWebViewListener());

    if (this.httpMethod == HttpMethodType.GET) {
      webController.loadUrl(this.baseUrl, url, params);
    }
  }

  protected String getBaseUrl(){
    return baseUrl;
  }

  /**
   * With an empty URL and non-empty params, the base URL is loaded with those params and post data
   * is cleared. Otherwise params become the headers to replay, the URL string becomes postBody,
   * and the page is posted. Nothing loads unless httpMethod is POST.
   */
  public void loadPost(String url, HttpParametersType type, Map<String, String> params) {
    setWebViewListener(new CmpWebViewClient(this, getPageUrl()));
    webController.setListener(getWebViewListener());
    if (this.httpMethod == HttpMethodType.POST) {
      if((url == null || url.isEmpty()) && params != null && !params.isEmpty()){
        clearPostData();
        webController.loadUrl(baseUrl, "", params);
        return;
      }else {
        requestHeaders = params;
        postBody = url;
        webController.postUrl(this.baseUrl, url, type);
      }
    }
  }

  private void clearPostData(){
    requestHeaders = Collections.emptyMap();
    postBody = null;
  }

  /**
   * When the contacts permission still has to be requested, the fetch waits for
   * onPermissionGranted with code 3461; otherwise it starts at once.
   */
  @Override
  public void pickContacts() {
    if(PermissionHelper.shouldRequest("android.permission.READ_CONTACTS", this)){
      requestContactsPermission();
    }else{
      startContactsFetch();
    }
  }

  @Override
  public void pickContact() {
    this.webNavigation.openContactPicker(this);
  }

  /**
   * Drops each query parameter whose text starts with any entry in the list. Because the match is
   * by prefix, "es" also drops "estado=1". Example: path "/p?token=1&x=2#f" with list [token]
   * keeps only "x=2", giving "/p?x=2#f". If every parameter is removed, the query is dropped
   * entirely. Unparseable input comes back unchanged.
   */
  public String removeQueryParams(String url, List<String> list) {

    try {
      URI uri = new URI(url);
      String query = uri.getQuery();

      if (query == null) {
        // Construir URI sin query
        URI cleanUri = new URI(uri.getScheme(), uri.getAuthority(), uri.getPath(), null, uri.getFragment());
        return cleanUri.toString();
      }

      String filteredQuery = Arrays.stream(query.split("&"))
              .filter(p -> hasNoPrefix(list, p))
              .collect(Collectors.joining("&"));

      // Construir URI con query filtrada
      URI filteredUri = new URI(uri.getScheme(), uri.getAuthority(), uri.getPath(), filteredQuery.isEmpty() ? null : filteredQuery, uri.getFragment());

      return filteredUri.toString();
    } catch (URISyntaxException e) {
      return url;
    }
  }

  private void requestContactsPermission() {
    PermissionHelper.requestPermission(this, "android.permission.READ_CONTACTS",this, 3461);
  }

  /**
   * Handlers run in order and the first one that returns true consumes the URL. A null URL is
   * never overridden.
   */
  @Override
  public boolean shouldOverride(WebView webView, String url) {
    return url != null
            && (handleImageAction(url)
            || handlePdf(url)
            || handleMailOrPhone(url)
            || handleSecureKey(url)
            || handleAppLink(url)
            || handleMappedNavigation(url)
            || isIntentUrl(url));
  }

  /**
   * Inside the deep-link prefix, the offer variant opens the offer whose id is everything after
   * "id=". Any other value after "n=" is resolved through sessionManager2 and opened as a legacy
   * navigation. Both cases consume the URL.
   */
  private boolean handleAppLink(String url) {
    if(url.startsWith("https://deeplink.example/?n=")) {
      if(url.startsWith("https://deeplink.example/?n=offer&id=")){
        String id = url.replace("https://deeplink.example/?n=offer&id=", "");
        navigator.navigate(CoreNavigation.OPEN_OFFER,
                new OfferInput(id, null, false, new HashMap<>()));
      }else{
        String potentialNavigation = url.replace("https://deeplink.example/?n=", "");
        InternalNavigation nav = sessionManager2.findNavigation(potentialNavigation);
        navigator.navigateLegacy(nav, null);
      }
      return true;
    }
    return false;
  }

  private boolean isIntentUrl(String url) {
    return url.startsWith("intent://");
  }

  private boolean handleImageAction(String url) {
    if ("bankapp://action?type=pick_image".equals(url)) {
      showImageChooserDialog();
      return true;
    }
    if (url.equals("bankapp://action?type=camera")) {
      pickImageOrRequestPermission();

      return true;
    }
    if (url.equals("bankapp://action?type=gallery")) {
      launchGalleryPicker();

      return true;
    }
    return false;
  }

  private boolean handleMailOrPhone(String url) {
    if (url.contains("mailto:")) {
      String email = url.split("mailto:")[1];
      this.webNavigation.sendEmail(email, null, null, null);
      return true;
    }
    if (url.contains("tel:")) {
      String phone = url.split("tel:")[1];
      this.webNavigation.callPhone(phone);
      return true;
    }
    return false;
  }

  /**
   * Opens the mapped navigation on an exact URL match but returns false, so isIntentUrl is still
   * checked afterwards.
   */
  private boolean handleMappedNavigation(String url) {
    if (navigations.get(url) != null) {
      openNavigation(navigations.get(url));
    }
    return false;
  }

  /**
   * Session parameters are removed before the case-insensitive "PDF" search so that their values
   * cannot cause a match. For example "/doc.pdf?token=x" still matches, while "/page?token=pdf1"
   * does not.
   */
  private boolean handlePdf(String url) {
    // Look for "PDF" in the URL without its session-related parameters
    String urlFilter = removeQueryParams(url, Arrays.asList("token", "csid", "sanKeyId",
            "LSESSIONID", "sessionInfoApp", "es", "re", "session-ID"));
    // An explicit interceptor flag consumes the URL. The method is GET when "PDFMETHOD=GET"
    // appears in any case, and POST otherwise.
    if (url.contains("appInterceptor=pdf") || url.contains("pdf=pdf")) {
      final String requestMethod = url.toUpperCase().contains("PDFMETHOD=GET") ? "GET" : "POST";
      downloadPdfOnUiThread(HttpMethodType.valueOf(requestMethod), url);
      return true;
    }
    // A PDF found in the filtered URL starts a POST download but returns false, so later handlers
    // still see the URL.
    if (urlFilter.toUpperCase().contains("PDF")) {
      downloadPdfOnUiThread(HttpMethodType.POST, url);
    }
    return false;
  }

  /**
   * Hands the whole URL to the navigation from analytics5 as external webview output.
   */
  private boolean handleSecureKey(String url) {
    if (url.contains("bankapp://action?type=bankkey")) {
      navigator.navigateLegacy(analytics5.getNavigation(), new LegacyNavigationData.ExternalWebviewOutput(url));
      return true;
    }
    return false;
  }

   private static boolean hasNoPrefix(List<String> list,String p) {
    return list.stream().noneMatch(item -> p.startsWith(item));
  }

  /**
   * Interception needs POST mode, non-empty stored headers and a non-empty postBody. The body only
   * gates interception; it is not attached to the replayed request.
   */
  private boolean shouldInterceptPost() {
    return this.httpMethod == HttpMethodType.POST
            && !requestHeaders.isEmpty()
            && postBody != null
            && !postBody.isEmpty();
  }

  /**
   * Compares hosts without case after trimming, so "Web.Host" matches a base URL on "web.host". A
   * null or unparseable URL, or one without a host, never matches.
   */
  private boolean isBaseUrlHost(String url) {
    if (url == null || baseUrl == null) {
      return false;
    }
    try {
      String host = new URI(url.trim()).getHost();
      String baseHost = new URI(baseUrl.trim()).getHost();
      return host != null && host.equalsIgnoreCase(baseHost);
    } catch (URISyntaxException e) {
      return false;
    }
  }

  /**
   * For base-host URLs in POST mode, the request is sent again with the stored headers, waiting on
   * the result, and the body stream is returned to the WebView. The MIME type is null and the
   * encoding comes from the content-encoding header, defaulting to "utf-8". Any failure is logged
   * and null is returned, so the WebView loads the URL itself.
   */
  @Override
  public WebResourceResponse interceptRequest(WebView webView, String url) {
    if (shouldInterceptPost() && isBaseUrlHost(url)) {
      try {
        Request.Builder clientRequestBuilder = new Request.Builder();
        clientRequestBuilder.url(url.trim());
        for (Map.Entry<String, String> entry : requestHeaders.entrySet()) {
          clientRequestBuilder.addHeader(entry.getKey(), entry.getValue());
        }
        Request request = clientRequestBuilder.build();
        final Call call = httpClient.newCall(request);
        final Response response = OkCallback.execute(call);

        return new WebResourceResponse(
                null,
                response.header("content-encoding", "utf-8"),
                (response.body()).byteStream());
      } catch (Exception e) {
        Logger2.logError(logTag, "clientInterceptURLRequest", e);
      }
    }
    return null;
  }

  /**
   * The first call creates the view holder, inflates the controller's layout and binds it. Later
   * calls return the cached view and only notify the web listener again.
   */
  @Override
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    if (rootView != null) {
      notifyWebViewListener();
    } else {
      createViewHolder();
      rootView = layoutInflater.inflate(webController.getLayoutId(), viewGroup, false);
      webController.bindView(rootView);
    }
    return rootView;
  }

  @Override
  protected void loadViewData() {
    super.loadViewData();
    Injector2.applyStatusBarColor(getHostActivity(), ColorIds.STATUS_BAR, true, true);
  }

  @Override
  protected void onPrepareContent() {
  }

  @Override
  public Object getExtraData() {
    return new JsBridge(this);
  }

  @Override
  public void pickPhoto() {
    showImageChooserDialog();
  }

  @Override
  public void shareTextMessage(String text) {
    ShareHelper.shareText(requireContext(), text);
  }

  /**
   * Handles document downloads: on success it hides the progress view and opens the document by
   * the name taken from the request.
   */
  private class RequestCallback extends ErrorHandlingUseCaseCallback<DownloadDocumentUseCase.DownloadDocumentRequest, Void, DownloadDocumentUseCase.DownloadDocumentError> {
    private RequestCallback(ErrorHandler errorHandler) {
      super(errorHandler);
    }

    @Override
    public void onSuccess(Void unused) {
      super.onSuccess(unused);
      ZenveVelWebViewPresenter.this.setVisibility(View.GONE);
      ZenveVelWebViewPresenter.this.narbaLogger.openDocument(((DownloadDocumentUseCase.DownloadDocumentRequest) getRequest()).getName());

    }

    @Override
    public void onError(DownloadDocumentUseCase.DownloadDocumentError result) {
      super.onError(result);
    }


    @Override
    public UseCase<DownloadDocumentUseCase.DownloadDocumentRequest, Void, DownloadDocumentUseCase.DownloadDocumentError> onCreateUseCase() {
      return useCases.getDownloadDocumentUseCase(getRequest());
    }
  }

  /**
   * Runs the clear use case, which has no request; onClose and onRedirect execute it.
   */
  private class ClearCallback extends ErrorHandlingUseCaseCallback<Void, Void, Object> {
    public ClearCallback(ErrorHandler errorHandler) {
      super(errorHandler);
    }

    @Override
    public UseCase<Void, Void, Object> onCreateUseCase() {
      return useCases.getClearUseCase();
    }
  }

  /**
   * On success, shows the saved document using the id taken from the request that saveDocument
   * set.
   */
  private class SaveFileCallback extends ErrorHandlingUseCaseCallback<SaveDocumentUseCase.SaveDocumentRequest, Void, SaveDocumentUseCase.SaveDocumentError> {
    private SaveFileCallback(ErrorHandler errorHandler) {
      super(errorHandler);
    }

    @Override
    public void onSuccess(Void unused) {
      super.onSuccess(unused);
      ZenveVelWebViewPresenter.this.showDownloadedDocument(((SaveDocumentUseCase.SaveDocumentRequest) getRequest()).getDocumentId());
    }

    @Override
    public void onError(SaveDocumentUseCase.SaveDocumentError result) {
      super.onError(result);
    }

    @Override
    public UseCase<SaveDocumentUseCase.SaveDocumentRequest, Void, SaveDocumentUseCase.SaveDocumentError> onCreateUseCase() {
      return useCases.getSaveDocumentUseCase(getRequest());
    }
  }

  /**
   * Delivers the fetched text to the web controller and hides the progress view shown by
   * startContactsFetch.
   */
  private class FetchCallback extends ErrorHandlingUseCaseCallback<Void, FetchTextUseCase.FetchTextResult, FetchTextUseCase.FetchTextError> {
    private FetchCallback(ErrorHandler errorHandler) {
      super(errorHandler);
    }

    @Override
    public void onSuccess(FetchTextUseCase.FetchTextResult result) {
      super.onSuccess(result);
      ZenveVelWebViewPresenter.this.setVisibility(View.GONE);
      webController.onTextFetched(result.getValue());
    }

    @Override
    public UseCase<Void, FetchTextUseCase.FetchTextResult, FetchTextUseCase.FetchTextError> onCreateUseCase() {
      return useCases.getFetchTextUseCase();
    }
  }

  /**
   * Reads the URI from the picker result set in onActivityResult and passes the text to the web
   * controller.
   */
  private class IntentCallback extends ErrorHandlingUseCaseCallback<ReadUriUseCase.UriRequest, ReadUriUseCase.TextResult, ReadUriUseCase.ReadUriError> {
    private IntentCallback(ErrorHandler errorHandler) {
      super(errorHandler);
    }

    @Override
    public void onSuccess(ReadUriUseCase.TextResult result) {
      super.onSuccess(result);
      ZenveVelWebViewPresenter.this.setVisibility(View.GONE);
      webController.onUriRead(result.getText());
    }

    @Override
    public void onError(ReadUriUseCase.ReadUriError result) {
      super.onError(result);
    }

    @Override
    public UseCase<ReadUriUseCase.UriRequest, ReadUriUseCase.TextResult, ReadUriUseCase.ReadUriError> onCreateUseCase() {
      return useCases.getReadUriUseCase(getRequest());
    }
  }
}
