/*
 * Implements FaAccountApi over FamilyService. It reads invitable and family accounts, lists
 * invites, and sends or resends them. sendInvites is the only method that reshapes its input: each
 * FaRecipient becomes a PersonInfo inside a RecipientWrapper. In that step, a null account source,
 * first name, last name or person id becomes "", while email is copied as it is. Reads are
 * converted with FaAccountMapper or InvitationMapper, and writes yield ModelResult<Object>. All
 * calls subscribe on the IO scheduler and deliver on the main thread.
 */
package com.calbetor.android_calbetor.data.network.retrofit;

import android.content.Context;

import com.calbetor.android_calbetor.data.api.postObject.EmailRequest;
import com.calbetor.android_calbetor.data.api.postObject.PersonInfo;
import com.calbetor.android_calbetor.data.api.postObject.RecipientWrapper;
import com.calbetor.android_calbetor.data.api.service.FamilyService;
import com.calbetor.android_calbetor.data.service2.FaAccountApi;
import com.calbetor.android_calbetor.domain.mapper.FaAccountMapper;
import com.calbetor.android_calbetor.domain.mapper.InvitationMapper;
import com.calbetor.android_calbetor.domain.model.FaAccount;
import com.calbetor.android_calbetor.domain.model.FaRecipient;
import com.calbetor.android_calbetor.domain.model.TeamMemberInvite;
import com.calbetor.android_calbetor.helper.rx.ModelResult;
import com.calbetor.android_calbetor.helper.rx.RxHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FaRemoteSource implements FaAccountApi {

    /**
     * Proxy created once in the constructor.
     */
    private FamilyService faApi;

    public FaRemoteSource(Retrofit retrofit, Context context) {
        this.faApi = retrofit.create(FamilyService.class);

    }

    /**
     * Takes no argument and uses the same converter as getFaAccounts, so both return the same List
     * of FaAccount shape.
     */
    @Override
    public Observable<ModelResult<List<FaAccount>>> listInvitableFaAccounts() {

            return faApi
                        .getInvitableMembers()
                        .compose(RxHelper.flatMapModel(FaAccountMapper.faAccountListConverter))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * playerGuid is forwarded unchecked. The reply goes through faAccountListConverter.
     */
    @Override
    public Observable<ModelResult<List<FaAccount>>> getFaAccounts(String playerGuid) {

        return faApi
                    .getFamilyAccounts(playerGuid)
                    .compose(RxHelper.flatMapModel(FaAccountMapper.faAccountListConverter))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * invitationListConverter turns the reply into TeamMemberInvite items.
     */
    @Override
    public Observable<ModelResult<List<TeamMemberInvite>>> listInvites() {

        return faApi
                    .getInvites()
                    .compose(RxHelper.flatMapModel(InvitationMapper.invitationListConverter))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends every recipient in one request, in input order. An empty list sends an empty list, and
     * a null list throws in the loop.
     */
    @Override
    public Observable<ModelResult<Object>> sendInvites(List<FaRecipient> recipients) {

        List<RecipientWrapper> wrappers = new ArrayList<>();

        for (FaRecipient recipient : recipients) {

            PersonInfo personInfo = new PersonInfo();
            RecipientWrapper wrapper = new RecipientWrapper();

            // The enum is sent by its constant name, so a constant X goes out as "X". Renaming a
            // constant changes the value sent.
            if (recipient.getAccountSource() != null){
                personInfo.accountSource = recipient.getAccountSource().name();
            }else{
                personInfo.accountSource = "";
            }

            // Email is the only field with no null fallback, so a null email stays null in the
            // request.
            personInfo.email = recipient.getEmail();

            if (recipient.getFirstName()!= null){
                personInfo.firstName = recipient.getFirstName();
            }else{
                personInfo.firstName = "";
            }

            if (recipient.getLastName()!= null){
                personInfo.lastName= recipient.getLastName();
            }else{
                personInfo.lastName = "";
            }

            if (recipient.getPersonId()!= null){
                personInfo.personId= recipient.getPersonId();
            }else{
                personInfo.personId = "";
            }


            wrapper.recipient = personInfo;

            wrappers.add(wrapper);
        }

        return faApi
                .sendInvites(wrappers)
                .compose(RxHelper.toModelResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The token and the email address are forwarded without checks.
     */
    @Override
    public Observable<ModelResult<Object>> resendInvite(String token, String emailAddress) {

        // The email address goes into the email field of the request body, and the token into
        // the route.
        EmailRequest email = new EmailRequest();
        email.email = emailAddress;
        return faApi
                    .resendInvite(token, email)
                    .compose(RxHelper.toModelResult())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
    }
}
