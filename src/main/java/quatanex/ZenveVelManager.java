/*
 * Declares a contract for looking up, storing, updating and removing OfferDTO offers keyed by
 * code, id, name or GartaZaLocation, listing them by category, applying filters, deciding whether
 * a tip is shown, and setting an offer's status.
 */
package quatanex;

import com.calnono.one.domain.common.gartaza.GartaZaLocation;
import com.calnono.one.publicfiles.zenvevel.config.model.ZenveVelCategoryDTO;
import com.calnono.one.publicfiles.zenvevel.config.model.ZenveVelTipDTO;
import com.calnono.one.publicfiles.zenvevel.offer.model.OfferDTO;

import java.util.List;
import java.util.Map;

public interface ZenveVelManager {

    void setParameters(Map<String, Object> parameters);

    void setLocation(GartaZaLocation location);

    OfferDTO getOfferByCode(String code);

    OfferDTO findOffer(String code, GartaZaLocation location);

    OfferDTO getOfferById(String id);

    OfferDTO getOfferForLocation(String name, GartaZaLocation location, String suffix);

    void storeOffer(String name, OfferDTO offer);

    /**
     * The store and update variants take identical arguments, so callers choose the behaviour by
     * method rather than by argument.
     */
    void storeOfferForLocation(GartaZaLocation location, OfferDTO offer, String suffix);

    void updateOfferForLocation(GartaZaLocation location, OfferDTO offer, String suffix);

    void removeOffer(OfferDTO offer);

    /**
     * The boolean here excludes hidden offers, while applyOfferFilters takes the opposite sense,
     * includeHidden.
     */
    List<OfferDTO> getOffersByCategory(ZenveVelCategoryDTO categories, boolean excludeHidden);

    /**
     * Location is a plain String here, unlike the GartaZaLocation taken by the other lookups.
     */
    void applyOfferFilters(Map<String, List<String>> filters, String location, boolean includeHidden);

    boolean shouldShowTip(ZenveVelTipDTO tip, boolean contextual);

    void setOfferStatus(String id, String status);

    void reset();

}
