/*
 * Looks up the currently selected category id in the stored ZenveVel configuration and loads that
 * category's offers from ZenveVelManager, converting each OfferDTO into an Offer. The result
 * carries the offer list and the matched category's id. When no category matches, the list is
 * empty and the id is null, but the response is still ok. executeUseCase only returns ok
 * responses, so LoadCategoryError is not produced here.
 */
package app.zenvevel.usecase2;

import com.calnono.one.domain.error.model.StringErrorOutput;
import com.calnono.one.domain.usecase.legacy.UseCaseResponse;
import com.calnono.one.publicfiles.zenvevel.config.model.ZenveVelCategoryDTO;
import com.calnono.one.publicfiles.zenvevel.offer.model.OfferDTO;

import com.calnono.one.domain.usecase.legacy.UseCase;
import app.zenvevel.config.ZenveVelConfigRepository;
import category.CategorySelector;
import es.landatec.apps.domain.domain_objects.pull_offers.Offer;
import quatanex.ZenveVelManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class LoadCategoryOffersUseCase extends UseCase<Void, LoadCategoryOffersUseCase.CategoryOffersResult, LoadCategoryOffersUseCase.LoadCategoryError> {
    private CategorySelector selectedCategoryProvider;
    private ZenveVelConfigRepository configStore;
    private ZenveVelManager offerService;

    public LoadCategoryOffersUseCase(
            CategorySelector selectedCategoryProvider, ZenveVelConfigRepository configStore,
            ZenveVelManager offerService
    ) {
        this.selectedCategoryProvider = selectedCategoryProvider;
        this.configStore = configStore;
        this.offerService = offerService;
    }

    @Override
    protected UseCaseResponse<CategoryOffersResult, LoadCategoryError> executeUseCase(Void input) throws Exception {
        String selectedCategoryId = selectedCategoryProvider.getSelectedCategoryId();
        ZenveVelCategoryDTO selectedCategory = null;
        var zenveVelConfig = configStore.getData().getZenveVelConfig();
        // Linear search that stops at the first category whose id equals the selected id.
        // Objects.equals tolerates nulls, so a null selected id matches a category with a null id.
        Iterator categoryIterator = zenveVelConfig.getCategories().iterator();
        while (categoryIterator.hasNext()) {
            ZenveVelCategoryDTO category = (ZenveVelCategoryDTO) categoryIterator.next();
            if (Objects.equals(category.getId(), selectedCategoryId)) {
                selectedCategory = category;
                break;
            }
        }
        // Starts as a new empty list, so the result's list is never null, even when no category
        // matched or the category has no offers.
        List<Offer> offers = new ArrayList<>();
        String categoryId = null;
        if (selectedCategory != null) {
            List<OfferDTO> offerDTOs = offerService.getOffersByCategory(
                    selectedCategory, false
            );
            // The isEmpty check only skips the loop; an empty list leaves offers empty, and
            // categoryId is still set below.
            if (!offerDTOs.isEmpty()) {
                Iterator offerIterator = offerDTOs.iterator();
                while (offerIterator.hasNext()) {
                    OfferDTO dto = (OfferDTO) offerIterator.next();
                    Offer offer = Offer.create(dto);
                    offers.add(offer);
                }
            }
            // Set only when a category matched; otherwise it stays null.
            categoryId = selectedCategory.getId();
        }

        return UseCaseResponse.ok(new CategoryOffersResult(offers, categoryId));
    }

    public static class CategoryOffersResult {
        private List<Offer> offers;
        private String categoryId;

        public CategoryOffersResult(List<Offer> offers, String categoryId) {
            this.offers = offers;
            this.categoryId = categoryId;
        }

        public String getCategoryId() {
            return this.categoryId;
        }

        public List<Offer> getOffers() {
            return this.offers;
        }
    }

    public static class LoadCategoryError extends StringErrorOutput {
        protected LoadCategoryError() {
            super((String) null);
        }
    }
}
