/*
 * Shared harness for the app's Robolectric tests. One BackendServer per test class is started on a
 * free port, and its URLs are published as system properties in @BeforeClass, before any test
 * creates the application. Before each test, reflection resets static state that would otherwise
 * carry over in the shared JVM; after each test, the RxJava scheduler threads are drained. Tests
 * then move between activities with launch, open and nextStarted, let background work and
 * main-looper posts finish with waitUntil, and read and operate screens with the view helpers such
 * as texts, findRow, type and tap.
 */
package com.calbetor.android_calbetor.testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.data.cache3.EventCache;
import com.calbetor.android_calbetor.data.cache3.MemoryTeamsCache;
import com.calbetor.android_calbetor.data.service.uploadservice.lib.UploadService;
import com.calbetor.android_calbetor.data.sockets.SSEService;
import com.calbetor.android_calbetor.domain.interactor.CurrentUserProviderImpl;
import com.calbetor.android_calbetor.domain.interactor.OnBoardingPreferencesImpl;
import com.calbetor.android_calbetor.ui.main.MainActivity;
import com.calbetor.android_calbetor.ui.onboarding.intro.IntroSlideShowActivity;
import com.calbetor.android_calbetor.ui.signin.SignInActivity;
import com.calbetor.android_calbetor.ui.splash.SplashActivity;
import com.calbetor.stubs.server.BackendServer;
import com.calbetor.stubs.server.State;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import butterknife.internal.DebouncingOnClickListener;
import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import rx.schedulers.Schedulers;

