/*
 * Chooses which promotional offer each screen location shows, checking the current offers list
 * against date windows, iteration limits, banner needs and rule expressions, then records results
 * and tracking events. applyOfferFilters writes the first eligible offer id per location into the
 * storage repository, and findOffer later reads that id back, resolves it in the offers list and
 * records a one-time impression. Rules are evaluated by the expression evaluator, which receives
 * its parameters through setParameters, and results for signed-out users are cached in storage.
 * Hidden locations, shown locations and dismissed offers live in memory until reset clears them
 * along with storage.
 */
package app.syrarix;

import publicfiles.rules.RulesListProvider;

import com.calnono.one.domain.common.gartaza.GartaZaLocation;
import com.calnono.one.domain.common.gartaza.GartaZaLocations;
import com.calnono.one.publicfiles.zenvevel.config.model.ZenveVelCategoryDTO;
import com.calnono.one.publicfiles.zenvevel.config.model.ZenveVelTipDTO;
import com.calnono.one.publicfiles.zenvevel.offer.model.OfferDTO;
import com.calnono.one.publicfiles.zenvevel.offer.model.OffersListDTO;
import com.calnono.one.publicfiles.rules.model.RuleDTO;
import com.calnono.one.publicfiles.rules.model.RulesListDTO;
import com.calnono.one.zenvevel.data.model.ZenveVelInfoDTO;
import com.calnono.one.zenvevel.domain.TrackerGartaZaSpecificDimensions$PULL_OFFER_EVENT;

import offers.list.OffersListStore;

import app.expression2.ParameterSetter;

import app.zenvevel.state.ZenveVelRepository;

