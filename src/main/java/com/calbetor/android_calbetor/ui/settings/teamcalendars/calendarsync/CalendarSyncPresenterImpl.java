/*
 * Chooses the calendar help URL for a team and passes it to the attached view. The two URL fields
 * carry @StringFlag annotations that name a namespace, a key and a default string resource. The
 * feature-flag call in the constructor fills these fields. loadLink reads them, so the constructor
 * must finish before it is called.
 */
package com.calbetor.android_calbetor.ui.settings.teamcalendars.calendarsync;

import android.content.Context;

import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.base.presenter.BasePresenter;
import com.calbetor.common.swrve.annotation.StringFlag;

import com.calbetor.android_calbetor.R;

public class CalendarSyncPresenterImpl extends BasePresenter implements CalendarSyncPresenter {

    private CalendarSyncView view;

    @StringFlag(namespace = "calendar_sync", key = "la_help_url.text", defaultTextRes = R.string.calendar_sync_help_url_la)
    String laHelpUrl;

    @StringFlag(namespace = "calendar_sync", key = "ssu_help_url.text", defaultTextRes = R.string.calendar_sync_help_url_ssu)
    String ssuHelpUrl;

    public CalendarSyncPresenterImpl(Context context){
        super(context);
        SipApplication app = SipApplication.getInstance();
        // This fills the annotated fields before any loadLink call reads them.
        app.getFeatureFlags().bindViews(context, this, null);
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void attachView(CalendarSyncView view) {
        this.view = view;
    }

    @Override
    public void loadLink(Team team) {
        // A league team gets laHelpUrl and every other team gets ssuHelpUrl.
        String link = team.isLeagueTeam() ? laHelpUrl : ssuHelpUrl;
        // The link is silently dropped when no view is attached.
        if (isViewAttached(view)){
            view.showLink(link);
        }
    }

}
