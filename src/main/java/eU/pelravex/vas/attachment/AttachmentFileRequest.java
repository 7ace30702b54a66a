/*
 * Builds the request body for fetching a file token: ofAttachment wraps the given FileTypeParams
 * in one FILE_TOKEN PageQuery and hands it to QueryRequest as the only operation.
 */
package eu.pelravex.vas.attachment;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.entity.PageQuery;
import eu.pelravex.vas.entity.QueryBase;
import eu.pelravex.vas.entity.QueryRequest;
import eu.pelravex.vas.entity.ScreenType2;
import eu.pelravex.vas.model.json.Json;

@Json
public class AttachmentFileRequest extends QueryRequest {
	public static final Parcelable.Creator<AttachmentFileRequest> CREATOR = new ParcelCreator<>(AttachmentFileRequest.class);

	/**
	 * Restores from a Parcel, with all reading done by QueryRequest.
	 */
	protected AttachmentFileRequest(Parcel p) {
		super(p);
	}

	private AttachmentFileRequest(QueryBase... operations) {
		super(operations);
	}

	public static AttachmentFileRequest ofAttachment(FileTypeParams request) {
		return new AttachmentFileRequest(buildFileTokenOp(request));
	}

	private static PageQuery buildFileTokenOp(FileTypeParams params) {
		return QueryRequest.register(params, new PageQuery(ScreenType2.FILE_TOKEN));
	}
}
