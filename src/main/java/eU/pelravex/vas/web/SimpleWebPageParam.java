/*
 * Holds the web address of a show-web-page action. It can be created from a URL, from a
 * WebPageInfo provider, from XML via the webAddress element, from JSON via the serialized name, or
 * from a Parcel through CREATOR.
 */
package eu.pelravex.vas.web;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import eu.pelravex.vas.action2.ActionType;
import eu.pelravex.vas.actions.BaseDynamicAction;
import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import eu.pelravex.vas.web.WebPageInfo;

/**
 * akcja wyswietlajaca strone www
 * 
 */
@Json
@Root(name = SimpleWebPageParam.SHOW_WEB_PAGE_ACTION)
public class SimpleWebPageParam extends BaseDynamicAction implements WebPageParam {
	public static final String SHOW_WEB_PAGE_ACTION = "showWebPageAction";
	@SerializedName("webAddress")
	private String url;

	/**
	 * Tworzenie obiektu z Parcela
	 * 
	 * @param in
	 */
	protected SimpleWebPageParam(Parcel in) {
		super(in);
		// Must stay in step with writeToParcel: the superclass state first, then the URL string.
		url = in.readString();
	}

	public SimpleWebPageParam(@Element(name = "webAddress") String url) {
		super(ActionType.SHOW_WEB_PAGE);
		this.url = url;
	}

	protected SimpleWebPageParam() {
		super(ActionType.SHOW_WEB_PAGE);
	}

	/**
	 * Copies only the provider's URL; nothing else from the provider is kept.
	 */
	public static SimpleWebPageParam fromUrlProvider(WebPageInfo provider) {
		return new SimpleWebPageParam(provider.getUrl());
	}

	@Override
	@Element(name = "webAddress")
	public String getWebPageAddress() {
		return url;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);

		dest.writeString(url);
	}

	@Override
	public boolean equals(Object o) {
		boolean result = false;

		if (this == o) {
			result = true;
		} else if (!(o instanceof WebPageParam)) {
			result = false;
		} else {
			WebPageParam that = (WebPageParam) o;

			// Any WebPageParam with the same address matches, and null matches null; hashCode uses
			// the same single field, so equal objects hash alike.
			result = this.url != null ? this.url.equals(that.getWebPageAddress()) : that.getWebPageAddress() == null;
		}

		return result;
	}

	@Override
	public int hashCode() {
		return url != null ? url.hashCode() : 0;
	}

	/**
	 * Obiekt do parcelowania
	 */
	public static final Parcelable.Creator<SimpleWebPageParam> CREATOR = new ClassParcelableCreator<SimpleWebPageParam>(
			SimpleWebPageParam.class);

}
