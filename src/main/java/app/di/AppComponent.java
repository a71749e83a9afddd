/*
 * Builds and wires the app's dependency graph as a chain of nested components: the
 * application-level component creates activity-retained components, which create activity
 * components, which create fragment and view-model components, each keeping references to its
 * parents. The application level owns five lazily created singletons, chained from a database up
 * to a content view model and resolved through id-switched providers. Every activity and fragment
 * injection reads that one shared view model from the application level. Builders check their
 * required argument in build, so each setter must be called before build.
 */
package app.di;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.categories.CategoriesListInjector;
import app.content.ContentViewModel;
import app.content7.RemoteContentDao;
import app.content7.ViewedContentDao;
import app.indicator.repository.IndicatorRepository;
import app.quiz.nav.QuizListFragmentInjector;

import com.garvirio.articlesmodule.ui.ArticlesListFragment;
import com.garvirio.articlesmodule.ui.ArticlesListFragmentBinder;
import com.garvirio.ckassesmentcomponent.ui.QuizListFragment;
import com.garvirio.engnewcontentindicator.db.AppDatabase;
import com.garvirio.engrevisionqacomponent_module.ui.categoriesOverView.QuestionCategoriesListFragment;
import com.garvirio.nurseguide.MedicalApplication;
import com.garvirio.nurseguide.ui.home.HomeFragment;
import com.garvirio.nurseguide.ui.home.HomeFragmentFieldSetter;
import com.garvirio.nurseguide.ui.main.MainActivity;
import com.garvirio.nurseguide.ui.main.MainActivityMembersInjector;
import com.garvirio.nurseguide.ui.misc.SplashActivity;
import com.garvirio.nurseguide.ui.misc.SplashActivityMembersInjector;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;

