/*
 * Returns one page of the stored tutorial action by index, together with a flag saying whether it
 * is the final page. The page is converted from its TutorialPageDTO. When the stored action is not
 * a tutorial, a TutorialPageError response is returned.
 */
package app.zenvevel.usecase2;

import com.calnono.one.domain.error.model.StringErrorOutput;
import com.calnono.one.domain.usecase.legacy.UseCaseResponse;
import com.calnono.one.publicfiles.zenvevel.offer.model.action.ActionDTO;
import com.calnono.one.publicfiles.zenvevel.offer.model.action.TutorialActionDTO;
import com.calnono.one.publicfiles.zenvevel.offer.model.action.TutorialPageDTO;

import app.repository.AppRepository;
import es.landatec.apps.domain.domain_objects.pull_offers.TutorialPage;

import java.util.List;

public class TutorialPageUseCase extends BaseActionUseCase<TutorialPageUseCase.PageIndexRequest, TutorialPageUseCase.TutorialPageResult, TutorialPageUseCase.TutorialPageError> {

    public TutorialPageUseCase(AppRepository storage) {
        super(storage);
    }

    @Override
    protected UseCaseResponse<TutorialPageResult, TutorialPageError> executeUseCase(PageIndexRequest arg) throws Exception {
        var actionDTO = findActionOfType(ActionDTO.Type.TUTORIAL);
        if (actionDTO != null) {
            // The cast depends on the TUTORIAL type check done in findActionOfType.
            TutorialActionDTO tutorialActionDTO = (TutorialActionDTO) actionDTO;
            List<TutorialPageDTO> pagesDTO = tutorialActionDTO.getTutorial().getTutorialPages();
            // pageIndex is used without a range check, so it must be from zero to the page count
            // minus one; an empty page list has no valid index.
            TutorialPage page = TutorialPage.createFromDTO(pagesDTO.get(arg.pageIndex));
            // Compares against the last valid index: with 3 pages, pageIndex 2 gives 2 == 3 - 1,
            // so last is true, while pageIndex 1 gives false.
            boolean last = arg.pageIndex == pagesDTO.size() - 1;
            return UseCaseResponse.ok(new TutorialPageResult(page, last));
        } else {
            return UseCaseResponse.error(new TutorialPageError("caso raro"));
        }
    }

    public static class PageIndexRequest {
        int pageIndex;

        public PageIndexRequest(int pageIndex) {
            this.pageIndex = pageIndex;
        }
    }

    public static class TutorialPageResult {

        private TutorialPage page;
        private boolean last;

        public TutorialPageResult(TutorialPage page, boolean last) {
            this.page = page;
            this.last = last;
        }

        public TutorialPage getPage() {
            return page;
        }

        public boolean isLast() {
            return last;
        }

    }

    public static class TutorialPageError extends StringErrorOutput {

        public TutorialPageError(String errorMessage) {
            super(errorMessage);
        }

    }

}
