/*
 * Supplies the in-app RedZone screen texts. Each annotated field is filled at construction from
 * feature-flag keys with the _inapp suffix, falling back to its default resource. The layout
 * matches the first-time variant, but the greeting and as-soon defaults are in-app resources,
 * while the create-team and sign-in defaults are the same resources the first-time variant uses.
 */
package com.calbetor.android_calbetor.helper;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.common.swrve.annotation.StringFlag;

import java.util.List;

public class RedZoneInAppStrings implements RedZoneStrings {
  @StringFlag(defaultTextRes = R.string.preseason, key = "RedZone_Headline_inapp.text", namespace = "redzone_strings")
  String headline;
  @StringFlag(defaultTextRes = R.string.red_zone_greet_user_inapp_singular, key = "RedZone_Body1_inapp.text", namespace = "redzone_strings")
  String greetingSingular;
  @StringFlag(defaultTextRes = R.string.red_zone_as_soon_inapp_singular, key = "RedZone_Body2_inapp.text", namespace = "redzone_strings")
  String asSoonSingular;
  /**
   * Uses the same key as greetingSingular, so the two differ only in their default resource, as
   * asSoonPlural and asSoonSingular also do.
   */
  @StringFlag(defaultTextRes = R.string.red_zone_greet_user_inapp_plural, key = "RedZone_Body1_inapp.text", namespace = "redzone_strings")
  String greetingPlural;
  @StringFlag(defaultTextRes = R.string.red_zone_as_soon_inapp_plural, key = "RedZone_Body2_inapp.text", namespace = "redzone_strings")
  String asSoonPlural;
  @StringFlag(defaultTextRes = R.string.red_zone_create_team, key = "RedZone_NewTeam_inapp.text", namespace = "redzone_strings")
  String createTeamText;
  @StringFlag(defaultTextRes = R.string.red_zone_sign_in, key = "RedZone_SignIn_inapp.text", namespace = "redzone_strings")
  String signInText;

  /**
   * Binding happens here, so the fields are set before any getter can be called.
   */
  public RedZoneInAppStrings() {
    loadStrings();
  }

  // Fills the annotated fields from the feature flags
  private void loadStrings() {
    SipApplication
        .getInstance()
        .getFeatureFlags()
        .bindViews(SipApplication.getAppContext(), this,  null);
  }

  @Override
  public String getHeadline() {
    return headline;
  }

  @Override
  public String getGreeting(List<Team> teams) {
    // The list size decides the text: two or more teams give plural, and zero or one gives
    // singular.
    return teams.size() > 1 ? greetingPlural : greetingSingular;
  }

  @Override
  public String getAsSoon(List<Team> teams) {
    // Uses the same count rule as getGreeting.
    return teams.size() > 1 ? asSoonPlural : asSoonSingular;
  }

  @Override
  public String getCreateTeam() {
    return createTeamText;
  }

  @Override
  public String getSignIn() {
    return signInText;
  }
}
