package com.zalrino.digital;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.zalrino.digital";
  public static final String BUILD_TYPE = "release";
  public static final String apiAddress = System.getProperty("app.apiAddress", "https://api.example");
  public static final boolean sandboxPayment = false;
  public static final String BuglyAppId = "YOUR_BUGLY_APP_ID";
  public static final boolean IsRequestEncrypt = true;
  public static final String webAddress = System.getProperty("app.webAddress", "https://web.example");
  public static final String webRouter = "/h5/";
}
