/*
 * Provides a keyed request whose key is a file URL and whose call returns a DownloadResult2 of
 * String. FACTORY turns a URL string into a request, and CREATOR rebuilds a request from a parcel.
 */
package eu.pelravex.vas.staticcache;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.query.Call2;
import app.collect.Converter;
import app.parcel.ParcelCreator;
import eu.pelravex.vas.util.ServiceLocator;

/**
 * A service call that returns downloaded file or a result indicating a failure. 
 *
 */
public class StringKeyedRequest extends KeyedRequest<String> {
  public static final Parcelable.Creator<StringKeyedRequest> CREATOR = new ParcelCreator<StringKeyedRequest>(StringKeyedRequest.class);
  public static final Converter<String, StringKeyedRequest> FACTORY = new Converter<String, StringKeyedRequest>() {
    @Override
    public StringKeyedRequest convert(String url) {
      return new StringKeyedRequest(url);
    }
  };

  protected StringKeyedRequest(Parcel in) {
    super(in);
  }

  /**@param url The url of the file.
   */
  public StringKeyedRequest(String url) {
    super(url);
  }

  @Override
  protected Call2<DownloadResult2<String>> createCall(FileRequestFactory provider, String key) {
    // The provider is first passed through ServiceLocator.intercept for the FileRequestFactory
    // type. The call is then built on whatever intercept returns, using the URL key unchanged.
    FileRequestFactory proxy = ServiceLocator.getInstance().intercept(FileRequestFactory.class, provider);
    return proxy.createRequest(key);
  }
}
