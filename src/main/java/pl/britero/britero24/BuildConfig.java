package pl.britero.britero24;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "pl.britero.britero24";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 40018;
  public static final String VERSION_NAME = "4.2.1";
  public static final boolean IS_TEST_BUILD = false;
  public static final boolean IS_STAGING_BUILD = false;
  public static final boolean USE_HTTPS = true;
  public static final boolean LOGGING_ENABLED = true;
  public static final String BASE_URL = "https://m.bank.example/mobile/Controller";
  public static final String WEB_HOST_PATH = "wallet.example/mobile/";
  public static final boolean IS_MOCK_SERVER = false;
  public static final String ENCODED_VALUE_ONE = "QUJDREVGR0hJSktMTU5PUFFSU1RVVldYWVo=";
  public static final String ENCODED_VALUE_TWO = "=oXe4dnd1R3cyFHcv5Wbstmaph2ZmVGZjJWY";
  public static final String ENCODED_VALUE_THREE = "MDEyMzQ1Njc4OQ==";
  public static final String HTTP_METHOD_HEAD = "HEAD";
  public static final String ENCODED_VALUE_FOUR = "eEpLU0RISmpzZGZ1OTIzNG5kczc4OU5BU0RKODkzUk5BRE43ODlzZWZuamZhczg5QCVeQkhKQVNENiVeYSpT";
  public static final boolean IS_DEBUG_MENU_ENABLED = false;
  public static final long BUILD_TIME = 1485958417816L;
}
