/*
 * Resolves a failed server request into one of three outcomes: opening the fallback web site,
 * showing a no-connection dialog, or posting a CommunicationErrorEvent. onCreate subscribes to
 * CommunicationErrorEvent results on the window's event bus. onExecute picks the outcome, probing
 * the fallback site through FriendlyErrorHelper before it checks ConnectionStatus.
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
import unnamed.CommunicationErrorRequest;
import unnamed.SessionErrorHandler;
import unnamed.ConnectionStatus;
import unnamed.ResourceStrings;
import unnamed.ResultCallback;
import unnamed.AsyncResolver;
import unnamed.MockSiteWindow;

public class BriteroShowCommunicationErrorResolver extends AsyncResolver<CommunicationErrorRequest, Void, SimpleWindow> {
  /**
   * Tag passed to the dialog manager when the no-connection dialog is shown.
   */
  public static final String NO_CONNECTION_GET_DIALOG = "NO_CONNECTION_GET_DIALOG";

  @Override
  public void onCreate(ResultCallback<Void> callback, SimpleWindow win) {
    super.onCreate(callback, win);

    getContext()
            .getWindowHelper()
            .getEventBus()
            .resultsOf(CommunicationErrorEvent.class)
            .subscribe((CommunicationErrorEvent event, Void aVoid) -> {
              // An Error status is handed to SessionErrorHandler. Any other status, such as the
              // Warning that onExecute may post, sets the window result to -1.
              if (event.getHeader().getStatus() == Status.Error) {
                SessionErrorHandler.handle();
              } else {
                getContext().setResult(-1);
              }
            });
  }

  @Override
  public void onExecute(CommunicationErrorRequest request) {
    try {
      // If the error is not an HttpErrorException, this cast throws ClassCastException, and
      // control goes straight to the catch block.
      int httpStatusCode = ((HttpErrorException) request.getError()).getStatusCode();
      boolean shouldRethrow = !new FriendlyErrorHelper().handleHttpError(httpStatusCode);

      if (shouldRethrow) {
        // Thrown on purpose to reach the catch block below, which tries the unknown-host probe and
        // then the connectivity checks.
        throw new IllegalStateException(request.getError());
      } else {
        openMockSite();
      }
    } catch (Exception ex) {
      if (new FriendlyErrorHelper().handleUnknownHostError(ex)) {
        openMockSite();
      } else {
        if (!ConnectionStatus.isConnected() && !ConnectionStatus.isConnectedOrConnecting()) {
          AlertDialogBuilder torRuBuilder = new AlertDialogBuilder();
          torRuBuilder.setMessageRes(R.string.INTERNET_CONNECTION_IS_UNAVAILABLE);
          torRuBuilder.setPositiveButtonRes(R.string.OK);
          torRuBuilder.setCancelable(false);
          torRuBuilder.setTitleRes(R.string.INFORMATION_TITLE);
          getContext().getWindowHelper().getDialogManager().show(NO_CONNECTION_GET_DIALOG, torRuBuilder.build(), null);
        } else {
          ErrorClassifier.ErrorInfo errorInfo = ErrorClassifier.classify(request.getError());
          Header header = new Header(errorInfo.getMessage(), errorInfo.isError() ? Status.Error : Status.Warning);
          getContext().getWindowHelper().getEventBus().post(new CommunicationErrorEvent(header, request.getSource()));
        }
      }
    }
  }

  public void openMockSite() {
    getContext().getWindowHelper().getEventBus().post(new MockSiteWindow(ResourceStrings.getString(R.string.HTTP_STATUS_UNAVAILABLE_WWW)));
  }


}
