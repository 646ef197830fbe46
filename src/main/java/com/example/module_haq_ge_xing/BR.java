/*
 * Integer ids for bindable variables, where _all (0) stands for every property.
 */
package com.example.module_haq_ge_xing;

public class BR {
  public static final int _all = 0;

  public static final int data = 1;

  public static final int onClick = 2;
}
