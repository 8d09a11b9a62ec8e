package com.talronia;

/**
 * Data-binding variable ids (the numbers the bindings and adapters use).
 */
public class BR {
  public static final int _all = 0;

  public static final int room = 21;

  public static final int preset = 45;

  public static final int parseUser = 68;

  public static final int communityList = 73;

  public static final int parseHelper = 78;

  public static final int roomLight = 83;

  public static final int light = 86;
}
