package com.zennotor.vcc;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.zennotor.vcc";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "demoProd";
  public static final String FLAVOR_deployment = "demo";
  public static final String FLAVOR_environment = "prod";
  
  public static final String MAJOR_NUMBER = "5";
  public static final String MINOR_NUMBER = "14";
  public static final String BUILD_NUMBER = "12118";
  public static final String VCS_NUMBER = "25051414";
  public static final String BRANCH_NAME = "12109";

  public static final String DEFAULT_MAJOR_NUMBER = "5";
  public static final String DEFAULT_MINOR_NUMBER = "14";
  public static final String DEFAULT_BUILD_NUMBER = "9999";
  public static final String DEFAULT_VCS_NUMBER = "190329105";
  public static final String DEFAULT_BRANCH_NAME = "as";

  public static final int MIN_SDK_VERSION = 21;
  public static final boolean BRITERO_FEATERES_ENABLED_MANUALLY = false;
}
