/*
 * Holds section titles, groups of assets and a loaded flag as public fields.
 */
package com.calbetor.android_calbetor.ui.adapter;

import com.calbetor.android_calbetor.domain.model.Asset;

import java.util.ArrayList;
import java.util.List;

public class AssetSections {
  public List<String> titles;
  public List<List<Asset>> assetGroups;
  public boolean loaded;

  /**
   * Starts with two empty lists and loaded set to false.
   */
  public AssetSections() {
    assetGroups = new ArrayList<>();
    titles = new ArrayList<>();
  }

  /**
   * Keeps the passed list references as given, with no null check.
   */
  public AssetSections(List<String> titles, List<List<Asset>> assetGroups, boolean loaded) {
    this.titles = titles;
    this.assetGroups = assetGroups;
    this.loaded = loaded;
  }
}
