package com.calbetor.android_calbetor.di;

import android.content.Context;

import com.google.gson.Gson;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.di.factories.ab;
import com.calbetor.android_calbetor.di.factories.ad;
import com.calbetor.android_calbetor.di.factories.af;
import com.calbetor.android_calbetor.di.factories.ah;
import com.calbetor.android_calbetor.di.factories.al;
import com.calbetor.android_calbetor.di.factories.an;
import com.calbetor.android_calbetor.di.factories.ap;
import com.calbetor.android_calbetor.di.factories.ar;
import com.calbetor.android_calbetor.di.factories.at;
import com.calbetor.android_calbetor.di.factories.ax;
import com.calbetor.android_calbetor.di.factories.az;
import com.calbetor.android_calbetor.di.factories.bb;
import com.calbetor.android_calbetor.di.factories.bd;
import com.calbetor.android_calbetor.di.factories.bg;
import com.calbetor.android_calbetor.di.factories.bp;
import com.calbetor.android_calbetor.di.factories.bq;
import com.calbetor.android_calbetor.di.factories.bs;
import com.calbetor.android_calbetor.di.factories.bu;
import com.calbetor.android_calbetor.di.factories.bw;
import com.calbetor.android_calbetor.di.factories.by;
import com.calbetor.android_calbetor.di.factories.ca;
import com.calbetor.android_calbetor.di.factories.cc;
import com.calbetor.android_calbetor.di.factories.ce;
import com.calbetor.android_calbetor.di.factories.cg;
import com.calbetor.android_calbetor.di.factories.ci;
import com.calbetor.android_calbetor.di.factories.ck;
import com.calbetor.android_calbetor.di.factories.cm;
import com.calbetor.android_calbetor.di.factories.co;
import com.calbetor.android_calbetor.di.factories.cp;
import com.calbetor.android_calbetor.di.factories.cq;
import com.calbetor.android_calbetor.di.factories.cr;
import com.calbetor.android_calbetor.di.factories.cs;
import com.calbetor.android_calbetor.di.factories.ct;
import com.calbetor.android_calbetor.di.factories.cu;
import com.calbetor.android_calbetor.di.factories.cv;
import com.calbetor.android_calbetor.di.factories.cw;
import com.calbetor.android_calbetor.di.factories.cx;
import com.calbetor.android_calbetor.di.factories.cy;
import com.calbetor.android_calbetor.di.factories.cz;
import com.calbetor.android_calbetor.di.factories.da;
import com.calbetor.android_calbetor.di.factories.db;
import com.calbetor.android_calbetor.di.factories.dc;
import com.calbetor.android_calbetor.di.factories.dd;
import com.calbetor.android_calbetor.di.factories.de_2;
import com.calbetor.android_calbetor.di.factories.df;
import com.calbetor.android_calbetor.di.factories.dg;
import com.calbetor.android_calbetor.di.factories.dh;
import com.calbetor.android_calbetor.di.factories.di;
import com.calbetor.android_calbetor.di.factories.dj;
import com.calbetor.android_calbetor.di.factories.dk;
import com.calbetor.android_calbetor.di.factories.dl;
import com.calbetor.android_calbetor.di.factories.dm;
import com.calbetor.android_calbetor.di.factories.dn;
import com.calbetor.android_calbetor.di.factories.do_;
import com.calbetor.android_calbetor.di.factories.dp;
import com.calbetor.android_calbetor.di.factories.dq;
import com.calbetor.android_calbetor.di.factories.dr;
import com.calbetor.android_calbetor.di.factories.ds;
import com.calbetor.android_calbetor.di.factories.dt;
import com.calbetor.android_calbetor.di.factories.du;
import com.calbetor.android_calbetor.di.factories.dv;
import com.calbetor.android_calbetor.di.factories.dw;
import com.calbetor.android_calbetor.di.factories.dx;
import com.calbetor.android_calbetor.di.factories.dy;
import com.calbetor.android_calbetor.di.factories.dz;
import com.calbetor.android_calbetor.di.factories.ea;
import com.calbetor.android_calbetor.di.factories.eb;
import com.calbetor.android_calbetor.di.factories.ec;
import com.calbetor.android_calbetor.di.factories.ed;
import com.calbetor.android_calbetor.di.factories.ee;
import com.calbetor.android_calbetor.di.factories.ef;
import com.calbetor.android_calbetor.di.factories.eg;
import com.calbetor.android_calbetor.di.factories.eh;
import com.calbetor.android_calbetor.di.factories.ei;
import com.calbetor.android_calbetor.di.factories.ej;
import com.calbetor.android_calbetor.di.factories.ek;
import com.calbetor.android_calbetor.di.factories.el;
import com.calbetor.android_calbetor.di.factories.em;
import com.calbetor.android_calbetor.di.factories.en;
import com.calbetor.android_calbetor.di.factories.eo;
import com.calbetor.android_calbetor.di.factories.ep;
import com.calbetor.android_calbetor.di.factories.eq;
import com.calbetor.android_calbetor.di.factories.er;
import com.calbetor.android_calbetor.di.factories.es;
import com.calbetor.android_calbetor.di.factories.et;
import com.calbetor.android_calbetor.di.factories.eu;
import com.calbetor.android_calbetor.di.factories.ev;
import com.calbetor.android_calbetor.di.factories.ew;
import com.calbetor.android_calbetor.di.factories.ex;
import com.calbetor.android_calbetor.di.factories.ey;
import com.calbetor.android_calbetor.di.factories.ez;
import com.calbetor.android_calbetor.di.factories.fa;
import com.calbetor.android_calbetor.di.factories.fb;
import com.calbetor.android_calbetor.di.factories.fc;
import com.calbetor.android_calbetor.di.factories.fd;
import com.calbetor.android_calbetor.di.factories.fe;
import com.calbetor.android_calbetor.di.factories.ff;
import com.calbetor.android_calbetor.di.factories.fg;
import com.calbetor.android_calbetor.di.factories.fh;
import com.calbetor.android_calbetor.di.factories.fi;
import com.calbetor.android_calbetor.di.factories.fj;
import com.calbetor.android_calbetor.di.factories.fk;
import com.calbetor.android_calbetor.di.factories.fl;
import com.calbetor.android_calbetor.di.factories.fm;
import com.calbetor.android_calbetor.di.factories.fn;
import com.calbetor.android_calbetor.di.factories.fo;
import com.calbetor.android_calbetor.di.factories.fp;
import com.calbetor.android_calbetor.di.factories.fq;
import com.calbetor.android_calbetor.di.factories.fr;
import com.calbetor.android_calbetor.di.factories.fs;
import com.calbetor.android_calbetor.di.factories.gd;
import com.calbetor.android_calbetor.di.factories.ge;
import com.calbetor.android_calbetor.di.factories.gf;
import com.calbetor.android_calbetor.di.factories.gg;
import com.calbetor.android_calbetor.di.factories.gh;
import com.calbetor.android_calbetor.di.factories.gi;
import com.calbetor.android_calbetor.di.factories.gj;
import com.calbetor.android_calbetor.di.factories.gk;
import com.calbetor.android_calbetor.di.factories.gl;
import com.calbetor.android_calbetor.di.factories.gm;
import com.calbetor.android_calbetor.di.factories.gn;
import com.calbetor.android_calbetor.di.factories.go;
import com.calbetor.android_calbetor.di.factories.gp;
import com.calbetor.android_calbetor.di.factories.gq;
import com.calbetor.android_calbetor.di.factories.gr;
import com.calbetor.android_calbetor.di.factories.gs;
import com.calbetor.android_calbetor.di.factories.gt;
import com.calbetor.android_calbetor.di.factories.gu;
import com.calbetor.android_calbetor.di.factories.gv;
import com.calbetor.android_calbetor.di.factories.gw;
import com.calbetor.android_calbetor.di.factories.gx;
import com.calbetor.android_calbetor.di.factories.gy;
import com.calbetor.android_calbetor.di.factories.gz;
import com.calbetor.android_calbetor.di.factories.ha;
import com.calbetor.android_calbetor.di.factories.hb;
import com.calbetor.android_calbetor.di.factories.hc;
import com.calbetor.android_calbetor.di.factories.hd;
import com.calbetor.android_calbetor.di.factories.he;
import com.calbetor.android_calbetor.di.factories.hf;
import com.calbetor.android_calbetor.di.factories.hg;
import com.calbetor.android_calbetor.di.factories.hh;
import com.calbetor.android_calbetor.di.factories.hi;
import com.calbetor.android_calbetor.di.factories.hj;
import com.calbetor.android_calbetor.di.factories.hk;
import com.calbetor.android_calbetor.di.factories.hl;
import com.calbetor.android_calbetor.di.factories.hm;
import com.calbetor.android_calbetor.di.factories.hn;
import com.calbetor.android_calbetor.di.factories.ho;
import com.calbetor.android_calbetor.di.factories.hp;
import com.calbetor.android_calbetor.di.factories.hq;
import com.calbetor.android_calbetor.di.factories.hr;
import com.calbetor.android_calbetor.di.factories.hs;
import com.calbetor.android_calbetor.di.factories.ht;
import com.calbetor.android_calbetor.di.factories.hu;
import com.calbetor.android_calbetor.di.factories.hv;
import com.calbetor.android_calbetor.di.factories.hw;
import com.calbetor.android_calbetor.di.factories.hx;
import com.calbetor.android_calbetor.di.factories.hy;
import com.calbetor.android_calbetor.di.factories.hz;
import com.calbetor.android_calbetor.di.factories.ia;
import com.calbetor.android_calbetor.di.factories.ib;
import com.calbetor.android_calbetor.di.factories.ic;
import com.calbetor.android_calbetor.di.factories.id;
import com.calbetor.android_calbetor.di.factories.ie;
import com.calbetor.android_calbetor.di.factories.if_;
import com.calbetor.android_calbetor.di.factories.ig;
import com.calbetor.android_calbetor.di.factories.ih;
import com.calbetor.android_calbetor.di.factories.ii;
import com.calbetor.android_calbetor.di.factories.ij;
import com.calbetor.android_calbetor.di.factories.ik;
import com.calbetor.android_calbetor.di.factories.il;
import com.calbetor.android_calbetor.di.factories.im;
import com.calbetor.android_calbetor.di.factories.in;
import com.calbetor.android_calbetor.di.factories.io_2;
import com.calbetor.android_calbetor.di.factories.ip;
import com.calbetor.android_calbetor.di.factories.iq;
import com.calbetor.android_calbetor.di.factories.ir;
import com.calbetor.android_calbetor.di.factories.is;
import com.calbetor.android_calbetor.di.factories.it;
import com.calbetor.android_calbetor.di.factories.iu;
import com.calbetor.android_calbetor.di.factories.iv;
import com.calbetor.android_calbetor.di.factories.iw;
import com.calbetor.android_calbetor.di.factories.ix;
import com.calbetor.android_calbetor.di.factories.iy;
import com.calbetor.android_calbetor.di.factories.iz;
import com.calbetor.android_calbetor.di.factories.ja;
import com.calbetor.android_calbetor.di.factories.jb;
import com.calbetor.android_calbetor.di.factories.jc;
import com.calbetor.android_calbetor.di.factories.jd;
import com.calbetor.android_calbetor.di.factories.je;
import com.calbetor.android_calbetor.di.factories.jf;
import com.calbetor.android_calbetor.di.factories.jg;
import com.calbetor.android_calbetor.di.factories.jh;
import com.calbetor.android_calbetor.di.factories.ji;
import com.calbetor.android_calbetor.di.factories.jj;
import com.calbetor.android_calbetor.di.factories.jk;
import com.calbetor.android_calbetor.di.factories.jl;
import com.calbetor.android_calbetor.di.factories.jm;
import com.calbetor.android_calbetor.di.factories.jn;
import com.calbetor.android_calbetor.di.factories.jo;
import com.calbetor.android_calbetor.di.factories.x;
import com.calbetor.android_calbetor.di.factories.z;
import com.calbetor.android_calbetor.data.cache.l;
import com.calbetor.android_calbetor.data.cache.n;
import com.calbetor.android_calbetor.data.service2.f;
import com.calbetor.android_calbetor.data.service2.h;
import com.calbetor.android_calbetor.data.service2.j;
import com.calbetor.android_calbetor.data.service.AppService;
import com.calbetor.android_calbetor.data.service.NotificationBroadcastReceiver;
import com.calbetor.android_calbetor.data.service.PostArticlesService;
import com.calbetor.android_calbetor.data.service.PostLiveEventService;
import com.calbetor.android_calbetor.data.service.SipFcmListenerService;
import com.calbetor.android_calbetor.data.service.SipInstanceIDListenerService;
import com.calbetor.android_calbetor.data.service.UpdateEventAttendanceBroadcastReceiver;
import com.calbetor.android_calbetor.data.service.UpdateTeamAssetsService;
import com.calbetor.android_calbetor.data.sockets.SSEService;
import com.calbetor.android_calbetor.domain.assets.k;
import com.calbetor.android_calbetor.domain.event.q;
import com.calbetor.android_calbetor.domain.interactor.player.w;
import com.calbetor.android_calbetor.domain.team.aa;
import com.calbetor.android_calbetor.domain.team.ac;
import com.calbetor.android_calbetor.domain.team.ae;
import com.calbetor.android_calbetor.domain.team.ai;
import com.calbetor.android_calbetor.domain.team.am;
import com.calbetor.android_calbetor.domain.team.ao;
import com.calbetor.android_calbetor.domain.team.as;
import com.calbetor.android_calbetor.domain.team.au;
import com.calbetor.android_calbetor.domain.team.av;
import com.calbetor.android_calbetor.domain.team.bf;
import com.calbetor.android_calbetor.domain.team.bj;
import com.calbetor.android_calbetor.domain.team.bl;
import com.calbetor.android_calbetor.domain.team.bn;
import com.calbetor.android_calbetor.domain.team.br;
import com.calbetor.android_calbetor.domain.team.s;
import com.calbetor.android_calbetor.domain.interactor.ag;
import com.calbetor.android_calbetor.domain.interactor.aj;
import com.calbetor.android_calbetor.domain.interactor.ak;
import com.calbetor.android_calbetor.domain.interactor.aq;
import com.calbetor.android_calbetor.domain.interactor.aw;
import com.calbetor.android_calbetor.domain.interactor.ay;
import com.calbetor.android_calbetor.domain.interactor.ba;
import com.calbetor.android_calbetor.domain.interactor.bc;
import com.calbetor.android_calbetor.domain.interactor.be;
import com.calbetor.android_calbetor.domain.interactor.bh;
import com.calbetor.android_calbetor.domain.interactor.bi;
import com.calbetor.android_calbetor.domain.interactor.bk;
import com.calbetor.android_calbetor.domain.interactor.bm;
import com.calbetor.android_calbetor.domain.interactor.bo;
import com.calbetor.android_calbetor.domain.interactor.bt;
import com.calbetor.android_calbetor.domain.interactor.bv;
import com.calbetor.android_calbetor.domain.interactor.bx;
import com.calbetor.android_calbetor.domain.interactor.bz;
import com.calbetor.android_calbetor.domain.interactor.cb;
import com.calbetor.android_calbetor.domain.interactor.cd;
import com.calbetor.android_calbetor.domain.interactor.cf;
import com.calbetor.android_calbetor.domain.interactor.ch;
import com.calbetor.android_calbetor.domain.interactor.cj;
import com.calbetor.android_calbetor.domain.interactor.cl;
import com.calbetor.android_calbetor.domain.interactor.cn;
import com.calbetor.android_calbetor.domain.interactor.e_2;
import com.calbetor.android_calbetor.domain.interactor.i;
import com.calbetor.android_calbetor.domain.interactor.o;
import com.calbetor.android_calbetor.domain.interactor.u;
import com.calbetor.android_calbetor.domain.interactor.y;
import com.calbetor.android_calbetor.domain.interactor.settings.m;
import com.calbetor.android_calbetor.ui.assets.assetdetail.FullScreenAssetActivity;
import com.calbetor.android_calbetor.ui.assets.assetdetail.FullScreenAssetFragment;
import com.calbetor.android_calbetor.ui.assets.assetgroups.AlbumFilterDateFragment;
import com.calbetor.android_calbetor.ui.assets.assetgroups.AlbumFragment;
import com.calbetor.android_calbetor.ui.assets.assetlist.MediaListFragment;
import com.calbetor.android_calbetor.ui.attendancenotes.AttendanceAddNoteActivity;
import com.calbetor.android_calbetor.ui.attendancenotes.FullAttendanceFragment;
import com.calbetor.android_calbetor.ui.createaccount.CheckForEmailActivity;
import com.calbetor.android_calbetor.ui.createaccount.CreateAccountFragment;
import com.calbetor.android_calbetor.ui.createpassword.CreatePasswordFragment;
import com.calbetor.android_calbetor.ui.createteam.CreateTeamActivity;
import com.calbetor.android_calbetor.ui.createteam.CreateTeamFragment;
import com.calbetor.android_calbetor.ui.createteam.optionalfields.CreateTeamOptionalFragment;
import com.calbetor.android_calbetor.ui.dialogs.t;
import com.calbetor.android_calbetor.ui.digitalpasses.DigitalPassSelectTeamActivity;
import com.calbetor.android_calbetor.ui.digitalpasses.DigitalPassesActivity;
import com.calbetor.android_calbetor.ui.easyalerts.TeamMessageActivity;
import com.calbetor.android_calbetor.ui.easyalerts.detail.EmailDetailFragment;
import com.calbetor.android_calbetor.ui.easyalerts.inbox.EmailInboxFragment;
import com.calbetor.android_calbetor.ui.easyalerts.neweasyalert.SendEasyAlertFragment;
import com.calbetor.android_calbetor.ui.easyalerts.sent.EmailSentFragment;
import com.calbetor.android_calbetor.ui.editevent.EditEventPostFragment;
import com.calbetor.android_calbetor.ui.editopeninvite.EditOpenInviteFragment;
import com.calbetor.android_calbetor.ui.editplayer.PlayerSettingsFragment;
import com.calbetor.android_calbetor.ui.editplayer.createphone.PhoneSelectionFragment;
import com.calbetor.android_calbetor.ui.eventcreation.EventCreationFragment;
import com.calbetor.android_calbetor.ui.eventcreation.createlocation.CustomLocationCreationFragment;
import com.calbetor.android_calbetor.ui.eventcreation.createlocation.SelectLocationFragment;
import com.calbetor.android_calbetor.ui.eventcreation.customopponents.CreateOpponentFragment;
import com.calbetor.android_calbetor.ui.eventcreation.customopponents.SelectOpponentFragment;
import com.calbetor.android_calbetor.ui.eventcreation.eventoccurrence.SelectEventOccurrenceFragment;
import com.calbetor.android_calbetor.ui.eventdetail.EventDetailActivity;
import com.calbetor.android_calbetor.ui.eventdetail.info.EventInfoFragment;
import com.calbetor.android_calbetor.ui.eventdetail.live.EventLiveTabFragment;
import com.calbetor.android_calbetor.ui.eventdetail.live.newreply.ReplyCommentFragment;
import com.calbetor.android_calbetor.ui.eventdetail.snacks.EditSnacksFragment;
import com.calbetor.android_calbetor.ui.familyinvites.InviteFamilyFragment;
import com.calbetor.android_calbetor.ui.flipplayercards.FlippeablePlayerCardBackFragment;
import com.calbetor.android_calbetor.ui.flipplayercards.FlippeablePlayerCardFragment;
import com.calbetor.android_calbetor.ui.forgotpassword.ForgotPasswordFragment;
import com.calbetor.android_calbetor.ui.hifive.HiFiveListFragment;
import com.calbetor.android_calbetor.ui.introtour.IntroTourActivity;
import com.calbetor.android_calbetor.ui.listitem.ListItemCreateRosterInvite;
import com.calbetor.android_calbetor.ui.main.MainActivity;
import com.calbetor.android_calbetor.ui.main.changefavorites.ChangeFavoriteTeamsFragment;
import com.calbetor.android_calbetor.ui.main.favoriteteams.FavoriteTeamFragment;
import com.calbetor.android_calbetor.ui.main.favoriteteams.TeamsFragment;
import com.calbetor.android_calbetor.ui.main.favoriteteams.g;
import com.calbetor.android_calbetor.ui.main.feeds.base.BaseFeedFragment2;
import com.calbetor.android_calbetor.ui.main.feeds.feeddetail.FeedDetailFragment2;
import com.calbetor.android_calbetor.ui.main.feeds.main.MainFeedFragment2;
import com.calbetor.android_calbetor.ui.main.feeds.myfeed.MyFeedFragment2;
import com.calbetor.android_calbetor.ui.main.feeds.tasks.TaskMainFeedFragment2;
import com.calbetor.android_calbetor.ui.main.newteam.CreateTeamCtaFragment;
import com.calbetor.android_calbetor.ui.manageroster.EditTeamRosterFragment;
import com.calbetor.android_calbetor.ui.manageroster.bulkinvites.BulkInvitesFragment;
import com.calbetor.android_calbetor.ui.manageroster.bulkinvites.DeepLinkBulkInvitesActivity;
import com.calbetor.android_calbetor.ui.manageroster.resendinvites.ReSendSTInviteActivity;
import com.calbetor.android_calbetor.ui.manageroster.teaminvites.TeamInviteActivity;
import com.calbetor.android_calbetor.ui.manageroster.teaminvites.addteammates.AddTeammatesActivity;
import com.calbetor.android_calbetor.ui.manageroster.teaminvites.addteammates.AddTeammatesFragment;
import com.calbetor.android_calbetor.ui.manageroster.teaminvites.invitessent.TeammatesInvitedFragment;
import com.calbetor.android_calbetor.ui.manageroster.teamroster.TeamRosterFragment;
import com.calbetor.android_calbetor.ui.mediapicker.MediaPickerFragment;
import com.calbetor.android_calbetor.ui.onboarding.createnewteam.CreateTeamConfirmBFragment;
import com.calbetor.android_calbetor.ui.onboarding.intro.IntroSlideShowActivity;
import com.calbetor.android_calbetor.ui.onboarding.intro.loading.OnBoardingLoadingFragment;
import com.calbetor.android_calbetor.ui.onboarding.intro.noteams.OnBoardingNoTeamsActivity;
import com.calbetor.android_calbetor.ui.onboarding.intro.setfavorites.OnBoardingSetFavoritesFragment;
import com.calbetor.android_calbetor.ui.onboarding.redzone.RedZoneActivity;
import com.calbetor.android_calbetor.ui.resetpassword.ResetPasswordFragment;
import com.calbetor.android_calbetor.ui.schedule.familyschedule.ScheduleNavigationFragment;
import com.calbetor.android_calbetor.ui.schedule.familyschedule.updatesnotifications.UpdatesScheduleFragment;
import com.calbetor.android_calbetor.ui.schedule.teamschedule.TeamScheduleFragment;
import com.calbetor.android_calbetor.ui.settings.SettingsFragment;
import com.calbetor.android_calbetor.ui.settings.addleagues.AddLeaguesFragment;
import com.calbetor.android_calbetor.ui.settings.permissions.UserPermissionsFragment;
import com.calbetor.android_calbetor.ui.settings.teamcalendars.TeamCalendarsActivity;
import com.calbetor.android_calbetor.ui.settings.teamcalendars.calendarsync.CalendarSyncFragment;
import com.calbetor.android_calbetor.ui.settings.userprofile.ProfileFragment;
import com.calbetor.android_calbetor.ui.signin.SignInActivity;
import com.calbetor.android_calbetor.ui.signin.SignInFragment;
import com.calbetor.android_calbetor.ui.signin.magiclinks.SignInMagicLinkFragment;
import com.calbetor.android_calbetor.ui.signin.password.SignInPasswordFragment;
import com.calbetor.android_calbetor.ui.simpleposting.EditMediaListFragment;
import com.calbetor.android_calbetor.ui.simpleposting.SimplePostingFragment;
import com.calbetor.android_calbetor.ui.splash.SplashActivity;
import com.calbetor.android_calbetor.ui.standings.TeamStandingsFragment;
import com.calbetor.android_calbetor.ui.tagging.FullScreenTaggingMediaFragment;
import com.calbetor.android_calbetor.ui.tagging.eventpicker.EventPickerFragment;
import com.calbetor.android_calbetor.ui.tagging.playerpicker.TeamPlayersPickerFragment;
import com.calbetor.android_calbetor.ui.teamchat.ConversationFragment;
import com.calbetor.android_calbetor.ui.teamselection.SelectTeamsFragment;
import com.calbetor.android_calbetor.ui.teamselection.TeamSelectionActivity;
import com.calbetor.android_calbetor.ui.teamsettings.TeamSettingsFragment;

