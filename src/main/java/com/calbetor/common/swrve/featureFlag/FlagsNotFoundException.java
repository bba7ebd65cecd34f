/*
 * Checked exception thrown by applyFlags while no flags class is set.
 */
package com.calbetor.common.swrve.featureFlag;

public class FlagsNotFoundException extends Exception {

  public FlagsNotFoundException() {
    super("Please set a class with the feature flags definition first");
  }
}
