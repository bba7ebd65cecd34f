/*
 * Email step of sign-in: the user types an email, and the submit button hides the keyboard, logs
 * an event and hands the text to the injected presenter, which answers through the LoginView
 * methods here. Those answers either show errors inline or in snackbars, or move on through the
 * navigator with the email in a bundle. The presenter is attached and told the view is ready in
 * onCreateView and detached in onDestroy. An environment picker lets the server be switched, after
 * which the component is rebuilt and a new presenter is attached.
 */
package com.calbetor.android_calbetor.ui.signin;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.UserOpenInvite;
import com.calbetor.android_calbetor.helper.KeyboardUtils;
import com.calbetor.android_calbetor.helper.RichTextHelper;
import com.calbetor.android_calbetor.ui.manageroster.resendinvites.ReSendSTInviteActivity;
import com.calbetor.android_calbetor.ui.signin.help.LoginHelpActivity;
import com.calbetor.common.ui.ProgressButton;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class SignInFragment extends SignInBaseFragment implements LoginView {

  /**
   * Tag under which SignInActivity adds this fragment and later re-finds it after recreation.
   */
  public final static String TAG = "SignInFragment";

  @BindView(R.id.sign_in_coordinator)
  View mCoordinatorLayout;
  @BindView(R.id.sign_in_email)
  EditText mEmailEditText;
  @BindView(R.id.sign_in_check_email)
  ProgressButton mSubmitButton;
  @BindView(R.id.sign_in_new_users_textview)
  TextView mNewUsersTextView;
  @BindView(R.id.change_environment_btn)
  Button mChangeEnvBtn;

  /**
   * Set by injection in onCreate and replaced again by onEnvironmentReady after a server change.
   */
  @Inject LoginResultListener presenter;

  public static SignInFragment newInstance() {
    return new SignInFragment();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection happens in onCreate so presenter exists before onCreateView attaches it.
    SipApplication application = (SipApplication) getActivity().getApplication();
    application.createComponent().inject(this);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater,
                           @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_sign_in, container, false);
    ButterKnife.bind(this, view);
    // The environment button is hidden each time the view is created.
    mChangeEnvBtn.setVisibility(View.GONE);
    // attachView comes before onViewReady so that whatever the presenter does in response can
    // already reach this view.
    presenter.attachView(this);
    presenter.onViewReady();
    mSubmitButton.setOnProgressButtonClicked(submitClickListener);
    SipApplication.getInstance().getDomainManager().trackTutorial("Intro1View");

    return view;
  }

  /**
   * The presenter is detached only when the fragment itself is destroyed, not when its view is.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    presenter.detachView();
  }

  @OnClick(R.id.change_environment_btn)
  void onChangeEnvironmentBtnClicked() {
    showEnvironmentDialog();
  }

  /**
   * Single-choice list with the first entry preselected. The dialog cannot be cancelled by
   * touching outside or pressing back, so the user must choose or press CANCEL, and CANCEL keeps
   * the current server but still re-injects through onEnvironmentReady.
   */
  protected void showEnvironmentDialog() {
    String environments[] = {
        "Development",
        "Production",
        "XYZ",
        "Staging",
        "Custom Environment"
    };

    new MaterialDialog.Builder(getContext())
        .widgetColor(ContextCompat.getColor(getContext(), R.color.accent))
        .title("Choose an environment")
        .items(environments)
        .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
          @Override
          public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
            selectEnvironment(which);
            return true;
          }
        })
        .onNegative(new MaterialDialog.SingleButtonCallback() {
          @Override
          public void onClick(MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
            onEnvironmentReady();
          }
        })
        .cancelable(false)
        .negativeText("CANCEL")
        .show();
  }

  /**
   * Maps the list position to a presenter call purely by index, so reordering the labels in
   * showEnvironmentDialog changes which server each label selects.
   */
  private void selectEnvironment(int checkedOption) {
    SipApplication.getInstance();
    switch (checkedOption) {
      case 0:
        presenter.useLegacyServer();
        break;
      case 1:
        presenter.useProductionServer();
        break;
      case 2:
        presenter.useDevServer();
        break;
      case 3:
        presenter.useStagingServer();
        break;
      // Custom host: asks for a URL; ACCEPT also runs onEnvironmentReady, while CANCEL reopens the
      // environment list.
      case 4:
        new MaterialDialog.Builder(getContext())
            .title("Set the HOST:PORT")
            .content("If the HOST is invalid the development environment will be used by default. The PORT is optional")
            .inputType(InputType.TYPE_CLASS_TEXT)
            .input("https://somehost.com:8080", "", new MaterialDialog.InputCallback() {
              @Override
              public void onInput(MaterialDialog dialog, CharSequence input) {
                // Exactly one URL must be found in the trimmed text; none or several shows
                // "Invalid url format" and useCustomServer is not called.
                final List<String> links = RichTextHelper.extractUrls(input.toString().trim());
                if (!links.isEmpty() && links.size() == 1) {
                  final String link = links.get(0);
                  try {
                    // The Retrofit instance is built only as a check: baseUrl throws for a URL it
                    // cannot parse, which skips useCustomServer and shows the invalid-host
                    // snackbar.
                    new Retrofit.Builder()
                        .baseUrl(link)
                        .build();
                    presenter.useCustomServer(link);
                    Snackbar.make(getView(), String.format("Set %s as host", link), Snackbar.LENGTH_LONG).show();
                  } catch (Exception e) {
                    Snackbar.make(getView(), "Host seems to be invalid. Setting development environment.", Snackbar.LENGTH_LONG).show();
                  }
                } else {
                  Snackbar.make(getView(), "Invalid url format", Snackbar.LENGTH_LONG).show();
                }
              }
            }).onPositive(new MaterialDialog.SingleButtonCallback() {
              @Override
              public void onClick(MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
                onEnvironmentReady();
              }
            }).onNegative(new MaterialDialog.SingleButtonCallback() {
          @Override
          public void onClick(MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
            showEnvironmentDialog();
          }
        }).positiveText("ACCEPT")
            .negativeText("CANCEL")
            .show();
        break;
    }
  }

  /**
   * Rebuilds the component and injects again so presenter picks up objects for the newly chosen
   * server, refreshes the application's flags, then attaches this view to the new presenter.
   */
  @Override
  public void onEnvironmentReady() {
    SipApplication.getInstance().createComponent().inject(this);
    SipApplication.getInstance().refreshFlags();
    presenter.attachView(this);
  }

  /**
   * Also reached from the Get help button of the email-not-found dialog.
   */
  @OnClick(R.id.sign_in_help)
  void onGetHelp() {
    SipApplication.getInstance().getDomainManager().trackTutorial("HelpTapped");
    startActivity(new Intent(getActivity(), LoginHelpActivity.class));
    getActivity().overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
  }

  /**
   * Marks the email field with the required-email error and moves focus there so the user can
   * correct it.
   */
  @Override
  public void showEmailMessage(String emailMessage) {
    mEmailEditText.setError(getString(R.string.error_email_required));
    mEmailEditText.requestFocus();
  }

  @Override
  public void showLoginMessage(String message) {
    Snackbar.make(mCoordinatorLayout, message, Snackbar.LENGTH_LONG).show();
  }

  @Override
  public void showProgress() {
    mSubmitButton.showLoader();
  }

  @Override
  public void hideProgress() {
    mSubmitButton.hideLoader();
  }

  /**
   * The email is read again from the field and passed under the "email" key, which SignInActivity
   * reads to build the next fragment; the loader stops once the transaction has been requested.
   */
  @Override
  public void navigateToMagicLink() {
    Bundle bundle = new Bundle();
    bundle.putString("email", mEmailEditText.getText().toString());
    navigator.navigateToMagicLink(bundle);
    hideProgress();
  }

  @Override
  public void navigateToSignUp() {
    Bundle bundle = new Bundle();
    bundle.putString("email", mEmailEditText.getText().toString());
    navigator.navigateToCreateTeam(bundle);
    hideProgress();
  }

  /**
   * The title includes the typed email; Get help reuses onGetHelp, logging and opening the help
   * screen, and Try again only closes the dialog.
   */
  @Override
  public void showEmailNotFound() {
    hideProgress();
    new MaterialDialog.Builder(getActivity())
        .title(getString(R.string.email_not_exists_title, mEmailEditText.getText().toString()))
        .content(R.string.email_not_exists_message)
        .positiveText(R.string.get_help)
        .negativeText(R.string.try_again)
        .onPositive(new MaterialDialog.SingleButtonCallback() {
          @Override
          public void onClick(MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
            onGetHelp();
          }
        })
        .build()
        .show();
  }

  /**
   * The email and the invite list go to the resend-invites screen, which opens over this one.
   */
  @Override
  public void showOpenInvites(String userEmail, List<UserOpenInvite> userOpenInviteList) {
    startActivity(ReSendSTInviteActivity.createIntent(getContext(), userEmail, userOpenInviteList));
    getActivity().overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
  }

  @Override
  public void showNetworkError(String networkError) {
    Snackbar.make(mCoordinatorLayout, networkError, Snackbar.LENGTH_LONG).show();
  }

  /**
   * Takes a View visibility constant such as View.GONE for the new-users text.
   */
  @Override
  public void setTeamsVisibility(int visibility) {
    mNewUsersTextView.setVisibility(visibility);
  }

  /**
   * Registered on the submit button in onCreateView. The raw field text goes to the presenter
   * without checks here; its replies come back through the LoginView methods above.
   */
  ProgressButton.OnProgressButtonClickListener submitClickListener = new ProgressButton.OnProgressButtonClickListener() {
    @Override
    public void onClicked(ProgressButton view) {
      KeyboardUtils.hideKeyboard(getActivity(), view);
      SipApplication.getInstance().getDomainManager().trackEventWithStringValue("Auth", "Login", "email.next", "", null);
      presenter.submitEmail(mEmailEditText.getText().toString());
    }
  };
}