import javax.inject.Provider;

import okhttp3.Cache;

/**
 * Holds one Provider or injector field per binding, each assigned exactly once while the
 * constructor runs and never reassigned afterwards. Every inject overload below passes its target
 * to the injector field built for that type. The Provider objects are wired to each other at
 * construction, so one provider instance is shared by every consumer that was handed it.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Context from the parent component. Almost every presenter factory below takes it right after
   * the module argument, so it is assigned first in initialize.
   */
  private Provider<Context> contextProvider;
  /**
   * Parent-backed source passed to more factories than any other data source in this class.
   * Changing how it is obtained affects teams, rosters, emails, standings, locations and several
   * other bindings at once.
   */
  private Provider<com.calbetor.android_calbetor.data.b.l> dataStoreProvider;
  /**
   * Parent-backed API source shared by many data-module factories. It must be assigned before
   * eventInfoProvider, the first binding built from it.
   */
  private Provider<com.calbetor.android_calbetor.data.a.a.c_2> appApiProvider;
  private Provider<com.calbetor.android_calbetor.domain.c.k.bc> eventInfoProvider;
  private Provider<com.calbetor.android_calbetor.data.b.m> favoritesProvider;
  private Provider<com.calbetor.android_calbetor.data.a.h> favoritesApiProvider;
  private Provider<bz> favoritesStoreProvider;
  private Provider<com.calbetor.android_calbetor.ui.main.changefavorites.b_2> changeFavoritesPresenterProvider;
  /**
   * Filled from changeFavoritesPresenterProvider alone; used only by
   * inject(ChangeFavoriteTeamsFragment).
   */
  private a.a_2<ChangeFavoriteTeamsFragment> changeFavoriteTeamsInjector;
  private Provider<com.calbetor.android_calbetor.domain.c.m.g> currentUserProvider;
  private Provider<Gson> gsonProvider;
  private Provider<com.calbetor.android_calbetor.domain.c.m.a_2> apiProvider;
  private Provider<com.calbetor.android_calbetor.domain.c.b.w> accountRepoProvider;
  /**
   * Shared by about twenty injectors, from the album and feed screens to the event-post editor.
   * Replacing this provider changes what every one of those targets receives.
   */
  private Provider<com.calbetor.android_calbetor.ui.base.c.a_2> baseViewModelProvider;
  private Provider<com.calbetor.android_calbetor.data.b.a_2> localAppDataProvider;
  private Provider<com.calbetor.android_calbetor.domain.c.b.m> sessionRepoProvider;
  private Provider<com.calbetor.android_calbetor.domain.c.k.aq> teamsUseCaseProvider;
  private Provider<com.calbetor.android_calbetor.ui.main.teamalbums.b.d_2> albumsPresenterProvider;
  private a.a_2<com.calbetor.android_calbetor.ui.main.teamalbums.b.b_2> albumsDataInjector;
  private Provider<com.calbetor.android_calbetor.domain.c.b.o> albumsRepoProvider;
  private Provider<com.calbetor.android_calbetor.ui.main.teamalbums.teamalbumsbydate.d_2> albumsByDatePresenterProvider;
  private a.a_2<com.calbetor.android_calbetor.ui.main.teamalbums.teamalbumsbydate.b_2> albumsByDateInjector;
  private Provider<com.calbetor.android_calbetor.domain.c.m.w> timeProvider;
  private Provider<com.calbetor.android_calbetor.data.a.a.a_2> appDataSourceProvider;
  private Provider<com.calbetor.android_calbetor.domain.c.b.i> clubsProvider;
  private Provider<com.calbetor.android_calbetor.ui.main.teamalbums.a.d_2> teamAlbumsPresenterProvider;
  private a.a_2<com.calbetor.android_calbetor.ui.main.teamalbums.a.b_2> albumsInjector;
  private Provider<e_2> teamCreationUseCaseProvider;
  private Provider<com.calbetor.android_calbetor.ui.main.newteam.b_2> newTeamPresenterProvider;
  private a.a_2<CreateTeamCtaFragment> createTeamCtaInjector;
  /**
   * Handed first to most activity injectors: full-screen asset, deep-link bulk invites, team
   * selection, create team, splash, event detail, main, red zone and others. Built from
   * apiProvider and timeProvider, so both must be assigned before it.
   */
  private Provider<i> rosterProvider;
  private Provider<com.calbetor.android_calbetor.data.a.b_2> appDataProvider;
  private Provider<com.calbetor.android_calbetor.data.b.d_2> localDataProvider;
  private Provider<com.calbetor.android_calbetor.data.a.d_2> remoteDataProvider;
  private Provider<com.calbetor.android_calbetor.domain.c.b.a_2> domainRepoProvider;
  private Provider<f> preferencesProvider;
  private Provider<k> sessionProvider;
  private Provider<com.calbetor.android_calbetor.ui.assets.assetlist.b_2> assetListPresenterProvider;
  private a.a_2<FullScreenAssetActivity> fullScreenAssetInjector;
  private Provider<aa> teamsRepoProvider;
  private Provider<g> favoriteTeamsProvider;
  private a.a_2<TeamsFragment> teamsInjector;
  private Provider<com.calbetor.android_calbetor.domain.c.k.c_2> teamSearchProvider;
  private Provider<com.calbetor.android_calbetor.ui.main.favoriteteams.c_2> favoriteTeamsPresenterProvider;
  private a.a_2<FavoriteTeamFragment> favoriteTeamInjector;
  private Provider<ak> feedDetailUseCaseProvider;
  private Provider<com.calbetor.android_calbetor.data.b.b_2> teamDataProvider;
  private Provider<com.calbetor.android_calbetor.domain.c.d.a_2> pastEventsProvider;
  private Provider<com.calbetor.android_calbetor.domain.c.d.c_2> upcomingEventsProvider;
  private Provider<com.calbetor.android_calbetor.domain.c.d.e_2> eventsStateProvider;
  private Provider<aq> eventsRepoProvider;
  private Provider<m> eventsInfoProvider;
  private Provider<ay> postsRepoProvider;
  private Provider<com.calbetor.android_calbetor.domain.c.k.m> mediaUseCaseProvider;
  private Provider<com.calbetor.android_calbetor.domain.c.g.c_2> mediaRepoProvider;
  private Provider<com.calbetor.android_calbetor.ui.main.feeds.feeddetail.b_2> feedDetailPresenterProvider;
  private a.a_2<FeedDetailFragment2> feedDetailInjector;
  private Provider<y> reactionsProvider;
  private Provider<com.calbetor.android_calbetor.domain.c.n.a_2> analyticsProvider;
  private Provider<com.calbetor.android_calbetor.ui.main.feeds.myfeed.b_2> myFeedPresenterProvider;
  private a.a_2<MyFeedFragment2> myFeedInjector;
  private Provider<com.calbetor.android_calbetor.data.a.f> userDataProvider;
  private Provider<as> feedFilterProvider;
  private Provider<com.calbetor.android_calbetor.ui.main.feeds.a.c_2> feedsPresenterProvider;
  private a.a_2<com.calbetor.android_calbetor.ui.main.feeds.a.a_2> feedsInjector;
  /**
   * Built from the data module alone, with no other dependencies. Feeds the main feed repo,
   * session token, FCM listener, app service, splash, sign-in and post services, so it must be
   * assigned before the first of those.
   */
  private Provider<cn> sessionStoreProvider;
  private Provider<aj> mainFeedRepoProvider;
  private Provider<com.calbetor.android_calbetor.ui.main.feeds.main.b_2> mainFeedPresenterProvider;
  private Provider<l> userDataSourceProvider;
  private Provider<n> teamDataSourceProvider;
  private Provider<ch> tasksRepoProvider;
  private Provider<ag> taskUseCaseProvider;
  private Provider<h> eventDataProvider;
  private Provider<com.calbetor.android_calbetor.domain.c.h.g> inviteUseCaseProvider;
  private Provider<com.calbetor.android_calbetor.domain.c.h.c_2> inviteRepoProvider;
  private Provider<com.calbetor.android_calbetor.domain.c.k.k> notificationsProvider;
  private Provider<o> liveEventsProvider;
  private Provider<cl> permissionsProvider;
  private Provider<com.calbetor.android_calbetor.ui.main.feeds.tasks.b_2> taskFeedPresenterProvider;
  private a.a_2<TaskMainFeedFragment2> taskMainFeedInjector;
  /**
   * Only baseViewModelProvider reaches this injector, unlike mainFeedInjector and
   * taskMainFeedInjector, which also get presenters.
   */
  private a.a_2<BaseFeedFragment2> baseFeedInjector;
  private a.a_2<MainFeedFragment2> mainFeedInjector;
  private Provider<ao> bulkInvitesRepoProvider;
  private Provider<com.calbetor.android_calbetor.ui.manageroster.teaminvites.b_2> teamInvitesPresenterProvider;
  private a.a_2<DeepLinkBulkInvitesActivity> deepLinkBulkInvitesInjector;
  private Provider<bj> rosterUseCaseProvider;
  private Provider<bl> rosterRepoProvider;
  private Provider<com.calbetor.android_calbetor.ui.manageroster.bulkinvites.b_2> bulkInvitesPresenterProvider;
  private a.a_2<BulkInvitesFragment> bulkInvitesInjector;
  private Provider<com.calbetor.android_calbetor.domain.c.k.i> createTeamUseCaseProvider;
  private Provider<com.calbetor.android_calbetor.data.a.i> teamsApiProvider;
  private Provider<ai> teamRepoProvider;
  private Provider<bh> clockProvider;
  private Provider<s> userRepoProvider;
  private Provider<u> userProfileProvider;
  /**
   * A presenter provider that also feeds other presenters (mandatory fields, team settings) as
   * well as createTeamFragmentInjector. All of them share this one provider object.
   */
  private Provider<com.calbetor.android_calbetor.ui.createteam.e_2> createTeamPresenterProvider;
  private Provider<com.calbetor.android_calbetor.ui.createteam.mandatoryfields.c_2> mandatoryFieldsPresenterProvider;
  private a.a_2<com.calbetor.android_calbetor.ui.createteam.mandatoryfields.a_2> mandatoryFieldsInjector;
  private Provider<j> appSessionProvider;
  private a.a_2<com.calbetor.android_calbetor.domain.e.e_2> pushEventsInjector;
  private a.a_2<UpdateEventAttendanceBroadcastReceiver> attendanceReceiverInjector;
  private a.a_2<NotificationBroadcastReceiver> notificationReceiverInjector;
  private Provider<q> sessionTokenProvider;
  private Provider<com.calbetor.android_calbetor.data.a.m> scheduleApiProvider;
  private Provider<com.calbetor.android_calbetor.domain.c.k.a_2> scheduleUseCaseProvider;
  private Provider<com.calbetor.android_calbetor.domain.c.k.ak> teamSelectionUseCaseProvider;
  private Provider<com.calbetor.android_calbetor.domain.c.m.aa> familyScheduleUseCaseProvider;
  private Provider<com.calbetor.android_calbetor.ui.schedule.familyschedule.a_2> familySchedulePresenterProvider;
  private a.a_2<ScheduleNavigationFragment> scheduleNavigationInjector;
  private Provider<com.calbetor.android_calbetor.domain.c.j.m> playersProvider;
  /**
   * okhttp3 Cache taken from the parent. Only signInUseCaseProvider and sipApplicationInjector
   * receive it.
   */
  private Provider<Cache> httpCacheProvider;
  private Provider<com.calbetor.android_calbetor.domain.c.n.g> appConfigProvider;
  private Provider<com.calbetor.android_calbetor.data.a.b.m> sessionDataProvider;
  private Provider<com.calbetor.android_calbetor.domain.c.c.a_2> signInUseCaseProvider;
  private a.a_2<CreateTeamConfirmBFragment> createTeamConfirmInjector;
  private Provider<com.calbetor.android_calbetor.ui.eventcreation.createlocation.b_2> createLocationPresenterProvider;
  private a.a_2<CustomLocationCreationFragment> customLocationInjector;
  private a.a_2<com.calbetor.android_calbetor.domain.a.a_2> domainInjector;
  private Provider<com.calbetor.android_calbetor.ui.teamselection.f> teamSelectionPresenterProvider;
  private a.a_2<TeamSelectionActivity> teamSelectionInjector;
  private a.a_2<SipApplication> sipApplicationInjector;
  private Provider<com.calbetor.android_calbetor.domain.c.j.e_2> playerDetailsProvider;
  private Provider<com.calbetor.android_calbetor.domain.c.j.u> playerUpdateProvider;
  private Provider<com.calbetor.android_calbetor.domain.c.j.s> playerContactsProvider;
  private Provider<com.calbetor.android_calbetor.ui.editopeninvite.c_2> editOpenInvitePresenterProvider;
  private a.a_2<EditOpenInviteFragment> editOpenInviteInjector;
  private Provider<com.calbetor.android_calbetor.domain.c.j.c_2> playerPermissionsProvider;
  private Provider<com.calbetor.android_calbetor.ui.manageroster.b_2> rosterPresenterProvider;
  private a.a_2<EditTeamRosterFragment> editTeamRosterInjector;
  private Provider<com.calbetor.android_calbetor.domain.c.j.q> playerValidationProvider;
  private Provider<w> playerPhonesProvider;
  private Provider<com.calbetor.android_calbetor.domain.c.j.g> playerSettingsProvider;
  private Provider<com.calbetor.android_calbetor.ui.editplayer.b_2> playerSettingsPresenterProvider;
  private a.a_2<PlayerSettingsFragment> playerSettingsInjector;
  private Provider<com.calbetor.android_calbetor.data.a.a_2> digitalPassApiProvider;
  private Provider<com.calbetor.android_calbetor.domain.c.k.w> digitalPassesProvider;
  private Provider<com.calbetor.android_calbetor.domain.c.k.q> digitalPassHelperProvider;
  private Provider<com.calbetor.android_calbetor.ui.digitalpasses.e_2> digitalPassesPresenterProvider;
  private a.a_2<DigitalPassesActivity> digitalPassesInjector;
  private Provider<com.calbetor.android_calbetor.ui.eventcreation.eventoccurrence.c_2> eventOccurrencePresenterProvider;
  private a.a_2<SelectEventOccurrenceFragment> selectOccurrenceInjector;
  private Provider<com.calbetor.android_calbetor.domain.c.k.g> createOpponentUseCaseProvider;
  private Provider<com.calbetor.android_calbetor.ui.eventcreation.customopponents.b_2> createOpponentPresenterProvider;
  private a.a_2<CreateOpponentFragment> createOpponentInjector;
  private Provider<ae> opponentsUseCaseProvider;
  private Provider<com.calbetor.android_calbetor.ui.eventcreation.customopponents.f> selectOpponentPresenterProvider;
  private a.a_2<SelectOpponentFragment> selectOpponentInjector;
  private Provider<com.calbetor.android_calbetor.ui.settings.teamcalendars.calendarsync.b_2> calendarSyncPresenterProvider;
  private a.a_2<CalendarSyncFragment> calendarSyncInjector;
  /**
   * Built from the data module alone. Shared by the invites-sent, optional-fields, add-teammates,
   * sign-in, red-zone presenters and several activity injectors.
   */
  private Provider<bc> appStateProvider;
  private Provider<com.calbetor.android_calbetor.ui.manageroster.teaminvites.invitessent.b_2> invitesSentPresenterProvider;
  private a.a_2<TeammatesInvitedFragment> teammatesInvitedInjector;
  private a.a_2<CreateTeamActivity> createTeamInjector;
  private Provider<com.calbetor.android_calbetor.ui.createteam.optionalfields.b_2> optionalFieldsPresenterProvider;
  private Provider<com.calbetor.android_calbetor.data.a.j> teamApiProvider;
  private Provider<br> teamMembersProvider;
  private Provider<com.calbetor.android_calbetor.domain.c.k.o> contactsProvider;
  private Provider<com.calbetor.android_calbetor.ui.teamsettings.b_2> teamSettingsPresenterProvider;
  private a.a_2<TeamSettingsFragment> teamSettingsInjector;
  private Provider<bo> localeProvider;
  private Provider<com.calbetor.android_calbetor.domain.c.m.br> timeZoneProvider;
  private Provider<com.calbetor.android_calbetor.domain.c.m.m> authProvider;
  private Provider<com.calbetor.android_calbetor.ui.createpassword.b_2> createPasswordPresenterProvider;
  private a.a_2<CreatePasswordFragment> createPasswordInjector;
  /**
   * Shared by the intro tour, splash and both sign-in presenters. It is assigned in initialize2,
   * before any of them is built.
   */
  private Provider<com.calbetor.android_calbetor.domain.c.m.as> splashProvider;
  private a.a_2<IntroTourActivity> introTourInjector;
  private a.a_2<com.calbetor.android_calbetor.domain.e.j> introInjector;
  private a.a_2<com.calbetor.android_calbetor.ui.base.a.b_2> baseInjector;
  private Provider<ba> fcmProvider;
  private a.a_2<SipFcmListenerService> fcmListenerInjector;
  private a.a_2<CreateTeamOptionalFragment> createTeamOptionalInjector;
  private a.a_2<CreateTeamFragment> createTeamFragmentInjector;
  private Provider<av> addTeammatesRepoProvider;
  private Provider<bn> addTeammatesProvider;
  private Provider<com.calbetor.android_calbetor.ui.manageroster.teaminvites.addteammates.b_2> addTeammatesPresenterProvider;
  private a.a_2<AddTeammatesFragment> addTeammatesInjector;
  private Provider<com.calbetor.android_calbetor.domain.c.m.k> createAccountUseCaseProvider;
  private Provider<com.calbetor.android_calbetor.ui.createaccount.f> createAccountPresenterProvider;
  private a.a_2<CreateAccountFragment> createAccountInjector;
  private Provider<com.calbetor.android_calbetor.data.a.c.b_2> accountApiProvider;
  private a.a_2<com.calbetor.android_calbetor.domain.f.e_2> searchInjector;
  private Provider<com.calbetor.android_calbetor.domain.c.b.c_2> gamesProvider;
  private Provider<com.calbetor.android_calbetor.domain.c.e.n> matchesProvider;
  private a.a_2<com.calbetor.android_calbetor.domain.f.b_2> searchResultsInjector;
  private Provider<com.calbetor.android_calbetor.data.b.c_2> localSettingsProvider;
  private Provider<com.calbetor.android_calbetor.data.b.k> localStoreProvider;
  private Provider<cf> cacheStoreProvider;
  private a.a_2<AppService> appServiceInjector;
  private Provider<com.calbetor.android_calbetor.domain.c.n.c_2> connectivityProvider;
  private a.a_2<SplashActivity> splashInjector;
  private Provider<com.calbetor.android_calbetor.domain.c.e.m> eventDetailsProvider;
  private Provider<com.calbetor.android_calbetor.domain.c.e.a_2> eventSourceProvider;
  private Provider<com.calbetor.android_calbetor.domain.c.e.e_2> eventStoreProvider;
  private Provider<com.calbetor.android_calbetor.ui.eventdetail.c_2> eventDetailPresenterProvider;
  private a.a_2<EventDetailActivity> eventDetailInjector;
  private Provider<com.calbetor.android_calbetor.ui.easyalerts.b_2> easyAlertsPresenterProvider;
  private a.a_2<TeamMessageActivity> teamMessageInjector;
  /**
   * Reused beyond TeamRosterFragment: the player picker and team-invite fragment injectors get
   * this same presenter provider.
   */
  private Provider<com.calbetor.android_calbetor.ui.manageroster.teamroster.a_2> teamRosterPresenterProvider;
  private a.a_2<TeamRosterFragment> teamRosterInjector;
  private Provider<com.calbetor.android_calbetor.domain.c.m.ai> profileUseCaseProvider;
  private Provider<be> profileRepoProvider;
  private Provider<bk> profileSaveProvider;
  private Provider<com.calbetor.android_calbetor.ui.settings.userprofile.b_2> profilePresenterProvider;
  private a.a_2<ProfileFragment> profileInjector;
  private Provider<com.calbetor.android_calbetor.domain.c.n.e_2> chatRepoProvider;
  private Provider<com.calbetor.android_calbetor.ui.teamchat.b_2> chatPresenterProvider;
  private a.a_2<ConversationFragment> conversationInjector;
  private Provider<com.calbetor.android_calbetor.domain.c.k.ag> inboxEmailsProvider;
  private Provider<com.calbetor.android_calbetor.ui.easyalerts.inbox.b_2> emailInboxPresenterProvider;
  private a.a_2<EmailInboxFragment> emailInboxInjector;
  private Provider<am> sentEmailsProvider;
  private Provider<com.calbetor.android_calbetor.ui.easyalerts.sent.b_2> emailSentPresenterProvider;
  private a.a_2<EmailSentFragment> emailSentInjector;
  private Provider<au> standingsProvider;
  private Provider<com.calbetor.android_calbetor.ui.standings.a_2> standingsPresenterProvider;
  private a.a_2<TeamStandingsFragment> teamStandingsInjector;
  private Provider<com.calbetor.android_calbetor.domain.c.k.y> teamScheduleUseCaseProvider;
  private Provider<com.calbetor.android_calbetor.ui.schedule.teamschedule.a_2> teamSchedulePresenterProvider;
  private a.a_2<TeamScheduleFragment> teamScheduleInjector;
  private Provider<com.calbetor.android_calbetor.ui.schedule.familyschedule.d_2> schedulePresenterProvider;
  private a.a_2<com.calbetor.android_calbetor.ui.schedule.e_2> scheduleInjector;
  private Provider<com.calbetor.android_calbetor.domain.c.j.i> playerCardProvider;
  private Provider<com.calbetor.android_calbetor.domain.c.j.k> playerStatsProvider;
  private Provider<com.calbetor.android_calbetor.data.b.e_2> familyDataProvider;
  private Provider<com.calbetor.android_calbetor.domain.c.f.f> familyMembersProvider;
  private Provider<com.calbetor.android_calbetor.domain.c.f.a_2> familyRolesProvider;
  private Provider<com.calbetor.android_calbetor.domain.c.f.j> familyInvitesProvider;
  private Provider<com.calbetor.android_calbetor.domain.c.f.h> familyUpdateProvider;
  private Provider<com.calbetor.android_calbetor.ui.flipplayercards.d_2> flipCardsPresenterProvider;
  private a.a_2<FlippeablePlayerCardFragment> flipCardsInjector;
  private Provider<com.calbetor.android_calbetor.ui.easyalerts.detail.b_2> easyAlertDetailPresenterProvider;
  private a.a_2<EmailDetailFragment> easyAlertDetailInjector;
  private a.a_2<com.calbetor.android_calbetor.ui.eventdetail.a.a_2> eventDetailBaseInjector;
  private a.a_2<com.calbetor.android_calbetor.ui.assets.assetgroups.playerassets.a_2> playerAssetsBaseInjector;
  private Provider<com.calbetor.android_calbetor.domain.c.k.bh> sendEasyAlertUseCaseProvider;
  private Provider<com.calbetor.android_calbetor.ui.easyalerts.neweasyalert.b_2> newEasyAlertPresenterProvider;
  private a.a_2<SendEasyAlertFragment> newEasyAlertInjector;
  private a.a_2<TeamPlayersPickerFragment> playerPickerInjector;
  private Provider<com.calbetor.android_calbetor.ui.attendancenotes.e_2> attendanceNotesPresenterProvider;
  private a.a_2<FullAttendanceFragment> fullAttendanceInjector;
  private Provider<com.calbetor.android_calbetor.domain.c.e.aa> snacksRepoProvider;
  private Provider<com.calbetor.android_calbetor.ui.eventdetail.snacks.c_2> snacksPresenterProvider;
  private a.a_2<EditSnacksFragment> editSnacksInjector;
  private Provider<com.calbetor.android_calbetor.domain.c.e.w> liveEventsRepoProvider;
  private Provider<com.calbetor.android_calbetor.domain.c.e.f> liveRepoProvider;
  private Provider<com.calbetor.android_calbetor.domain.c.e.y> liveProvider;
  private Provider<com.calbetor.android_calbetor.ui.eventdetail.live.a.a_2> liveTabPresenterProvider;
  private a.a_2<EventLiveTabFragment> liveTabInjector;
  private Provider<com.calbetor.android_calbetor.domain.c.e.u> replyRepoProvider;
  private Provider<com.calbetor.android_calbetor.ui.eventdetail.live.newreply.b_2> replyPresenterProvider;
  private a.a_2<ReplyCommentFragment> replyInjector;
  private Provider<com.calbetor.android_calbetor.domain.c.e.i> infoRepoProvider;
  private Provider<com.calbetor.android_calbetor.data.b.g> eventsStoreProvider;
  private Provider<com.calbetor.android_calbetor.domain.c.l.a_2> infoUseCaseProvider;
  private Provider<com.calbetor.android_calbetor.ui.eventdetail.info.d_2> infoPresenterProvider;
  private Provider<com.calbetor.android_calbetor.domain.c.l.c_2> infoDataProvider;
  private Provider<com.calbetor.android_calbetor.ui.eventdetail.info.a_2> infoDataPresenterProvider;
  private a.a_2<EventInfoFragment> eventInfoInjector;
  private Provider<com.calbetor.android_calbetor.domain.c.m.ae> userSettingsProvider;
  private Provider<com.calbetor.android_calbetor.domain.c.j.a_2> settingsRepoProvider;
  private Provider<com.calbetor.android_calbetor.ui.settings.b_2> settingsPresenterProvider;
  private a.a_2<SettingsFragment> settingsInjector;
  private Provider<bt> passwordProvider;
  private Provider<com.calbetor.android_calbetor.ui.forgotpassword.b_2> forgotPresenterProvider;
  private a.a_2<ForgotPasswordFragment> forgotPasswordInjector;
  private Provider<com.calbetor.android_calbetor.domain.c.h.e_2> resetRepoProvider;
  private Provider<com.calbetor.android_calbetor.ui.onboarding.intro.setfavorites.a_2> setFavoritesPresenterProvider;
  private a.a_2<OnBoardingSetFavoritesFragment> setFavoritesInjector;
  private Provider<com.calbetor.android_calbetor.domain.c.b.s> assetsProvider;
  private Provider<com.calbetor.android_calbetor.domain.c.b.q> assetsCacheProvider;
  private Provider<com.calbetor.android_calbetor.ui.assets.assetdetail.c_2> assetDetailPresenterProvider;
  private a.a_2<FullScreenAssetFragment> assetDetailInjector;
  private Provider<cj> photosProvider;
  private Provider<com.calbetor.android_calbetor.ui.settings.preferences.c_2> preferencesPresenterProvider;
  private a.a_2<com.calbetor.android_calbetor.ui.settings.preferences.a_2> preferencesInjector;
  private Provider<com.calbetor.android_calbetor.domain.c.k.ay> notificationsRepoProvider;
  private Provider<com.calbetor.android_calbetor.domain.c.k.ba> notificationsStoreProvider;
  private Provider<com.calbetor.android_calbetor.domain.c.f.n> clockUtilProvider;
  private Provider<com.calbetor.android_calbetor.domain.c.f.d_2> networkProvider;
  private Provider<com.calbetor.android_calbetor.domain.c.m.q> analyticsStoreProvider;
  private Provider<bi> loginRepoProvider;
  private Provider<com.calbetor.android_calbetor.data.b.n> profileDataProvider;
  /**
   * Built from the data module alone. Goes both to swrveUseCaseProvider and directly to
   * mainPresenterProvider.
   */
  private Provider<com.calbetor.common.swrve.b.c_2> swrveProvider;
  private Provider<com.calbetor.android_calbetor.domain.c.n.k> swrveUseCaseProvider;
  private Provider<com.calbetor.android_calbetor.domain.c.n.i> onBoardingProvider;
  private Provider<aw> introSlidesProvider;
  private Provider<com.calbetor.android_calbetor.domain.c.m.au> introStateProvider;
  private Provider<com.calbetor.android_calbetor.ui.onboarding.intro.loading.b_2> onBoardingLoadingPresenterProvider;
  private a.a_2<OnBoardingLoadingFragment> onBoardingLoadingInjector;
  private Provider<com.calbetor.android_calbetor.domain.c.h.i> leagueSearchProvider;
  private Provider<com.calbetor.android_calbetor.domain.c.h.a_2> addLeagueProvider;
  private Provider<com.calbetor.android_calbetor.ui.settings.addleagues.b_2> addLeaguesPresenterProvider;
  private a.a_2<AddLeaguesFragment> addLeaguesInjector;
  private Provider<com.calbetor.android_calbetor.domain.c.b.g> assetUploadProvider;
  private Provider<com.calbetor.android_calbetor.domain.c.b.u> assetTaggingProvider;
  private Provider<com.calbetor.android_calbetor.domain.c.j.o> taggablePlayersProvider;
  private Provider<com.calbetor.android_calbetor.ui.simpleposting.d_2> simplePostingPresenterProvider;
  private a.a_2<SimplePostingFragment> simplePostingInjector;
  private Provider<com.calbetor.android_calbetor.ui.teamselection.a_2> selectTeamsPresenterProvider;
  private a.a_2<SelectTeamsFragment> selectTeamsInjector;
  private Provider<com.calbetor.android_calbetor.domain.c.e.c_2> createEventUseCaseProvider;
  private Provider<com.calbetor.android_calbetor.ui.eventcreation.b_2> eventCreationPresenterProvider;
  private a.a_2<EventCreationFragment> eventCreationInjector;
  private Provider<ac> locationsProvider;
  private Provider<com.calbetor.android_calbetor.ui.eventcreation.createlocation.g> selectLocationPresenterProvider;
  private a.a_2<SelectLocationFragment> selectLocationInjector;
  private a.a_2<MediaListFragment> mediaListInjector;
  private a.a_2<com.calbetor.android_calbetor.ui.base.c.c_2> baseViewInjector;
  private Provider<com.calbetor.android_calbetor.domain.c.g.a_2> hiFivesProvider;
  private Provider<com.calbetor.android_calbetor.ui.hifive.b_2> hiFivePresenterProvider;
  private a.a_2<HiFiveListFragment> hiFiveListInjector;
  private Provider<com.calbetor.android_calbetor.ui.editevent.b_2> editEventPostPresenterProvider;
  private a.a_2<EditEventPostFragment> editEventPostInjector;
  private Provider<com.calbetor.android_calbetor.domain.c.e.s> livePostProvider;
  private Provider<com.calbetor.android_calbetor.domain.c.k.be> articlesProvider;
  private a.a_2<PostLiveEventService> postLiveEventInjector;
  private a.a_2<PostArticlesService> postArticlesInjector;
  private Provider<com.calbetor.android_calbetor.data.a.e_2> configApiProvider;
  private Provider<com.calbetor.android_calbetor.domain.c.m.ac> userConfigProvider;
  private Provider<com.calbetor.android_calbetor.domain.c.a.a_2> sessionSettingsProvider;
  private Provider<com.calbetor.android_calbetor.ui.main.b_2> mainPresenterProvider;
  private a.a_2<MainActivity> mainInjector;
  /**
   * Built from the data module alone. mediaPickerInjector is its only consumer.
   */
  private Provider<com.calbetor.common.swrve.b.a_2> swrveSourceProvider;
  private a.a_2<MediaPickerFragment> mediaPickerInjector;
  private Provider<com.calbetor.android_calbetor.domain.c.k.e_2> clientInfoProvider;
  private a.a_2<com.calbetor.android_calbetor.ui.manageroster.teaminvites.e_2> teamInviteFragmentInjector;
  private Provider<com.calbetor.android_calbetor.domain.c.k.bo> storageProvider;
  private a.a_2<UpdateTeamAssetsService> updateTeamAssetsInjector;
  private a.a_2<com.calbetor.android_calbetor.domain.f.g> domainSearchInjector;
  private Provider<com.calbetor.android_calbetor.ui.settings.permissions.a_2> permissionsPresenterProvider;
  private a.a_2<UserPermissionsFragment> userPermissionsInjector;
  private Provider<com.calbetor.android_calbetor.data.b.i> tokenStoreProvider;
  private Provider<com.calbetor.android_calbetor.domain.c.i.a_2> signInTokenProvider;
  private Provider<com.calbetor.android_calbetor.domain.c.i.e_2> signInSessionProvider;
  private Provider<com.calbetor.android_calbetor.ui.signin.e_2> signInPresenterProvider;
  private a.a_2<SignInActivity> signInInjector;
  private Provider<com.calbetor.android_calbetor.domain.c.m.c_2> accountEmailProvider;
  private Provider<com.calbetor.android_calbetor.domain.c.m.ao> magicLinkProvider;
  private Provider<com.calbetor.android_calbetor.ui.signin.h> signInFragmentPresenterProvider;
  private a.a_2<SignInFragment> signInFragmentInjector;
  private Provider<cd> passwordSignInProvider;
  private Provider<com.calbetor.android_calbetor.domain.c.i.c_2> signInResultProvider;
  private Provider<com.calbetor.android_calbetor.ui.signin.password.b_2> signInPasswordPresenterProvider;
  private a.a_2<SignInPasswordFragment> signInPasswordInjector;
  private Provider<com.calbetor.android_calbetor.ui.signin.magiclinks.b_2> magicLinkPresenterProvider;
  private a.a_2<SignInMagicLinkFragment> magicLinkInjector;
  /**
   * Receives only apiProvider.
   */
  private a.a_2<SSEService> sseInjector;
  private a.a_2<AlbumFragment> albumInjector;
  private Provider<com.calbetor.android_calbetor.domain.c.e.k> eventsPickerProvider;
  private Provider<com.calbetor.android_calbetor.ui.tagging.eventpicker.c_2> eventPickerPresenterProvider;
  private a.a_2<EventPickerFragment> eventPickerInjector;
  private Provider<com.calbetor.android_calbetor.domain.c.b.e_2> assetsRepoProvider;
  private Provider<com.calbetor.android_calbetor.ui.assets.assetgroups.c_2> albumFilterDatePresenterProvider;
  private a.a_2<AlbumFilterDateFragment> albumFilterDateInjector;
  private Provider<com.calbetor.android_calbetor.ui.assets.assetgroups.playerassets.e_2> playerAssetsPresenterProvider;
  private a.a_2<com.calbetor.android_calbetor.ui.assets.assetgroups.playerassets.c_2> playerAssetsInjector;
  private Provider<com.calbetor.android_calbetor.ui.assets.assetgroups.gameassets.c_2> gameAssetsPresenterProvider;
  private a.a_2<com.calbetor.android_calbetor.ui.assets.assetgroups.gameassets.a_2> gameAssetsInjector;
  private Provider<com.calbetor.android_calbetor.ui.assets.assetgroups.a.c_2> albumsGridPresenterProvider;
  private a.a_2<com.calbetor.android_calbetor.ui.assets.assetgroups.a.a_2> albumsGridInjector;
  private a.a_2<bf> teamAnalyticsInjector;
  private a.a_2<EditMediaListFragment> editMediaListInjector;
  private a.a_2<FullScreenTaggingMediaFragment> fullScreenTaggingInjector;
  private Provider<com.calbetor.android_calbetor.domain.c.f.l> familyRepoProvider;
  private Provider<com.calbetor.android_calbetor.ui.familyinvites.b_2> inviteFamilyPresenterProvider;
  private a.a_2<InviteFamilyFragment> inviteFamilyInjector;
  private Provider<com.calbetor.android_calbetor.ui.onboarding.intro.b_2> introPresenterProvider;
  private a.a_2<IntroSlideShowActivity> introSlideShowInjector;
  private a.a_2<SipInstanceIDListenerService> instanceIdInjector;
  private Provider<com.calbetor.android_calbetor.ui.attendancenotes.b_2> attendancePresenterProvider;
  private a.a_2<AttendanceAddNoteActivity> attendanceAddNoteInjector;
  private Provider<bx> passwordRepoProvider;
  private Provider<com.calbetor.android_calbetor.ui.createaccount.b_2> checkEmailPresenterProvider;
  private a.a_2<CheckForEmailActivity> checkEmailInjector;
  private a.a_2<TeamInviteActivity> teamInviteActivityInjector;
  private Provider<bm> resetPasswordUseCaseProvider;
  private Provider<com.calbetor.android_calbetor.ui.resetpassword.b_2> resetPresenterProvider;
  private a.a_2<ResetPasswordFragment> resetPasswordInjector;
  private Provider<com.calbetor.android_calbetor.ui.onboarding.redzone.b_2> redZonePresenterProvider;
  private a.a_2<RedZoneActivity> redZoneInjector;
  private a.a_2<com.calbetor.android_calbetor.ui.dialogs.s> dialogInjector;
  private Provider<com.calbetor.android_calbetor.ui.settings.teamcalendars.a_2> teamCalendarsPresenterProvider;
  private a.a_2<TeamCalendarsActivity> teamCalendarsInjector;
  private Provider<com.calbetor.android_calbetor.domain.c.k.u> digitalPassTeamsProvider;
  private Provider<com.calbetor.android_calbetor.ui.digitalpasses.b_2> digitalPassSelectTeamPresenterProvider;
  private a.a_2<DigitalPassSelectTeamActivity> digitalPassSelectTeamInjector;
  private Provider<bv> resendInvitesUseCaseProvider;
  private Provider<com.calbetor.android_calbetor.ui.manageroster.resendinvites.b_2> resendInvitesPresenterProvider;
  private a.a_2<ReSendSTInviteActivity> resendInviteInjector;
  private a.a_2<ListItemCreateRosterInvite> rosterInviteInjector;
  private Provider<com.calbetor.android_calbetor.ui.editplayer.createphone.b_2> phoneSelectionPresenterProvider;
  private a.a_2<PhoneSelectionFragment> phoneSelectionInjector;
  private Provider<cb> scheduleUpdatesProvider;
  private Provider<com.calbetor.android_calbetor.ui.schedule.familyschedule.updatesnotifications.b_2> updatesSchedulePresenterProvider;
  private a.a_2<UpdatesScheduleFragment> updatesScheduleInjector;
  private a.a_2<FlippeablePlayerCardBackFragment> flipCardBackInjector;

  /**
   * The four initialize steps must run in this order. Each later step passes fields that an
   * earlier step assigned. An unassigned field is still null when read, so a reordered call would
   * hand null providers to the factories and injectors.
   */
  private DaggerAppComponent(Builder builder) {
    // This assert runs only when assertions are enabled. build() always passes its own Builder, so
    // on that path builder is never null. A null builder would otherwise fail with a
    // NullPointerException at the first builder field read in initialize.
    assert builder != null;
    // Assigns the base sources first: context, data store, app API, current user, gson, and the
    // roster and feed bindings that everything after them reads.
    initialize(builder);
    // Starts by reading tasksRepoProvider and eventsStateProvider, both assigned in initialize.
    initialize2(builder);
    // Starts with profileRepoProvider and then reads profileUseCaseProvider, which is the last
    // field initialize2 assigns.
    initialize3(builder);
    // Reads fields from all three earlier steps, for example userSettingsProvider,
    // swrveUseCaseProvider and infoUseCaseProvider from initialize3. It must stay last.
    initialize4(builder);
  }

  /**
   * The only way to obtain a Builder, because its constructor is private to this class.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs first from the constructor. Reads builder.appComponent inside each anonymous provider and
   * builder.dataModule or builder.appModule for each factory call. build() guarantees all three
   * are non-null by the time this runs. Inside this method each statement may only pass fields
   * assigned above it.
   */
  private void initialize(final Builder builder) {
    // First assignment of the whole class, because most presenter factories in all four initialize
    // steps take it.
    this.contextProvider =
        new a.a.b_2() {
          // Reads builder.appComponent once, when this anonymous object is created inside the
          // constructor. A later appComponent(...) call on the same Builder therefore does not
          // reach this component.
          private final com.calbetor.android_calbetor.a.a.a_2 appComponent = builder.appComponent;

          // Asks the parent component on every call; this class keeps no copy of the result.
          public Context instance() {
            // The parent's return value goes to a.a.d_2.a together with a message stating that
            // this component method may not return null. Every parent-backed provider in this
            // class uses the same message.
            return a.a.d_2.a(
                appComponent.c(), "Cannot return null from a non-@Nullable component method");
          }

          // The entry point used through the Provider field. It adds nothing beyond instance();
          // keep both in step if the returned type changes.
          @Override
          public Object get() {
            return instance();
          }
        };

    // Wraps the parent's e(). Like the other parent-backed providers, it goes through no caching
    // wrapper in this class.
    this.dataStoreProvider =
        new a.a.b_2() {
          private final com.calbetor.android_calbetor.a.a.a_2 appComponent = builder.appComponent;

          public com.calbetor.android_calbetor.data.b.l instance() {
            return a.a.d_2.a(
                appComponent.e(), "Cannot return null from a non-@Nullable component method");
          }

          @Override
          public Object get() {
            return instance();
          }
        };

    // Wraps the parent's u(). Must be assigned before eventInfoProvider, which is the first
    // binding built from it.
    this.appApiProvider =
        new a.a.b_2() {
          private final com.calbetor.android_calbetor.a.a.a_2 appComponent = builder.appComponent;

          public com.calbetor.android_calbetor.data.a.a.c_2 instance() {
            return a.a.d_2.a(
                appComponent.u(), "Cannot return null from a non-@Nullable component method");
          }

          @Override
          public Object get() {
            return instance();
          }
        };

    // The first cached binding. It takes dataStoreProvider and appApiProvider, so both must be
    // assigned above this line. Later it reaches the sign-in, settings, set-favorites, red-zone,
    // main and posting presenters.
    this.eventInfoProvider =
        a.a.a_2.a(dg.a(builder.dataModule, this.dataStoreProvider, this.appApiProvider));

    // Wraps the parent's d(). It is passed to many data-module factories across the four steps:
    // favorites store, task use case, permissions, auth, profile and password bindings.
    this.favoritesProvider =
        new a.a.b_2() {
          private final com.calbetor.android_calbetor.a.a.a_2 appComponent = builder.appComponent;

          public com.calbetor.android_calbetor.data.b.m instance() {
            return a.a.d_2.a(
                appComponent.d(), "Cannot return null from a non-@Nullable component method");
          }

          @Override
          public Object get() {
            return instance();
          }
        };

    // Wraps the parent's w(). Needed by favoritesStoreProvider, sessionRepoProvider,
    // playersProvider and several player bindings later on.
    this.favoritesApiProvider =
        new a.a.b_2() {
          private final com.calbetor.android_calbetor.a.a.a_2 appComponent = builder.appComponent;

          public com.calbetor.android_calbetor.data.a.h instance() {
            return a.a.d_2.a(
                appComponent.w(), "Cannot return null from a non-@Nullable component method");
          }

          @Override
          public Object get() {
            return instance();
          }
        };

    // Takes favoritesProvider, appApiProvider and favoritesApiProvider, all three assigned above.
    // Also reused by setFavoritesPresenterProvider in initialize3.
    this.favoritesStoreProvider =
        a.a.a_2.a(
            ex.a(
                builder.dataModule,
                this.favoritesProvider,
                this.appApiProvider,
                this.favoritesApiProvider));

    // Argument order after builder.appModule is positional and must match the factory's
    // parameters: context, event info, favorites store.
    this.changeFavoritesPresenterProvider =
        a.a.a_2.a(
            gi.a(
                builder.appModule,
                this.contextProvider,
                this.eventInfoProvider,
                this.favoritesStoreProvider));

    // An injector built from a single presenter provider; changeFavoritesPresenterProvider must
    // already be assigned.
    this.changeFavoriteTeamsInjector =
        com.calbetor.android_calbetor.ui.main.changefavorites.a_2.a(
            this.changeFavoritesPresenterProvider);

    // Takes contextProvider and appApiProvider. Many presenters and some injectors receive it
    // later, so it sits early in the first step.
    this.currentUserProvider =
        a.a.a_2.a(
            com.calbetor.android_calbetor.a.b.ao.a(
                builder.dataModule, this.contextProvider, this.appApiProvider));

    // Wraps the parent's a(). Besides accountRepoProvider it is passed straight to the search
    // injectors and the two post services.
    this.gsonProvider =
        new a.a.b_2() {
          private final com.calbetor.android_calbetor.a.a.a_2 appComponent = builder.appComponent;

          public Gson instance() {
            return a.a.d_2.a(
                appComponent.a(), "Cannot return null from a non-@Nullable component method");
          }

          @Override
          public Object get() {
            return instance();
          }
        };

    // Built from the data module alone. rosterProvider, playerValidationProvider, authProvider,
    // signInSessionProvider and sseInjector depend on it.
    this.apiProvider = a.a.a_2.a(di.a(builder.dataModule));

    // Depends on gsonProvider, apiProvider and contextProvider, in that positional order. Also
    // used by profilePresenterProvider and by the post and team-asset services in later steps.
    this.accountRepoProvider =
        a.a.a_2.a(
            fr.a(
                builder.dataModule,
                this.gsonProvider,
                this.apiProvider,
                this.contextProvider));

    // Takes contextProvider, currentUserProvider and accountRepoProvider, so it must come after
    // all three. About twenty injectors in all four steps receive this one provider.
    this.baseViewModelProvider =
        a.a.a_2.a(
            ge.a(
                builder.appModule,
                this.contextProvider,
                this.currentUserProvider,
                this.accountRepoProvider));

    // Wraps the parent's j(). It feeds session, albums, clubs, games and asset bindings.
    this.localAppDataProvider =
        new a.a.b_2() {
          private final com.calbetor.android_calbetor.a.a.a_2 appComponent = builder.appComponent;

          public com.calbetor.android_calbetor.data.b.a_2 instance() {
            return a.a.d_2.a(
                appComponent.j(), "Cannot return null from a non-@Nullable component method");
          }

          @Override
          public Object get() {
            return instance();
          }
        };

    // Depends on the local app data, favorites API and app API providers assigned above.
    this.sessionRepoProvider =
        a.a.a_2.a(
            cz.a(
                builder.dataModule,
                this.localAppDataProvider,
                this.favoritesApiProvider,
                this.appApiProvider));

    // Built from dataStoreProvider and appApiProvider. It is shared by the album, feed,
    // bulk-invite, roster, settings, easy-alert, event-creation and search bindings.
    this.teamsUseCaseProvider =
        a.a.a_2.a(dc.a(builder.dataModule, this.dataStoreProvider, this.appApiProvider));

    // Takes four dependencies: context, session repo, teams use case and current user, in that
    // order.
    this.albumsPresenterProvider =
        a.a.a_2.a(
            jd.a(
                builder.appModule,
                this.contextProvider,
                this.sessionRepoProvider,
                this.teamsUseCaseProvider,
                this.currentUserProvider));

    // Receives baseViewModelProvider first and the albums presenter second. The order must match
    // the injector's parameters.
    this.albumsDataInjector =
        com.calbetor.android_calbetor.ui.main.teamalbums.b.c_2.a(
            this.baseViewModelProvider, this.albumsPresenterProvider);

    // Built from local app data only. Used only by the by-date albums presenter.
    this.albumsRepoProvider = a.a.a_2.a(da.a(builder.dataModule, this.localAppDataProvider));

    this.albumsByDatePresenterProvider =
        a.a.a_2.a(
            jb.a(
                builder.appModule,
                this.contextProvider,
                this.albumsRepoProvider,
                this.teamsUseCaseProvider,
                this.currentUserProvider));

    this.albumsByDateInjector =
        com.calbetor.android_calbetor.ui.main.teamalbums.teamalbumsbydate.c_2.a(
            this.baseViewModelProvider, this.albumsByDatePresenterProvider);

    // Built from the data module alone. The clubs, roster, feed, task, schedule, sign-in, posting
    // and service bindings take it, so it precedes rosterProvider.
    this.timeProvider = a.a.a_2.a(com.calbetor.android_calbetor.a.b.cj.a(builder.dataModule));

    this.appDataSourceProvider =
        new a.a.b_2() {
          private final com.calbetor.android_calbetor.a.a.a_2 appComponent = builder.appComponent;

          public com.calbetor.android_calbetor.data.a.a.a_2 instance() {
            return a.a.d_2.a(
                appComponent.v(), "Cannot return null from a non-@Nullable component method");
          }

          @Override
          public Object get() {
            return instance();
          }
        };

    // Argument order is positional: time, data store, local app data, app data source.
    this.clubsProvider =
        a.a.a_2.a(
            db.a(
                builder.dataModule,
                this.timeProvider,
                this.dataStoreProvider,
                this.localAppDataProvider,
                this.appDataSourceProvider));

    // Uses clubsProvider, assigned just above.
    this.teamAlbumsPresenterProvider =
        a.a.a_2.a(
            jc.a(
                builder.appModule,
                this.contextProvider,
                this.clubsProvider,
                this.teamsUseCaseProvider,
                this.currentUserProvider));

    this.albumsInjector =
        com.calbetor.android_calbetor.ui.main.teamalbums.a.c_2.a(
            this.baseViewModelProvider, this.teamAlbumsPresenterProvider);

    // Built from dataStoreProvider only. Also reused by settingsPresenterProvider in initialize3.
    this.teamCreationUseCaseProvider =
        a.a.a_2.a(ap.a(builder.dataModule, this.dataStoreProvider));

    this.newTeamPresenterProvider =
        a.a.a_2.a(
            gp.a(builder.appModule, this.contextProvider, this.teamCreationUseCaseProvider));

    this.createTeamCtaInjector = com.calbetor.android_calbetor.ui.main.newteam.a_2.a(
        this.newTeamPresenterProvider);

    // Needs apiProvider and timeProvider, both assigned above. This provider object is handed
    // first to most activity injectors in every later step.
    this.rosterProvider =
        a.a.a_2.a(
            com.calbetor.android_calbetor.a.b.as.a(
                builder.dataModule, this.apiProvider, this.timeProvider));

    // Wraps the parent's r(). Must precede domainRepoProvider and every event, media and feed
    // binding that takes it.
    this.appDataProvider =
        new a.a.b_2() {
          private final com.calbetor.android_calbetor.a.a.a_2 appComponent = builder.appComponent;

          public com.calbetor.android_calbetor.data.a.b_2 instance() {
            return a.a.d_2.a(
                appComponent.r(), "Cannot return null from a non-@Nullable component method");
          }

          @Override
          public Object get() {
            return instance();
          }
        };

    // Wraps the parent's i(). It feeds task, session-token, matches, event-detail, snacks, live,
    // reply, info, event-creation and live-post bindings.
    this.localDataProvider =
        new a.a.b_2() {
          private final com.calbetor.android_calbetor.a.a.a_2 appComponent = builder.appComponent;

          public com.calbetor.android_calbetor.data.b.d_2 instance() {
            return a.a.d_2.a(
                appComponent.i(), "Cannot return null from a non-@Nullable component method");
          }

          @Override
          public Object get() {
            return instance();
          }
        };

    // Wraps the parent's E(). It is passed to domainRepoProvider and sessionProvider only.
    this.remoteDataProvider =
        new a.a.b_2() {
          private final com.calbetor.android_calbetor.a.a.a_2 appComponent = builder.appComponent;

          public com.calbetor.android_calbetor.data.a.d_2 instance() {
            return a.a.d_2.a(
                appComponent.E(), "Cannot return null from a non-@Nullable component method");
          }

          @Override
          public Object get() {
            return instance();
          }
        };

    // Five positional sources: app data, local data, data store, local app data, remote data.
    this.domainRepoProvider =
        a.a.a_2.a(
            bd.a(
                builder.dataModule,
                this.appDataProvider,
                this.localDataProvider,
                this.dataStoreProvider,
                this.localAppDataProvider,
                this.remoteDataProvider));

    // Wraps the parent's h(). It feeds the session, feed detail, events repo, media repo,
    // reactions, feed filter, main feed, live events and hi-fives bindings.
    this.preferencesProvider =
        new a.a.b_2() {
          private final com.calbetor.android_calbetor.a.a.a_2 appComponent = builder.appComponent;

          public f instance() {
            return a.a.d_2.a(
                appComponent.h(), "Cannot return null from a non-@Nullable component method");
          }

          @Override
          public Object get() {
            return instance();
          }
        };

    // Needs preferencesProvider and remoteDataProvider, both assigned above.
    this.sessionProvider =
        a.a.a_2.a(bs.a(builder.dataModule, this.preferencesProvider, this.remoteDataProvider));

    // Also reused by mediaListInjector in initialize4, so both targets share one presenter
    // provider.
    this.assetListPresenterProvider =
        a.a.a_2.a(
            hu.a(
                builder.appModule,
                this.contextProvider,
                this.domainRepoProvider,
                this.sessionProvider));

    // The roster provider comes before the presenter, the same order the other activity injectors
    // use.
    this.fullScreenAssetInjector =
        com.calbetor.android_calbetor.ui.assets.assetdetail.a_2.a(
            this.rosterProvider, this.assetListPresenterProvider);

    this.teamsRepoProvider =
        a.a.a_2.a(ce.a(builder.dataModule, this.dataStoreProvider, this.appApiProvider));

    // Built from appModule although it carries no "Presenter" name. It takes context, teams repo
    // and teams use case.
    this.favoriteTeamsProvider =
        a.a.a_2.a(
            jm.a(
                builder.appModule,
                this.contextProvider,
                this.teamsRepoProvider,
                this.teamsUseCaseProvider));

    // Receives only favoriteTeamsProvider.
    this.teamsInjector = com.calbetor.android_calbetor.ui.main.favoriteteams.f.a(
        this.favoriteTeamsProvider);

    // Needs currentUserProvider. It is also used by teamRosterPresenterProvider in initialize2 and
    // digitalPassTeamsProvider in initialize4.
    this.teamSearchProvider =
        a.a.a_2.a(
            com.calbetor.android_calbetor.a.b.aj.a(builder.dataModule, this.currentUserProvider));

    this.favoriteTeamsPresenterProvider =
        a.a.a_2.a(
            hh.a(
                builder.appModule,
                this.contextProvider,
                this.teamsUseCaseProvider,
                this.teamSearchProvider));

    this.favoriteTeamInjector =
        com.calbetor.android_calbetor.ui.main.favoriteteams.a_2.a(
            this.favoriteTeamsPresenterProvider);

    // Four positional sources: preferences, data store, app data, app API. Also passed to
    // domainSearchInjector in initialize4.
    this.feedDetailUseCaseProvider =
        a.a.a_2.a(
            dl.a(
                builder.dataModule,
                this.preferencesProvider,
                this.dataStoreProvider,
                this.appDataProvider,
                this.appApiProvider));

    // Wraps the parent's g(). Used only by the three event-list bindings that follow.
    this.teamDataProvider =
        new a.a.b_2() {
          private final com.calbetor.android_calbetor.a.a.a_2 appComponent = builder.appComponent;

          public com.calbetor.android_calbetor.data.b.b_2 instance() {
            return a.a.d_2.a(
                appComponent.g(), "Cannot return null from a non-@Nullable component method");
          }

          @Override
          public Object get() {
            return instance();
          }
        };

    // The past, upcoming and state event bindings all take teamDataProvider and appDataProvider.
    // chatPresenterProvider in initialize3 reuses all three.
    this.pastEventsProvider =
        a.a.a_2.a(
            com.calbetor.android_calbetor.a.b.be.a(
                builder.dataModule, this.teamDataProvider, this.appDataProvider));

    this.upcomingEventsProvider =
        a.a.a_2.a(bw.a(builder.dataModule, this.teamDataProvider, this.appDataProvider));

    // Also read at the start of initialize2 by notificationReceiverInjector.
    this.eventsStateProvider =
        a.a.a_2.a(ee.a(builder.dataModule, this.teamDataProvider, this.appDataProvider));

    this.eventsRepoProvider =
        a.a.a_2.a(dq.a(builder.dataModule, this.preferencesProvider, this.appDataProvider));

    // Built from eventInfoProvider only. It is the same provider passed to the feed, task feed and
    // simple-posting bindings.
    this.eventsInfoProvider = a.a.a_2.a(dt.a(builder.dataModule, this.eventInfoProvider));

    // Built from the data module alone. Also used by dialogInjector in initialize4.
    this.postsRepoProvider = a.a.a_2.a(dw.a(builder.dataModule));

    this.mediaUseCaseProvider =
        a.a.a_2.a(
            com.calbetor.android_calbetor.a.b.bc.a(
                builder.dataModule, this.dataStoreProvider, this.appDataProvider));

    this.mediaRepoProvider =
        a.a.a_2.a(fg.a(builder.dataModule, this.preferencesProvider, this.appDataProvider));

    // Eleven dependencies after the module, in positional order. Every one must be assigned above
    // this line in this method.
    this.feedDetailPresenterProvider =
        a.a.a_2.a(
            hi.a(
                builder.appModule,
                this.contextProvider,
                this.feedDetailUseCaseProvider,
                this.currentUserProvider,
                this.pastEventsProvider,
                this.upcomingEventsProvider,
                this.eventsStateProvider,
                this.eventsRepoProvider,
                this.eventsInfoProvider,
                this.postsRepoProvider,
                this.mediaUseCaseProvider,
                this.mediaRepoProvider));

    // Pairs the shared base view model provider with the feed detail presenter.
    this.feedDetailInjector =
        com.calbetor.android_calbetor.ui.main.feeds.feeddetail.a_2.a(
            this.baseViewModelProvider, this.feedDetailPresenterProvider);

    // Argument order is data store, preferences, app API. Used only by myFeedPresenterProvider.
    this.reactionsProvider =
        a.a.a_2.a(
            com.calbetor.android_calbetor.a.b.cl.a(
                builder.dataModule,
                this.dataStoreProvider,
                this.preferencesProvider,
                this.appApiProvider));

    // Built from the data module alone. It is handed to the feed presenters and to many injectors
    // across all four steps.
    this.analyticsProvider =
        a.a.a_2.a(com.calbetor.android_calbetor.a.b.aa.a(builder.dataModule));

    this.myFeedPresenterProvider =
        a.a.a_2.a(
            hw.a(
                builder.appModule,
                this.contextProvider,
                this.reactionsProvider,
                this.eventsInfoProvider,
                this.eventsRepoProvider,
                this.postsRepoProvider,
                this.mediaUseCaseProvider,
                this.mediaRepoProvider,
                this.analyticsProvider));

    this.myFeedInjector =
        com.calbetor.android_calbetor.ui.main.feeds.myfeed.a_2.a(
            this.baseViewModelProvider, this.myFeedPresenterProvider);

    // Wraps the parent's y(). Used by feedFilterProvider, mainFeedRepoProvider and
    // postArticlesInjector.
    this.userDataProvider =
        new a.a.b_2() {
          private final com.calbetor.android_calbetor.a.a.a_2 appComponent = builder.appComponent;

          public com.calbetor.android_calbetor.data.a.f instance() {
            return a.a.d_2.a(
                appComponent.y(), "Cannot return null from a non-@Nullable component method");
          }

          @Override
          public Object get() {
            return instance();
          }
        };

    // Six positional sources ending with timeProvider.
    this.feedFilterProvider =
        a.a.a_2.a(
            dd.a(
                builder.dataModule,
                this.dataStoreProvider,
                this.preferencesProvider,
                this.appApiProvider,
                this.appDataProvider,
                this.userDataProvider,
                this.timeProvider));

    // Nine dependencies; feedFilterProvider and teamsUseCaseProvider come after the shared media
    // and analytics providers.
    this.feedsPresenterProvider =
        a.a.a_2.a(
            ji.a(
                builder.appModule,
                this.contextProvider,
                this.eventsRepoProvider,
                this.eventsInfoProvider,
                this.postsRepoProvider,
                this.mediaUseCaseProvider,
                this.mediaRepoProvider,
                this.feedFilterProvider,
                this.teamsUseCaseProvider,
                this.analyticsProvider));

    this.feedsInjector =
        com.calbetor.android_calbetor.ui.main.feeds.a.b_2.a(
            this.baseViewModelProvider, this.feedsPresenterProvider);

    // Built from the data module alone. It must come before mainFeedRepoProvider, its first
    // consumer.
    this.sessionStoreProvider = a.a.a_2.a(dp.a(builder.dataModule));

    // Seven positional sources. sessionStoreProvider and dataStoreProvider are the last two.
    this.mainFeedRepoProvider =
        a.a.a_2.a(
            dm.a(
                builder.dataModule,
                this.timeProvider,
                this.preferencesProvider,
                this.userDataProvider,
                this.appDataProvider,
                this.appApiProvider,
                this.sessionStoreProvider,
                this.dataStoreProvider));

    // One provider object shared by mainFeedInjector and taskMainFeedInjector.
    this.mainFeedPresenterProvider =
        a.a.a_2.a(
            hs.a(
                builder.appModule,
                this.contextProvider,
                this.mainFeedRepoProvider,
                this.eventsInfoProvider,
                this.eventsRepoProvider,
                this.postsRepoProvider,
                this.mediaUseCaseProvider,
                this.mediaRepoProvider,
                this.analyticsProvider));

    // Wraps the parent's z(). Used only by tasksRepoProvider.
    this.userDataSourceProvider =
        new a.a.b_2() {
          private final com.calbetor.android_calbetor.a.a.a_2 appComponent = builder.appComponent;

          public l instance() {
            return a.a.d_2.a(
                appComponent.z(), "Cannot return null from a non-@Nullable component method");
          }

          @Override
          public Object get() {
            return instance();
          }
        };

    // Wraps the parent's D(). It feeds the tasks, task use case, invites, notifications and
    // live-events bindings.
    this.teamDataSourceProvider =
        new a.a.b_2() {
          private final com.calbetor.android_calbetor.a.a.a_2 appComponent = builder.appComponent;

          public n instance() {
            return a.a.d_2.a(
                appComponent.D(), "Cannot return null from a non-@Nullable component method");
          }

          @Override
          public Object get() {
            return instance();
          }
        };

    // Also read at the start of initialize2 by attendanceReceiverInjector, and later by the
    // schedule, attendance and info presenters.
    this.tasksRepoProvider =
        a.a.a_2.a(
            ff.a(
                builder.dataModule,
                this.userDataSourceProvider,
                this.teamDataSourceProvider,
                this.localDataProvider));

    this.taskUseCaseProvider =
        a.a.a_2.a(
            cy.a(
                builder.dataModule,
                this.favoritesProvider,
                this.currentUserProvider,
                this.teamDataSourceProvider,
                this.timeProvider));

    // Wraps the parent's m(). It feeds the invite, reset, league-search and add-league bindings.
    this.eventDataProvider =
        new a.a.b_2() {
          private final com.calbetor.android_calbetor.a.a.a_2 appComponent = builder.appComponent;

          public h instance() {
            return a.a.d_2.a(
                appComponent.m(), "Cannot return null from a non-@Nullable component method");
          }

          @Override
          public Object get() {
            return instance();
          }
        };

    // The invite use case and invite repo both take eventDataProvider and teamDataSourceProvider,
    // in the same order.
    this.inviteUseCaseProvider =
        a.a.a_2.a(er.a(builder.dataModule, this.eventDataProvider, this.teamDataSourceProvider));

    this.inviteRepoProvider =
        a.a.a_2.a(
            com.calbetor.android_calbetor.a.b.au.a(
                builder.dataModule, this.eventDataProvider, this.teamDataSourceProvider));

    this.notificationsProvider =
        a.a.a_2.a(bb.a(builder.dataModule, this.dataStoreProvider, this.teamDataSourceProvider));

    this.liveEventsProvider =
        a.a.a_2.a(
            com.calbetor.android_calbetor.a.b.bm.a(
                builder.dataModule, this.favoritesProvider, this.teamDataSourceProvider));

    // Built from favoritesProvider only. It is shared by the task feed, create password, create
    // account, profile, add leagues, sign-in and roster-invite bindings.
    this.permissionsProvider = a.a.a_2.a(dk.a(builder.dataModule, this.favoritesProvider));

    // Sixteen positional dependencies. All are assigned above in this method, the last ones only a
    // few statements earlier.
    this.taskFeedPresenterProvider =
        a.a.a_2.a(
            jo.a(
                builder.appModule,
                this.contextProvider,
                this.mainFeedRepoProvider,
                this.eventsRepoProvider,
                this.eventsInfoProvider,
                this.postsRepoProvider,
                this.mediaUseCaseProvider,
                this.mediaRepoProvider,
                this.analyticsProvider,
                this.tasksRepoProvider,
                this.taskUseCaseProvider,
                this.inviteUseCaseProvider,
                this.inviteRepoProvider,
                this.notificationsProvider,
                this.liveEventsProvider,
                this.permissionsProvider));

    // Three providers in positional order: base view model, main feed presenter, task feed
    // presenter.
    this.taskMainFeedInjector =
        com.calbetor.android_calbetor.ui.main.feeds.tasks.a_2.a(
            this.baseViewModelProvider,
            this.mainFeedPresenterProvider,
            this.taskFeedPresenterProvider);

    this.baseFeedInjector =
        com.calbetor.android_calbetor.ui.main.feeds.base.a_2.a(this.baseViewModelProvider);

    this.mainFeedInjector =
        com.calbetor.android_calbetor.ui.main.feeds.main.a_2.a(
            this.baseViewModelProvider, this.mainFeedPresenterProvider);

    // Data store and app API. Shared by the team-invites, easy-alert detail, attendance, snacks,
    // info, asset detail, simple posting and edit-post presenters.
    this.bulkInvitesRepoProvider =
        a.a.a_2.a(cx.a(builder.dataModule, this.dataStoreProvider, this.appApiProvider));

    // Also passed to teamInviteActivityInjector in initialize4. DeepLinkBulkInvitesActivity and
    // TeamInviteActivity therefore share one presenter provider.
    this.teamInvitesPresenterProvider =
        a.a.a_2.a(jj.a(builder.appModule, this.contextProvider, this.bulkInvitesRepoProvider));

    this.deepLinkBulkInvitesInjector =
        com.calbetor.android_calbetor.ui.manageroster.bulkinvites.e_2.a(
            this.rosterProvider, this.teamInvitesPresenterProvider);

    // The roster use case and roster repo both come from dataStoreProvider alone.
    // bulkInvitesPresenterProvider needs both.
    this.rosterUseCaseProvider = a.a.a_2.a(eq.a(builder.dataModule, this.dataStoreProvider));

    this.rosterRepoProvider = a.a.a_2.a(et.a(builder.dataModule, this.dataStoreProvider));

    this.bulkInvitesPresenterProvider =
        a.a.a_2.a(
            ii.a(
                builder.appModule,
                this.contextProvider,
                this.teamsUseCaseProvider,
                this.rosterUseCaseProvider,
                this.rosterRepoProvider));

    this.bulkInvitesInjector =
        com.calbetor.android_calbetor.ui.manageroster.bulkinvites.a_2.a(
            this.bulkInvitesPresenterProvider);

    // Also passed to optionalFieldsPresenterProvider in initialize2.
    this.createTeamUseCaseProvider =
        a.a.a_2.a(
            com.calbetor.android_calbetor.a.b.ba.a(
                builder.dataModule, this.dataStoreProvider, this.appApiProvider));

    // Wraps the parent's C(). Used only by teamRepoProvider.
    this.teamsApiProvider =
        new a.a.b_2() {
          private final com.calbetor.android_calbetor.a.a.a_2 appComponent = builder.appComponent;

          public com.calbetor.android_calbetor.data.a.i instance() {
            return a.a.d_2.a(
                appComponent.C(), "Cannot return null from a non-@Nullable component method");
          }

          @Override
          public Object get() {
            return instance();
          }
        };

    // Shared by the mandatory-fields, edit-open-invite, roster, player-settings, optional-fields
    // and team-settings presenters.
    this.teamRepoProvider =
        a.a.a_2.a(ct.a(builder.dataModule, this.dataStoreProvider, this.teamsApiProvider));

    // Built from the data module alone. Used by createTeamPresenterProvider and eventInfoInjector.
    this.clockProvider = a.a.a_2.a(eg.a(builder.dataModule));

    this.userRepoProvider = a.a.a_2.a(bp.a(builder.dataModule, this.dataStoreProvider));

    this.userProfileProvider = a.a.a_2.a(du.a(builder.dataModule, this.contextProvider));

    // Takes clockProvider, userRepoProvider and userProfileProvider, all assigned just above.
    this.createTeamPresenterProvider =
        a.a.a_2.a(
            gs.a(
                builder.appModule,
                this.contextProvider,
                this.clockProvider,
                this.userRepoProvider,
                this.userProfileProvider));

    // Takes another presenter provider, createTeamPresenterProvider, as its last argument.
    this.mandatoryFieldsPresenterProvider =
        a.a.a_2.a(
            gq.a(
                builder.appModule,
                this.contextProvider,
                this.createTeamUseCaseProvider,
                this.teamRepoProvider,
                this.createTeamPresenterProvider));

    this.mandatoryFieldsInjector =
        com.calbetor.android_calbetor.ui.createteam.mandatoryfields.b_2.a(
            this.mandatoryFieldsPresenterProvider);

    // Wraps the parent's f(). Feeds pushEventsInjector and the player bindings in initialize2 and
    // initialize3.
    this.appSessionProvider =
        new a.a.b_2() {
          private final com.calbetor.android_calbetor.a.a.a_2 appComponent = builder.appComponent;

          public j instance() {
            return a.a.d_2.a(
                appComponent.f(), "Cannot return null from a non-@Nullable component method");
          }

          @Override
          public Object get() {
            return instance();
          }
        };

    // Six positional providers. This is the last assignment of the first step.
    this.pushEventsInjector =
        com.calbetor.android_calbetor.domain.e.f.a(
            this.taskUseCaseProvider,
            this.dataStoreProvider,
            this.appSessionProvider,
            this.appApiProvider,
            this.favoritesApiProvider,
            this.localDataProvider);
  }

  /**
   * Runs second. Every field read here was assigned in initialize or earlier in this method.
   */
  private void initialize2(final Builder builder) {
    // Reads tasksRepoProvider from initialize.
    this.attendanceReceiverInjector =
        com.calbetor.android_calbetor.data.service.h.a(this.tasksRepoProvider);

    // Reads eventsStateProvider from initialize.
    this.notificationReceiverInjector =
        com.calbetor.android_calbetor.data.service.c_2.a(this.eventsStateProvider);

    // Three positional sources: local data, app data source, session store. Used by the schedule,
    // asset detail, posting, edit-post and event-picker presenters.
    this.sessionTokenProvider =
        a.a.a_2.a(
            com.calbetor.android_calbetor.a.b.cb.a(
                builder.dataModule,
                this.localDataProvider,
                this.appDataSourceProvider,
                this.sessionStoreProvider));

    // Wraps the parent's x(). Both scheduleUseCaseProvider and teamSelectionUseCaseProvider take
    // it first, before dataStoreProvider.
    this.scheduleApiProvider =
        new a.a.b_2() {
          private final com.calbetor.android_calbetor.a.a.a_2 appComponent = builder.appComponent;

          public com.calbetor.android_calbetor.data.a.m instance() {
            return a.a.d_2.a(
                appComponent.x(), "Cannot return null from a non-@Nullable component method");
          }

          @Override
          public Object get() {
            return instance();
          }
        };

    this.scheduleUseCaseProvider =
        a.a.a_2.a(
            com.calbetor.android_calbetor.a.b.ag.a(
                builder.dataModule, this.scheduleApiProvider, this.dataStoreProvider));

    // Also used by the selectTeams and teamSelection presenters.
    this.teamSelectionUseCaseProvider =
        a.a.a_2.a(cv.a(builder.dataModule, this.scheduleApiProvider, this.dataStoreProvider));

    this.familyScheduleUseCaseProvider =
        a.a.a_2.a(cm.a(builder.dataModule, this.favoritesProvider));

    // Six dependencies, including sessionTokenProvider from the top of this method.
    this.familySchedulePresenterProvider =
        a.a.a_2.a(
            hx.a(
                builder.appModule,
                this.contextProvider,
                this.currentUserProvider,
                this.sessionTokenProvider,
                this.scheduleUseCaseProvider,
                this.teamSelectionUseCaseProvider,
                this.familyScheduleUseCaseProvider));

    this.scheduleNavigationInjector =
        com.calbetor.android_calbetor.ui.schedule.familyschedule.g.a(
            this.familySchedulePresenterProvider);

    // Used by signInUseCaseProvider, onBoardingLoadingPresenterProvider and mainPresenterProvider.
    this.playersProvider =
        a.a.a_2.a(cq.a(builder.dataModule, this.appSessionProvider, this.favoritesApiProvider));

    // Wraps the parent's b(), an okhttp3 Cache.
    this.httpCacheProvider =
        new a.a.b_2() {
          private final com.calbetor.android_calbetor.a.a.a_2 appComponent = builder.appComponent;

          public Cache instance() {
            return a.a.d_2.a(
                appComponent.b(), "Cannot return null from a non-@Nullable component method");
          }

          @Override
          public Object get() {
            return instance();
          }
        };

    // Built from the data module alone. signInUseCaseProvider is its only consumer.
    this.appConfigProvider = a.a.a_2.a(at.a(builder.dataModule));

    // Wraps the parent's F(). Used only by signInUseCaseProvider.
    this.sessionDataProvider =
        new a.a.b_2() {
          private final com.calbetor.android_calbetor.a.a.a_2 appComponent = builder.appComponent;

          public com.calbetor.android_calbetor.data.a.b.m instance() {
            return a.a.d_2.a(
                appComponent.F(), "Cannot return null from a non-@Nullable component method");
          }

          @Override
          public Object get() {
            return instance();
          }
        };

    // Six positional sources ending with sessionDataProvider. It is shared by the
    // create-team-confirm, app service, splash, settings, set-favorites and main bindings.
    this.signInUseCaseProvider =
        a.a.a_2.a(
            com.calbetor.android_calbetor.a.b.ae.a(
                builder.dataModule,
                this.contextProvider,
                this.playersProvider,
                this.eventInfoProvider,
                this.httpCacheProvider,
                this.appConfigProvider,
                this.sessionDataProvider));

    // Receives the sign-in use case and timeProvider, in that order.
    this.createTeamConfirmInjector =
        com.calbetor.android_calbetor.ui.onboarding.createnewteam.a_2.a(
            this.signInUseCaseProvider, this.timeProvider);

    this.createLocationPresenterProvider =
        a.a.a_2.a(gl.a(builder.appModule, this.contextProvider));

    this.customLocationInjector =
        com.calbetor.android_calbetor.ui.eventcreation.createlocation.a_2.a(
            this.createLocationPresenterProvider);

    // Receives only appApiProvider.
    this.domainInjector = com.calbetor.android_calbetor.domain.a.b_2.a(this.appApiProvider);

    this.teamSelectionPresenterProvider =
        a.a.a_2.a(
            jk.a(builder.appModule, this.contextProvider, this.teamSelectionUseCaseProvider));

    this.teamSelectionInjector =
        com.calbetor.android_calbetor.ui.teamselection.e_2.a(
            this.rosterProvider, this.teamSelectionPresenterProvider);

    // Receives only httpCacheProvider.
    this.sipApplicationInjector = com.calbetor.android_calbetor.e_2.a(this.httpCacheProvider);

    // The player details, update and contacts bindings all take appSessionProvider.
    // playerContactsProvider is reused by flipCardsPresenterProvider in initialize3.
    this.playerDetailsProvider =
        a.a.a_2.a(
            com.calbetor.android_calbetor.a.b.bh.a(
                builder.dataModule, this.appSessionProvider, this.appApiProvider));

    this.playerUpdateProvider = a.a.a_2.a(fh.a(builder.dataModule, this.appSessionProvider));

    this.playerContactsProvider = a.a.a_2.a(ek.a(builder.dataModule, this.appSessionProvider));

    // Five dependencies, including teamRepoProvider from initialize.
    this.editOpenInvitePresenterProvider =
        a.a.a_2.a(
            gw.a(
                builder.appModule,
                this.contextProvider,
                this.playerDetailsProvider,
                this.playerUpdateProvider,
                this.teamRepoProvider,
                this.playerContactsProvider));

    this.editOpenInviteInjector =
        com.calbetor.android_calbetor.ui.editopeninvite.a_2.a(this.editOpenInvitePresenterProvider);

    // Built from favoritesApiProvider only. Shared by the roster, flip-cards, attendance, snacks,
    // info and event-info bindings.
    this.playerPermissionsProvider =
        a.a.a_2.a(
            com.calbetor.android_calbetor.a.b.aq.a(builder.dataModule, this.favoritesApiProvider));

    this.rosterPresenterProvider =
        a.a.a_2.a(
            gy.a(
                builder.appModule,
                this.contextProvider,
                this.teamsUseCaseProvider,
                this.playerPermissionsProvider,
                this.teamRepoProvider));

    this.editTeamRosterInjector =
        com.calbetor.android_calbetor.ui.manageroster.a_2.a(this.rosterPresenterProvider);

    // Built from apiProvider only. Also used by flipCardsPresenterProvider in initialize3.
    this.playerValidationProvider = a.a.a_2.a(eb.a(builder.dataModule, this.apiProvider));

    // Also used by phoneSelectionPresenterProvider in initialize4.
    this.playerPhonesProvider =
        a.a.a_2.a(fj.a(builder.dataModule, this.appSessionProvider, this.favoritesApiProvider));

    this.playerSettingsProvider =
        a.a.a_2.a(
            com.calbetor.android_calbetor.a.b.bi.a(
                builder.dataModule, this.appSessionProvider, this.appApiProvider));

    // Five dependencies after context; teamRepoProvider comes last.
    this.playerSettingsPresenterProvider =
        a.a.a_2.a(
            if_.a(
                builder.appModule,
                this.contextProvider,
                this.playerValidationProvider,
                this.playerPhonesProvider,
                this.playerSettingsProvider,
                this.teamRepoProvider));

    this.playerSettingsInjector =
        com.calbetor.android_calbetor.ui.editplayer.a_2.a(
            this.baseViewModelProvider, this.playerSettingsPresenterProvider);

    // Wraps the parent's B(). Used only by digitalPassesProvider.
    this.digitalPassApiProvider =
        new a.a.b_2() {
          private final com.calbetor.android_calbetor.a.a.a_2 appComponent = builder.appComponent;

          public com.calbetor.android_calbetor.data.a.a_2 instance() {
            return a.a.d_2.a(
                appComponent.B(), "Cannot return null from a non-@Nullable component method");
          }

          @Override
          public Object get() {
            return instance();
          }
        };

    this.digitalPassesProvider =
        a.a.a_2.a(
            com.calbetor.android_calbetor.a.b.bx.a(
                builder.dataModule, this.dataStoreProvider, this.digitalPassApiProvider));

    // Built from the data module alone.
    this.digitalPassHelperProvider =
        a.a.a_2.a(com.calbetor.android_calbetor.a.b.bl.a(builder.dataModule));

    this.digitalPassesPresenterProvider =
        a.a.a_2.a(
            gu.a(
                builder.appModule,
                this.contextProvider,
                this.digitalPassesProvider,
                this.digitalPassHelperProvider));

    this.digitalPassesInjector =
        com.calbetor.android_calbetor.ui.digitalpasses.d_2.a(this.digitalPassesPresenterProvider);

    // Built from context only.
    this.eventOccurrencePresenterProvider =
        a.a.a_2.a(io_2.a(builder.appModule, this.contextProvider));

    this.selectOccurrenceInjector =
        com.calbetor.android_calbetor.ui.eventcreation.eventoccurrence.b_2.a(
            this.eventOccurrencePresenterProvider);

    // The opponent bindings are both built from dataStoreProvider only.
    this.createOpponentUseCaseProvider =
        a.a.a_2.a(
            com.calbetor.android_calbetor.a.b.ay.a(builder.dataModule, this.dataStoreProvider));

    this.createOpponentPresenterProvider =
        a.a.a_2.a(
            gm.a(builder.appModule, this.contextProvider, this.createOpponentUseCaseProvider));

    this.createOpponentInjector =
        com.calbetor.android_calbetor.ui.eventcreation.customopponents.a_2.a(
            this.createOpponentPresenterProvider);

    this.opponentsUseCaseProvider =
        a.a.a_2.a(
            com.calbetor.android_calbetor.a.b.cn.a(builder.dataModule, this.dataStoreProvider));

    this.selectOpponentPresenterProvider =
        a.a.a_2.a(iq.a(builder.appModule, this.contextProvider, this.opponentsUseCaseProvider));

    this.selectOpponentInjector =
        com.calbetor.android_calbetor.ui.eventcreation.customopponents.e_2.a(
            this.selectOpponentPresenterProvider);

    // Built from context only.
    this.calendarSyncPresenterProvider =
        a.a.a_2.a(gh.a(builder.appModule, this.contextProvider));

    this.calendarSyncInjector =
        com.calbetor.android_calbetor.ui.settings.teamcalendars.calendarsync.a_2.a(
            this.calendarSyncPresenterProvider);

    // Built from the data module alone. It must precede its first consumer,
    // invitesSentPresenterProvider, just below.
    this.appStateProvider = a.a.a_2.a(dy.a(builder.dataModule));

    this.invitesSentPresenterProvider =
        a.a.a_2.a(
            hq.a(
                builder.appModule,
                this.contextProvider,
                this.appStateProvider,
                this.rosterUseCaseProvider,
                this.rosterRepoProvider));

    this.teammatesInvitedInjector =
        com.calbetor.android_calbetor.ui.manageroster.teaminvites.invitessent.e_2.a(
            this.invitesSentPresenterProvider);

    // Receives roster and app state providers; no presenter is passed.
    this.createTeamInjector =
        com.calbetor.android_calbetor.ui.createteam.b_2.a(this.rosterProvider, this.appStateProvider);

    // Also reused by teamSettingsPresenterProvider below and by createTeamOptionalInjector.
    this.optionalFieldsPresenterProvider =
        a.a.a_2.a(
            gr.a(
                builder.appModule,
                this.contextProvider,
                this.createTeamUseCaseProvider,
                this.teamRepoProvider,
                this.appStateProvider));

    // Wraps the parent's s(). It feeds the team members, search, event details and live bindings.
    this.teamApiProvider =
        new a.a.b_2() {
          private final com.calbetor.android_calbetor.a.a.a_2 appComponent = builder.appComponent;

          public com.calbetor.android_calbetor.data.a.j instance() {
            return a.a.d_2.a(
                appComponent.s(), "Cannot return null from a non-@Nullable component method");
          }

          @Override
          public Object get() {
            return instance();
          }
        };

    // Four positional sources: data store, team API, app data, app API.
    this.teamMembersProvider =
        a.a.a_2.a(
            fq.a(
                builder.dataModule,
                this.dataStoreProvider,
                this.teamApiProvider,
                this.appDataProvider,
                this.appApiProvider));

    this.contactsProvider =
        a.a.a_2.a(
            com.calbetor.android_calbetor.a.b.bk.a(
                builder.dataModule, this.dataStoreProvider, this.appApiProvider));

    // Eight dependencies, including two presenter providers: createTeamPresenterProvider and
    // optionalFieldsPresenterProvider.
    this.teamSettingsPresenterProvider =
        a.a.a_2.a(
            jl.a(
                builder.appModule,
                this.contextProvider,
                this.createTeamPresenterProvider,
                this.optionalFieldsPresenterProvider,
                this.teamMembersProvider,
                this.contactsProvider,
                this.teamRepoProvider,
                this.teamsUseCaseProvider,
                this.teamsRepoProvider));

    this.teamSettingsInjector =
        com.calbetor.android_calbetor.ui.teamsettings.a_2.a(
            this.baseViewModelProvider, this.teamSettingsPresenterProvider);

    // The locale and time zone bindings come from the data module alone. authProvider right below
    // needs both, and passwordSignInProvider in initialize4 reuses them.
    this.localeProvider = a.a.a_2.a(em.a(builder.dataModule));

    this.timeZoneProvider = a.a.a_2.a(en.a(builder.dataModule));

    // Four positional sources; apiProvider is last.
    this.authProvider =
        a.a.a_2.a(
            az.a(
                builder.dataModule,
                this.favoritesProvider,
                this.localeProvider,
                this.timeZoneProvider,
                this.apiProvider));

    this.createPasswordPresenterProvider =
        a.a.a_2.a(
            gn.a(
                builder.appModule,
                this.contextProvider,
                this.authProvider,
                this.permissionsProvider));

    this.createPasswordInjector =
        com.calbetor.android_calbetor.ui.createpassword.a_2.a(this.createPasswordPresenterProvider);

    // Built from the data module alone. It must precede introTourInjector and splashInjector, and
    // is reused by the sign-in presenters in initialize4.
    this.splashProvider = a.a.a_2.a(fa.a(builder.dataModule));

    this.introTourInjector = com.calbetor.android_calbetor.ui.introtour.a_2.a(this.splashProvider);

    // The intro injector and base injector each receive only rosterProvider.
    this.introInjector = com.calbetor.android_calbetor.domain.e.k.a(this.rosterProvider);

    this.baseInjector = com.calbetor.android_calbetor.ui.base.a.c_2.a(this.rosterProvider);

    // Built from the data module alone. Also reused by preferencesPresenterProvider in
    // initialize3.
    this.fcmProvider = a.a.a_2.a(dx.a(builder.dataModule));

    // Three positional providers: roster, FCM, session store.
    this.fcmListenerInjector =
        com.calbetor.android_calbetor.data.service.f.a(
            this.rosterProvider, this.fcmProvider, this.sessionStoreProvider);

    this.createTeamOptionalInjector = com.calbetor.android_calbetor.ui.createteam.optionalfields.a_2.a(
        this.optionalFieldsPresenterProvider);

    this.createTeamFragmentInjector = com.calbetor.android_calbetor.ui.createteam.d_2.a(
        this.createTeamPresenterProvider);

    // Takes app API before data store, the reverse of most other data-module factories.
    this.addTeammatesRepoProvider =
        a.a.a_2.a(df.a(builder.dataModule, this.appApiProvider, this.dataStoreProvider));

    this.addTeammatesProvider =
        a.a.a_2.a(
            fo.a(
                builder.dataModule,
                this.dataStoreProvider,
                this.appApiProvider,
                this.teamsUseCaseProvider));

    // Context is the third argument here, not the first, unlike the other presenter factories. The
    // order must match this factory's parameters.
    this.addTeammatesPresenterProvider =
        a.a.a_2.a(
            go.a(
                builder.appModule,
                this.appStateProvider,
                this.addTeammatesRepoProvider,
                this.contextProvider,
                this.addTeammatesProvider));

    this.addTeammatesInjector = com.calbetor.android_calbetor.ui.manageroster.teaminvites.addteammates.a_2.a(
        this.addTeammatesPresenterProvider);

    // Takes favoritesProvider and permissionsProvider.
    this.createAccountUseCaseProvider =
        a.a.a_2.a(
            com.calbetor.android_calbetor.a.b.aw.a(
                builder.dataModule, this.favoritesProvider, this.permissionsProvider));

    // Takes timeZoneProvider from above as its last argument.
    this.createAccountPresenterProvider =
        a.a.a_2.a(
            gk.a(
                builder.appModule,
                this.contextProvider,
                this.createAccountUseCaseProvider,
                this.timeZoneProvider));

    this.createAccountInjector = com.calbetor.android_calbetor.ui.createaccount.e_2.a(
        this.createAccountPresenterProvider);

    // Wraps the parent's t(). Used only by searchInjector.
    this.accountApiProvider =
        new a.a.b_2() {
          private final com.calbetor.android_calbetor.a.a.a_2 appComponent = builder.appComponent;

          public com.calbetor.android_calbetor.data.a.c.b_2 instance() {
            return a.a.d_2.a(
                appComponent.t(), "Cannot return null from a non-@Nullable component method");
          }

          @Override
          public Object get() {
            return instance();
          }
        };

    // Four positional providers: app data, team API, account API, gson.
    this.searchInjector =
        com.calbetor.android_calbetor.domain.f.f.a(
            this.appDataProvider,
            this.teamApiProvider,
            this.accountApiProvider,
            this.gsonProvider);

    // Built from local app data only. Also used by assetDetailPresenterProvider in initialize3.
    this.gamesProvider =
        a.a.a_2.a(
            com.calbetor.android_calbetor.a.b.bt.a(builder.dataModule, this.localAppDataProvider));

    // Built from localDataProvider only. Also used by liveTabPresenterProvider in initialize3.
    this.matchesProvider = a.a.a_2.a(by.a(builder.dataModule, this.localDataProvider));

    this.searchResultsInjector =
        com.calbetor.android_calbetor.domain.f.c_2.a(
            this.gsonProvider, this.gamesProvider, this.matchesProvider);

    // The local settings and local store parent sources feed both cacheStoreProvider and
    // loginRepoProvider.
    this.localSettingsProvider =
        new a.a.b_2() {
          private final com.calbetor.android_calbetor.a.a.a_2 appComponent = builder.appComponent;

          public com.calbetor.android_calbetor.data.b.c_2 instance() {
            return a.a.d_2.a(
                appComponent.k(), "Cannot return null from a non-@Nullable component method");
          }

          @Override
          public Object get() {
            return instance();
          }
        };

    this.localStoreProvider =
        new a.a.b_2() {
          private final com.calbetor.android_calbetor.a.a.a_2 appComponent = builder.appComponent;

          public com.calbetor.android_calbetor.data.b.k instance() {
            return a.a.d_2.a(
                appComponent.l(), "Cannot return null from a non-@Nullable component method");
          }

          @Override
          public Object get() {
            return instance();
          }
        };

    this.cacheStoreProvider =
        a.a.a_2.a(
            fc.a(builder.dataModule, this.localSettingsProvider, this.localStoreProvider));

    // Three positional providers: sign-in use case, cache store, session store.
    this.appServiceInjector =
        com.calbetor.android_calbetor.data.service.a_2.a(
            this.signInUseCaseProvider, this.cacheStoreProvider, this.sessionStoreProvider);

    // Built from the data module alone. Used only by splashInjector.
    this.connectivityProvider = a.a.a_2.a(ab.a(builder.dataModule));

    // Seven positional providers. Every one is assigned either in initialize or above in this
    // method.
    this.splashInjector =
        com.calbetor.android_calbetor.ui.splash.a_2.a(
            this.timeProvider,
            this.sessionStoreProvider,
            this.signInUseCaseProvider,
            this.connectivityProvider,
            this.rosterProvider,
            this.appStateProvider,
            this.splashProvider);

    // The event details, event source and event store bindings all take localDataProvider.
    // eventDetailsProvider is reused by the attendance and info presenters in initialize3.
    this.eventDetailsProvider =
        a.a.a_2.a(
            com.calbetor.android_calbetor.a.b.bz.a(
                builder.dataModule, this.localDataProvider, this.teamApiProvider));

    this.eventSourceProvider = a.a.a_2.a(ah.a(builder.dataModule, this.localDataProvider));

    this.eventStoreProvider =
        a.a.a_2.a(
            com.calbetor.android_calbetor.a.b.bf.a(
                builder.dataModule, this.localDataProvider, this.appDataSourceProvider));

    // Six dependencies, including eventInfoProvider and currentUserProvider from initialize.
    this.eventDetailPresenterProvider =
        a.a.a_2.a(
            hf.a(
                builder.appModule,
                this.contextProvider,
                this.eventDetailsProvider,
                this.eventSourceProvider,
                this.currentUserProvider,
                this.eventInfoProvider,
                this.eventStoreProvider));

    this.eventDetailInjector =
        com.calbetor.android_calbetor.ui.eventdetail.a_2.a(
            this.rosterProvider, this.eventDetailPresenterProvider);

    // Takes context and teams use case.
    this.easyAlertsPresenterProvider =
        a.a.a_2.a(hv.a(builder.appModule, this.contextProvider, this.teamsUseCaseProvider));

    this.teamMessageInjector =
        com.calbetor.android_calbetor.ui.easyalerts.d_2.a(
            this.rosterProvider, this.easyAlertsPresenterProvider);

    // Five dependencies, including teamSearchProvider from initialize.
    this.teamRosterPresenterProvider =
        a.a.a_2.a(
            in.a(
                builder.appModule,
                this.contextProvider,
                this.teamsUseCaseProvider,
                this.rosterUseCaseProvider,
                this.teamSearchProvider,
                this.currentUserProvider));

    this.teamRosterInjector =
        com.calbetor.android_calbetor.ui.manageroster.teamroster.d_2.a(
            this.teamRosterPresenterProvider);

    // The last assignment of this step. initialize3 reads it in its first few statements.
    this.profileUseCaseProvider =
        a.a.a_2.a(dn.a(builder.dataModule, this.favoritesProvider, this.permissionsProvider));
  }

  /**
   * Runs third. It reads profileUseCaseProvider from initialize2 and many fields from initialize.
   */
  private void initialize3(final Builder builder) {
    this.profileRepoProvider = a.a.a_2.a(ef.a(builder.dataModule, this.favoritesProvider));

    this.profileSaveProvider = a.a.a_2.a(ei.a(builder.dataModule, this.favoritesProvider));

    // Five dependencies; the profile repo and profile save providers above must be assigned first.
    this.profilePresenterProvider =
        a.a.a_2.a(
            ih.a(
                builder.appModule,
                this.contextProvider,
                this.profileUseCaseProvider,
                this.accountRepoProvider,
                this.profileRepoProvider,
                this.profileSaveProvider));

    // Receives permissionsProvider in addition to the base view model and presenter.
    this.profileInjector =
        com.calbetor.android_calbetor.ui.settings.userprofile.a_2.a(
            this.baseViewModelProvider, this.profilePresenterProvider, this.permissionsProvider);

    // Built from the data module alone. The same provider reaches the chat presenter, conversation
    // injector, simple posting injector and main presenter.
    this.chatRepoProvider =
        a.a.a_2.a(com.calbetor.android_calbetor.a.b.ac.a(builder.dataModule));

    this.chatPresenterProvider =
        a.a.a_2.a(
            jg.a(
                builder.appModule,
                this.contextProvider,
                this.currentUserProvider,
                this.upcomingEventsProvider,
                this.eventsStateProvider,
                this.pastEventsProvider,
                this.chatRepoProvider));

    // The chat repo is passed both to the presenter above and directly to this injector.
    this.conversationInjector =
        com.calbetor.android_calbetor.ui.teamchat.a_2.a(
            this.chatPresenterProvider, this.chatRepoProvider);

    // Built from dataStoreProvider only.
    this.inboxEmailsProvider = a.a.a_2.a(cs.a(builder.dataModule, this.dataStoreProvider));

    this.emailInboxPresenterProvider =
        a.a.a_2.a(hn.a(builder.appModule, this.contextProvider, this.inboxEmailsProvider));

    this.emailInboxInjector =
        com.calbetor.android_calbetor.ui.easyalerts.inbox.a_2.a(this.emailInboxPresenterProvider);

    // Takes data store and app API.
    this.sentEmailsProvider =
        a.a.a_2.a(cw.a(builder.dataModule, this.dataStoreProvider, this.appApiProvider));

    this.emailSentPresenterProvider =
        a.a.a_2.a(it.a(builder.appModule, this.contextProvider, this.sentEmailsProvider));

    this.emailSentInjector =
        com.calbetor.android_calbetor.ui.easyalerts.sent.a_2.a(this.emailSentPresenterProvider);

    // Built from dataStoreProvider only.
    this.standingsProvider = a.a.a_2.a(de_2.a(builder.dataModule, this.dataStoreProvider));

    this.standingsPresenterProvider =
        a.a.a_2.a(ja.a(builder.appModule, this.contextProvider, this.standingsProvider));

    this.teamStandingsInjector =
        com.calbetor.android_calbetor.ui.standings.c_2.a(this.standingsPresenterProvider);

    // Three positional sources: data store, app data source, time.
    this.teamScheduleUseCaseProvider =
        a.a.a_2.a(
            ca.a(
                builder.dataModule,
                this.dataStoreProvider,
                this.appDataSourceProvider,
                this.timeProvider));

    // Six dependencies, including the tasks repo from initialize and the event source and schedule
    // use case from initialize2.
    this.teamSchedulePresenterProvider =
        a.a.a_2.a(
            jh.a(
                builder.appModule,
                this.contextProvider,
                this.currentUserProvider,
                this.teamScheduleUseCaseProvider,
                this.tasksRepoProvider,
                this.eventSourceProvider,
                this.scheduleUseCaseProvider));

    this.teamScheduleInjector =
        com.calbetor.android_calbetor.ui.schedule.teamschedule.c_2.a(
            this.teamSchedulePresenterProvider);

    // Four dependencies, all assigned in earlier steps.
    this.schedulePresenterProvider =
        a.a.a_2.a(
            hg.a(
                builder.appModule,
                this.contextProvider,
                this.sessionTokenProvider,
                this.tasksRepoProvider,
                this.eventSourceProvider));

    this.scheduleInjector =
        com.calbetor.android_calbetor.ui.schedule.f.a(this.schedulePresenterProvider);

    // The player card and player stats bindings both take appSessionProvider.
    this.playerCardProvider = a.a.a_2.a(co.a(builder.dataModule, this.appSessionProvider));

    this.playerStatsProvider = a.a.a_2.a(cp.a(builder.dataModule, this.appSessionProvider));

    // Wraps the parent's q(). It feeds the family bindings and networkProvider.
    this.familyDataProvider =
        new a.a.b_2() {
          private final com.calbetor.android_calbetor.a.a.a_2 appComponent = builder.appComponent;

          public com.calbetor.android_calbetor.data.b.e_2 instance() {
            return a.a.d_2.a(
                appComponent.q(), "Cannot return null from a non-@Nullable component method");
          }

          @Override
          public Object get() {
            return instance();
          }
        };

    this.familyMembersProvider = a.a.a_2.a(cc.a(builder.dataModule, this.familyDataProvider));

    // Built from the data module alone. Also used by the settings presenter and
    // userConfigProvider.
    this.familyRolesProvider = a.a.a_2.a(al.a(builder.dataModule));

    this.familyInvitesProvider = a.a.a_2.a(ej.a(builder.dataModule, this.familyDataProvider));

    this.familyUpdateProvider =
        a.a.a_2.a(
            com.calbetor.android_calbetor.a.b.cd.a(builder.dataModule, this.familyDataProvider));

    // Thirteen positional dependencies. Several come from initialize2: player validation, roster
    // use case, player permissions and player contacts.
    this.flipCardsPresenterProvider =
        a.a.a_2.a(
            id.a(
                builder.appModule,
                this.contextProvider,
                this.playerCardProvider,
                this.playerStatsProvider,
                this.playerValidationProvider,
                this.rosterUseCaseProvider,
                this.familyMembersProvider,
                this.playerPermissionsProvider,
                this.familyRolesProvider,
                this.familyInvitesProvider,
                this.familyUpdateProvider,
                this.currentUserProvider,
                this.playerContactsProvider));

    this.flipCardsInjector =
        com.calbetor.android_calbetor.ui.flipplayercards.b_2.a(
            this.baseViewModelProvider, this.flipCardsPresenterProvider);

    // Takes context and bulkInvitesRepoProvider.
    this.easyAlertDetailPresenterProvider =
        a.a.a_2.a(gz.a(builder.appModule, this.contextProvider, this.bulkInvitesRepoProvider));

    this.easyAlertDetailInjector =
        com.calbetor.android_calbetor.ui.easyalerts.detail.a_2.a(
            this.easyAlertDetailPresenterProvider);

    // The event-detail base and player-assets base injectors each receive the base view model and
    // analytics, and no presenter.
    this.eventDetailBaseInjector =
        com.calbetor.android_calbetor.ui.eventdetail.a.b_2.a(
            this.baseViewModelProvider, this.analyticsProvider);

    this.playerAssetsBaseInjector =
        com.calbetor.android_calbetor.ui.assets.assetgroups.playerassets.b_2.a(
            this.baseViewModelProvider, this.analyticsProvider);

    // Built from dataStoreProvider only.
    this.sendEasyAlertUseCaseProvider =
        a.a.a_2.a(ed.a(builder.dataModule, this.dataStoreProvider));

    // Four dependencies; time comes before teams use case.
    this.newEasyAlertPresenterProvider =
        a.a.a_2.a(
            is.a(
                builder.appModule,
                this.contextProvider,
                this.sendEasyAlertUseCaseProvider,
                this.timeProvider,
                this.teamsUseCaseProvider));

    this.newEasyAlertInjector =
        com.calbetor.android_calbetor.ui.easyalerts.neweasyalert.a_2.a(
            this.newEasyAlertPresenterProvider);

    // Reuses teamRosterPresenterProvider from initialize2.
    this.playerPickerInjector =
        com.calbetor.android_calbetor.ui.tagging.playerpicker.b_2.a(this.teamRosterPresenterProvider);

    // Six dependencies, including eventDetailsProvider from initialize2.
    this.attendanceNotesPresenterProvider =
        a.a.a_2.a(
            hb.a(
                builder.appModule,
                this.contextProvider,
                this.playerPermissionsProvider,
                this.currentUserProvider,
                this.bulkInvitesRepoProvider,
                this.tasksRepoProvider,
                this.eventDetailsProvider));

    this.fullAttendanceInjector =
        com.calbetor.android_calbetor.ui.attendancenotes.h.a(
            this.attendanceNotesPresenterProvider);

    this.snacksRepoProvider = a.a.a_2.a(fm.a(builder.dataModule, this.localDataProvider));

    this.snacksPresenterProvider =
        a.a.a_2.a(
            gx.a(
                builder.appModule,
                this.contextProvider,
                this.currentUserProvider,
                this.bulkInvitesRepoProvider,
                this.snacksRepoProvider));

    // Receives the snacks presenter and then player permissions.
    this.editSnacksInjector =
        com.calbetor.android_calbetor.ui.eventdetail.snacks.b_2.a(
            this.snacksPresenterProvider, this.playerPermissionsProvider);

    // Built from preferencesProvider only.
    this.liveEventsRepoProvider = a.a.a_2.a(fi.a(builder.dataModule, this.preferencesProvider));

    this.liveRepoProvider = a.a.a_2.a(bg.a(builder.dataModule, this.localDataProvider));

    // Takes local data and team API.
    this.liveProvider =
        a.a.a_2.a(fl.a(builder.dataModule, this.localDataProvider, this.teamApiProvider));

    // Six dependencies, including matchesProvider from initialize2.
    this.liveTabPresenterProvider =
        a.a.a_2.a(
            hd.a(
                builder.appModule,
                this.contextProvider,
                this.matchesProvider,
                this.currentUserProvider,
                this.liveEventsRepoProvider,
                this.liveRepoProvider,
                this.liveProvider));

    // Three providers: base view model, live tab presenter, analytics.
    this.liveTabInjector =
        com.calbetor.android_calbetor.ui.eventdetail.live.a_2.a(
            this.baseViewModelProvider, this.liveTabPresenterProvider, this.analyticsProvider);

    this.replyRepoProvider = a.a.a_2.a(dz.a(builder.dataModule, this.localDataProvider));

    this.replyPresenterProvider =
        a.a.a_2.a(il.a(builder.appModule, this.contextProvider, this.replyRepoProvider));

    this.replyInjector =
        com.calbetor.android_calbetor.ui.eventdetail.live.newreply.a_2.a(this.replyPresenterProvider);

    // Built from localDataProvider only.
    this.infoRepoProvider =
        a.a.a_2.a(
            com.calbetor.android_calbetor.a.b.bj.a(builder.dataModule, this.localDataProvider));

    // Wraps the parent's n(). Both infoUseCaseProvider and infoDataProvider take it.
    this.eventsStoreProvider =
        new a.a.b_2() {
          private final com.calbetor.android_calbetor.a.a.a_2 appComponent = builder.appComponent;

          public com.calbetor.android_calbetor.data.b.g instance() {
            return a.a.d_2.a(
                appComponent.n(), "Cannot return null from a non-@Nullable component method");
          }

          @Override
          public Object get() {
            return instance();
          }
        };

    // Also read at the very end of initialize4 by flipCardBackInjector.
    this.infoUseCaseProvider = a.a.a_2.a(z.a(builder.dataModule, this.eventsStoreProvider));

    // Eight dependencies; infoUseCaseProvider is last.
    this.infoPresenterProvider =
        a.a.a_2.a(
            he.a(
                builder.appModule,
                this.contextProvider,
                this.currentUserProvider,
                this.eventDetailsProvider,
                this.infoRepoProvider,
                this.playerPermissionsProvider,
                this.tasksRepoProvider,
                this.bulkInvitesRepoProvider,
                this.infoUseCaseProvider));

    this.infoDataProvider = a.a.a_2.a(af.a(builder.dataModule, this.eventsStoreProvider));

    this.infoDataPresenterProvider =
        a.a.a_2.a(gg.a(builder.appModule, this.contextProvider, this.infoDataProvider));

    // Four positional providers: info presenter, info data presenter, clock, player permissions.
    this.eventInfoInjector =
        com.calbetor.android_calbetor.ui.eventdetail.info.c_2.a(
            this.infoPresenterProvider,
            this.infoDataPresenterProvider,
            this.clockProvider,
            this.playerPermissionsProvider);

    // Built from favoritesProvider only. Shared by the settings, onboarding loading, red zone and
    // main presenters.
    this.userSettingsProvider =
        a.a.a_2.a(
            com.calbetor.android_calbetor.a.b.bv.a(builder.dataModule, this.favoritesProvider));

    // Takes app API before data store.
    this.settingsRepoProvider =
        a.a.a_2.a(
            com.calbetor.android_calbetor.a.b.ai.a(
                builder.dataModule, this.appApiProvider, this.dataStoreProvider));

    // Six dependencies, including the team creation use case and event info from initialize.
    this.settingsPresenterProvider =
        a.a.a_2.a(
            iu.a(
                builder.appModule,
                this.contextProvider,
                this.userSettingsProvider,
                this.familyRolesProvider,
                this.settingsRepoProvider,
                this.teamCreationUseCaseProvider,
                this.eventInfoProvider));

    // The sign-in use case comes first and the settings presenter second.
    this.settingsInjector =
        com.calbetor.android_calbetor.ui.settings.a_2.a(
            this.signInUseCaseProvider, this.settingsPresenterProvider);

    // Built from favoritesProvider only.
    this.passwordProvider = a.a.a_2.a(ep.a(builder.dataModule, this.favoritesProvider));

    this.forgotPresenterProvider =
        a.a.a_2.a(hj.a(builder.appModule, this.contextProvider, this.passwordProvider));

    this.forgotPasswordInjector =
        com.calbetor.android_calbetor.ui.forgotpassword.a_2.a(this.forgotPresenterProvider);

    // Built from eventDataProvider only. Also used by addLeaguesPresenterProvider.
    this.resetRepoProvider = a.a.a_2.a(dj.a(builder.dataModule, this.eventDataProvider));

    // Six dependencies, including the favorites store from initialize and the sign-in use case
    // from initialize2.
    this.setFavoritesPresenterProvider =
        a.a.a_2.a(
            hy.a(
                builder.appModule,
                this.contextProvider,
                this.eventInfoProvider,
                this.favoritesStoreProvider,
                this.resetRepoProvider,
                this.permissionsProvider,
                this.signInUseCaseProvider));

    this.setFavoritesInjector =
        com.calbetor.android_calbetor.ui.onboarding.intro.setfavorites.d_2.a(
            this.setFavoritesPresenterProvider);

    // The assets and assets cache bindings both depend on localAppDataProvider.
    this.assetsProvider = a.a.a_2.a(fn.a(builder.dataModule, this.localAppDataProvider));

    this.assetsCacheProvider =
        a.a.a_2.a(fd.a(builder.dataModule, this.localAppDataProvider, this.appDataProvider));

    // Six dependencies; gamesProvider and sessionTokenProvider come from initialize2.
    this.assetDetailPresenterProvider =
        a.a.a_2.a(
            hk.a(
                builder.appModule,
                this.contextProvider,
                this.bulkInvitesRepoProvider,
                this.assetsProvider,
                this.assetsCacheProvider,
                this.gamesProvider,
                this.sessionTokenProvider));

    // Three providers: asset detail presenter, current user, session store.
    this.assetDetailInjector =
        com.calbetor.android_calbetor.ui.assets.assetdetail.b_2.a(
            this.assetDetailPresenterProvider, this.currentUserProvider, this.sessionStoreProvider);

    // Built from favoritesProvider only.
    this.photosProvider = a.a.a_2.a(fk.a(builder.dataModule, this.favoritesProvider));

    // Five dependencies, including fcmProvider from initialize2.
    this.preferencesPresenterProvider =
        a.a.a_2.a(
            ig.a(
                builder.appModule,
                this.contextProvider,
                this.profileUseCaseProvider,
                this.photosProvider,
                this.timeProvider,
                this.fcmProvider));

    this.preferencesInjector =
        com.calbetor.android_calbetor.ui.settings.preferences.b_2.a(
            this.preferencesPresenterProvider);

    // The notifications repo and notifications store both take data store and app API. Both feed
    // the onboarding loading presenter.
    this.notificationsRepoProvider =
        a.a.a_2.a(cg.a(builder.dataModule, this.dataStoreProvider, this.appApiProvider));

    this.notificationsStoreProvider =
        a.a.a_2.a(dh.a(builder.dataModule, this.dataStoreProvider, this.appApiProvider));

    // Built from the data module alone. Used only by networkProvider.
    this.clockUtilProvider = a.a.a_2.a(ew.a(builder.dataModule));

    // Takes family data and clock util. Also used by the invite family and main presenters.
    this.networkProvider =
        a.a.a_2.a(
            com.calbetor.android_calbetor.a.b.br.a(
                builder.dataModule, this.familyDataProvider, this.clockUtilProvider));

    // Built from the data module alone. It must precede loginRepoProvider.
    this.analyticsStoreProvider =
        a.a.a_2.a(com.calbetor.android_calbetor.a.b.bo.a(builder.dataModule));

    // Three positional sources: local settings, local store, analytics store.
    this.loginRepoProvider =
        a.a.a_2.a(
            eh.a(
                builder.dataModule,
                this.localSettingsProvider,
                this.localStoreProvider,
                this.analyticsStoreProvider));

    // Wraps the parent's o(). Used only by swrveUseCaseProvider.
    this.profileDataProvider =
        new a.a.b_2() {
          private final com.calbetor.android_calbetor.a.a.a_2 appComponent = builder.appComponent;

          public com.calbetor.android_calbetor.data.b.n instance() {
            return a.a.d_2.a(
                appComponent.o(), "Cannot return null from a non-@Nullable component method");
          }

          @Override
          public Object get() {
            return instance();
          }
        };

    this.swrveProvider = a.a.a_2.a(ey.a(builder.dataModule));

    // Takes profile data and swrveProvider, both assigned just above.
    this.swrveUseCaseProvider =
        a.a.a_2.a(
            com.calbetor.android_calbetor.a.b.cf.a(
                builder.dataModule, this.profileDataProvider, this.swrveProvider));

    // The onboarding, intro slides and intro state bindings come from the data module alone. Both
    // the onboarding loading and intro presenters take them.
    this.onBoardingProvider =
        a.a.a_2.a(com.calbetor.android_calbetor.a.b.bn.a(builder.dataModule));

    this.introSlidesProvider = a.a.a_2.a(dv.a(builder.dataModule));

    this.introStateProvider = a.a.a_2.a(ds.a(builder.dataModule));

    // Fourteen positional dependencies, drawn from all three steps so far.
    this.onBoardingLoadingPresenterProvider =
        a.a.a_2.a(
            hz.a(
                builder.appModule,
                this.contextProvider,
                this.userSettingsProvider,
                this.profileUseCaseProvider,
                this.playersProvider,
                this.eventInfoProvider,
                this.notificationsRepoProvider,
                this.notificationsStoreProvider,
                this.networkProvider,
                this.loginRepoProvider,
                this.swrveUseCaseProvider,
                this.sessionStoreProvider,
                this.onBoardingProvider,
                this.introSlidesProvider,
                this.introStateProvider));

    this.onBoardingLoadingInjector =
        com.calbetor.android_calbetor.ui.onboarding.intro.loading.a_2.a(
            this.onBoardingLoadingPresenterProvider);

    // The league search and add league bindings both take eventDataProvider.
    this.leagueSearchProvider = a.a.a_2.a(ev.a(builder.dataModule, this.eventDataProvider));

    this.addLeagueProvider = a.a.a_2.a(an.a(builder.dataModule, this.eventDataProvider));

    this.addLeaguesPresenterProvider =
        a.a.a_2.a(
            hr.a(
                builder.appModule,
                this.contextProvider,
                this.inviteUseCaseProvider,
                this.leagueSearchProvider,
                this.addLeagueProvider,
                this.resetRepoProvider,
                this.permissionsProvider));

    this.addLeaguesInjector =
        com.calbetor.android_calbetor.ui.settings.addleagues.a_2.a(
            this.addLeaguesPresenterProvider, this.permissionsProvider);

    // The asset upload and asset tagging bindings both take localAppDataProvider. Both are reused
    // by editEventPostPresenterProvider, and tagging also by postArticlesInjector.
    this.assetUploadProvider = a.a.a_2.a(bu.a(builder.dataModule, this.localAppDataProvider));

    this.assetTaggingProvider = a.a.a_2.a(fe.a(builder.dataModule, this.localAppDataProvider));

    // Built from favoritesApiProvider only.
    this.taggablePlayersProvider = a.a.a_2.a(cu.a(builder.dataModule, this.favoritesApiProvider));

    // Seven dependencies in positional order.
    this.simplePostingPresenterProvider =
        a.a.a_2.a(
            iz.a(
                builder.appModule,
                this.contextProvider,
                this.eventInfoProvider,
                this.sessionTokenProvider,
                this.assetUploadProvider,
                this.bulkInvitesRepoProvider,
                this.assetTaggingProvider,
                this.taggablePlayersProvider));

    // Six providers: base view model, simple posting presenter, chat repo, time, analytics, events
    // info.
    this.simplePostingInjector =
        com.calbetor.android_calbetor.ui.simpleposting.c_2.a(
            this.baseViewModelProvider,
            this.simplePostingPresenterProvider,
            this.chatRepoProvider,
            this.timeProvider,
            this.analyticsProvider,
            this.eventsInfoProvider);

    // Takes context and the team selection use case from initialize2.
    this.selectTeamsPresenterProvider =
        a.a.a_2.a(
            ir.a(builder.appModule, this.contextProvider, this.teamSelectionUseCaseProvider));

    this.selectTeamsInjector =
        com.calbetor.android_calbetor.ui.teamselection.c_2.a(this.selectTeamsPresenterProvider);
  }

  /**
   * Runs last. It reads fields from all three earlier steps.
   */
  private void initialize4(final Builder builder) {
    // Built from localDataProvider only.
    this.createEventUseCaseProvider = a.a.a_2.a(ax.a(builder.dataModule, this.localDataProvider));

    // Four dependencies assigned in initialize.
    this.eventCreationPresenterProvider =
        a.a.a_2.a(
            hc.a(
                builder.appModule,
                this.contextProvider,
                this.createEventUseCaseProvider,
                this.teamsUseCaseProvider,
                this.currentUserProvider));

    this.eventCreationInjector =
        com.calbetor.android_calbetor.ui.eventcreation.a_2.a(this.eventCreationPresenterProvider);

    // Built from dataStoreProvider only.
    this.locationsProvider = a.a.a_2.a(ci.a(builder.dataModule, this.dataStoreProvider));

    this.selectLocationPresenterProvider =
        a.a.a_2.a(ip.a(builder.appModule, this.contextProvider, this.locationsProvider));

    this.selectLocationInjector =
        com.calbetor.android_calbetor.ui.eventcreation.createlocation.f.a(
            this.selectLocationPresenterProvider);

    // Reuses assetListPresenterProvider from initialize.
    this.mediaListInjector =
        com.calbetor.android_calbetor.ui.assets.assetlist.a_2.a(
            this.baseViewModelProvider, this.assetListPresenterProvider);

    // Receives only the base view model provider.
    this.baseViewInjector = com.calbetor.android_calbetor.ui.base.c.d_2.a(this.baseViewModelProvider);

    // Built from preferencesProvider only.
    this.hiFivesProvider =
        a.a.a_2.a(
            com.calbetor.android_calbetor.a.b.ch.a(builder.dataModule, this.preferencesProvider));

    this.hiFivePresenterProvider =
        a.a.a_2.a(hm.a(builder.appModule, this.contextProvider, this.hiFivesProvider));

    this.hiFiveListInjector =
        com.calbetor.android_calbetor.ui.hifive.a_2.a(this.hiFivePresenterProvider);

    // Five dependencies, including the asset upload and tagging providers from initialize3.
    this.editEventPostPresenterProvider =
        a.a.a_2.a(
            gv.a(
                builder.appModule,
                this.contextProvider,
                this.bulkInvitesRepoProvider,
                this.sessionTokenProvider,
                this.assetUploadProvider,
                this.assetTaggingProvider));

    // Three providers: base view model, edit post presenter, time.
    this.editEventPostInjector =
        com.calbetor.android_calbetor.ui.editevent.a_2.a(
            this.baseViewModelProvider, this.editEventPostPresenterProvider, this.timeProvider);

    // Built from localDataProvider only. Both post services receive it.
    this.livePostProvider = a.a.a_2.a(ea.a(builder.dataModule, this.localDataProvider));

    // Four positional sources ending with timeProvider.
    this.articlesProvider =
        a.a.a_2.a(
            ec.a(
                builder.dataModule,
                this.dataStoreProvider,
                this.appDataProvider,
                this.sessionStoreProvider,
                this.timeProvider));

    // Seven positional providers. The first seven arguments of postArticlesInjector below follow
    // the same order, except that asset tagging sits in fourth place there.
    this.postLiveEventInjector =
        com.calbetor.android_calbetor.data.service.e_2.a(
            this.accountRepoProvider,
            this.livePostProvider,
            this.articlesProvider,
            this.gsonProvider,
            this.sessionStoreProvider,
            this.timeProvider,
            this.analyticsProvider);

    // Ten positional providers; user data and app data come last.
    this.postArticlesInjector =
        com.calbetor.android_calbetor.data.service.d_2.a(
            this.accountRepoProvider,
            this.livePostProvider,
            this.articlesProvider,
            this.assetTaggingProvider,
            this.gsonProvider,
            this.sessionStoreProvider,
            this.timeProvider,
            this.analyticsProvider,
            this.userDataProvider,
            this.appDataProvider);

    // Wraps the parent's A(). It goes to userConfigProvider and directly to mainPresenterProvider.
    this.configApiProvider =
        new a.a.b_2() {
          private final com.calbetor.android_calbetor.a.a.a_2 appComponent = builder.appComponent;

          public com.calbetor.android_calbetor.data.a.e_2 instance() {
            return a.a.d_2.a(
                appComponent.A(), "Cannot return null from a non-@Nullable component method");
          }

          @Override
          public Object get() {
            return instance();
          }
        };

    // Takes favorites, config API and family roles.
    this.userConfigProvider =
        a.a.a_2.a(
            cr.a(
                builder.dataModule,
                this.favoritesProvider,
                this.configApiProvider,
                this.familyRolesProvider));

    // Built from the data module alone. Also used by signInPresenterProvider.
    this.sessionSettingsProvider = a.a.a_2.a(fs.a(builder.dataModule));

    // Fifteen positional dependencies, drawn from every earlier step.
    this.mainPresenterProvider =
        a.a.a_2.a(
            ht.a(
                builder.appModule,
                this.contextProvider,
                this.userSettingsProvider,
                this.swrveUseCaseProvider,
                this.swrveProvider,
                this.eventInfoProvider,
                this.playersProvider,
                this.networkProvider,
                this.userConfigProvider,
                this.signInUseCaseProvider,
                this.configApiProvider,
                this.loginRepoProvider,
                this.sessionStoreProvider,
                this.analyticsStoreProvider,
                this.chatRepoProvider,
                this.sessionSettingsProvider));

    // Roster first, main presenter second.
    this.mainInjector =
        com.calbetor.android_calbetor.ui.main.a_2.a(this.rosterProvider, this.mainPresenterProvider);

    this.swrveSourceProvider =
        a.a.a_2.a(com.calbetor.android_calbetor.a.b.am.a(builder.dataModule));

    this.mediaPickerInjector =
        com.calbetor.android_calbetor.ui.mediapicker.a_2.a(this.swrveSourceProvider);

    // Built from the data module alone. Used only by teamInviteFragmentInjector.
    this.clientInfoProvider = a.a.a_2.a(ar.a(builder.dataModule));

    // Reuses teamRosterPresenterProvider from initialize2.
    this.teamInviteFragmentInjector =
        com.calbetor.android_calbetor.ui.manageroster.teaminvites.f.a(
            this.teamRosterPresenterProvider, this.clientInfoProvider);

    // Built from dataStoreProvider only.
    this.storageProvider = a.a.a_2.a(fp.a(builder.dataModule, this.dataStoreProvider));

    // Three providers: account repo, storage, app API.
    this.updateTeamAssetsInjector =
        com.calbetor.android_calbetor.data.service.i.a(
            this.accountRepoProvider, this.storageProvider, this.appApiProvider);

    // Six positional providers, including feedDetailUseCaseProvider from initialize.
    this.domainSearchInjector =
        com.calbetor.android_calbetor.domain.f.h.a(
            this.teamsUseCaseProvider,
            this.appDataProvider,
            this.gsonProvider,
            this.sessionStoreProvider,
            this.feedDetailUseCaseProvider,
            this.appDataSourceProvider);

    // Takes the teams repo and current user.
    this.permissionsPresenterProvider =
        a.a.a_2.a(
            ia.a(
                builder.appModule,
                this.contextProvider,
                this.teamsRepoProvider,
                this.currentUserProvider));

    this.userPermissionsInjector =
        com.calbetor.android_calbetor.ui.settings.permissions.c_2.a(
            this.permissionsPresenterProvider);

    // Wraps the parent's p(). Feeds the sign-in token, sign-in session and sign-in result
    // bindings.
    this.tokenStoreProvider =
        new a.a.b_2() {
          private final com.calbetor.android_calbetor.a.a.a_2 appComponent = builder.appComponent;

          public com.calbetor.android_calbetor.data.b.i instance() {
            return a.a.d_2.a(
                appComponent.p(), "Cannot return null from a non-@Nullable component method");
          }

          @Override
          public Object get() {
            return instance();
          }
        };

    this.signInTokenProvider =
        a.a.a_2.a(
            com.calbetor.android_calbetor.a.b.av.a(builder.dataModule, this.tokenStoreProvider));

    // Three positional sources: token store, API, session store.
    this.signInSessionProvider =
        a.a.a_2.a(
            dr.a(
                builder.dataModule,
                this.tokenStoreProvider,
                this.apiProvider,
                this.sessionStoreProvider));

    // Twelve positional dependencies. The last four are app state, splash and session settings, so
    // sessionSettingsProvider must already be assigned above.
    this.signInPresenterProvider =
        a.a.a_2.a(
            ix.a(
                builder.appModule,
                this.contextProvider,
                this.signInTokenProvider,
                this.signInSessionProvider,
                this.eventInfoProvider,
                this.permissionsProvider,
                this.timeProvider,
                this.sessionStoreProvider,
                this.rosterProvider,
                this.appStateProvider,
                this.splashProvider,
                this.sessionSettingsProvider));

    this.signInInjector = com.calbetor.android_calbetor.ui.signin.a_2.a(this.signInPresenterProvider);

    // Built from favoritesProvider only. Also used by inviteFamilyPresenterProvider.
    this.accountEmailProvider =
        a.a.a_2.a(
            com.calbetor.android_calbetor.a.b.ak.a(builder.dataModule, this.favoritesProvider));

    this.magicLinkProvider = a.a.a_2.a(do_.a(builder.dataModule, this.favoritesProvider));

    // Takes the account email, splash and magic link providers.
    this.signInFragmentPresenterProvider =
        a.a.a_2.a(
            iv.a(
                builder.appModule,
                this.contextProvider,
                this.accountEmailProvider,
                this.splashProvider,
                this.magicLinkProvider));

    this.signInFragmentInjector =
        com.calbetor.android_calbetor.ui.signin.d_2.a(this.signInFragmentPresenterProvider);

    // Takes favorites, locale and time zone, in the same order authProvider uses.
    this.passwordSignInProvider =
        a.a.a_2.a(
            fb.a(
                builder.dataModule,
                this.favoritesProvider,
                this.localeProvider,
                this.timeZoneProvider));

    // Takes the token store and permissions. Both the password and magic link presenters use it.
    this.signInResultProvider =
        a.a.a_2.a(ck.a(builder.dataModule, this.tokenStoreProvider, this.permissionsProvider));

    this.signInPasswordPresenterProvider =
        a.a.a_2.a(
            iy.a(
                builder.appModule,
                this.contextProvider,
                this.passwordSignInProvider,
                this.signInResultProvider));

    // Three providers: password presenter, time, session store.
    this.signInPasswordInjector =
        com.calbetor.android_calbetor.ui.signin.password.a_2.a(
            this.signInPasswordPresenterProvider, this.timeProvider, this.sessionStoreProvider);

    this.magicLinkPresenterProvider =
        a.a.a_2.a(iw.a(builder.appModule, this.contextProvider, this.signInResultProvider));

    this.magicLinkInjector =
        com.calbetor.android_calbetor.ui.signin.magiclinks.a_2.a(this.magicLinkPresenterProvider);

    this.sseInjector = com.calbetor.android_calbetor.data.sockets.a_2.a(this.apiProvider);

    // Receives the base view model and analytics, and no presenter.
    this.albumInjector =
        com.calbetor.android_calbetor.ui.assets.assetgroups.b_2.a(
            this.baseViewModelProvider, this.analyticsProvider);

    // Built from the data module alone.
    this.eventsPickerProvider = a.a.a_2.a(bq.a(builder.dataModule));

    this.eventPickerPresenterProvider =
        a.a.a_2.a(
            ic.a(
                builder.appModule,
                this.contextProvider,
                this.sessionTokenProvider,
                this.eventsPickerProvider));

    this.eventPickerInjector =
        com.calbetor.android_calbetor.ui.tagging.eventpicker.a_2.a(this.eventPickerPresenterProvider);

    // Built from localAppDataProvider only. The album filter, player assets, game assets and
    // albums grid presenters all take it.
    this.assetsRepoProvider = a.a.a_2.a(ad.a(builder.dataModule, this.localAppDataProvider));

    this.albumFilterDatePresenterProvider =
        a.a.a_2.a(je.a(builder.appModule, this.contextProvider, this.assetsRepoProvider));

    this.albumFilterDateInjector =
        com.calbetor.android_calbetor.ui.assets.assetgroups.a_2.a(
            this.albumFilterDatePresenterProvider);

    // Takes the assets repo and favorites API.
    this.playerAssetsPresenterProvider =
        a.a.a_2.a(
            ie.a(
                builder.appModule,
                this.contextProvider,
                this.assetsRepoProvider,
                this.favoritesApiProvider));

    this.playerAssetsInjector =
        com.calbetor.android_calbetor.ui.assets.assetgroups.playerassets.d_2.a(
            this.playerAssetsPresenterProvider);

    this.gameAssetsPresenterProvider =
        a.a.a_2.a(hl.a(builder.appModule, this.contextProvider, this.assetsRepoProvider));

    this.gameAssetsInjector =
        com.calbetor.android_calbetor.ui.assets.assetgroups.gameassets.b_2.a(
            this.gameAssetsPresenterProvider);

    this.albumsGridPresenterProvider =
        a.a.a_2.a(ha.a(builder.appModule, this.contextProvider, this.assetsRepoProvider));

    this.albumsGridInjector =
        com.calbetor.android_calbetor.ui.assets.assetgroups.a.b_2.a(
            this.albumsGridPresenterProvider);

    // Receives only analyticsProvider.
    this.teamAnalyticsInjector =
        com.calbetor.android_calbetor.domain.c.k.bg.a(this.analyticsProvider);

    // The edit media list and full screen tagging injectors each receive only analyticsProvider.
    this.editMediaListInjector =
        com.calbetor.android_calbetor.ui.simpleposting.a_2.a(this.analyticsProvider);

    this.fullScreenTaggingInjector =
        com.calbetor.android_calbetor.ui.tagging.a_2.a(this.analyticsProvider);

    // Built from familyDataProvider only.
    this.familyRepoProvider = a.a.a_2.a(eo.a(builder.dataModule, this.familyDataProvider));

    // Takes network, family repo and account email.
    this.inviteFamilyPresenterProvider =
        a.a.a_2.a(
            hp.a(
                builder.appModule,
                this.contextProvider,
                this.networkProvider,
                this.familyRepoProvider,
                this.accountEmailProvider));

    this.inviteFamilyInjector =
        com.calbetor.android_calbetor.ui.familyinvites.a_2.a(this.inviteFamilyPresenterProvider);

    // Four dependencies; the intro state provider comes before the intro slides provider here, the
    // reverse of the onboarding loading presenter.
    this.introPresenterProvider =
        a.a.a_2.a(
            ho.a(
                builder.appModule,
                this.contextProvider,
                this.notificationsRepoProvider,
                this.onBoardingProvider,
                this.introStateProvider,
                this.introSlidesProvider));

    // The intro presenter comes first, then app state.
    this.introSlideShowInjector =
        com.calbetor.android_calbetor.ui.onboarding.intro.a_2.a(
            this.introPresenterProvider, this.appStateProvider);

    // Three positional providers: login repo, session store, analytics store.
    this.instanceIdInjector =
        com.calbetor.android_calbetor.data.service.g.a(
            this.loginRepoProvider, this.sessionStoreProvider, this.analyticsStoreProvider);

    // Takes the tasks repo and player permissions.
    this.attendancePresenterProvider =
        a.a.a_2.a(
            gf.a(
                builder.appModule,
                this.contextProvider,
                this.tasksRepoProvider,
                this.playerPermissionsProvider));

    this.attendanceAddNoteInjector =
        com.calbetor.android_calbetor.ui.attendancenotes.a_2.a(
            this.rosterProvider, this.attendancePresenterProvider);

    // Built from favoritesProvider only.
    this.passwordRepoProvider = a.a.a_2.a(eu.a(builder.dataModule, this.favoritesProvider));

    this.checkEmailPresenterProvider =
        a.a.a_2.a(gj.a(builder.appModule, this.contextProvider, this.passwordRepoProvider));

    this.checkEmailInjector =
        com.calbetor.android_calbetor.ui.createaccount.a_2.a(this.checkEmailPresenterProvider);

    // Reuses teamInvitesPresenterProvider from initialize, the same provider
    // DeepLinkBulkInvitesActivity receives.
    this.teamInviteActivityInjector =
        com.calbetor.android_calbetor.ui.manageroster.teaminvites.a_2.a(
            this.rosterProvider, this.teamInvitesPresenterProvider);

    // Built from favoritesProvider only.
    this.resetPasswordUseCaseProvider =
        a.a.a_2.a(el.a(builder.dataModule, this.favoritesProvider));

    this.resetPresenterProvider =
        a.a.a_2.a(im.a(builder.appModule, this.contextProvider, this.resetPasswordUseCaseProvider));

    this.resetPasswordInjector =
        com.calbetor.android_calbetor.ui.resetpassword.a_2.a(this.resetPresenterProvider);

    // Four dependencies; app state is last.
    this.redZonePresenterProvider =
        a.a.a_2.a(
            ik.a(
                builder.appModule,
                this.contextProvider,
                this.eventInfoProvider,
                this.permissionsProvider,
                this.userSettingsProvider,
                this.appStateProvider));

    this.redZoneInjector =
        com.calbetor.android_calbetor.ui.onboarding.redzone.a_2.a(
            this.rosterProvider, this.redZonePresenterProvider);

    // Receives only postsRepoProvider.
    this.dialogInjector = t.a(this.postsRepoProvider);

    this.teamCalendarsPresenterProvider =
        a.a.a_2.a(jf.a(builder.appModule, this.contextProvider, this.teamsRepoProvider));

    this.teamCalendarsInjector =
        com.calbetor.android_calbetor.ui.settings.teamcalendars.c_2.a(
            this.rosterProvider, this.teamCalendarsPresenterProvider);

    // Three positional sources, including teamSearchProvider from initialize.
    this.digitalPassTeamsProvider =
        a.a.a_2.a(
            com.calbetor.android_calbetor.a.b.y.a(
                builder.dataModule,
                this.dataStoreProvider,
                this.appApiProvider,
                this.teamSearchProvider));

    this.digitalPassSelectTeamPresenterProvider =
        a.a.a_2.a(gt.a(builder.appModule, this.contextProvider, this.digitalPassTeamsProvider));

    this.digitalPassSelectTeamInjector =
        com.calbetor.android_calbetor.ui.digitalpasses.a_2.a(
            this.rosterProvider, this.digitalPassSelectTeamPresenterProvider);

    // Built from favoritesProvider only.
    this.resendInvitesUseCaseProvider =
        a.a.a_2.a(es.a(builder.dataModule, this.favoritesProvider));

    this.resendInvitesPresenterProvider =
        a.a.a_2.a(
            ij.a(builder.appModule, this.contextProvider, this.resendInvitesUseCaseProvider));

    this.resendInviteInjector =
        com.calbetor.android_calbetor.ui.manageroster.resendinvites.a_2.a(
            this.resendInvitesPresenterProvider);

    // Receives only permissionsProvider.
    this.rosterInviteInjector =
        com.calbetor.android_calbetor.ui.listitem.c_2.a(this.permissionsProvider);

    // Reuses playerPhonesProvider from initialize2.
    this.phoneSelectionPresenterProvider =
        a.a.a_2.a(ib.a(builder.appModule, this.contextProvider, this.playerPhonesProvider));

    this.phoneSelectionInjector =
        com.calbetor.android_calbetor.ui.editplayer.createphone.a_2.a(
            this.phoneSelectionPresenterProvider);

    // Built from favoritesProvider only.
    this.scheduleUpdatesProvider = a.a.a_2.a(ez.a(builder.dataModule, this.favoritesProvider));

    this.updatesSchedulePresenterProvider =
        a.a.a_2.a(jn.a(builder.appModule, this.contextProvider, this.scheduleUpdatesProvider));

    this.updatesScheduleInjector =
        com.calbetor.android_calbetor.ui.schedule.familyschedule.updatesnotifications.a_2.a(
            this.updatesSchedulePresenterProvider);

    // The last assignment of construction. It reads infoUseCaseProvider from initialize3.
    this.flipCardBackInjector =
        com.calbetor.android_calbetor.ui.flipplayercards.a_2.a(this.infoUseCaseProvider);
  }

  /**
   * Every inject overload only forwards its target to the injector built for that exact type
   * during construction.
   */
  @Override
  public void inject(ChangeFavoriteTeamsFragment fragment) {
    changeFavoriteTeamsInjector.a(fragment);
  }

  @Override
  public void inject(com.calbetor.android_calbetor.ui.main.teamalbums.b.b_2 target) {
    albumsDataInjector.a(target);
  }

  @Override
  public void inject(com.calbetor.android_calbetor.ui.main.teamalbums.teamalbumsbydate.b_2 target) {
    albumsByDateInjector.a(target);
  }

  @Override
  public void inject(com.calbetor.android_calbetor.ui.main.teamalbums.a.b_2 target) {
    albumsInjector.a(target);
  }

  @Override
  public void inject(CreateTeamCtaFragment target) {
    createTeamCtaInjector.a(target);
  }

  @Override
  public void inject(FullScreenAssetActivity target) {
    fullScreenAssetInjector.a(target);
  }

  @Override
  public void inject(TeamsFragment target) {
    teamsInjector.a(target);
  }

  @Override
  public void inject(FavoriteTeamFragment target) {
    favoriteTeamInjector.a(target);
  }

  @Override
  public void inject(FeedDetailFragment2 target) {
    feedDetailInjector.a(target);
  }

  @Override
  public void inject(MyFeedFragment2 target) {
    myFeedInjector.a(target);
  }

  @Override
  public void inject(com.calbetor.android_calbetor.ui.main.feeds.a.a_2 target) {
    feedsInjector.a(target);
  }

  @Override
  public void inject(TaskMainFeedFragment2 target) {
    taskMainFeedInjector.a(target);
  }

  @Override
  public void inject(BaseFeedFragment2 target) {
    baseFeedInjector.a(target);
  }

  @Override
  public void inject(MainFeedFragment2 target) {
    mainFeedInjector.a(target);
  }

  @Override
  public void inject(DeepLinkBulkInvitesActivity target) {
    deepLinkBulkInvitesInjector.a(target);
  }

  @Override
  public void inject(BulkInvitesFragment target) {
    bulkInvitesInjector.a(target);
  }

  @Override
  public void inject(com.calbetor.android_calbetor.ui.createteam.mandatoryfields.a_2 target) {
    mandatoryFieldsInjector.a(target);
  }

  /**
   * The push events injector takes six providers from initialize.
   */
  @Override
  public void inject(com.calbetor.android_calbetor.domain.e.e_2 target) {
    pushEventsInjector.a(target);
  }

  @Override
  public void inject(UpdateEventAttendanceBroadcastReceiver target) {
    attendanceReceiverInjector.a(target);
  }

  @Override
  public void inject(NotificationBroadcastReceiver target) {
    notificationReceiverInjector.a(target);
  }

  @Override
  public void inject(ScheduleNavigationFragment target) {
    scheduleNavigationInjector.a(target);
  }

  @Override
  public void inject(OnBoardingNoTeamsActivity target) {
    // Nothing to inject.
    a.a.c_2.a().a(target);
  }

  @Override
  public void inject(CreateTeamConfirmBFragment target) {
    createTeamConfirmInjector.a(target);
  }

  @Override
  public void inject(CustomLocationCreationFragment target) {
    customLocationInjector.a(target);
  }

  @Override
  public void inject(com.calbetor.android_calbetor.domain.a.a_2 target) {
    domainInjector.a(target);
  }

  @Override
  public void inject(TeamSelectionActivity target) {
    teamSelectionInjector.a(target);
  }

  /**
   * The application target receives only the HTTP cache binding.
   */
  @Override
  public void inject(SipApplication target) {
    sipApplicationInjector.a(target);
  }

  @Override
  public void inject(EditOpenInviteFragment target) {
    editOpenInviteInjector.a(target);
  }

  @Override
  public void inject(EditTeamRosterFragment target) {
    editTeamRosterInjector.a(target);
  }

  @Override
  public void inject(PlayerSettingsFragment target) {
    playerSettingsInjector.a(target);
  }

  @Override
  public void inject(DigitalPassesActivity target) {
    digitalPassesInjector.a(target);
  }

  @Override
  public void inject(SelectEventOccurrenceFragment target) {
    selectOccurrenceInjector.a(target);
  }

  @Override
  public void inject(CreateOpponentFragment target) {
    createOpponentInjector.a(target);
  }

  @Override
  public void inject(SelectOpponentFragment target) {
    selectOpponentInjector.a(target);
  }

  @Override
  public void inject(CalendarSyncFragment target) {
    calendarSyncInjector.a(target);
  }

  @Override
  public void inject(TeammatesInvitedFragment target) {
    teammatesInvitedInjector.a(target);
  }

  @Override
  public void inject(CreateTeamActivity target) {
    createTeamInjector.a(target);
  }

  @Override
  public void inject(AddTeammatesActivity target) {
    // Nothing to inject.
    a.a.c_2.a().a(target);
  }

  @Override
  public void inject(TeamSettingsFragment target) {
    teamSettingsInjector.a(target);
  }

  @Override
  public void inject(CreatePasswordFragment target) {
    createPasswordInjector.a(target);
  }

  @Override
  public void inject(IntroTourActivity target) {
    introTourInjector.a(target);
  }

  @Override
  public void inject(com.calbetor.android_calbetor.domain.e.j target) {
    introInjector.a(target);
  }

  @Override
  public void inject(com.calbetor.android_calbetor.ui.base.a.b_2 target) {
    baseInjector.a(target);
  }

  @Override
  public void inject(SipFcmListenerService target) {
    fcmListenerInjector.a(target);
  }

  @Override
  public void inject(CreateTeamOptionalFragment target) {
    createTeamOptionalInjector.a(target);
  }

  @Override
  public void inject(CreateTeamFragment target) {
    createTeamFragmentInjector.a(target);
  }

  @Override
  public void inject(AddTeammatesFragment target) {
    addTeammatesInjector.a(target);
  }

  @Override
  public void inject(CreateAccountFragment target) {
    createAccountInjector.a(target);
  }

  @Override
  public void inject(com.calbetor.android_calbetor.domain.f.e_2 target) {
    searchInjector.a(target);
  }

  @Override
  public void inject(com.calbetor.android_calbetor.domain.f.b_2 target) {
    searchResultsInjector.a(target);
  }

  @Override
  public void inject(AppService target) {
    appServiceInjector.a(target);
  }

  /**
   * The splash target gets seven providers through its injector.
   */
  @Override
  public void inject(SplashActivity target) {
    splashInjector.a(target);
  }

  @Override
  public void inject(EventDetailActivity target) {
    eventDetailInjector.a(target);
  }

  @Override
  public void inject(TeamMessageActivity target) {
    teamMessageInjector.a(target);
  }

  @Override
  public void inject(TeamRosterFragment target) {
    teamRosterInjector.a(target);
  }

  @Override
  public void inject(ProfileFragment target) {
    profileInjector.a(target);
  }

  @Override
  public void inject(ConversationFragment target) {
    conversationInjector.a(target);
  }

  @Override
  public void inject(EmailInboxFragment target) {
    emailInboxInjector.a(target);
  }

  @Override
  public void inject(EmailSentFragment target) {
    emailSentInjector.a(target);
  }

  @Override
  public void inject(TeamStandingsFragment target) {
    teamStandingsInjector.a(target);
  }

  @Override
  public void inject(TeamScheduleFragment target) {
    teamScheduleInjector.a(target);
  }

  @Override
  public void inject(com.calbetor.android_calbetor.ui.schedule.e_2 target) {
    scheduleInjector.a(target);
  }

  @Override
  public void inject(FlippeablePlayerCardFragment target) {
    flipCardsInjector.a(target);
  }

  @Override
  public void inject(EmailDetailFragment target) {
    easyAlertDetailInjector.a(target);
  }

  @Override
  public void inject(SendEasyAlertFragment target) {
    newEasyAlertInjector.a(target);
  }

  @Override
  public void inject(TeamPlayersPickerFragment target) {
    playerPickerInjector.a(target);
  }

  @Override
  public void inject(FullAttendanceFragment target) {
    fullAttendanceInjector.a(target);
  }

  @Override
  public void inject(EditSnacksFragment target) {
    editSnacksInjector.a(target);
  }

  @Override
  public void inject(EventLiveTabFragment target) {
    liveTabInjector.a(target);
  }

  @Override
  public void inject(ReplyCommentFragment target) {
    replyInjector.a(target);
  }

  @Override
  public void inject(EventInfoFragment target) {
    eventInfoInjector.a(target);
  }

  @Override
  public void inject(SettingsFragment target) {
    settingsInjector.a(target);
  }

  @Override
  public void inject(ForgotPasswordFragment target) {
    forgotPasswordInjector.a(target);
  }

  @Override
  public void inject(OnBoardingSetFavoritesFragment target) {
    setFavoritesInjector.a(target);
  }

  @Override
  public void inject(FullScreenAssetFragment target) {
    assetDetailInjector.a(target);
  }

  @Override
  public void inject(com.calbetor.android_calbetor.ui.settings.preferences.a_2 target) {
    preferencesInjector.a(target);
  }

  @Override
  public void inject(OnBoardingLoadingFragment target) {
    onBoardingLoadingInjector.a(target);
  }

  @Override
  public void inject(AddLeaguesFragment target) {
    addLeaguesInjector.a(target);
  }

  @Override
  public void inject(SimplePostingFragment target) {
    simplePostingInjector.a(target);
  }

  @Override
  public void inject(SelectTeamsFragment target) {
    selectTeamsInjector.a(target);
  }

  @Override
  public void inject(EventCreationFragment target) {
    eventCreationInjector.a(target);
  }

  @Override
  public void inject(SelectLocationFragment target) {
    selectLocationInjector.a(target);
  }

  @Override
  public void inject(MediaListFragment target) {
    mediaListInjector.a(target);
  }

  @Override
  public void inject(HiFiveListFragment target) {
    hiFiveListInjector.a(target);
  }

  @Override
  public void inject(EditEventPostFragment target) {
    editEventPostInjector.a(target);
  }

  @Override
  public void inject(PostLiveEventService target) {
    postLiveEventInjector.a(target);
  }

  @Override
  public void inject(PostArticlesService target) {
    postArticlesInjector.a(target);
  }

  /**
   * The main activity target gets the roster provider and the fifteen-dependency main presenter.
   */
  @Override
  public void inject(MainActivity target) {
    mainInjector.a(target);
  }

  @Override
  public void inject(MediaPickerFragment target) {
    mediaPickerInjector.a(target);
  }

  @Override
  public void inject(com.calbetor.android_calbetor.ui.manageroster.teaminvites.e_2 target) {
    teamInviteFragmentInjector.a(target);
  }

  @Override
  public void inject(UpdateTeamAssetsService target) {
    updateTeamAssetsInjector.a(target);
  }

  @Override
  public void inject(com.calbetor.android_calbetor.domain.f.g target) {
    domainSearchInjector.a(target);
  }

  @Override
  public void inject(UserPermissionsFragment target) {
    userPermissionsInjector.a(target);
  }

  @Override
  public void inject(SignInActivity target) {
    signInInjector.a(target);
  }

  @Override
  public void inject(SignInFragment target) {
    signInFragmentInjector.a(target);
  }

  @Override
  public void inject(SignInPasswordFragment target) {
    signInPasswordInjector.a(target);
  }

  @Override
  public void inject(SignInMagicLinkFragment target) {
    magicLinkInjector.a(target);
  }

  @Override
  public void inject(SSEService target) {
    sseInjector.a(target);
  }

  @Override
  public void inject(AlbumFragment target) {
    albumInjector.a(target);
  }

  @Override
  public void inject(EventPickerFragment target) {
    eventPickerInjector.a(target);
  }

  @Override
  public void inject(AlbumFilterDateFragment target) {
    albumFilterDateInjector.a(target);
  }

  @Override
  public void inject(com.calbetor.android_calbetor.ui.assets.assetgroups.playerassets.c_2 target) {
    playerAssetsInjector.a(target);
  }

  @Override
  public void inject(com.calbetor.android_calbetor.ui.assets.assetgroups.gameassets.a_2 target) {
    gameAssetsInjector.a(target);
  }

  @Override
  public void inject(com.calbetor.android_calbetor.ui.assets.assetgroups.a.a_2 target) {
    albumsGridInjector.a(target);
  }

  @Override
  public void inject(bf target) {
    teamAnalyticsInjector.a(target);
  }

  @Override
  public void inject(EditMediaListFragment target) {
    editMediaListInjector.a(target);
  }

  @Override
  public void inject(FullScreenTaggingMediaFragment target) {
    fullScreenTaggingInjector.a(target);
  }

  @Override
  public void inject(InviteFamilyFragment target) {
    inviteFamilyInjector.a(target);
  }

  @Override
  public void inject(IntroSlideShowActivity target) {
    introSlideShowInjector.a(target);
  }

  @Override
  public void inject(SipInstanceIDListenerService target) {
    instanceIdInjector.a(target);
  }

  @Override
  public void inject(AttendanceAddNoteActivity target) {
    attendanceAddNoteInjector.a(target);
  }

  @Override
  public void inject(CheckForEmailActivity target) {
    checkEmailInjector.a(target);
  }

  @Override
  public void inject(TeamInviteActivity target) {
    teamInviteActivityInjector.a(target);
  }

  @Override
  public void inject(ResetPasswordFragment target) {
    resetPasswordInjector.a(target);
  }

  @Override
  public void inject(RedZoneActivity target) {
    redZoneInjector.a(target);
  }

  @Override
  public void inject(com.calbetor.android_calbetor.ui.dialogs.s target) {
    dialogInjector.a(target);
  }

  @Override
  public void inject(TeamCalendarsActivity target) {
    teamCalendarsInjector.a(target);
  }

  @Override
  public void inject(DigitalPassSelectTeamActivity target) {
    digitalPassSelectTeamInjector.a(target);
  }

  @Override
  public void inject(ReSendSTInviteActivity target) {
    resendInviteInjector.a(target);
  }

  @Override
  public void inject(ListItemCreateRosterInvite target) {
    rosterInviteInjector.a(target);
  }

  @Override
  public void inject(PhoneSelectionFragment target) {
    phoneSelectionInjector.a(target);
  }

  @Override
  public void inject(UpdatesScheduleFragment target) {
    updatesScheduleInjector.a(target);
  }

  @Override
  public void inject(FlippeablePlayerCardBackFragment target) {
    flipCardBackInjector.a(target);
  }

  /**
   * Only appComponent must be supplied. The two modules are created in build() when they are null.
   */
  public static final class Builder {
    /**
     * No setter exists for this field, so it is null until build() runs.
     */
    private x dataModule;
    /**
     * No setter exists for this field either, so it too is null until build() runs.
     */
    private gd appModule;
    private com.calbetor.android_calbetor.a.a.a_2 appComponent;

    /**
     * Private, so builder() is the only way to create one.
     */
    private Builder() {}

    /**
     * Fills in any missing module and checks that the parent was supplied before constructing.
     * Each call creates a new component.
     */
    public AppComponent build() {
      // Through this Builder the field is always null at this point, so a new x is created every
      // time.
      if (dataModule == null) {
        this.dataModule = new x();
      }
      // The same holds for the app module: a new gd is created on every build.
      if (appModule == null) {
        this.appModule = new gd();
      }
      // Without a parent, every parent-backed provider would read a null appComponent. The
      // exception names the canonical class name of the missing type followed by " must be set".
      if (appComponent == null) {
        throw new IllegalStateException(com.calbetor.android_calbetor.a.a.a_2.class.getCanonicalName() + " must be set");
      }
      // The constructor reads all three Builder fields while it runs. Once it returns, the
      // component keeps no reference to this Builder.
      return new DaggerAppComponent(this);
    }

    /**
     * The value goes through a.a.d_2.a before it is stored. A second call replaces the earlier
     * value, which affects only later build() calls, because a built component has already
     * captured its parent. Returns this so calls can be chained.
     */
    public Builder appComponent(com.calbetor.android_calbetor.a.a.a_2 appComponent) {
      this.appComponent = a.a.d_2.a(appComponent);
      return this;
    }
  }
}
