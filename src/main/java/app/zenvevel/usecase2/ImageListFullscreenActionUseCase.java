/*
 * Reads the stored selected action and, if it is an image-list fullscreen action, converts the
 * whole DTO into an ImageListFullScreenAction for the result. Any other type gives an
 * ImageListFullscreenActionError response.
 */
package app.zenvevel.usecase2;

import com.calnono.one.domain.error.model.StringErrorOutput;
import com.calnono.one.domain.usecase.legacy.UseCaseResponse;
import com.calnono.one.publicfiles.zenvevel.offer.model.action.ActionDTO;

import app.repository.AppRepository;
import es.landatec.apps.domain.domain_objects.pull_offers.ImageListFullScreenAction;

public class ImageListFullscreenActionUseCase extends BaseActionUseCase<Void, ImageListFullscreenActionUseCase.ImageListFullscreenActionResult, ImageListFullscreenActionUseCase.ImageListFullscreenActionError> {

    public ImageListFullscreenActionUseCase(AppRepository storage) {
        super(storage);
    }

    @Override
    protected UseCaseResponse<ImageListFullscreenActionResult, ImageListFullscreenActionError> executeUseCase(Void arg) throws Exception {
        // ImageFullscreenPageUseCase makes the same type check but returns a single page, while
        // this use case returns the action with all its pages.
        var actionDTO = findActionOfType(ActionDTO.Type.IMAGE_LIST_FULLSCREEN);
        if (actionDTO != null) {
            return UseCaseResponse.ok(new ImageListFullscreenActionResult(ImageListFullScreenAction.createFromDTO(actionDTO)));
        } else {
            return UseCaseResponse.error(new ImageListFullscreenActionError("caso raro"));
        }
    }

    /**
     * Wraps the converted action so callers get it through getImageListAction.
     */
    public static class ImageListFullscreenActionResult {
        private ImageListFullScreenAction imageListAction;

        public ImageListFullscreenActionResult(ImageListFullScreenAction imageListAction) {
            this.imageListAction = imageListAction;
        }

        public ImageListFullScreenAction getImageListAction() {
            return imageListAction;
        }
    }

    /**
     * Error carrying only the message string passed to the constructor.
     */
    public static class ImageListFullscreenActionError extends StringErrorOutput {

        public ImageListFullscreenActionError(String s) {
            super(s);
        }
    }

}
