/*
 * Builds the list of popups to show by combining server popups with cached ones. The server list
 * is first stripped of popups whose features are switched off. It is then zipped with the cached
 * list, and any server popup the cache already holds is dropped before the callback gets the rest.
 * Both filters edit the server list in place rather than copying it. Feature flags are read from
 * the application on each emission, and the family-admin check comes from the injected
 * FamilyAdminCheck.
 */
package com.calbetor.android_calbetor.domain.interactor;

import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.data.cache.PopupCache;
import com.calbetor.android_calbetor.data.service2.UserApi;
import com.calbetor.android_calbetor.domain.family.FamilyAdminCheck;
import com.calbetor.android_calbetor.domain.model.SipPopupNew;
import com.calbetor.android_calbetor.helper.rx.ModelResult;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

public class PopupsInteractorImpl implements PopupsInteractor {

  private final UserApi repository;
  private final PopupCache popupCache;
  private final FamilyAdminCheck featureFlags;

  public PopupsInteractorImpl(UserApi repository, PopupCache popupCache, FamilyAdminCheck featureFlags) {
    this.popupCache = popupCache;
    this.repository = repository;
    this.featureFlags = featureFlags;
  }

  @Override
  public void fetchPopups(final PopupsCallback callback) {
    // zip waits for both sources and pairs their emissions in order. If either source errors, the
    // combined stream errors. If either completes without emitting, no combined list is produced.
    Observable.zip(
      remotePopups(),
      localPopups(),
      removeDuplicates())
      .subscribe(new ResultSubscriber<List<SipPopupNew>>() {
      @Override
      protected void onAnyError(Throwable e) {
        callback.onPopupsError(e.getLocalizedMessage());
      }

      @Override
      protected void onSuccess(List<SipPopupNew> sipPopupNews) {
        callback.onPopupsLoaded(sipPopupNews);
      }
    });
  }

  // Drops from the first result every popup that the second result already contains.
  public Func2<ModelResult<List<SipPopupNew>>, ModelResult<List<SipPopupNew>>, ModelResult<List<SipPopupNew>>> removeDuplicates() {
    return new Func2<ModelResult<List<SipPopupNew>>, ModelResult<List<SipPopupNew>>, ModelResult<List<SipPopupNew>>>() {
      @Override
      public ModelResult<List<SipPopupNew>> call(ModelResult<List<SipPopupNew>> sipPopupNewModelResult, ModelResult<List<SipPopupNew>> sipPopupNewModelResult2) {
        // Membership uses the list's contains, so SipPopupNew equality decides what counts as a
        // duplicate, at n times m comparisons. The first argument's list is mutated and returned,
        // so the zip order matters: remote first, local second.
        Iterator<SipPopupNew> i = sipPopupNewModelResult.getModel().iterator();
        while (i.hasNext()) {
          SipPopupNew spn = i.next();
          if (sipPopupNewModelResult2.getModel().contains(spn)) {
            i.remove();
          }
        }
        return sipPopupNewModelResult;
      }
    };
  }

  /**
   * The cached popups act only as an exclusion list; none of them is added to the output.
   */
  public Observable<ModelResult<List<SipPopupNew>>> localPopups() {
    return popupCache.loadPopups();
  }

  /**
   * Server popups pass through filterDisabled before the zip.
   */
  public Observable<ModelResult<List<SipPopupNew>>> remotePopups() {
    return repository.listPopups()
      .map(filterDisabled());
  }

  // Removes popups whose feature is switched off.
  public Func1<ModelResult<List<SipPopupNew>>, ModelResult<List<SipPopupNew>>> filterDisabled() {
    return new Func1<ModelResult<List<SipPopupNew>>, ModelResult<List<SipPopupNew>>>() {
      @Override
      public ModelResult<List<SipPopupNew>> call(ModelResult<List<SipPopupNew>> listModelResult) {
        // The three flags are read again for every list, so a flag change applies to the next
        // fetch.
        boolean inviteFamilyNews = SipApplication.getInstance().getFeatureFlags().getBoolean("news.enabled_invite_family_news.bool");
        boolean familyAccounts = SipApplication.getInstance().getFeatureFlags().getBoolean("family_accounts_flag.enabled.bool");
        boolean appRateDialog = SipApplication.getInstance().getFeatureFlags().getBoolean("news.enabled_ratetheapp_news.bool");
        Iterator<SipPopupNew> i = listModelResult.getModel().iterator();
        while (i.hasNext()) {
          SipPopupNew next = i.next();
          // An invite/family popup survives only when both family flags are on and the user is a
          // family admin. A ratetheapp popup needs its own flag, and any other type passes
          // unchanged. For example, with all flags on but isFamilyAdmin false, the invite popup is
          // removed.
          switch (next.getType()) {
            case "invite/family":
              if (!inviteFamilyNews || !familyAccounts || !featureFlags.isFamilyAdmin()) {
                i.remove();
              }
              break;
            case "ratetheapp":
              if (!appRateDialog) {
                i.remove();
              }
              break;
          }
        }
        return listModelResult;
      }
    };
  }

}
