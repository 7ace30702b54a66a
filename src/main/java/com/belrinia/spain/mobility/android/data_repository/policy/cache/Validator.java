package com.belrinia.spain.mobility.android.data_repository.policy.cache;

/**
 * A piece of context (such as the running app's VersionInfoDTO) that a Cache checks stored data
 * against when it is read back.
 */
public interface Validator {
}
