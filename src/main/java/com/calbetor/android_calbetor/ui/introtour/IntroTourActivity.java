/*
 * Runs a full-screen, swipeable intro tour whose page count comes from the
 * "intro_tour.screens.int" feature flag. When the tour ends, it opens a screen chosen by the
 * NextActivity value in the launching intent. The pager, the page indicator and the skip and next
 * buttons all work from that count: the last page hides skip and relabels next, and next on the
 * last page ends the tour. Each page shown and each skip is sent as an analytics event. Only
 * ending through next marks the tour as shown in IntroTourPreferences.
 */
package com.calbetor.android_calbetor.ui.introtour;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nineoldandroids.view.ViewHelper;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.analytics.EventBuilder;
import com.calbetor.android_calbetor.domain.interactor.IntroTourPreferences;
import com.calbetor.android_calbetor.ui.base.activity.BaseActivity;
import com.calbetor.android_calbetor.ui.createaccount.CreateAccountActivity;
import com.calbetor.android_calbetor.ui.onboarding.intro.IntroSlideShowActivity;
import com.calbetor.android_calbetor.ui.signin.SignInActivity;
import com.calbetor.android_calbetor.ui.widget.InkPageIndicator;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class IntroTourActivity extends BaseActivity
{
	private static final String LOG_TAG = IntroTourActivity.class.getCanonicalName();
	private int pageCount;
	IntroTourPagerAdapter pagerAdapter;
	@BindView(R.id.intro_tour_pager)	ViewPager	   mIntroPager;
	@BindView(R.id.intro_tour_page_indicator) InkPageIndicator mInkPageIndicator;
	@BindView(R.id.btn_skip) Button skipButton;
	@BindView(R.id.btn_next) Button nextButton;

	@Inject IntroTourPreferences tourStore;

	private int currentPage = 0;//the selected page index

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Injection runs before the layout is set and before any use of tourStore.
		SipApplication.getInstance().createComponent().injectIntroTourActivity(this);
		setContentView(R.layout.activity_intro_tour);
		ButterKnife.bind(this);

		// The target screen is read before the buttons are usable, because both buttons can call
		// finishTour.
		readNextActivityExtra();

		// The count is also kept in a field, because the page listener and onNext compare against
		// it.
		int pageCount = SipApplication.getInstance().getFeatureFlags().getInt("intro_tour.screens.int");
		this.pageCount = pageCount;
		pagerAdapter = new IntroTourPagerAdapter(getBaseContext(),getSupportFragmentManager(), pageCount);
		mIntroPager.setAdapter(pagerAdapter);
		// true asks the pager to draw pages in reverse order while the custom transformer runs.
		mIntroPager.setPageTransformer(true, new IntroPageTransformer());
		mIntroPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
			@Override
			public void onPageSelected(int position) {
				// Tracks the selected page index.
				currentPage = position;
				// For example, with a count of 3, index 2 hides skip and labels next "got it";
				// swiping back to index 1 restores both.
				if (position == IntroTourActivity.this.pageCount - 1) {
					skipButton.setVisibility(View.GONE);
					nextButton.setText(R.string.got_it);
				} else {
					skipButton.setVisibility(View.VISIBLE);
					nextButton.setText(R.string.next);
				}
				logPageView(position);
			}
		});

		mInkPageIndicator.setViewPager(mIntroPager);

		// Selecting the page listener does not report the starting page, so page 0 is logged here
		// directly.
		logPageView(0);
	}

	@OnClick(R.id.btn_skip)
	void onSkip() {
		Log.d(LOG_TAG, "Intro tour skip");
		SipApplication.getInstance().getDomainManager().trackEventData(new EventBuilder()
				.setEventName("IntroTour")
				.setAction("Skip")
				.build());
		finishTour(true);
	}

	@OnClick(R.id.btn_next)
	void onNext() {
		// The pager's current item is used here; this local hides the currentPage field.
		int currentPage = mIntroPager.getCurrentItem();
		if (currentPage == pageCount - 1) {
			finishTour(false);
		} else {
			mIntroPager.setCurrentItem(currentPage + 1);
		}
	}

	/**
	 * Stays null when the intent has no "nextActivity" extra.
	 */
	private NextActivity nextActivity;

	private void readNextActivityExtra() {
		String nextActivityStr = getIntent().getStringExtra("nextActivity");
		if (!TextUtils.isEmpty(nextActivityStr)) {
			// valueOf needs an exact constant name, such as the one createIntent writes with
			// name(); any other non-empty string throws IllegalArgumentException.
			nextActivity = NextActivity.valueOf(nextActivityStr);
		}
	}

	private void finishTour(boolean skipped) {
		// A skipped tour is not recorded as shown.
		if (!skipped) {
			tourStore.setIntroTourShown(true);
		}

		// SPLASH goes to sign-in, and STANDALONE goes to account creation with a slide-in
		// animation. FIRST_LOGIN and RED_ZONE both open the slide show with false.
		switch (nextActivity) {
			case SPLASH:
				Intent openMainActivity = SignInActivity.createIntent(this);
				startActivity(openMainActivity);
				break;
			case STANDALONE:
				startActivity(CreateAccountActivity.createIntent(this));
				overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
				break;
			case FIRST_LOGIN:
			case RED_ZONE:
				startActivity(IntroSlideShowActivity.createIntent(this, false));
				break;
		}

		// The tour closes after starting the next screen, so back does not return to it.
		finish();
	}

	private void logPageView(int currentPage) {
		Log.d(LOG_TAG, "Intro tour page: " + currentPage);

		List<String> attrs = new ArrayList<>();
		// The page index is sent as a string attribute, for example "0" for the first page.
		attrs.add("" + currentPage);
		SipApplication.getInstance().getDomainManager().trackEventData(new EventBuilder()
				.setEventName("IntroTour")
				.setAction("Show")
				.setAttributes(attrs)
				.build());
	}

	/**
	 * Gives the intro pages a parallax effect. Each page is held in place while its marked child
	 * views slide at different speeds and fade with the scroll offset.
	 */
	public class IntroPageTransformer implements ViewPager.PageTransformer {

		@Override
		public void transformPage(View page, float position) {
			int pageWidth = page.getWidth();

			Log.i(LOG_TAG, "Page: " + page + " Position: " + position);

			View welcomeFragment = page.findViewById(R.id.welcome_fragment);
			TextView content = (TextView) page.findViewById(R.id.content);
			View left1 = page.findViewById(R.id.left_1);
			View left2= page.findViewById(R.id.left_2);
			View center1 = page.findViewById(R.id.center_1);
			View center2 = page.findViewById(R.id.center_2);
			View center3 = page.findViewById(R.id.center_3);
			View right1 = page.findViewById(R.id.right_1);
			View right2 = page.findViewById(R.id.right_2);

			// Keep the page itself in place while its children slide
			if (0 <= position && position < 1) {
				// position is 0 for the centred page and ±1 one page width away. A page at 0.5
				// sits half a width to the right, so a translation of pageWidth * -0.5 moves it
				// back.
				ViewHelper.setTranslationX(page, pageWidth * -position);
			}
			if (-1 < position && position < 0) {
				ViewHelper.setTranslationX(page, pageWidth * -position);
			}

			if (position > -1.0f || position < 1.0f && position != 0.0f) {
				if (welcomeFragment != null) {
					// Alpha falls linearly from 1 at the centre to 0 one page away; at position
					// 0.25 it is 0.75.
					ViewHelper.setAlpha(welcomeFragment, 1.0F - Math.abs(position));
				}

				if (content != null) {
					ViewHelper.setTranslationX(content, pageWidth * position);
					ViewHelper.setAlpha(content, 1.0F - Math.abs(position));
					// The page index comes from the page's left edge. For example, with left 2160,
					// no padding, width 1080 and margin 0, 2160 / 1080 rounds to 2.
					int pageIndex = Math.round((page.getLeft() - mIntroPager.getPaddingLeft()) / (float) (pageWidth + mIntroPager.getPageMargin()));
					// Text names are numbered from 1, so index 2 loads "welcome_content_3", which
					// is then read as HTML.
					int resourceId = getResources().getIdentifier("welcome_content_" + Integer.toString(pageIndex+1), "string", getPackageName());
					content.setText(Html.fromHtml(getString(resourceId)));
				}

				if (left1 != null) {
					// Left views move at half the scroll speed, centre views at full speed and
					// right views at double. At position 0.5 on a 1080-pixel page that is 270, 540
					// and 1080 pixels; pageWidth / 2 is integer division.
					ViewHelper.setTranslationX(left1, pageWidth / 2 * position);
				}

				if (left2 != null) {
					ViewHelper.setTranslationX(left2, pageWidth / 2 * position);
				}

				if (center1 != null) {
					ViewHelper.setTranslationX(center1, pageWidth * position);
				}

				if (center2 != null) {
					ViewHelper.setTranslationX(center2, pageWidth  * position);
				}

				if (center3 != null) {
					ViewHelper.setTranslationX(center3, pageWidth * position);
				}

				if (right1 != null) {
					ViewHelper.setTranslationX(right1, pageWidth * 2 * position);
				}

				if (right2 != null) {
					ViewHelper.setTranslationX(right2, pageWidth * 2 * position);
				}

			}
		}
	}

	/**
	 * Where finishTour goes once the tour ends; it travels between activities as its name string.
	 */
	public enum NextActivity {
		SPLASH, FIRST_LOGIN, RED_ZONE, STANDALONE
	}

	public static Intent createIntent(final Context context, NextActivity nextActivity) {
		final Intent intent = new Intent(context, IntroTourActivity.class);
		intent.putExtra("nextActivity", nextActivity.name());
		// CLEAR_TOP removes any activities sitting above an existing tour instance in the task.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		return intent;
	}
}