import di.AppDatabaseProvider;
import di.AppModule;
import di.ContentDaoProvider;
import di.ContentRepositoryProvider;
import di.IndicatorDaoProvider;
import di.ListenerProvider;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class AppComponent {
  /**
   * Each call gives a fresh builder; no state is shared between builders.
   */
  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  public static final class AppComponentBuilder {
    /**
     * Required: build throws if this is still unset.
     */
    private ApplicationContextModule applicationContextModule;

    /**
     * No setter assigns this, so build always fills it with a new AppModule.
     */
    private AppModule applicationModule;

    private AppComponentBuilder() {
    }

    /**
     * Rejects null here through checkNotNull instead of waiting for build.
     */
    public AppComponentBuilder appModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public ServiceComponent build() {
      // Throws IllegalStateException when appModule was never called, before any provider is
      // created.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (applicationModule == null) {
        this.applicationModule = new AppModule();
      }
      return new AppComponentImpl(applicationContextModule, applicationModule);
    }
  }

  /**
   * Root of the graph; child components receive it and read its modules and providers directly.
   */
  private static final class AppComponentImpl extends ServiceComponent {
    private final ApplicationContextModule contextModule;

    private final AppModule applicationModule;

    /**
     * Self reference handed to providers and child builders so they can reach this instance's
     * fields.
     */
    private final AppComponentImpl appComponentImpl = this;

    /**
     * Each of the five providers is wrapped in DoubleCheck: its object is made on the first get
     * and the same object is returned afterwards.
     */
    private Provider<AppDatabase> appDatabaseProvider;

    private Provider<RemoteContentDao> remoteContentDaoProvider;

    private Provider<ViewedContentDao> viewedContentDaoProvider;

    private Provider<IndicatorRepository> indicatorDaoProvider;

    /**
     * Read by every activity and fragment injection below, so all of them receive the same
     * instance.
     */
    private Provider<ContentViewModel> contentViewModelProvider;

    private AppComponentImpl(ApplicationContextModule contextModuleParam,
        AppModule applicationModuleParam) {
      this.contextModule = contextModuleParam;
      this.applicationModule = applicationModuleParam;
      // Only creates providers, resolving none of them, so no database or view model is built
      // during construction.
      initialize(contextModuleParam, applicationModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule contextModuleParam,
        final AppModule applicationModuleParam) {
      // Assignment order does not matter, because each SingletonProvider reads the other provider
      // fields only inside get, after all five are set. Trace of the first
      // contentViewModelProvider.get(): id 0 asks id 1, which asks ids 2 and 4, and both of those
      // ask id 3; the database is built once and both DAOs receive that same object.
      this.appDatabaseProvider = DoubleCheck.provider(new SingletonProvider<AppDatabase>(appComponentImpl, 3));
      this.remoteContentDaoProvider = DoubleCheck.provider(new SingletonProvider<RemoteContentDao>(appComponentImpl, 2));
      this.viewedContentDaoProvider = DoubleCheck.provider(new SingletonProvider<ViewedContentDao>(appComponentImpl, 4));
      this.indicatorDaoProvider = DoubleCheck.provider(new SingletonProvider<IndicatorRepository>(appComponentImpl, 1));
      this.contentViewModelProvider = DoubleCheck.provider(new SingletonProvider<ContentViewModel>(appComponentImpl, 0));
    }

    /**
     * Empty body: the application gets nothing injected, so the call from HiltApplicationBase has
     * no effect.
     */
    @Override
    public void injectApplication(MedicalApplication medicalApplication) {
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // An empty set means no value is contributed for this flag.
      return Collections.emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // A new builder per call; every retained component it builds shares this instance's
      // singletons.
      return new ActivityRetainedComponentBuilderImpl(appComponentImpl);
    }

    /**
     * Resolves one binding per id through a switch, pulling dependencies from the root's fields at
     * call time; DoubleCheck ensures each id's branch runs at most once.
     */
    private static final class SingletonProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponentImpl;

      private final int id;

      SingletonProvider(AppComponentImpl appComponentImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // app.content.ContentViewModel 
          // Asks the id 1 provider first, so the repository chain is complete before the view
          // model exists.
          return (T) ListenerProvider.provideListener(appComponentImpl.applicationModule, appComponentImpl.indicatorDaoProvider.get());

          case 1: // app.indicator.repository.IndicatorRepository 
          // Needs the application context plus both DAOs; each DAO get returns its memoized
          // instance.
          return (T) ContentRepositoryProvider.provideContentRepository(appComponentImpl.applicationModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.contextModule), appComponentImpl.remoteContentDaoProvider.get(), appComponentImpl.viewedContentDaoProvider.get());

          case 2: // app.content7.RemoteContentDao 
          // Both DAO branches take the same memoized database from id 3.
          return (T) ContentDaoProvider.provideContentDao(appComponentImpl.applicationModule, appComponentImpl.appDatabaseProvider.get());

          case 3: // com.garvirio.engnewcontentindicator.db.AppDatabase 
          // Depends only on the module and the application context, so it is the leaf of the
          // chain.
          return (T) AppDatabaseProvider.provideAppDatabase(appComponentImpl.applicationModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.contextModule));

          case 4: // app.content7.ViewedContentDao 
          return (T) IndicatorDaoProvider.provideIndicatorDao(appComponentImpl.applicationModule, appComponentImpl.appDatabaseProvider.get());

          // Reached only for an id outside 0 to 4; initialize passes only ids in that range.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Carries the root component into each retained component it builds.
   */
  private static final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {
    private final AppComponentImpl appComponentImpl;

    private ActivityRetainedComponentBuilderImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityRetainedComponent build() {
      return new ActivityRetainedComponentImpl(appComponentImpl);
    }
  }

  /**
   * Middle layer between the root and the per-activity components; it owns only the retained
   * lifecycle.
   */
  private static final class ActivityRetainedComponentImpl extends ActivityRetainedComponent {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;

    private Provider<ActivityRetainedLifecycle> retainedLifecycleProvider;

    private ActivityRetainedComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Memoized, so getActivityRetainedLifecycle returns one lifecycle object for the whole life
      // of this component.
      this.retainedLifecycleProvider = DoubleCheck.provider(new ActivityRetainedProvider<ActivityRetainedLifecycle>(appComponentImpl, activityRetainedComponentImpl, 0));
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return retainedLifecycleProvider.get();
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // A new builder per call; activity components built from it share this retained component
      // and the root.
      return new ActivityComponentBuilderImpl(appComponentImpl, activityRetainedComponentImpl);
    }

    /**
     * Keeps only its id; the component arguments are accepted but not stored, since its one
     * binding needs no dependency.
     */
    private static final class ActivityRetainedProvider<T> implements Provider<T> {
      private final int id;

      ActivityRetainedProvider(AppComponentImpl appComponentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl, int id) {
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Reached only for an id other than 0, which is the only id initialize passes.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * The activity must be set before build is called.
   */
  private static final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private Activity activity;

    private ActivityComponentBuilderImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ActivityComponentBuilderImpl activity(Activity activity) {
      // Null is rejected here with an exception, not deferred to build.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponent build() {
      // Throws IllegalStateException if activity was never called.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityComponentImpl(appComponentImpl, activityRetainedComponentImpl, activity);
    }
  }

  /**
   * The activity passed in is not stored; injection uses only the root's shared view model
   * provider.
   */
  private static final class ActivityComponentImpl extends ActivityComponent {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl = this;

    private ActivityComponentImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, Activity activityParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;

    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Each call makes a fresh view-model builder and passes an empty key set; the view-model
      // component behind it returns an empty view-model map.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(Collections.emptySet(), new ViewModelComponentBuilderImpl(appComponentImpl, activityRetainedComponentImpl));
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Passes itself along so fragment components can reuse its view-model factory.
      return new FragmentComponentBuilderImpl(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl);
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      // The first such get anywhere in the app builds the whole singleton chain; later calls
      // return the same view model.
      MainActivityMembersInjector.injectViewModel(instance, appComponentImpl.contentViewModelProvider.get());
      return instance;
    }

    private SplashActivity injectSplashActivity(SplashActivity instance) {
      SplashActivityMembersInjector.injectViewModel(instance, appComponentImpl.contentViewModelProvider.get());
      return instance;
    }
  }

  private static final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private Fragment fragment;

    private FragmentComponentBuilderImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public FragmentComponent build() {
      // Throws IllegalStateException when fragment was never set; fragment(null) already throws in
      // the setter.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentComponentImpl(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl, fragment);
    }

    @Override
    public FragmentComponentBuilderImpl fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }
  }

  /**
   * Per-fragment component; the fragment is not stored, and each inject method only hands the
   * shared view model to its target.
   */
  private static final class FragmentComponentImpl extends FragmentComponent {
    private final AppComponentImpl appComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private FragmentComponentImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl, Fragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityComponentImpl = activityComponentImpl;

    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the activity component, so a fresh factory is built on each call.
      return activityComponentImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public void inject(ArticlesListFragment fragment) {
      injectArticlesListFragment(fragment);
    }

    @Override
    public void inject(HomeFragment fragment) {
      injectHomeFragment(fragment);
    }

    @Override
    public void onAttached(QuizListFragment fragment) {
      // Injects the quiz list fragment the same way the inject overloads handle the other
      // fragments.
      injectQuizListFragment(fragment);
    }

    @Override
    public void inject(QuestionCategoriesListFragment fragment) {
      injectQuestionCategoriesListFragment(fragment);
    }

    private ArticlesListFragment injectArticlesListFragment(ArticlesListFragment instance) {
      ArticlesListFragmentBinder.injectPresenter(instance, appComponentImpl.contentViewModelProvider.get());
      return instance;
    }

    private HomeFragment injectHomeFragment(HomeFragment instance) {
      HomeFragmentFieldSetter.setFragmentField(instance, appComponentImpl.contentViewModelProvider.get());
      return instance;
    }

    private QuizListFragment injectQuizListFragment(QuizListFragment instance) {
      QuizListFragmentInjector.injectFragmentState(instance, appComponentImpl.contentViewModelProvider.get());
      return instance;
    }

    private QuestionCategoriesListFragment injectQuestionCategoriesListFragment(
        QuestionCategoriesListFragment instance) {
      // Writes the fragment's contentViewModel field through CategoriesListInjector.
      CategoriesListInjector.injectFactory(instance, appComponentImpl.contentViewModelProvider.get());
      return instance;
    }
  }

  /**
   * Both the saved-state handle and the lifecycle are required; each setter rejects null
   * immediately.
   */
  private static final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelModule;

    private ViewModelComponentBuilderImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ViewModelComponentBuilderImpl savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelComponentBuilderImpl viewModelLifecycle(ViewModelLifecycle viewModelModule) {
      this.viewModelModule = Preconditions.checkNotNull(viewModelModule);
      return this;
    }

    @Override
    public ViewModelComponent build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelModule, ViewModelLifecycle.class);
      // Reached only after both requirement checks pass.
      return new ViewModelComponentImpl(appComponentImpl, activityRetainedComponentImpl, savedStateHandle, viewModelModule);
    }
  }

  /**
   * Discards every constructor argument and holds no state.
   */
  private static final class ViewModelComponentImpl extends ViewModelComponent {
    private ViewModelComponentImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelModuleParam) {
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Empty map: this component binds no view model by key.
      return Collections.<String, Provider<ViewModel>>emptyMap();
    }
  }
}
