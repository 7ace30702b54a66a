package com.belrinia.spain.mobility.android.data_repository.policy.cache;

import java.util.List;

/**
 * The policy stored with each DataWrapper: whether its data may still be returned, given the
 * validators of the moment it is read.
 */
public interface Cache {

    boolean isValid(List<? extends Validator> data);
}
