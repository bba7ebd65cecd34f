/*
 * Creates a TaskFeedPresenter for injection from a PresenterFactory and fifteen providers: a
 * Context and fourteen domain objects. The constructor stores them. Each get() call draws one
 * value from every provider, left to right, passes them all to PresenterFactory.createFeedTasks,
 * and rejects a null result with NullPointerException. No presenter is cached between calls. The
 * constructor, create() and get() list the dependencies in one shared order, which must stay
 * aligned with the parameters of createFeedTasks.
 */
package com.calbetor.android_calbetor.di.factories;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calbetor.android_calbetor.domain.interactor.AttendanceUseCase;
import com.calbetor.android_calbetor.domain.interactor.EmailStore;
import com.calbetor.android_calbetor.domain.interactor.FeedInteractor;
import com.calbetor.android_calbetor.domain.interactor.FeedItemWarningPreferences;
import com.calbetor.android_calbetor.domain.interactor.RemoveFeedItemInteractor;
import com.calbetor.android_calbetor.domain.interactor.TaskUseCase;
import com.calbetor.android_calbetor.domain.interactor.TasksInteractor;
import com.calbetor.android_calbetor.domain.feed.LikePostInteractor;
import com.calbetor.android_calbetor.domain.interactor.settings.TeamSelection;
import com.calbetor.android_calbetor.domain.interactor.settings.UgcFlowStore;
import com.calbetor.android_calbetor.domain.tasks.TaskCompleteInteractor;
import com.calbetor.android_calbetor.domain.tasks.TaskSubmitInteractor;
import com.calbetor.android_calbetor.domain.team.TaskCompleter;
import com.calbetor.android_calbetor.domain.team.TeamDeleter;
import com.calbetor.android_calbetor.ui.main.feeds.tasks.TaskFeedPresenter;

public final class FeedsTasksPresenterFactory implements Factory<TaskFeedPresenter> {
  private final PresenterFactory module;

  /**
   * Context is written fully qualified because android.content.Context is not imported in this
   * file.
   */
  private final Provider<android.content.Context> contextProvider;

  /**
   * Here the feed interactor comes second, right after Context, whereas FeedsPresenterFactory
   * passes its feed interactor seventh. Argument positions are not shared between the two
   * factories.
   */
  private final Provider<FeedInteractor> feedInteractorProvider;

  private final Provider<RemoveFeedItemInteractor> removeFeedItemInteractorProvider;

  private final Provider<TeamSelection> teamSelectionProvider;

  private final Provider<FeedItemWarningPreferences> feedItemWarningPreferencesProvider;

  private final Provider<TeamDeleter> teamDeleterProvider;

  private final Provider<LikePostInteractor> likePostInteractorProvider;

  /**
   * UgcFlowStore sits eighth, ahead of the task-related providers, in every list of this class.
   */
  private final Provider<UgcFlowStore> ugcFlowStoreProvider;

  private final Provider<AttendanceUseCase> attendanceUseCaseProvider;

  private final Provider<TasksInteractor> tasksInteractorProvider;

  private final Provider<TaskSubmitInteractor> taskSubmitInteractorProvider;

  private final Provider<TaskCompleteInteractor> taskCompleteInteractorProvider;

  /**
   * TaskCompleteInteractor from domain.tasks and TaskCompleter from domain.team are separate types
   * from different packages. They occupy adjacent positions, twelve and thirteen, among the
   * providers.
   */
  private final Provider<TaskCompleter> taskCompleterProvider;

  private final Provider<TaskUseCase> taskUseCaseProvider;

  /**
   * Last in every list. A new dependency appended after it must also be appended to create(), the
   * constructor and the createFeedTasks call.
   */
  private final Provider<EmailStore> emailStoreProvider;

