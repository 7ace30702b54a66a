/*
 * Loads the current user's profile image. It reads the global position, takes its user id, fetches
 * that user's image record from the repository and Base64-decodes the image into bytes for an ok
 * response. With no record, the result carries no bytes and reads back as an empty array.
 */
package app.usecase.profile;

import com.calnono.one.domain.usecase.legacy.UseCaseResponse;

import es.landatec.apps.domain.domain_objects.common.GlobalPosition;

import app.repository.AppRepository;
import app.codec2.Base64Helper;
import com.calnono.one.domain.usecase.legacy.UseCase;
import userimage.UserImageDTO;
import zenveRo.BsanManagers;

import java.util.Arrays;

public class LoadProfileImageUseCase extends UseCase<Void, LoadProfileImageUseCase.ImageResult, Object> {

	private final AppRepository repository;
	private final BsanManagers positionProvider;

	public static class ImageResult {
		private byte[] bytes;

		public ImageResult() {
		}

		/**
		 * bytes must not be null; it is copied so later changes by the caller do not reach the
		 * result.
		 */
		public ImageResult(byte[] bytes) {
			super();
			this.bytes = Arrays.copyOf(bytes, bytes.length);
		}

		public byte[] getBytes() {
			if (bytes == null) {
				return new byte[0];
			}
			// Each read returns a fresh copy, so callers cannot alter the stored bytes.
			return Arrays.copyOf(bytes, bytes.length);
		}
	}

	public LoadProfileImageUseCase(AppRepository repository, BsanManagers positionProvider) {
		this.repository = repository;
		this.positionProvider = positionProvider;
	}

	@Override
	protected UseCaseResponse<ImageResult, Object> executeUseCase(Void aVoid) throws Exception {
		final GlobalPosition position = GlobalPosition.createFromDTO(
				getResponseData(positionProvider.getPgManager().getGlobalPosition()));
		final UserImageDTO userImage = repository.loadUserDataById(position.getUserId()).getResponseData();

		if (userImage == null) {
			return UseCaseResponse.ok(new ImageResult());
		}
		final byte[] result = Base64Helper.decode(userImage.getImage());
		return UseCaseResponse.ok(new ImageResult(result));
	}
}
