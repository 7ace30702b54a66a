package es.landatec.apps.domain.domain_objects.common;

import com.calnono.one.sanlibrary.v3.common.dto.type.OwnershipTypeDesc;

import es.landatec.apps.domain.domain_objects.products.GenericProduct;

/**
 * Groups of ownership types used to filter products
 */
public enum OwnershipProfile {
    ALL,
    OWNER,
    AUTHORISED,
    REPRESENTATIVE;

    /**
     * These arrays are returned as they are by getOwnershipTypeDesc and shared by every user of
     * the constant. ALL gets the empty array, but match() accepts every product for ALL without
     * reading it.
     */
    OwnershipTypeDesc[] allProfile = new OwnershipTypeDesc[]{};
    OwnershipTypeDesc[] ownerProfile = new OwnershipTypeDesc[]{OwnershipTypeDesc.HOLDER, OwnershipTypeDesc.OWNER};
    OwnershipTypeDesc[] authorisedProfile = new OwnershipTypeDesc[]{OwnershipTypeDesc.ATTORNEY, OwnershipTypeDesc.AUTHORIZED};
    OwnershipTypeDesc[] representativeProfile = new OwnershipTypeDesc[]{OwnershipTypeDesc.REPRESENTATIVE};

    /**
     * This method in necessary to get OwnershipProfile from an array of OwnershipTypeDesc
     *
     * @param ownershipTypeDesc allowed Ownership types
     * @return Ownership profile
     */
    public static OwnershipProfile fromOwnershipTypeDesc(OwnershipTypeDesc[] ownershipTypeDesc) {
        // Only the first element decides the profile, so order matters. A null or empty array, or
        // a first element of OTHER, gives ALL.
        if (ownershipTypeDesc != null) {
            for (OwnershipTypeDesc interv : ownershipTypeDesc) {
                switch (interv) {
                    case HOLDER:
                    case OWNER:
                        return OWNER;
                    case ATTORNEY:
                    case AUTHORIZED:
                        return AUTHORISED;
                    case REPRESENTATIVE:
                        return REPRESENTATIVE;
                    case OTHER:
                        return ALL;
                }
            }
        }
        return ALL;
    }

    /**
     * Method to match ownerships for GenericProduct
     *
     * @param ownershipTypeDesc object with ownerships to compare
     * @param product           with ownership to compare
     * @return True if ownership matchs, else false
     */
    private boolean matchByFilter(OwnershipTypeDesc[] ownershipTypeDesc, GenericProduct product) {
        for (OwnershipTypeDesc interv : ownershipTypeDesc) {
            // The profile's value is the receiver, so a product whose type is null just fails to
            // match.
            if (interv.equals(product.getTipoInterv())) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return OwnershipTypeDesc from current OwnershipProfile
     */
    public OwnershipTypeDesc[] getOwnershipTypeDesc() {
        OwnershipTypeDesc[] ownershipTypeDesc;
        switch (this) {
            case ALL:
                ownershipTypeDesc = allProfile;
                break;
            case AUTHORISED:
                ownershipTypeDesc = authorisedProfile;
                break;
            case REPRESENTATIVE:
                ownershipTypeDesc = representativeProfile;
                break;
            case OWNER:
                ownershipTypeDesc = ownerProfile;
                break;
            default:
                ownershipTypeDesc = allProfile;
                break;
        }
        return ownershipTypeDesc;
    }

    /**
     * Method to match ownerships for GenericProduct
     *
     * @param product with ownership to compare
     * @return True if current OwnershipProfile is matched, else false
     */
    public boolean match(GenericProduct product) {
        switch (this) {
            case ALL:
                return true;
            case AUTHORISED:
                return matchByFilter(authorisedProfile, product);
            case REPRESENTATIVE:
                return matchByFilter(representativeProfile, product);
            case OWNER:
                return matchByFilter(ownerProfile, product);
        }
        // All four constants return above; this is reached only by a constant with no case.
        return false;
    }
}
