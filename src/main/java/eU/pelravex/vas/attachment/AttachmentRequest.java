/*
 * Describes the file-token call. The constructor turns FileTypeParams into an
 * AttachmentFileRequest for BaseRequest, getServiceClass names FileTokenApi, and createCall sends
 * that request through fetchFileToken to get an AttachmentResult. Only the payload is parcelled,
 * after a presence flag, and the creator rebuilds the whole request from it.
 */
package eu.pelravex.vas.attachment;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.entity.BaseRequest;

import eu.pelravex.vas.query.Call2;

public final class AttachmentRequest extends BaseRequest<AttachmentResult, FileTokenApi, AttachmentFileRequest> implements Parcelable {
	public static final Creator<AttachmentRequest> CREATOR = new Creator<AttachmentRequest>() {
		public final AttachmentRequest createFromParcel(Parcel source) {
			return new AttachmentRequest((FileTypeParams) (source.readInt() != 0 ? FileTypeParams.CREATOR.createFromParcel(source) : null));
		}

		public final AttachmentRequest[] newArray(int size) {
			return new AttachmentRequest[size];
		}
	};

	private final FileTypeParams payload;

	public AttachmentRequest(FileTypeParams payload) {
		super(AttachmentFileRequest.ofAttachment(payload));
		this.payload = payload;
	}

	public Class<FileTokenApi> getServiceClass() {
		return FileTokenApi.class;
	}

	protected Call2<AttachmentResult> createCall(FileTokenApi api, AttachmentFileRequest sessionRequest) {
		return api.fetchFileToken(sessionRequest);
	}

	/**
	 * Writes 1 and then the payload, or just 0 for a null payload; createFromParcel reads in the
	 * same order.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		if (payload == null) {
			dest.writeInt(0);
		} else {
			dest.writeInt(1);
			this.payload.writeToParcel(dest, flags);
		}

	}
}
