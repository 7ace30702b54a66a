/*
 * Typed response holding FileTokenContent, the result of the file-token call; parcelling and
 * result access come from TypedResponse.
 */
package eu.pelravex.vas.attachment;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.entity.TypedResponse;

public class AttachmentResult extends TypedResponse<FileTokenContent> {
	public final static Parcelable.Creator<AttachmentResult> CREATOR = new ParcelCreator<>(AttachmentResult.class);

	protected AttachmentResult(Parcel p) {
		super(p);
	}

	public AttachmentResult() {
		super();
	}
}
