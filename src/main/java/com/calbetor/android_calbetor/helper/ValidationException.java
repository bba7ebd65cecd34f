/*
 * Unchecked exception whose message is the property, a space, then the reason.
 */
package com.calbetor.android_calbetor.helper;

class ValidationException extends RuntimeException {
  public ValidationException(String property, String reason) {
    super(property + " " + reason);
  }
}