  /**
   * Sixteen parameters: the module first, then the fifteen providers in the exact order get()
   * later forwards them. Each provider has a distinct element type, so swapping two arguments
   * fails to compile rather than wiring the wrong dependency.
   */
  public FeedsTasksPresenterFactory(
      PresenterFactory module,
      Provider<android.content.Context> contextProvider,
      Provider<FeedInteractor> feedInteractorProvider,
      Provider<RemoveFeedItemInteractor> removeFeedItemInteractorProvider,
      Provider<TeamSelection> teamSelectionProvider,
      Provider<FeedItemWarningPreferences> feedItemWarningPreferencesProvider,
      Provider<TeamDeleter> teamDeleterProvider,
      Provider<LikePostInteractor> likePostInteractorProvider,
      Provider<UgcFlowStore> ugcFlowStoreProvider,
      Provider<AttendanceUseCase> attendanceUseCaseProvider,
      Provider<TasksInteractor> tasksInteractorProvider,
      Provider<TaskSubmitInteractor> taskSubmitInteractorProvider,
      Provider<TaskCompleteInteractor> taskCompleteInteractorProvider,
      Provider<TaskCompleter> taskCompleterProvider,
      Provider<TaskUseCase> taskUseCaseProvider,
      Provider<EmailStore> emailStoreProvider) {
    // The assert pairs check arguments only when assertions are enabled; otherwise the first sign
    // of a null provider is a NullPointerException in get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert feedInteractorProvider != null;
    this.feedInteractorProvider = feedInteractorProvider;
    assert removeFeedItemInteractorProvider != null;
    this.removeFeedItemInteractorProvider = removeFeedItemInteractorProvider;
    assert teamSelectionProvider != null;
    this.teamSelectionProvider = teamSelectionProvider;
    assert feedItemWarningPreferencesProvider != null;
    this.feedItemWarningPreferencesProvider = feedItemWarningPreferencesProvider;
    assert teamDeleterProvider != null;
    this.teamDeleterProvider = teamDeleterProvider;
    assert likePostInteractorProvider != null;
    this.likePostInteractorProvider = likePostInteractorProvider;
    assert ugcFlowStoreProvider != null;
    this.ugcFlowStoreProvider = ugcFlowStoreProvider;
    assert attendanceUseCaseProvider != null;
    this.attendanceUseCaseProvider = attendanceUseCaseProvider;
    assert tasksInteractorProvider != null;
    this.tasksInteractorProvider = tasksInteractorProvider;
    assert taskSubmitInteractorProvider != null;
    this.taskSubmitInteractorProvider = taskSubmitInteractorProvider;
    assert taskCompleteInteractorProvider != null;
    this.taskCompleteInteractorProvider = taskCompleteInteractorProvider;
    assert taskCompleterProvider != null;
    this.taskCompleterProvider = taskCompleterProvider;
    assert taskUseCaseProvider != null;
    this.taskUseCaseProvider = taskUseCaseProvider;
    assert emailStoreProvider != null;
    this.emailStoreProvider = emailStoreProvider;
  }

  @Override
  public TaskFeedPresenter get() {
    // Example of the flow: if taskSubmitInteractorProvider.get() throws, the ten providers before
    // it have already been queried, the remaining four have not, and createFeedTasks is never
    // called.
    return Preconditions.checkNotNull(
        module.createFeedTasks(
            contextProvider.get(),
            feedInteractorProvider.get(),
            removeFeedItemInteractorProvider.get(),
            teamSelectionProvider.get(),
            feedItemWarningPreferencesProvider.get(),
            teamDeleterProvider.get(),
            likePostInteractorProvider.get(),
            ugcFlowStoreProvider.get(),
            attendanceUseCaseProvider.get(),
            tasksInteractorProvider.get(),
            taskSubmitInteractorProvider.get(),
            taskCompleteInteractorProvider.get(),
            taskCompleterProvider.get(),
            taskUseCaseProvider.get(),
            emailStoreProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor with identical parameter order; it returns the instance
   * as Factory<TaskFeedPresenter>.
   */
  public static Factory<TaskFeedPresenter> create(
      PresenterFactory module,
      Provider<android.content.Context> contextProvider,
      Provider<FeedInteractor> feedInteractorProvider,
      Provider<RemoveFeedItemInteractor> removeFeedItemInteractorProvider,
      Provider<TeamSelection> teamSelectionProvider,
      Provider<FeedItemWarningPreferences> feedItemWarningPreferencesProvider,
      Provider<TeamDeleter> teamDeleterProvider,
      Provider<LikePostInteractor> likePostInteractorProvider,
      Provider<UgcFlowStore> ugcFlowStoreProvider,
      Provider<AttendanceUseCase> attendanceUseCaseProvider,
      Provider<TasksInteractor> tasksInteractorProvider,
      Provider<TaskSubmitInteractor> taskSubmitInteractorProvider,
      Provider<TaskCompleteInteractor> taskCompleteInteractorProvider,
      Provider<TaskCompleter> taskCompleterProvider,
      Provider<TaskUseCase> taskUseCaseProvider,
      Provider<EmailStore> emailStoreProvider) {
    return new FeedsTasksPresenterFactory(
        module,
        contextProvider,
        feedInteractorProvider,
        removeFeedItemInteractorProvider,
        teamSelectionProvider,
        feedItemWarningPreferencesProvider,
        teamDeleterProvider,
        likePostInteractorProvider,
        ugcFlowStoreProvider,
        attendanceUseCaseProvider,
        tasksInteractorProvider,
        taskSubmitInteractorProvider,
        taskCompleteInteractorProvider,
        taskCompleterProvider,
        taskUseCaseProvider,
        emailStoreProvider);
  }
}
