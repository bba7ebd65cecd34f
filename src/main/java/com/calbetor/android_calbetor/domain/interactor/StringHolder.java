/*
 * Holds one string value behind a setter and a getter.
 */
package com.calbetor.android_calbetor.domain.interactor;

public interface StringHolder {

  void setValue(String value);

  String getValue();

}
