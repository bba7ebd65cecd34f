/*
 * Requests the invite list from the FaAccountApi inherited from FamilyUseCase and forwards the Rx
 * outcome to GroupsCallback unchanged.
 */
package com.calbetor.android_calbetor.domain.family;

import com.calbetor.android_calbetor.data.service2.FaAccountApi;
import com.calbetor.android_calbetor.domain.model.TeamMemberInvite;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

import java.util.List;

public class FamilyGroupsLoaderImpl extends FamilyUseCase implements FamilyGroupsLoader {

    public FamilyGroupsLoaderImpl(FaAccountApi repository) {
        super(repository);
    }

    @Override
    public void loadInvites(final GroupsCallback callback) {
        repository.listInvites()
                .subscribe(new ResultSubscriber<List<TeamMemberInvite>>() {
                    @Override
                    protected void onAnyResult(List<TeamMemberInvite> arg) {
                        // The list is passed on as received, with no filtering.
                        callback.onInvites(arg);
                    }

                    @Override
                    protected void onAnyError(Throwable e) {
                        // The message can be null when the Throwable carries none. The callback is
                        // used without a null check, so it must not be null.
                        callback.onInvitesError(e.getLocalizedMessage());
                    }
                });
    }
}
