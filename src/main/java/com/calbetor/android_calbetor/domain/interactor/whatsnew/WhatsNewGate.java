/*
 * Declares a show-once check: query it with shouldShow, then record the display with markShown.
 */
package com.calbetor.android_calbetor.domain.interactor.whatsnew;

public interface WhatsNewGate {

    boolean shouldShow();

    void markShown();
}
