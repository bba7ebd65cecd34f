/*
 * Plain holder for a Team, a list of its Events and a list of AssetData in public mutable fields,
 * with no copying or null checks.
 */
package com.calbetor.android_calbetor.helper;

import com.calbetor.android_calbetor.domain.model.AssetData;
import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.domain.model.Team;

import java.util.List;

public class TeamBundle {
    public Team team;
    public List<Event> events;
    public List<AssetData> assets;
}
