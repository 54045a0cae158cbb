/*
 * Constant ids for bindable properties; DataBinderMapperImpl maps these same numbers back to their
 * names.
 */
package com.dev.module_file_scan;

public class BR {
  public static final int _all = 0;

  public static final int data = 1;
}
