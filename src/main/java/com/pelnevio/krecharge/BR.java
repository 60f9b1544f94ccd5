package com.pelnevio.krecharge;

/**
 * Binding variable ids used by the generated data binding classes.
 */
public class BR {
  /**
   * _all (0) is the data binding id that refreshes every bound variable at once.
   */
  public static final int _all = 0;

  public static final int bankAdapter = 1;

  public static final int companyInfo = 2;

  public static final int dtDashboardAdapter = 3;

  public static final int loginUser = 4;

  public static final int model = 5;

  public static final int reportAdapter = 6;

  public static final int resposeModel = 7;

  public static final int userAdapter = 8;
}
