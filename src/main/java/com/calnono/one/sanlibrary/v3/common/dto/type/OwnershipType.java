package com.calnono.one.sanlibrary.v3.common.dto.type;

/**
 * The raw ownership code a product DTO carries in ownershipType (beside its OwnershipTypeDesc).
 * The tree holds no list of these codes; callers only compare against the holder's, which is
 * taken to be the same text as OwnershipTypeDesc.HOLDER, so both checks of a product agree.
 */
public enum OwnershipType {
    HOLDER(OwnershipTypeDesc.HOLDER.getType());

    private final String value;

    OwnershipType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
