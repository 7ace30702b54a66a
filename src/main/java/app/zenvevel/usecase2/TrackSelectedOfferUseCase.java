/*
 * Works out which user id to store the selected offer's DTO under before calling
 * ZenveVelManager.storeOffer. A logged-in user's id comes from the global position and a
 * logged-out user's id from persisted user info. "0" is used when neither source supplies one.
 */
package app.zenvevel.usecase2;

import com.calnono.one.domain.type.storage.GenericStorageType;
import com.calnono.one.domain.usecase.legacy.UseCaseResponse;

import com.calnono.one.domain.usecase.legacy.UseCase;
import app.repository.AppRepository;
import es.landatec.apps.domain.domain_objects.common.GlobalPosition;
import es.landatec.apps.domain.domain_objects.pull_offers.Offer;
import quatanex.ZenveVelManager;
import response.Response2;
import zenveRo.BsanManagers;
import user.session.PersistedUserDTO;

/**
 * Records the selected offer against a user id through ZenveVelManager.
 */
public class TrackSelectedOfferUseCase extends UseCase<Void, Void, Object> {
    private AppRepository storage;
    private ZenveVelManager offerService;
    private BsanManagers sessionManager;

    public TrackSelectedOfferUseCase(AppRepository storage, ZenveVelManager offerService, BsanManagers sessionManager) {
        this.storage = storage;
        this.offerService = offerService;
        this.sessionManager = sessionManager;
    }

    @Override
    protected UseCaseResponse<Void, Object> executeUseCase(Void unused) throws Exception {
        Response2 offerResponse = storage.loadLegacyValue(Offer.class, GenericStorageType.SELECTED_PULL_OFFER);
        // The session status response's data is read as a Boolean logged-in flag.
        var isLoggedResponse = sessionManager.getSessionManager().getStatus();
        Boolean isLogged = (Boolean) isLoggedResponse.getResponseData();
        // Fallback id, kept when the user is logged out and no persisted user is stored.
        String userId = "0";
        if (isLogged) {
            var pgDto = sessionManager.getPgManager().getGlobalPosition();
            // getResponseData is inherited and unwraps the global position DTO from the manager's
            // response before it is converted.
            var gpData = getResponseData(pgDto);
            var gp = GlobalPosition.createFromDTO(gpData);
            userId = gp.getUserId();
        } else {
            var userResponse = storage.loadUserInfo();
            PersistedUserDTO user = (PersistedUserDTO) userResponse.getResponseData();
            if (user != null) {
                userId = user.getUserId();
            }
        }
        // The offer was loaded before the session checks; its response data is cast to Offer only
        // here.
        Offer offer = (Offer) offerResponse.getResponseData();
        offerService.storeOffer(userId, offer.getOfferDTO());
        return UseCaseResponse.ok();
    }
}
