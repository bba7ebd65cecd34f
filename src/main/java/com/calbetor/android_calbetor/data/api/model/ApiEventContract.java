/*
 * Declares no members; it only lets ApiEvent be typed as ApiEventContract.
 */
package com.calbetor.android_calbetor.data.api.model;

public interface ApiEventContract {
}
