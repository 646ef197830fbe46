/*
 * Integer ids for bindable variable names; BR.data selects a binding variable.
 */
package com.example.module_setting;

public class BR {
  public static final int _all = 0;

  public static final int data = 1;

  public static final int onClick = 2;
}
