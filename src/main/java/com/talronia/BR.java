package com.talronia;

/**
 * Data-binding variable ids (the numbers the bindings and adapters use).
 */
public class BR {
  public static final int _all = 0;

  public static final int messageHelper = 66;

  public static final int msgNewsEventsHelper = 67;

  public static final int parseUser = 68;

  public static final int parseHelper = 78;
}
