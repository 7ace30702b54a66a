/*
 * Both public methods answer one question, whether to route the user to the fallback site, and
 * return true only when an HTTP HEAD probe of that site gets a 200 reply. The probe runs on an
 * AsyncTask, but get() blocks the calling thread until it finishes. Any exception while waiting
 * gives false.
 */
package pl.britero.britero24.system.error;

import android.os.AsyncTask;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;

import pl.britero.britero24.R;

import unnamed.ResourceStrings;

/**
 * Helper class for translating technical communication errors (specifically HTTP errors)
 * into user-friendly actions.
 *
 * For some HTTP error codes and for exceptions like
 * {@link java.net.UnknownHostException} it sends a test HTTP request to the fallback site,
 * determining if the app should route to that site.
 */
public class FriendlyErrorHelper {
  private static final String HTTP_STATUS_EXCEPTION = "HttpStatusException";
  private static final String UNKNOWN_HOST_EXCEPTION = "UnknownHostException";

  public boolean handleHttpError(final int code) {
    boolean shouldThrow;
    try {
      // These four codes return false without a probe. Any other code, such as 503, is probed.
      if (code == HttpURLConnection.HTTP_INTERNAL_ERROR
          || code == HttpURLConnection.HTTP_FORBIDDEN
          || code == HttpURLConnection.HTTP_GATEWAY_TIMEOUT
          || code == HttpURLConnection.HTTP_CLIENT_TIMEOUT) {
        shouldThrow = false;
      } else {
        shouldThrow = new HttpTest().execute().get();
      }
    } catch (Exception ignored) {
      shouldThrow = false;
    }
    return shouldThrow;
  }

  public boolean handleUnknownHostError(final Exception ex) {
    boolean shouldThrow;
    // Only these three error shapes trigger a probe; any other exception returns false.
    if (((ex instanceof ClassCastException) && ex.getMessage().contains(UNKNOWN_HOST_EXCEPTION))
        || ex instanceof UnknownHostException
        || ((ex instanceof IllegalStateException) && ex.getMessage().contains(HTTP_STATUS_EXCEPTION))) {
      try {
        shouldThrow = new HttpTest().execute().get();
      } catch (Exception ignored) {
        shouldThrow = false;
      }
    } else {
      shouldThrow = false;
    }
    return shouldThrow;
  }

  class HttpTest extends AsyncTask<Void, Void, Boolean> {
    private HttpTest() {
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
      try {
        // setFollowRedirects is static, so this default applies to every HttpURLConnection created
        // afterwards in the process. A redirect reply then counts as not 200.
        HttpURLConnection.setFollowRedirects(false);
        HttpURLConnection con = (HttpURLConnection) new URL(ResourceStrings.getString(R.string.HTTP_STATUS_UNAVAILABLE_WWW)).openConnection();
        con.setRequestProperty("Accept-Encoding", "");
        con.setRequestMethod("HEAD");
        con.setConnectTimeout(10000);
        con.setReadTimeout(10000);
        // A failure, or a timeout after 10000 ms, reaches the catch and yields false.
        return con.getResponseCode() == HttpURLConnection.HTTP_OK;
      } catch (Exception ignored) {
      }
      return false;
    }
  }

}
