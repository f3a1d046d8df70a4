package com.belrovel.shyl.MixProject;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
