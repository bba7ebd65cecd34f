/*
 * Unchecked exception with no state; RxHelper.resumeOnError always re-emits it.
 */
package com.calbetor.android_calbetor.helper.rx;

public class OnNotModifiedException extends RuntimeException {

}
