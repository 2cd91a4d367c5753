/*
 * Declares a single public static string constant, FLAVOR, readable without any instance.
 */
package com.galdevex.polynomialfactorization;

public class Constants {
  public static final String FLAVOR = "";
}
