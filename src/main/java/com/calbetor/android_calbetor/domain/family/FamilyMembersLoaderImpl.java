package com.calbetor.android_calbetor.domain.family;

import com.calbetor.android_calbetor.data.service2.FaAccountApi;
import com.calbetor.android_calbetor.domain.model.FaAccount;
import com.calbetor.android_calbetor.domain.model.FaPerson;
import com.calbetor.android_calbetor.domain.model.TeamMemberInvite;
import com.calbetor.android_calbetor.helper.rx.ModelResult;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Func1;

public class FamilyMembersLoaderImpl extends FamilyUseCase implements FamilyMembersLoader {

    public FamilyMembersLoaderImpl(FaAccountApi repository) {
        super(repository);
    }

    @Override
    public void loadMembers(final String groupCode, final MembersCallback callback) {
        repository.getFaAccounts(groupCode)
                .map(buildMemberMapper(groupCode))
                .subscribe(new ResultSubscriber<List<TeamMemberInvite>>() {
                    @Override
                    protected void onAnyResult(List<TeamMemberInvite> arg) {
                        callback.onMembers(arg);
                    }

                    @Override
                    protected void onAnyError(Throwable e) {
                        callback.onMembersError(e.getLocalizedMessage());
                    }
                });
    }

    // Gets limited group member information from account list response.
    // Mapper function filters out only relevant account data
    public Func1<ModelResult<List<FaAccount>>, ModelResult<List<TeamMemberInvite>>> buildMemberMapper(final String groupCode) {
        return new Func1<ModelResult<List<FaAccount>>, ModelResult<List<TeamMemberInvite>>>() {
            @Override
            public ModelResult<List<TeamMemberInvite>> call(ModelResult<List<FaAccount>> arg) {
                // Keyed by getPersonId(), so at most one member per key survives.
                Map<String, TeamMemberInvite> map = new HashMap<>();
                List<TeamMemberInvite> members = new ArrayList<>();
                // arg.getModel() and every getPersons() must not be null, or the loop throws.
                for (FaAccount a : arg.getModel()) {
                    for (FaPerson p : a.getPersons()) {
                        TeamMemberInvite mem = new TeamMemberInvite();
                        // Store needed values in an invite object
                        mem.setAddress(p.getEmail());
                        mem.setFirstName(p.getFirstName());
                        mem.setLastName(p.getLastName());
                        mem.setMemberId(p.getPersonId());
                        mem.setNotes(p.getXref());

                        // Only person types 2 and 64 are kept; all others are dropped. For one
                        // key, a 2 followed by a 64 keeps the 64, a 64 followed by a 2 keeps the
                        // 64, and two 2 entries keep the first.
                        switch (p.getPersonType()) {
                            case 2: // Only entries of the requested group, first one per key
                                // getXref() must not be null for persons of type 2.
                                if (p.getXref().equals(groupCode)) {
                                    if (!map.containsKey(p.getPersonId())) {
                                        map.put(p.getPersonId(), mem);
                                    }
                                }
                                break;
                            case 64: // Always stored, replacing an earlier entry with the same key
                                map.put(p.getPersonId(), mem);
                                break;
                        }
                    }
                }
                // HashMap order is unspecified, so the list order does not follow the input order.
                for (Map.Entry<String, TeamMemberInvite> m : map.entrySet()) {
                    members.add(m.getValue());
                }
                // The status code is carried over unchanged. An empty account list yields an empty
                // member list.
                return new ModelResult<List<TeamMemberInvite>>(members, arg.getStatusCode());
            }
        };
    }

}
