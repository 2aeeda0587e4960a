package com.ixdador.centuryedcation;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zalriNo.centuryEdcation";
  public static final String BUILD_TYPE = "release";
  public static final String BuglyAppId = "BUGLY_APP_ID";
  public static final String webRouter = "/h5/";
  public static final String webAddress = System.getProperty("app.webAddress", "https://web.example");
  public static final String apiAddress = System.getProperty("app.apiAddress", "https://api.example");
  public static final boolean IsRequestEncrypt = true;
  public static final boolean sandboxPayment = false;
  public static final int VERSION_CODE = 58;
  public static final String VERSION_NAME = "4.0.8";
}
