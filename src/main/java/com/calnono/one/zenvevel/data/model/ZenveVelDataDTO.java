/*
 * Keeps two string-keyed HashMaps, rule flags and offer templates, filled by the add methods and
 * read by id; adding an existing id overwrites its value.
 */
package com.calnono.one.zenvevel.data.model;

import androidx.annotation.Keep;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Keep
public class ZenveVelDataDTO {
    private Map<String, Boolean> rules;
    private Map<String, String> offers;

    public ZenveVelDataDTO() {
        this.rules = new HashMap<>();
        this.offers = new HashMap<>();
    }

    public void addRule(String id, Boolean isValidRule) {
        rules.put(id, isValidRule);
    }

    public void addOffer(String id, String template) {
        offers.put(id, template);
    }

    public void addOffers(Map<String,String> offers) {
        for (Map.Entry<String, String> entry : offers.entrySet())
        {
            this.offers.put(entry.getKey(), entry.getValue());
        }
    }

    /**
     * Returns null for an id never added, so unboxing the result without a check can throw.
     */
    public Boolean isValidRule(String id) {
        return rules.get(id);
    }

    public String getOffer(String id) {
        return offers.get(id);
    }

    /**
     * Ids not present are skipped without error.
     */
    public void removeOffers(List<String> usedOffers) {
        for (String offerId : usedOffers)
            offers.remove(offerId);
    }
}