import tracking.CompositeTracker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ZenveVelManager implements quatanex.ZenveVelManager{
    private RulesListProvider rulesRepository;
    private OffersListStore offersRepository;
    private ParameterSetter ruleEvaluator;
    private CompositeTracker tracker;
    private GartaZaLocations locations;
    /**
     * Backing store for per-position offer progress, the location-to-offer mapping and cached rule
     * results.
     */
    private ZenveVelRepository storage;

    public ZenveVelManager(RulesListProvider rulesRepository,
                             OffersListStore offersRepository,
                             ParameterSetter ruleEvaluator,
                             CompositeTracker tracker,
                             GartaZaLocations locations,
                             ZenveVelRepository storage) {
        this.rulesRepository = rulesRepository;
        this.offersRepository = offersRepository;
        this.ruleEvaluator = ruleEvaluator;
        this.tracker = tracker;
        this.locations = locations;
        this.storage = storage;
    }

    /**
     * An offer is active when now lies between its start and end instants, both inclusive. A null
     * bound leaves that side open, so an offer with no start and an end of yesterday fails only
     * the second check and returns false.
     */
    private boolean isWithinDateRange(OfferDTO offer) {
        Calendar now = Calendar.getInstance();
        if (offer.getStartDateUtc() != null) {
            if (now.getTimeInMillis() < offer.getStartDateUtc().getTimeInMillis()) {
                return false;
            }
        }
        if (offer.getEndDateUtc() != null) {
            if (now.getTimeInMillis() > offer.getEndDateUtc().getTimeInMillis()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void setParameters(Map<String, Object> parameters) {
        ruleEvaluator.setParameters(parameters);
    }


    @Override
    public OfferDTO findOffer(String position, GartaZaLocation location) {
        OfferDTO toReturn;

        // Uses the offer id that applyOfferFilters stored for this location's value. If that id
        // matches no non-dismissed offer, the result stays null and nothing is tracked.
        toReturn =  findOffer(storage.getOfferIdForLocation(location.getValue()));
        if (toReturn != null) {
            // A location hidden through setLocation still resolves its offer but returns null, and
            // no impression is recorded for it.
            if (hiddenLocations.contains(location)) {
                toReturn = null;
            } else {
                trackImpression(position, location, toReturn, null);
            }
        }

        return toReturn;
    }

    /**
     * Locations whose impression was already recorded since the last reset, so each location marks
     * an offer shown at most once.
     */
    private Set<GartaZaLocation> shownLocations = new HashSet<>();

    private void trackImpression(String position,
                                 GartaZaLocation location,
                                 OfferDTO offer,
                                 String promotionType) {
        // Only the first impression per location reaches storage. Later calls for the same
        // location, even with a different offer, are ignored until reset clears this set.
        if (!shownLocations.contains(location)) {
            storage.markOfferShown(position, offer.getId());

            shownLocations.add(location);
        }
    }

    /**
     * Linear, case-insensitive id match over the current offers list that skips dismissed offers.
     * A null id or a missing list yields null, and when ids repeat the first match wins.
     */
    private OfferDTO findOffer(String id) {
        OffersListDTO offersList = offersRepository.getOffersList();
        if (offersList != null && offersList.getOffers() != null) {
            for (OfferDTO offer : offersList.getOffers()) {
                // The dismissed check relies on OfferDTO equals and hashCode, so an offer counts
                // as dismissed only if it is equal to the object passed to removeOffer.
                if (offer.getId().equalsIgnoreCase(id) && !dismissedOffers.contains(offer)) {
                    return offer;
                }
            }
        }
        return null;
    }

    @Override
    public OfferDTO getOfferForLocation(String position, GartaZaLocation location, String promotionType) {
        return findOffer(position, location);
    }

    /**
     * Locations removed from display by setLocation; findOffer returns null for them until reset.
     */
    private Set<GartaZaLocation> hiddenLocations = new HashSet<>();

    /**
     * Hides the location from getting shown
     * @param location the location to hide
     */
    @Override
    public void setLocation(GartaZaLocation location) {
        hiddenLocations.add(location);
    }

    /**
     * Returns true when the rule is met, false otherwise
     */
    private boolean isRuleMet(String ruleIdentifier) {
        // Evaluates the first rule whose id equals the identifier. An unknown identifier or an
        // absent rules list counts as not met.
        RulesListDTO rulesList = rulesRepository.getRulesList();
        if (rulesList != null && rulesList.getRules() != null) {
            for (RuleDTO rule : rulesList.getRules()) {
                if (ruleIdentifier.equals(rule.getId())) {
                    return ruleEvaluator.evaluate(rule.getExpression());
                }
            }
        }
        return false;
    }

    /**
     * Signed-in users always get a fresh evaluation. For signed-out users the stored result is
     * returned when one exists; otherwise the rule is evaluated once and saved, so later
     * signed-out checks reuse that value even if the evaluator's parameters change.
     */
    private boolean checkRule(boolean isLoggedIn, String ruleIdentifier) {
        if (isLoggedIn) {
            return isRuleMet(ruleIdentifier);
        }
        // not logged in: reuse the stored result of the rule
        Boolean isRuleAlreadyMet = storage.getRuleResult(ruleIdentifier);
        if (isRuleAlreadyMet != null) {
            return isRuleAlreadyMet;
        } else {
            isRuleAlreadyMet = isRuleMet(ruleIdentifier);
            storage.setRuleResult(ruleIdentifier, isRuleAlreadyMet);
            return isRuleAlreadyMet;
        }
    }

    /**
     * An offer needs three things: it has not expired unless it never expires, its recorded
     * iterations are below the offer's limit, and it passes dates and rules. A limit of zero means
     * no limit; with a limit of 3, counts 0 to 2 pass and 3 fails. With checkHasBanner set, it
     * must also carry a banner.
     */
    private boolean isOfferEligible(boolean isLoggedIn, String position, OfferDTO offer, boolean checkHasBanner) {
        ZenveVelInfoDTO info = storage.getOfferInfo(position, offer.getId());
        boolean eligible = (offer.getNeverExpires() || !info.isExpired()) &&
                (offer.getIterations() == 0 || info.getIterations() < offer.getIterations()) &&
                passesRules(offer, isLoggedIn);
        if (checkHasBanner) {
            eligible = eligible && offer.getBanner() != null;
        }
        return eligible;
    }

    /**
     * An id that matches no current, non-dismissed offer is never eligible.
     */
    private boolean isOfferIdEligible(boolean isLoggedIn, String position, String offerId, boolean checkHasBanner) {
        boolean ret = false;
        OfferDTO offer = findOffer(offerId);
        if (offer != null) {
            ret = isOfferEligible(isLoggedIn, position, offer, checkHasBanner);
        }
        return ret;
    }

    /**
     *
     * @param o The offer to be tested
     * @param isLoggedIn True if the user is logged in, false otherwise
     * @return true if the offer is within its dates and all of its rules are met
     */
    private boolean passesRules(OfferDTO o, boolean isLoggedIn) {
        if (!isWithinDateRange(o)) {
            return false;
        }
        // Every listed rule must hold. The loop stops at the first failing rule, so later rules
        // are neither evaluated nor cached.
        for (String rule : o.getRules()) {
            if (!checkRule(isLoggedIn, rule)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Offers removed through removeOffer. findOffer skips them, which hides them from getOfferById
     * and every lookup built on it until reset.
     */
    private Set<OfferDTO> dismissedOffers = new HashSet<>();

    @Override
    public void removeOffer(OfferDTO offer) {
        dismissedOffers.add(offer);
    }

    private void sendDismissEvent(GartaZaLocation location, OfferDTO offer, String promotionType) {
        tracker.trackEvent(
                location.getMetricTag(),
                TrackerGartaZaSpecificDimensions$PULL_OFFER_EVENT.promo_dismiss.name(),
                GartaZaTrackingParams.buildPromoParams(location, offer, promotionType));
    }

    @Override
    public void storeOfferForLocation(GartaZaLocation location, OfferDTO offer, String promotionType) {
        // No event is sent when the location has no metric tag or the offer id starts with c_.
        // Otherwise promo_dismiss is sent on a new thread so the caller does not wait.
        if (location.getMetricTag() == null || offer.getId().startsWith("c_")) {
            return;
        }
        new Thread(() -> sendDismissEvent(location, offer, promotionType)).start();
    }

    private void sendEvent(GartaZaLocation location, String eventName, OfferDTO offer, String promotionType) {
        tracker.trackEvent(
                location.getMetricTag(),
                eventName,
                GartaZaTrackingParams.buildClickParams(location, offer, promotionType));
    }

    @Override
    public void updateOfferForLocation(GartaZaLocation location, OfferDTO offer, String promotionType) {
        if (location.getMetricTag() == null) {
            return;
        }
        String eventName = TrackerGartaZaSpecificDimensions$PULL_OFFER_EVENT.select_promotion.name();
        // Offers whose id starts with c_ report click_pull_content instead of select_promotion.
        if (offer.getId().startsWith("c_")) {
            eventName = TrackerGartaZaSpecificDimensions$PULL_OFFER_EVENT.click_pull_content.name();
        }
        // The lambda below needs an effectively final copy of the chosen name.
        String finalEventName = eventName;
        new Thread(() -> sendEvent(location, finalEventName, offer, promotionType)).start();
    }

    @Override
    public void setOfferStatus(String position, String offerId) {
        storage.setOfferStatus(position, offerId);
    }

    @Override
    public void storeOffer(String position, OfferDTO offer) {
        setOfferStatus(position, offer.getId());
    }

    @Override
    public OfferDTO getOfferById(String id) {
        return findOffer(id);
    }

    @Override
    public void applyOfferFilters(Map<String, List<String>> locationOffers, String position, boolean isLoggedIn) {
        // Builds a fresh location-to-offer map and, for signed-in users, a list of locations left
        // without an offer; both replace what storage held. For example, {home: [a, b]} with a
        // ineligible and b eligible stores home→b. If neither qualifies and the user is signed in,
        // home goes to the no-offer list.
        Map<String, String> resultMap = new HashMap<>();
        List<String> safeResult = new ArrayList<>();
        for (Map.Entry<String, List<String>> entry : locationOffers.entrySet()) {
            // Entries with a null key or a null id list are skipped, so they appear in neither
            // result.
            if (entry.getKey() == null || entry.getValue() == null) {
                continue;
            }
            // The banner requirement comes from the matching known location; an unknown location
            // string needs no banner.
            boolean checkHasBanner = locationHasBanner(entry.getKey());
            for (String offerId : entry.getValue()) {
                // The id quick_balance_tutorial_video is accepted without any eligibility check.
                // Otherwise list order decides, because the first eligible id wins.
                if (offerId.equals("quick_balance_tutorial_video") || isOfferIdEligible(isLoggedIn, position, offerId, checkHasBanner)) {
                    resultMap.put(entry.getKey(), offerId);
                    break;
                }
            }
            // Signed-out users never add to the no-offer list.
            if (isLoggedIn && !resultMap.containsKey(entry.getKey())) {
                safeResult.add(entry.getKey());
            }
        }
        storage.setLocationOffers(resultMap);
        storage.setLocationsWithoutOffer(safeResult);
    }

    private boolean locationHasBanner(String locationStr) {
        for (GartaZaLocation location : locations.getAllLocations()) {
            if (location.getValue().equalsIgnoreCase(locationStr)) {
                return location.hasBanner();
            }
        }
        return false;
    }

    @Override
    public OfferDTO getOfferByCode(String code) {
        // A code lookup is a plain id lookup checked as if signed out, so its rule results come
        // from, or go into, the signed-out cache.
        OfferDTO order = getOfferById(code);
        if (order != null && passesRules(order, false)) {
            return order;
        }
        return null;
    }
    @Override
    public List<OfferDTO> getOffersByCategory(ZenveVelCategoryDTO zenveVelCategory, boolean isLoggedIn) {
        List<OfferDTO> matchingOffers = new ArrayList<>();
        // A category without an offer list yields an empty list rather than null.
        if (zenveVelCategory.getOffers() == null) {
            return matchingOffers;
        }

        for (String id : zenveVelCategory.getOffers()) {
            OfferDTO offer = getOfferById(id);
            if (offer != null && isBannerCandidate(offer, isLoggedIn)) {
                matchingOffers.add(offer);
            }
        }
        return matchingOffers;
    }

    /**
     * The offer passes when its dates and rules hold and it has either a banner contract or a
     * banner.
     */
    private boolean isBannerCandidate(OfferDTO offer, boolean isLoggedIn) {
        if (!passesRules(offer, isLoggedIn)) {
            return false;
        }
        if (offer.getBannerContract() != null) {
            return true;
        }
        return offer.getBanner() != null;
    }

    @Override
    public boolean shouldShowTip(ZenveVelTipDTO tip, boolean isLoggedIn) {
        // A tip with no offer id, or whose offer is missing or dismissed, is never shown.
        String offerId = tip.getOfferId();
        if (offerId != null) {
            OfferDTO offer = getOfferById(offerId);
            return offer != null && passesRules(offer, isLoggedIn);
        }
        return false;
    }

    @Override
    public void reset() {
        // Clears all in-memory state and storage, so impressions, hidden locations and dismissals
        // start over.
        shownLocations.clear();
        hiddenLocations.clear();
        dismissedOffers.clear();
        storage.reset();
    }
}
