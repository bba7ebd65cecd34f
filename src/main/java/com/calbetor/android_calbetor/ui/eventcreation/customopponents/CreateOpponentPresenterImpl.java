/*
 * Validates the opponent form, then builds an Opponent and hands it to the OpponentAdder with this
 * presenter as the callback. The adder answers through onSuccess or onError, which stop the view's
 * progress indicator and pass the result on. onSuccess also posts an OpponentHolder on the default
 * EventBus so other subscribers receive the new opponent. Every view call is guarded by
 * isViewAttached, so callbacks arriving after detachView skip the UI.
 */
package com.calbetor.android_calbetor.ui.eventcreation.customopponents;

import android.content.Context;
import android.text.TextUtils;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.events.EventMessages.OpponentHolder;
import com.calbetor.android_calbetor.domain.model.Opponent;
import com.calbetor.android_calbetor.domain.team.OpponentAdder;
import com.calbetor.android_calbetor.ui.base.presenter.BasePresenter;

import de.greenrobot.event.EventBus;

public class CreateOpponentPresenterImpl extends BasePresenter implements OpponentAdder.OpponentAddCallback, CreateOpponentPresenter {

    private CreateOpponentView view;
    private OpponentAdder createOpponentUseCase;

    public CreateOpponentPresenterImpl(Context context, OpponentAdder getOpponetUseCase) {
        super(context);
        this.createOpponentUseCase = getOpponetUseCase;
    }

    @Override
    public void createOpponent(String teamGuid, String name, String contactName, String email, String contactPhone) {

        // When validation fails, nothing is sent and no progress is shown; the view has already
        // been told why.
        if (validateInput(name, email)) {
            Opponent model = new Opponent();
            model.setTeamName(name);
            model.setContactEmail(email);
            model.setContactPhone(contactPhone);
            model.setContactName(contactName);

            this.createOpponentUseCase.addOpponent(teamGuid, model, this);
            if (isViewAttached(view)) {
                view.showProgress();
            }
        }
    }

    /**
     * Runs both checks even after the first fails, so a missing name and a bad email are reported
     * together; returns false if either fails.
     */
    boolean validateInput(String name, String opponentEmail) {
        boolean isValid = true;
        if (TextUtils.isEmpty(name)) {
            isValid = false;

            if (isViewAttached(view)) {
                view.onError(context.getString(R.string.create_opponent_empty_name));
            }
        }

        // A blank or whitespace-only email counts as omitted and passes; otherwise the untrimmed
        // text must match Patterns.EMAIL_ADDRESS.
        if (!TextUtils.isEmpty(opponentEmail.trim())) {
            if (!android.util.Patterns.EMAIL_ADDRESS.matcher(opponentEmail).matches()) {
                isValid = false;
                if (isViewAttached(view)) {
                    view.showEmailError(getString(R.string.create_opponent_invalid_email));
                }
            }
        }

        return isValid;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void attachView(CreateOpponentView view) {
        this.view = view;
    }

    @Override
    public void onSuccess(Opponent opponent) {
        // Posted whether or not a view is attached.
        EventBus.getDefault().post(new OpponentHolder(opponent));

        if (isViewAttached(this.view)) {
            this.view.hideProgress();
            this.view.onSuccess(opponent);
        }
    }

    @Override
    public void onError(String error) {

        if (isViewAttached(view)) {
            view.hideProgress();
            view.showError(error);
        }
    }
}
