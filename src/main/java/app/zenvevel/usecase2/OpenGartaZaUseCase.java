/*
 * Selects an offer and stores it along with anything linked to it. The offer must have an action.
 * An offer-link action is first resolved to its linked offer through the ZenveVel manager. Only
 * after that succeeds are the offer, the linked offer and the optional offer input and location
 * written to their stores. Every failure path returns OFFER_NOT_FOUND wrapped in UseCaseResponse.
 */
package app.zenvevel.usecase2;

import com.calnono.one.domain.common.navigation.OfferInput;
import com.calnono.one.domain.error.model.StringErrorOutput;
import com.calnono.one.domain.type.storage.GenericStorageType;
import com.calnono.one.domain.usecase.legacy.UseCase;
import com.calnono.one.domain.usecase.legacy.UseCaseResponse;
import com.calnono.one.publicfiles.zenvevel.offer.model.OfferDTO;
import com.calnono.one.publicfiles.zenvevel.offer.model.action.SimpleActionDTO;
import app.renvivo.PrinoMexDomainCodec;
import app.repository.AppRepository;
import app.store.Store;
import es.landatec.apps.domain.domain_objects.pull_offers.Action;
import es.landatec.apps.domain.domain_objects.pull_offers.Offer;
import es.landatec.apps.domain.error_types.GartaZaErrorType;
import offer.OfferStore;
import quatanex.ZenveVelManager;
import syrarix.GartaZaSelection;

/**
 * Selects an offer: stores it, its input and its location, and for an offer-link action also the
 * linked offer, which ResolveOfferActionUseCase reads back. Returns the offer's action.
 */
public class OpenGartaZaUseCase extends UseCase<OpenGartaZaUseCase.OpenGartaZaParams, OpenGartaZaUseCase.OpenGartaZaResult, OpenGartaZaUseCase.OpenGartaZaError> {
    /**
     * Each collaborator is assigned once in the constructor and is only read by executeUseCase.
     */
    private AppRepository storage;
    private ZenveVelManager zenveVelInterpreter;
    private OfferStore offerInputRepository;
    private Store sharedDataInterface;
    private GartaZaSelection selectedGartaZaRepository;
    private PrinoMexDomainCodec prinoMexConverter;

    public OpenGartaZaUseCase(AppRepository storage, ZenveVelManager zenveVelInterpreter, OfferStore offerInputRepository,
                              Store sharedDataInterface, GartaZaSelection selectedGartaZaRepository, PrinoMexDomainCodec prinoMexConverter) {
        this.storage = storage;
        this.zenveVelInterpreter = zenveVelInterpreter;
        this.offerInputRepository = offerInputRepository;
        this.sharedDataInterface = sharedDataInterface;
        this.selectedGartaZaRepository = selectedGartaZaRepository;
        this.prinoMexConverter = prinoMexConverter;
    }

    @Override
    protected UseCaseResponse<OpenGartaZaResult, OpenGartaZaError> executeUseCase(OpenGartaZaParams params) throws Exception {
        Offer offer = params.offer;
        // A null offer and an offer without an action are handled the same way: an OFFER_NOT_FOUND
        // error, returned before any store is touched.
        if (offer == null || offer.getAction() == null) {
            return UseCaseResponse.error(new OpenGartaZaError(GartaZaErrorType.OFFER_NOT_FOUND));
        }
        Action action = offer.getAction();
        // The linked offer is looked up by the link's value; a link to no known offer is an error.
        if (action.isOfferLinkAction()) {
            // The link value is read by casting the action's DTO to SimpleActionDTO. Any exception
            // from the cast or lookup propagates out of executeUseCase.
            OfferDTO linkedOffer = zenveVelInterpreter.getOfferById(((SimpleActionDTO) action.getActionDTO()).getActionValue());
            if (linkedOffer == null) {
                return UseCaseResponse.error(new OpenGartaZaError(GartaZaErrorType.OFFER_NOT_FOUND));
            }
            // The linked offer is saved before the selected offer. A link that resolves to nothing
            // therefore returns before either value is written.
            storage.saveStorageValue(Offer.create(linkedOffer), GenericStorageType.SELECTED_PULL_OFFER_LINKED_OFFER);
        }
        storage.saveStorageValue(offer, GenericStorageType.SELECTED_PULL_OFFER);
        // Offer input is optional. When it is null, the offer store and the selected location keep
        // whatever they held before.
        if (params.offerInput != null) {
            offerInputRepository.setOffer(params.offerInput);
            selectedGartaZaRepository.setLocation(params.offerInput.getLocation());
        }
        // The result carries the selected offer's own action and id, even when that action points
        // to a linked offer.
        return UseCaseResponse.ok(new OpenGartaZaResult(action, offer.getId()));
    }

    /**
     * Its fields are private but are read directly by executeUseCase, which the nesting allows.
     */
    public static class OpenGartaZaParams {
        private Offer offer;
        private OfferInput offerInput;

        public OpenGartaZaParams(Offer offer, OfferInput offerInput) {
            this.offer = offer;
            this.offerInput = offerInput;
        }
    }

    public static class OpenGartaZaResult {
        private Action action;
        private String offerId;

        public OpenGartaZaResult(Action action, String offerId) {
            this.action = action;
            this.offerId = offerId;
        }

        public Action getAction() {
            return action;
        }

        public String getOfferId() {
            return offerId;
        }
    }

    public static class OpenGartaZaError extends StringErrorOutput {

        private GartaZaErrorType errorType;

        public OpenGartaZaError(GartaZaErrorType errorType) {
            // The message string is null. The reason for the failure is carried only by errorType.
            super((String) null);
            this.errorType = errorType;
        }

        public GartaZaErrorType getErrorType() {
            return errorType;
        }
    }
}
