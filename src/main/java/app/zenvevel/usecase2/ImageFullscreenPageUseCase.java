/*
 * Picks one page out of the stored image-list fullscreen action. The request's index selects an
 * entry from the action's page list, and that entry is converted into an ImageFullScreenPage. When
 * the stored action has another type, an UnexpectedActionError response is returned.
 */
package app.zenvevel.usecase2;

import com.calnono.one.domain.error.model.StringErrorOutput;
import com.calnono.one.domain.usecase.legacy.UseCaseResponse;
import com.calnono.one.publicfiles.zenvevel.offer.model.action.ActionDTO;
import com.calnono.one.publicfiles.zenvevel.offer.model.action.ImageFullscreenPageDTO;
import com.calnono.one.publicfiles.zenvevel.offer.model.action.ImageListFullscreenActionDTO;

import app.repository.AppRepository;
import es.landatec.apps.domain.domain_objects.pull_offers.ImageFullScreenPage;

public class ImageFullscreenPageUseCase extends BaseActionUseCase<ImageFullscreenPageUseCase.ImageIndexRequest, ImageFullscreenPageUseCase.ImageFullscreenPageResult, ImageFullscreenPageUseCase.UnexpectedActionError> {

    public ImageFullscreenPageUseCase(AppRepository storage) {
        super(storage);
    }

    @Override
    protected UseCaseResponse<ImageFullscreenPageResult, UnexpectedActionError> executeUseCase(ImageIndexRequest arg) throws Exception {
        var actionDTO = findActionOfType(ActionDTO.Type.IMAGE_LIST_FULLSCREEN);
        if (actionDTO != null) {
            // The type check in findActionOfType is what lets the DTO be treated as an
            // ImageListFullscreenActionDTO here.
            ImageListFullscreenActionDTO listActionDTO = (ImageListFullscreenActionDTO) actionDTO;
            // The index is used as given, with no range check, so it must lie between zero and the
            // page count minus one; for three pages, indexes 0 to 2 are valid.
            ImageFullscreenPageDTO pageDTO = (ImageFullscreenPageDTO) listActionDTO.getImageListFullscreen().getImageFullScreenPages().get(arg.index);
            return UseCaseResponse.ok(new ImageFullscreenPageResult(ImageFullScreenPage.createFromDTO(pageDTO)));
        } else {
            return UseCaseResponse.error(new UnexpectedActionError("caso raro"));
        }
    }

    /**
     * The index field is package-private so that executeUseCase can read it directly.
     */
    public static class ImageIndexRequest {
        int index;

        public ImageIndexRequest(int index) {
            this.index = index;
        }
    }

    public static class ImageFullscreenPageResult {
        private ImageFullScreenPage page;

        public ImageFullscreenPageResult(ImageFullScreenPage page) {
            this.page = page;
        }

        public ImageFullScreenPage getPage() {
            return page;
        }
    }

    public static class UnexpectedActionError extends StringErrorOutput {
        public UnexpectedActionError(String errorMessage) {
            super(errorMessage);
        }
    }

}
