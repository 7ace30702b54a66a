/*
 * Builds loaders for place data on top of a SectionLoader. The FragmentBridge supplies keyed
 * loader builders, and the inherited source supplies the operation for each result type.
 * sectionRequest turns each key into a PlaceSectionRequest, and statusRequest turns each key into
 * a PlaceDetailsRequest. detailsRequest adapts the section loader so a Section for one fixed place
 * can drive it.
 */
package eu.pelravex.vas.places2;

import operation.binding.Loader;
import operation.binding.OperationProvider;

import eu.pelravex.vas.availability.PlaceSectionId;
import eu.pelravex.vas.entity.TypedResponse;
import eu.pelravex.vas.impl.FragmentBridge;
import eu.pelravex.vas.list.Section;
import eu.pelravex.vas.list.SectionContent;
import eu.pelravex.vas.list.SectionLoader;
import eu.pelravex.vas.query.ItemCollectionHolder;
import eu.pelravex.vas.query.ServiceOperation;

public class PlaceRepository extends SectionLoader {

    private FragmentBridge repository;

    public PlaceRepository(OperationProvider<ServiceOperation, ItemCollectionHolder> source, FragmentBridge repository) {
        super(source);
        this.repository = repository;
    }

    public Loader<? extends TypedResponse<SectionContent>, ? super PlaceSectionId> sectionRequest() {
        // Each call builds a new loader. The constructor reference makes each PlaceSectionId key
        // into its own PlaceSectionRequest.
        return repository.getLoaders().bySection(getSource().get(PlaceSectionListResult.class), PlaceSectionRequest::new);
    }

    public Loader<? extends PlaceStatusList, ? super Long> statusRequest() {
        // The Long key is unboxed into the PlaceDetailsRequest(long) constructor, so every place
        // id gets its own details request.
        return repository.getLoaders().byId(getSource().get(PlaceDetailsResult.class), PlaceDetailsRequest::new);
    }

    public Loader<? extends SectionContent, ? super Section> detailsRequest(long placeId) {
        // The lambda captures placeId, so each Section becomes a key for that place. For example,
        // place 12 with a section whose id is 4 loads as PlaceSectionId(12, 4).
        return createLoader(sectionRequest(), (section) -> createSectionRequest(placeId, section));
    }

    private static PlaceSectionId createSectionRequest(long placeId, Section data) {
        return new PlaceSectionId(placeId, data.getSectionId());
    }

    protected FragmentBridge getRepository() {
        return repository;
    }
}