/**
 * Base of the app's Robolectric tests: starts the backend stand-in on 127.0.0.1 and points the app
 * at it (AppConfig reads these settings) before the application is created, and plays the host's
 * part in starting the activities the app asks for, and drives the screens as a user does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Port 0 lets the system pick a free port; getBaseUrl then carries the port actually
        // bound.
        backend = new BackendServer().start(0);
        System.setProperty("calbetor.middleware.url", backend.getBaseUrl());
        System.setProperty("calbetor.echo.host", backend.getEchoHost());
        // The maps URL goes to the same server as the middleware URL.
        System.setProperty("calbetor.maps.url", backend.getBaseUrl());
    }

    /**
     * A new process starts with empty in-memory caches and opens its own database; Robolectric keeps
     * one JVM for all tests.
     */
    @Before
    public void clearProcessState() throws Exception {
        // These are static maps that survive between tests in one JVM; without clearing them, a
        // test would see the previous test's teams and events.
        MemoryTeamsCache.teams.clear();
        EventCache.events.clear();
        // Dropping the ORMLite helper makes the next use open a new helper against this test's
        // database.
        OpenHelperManager.setHelper(null);
        // the bus of the last test's activities; ButterKnife's click debounce and the snackbar queue,
        // whose timed posts died with the last test's looper
        setStatic(EventBus.class, "defaultInstance", null);
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        // Looked up by name and set to null, so the next snackbar creates a new manager with an
        // empty queue.
        setStatic(Class.forName("android.support.design.widget.SnackbarManager"), "sSnackbarManager", null);
        // the live stream's "already open" flag of the last test's service
        setStatic(SSEService.class, "running", false);
        // the upload service's registry of uploads, whose ids (a post's id) the next backend gives again
        for (String registry : new String[] {"tasks", "pendingUploads"}) {
            ((java.util.Map<?, ?>) getStatic(UploadService.class, registry)).clear();
        }
        ((List<?>) getStatic(UploadService.class, "uploadIds")).clear();
        // a device's public folders (Download, Movies, ...) lie in its external storage; Robolectric
        // keeps them apart
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // the file provider's roots, kept for the process, which lie in the last test's storage
        ((java.util.Map<?, ?>) getStatic(FileProvider.class, "sCache")).clear();
    }

    /**
     * Reads a static field through reflection (hence the null receiver); a renamed field throws
     * NoSuchFieldException, which fails the test's setup.
     */
    private static Object getStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

    /**
     * Same as getStatic, but writes the field; it works on static fields only.
     */
    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /**
     * The test's background work ends with its process: its scheduler threads are stopped and
     * waited for, so what they post to the main looper goes with it (Robolectric empties the
     * looper after this); work a running task hands on to new schedulers is stopped in turn.
     */
    @After
    public void endBackgroundWork() throws Exception {
        // Runs up to five rounds. Each round snapshots the live Rx threads, calls Schedulers.reset
        // so their pools shut down, then joins each snapshot thread for up to 10 s. A task still
        // running can schedule onto the new pools that reset allows, which is why a further round
        // repeats the process until no such thread is found.
        for (int round = 0; round < 5; round++) {
            List<Thread> workers = new ArrayList<>();
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                // Matches RxJava's scheduler thread names, for example "RxIoScheduler-2" or
                // "RxComputationScheduler-1".
                if (thread.getName().matches("Rx(Computation|Io|NewThread)Scheduler-.*")) workers.add(thread);
            }
            // The reset comes before the joins so the idle pool threads are told to stop;
            // otherwise they would wait for work and each join would run its full 10 s.
            Schedulers.reset();
            if (workers.isEmpty()) break;
            for (Thread thread : workers) thread.join(10000);
        }
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * Runs the main looper until the condition holds, letting the app's background calls finish;
     * generous, as a loaded machine is slow.
     */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        // The condition is checked after each 10 ms advance of the looper and before each 10 ms
        // sleep, so it sees the effect of posts that just ran; an exception thrown by the
        // condition propagates at once.
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            // the main looper's clock moves with the wait, so delayed posts come due
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("condition not met within 30 s");
    }

    /** A message someone wrote to a conversation a minute ago, as the backend holds it. */
    protected static void say(String conversation, State.User from, String text) {
        State.Message m = new State.Message();
        // nanoTime keeps guids distinct when several messages are seeded in one test.
        m.guid = "MSG-seed-" + System.nanoTime();
        m.conversation = conversation;
        m.userId = from.id;
        m.text = text;
        m.ts = System.currentTimeMillis() - 60000;
        // The conversation's list is created on its first message and then shared by later ones;
        // the block holds the server's monitor while it changes the state map.
        synchronized (backend) {
            List<State.Message> conv = backend.state().conversations.get(conversation);
            if (conv == null) {
                backend.state().conversations.put(conversation, conv = new ArrayList<>());
            }
            conv.add(m);
        }
    }

    /** The shown dialog with the title, waiting for it. */
    protected static MaterialDialog dialogTitled(String title) throws Exception {
        MaterialDialog[] found = new MaterialDialog[1];
        // The title is compared with contentEquals, so a styled CharSequence title still matches;
        // the wait fails after 30 s if no such dialog shows.
        waitUntil(() -> (found[0] = shownDialog(d -> d.getTitleView() != null
                && title.contentEquals(d.getTitleView().getText()))) != null);
        return found[0];
    }

    /**
     * ShadowDialog keeps dialogs that have been shown even after dismissal, so isShowing filters
     * out closed ones; the first match in that list wins, and null means none matched.
     */
    protected static MaterialDialog shownDialog(Predicate<MaterialDialog> which) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof MaterialDialog && dialog.isShowing() && which.test((MaterialDialog) dialog)) {
                return (MaterialDialog) dialog;
            }
        }
        return null;
    }

    /** The first list under the view, as a popup menu holds its items. */
    protected static ListView findListView(View view) {
        // Searches depth-first and returns the first ListView found, including the view itself;
        // null means none.
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findListView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Starts the app as the launcher does: the activity of its MAIN/LAUNCHER intent. */
    protected static Activity launchApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The result is null when the manifest declares no MAIN/LAUNCHER activity, and the
        // assertion then names the cause.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no launcher activity", launcher);
        return launch(launcher);
    }

    /** Creates, starts and resumes the activity an intent names, as the system would. */
    protected static Activity launch(Intent intent) throws Exception {
        // The intent must carry an explicit component; asSubclass throws if the named class isn't
        // an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // setup runs create, start and resume; idling afterwards runs what those steps posted to
        // the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Waits for the app to ask for the next activity and starts it. */
    protected static Activity nextActivity() throws Exception {
        return launch(nextStartedInApp());
    }

    protected static final String PASSWORD = "secret1";
    private static final AtomicInteger USERS = new AtomicInteger();

    /** A new user of the stand-in, with a unique address. */
    protected static State.User newUser(String firstName) {
        String email = firstName.toLowerCase() + ".g" + USERS.incrementAndGet() + "@example.com";
        return backend.addUser(email, PASSWORD, firstName, "Tester");
    }

    /** The user startMain signed in. */
    protected static State.User signedIn;

    /**
     * Signs the user in from the launcher with the password, as a returning user who has seen the
     * intro, and follows the launcher to the main screen.
     */
    protected static MainActivity startMain(State.User user) throws Exception {
        signedIn = user;
        // With no stored session, the launcher is expected to send the user to the sign-in screen.
        Intent next = nextStarted(open(SplashActivity.class, null));
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
        SignInActivity signIn = open(SignInActivity.class, next);
        type(signIn, R.id.sign_in_email, user.email);
        // Checking the email leads to the magic-link fragment; its "rather password" button then
        // switches to the password fragment.
        tapProgressButton(signIn, R.id.sign_in_check_email);
        waitForFragment(signIn, "SignInMagicLinkFragment");
        tap(signIn.findViewById(R.id.sign_in_magic_rather_password_button));
        waitForFragment(signIn, "SignInPasswordFragment");
        type(signIn, R.id.sign_in_password_password, PASSWORD);
        tapProgressButton(signIn, R.id.sign_in_password_progress_btn);
        // the intro that sign-in opens stores the user's profile (the posting screen reads it), then
        // takes its first step: the next slide, or for a user without teams the red zone, which
        // stores "not onboarded" and is passed over here
        IntroSlideShowActivity intro = open(IntroSlideShowActivity.class, nextStarted(signIn));
        ViewPager slides = (ViewPager) intro.findViewById(R.id.pager);
        // Waits until the intro has stored the current user and moved on, either by finishing or
        // by leaving slide 0.
        waitUntil(() -> new CurrentUserProviderImpl().getCurrentUser() != null
                && (intro.isFinishing() || slides.getCurrentItem() != 0));
        // Drains the starts the intro already queued, so a later nextStarted sees only new
        // requests.
        while (shadowOf(intro).getNextStartedActivity() != null) {
            // the intro's next screen
        }

        // The intro ends by storing this flag; a returning user has it.
        new OnBoardingPreferencesImpl().setOnBoarding(true);
        // A second launcher run, now with a session and the onboarding flag, is expected to open
        // MainActivity.
        Intent main = nextStarted(open(SplashActivity.class, null));
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        return open(MainActivity.class, main);
    }

    /** Picks a tab of the bottom navigation: 0 home, 1 schedule, 2 my teams, 3 more. */
    protected static void openTab(MainActivity main, int position) {
        AHBottomNavigation navigation = (AHBottomNavigation) main.findViewById(R.id.bottom_navigation);
        // The navigation's listener switches the tab; the idle runs the fragment work it posts.
        navigation.setCurrentItem(position);
        ShadowLooper.idleMainLooper();
    }

    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        // A null intent makes Robolectric use its default intent for the class.
        T activity = (intent == null ? Robolectric.buildActivity(type) : Robolectric.buildActivity(type, intent))
                .setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The next activity the app asked for, waiting for background work to start it. */
    protected static Intent nextStarted(final Activity from) throws Exception {
        // Sees only starts made from that activity; starts made with the application's context
        // need nextStartedInApp.
        final Intent[] found = new Intent[1];
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                found[0] = shadowOf(from).getNextStartedActivity();
                return found[0] != null;
            }
        });
        return found[0];
    }

    /** The next activity started from any context of the app (e.g. with the application's). */
    protected static Intent nextStartedInApp() throws Exception {
        final Intent[] found = new Intent[1];
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                found[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return found[0] != null;
            }
        });
        return found[0];
    }

    /** Waits for a fragment of the type to be shown with its view in the given manager. */
    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T waitForFragment(final FragmentManager manager, final Class<T> type)
            throws Exception {
        final Object[] found = new Object[1];
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Reset on every poll. The loop doesn't break, so with several matches the last
                // one in the manager's list is returned, and only one that is resumed and has a
                // view counts.
                found[0] = null;
                for (Fragment f : manager.getFragments()) {
                    if (type.isInstance(f) && f.isResumed() && f.getView() != null) {
                        found[0] = f;
                    }
                }
                return found[0] != null;
            }
        });
        return (T) found[0];
    }

    protected static void waitForFragment(final FragmentActivity activity, final String tag) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Matches by tag and then applies the same resumed-with-view rule as the overload
                // above.
                Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
                return f != null && f.isResumed() && f.getView() != null;
            }
        });
    }

    /** Lays a view out again, as the next frame would after its data changed. */
    protected static <V extends View> V laidOut(V view) {
        // Uses an exact 480×2400 size. A RecyclerView creates and binds its rows only during
        // layout and only within its bounds, so rows below 2400 px are not children afterwards.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 2400);
        return view;
    }

    /** The texts of the visible TextViews under the view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collectTexts(view, out);
        return out;
    }

    private static void collectTexts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // Unlike AppStart's printing, empty texts are included and hints are not.
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The first view under root that shows the text. */
    protected static View viewWithText(View root, String text) {
        // Searches depth-first for an exact match with contentEquals; visibility is not checked,
        // so a hidden view can be returned.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static void type(Activity activity, int id, String text) {
        // Fails when the id is not found and throws ClassCastException when the view is not an
        // EditText; no looper idle follows.
        EditText field = (EditText) activity.findViewById(id);
        assertNotNull(field);
        field.setText(text);
    }

    protected static void tap(View view) {
        assertNotNull(view);
        // performClick calls the listener at once; the idle then runs what the listener posted.
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps the button inside a ProgressButton. */
    protected static void tapProgressButton(Activity activity, int id) {
        View progressButton = activity.findViewById(id);
        assertNotNull(progressButton);
        // The tap goes to the inner button with the id probutton_btn, because the outer
        // ProgressButton view is only its container.
        tap(progressButton.findViewById(R.id.probutton_btn));
    }

    /** The text of the snackbar shown in the activity, or null when none is. */
    protected static String snackbarText(Activity activity) {
        // The text view is looked up from the decor view; null means no snackbar is currently
        // attached.
        View text = activity.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
        return text == null ? null : ((TextView) text).getText().toString();
    }

    /** Taps the row of a list that shows the text. */
    protected static void tapRowWithText(final RecyclerView list, final String text) throws Exception {
        // Matches a row's text exactly; on failure, the message lists every text the list shows.
        View row = findRow(list, text::equals);
        if (row == null) {
            throw new AssertionError("no row shows " + text + " in " + texts(list));
        }
        // Falls back to the row itself when neither it nor any child has a click listener.
        View target = clickable(row);
        tap(target != null ? target : row);
    }

    /** The laid-out row of the list one of whose texts passes the check, or null. */
    protected static View findRow(RecyclerView list, Predicate<String> shows) {
        // Lays the list out first so that rows bound since the last frame are its children.
        laidOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            for (String shown : texts(list.getChildAt(i))) {
                if (shows.test(shown)) {
                    return list.getChildAt(i);
                }
            }
        }
        return null;
    }

    /** Waits until the list lays out a row one of whose texts passes the check, and returns it. */
    protected static View waitForRow(RecyclerView list, Predicate<String> shows) throws Exception {
        View[] found = new View[1];
        waitUntil(() -> (found[0] = findRow(list, shows)) != null);
        return found[0];
    }

    /** The view of a row that takes the tap: the row itself or its first clickable child. */
    private static View clickable(View row) {
        // Checks the row itself first, then its children depth-first; null means nothing in the
        // subtree has a listener.
        if (row.hasOnClickListeners()) {
            return row;
        }
        if (row instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) row;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = clickable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static void assertShown(View root, String text) {
        assertNotNull(root);
        // Looks for a whole-text match among the visible texts, not a substring; the failure
        // message lists what is shown.
        if (!texts(root).contains(text)) {
            throw new AssertionError("\"" + text + "\" not shown in " + texts(root));
        }
    }
}
