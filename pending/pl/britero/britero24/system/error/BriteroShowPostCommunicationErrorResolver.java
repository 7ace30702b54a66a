/*
 * Handles the error in a PostCommunicationErrorRequest in two steps that share the window's event
 * bus. onCreate subscribes to CommunicationErrorEvent results. onExecute then either posts a
 * MockSiteWindow, shows a dialog through the dialog manager, or posts a CommunicationErrorEvent.
 */
package pl.britero.britero24.system.error;

import eu.pelravex.android.finance.base.window.SimpleWindow;
import eu.pelravex.android.finance.communication.query.serializer.response.Header;
import eu.pelravex.android.finance.communication.query.serializer.response.Status;

import pl.britero.britero24.R;

import eu.pelravex.android.finance.base.dialog.AlertDialogBuilder;
import unnamed.CommunicationErrorEvent;
import unnamed.HttpErrorException;
import unnamed.ErrorClassifier;
import unnamed.PostCommunicationErrorRequest;
import unnamed.SessionErrorHandler;
import unnamed.ConnectionStatus;
import unnamed.ResourceStrings;
import unnamed.ResultCallback;
import unnamed.AsyncResolver;
import unnamed.MockSiteWindow;

/**
 * Resolver for a {@link PostCommunicationErrorRequest}. It opens the fallback site when that site
 * is reachable, shows a dialog when there is no connection, and otherwise posts a
 * {@link CommunicationErrorEvent} with {@link Status#Error} or {@link Status#Warning}.
 *
 * @see PostCommunicationErrorRequest
 * @see CommunicationErrorEvent
 * @see Status
 */
public class BriteroShowPostCommunicationErrorResolver extends AsyncResolver<PostCommunicationErrorRequest, Void, SimpleWindow> {

  /**
   * Tag under which the dialog manager shows the no-connection dialog.
   */
  public static final String NO_CONNECTION_DIALOG = "NO_CONNECTION_DIALOG";

  @Override
  public void onCreate(ResultCallback<Void> callback, SimpleWindow win) {
    super.onCreate(callback, win);
    getContext()
        .getWindowHelper()
        .getEventBus().resultsOf(CommunicationErrorEvent.class)
        .subscribe((CommunicationErrorEvent event, Void aVoid) -> {
          if (event.getHeader().getStatus() == eu.pelravex.android.finance.communication.query.serializer.response.Status.Error) {
            SessionErrorHandler.handle();
          } else {
            getContext().setResult(-1);
          }
        });
  }

  @Override
  public void onExecute(PostCommunicationErrorRequest request) {
    try {
      int httpStatusCode = ((HttpErrorException) request.getError()).getStatusCode();
      // handleHttpError is true only after a successful probe, so codes 500, 403, 504 and 408
      // always rethrow. A 503, for example, is probed and opens the site only when the HEAD
      // request gets a 200 reply.
      boolean shouldRethrow = !new FriendlyErrorHelper().handleHttpError(httpStatusCode);

      if (shouldRethrow) {
        throw new IllegalStateException(request.getError());
      } else {
        openMockSite();
      }
    } catch (Exception ex) {
      // The rethrown IllegalStateException lands here with the wrapped error's toString as its
      // message. If that text contains "HttpStatusException", the fallback site is probed.
      if (new FriendlyErrorHelper().handleUnknownHostError(ex)) {
        openMockSite();
      } else {
        // The dialog appears only when the device is neither connected nor connecting. While a
        // connection is still being set up, the event branch runs instead.
        if (!ConnectionStatus.isConnected() && !ConnectionStatus.isConnectedOrConnecting()) {
          AlertDialogBuilder torRuBuilder = new AlertDialogBuilder();
          torRuBuilder.setMessageRes(R.string.INTERNET_CONNECTION_IS_UNAVAILABLE);
          torRuBuilder.setPositiveButtonRes(R.string.OK);
          torRuBuilder.setCancelable(false);
          torRuBuilder.setTitleRes(R.string.INFORMATION_TITLE);
          getContext().getWindowHelper().getDialogManager().show(NO_CONNECTION_DIALOG, torRuBuilder.build(), null);
        } else {
          ErrorClassifier.ErrorInfo errorInfo = ErrorClassifier.classify(request.getError());
          Header header = new Header(errorInfo.getMessage(), errorInfo.isError() ? Status.Error : Status.Warning);
          getContext().getWindowHelper().getEventBus().post(new CommunicationErrorEvent(header, request.getSource()));
        }
      }
    }
  }

  /**
   * Opens the address from HTTP_STATUS_UNAVAILABLE_WWW, the same string FriendlyErrorHelper
   * probes. When called from onExecute, the site shown is therefore the one just found reachable.
   */
  public void openMockSite() {
    getContext().getWindowHelper().getEventBus().post(new MockSiteWindow(ResourceStrings.getString(R.string.HTTP_STATUS_UNAVAILABLE_WWW)));
  }
}
