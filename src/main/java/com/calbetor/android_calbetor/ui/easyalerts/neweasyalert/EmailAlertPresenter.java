/*
 * Validates and sends an alert message to a chosen list of roster players of one team, and reports
 * the outcome to an attached EmailAlertView. The team comes either from a saved Bundle (onCreate,
 * saveState) or from TeamInteractor through onTeam. Each of these paths goes through setTeam,
 * which also decides whether the SMS option is shown. sendAlert reads the shared team and
 * recipients fields, builds an EmailMessage and hands it to EmailSender; the result returns
 * through onSuccess or onError. A view should be attached before a team is set, because setTeam
 * calls the view directly.
 */
package com.calbetor.android_calbetor.ui.easyalerts.neweasyalert;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.events.EventMessages;
import com.calbetor.android_calbetor.domain.team.EmailSender;
import com.calbetor.android_calbetor.domain.team.TeamInteractor;
import com.calbetor.android_calbetor.domain.interactor.CurrentUserProvider;
import com.calbetor.android_calbetor.domain.model.EmailMessage;
import com.calbetor.android_calbetor.domain.model.RosterPlayer;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.domain.model.User;
import com.calbetor.android_calbetor.helper.DateUtils;
import com.calbetor.android_calbetor.ui.base.presenter.BasePresenter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class EmailAlertPresenter extends BasePresenter implements TeamInteractor.TeamCallback, EmailSender.EmailSendCallback, SendEasyAlertPresenter {

    private final EmailSender emailSender;
    private final TeamInteractor rosterLoader;
    private final CurrentUserProvider userSession;
    private EmailAlertView view;
    /**
     * Starts empty, so sendAlert reports a recipient error until setRecipients supplies players;
     * setRecipients stores the caller's list itself rather than a copy.
     */
    private List<RosterPlayer> recipients = new ArrayList<>();
    /**
     * Null until it is restored or loaded; sendAlert reads it for the SMS flag and the team id.
     */
    private Team team;

    public EmailAlertPresenter(Context context,
                               EmailSender emailSender,
                               CurrentUserProvider userSession,
                               TeamInteractor rosterLoader) {
        super(context);
        this.rosterLoader = rosterLoader;
        this.emailSender = emailSender;
        this.userSession = userSession;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only a recreated screen has saved state; on a fresh start the team stays null until
        // onTeam or saveState supplies it.
        if (savedInstanceState != null) {
            team = savedInstanceState.getParcelable("team");
            if (team != null) {
                setTeam(team);
            }
        }
    }

    @Override
    public void saveState(Bundle savedInstance) {

        if (savedInstance != null) {

            // Applies the team from the given bundle, then asks rosterLoader for a fresh copy,
            // which arrives in onTeam and is applied again; the bundle must hold a team under this
            // key.
            team = savedInstance.getParcelable("team");
            setTeam(team);
            rosterLoader.fetchTeam(this, team.getTeamId());

        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stored under the same "team" key that onCreate and saveState read back.
        outState.putParcelable("team", team);
    }

    @Override
    public void attachView(EmailAlertView v) {
        this.view = v;
    }

    /**
     * The team is stored before the flag check, so getTeam and sendAlert still see it when the
     * SMS checkbox is hidden.
     */
    private void setTeam(Team team) {
        this.team = team;
        // hide the SMS checkbox unless the team has flag 512
        if (!this.team.hasFlag(512)) {
            // sendAlert repeats the flag check, so for a team without flag 512 the SMS choice is
            // never copied into the message.
            view.hideSmsCheckbox();
        }
    }

    /********************************
     * Send the email
     * *****************************/

    @Override
    public void sendAlert(String subject, String body, boolean sendSms, boolean sendEmail) {
        // With no view attached the call does nothing, so an alert sent after detachView is
        // dropped.
        if (isViewAttached(view)) {

            // All three checks run before any decision, so the view gets every field error at
            // once; an empty subject and an empty body together give two errors from one call.
            boolean valid = true;

            if (recipients.isEmpty()) {
                view.showRecipientError(context.getString(R.string.error_empty_recipient));
                valid = false;
            }

            if (TextUtils.isEmpty(subject)) {
                view.showSubjectError(context.getString(R.string.error_empty_subject));
                valid = false;
            }

            if (TextUtils.isEmpty(body)) {
                view.showBodyError(context.getString(R.string.error_empty_body));
                valid = false;
            }

            if (valid && isViewAttached(view)) {
                view.clearErrors();
            }

            if (valid) {
                EmailMessage email = new EmailMessage();
                email.setBody(body);
                email.setSubject(subject);

                // Only player ids are sent, in the order of the recipients list.
                List<String> recipientIds = new ArrayList<>();
                for (RosterPlayer player : recipients) {
                    recipientIds.add(player.getId());
                }

                // The send-SMS choice is set only when the team has flag 512; otherwise the message keeps
                // whatever EmailMessage defaults to.
                if (team.hasFlag(512)) {
                    email.setSendSms(sendSms);
                }

                // The email choice is copied from the argument whatever the team flag is.
                email.setSendEmail(sendEmail);
                email.setTeamId(team.getTeamId());
                email.setRecipients(recipientIds);

                // The timestamp is taken from DateUtils.getNow() at the moment of sending.
                email.setTimestamp(DateUtils.getNow().getTime());

                // The sender name fields are filled from the current user's getSipId and getName,
                // so getCurrentUser must return a user here.
                User loggedIn = userSession.getCurrentUser();
                email.setSenderFirstName(loggedIn.getSipId());
                email.setSenderLastName(loggedIn.getName());

                // The analytics event is recorded before the send starts, so it counts attempts
                // rather than successful sends.
                SipApplication.getInstance().getDomainManager().trackEventWithStringValue("UGC", "Send", "EasyAlert", "", null);
                // This presenter is the callback, so the result comes back in onSuccess or
                // onError.
                emailSender.sendEmail(email, this);
            }
        }
    }

    @Override
    public void onTeam(Team team) {
        setTeam(team);
    }

    @Override
    public void onTeamError(String message) {
        // The interactor's message is ignored; the view always shows the default error string.
        if (isViewAttached(view)) {
            view.showError(getString(R.string.default_error));
        }
    }

    @Override
    public void onSuccess() {
        if (isViewAttached(view)) {
            view.hideProgress();
            view.showSuccess();
        }
        // Posted even when no view is attached; EmailSentFragment listens for ResetMarker and
        // reloads its sent list.
        EventBus.getDefault().post(new EventMessages.ResetMarker());
    }

    @Override
    public void onError(String error) {
        if (isViewAttached(view)) {
            view.hideProgress();
            view.showError(error);
        }
    }

    @Override
    public Team getTeam() {
        return team;
    }

    @Override
    public List<RosterPlayer> getRecipients() {
        // Returns the stored list itself, so a caller that changes it also changes what sendAlert
        // will send.
        return recipients;
    }

    @Override
    public void setRecipients(List<RosterPlayer> recipients) {
        this.recipients = recipients;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

}
