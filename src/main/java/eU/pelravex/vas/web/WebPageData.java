/*
 * Action model for showing a web page. It is read from JSON with its url under the key
 * "webAddress" and is passed between components as a Parcelable.
 */
package eu.pelravex.vas.web;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import eu.pelravex.vas.action2.ActionType;
import eu.pelravex.vas.action2.TypedJsonModel;
import eu.pelravex.vas.model.json.Json;

@Json
public class WebPageData extends TypedJsonModel implements WebPageInfo {

  public static final Parcelable.Creator<WebPageData> CREATOR = new ParcelCreator<WebPageData>(WebPageData.class);

  @com.google.gson.annotations.SerializedName("webAddress")
  private String url;

  protected WebPageData() {
    super(ActionType.SHOW_WEB_PAGE);
  }

  /**
   * The reads must follow the order that writeToParcel uses: the parent's fields first, then the
   * url.
   */
  protected WebPageData(Parcel source) {
    super(source);
    this.url = source.readString();
  }

  public WebPageData(String url) {
    super(ActionType.SHOW_WEB_PAGE);
    this.url = url;
  }

  @Override
  public String getUrl() {
    return url;
  }

  /**
   * An object is equal to any WebPageInfo with the same url, whatever its class, and two null urls
   * count as equal. hashCode returns 0 for a null url so that it stays consistent with this.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof WebPageInfo)) {
      return false;
    }
    WebPageInfo that = (WebPageInfo) o;
    String thisUrl = this.url;
    String thatUrl = that.getUrl();

    return (thisUrl != null ? thisUrl.equals(thatUrl) : thatUrl == null);
  }

  @Override
  public int hashCode() {
    return url != null ? url.hashCode() : 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeString(url);
  }

}
