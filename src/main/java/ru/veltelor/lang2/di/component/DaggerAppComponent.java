/*
 * Builds the app's object graph and fills injectable fields from it. A root object holds
 * long-lived shared services: Realm storage, shared preferences, a repository, Gson, an HTTP chain
 * ending in the API interface, billing and checkout. Under it sits one child per MainActivity
 * instance and one child per fragment instance. Control flows downward: the builder creates the
 * root, the root's dispatcher hands MainActivity to an activity child, and that child's dispatcher
 * hands each fragment to its own child. Shared state lives only in the root's memoizing providers,
 * so every child reads the same instances through its appComponent reference.
 */
package ru.veltelor.lang2.di.component;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerApplication;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import org.solovyev.android.checkout.Billing;
import org.solovyev.android.checkout.Checkout;

import retrofit2.Retrofit;

import ru.veltelor.lang2.App;
import ru.veltelor.lang2.datasource.remote.API;
import ru.veltelor.lang2.datasource.repo.Repository;
import ru.veltelor.lang2.di.module.ActivityBuilder_BindMainActivity;
import ru.veltelor.lang2.di.module.BillingModule;
import ru.veltelor.lang2.di.module.BillingModule_ProvideBillingConfigurationFactory;
import ru.veltelor.lang2.di.module.BillingModule_ProvideBillingFactory;
import ru.veltelor.lang2.di.module.BillingModule_ProvideCheckoutFactory;
import ru.veltelor.lang2.di.module.DataModule;
import ru.veltelor.lang2.di.module.DataModule_BindDisposableManagerFactory;
import ru.veltelor.lang2.di.module.DataModule_BindRepositoryFactory;
import ru.veltelor.lang2.di.module.DataModule_ProvideAudioPlayerFactory;
import ru.veltelor.lang2.di.module.DataModule_ProvideRealmConfigurationFactory;
import ru.veltelor.lang2.di.module.DataModule_ProvideRealmFactory;
import ru.veltelor.lang2.di.module.DisposableManager;
import ru.veltelor.lang2.di.module.NetModule;
import ru.veltelor.lang2.di.module.NetModule_ProvideAPIFactory;
import ru.veltelor.lang2.di.module.NetModule_ProvideGsonFactory;
import ru.veltelor.lang2.di.module.NetModule_ProvideOkHttpCacheFactory;
import ru.veltelor.lang2.di.module.NetModule_ProvideOkHttpClientFactory;
import ru.veltelor.lang2.di.module.NetModule_ProvideRetrofitFactory;
import ru.veltelor.lang2.di.module.NetModule_ProvidesSharedPreferencesFactory;
import ru.veltelor.lang2.ui.activity.MainActivity;
import ru.veltelor.lang2.ui.activity.MainActivityFragmentsProvider_ProvideBaseFragment;
import ru.veltelor.lang2.ui.activity.MainActivityFragmentsProvider_ProvideFragmentAuthorization;
import ru.veltelor.lang2.ui.activity.MainActivityFragmentsProvider_ProvideFragmentDictionary;
import ru.veltelor.lang2.ui.activity.MainActivityFragmentsProvider_ProvideFragmentLessons;
import ru.veltelor.lang2.ui.activity.MainActivityFragmentsProvider_ProvideFragmentLevels;
import ru.veltelor.lang2.ui.activity.MainActivityFragmentsProvider_ProvideFragmentMistake;
import ru.veltelor.lang2.ui.activity.MainActivityFragmentsProvider_ProvideFragmentMistakesList;
import ru.veltelor.lang2.ui.activity.MainActivityFragmentsProvider_ProvideFragmentNotificationsList;
import ru.veltelor.lang2.ui.activity.MainActivityFragmentsProvider_ProvideFragmentProgress;
import ru.veltelor.lang2.ui.activity.MainActivityFragmentsProvider_ProvideFragmentProgressList;
import ru.veltelor.lang2.ui.activity.MainActivityFragmentsProvider_ProvideFragmentSettings;
import ru.veltelor.lang2.ui.activity.MainActivityFragmentsProvider_ProvideFragmentStudy;
import ru.veltelor.lang2.ui.activity.MainActivityFragmentsProvider_ProvideFragmentTest;
import ru.veltelor.lang2.ui.activity.MainActivityFragmentsProvider_ProvideFragmentText;
import ru.veltelor.lang2.ui.activity.MainActivity_MembersInjector;
import ru.veltelor.lang2.ui.fragment.BaseFragment;
import ru.veltelor.lang2.ui.fragment.BaseFragment_MembersInjector;
import ru.veltelor.lang2.ui.fragment.FragmentAuthorization;
import ru.veltelor.lang2.ui.fragment.FragmentAuthorization_MembersInjector;
import ru.veltelor.lang2.ui.fragment.FragmentDictionary;
import ru.veltelor.lang2.ui.fragment.FragmentDictionary_MembersInjector;
import ru.veltelor.lang2.ui.fragment.FragmentLessons;
import ru.veltelor.lang2.ui.fragment.FragmentLessons_MembersInjector;
import ru.veltelor.lang2.ui.fragment.FragmentLevels;
import ru.veltelor.lang2.ui.fragment.FragmentLevels_MembersInjector;
import ru.veltelor.lang2.ui.fragment.FragmentMistake;
import ru.veltelor.lang2.ui.fragment.FragmentMistakesList;
import ru.veltelor.lang2.ui.fragment.FragmentMistakesList_MembersInjector;
import ru.veltelor.lang2.ui.fragment.FragmentNotificationsList;
import ru.veltelor.lang2.ui.fragment.FragmentNotificationsList_MembersInjector;
import ru.veltelor.lang2.ui.fragment.FragmentProgress;
import ru.veltelor.lang2.ui.fragment.FragmentProgressList;
import ru.veltelor.lang2.ui.fragment.FragmentProgressList_MembersInjector;
import ru.veltelor.lang2.ui.fragment.FragmentProgress_MembersInjector;
import ru.veltelor.lang2.ui.fragment.FragmentSettings;
import ru.veltelor.lang2.ui.fragment.FragmentSettings_MembersInjector;
import ru.veltelor.lang2.ui.fragment.FragmentStudy;
import ru.veltelor.lang2.ui.fragment.FragmentStudy_MembersInjector;
import ru.veltelor.lang2.ui.fragment.FragmentTest;
import ru.veltelor.lang2.ui.fragment.FragmentTest_MembersInjector;
import ru.veltelor.lang2.ui.fragment.FragmentText;
import ru.veltelor.lang2.utils.AudioPlayer;

/**
 * Instances come only from builder(), because the constructor is private. Every provider field
 * below is assigned exactly once, inside initialize during construction. After that, children only
 * read these fields and never replace them.
 */
@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {
  /**
   * Self-reference captured by the anonymous provider in initialize. Inside that anonymous class,
   * this would mean the provider, so this field is how each MainActivity factory gets back to the
   * root.
   */
  private final DaggerAppComponent appComponent = this;

  /**
   * Wraps the builder's Application so that factories which take a provider of it can depend on
   * it. Its get() returns that same object every time.
   */
  private Provider<Application> applicationProvider;

  /**
   * Memoized by DoubleCheck: the module method runs at most once per root, on the first get(), and
   * later calls return the cached configuration.
   */
  private Provider<RealmConfiguration> provideRealmConfigurationProvider;

  /**
   * Memoized Realm built from the configuration provider. The Realm is obtained on the thread that
   * first calls get(). Every child then receives that single cached object, whatever thread later
   * asks for it.
   */
  private Provider<Realm> provideRealmProvider;

  /**
   * Shared preferences built by NetModule from the Application, memoized so that the repository
   * and any later reader share one object.
   */
  private Provider<SharedPreferences> providesSharedPreferencesProvider;

  /**
   * Root-wide repository. Its first get() forces the Realm and SharedPreferences providers too, so
   * the first injection that needs a repository pays for opening storage.
   */
  private Provider<Repository> bindRepositoryProvider;

  /**
   * Deliberately left without DoubleCheck, so each get() calls the module again. In the shown code
   * its only consumer is the memoized Billing provider, which asks for it once.
   */
  private Provider<Billing.Configuration> provideBillingConfigurationProvider;

  /**
   * One Billing per root. MainActivity receives it directly, and Checkout is built from the same
   * object.
   */
  private Provider<Billing> provideBillingProvider;

  /**
   * A single Gson shared by Retrofit and by every fragment's gson field. Settings made on it
   * therefore reach both network parsing and fragment code.
   */
  private Provider<Gson> provideGsonProvider;

  /**
   * One DisposableManager per root. Every fragment, across all activity instances, receives this
   * same object, in both its BaseFragment field and any subclass field.
   */
  private Provider<DisposableManager> bindDisposableManagerProvider;

  /**
   * The HTTP cache, built from the Application and memoized. This keeps one cache object behind
   * the single OkHttpClient.
   */
  private Provider<Cache> provideOkHttpCacheProvider;

  /**
   * The client that Retrofit uses, built over the cache above.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  /**
   * Combines the shared Gson and client; cached so that API creation happens once.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  /**
   * The end of the network chain: API needs Retrofit, which needs Gson and the client, which needs
   * the cache, which needs the Application. The first get() here builds the whole chain.
   */
  private Provider<API> provideAPIProvider;

  /**
   * Checkout built over the cached Billing. FragmentLevels is its only consumer in this file.
   */
  private Provider<Checkout> provideCheckoutProvider;

  /**
   * Source of factories for the MainActivity child. The root map and the activity child's map both
   * hold this same provider.
   */
  private Provider<ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Factory>
      mainActivitySubcomponentFactoryProvider;

  /**
   * Kept directly so children can inject the Application into BaseFragment's activityContext field
   * without going through a provider.
   */
  private final Application application;

  /**
   * Kept because audioPlayer() calls the DataModule on every use, long after initialize has run.
   * NetModule and BillingModule are reached only through the factories built in initialize.
   */
  private final DataModule dataModule;

  /**
   * Runs only from Builder.build, which has already rejected a missing Application or NetModule.
   * No service is created here: the wrappers are lazy, so Realm, OkHttp and billing objects appear
   * on their first get().
   */
  private DaggerAppComponent(
      NetModule netModuleParam,
      DataModule dataModuleParam,
      BillingModule billingModuleParam,
      Application applicationParam) {
    this.application = applicationParam;
    this.dataModule = dataModuleParam;
    initialize(netModuleParam, dataModuleParam, billingModuleParam, applicationParam);
  }

  /**
   * Each call gives a fresh builder, and each build on it produces an independent graph with its
   * own cached singletons.
   */
  public static AppComponent.Builder builder() {
    return new DaggerAppComponent.Builder();
  }

  /**
   * Not cached: every call invokes the DataModule method again. Each FragmentTest injection
   * therefore gets whatever that method returns at that moment, not a shared player.
   */
  private AudioPlayer audioPlayer() {
    return DataModule_ProvideAudioPlayerFactory.provideAudioPlayer(dataModule, application);
  }

  /**
   * The root-level map has one entry, so the root's dispatcher can resolve only MainActivity.
   * Fragments are resolved by the activity child's larger map. The raw Provider cast is needed
   * because a provider of the specific factory type is not assignable to a provider of the
   * wildcard factory type under Java generics.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
      mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    return Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>singletonMap(
        MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider);
  }

  /**
   * Builds a new dispatcher on each call from the one-entry class map and an empty name-keyed map.
   * DispatchingAndroidInjector picks a factory by the instance's runtime class. Any object other
   * than a MainActivity therefore finds no factory in this dispatcher.
   */
  private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * Order is fixed by data flow. Each create call reads a provider field at that moment, so every
   * provider must be assigned before any line that passes it on. Moving the Realm line above the
   * RealmConfiguration line, for example, would hand the Realm factory a null provider. The
   * DoubleCheck wrappers turn those bindings into one instance per root.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final NetModule netModuleParam,
      final DataModule dataModuleParam,
      final BillingModule billingModuleParam,
      final Application applicationParam) {
    // A plain anonymous provider rather than a cached one, so each get() returns a new factory.
    // The factory holds only the root reference, so making many is harmless.
    this.mainActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Factory get() {
        return new MainActivitySubcomponentFactory(appComponent);
      }
    };
    // InstanceFactory wraps the already-validated Application and returns it unchanged on every
    // get().
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // The raw cast lets the Application provider stand in where the factory declares a provider of
    // another type parameter.
    this.provideRealmConfigurationProvider =
        DoubleCheck.provider(
            DataModule_ProvideRealmConfigurationFactory.create(dataModuleParam, (Provider) applicationProvider));
    // Needs the configuration provider assigned just above.
    this.provideRealmProvider =
        DoubleCheck.provider(
            DataModule_ProvideRealmFactory.create(dataModuleParam, provideRealmConfigurationProvider));
    // Like the HTTP cache, this reads only the Application, so it only has to come after
    // applicationProvider.
    this.providesSharedPreferencesProvider =
        DoubleCheck.provider(NetModule_ProvidesSharedPreferencesFactory.create(netModuleParam, applicationProvider));
    // Takes the two providers assigned above, so this line must stay below both.
    this.bindRepositoryProvider =
        DoubleCheck.provider(
            DataModule_BindRepositoryFactory.create(
                dataModuleParam, provideRealmProvider, providesSharedPreferencesProvider));
    // No DoubleCheck here, by choice of the wiring. The cached Billing below shields callers from
    // repeated configuration calls.
    this.provideBillingConfigurationProvider =
        BillingModule_ProvideBillingConfigurationFactory.create(billingModuleParam);
    // Billing needs the Application (cast raw as above) and the configuration provider, so it must
    // follow both.
    this.provideBillingProvider =
        DoubleCheck.provider(
            BillingModule_ProvideBillingFactory.create(
                billingModuleParam, (Provider) applicationProvider, provideBillingConfigurationProvider));
    // Gson depends only on its module. It must still precede the Retrofit line, which captures
    // this provider.
    this.provideGsonProvider = DoubleCheck.provider(NetModule_ProvideGsonFactory.create(netModuleParam));
    // No dependencies besides the module, so its position only matters relative to the fragment
    // injections that read it later.
    this.bindDisposableManagerProvider = DoubleCheck.provider(DataModule_BindDisposableManagerFactory.create(dataModuleParam));
    // The cache, client, Retrofit and API lines form a chain, each using the one before it, and
    // Retrofit also uses Gson. Their relative order cannot change.
    this.provideOkHttpCacheProvider =
        DoubleCheck.provider(NetModule_ProvideOkHttpCacheFactory.create(netModuleParam, applicationProvider));
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            NetModule_ProvideOkHttpClientFactory.create(netModuleParam, provideOkHttpCacheProvider));
    // Captures both the Gson provider and the client provider, which are already assigned above.
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            NetModule_ProvideRetrofitFactory.create(
                netModuleParam, provideGsonProvider, provideOkHttpClientProvider));
    // Last link of the network chain, wrapped so that all fragments share one API object.
    this.provideAPIProvider =
        DoubleCheck.provider(
            NetModule_ProvideAPIFactory.create(netModuleParam, provideRetrofitProvider));
    // Uses the cached Billing provider, so Checkout and MainActivity's billing field end up with
    // the same Billing object.
    this.provideCheckoutProvider =
        DoubleCheck.provider(
            BillingModule_ProvideCheckoutFactory.create(billingModuleParam, provideBillingProvider));
  }

  /**
   * Sets App's android injector field to a root-level dispatcher, which can build MainActivity
   * children.
   */
  @Override
  public void inject(App app) {
    injectApp(app);
  }

  /**
   * Does the same job as inject(App) for a value typed only as DaggerApplication. Both paths set
   * the same single field.
   */
  @Override
  public void inject(DaggerApplication application) {
    injectDaggerApplication(application);
  }

  /**
   * Fills only the androidInjector field and returns the same object it was given. Each call
   * builds a fresh dispatcher.
   */
  private App injectApp(App instance) {
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    return instance;
  }

  /**
   * Identical steps to injectApp, typed for the base class, so either entry point leaves the
   * application with an equivalent dispatcher.
   */
  private DaggerApplication injectDaggerApplication(DaggerApplication instance) {
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    return instance;
  }

  /**
   * Collects the two required inputs. DataModule and BillingModule cannot be supplied from
   * outside; build creates them with their no-argument constructors.
   */
  private static final class Builder implements AppComponent.Builder {
    /**
     * Stays null until netModule() is called, which build checks for.
     */
    private NetModule netModule;

    private Application application;

    /**
     * Rejects null at once through checkNotNull, so the failure appears at the faulty call and not
     * at build. Calling it twice keeps the last module.
     */
    @Override
    public Builder netModule(NetModule netModuleParam) {
      this.netModule = Preconditions.checkNotNull(netModuleParam);
      return this;
    }

    /**
     * Same contract as netModule(): a null Application fails here, and a repeat call replaces the
     * earlier value.
     */
    @Override
    public Builder application(Application applicationParam) {
      this.application = Preconditions.checkNotNull(applicationParam);
      return this;
    }

    /**
     * Checks the Application first and NetModule second, so with both missing the error names
     * Application. Every call constructs a separate root, and two roots from one builder share no
     * Realm, OkHttp or billing objects.
     */
    @Override
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(netModule, NetModule.class);
      return new DaggerAppComponent(netModule, new DataModule(), new BillingModule(), application);
    }
  }

  /**
   * Holds only the root reference. One is created per get() of the root's factory provider, and
   * each create call makes a new child for the given activity.
   */
  private static final class MainActivitySubcomponentFactory implements ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private MainActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityBuilder_BindMainActivity.MainActivitySubcomponent create(MainActivity arg0) {
      // A null activity fails here with a NullPointerException before any child exists.
      Preconditions.checkNotNull(arg0);
      return new MainActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * Child for one MainActivity. It caches no services: it holds fourteen fragment factory
   * providers, and it reaches every shared object through appComponent.
   */
  private static final class MainActivitySubcomponentImpl implements ActivityBuilder_BindMainActivity.MainActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    /**
     * Self-reference used by the anonymous providers in initialize, where this would mean the
     * provider and not this child.
     */
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl = this;

    /**
     * Each of the fourteen provider fields below is assigned once in initialize, and each get()
     * returns a new factory tied to this activity child and the root.
     */
    private Provider<MainActivityFragmentsProvider_ProvideFragmentAuthorization.FragmentAuthorizationSubcomponent.Factory>
        fragmentAuthorizationSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsProvider_ProvideFragmentDictionary.FragmentDictionarySubcomponent.Factory>
        fragmentDictionarySubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsProvider_ProvideFragmentLessons.FragmentLessonsSubcomponent.Factory>
        fragmentLessonsSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsProvider_ProvideFragmentLevels.FragmentLevelsSubcomponent.Factory>
        fragmentLevelsSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsProvider_ProvideFragmentMistake.FragmentMistakeSubcomponent.Factory>
        fragmentMistakeSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsProvider_ProvideFragmentProgress.FragmentProgressSubcomponent.Factory>
        fragmentProgressSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsProvider_ProvideFragmentSettings.FragmentSettingsSubcomponent.Factory>
        fragmentSettingsSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsProvider_ProvideFragmentStudy.FragmentStudySubcomponent.Factory>
        fragmentStudySubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsProvider_ProvideFragmentTest.FragmentTestSubcomponent.Factory>
        fragmentTestSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsProvider_ProvideFragmentMistakesList.FragmentMistakesListSubcomponent.Factory>
        fragmentMistakesListSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsProvider_ProvideFragmentNotificationsList.FragmentNotificationsListSubcomponent.Factory>
        fragmentNotificationsListSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsProvider_ProvideFragmentText.FragmentTextSubcomponent.Factory>
        fragmentTextSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsProvider_ProvideFragmentProgressList.FragmentProgressListSubcomponent.Factory>
        fragmentProgressListSubcomponentFactoryProvider;

    /**
     * BaseFragment has its own entry, separate from its subclasses. A plain BaseFragment instance
     * can therefore be injected too, and it receives only the base fields.
     */
    private Provider<MainActivityFragmentsProvider_ProvideBaseFragment.BaseFragmentSubcomponent.Factory>
        baseFragmentSubcomponentFactoryProvider;

    /**
     * Keeps only the root reference. initialize must finish before the map method runs, because
     * the map reads the fields that initialize assigns.
     */
    private MainActivitySubcomponentImpl(DaggerAppComponent appComponent, MainActivity mainActivityParam) {
      this.appComponent = appComponent;
    
      initialize(mainActivityParam);
    }

    /**
     * Fifteen entries, matching the MapBuilder capacity: MainActivity through the root's provider,
     * plus the fourteen fragment types. Lookup uses the instance's runtime class. A new fragment
     * subclass therefore needs its own entry and provider here; extending BaseFragment does not
     * make it resolvable.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(15).put(MainActivity.class, (Provider) appComponent.mainActivitySubcomponentFactoryProvider).put(FragmentAuthorization.class, (Provider) fragmentAuthorizationSubcomponentFactoryProvider).put(FragmentDictionary.class, (Provider) fragmentDictionarySubcomponentFactoryProvider).put(FragmentLessons.class, (Provider) fragmentLessonsSubcomponentFactoryProvider).put(FragmentLevels.class, (Provider) fragmentLevelsSubcomponentFactoryProvider).put(FragmentMistake.class, (Provider) fragmentMistakeSubcomponentFactoryProvider).put(FragmentProgress.class, (Provider) fragmentProgressSubcomponentFactoryProvider).put(FragmentSettings.class, (Provider) fragmentSettingsSubcomponentFactoryProvider).put(FragmentStudy.class, (Provider) fragmentStudySubcomponentFactoryProvider).put(FragmentTest.class, (Provider) fragmentTestSubcomponentFactoryProvider).put(FragmentMistakesList.class, (Provider) fragmentMistakesListSubcomponentFactoryProvider).put(FragmentNotificationsList.class, (Provider) fragmentNotificationsListSubcomponentFactoryProvider).put(FragmentText.class, (Provider) fragmentTextSubcomponentFactoryProvider).put(FragmentProgressList.class, (Provider) fragmentProgressListSubcomponentFactoryProvider).put(BaseFragment.class, (Provider) baseFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * Built anew on every call, so each activity or fragment injection gets its own dispatcher
     * instance over a fresh map. Fragments receive this activity-level dispatcher, which lets
     * fragments nested inside them resolve the same fifteen classes.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(
          mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * None of these providers reads another, so unlike the root's initialize their order is free.
     * Each one only captures appComponent and this child.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MainActivity mainActivityParam) {
      // Uses mainActivitySubcomponentImpl because, inside the anonymous class, this would be the
      // provider itself.
      this.fragmentAuthorizationSubcomponentFactoryProvider = new Provider<MainActivityFragmentsProvider_ProvideFragmentAuthorization.FragmentAuthorizationSubcomponent.Factory>() {
        @Override
        public MainActivityFragmentsProvider_ProvideFragmentAuthorization.FragmentAuthorizationSubcomponent.Factory get() {
          return new FragmentAuthorizationSubcomponentFactory(appComponent, mainActivitySubcomponentImpl);
        }
      };
      this.fragmentDictionarySubcomponentFactoryProvider = new Provider<MainActivityFragmentsProvider_ProvideFragmentDictionary.FragmentDictionarySubcomponent.Factory>() {
        @Override
        public MainActivityFragmentsProvider_ProvideFragmentDictionary.FragmentDictionarySubcomponent.Factory get() {
          return new FragmentDictionarySubcomponentFactory(appComponent, mainActivitySubcomponentImpl);
        }
      };
      this.fragmentLessonsSubcomponentFactoryProvider = new Provider<MainActivityFragmentsProvider_ProvideFragmentLessons.FragmentLessonsSubcomponent.Factory>() {
        @Override
        public MainActivityFragmentsProvider_ProvideFragmentLessons.FragmentLessonsSubcomponent.Factory get() {
          return new FragmentLessonsSubcomponentFactory(appComponent, mainActivitySubcomponentImpl);
        }
      };
      this.fragmentLevelsSubcomponentFactoryProvider = new Provider<MainActivityFragmentsProvider_ProvideFragmentLevels.FragmentLevelsSubcomponent.Factory>() {
        @Override
        public MainActivityFragmentsProvider_ProvideFragmentLevels.FragmentLevelsSubcomponent.Factory get() {
          return new FragmentLevelsSubcomponentFactory(appComponent, mainActivitySubcomponentImpl);
        }
      };
      this.fragmentMistakeSubcomponentFactoryProvider = new Provider<MainActivityFragmentsProvider_ProvideFragmentMistake.FragmentMistakeSubcomponent.Factory>() {
        @Override
        public MainActivityFragmentsProvider_ProvideFragmentMistake.FragmentMistakeSubcomponent.Factory get() {
          return new FragmentMistakeSubcomponentFactory(appComponent, mainActivitySubcomponentImpl);
        }
      };
      this.fragmentProgressSubcomponentFactoryProvider = new Provider<MainActivityFragmentsProvider_ProvideFragmentProgress.FragmentProgressSubcomponent.Factory>() {
        @Override
        public MainActivityFragmentsProvider_ProvideFragmentProgress.FragmentProgressSubcomponent.Factory get() {
          return new FragmentProgressSubcomponentFactory(appComponent, mainActivitySubcomponentImpl);
        }
      };
      this.fragmentSettingsSubcomponentFactoryProvider = new Provider<MainActivityFragmentsProvider_ProvideFragmentSettings.FragmentSettingsSubcomponent.Factory>() {
        @Override
        public MainActivityFragmentsProvider_ProvideFragmentSettings.FragmentSettingsSubcomponent.Factory get() {
          return new FragmentSettingsSubcomponentFactory(appComponent, mainActivitySubcomponentImpl);
        }
      };
      this.fragmentStudySubcomponentFactoryProvider = new Provider<MainActivityFragmentsProvider_ProvideFragmentStudy.FragmentStudySubcomponent.Factory>() {
        @Override
        public MainActivityFragmentsProvider_ProvideFragmentStudy.FragmentStudySubcomponent.Factory get() {
          return new FragmentStudySubcomponentFactory(appComponent, mainActivitySubcomponentImpl);
        }
      };
      this.fragmentTestSubcomponentFactoryProvider = new Provider<MainActivityFragmentsProvider_ProvideFragmentTest.FragmentTestSubcomponent.Factory>() {
        @Override
        public MainActivityFragmentsProvider_ProvideFragmentTest.FragmentTestSubcomponent.Factory get() {
          return new FragmentTestSubcomponentFactory(appComponent, mainActivitySubcomponentImpl);
        }
      };
      this.fragmentMistakesListSubcomponentFactoryProvider = new Provider<MainActivityFragmentsProvider_ProvideFragmentMistakesList.FragmentMistakesListSubcomponent.Factory>() {
        @Override
        public MainActivityFragmentsProvider_ProvideFragmentMistakesList.FragmentMistakesListSubcomponent.Factory get() {
          return new FragmentMistakesListSubcomponentFactory(appComponent, mainActivitySubcomponentImpl);
        }
      };
      this.fragmentNotificationsListSubcomponentFactoryProvider = new Provider<MainActivityFragmentsProvider_ProvideFragmentNotificationsList.FragmentNotificationsListSubcomponent.Factory>() {
        @Override
        public MainActivityFragmentsProvider_ProvideFragmentNotificationsList.FragmentNotificationsListSubcomponent.Factory get() {
          return new FragmentNotificationsListSubcomponentFactory(appComponent, mainActivitySubcomponentImpl);
        }
      };
      this.fragmentTextSubcomponentFactoryProvider = new Provider<MainActivityFragmentsProvider_ProvideFragmentText.FragmentTextSubcomponent.Factory>() {
        @Override
        public MainActivityFragmentsProvider_ProvideFragmentText.FragmentTextSubcomponent.Factory get() {
          return new FragmentTextSubcomponentFactory(appComponent, mainActivitySubcomponentImpl);
        }
      };
      this.fragmentProgressListSubcomponentFactoryProvider = new Provider<MainActivityFragmentsProvider_ProvideFragmentProgressList.FragmentProgressListSubcomponent.Factory>() {
        @Override
        public MainActivityFragmentsProvider_ProvideFragmentProgressList.FragmentProgressListSubcomponent.Factory get() {
          return new FragmentProgressListSubcomponentFactory(appComponent, mainActivitySubcomponentImpl);
        }
      };
      // Same pattern as the thirteen providers above. It feeds the BaseFragment entry, whose child
      // fills only the common base fields.
      this.baseFragmentSubcomponentFactoryProvider = new Provider<MainActivityFragmentsProvider_ProvideBaseFragment.BaseFragmentSubcomponent.Factory>() {
        @Override
        public MainActivityFragmentsProvider_ProvideBaseFragment.BaseFragmentSubcomponent.Factory get() {
          return new BaseFragmentSubcomponentFactory(appComponent, mainActivitySubcomponentImpl);
        }
      };
    }

    /**
     * Called for the activity that this child was created for, through the factory's create and
     * the dispatcher's lookup.
     */
    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * Installs the activity-level dispatcher first, so fragments attached later can be resolved.
     * It then sets the repository and billing fields. Both come from root singletons, so two
     * MainActivity instances injected from one root share the same objects.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // The first get() here may open the Realm and read shared preferences as a side effect, on
      // the calling thread.
      MainActivity_MembersInjector.injectRepository(instance, appComponent.bindRepositoryProvider.get());
      // Building Billing the first time also asks the uncached configuration provider, once.
      MainActivity_MembersInjector.injectBilling(instance, appComponent.provideBillingProvider.get());
      return instance;
    }
  }

  /**
   * Like every fragment factory below, it keeps only the root and activity-child references. One
   * factory can therefore make any number of children, one per create call.
   */
  private static final class FragmentAuthorizationSubcomponentFactory implements MainActivityFragmentsProvider_ProvideFragmentAuthorization.FragmentAuthorizationSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private FragmentAuthorizationSubcomponentFactory(DaggerAppComponent appComponent, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityFragmentsProvider_ProvideFragmentAuthorization.FragmentAuthorizationSubcomponent create(FragmentAuthorization arg0) {
      // Null fragments are rejected here before a child is constructed.
      Preconditions.checkNotNull(arg0);
      return new FragmentAuthorizationSubcomponentImpl(appComponent, mainActivitySubcomponentImpl, arg0);
    }
  }

  /**
   * Makes children for the dictionary fragment, whose injection adds one repository field on top
   * of the base fields.
   */
  private static final class FragmentDictionarySubcomponentFactory implements MainActivityFragmentsProvider_ProvideFragmentDictionary.FragmentDictionarySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private FragmentDictionarySubcomponentFactory(DaggerAppComponent appComponent, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityFragmentsProvider_ProvideFragmentDictionary.FragmentDictionarySubcomponent create(FragmentDictionary arg0) {
      // Same null rule as the other factories: a NullPointerException before any child is built.
      Preconditions.checkNotNull(arg0);
      return new FragmentDictionarySubcomponentImpl(appComponent, mainActivitySubcomponentImpl, arg0);
    }
  }

  /**
   * Makes children for the lessons fragment, whose only extra field is the shared repository.
   */
  private static final class FragmentLessonsSubcomponentFactory implements MainActivityFragmentsProvider_ProvideFragmentLessons.FragmentLessonsSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private FragmentLessonsSubcomponentFactory(DaggerAppComponent appComponent, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityFragmentsProvider_ProvideFragmentLessons.FragmentLessonsSubcomponent create(FragmentLessons arg0) {
      Preconditions.checkNotNull(arg0);
      return new FragmentLessonsSubcomponentImpl(appComponent, mainActivitySubcomponentImpl, arg0);
    }
  }

  /**
   * Makes children for the levels fragment, which receives the most services, including Checkout
   * and the API.
   */
  private static final class FragmentLevelsSubcomponentFactory implements MainActivityFragmentsProvider_ProvideFragmentLevels.FragmentLevelsSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private FragmentLevelsSubcomponentFactory(DaggerAppComponent appComponent, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityFragmentsProvider_ProvideFragmentLevels.FragmentLevelsSubcomponent create(FragmentLevels arg0) {
      Preconditions.checkNotNull(arg0);
      return new FragmentLevelsSubcomponentImpl(appComponent, mainActivitySubcomponentImpl, arg0);
    }
  }

  /**
   * Makes children for the mistake fragment, which gets only the base fields.
   */
  private static final class FragmentMistakeSubcomponentFactory implements MainActivityFragmentsProvider_ProvideFragmentMistake.FragmentMistakeSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private FragmentMistakeSubcomponentFactory(DaggerAppComponent appComponent, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityFragmentsProvider_ProvideFragmentMistake.FragmentMistakeSubcomponent create(FragmentMistake arg0) {
      Preconditions.checkNotNull(arg0);
      return new FragmentMistakeSubcomponentImpl(appComponent, mainActivitySubcomponentImpl, arg0);
    }
  }

  /**
   * Makes children for the progress fragment, which adds the repository and the API.
   */
  private static final class FragmentProgressSubcomponentFactory implements MainActivityFragmentsProvider_ProvideFragmentProgress.FragmentProgressSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private FragmentProgressSubcomponentFactory(DaggerAppComponent appComponent, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityFragmentsProvider_ProvideFragmentProgress.FragmentProgressSubcomponent create(FragmentProgress arg0) {
      Preconditions.checkNotNull(arg0);
      return new FragmentProgressSubcomponentImpl(appComponent, mainActivitySubcomponentImpl, arg0);
    }
  }

  /**
   * Makes children for the settings fragment, which adds the repository, the DisposableManager and
   * the API.
   */
  private static final class FragmentSettingsSubcomponentFactory implements MainActivityFragmentsProvider_ProvideFragmentSettings.FragmentSettingsSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private FragmentSettingsSubcomponentFactory(DaggerAppComponent appComponent, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityFragmentsProvider_ProvideFragmentSettings.FragmentSettingsSubcomponent create(FragmentSettings arg0) {
      Preconditions.checkNotNull(arg0);
      return new FragmentSettingsSubcomponentImpl(appComponent, mainActivitySubcomponentImpl, arg0);
    }
  }

  /**
   * Makes children for the study fragment, which adds only the shared repository.
   */
  private static final class FragmentStudySubcomponentFactory implements MainActivityFragmentsProvider_ProvideFragmentStudy.FragmentStudySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private FragmentStudySubcomponentFactory(DaggerAppComponent appComponent, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityFragmentsProvider_ProvideFragmentStudy.FragmentStudySubcomponent create(FragmentStudy arg0) {
      Preconditions.checkNotNull(arg0);
      return new FragmentStudySubcomponentImpl(appComponent, mainActivitySubcomponentImpl, arg0);
    }
  }

  /**
   * Makes children for the test fragment, the only fragment given an audio player.
   */
  private static final class FragmentTestSubcomponentFactory implements MainActivityFragmentsProvider_ProvideFragmentTest.FragmentTestSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private FragmentTestSubcomponentFactory(DaggerAppComponent appComponent, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityFragmentsProvider_ProvideFragmentTest.FragmentTestSubcomponent create(FragmentTest arg0) {
      Preconditions.checkNotNull(arg0);
      return new FragmentTestSubcomponentImpl(appComponent, mainActivitySubcomponentImpl, arg0);
    }
  }

  /**
   * Makes children for the mistakes-list fragment, which adds only the repository.
   */
  private static final class FragmentMistakesListSubcomponentFactory implements MainActivityFragmentsProvider_ProvideFragmentMistakesList.FragmentMistakesListSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private FragmentMistakesListSubcomponentFactory(DaggerAppComponent appComponent, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityFragmentsProvider_ProvideFragmentMistakesList.FragmentMistakesListSubcomponent create(FragmentMistakesList arg0) {
      Preconditions.checkNotNull(arg0);
      return new FragmentMistakesListSubcomponentImpl(appComponent, mainActivitySubcomponentImpl, arg0);
    }
  }

  /**
   * Makes children for the notifications-list fragment, which adds only the repository.
   */
  private static final class FragmentNotificationsListSubcomponentFactory implements MainActivityFragmentsProvider_ProvideFragmentNotificationsList.FragmentNotificationsListSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private FragmentNotificationsListSubcomponentFactory(DaggerAppComponent appComponent, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityFragmentsProvider_ProvideFragmentNotificationsList.FragmentNotificationsListSubcomponent create(FragmentNotificationsList arg0) {
      Preconditions.checkNotNull(arg0);
      return new FragmentNotificationsListSubcomponentImpl(appComponent, mainActivitySubcomponentImpl, arg0);
    }
  }

  /**
   * Makes children for the text fragment, which, like the mistake fragment, receives only the base
   * fields.
   */
  private static final class FragmentTextSubcomponentFactory implements MainActivityFragmentsProvider_ProvideFragmentText.FragmentTextSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private FragmentTextSubcomponentFactory(DaggerAppComponent appComponent, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityFragmentsProvider_ProvideFragmentText.FragmentTextSubcomponent create(FragmentText arg0) {
      Preconditions.checkNotNull(arg0);
      return new FragmentTextSubcomponentImpl(appComponent, mainActivitySubcomponentImpl, arg0);
    }
  }

  /**
   * Makes children for the progress-list fragment, which adds only the repository.
   */
  private static final class FragmentProgressListSubcomponentFactory implements MainActivityFragmentsProvider_ProvideFragmentProgressList.FragmentProgressListSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private FragmentProgressListSubcomponentFactory(DaggerAppComponent appComponent, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityFragmentsProvider_ProvideFragmentProgressList.FragmentProgressListSubcomponent create(FragmentProgressList arg0) {
      Preconditions.checkNotNull(arg0);
      return new FragmentProgressListSubcomponentImpl(appComponent, mainActivitySubcomponentImpl, arg0);
    }
  }

  /**
   * Makes children for BaseFragment itself, reached only when the runtime class is exactly
   * BaseFragment.
   */
  private static final class BaseFragmentSubcomponentFactory implements MainActivityFragmentsProvider_ProvideBaseFragment.BaseFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private BaseFragmentSubcomponentFactory(DaggerAppComponent appComponent, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityFragmentsProvider_ProvideBaseFragment.BaseFragmentSubcomponent create(BaseFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new BaseFragmentSubcomponentImpl(appComponent, mainActivitySubcomponentImpl, arg0);
    }
  }

  /**
   * Child for one FragmentAuthorization. It holds no services; the injection method reads the
   * root's cached providers and the activity child's dispatcher.
   */
  private static final class FragmentAuthorizationSubcomponentImpl implements MainActivityFragmentsProvider_ProvideFragmentAuthorization.FragmentAuthorizationSubcomponent {
    private final DaggerAppComponent appComponent;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final FragmentAuthorizationSubcomponentImpl fragmentAuthorizationSubcomponentImpl = this;

    private FragmentAuthorizationSubcomponentImpl(DaggerAppComponent appComponent, MainActivitySubcomponentImpl mainActivitySubcomponentImpl, FragmentAuthorization fragmentAuthorizationParam) {
      this.appComponent = appComponent;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public void inject(FragmentAuthorization fragmentAuthorization) {
      injectFragmentAuthorization(fragmentAuthorization);
    }

    /**
     * Order: dispatcher, then the four BaseFragment fields, then this class's own fields. The
     * repository and DisposableManager are set twice, once in the base fields and once in the
     * subclass fields. Both receive the same cached object, because their providers are memoized.
     */
    private FragmentAuthorization injectFragmentAuthorization(FragmentAuthorization instance) {
      // Uses the activity child's dispatcher, not the root's, so fragments nested in this one
      // resolve against the fifteen-entry map.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      // activityContext receives the root's Application object. The MainActivity instance is not
      // handed to fragment children here.
      BaseFragment_MembersInjector.injectActivityContext(instance, appComponent.application);
      BaseFragment_MembersInjector.injectRepo(instance, appComponent.bindRepositoryProvider.get());
      BaseFragment_MembersInjector.injectGson(instance, appComponent.provideGsonProvider.get());
      BaseFragment_MembersInjector.injectDisposableManager(instance, appComponent.bindDisposableManagerProvider.get());
      FragmentAuthorization_MembersInjector.injectRepo(instance, appComponent.bindRepositoryProvider.get());
      // If no earlier injection asked for the API, this get() builds the whole chain from the
      // cache up to Retrofit.
      FragmentAuthorization_MembersInjector.injectApi(instance, appComponent.provideAPIProvider.get());
      FragmentAuthorization_MembersInjector.injectDisposableManager(instance, appComponent.bindDisposableManagerProvider.get());
      return instance;
    }
  }

  /**
   * Child for one FragmentDictionary, with the same reference layout as every fragment child in
   * this file.
   */
  private static final class FragmentDictionarySubcomponentImpl implements MainActivityFragmentsProvider_ProvideFragmentDictionary.FragmentDictionarySubcomponent {
    private final DaggerAppComponent appComponent;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final FragmentDictionarySubcomponentImpl fragmentDictionarySubcomponentImpl = this;

    private FragmentDictionarySubcomponentImpl(DaggerAppComponent appComponent, MainActivitySubcomponentImpl mainActivitySubcomponentImpl, FragmentDictionary fragmentDictionaryParam) {
      this.appComponent = appComponent;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public void inject(FragmentDictionary fragmentDictionary) {
      injectFragmentDictionary(fragmentDictionary);
    }

    /**
     * Sets the base fields, then the subclass repository field. Both repository fields end up
     * holding the single root Repository.
     */
    private FragmentDictionary injectFragmentDictionary(FragmentDictionary instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectActivityContext(instance, appComponent.application);
      BaseFragment_MembersInjector.injectRepo(instance, appComponent.bindRepositoryProvider.get());
      BaseFragment_MembersInjector.injectGson(instance, appComponent.provideGsonProvider.get());
      BaseFragment_MembersInjector.injectDisposableManager(instance, appComponent.bindDisposableManagerProvider.get());
      FragmentDictionary_MembersInjector.injectRepository(instance, appComponent.bindRepositoryProvider.get());
      return instance;
    }
  }

  /**
   * Child for one FragmentLessons; it keeps only the root and activity-child references.
   */
  private static final class FragmentLessonsSubcomponentImpl implements MainActivityFragmentsProvider_ProvideFragmentLessons.FragmentLessonsSubcomponent {
    private final DaggerAppComponent appComponent;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final FragmentLessonsSubcomponentImpl fragmentLessonsSubcomponentImpl = this;

    private FragmentLessonsSubcomponentImpl(DaggerAppComponent appComponent, MainActivitySubcomponentImpl mainActivitySubcomponentImpl, FragmentLessons fragmentLessonsParam) {
      this.appComponent = appComponent;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public void inject(FragmentLessons fragmentLessons) {
      injectFragmentLessons(fragmentLessons);
    }

    /**
     * Base fields first, then the subclass repo field, which receives the same cached Repository
     * as the base field.
     */
    private FragmentLessons injectFragmentLessons(FragmentLessons instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectActivityContext(instance, appComponent.application);
      BaseFragment_MembersInjector.injectRepo(instance, appComponent.bindRepositoryProvider.get());
      BaseFragment_MembersInjector.injectGson(instance, appComponent.provideGsonProvider.get());
      BaseFragment_MembersInjector.injectDisposableManager(instance, appComponent.bindDisposableManagerProvider.get());
      FragmentLessons_MembersInjector.injectRepo(instance, appComponent.bindRepositoryProvider.get());
      return instance;
    }
  }

  /**
   * Child for one FragmentLevels, the child with the widest set of services.
   */
  private static final class FragmentLevelsSubcomponentImpl implements MainActivityFragmentsProvider_ProvideFragmentLevels.FragmentLevelsSubcomponent {
    private final DaggerAppComponent appComponent;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final FragmentLevelsSubcomponentImpl fragmentLevelsSubcomponentImpl = this;

    private FragmentLevelsSubcomponentImpl(DaggerAppComponent appComponent, MainActivitySubcomponentImpl mainActivitySubcomponentImpl, FragmentLevels fragmentLevelsParam) {
      this.appComponent = appComponent;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public void inject(FragmentLevels fragmentLevels) {
      injectFragmentLevels(fragmentLevels);
    }

    /**
     * Fills the base fields, then five subclass fields. The repository, DisposableManager and Gson
     * appear in both groups, and each pair points to one shared object.
     */
    private FragmentLevels injectFragmentLevels(FragmentLevels instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectActivityContext(instance, appComponent.application);
      BaseFragment_MembersInjector.injectRepo(instance, appComponent.bindRepositoryProvider.get());
      BaseFragment_MembersInjector.injectGson(instance, appComponent.provideGsonProvider.get());
      BaseFragment_MembersInjector.injectDisposableManager(instance, appComponent.bindDisposableManagerProvider.get());
      FragmentLevels_MembersInjector.injectRepo(instance, appComponent.bindRepositoryProvider.get());
      FragmentLevels_MembersInjector.injectDisposableManager(instance, appComponent.bindDisposableManagerProvider.get());
      // The API here is the same cached object used by the authorization, progress and settings
      // fragments.
      FragmentLevels_MembersInjector.injectApi(instance, appComponent.provideAPIProvider.get());
      // Same Gson instance as the base gson field set a few lines above and as the one inside
      // Retrofit.
      FragmentLevels_MembersInjector.injectGson(instance, appComponent.provideGsonProvider.get());
      // The first get() builds Checkout over the cached Billing, so it shares Billing with
      // MainActivity's billing field.
      FragmentLevels_MembersInjector.injectCheckout(instance, appComponent.provideCheckoutProvider.get());
      return instance;
    }
  }

  /**
   * Child for one FragmentMistake; its injection adds nothing beyond the base fields.
   */
  private static final class FragmentMistakeSubcomponentImpl implements MainActivityFragmentsProvider_ProvideFragmentMistake.FragmentMistakeSubcomponent {
    private final DaggerAppComponent appComponent;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final FragmentMistakeSubcomponentImpl fragmentMistakeSubcomponentImpl = this;

    private FragmentMistakeSubcomponentImpl(DaggerAppComponent appComponent, MainActivitySubcomponentImpl mainActivitySubcomponentImpl, FragmentMistake fragmentMistakeParam) {
      this.appComponent = appComponent;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public void inject(FragmentMistake fragmentMistake) {
      injectFragmentMistake(fragmentMistake);
    }

    /**
     * Only the dispatcher and the four BaseFragment fields are set.
     */
    private FragmentMistake injectFragmentMistake(FragmentMistake instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectActivityContext(instance, appComponent.application);
      BaseFragment_MembersInjector.injectRepo(instance, appComponent.bindRepositoryProvider.get());
      BaseFragment_MembersInjector.injectGson(instance, appComponent.provideGsonProvider.get());
      BaseFragment_MembersInjector.injectDisposableManager(instance, appComponent.bindDisposableManagerProvider.get());
      return instance;
    }
  }

  /**
   * Child for one FragmentProgress, holding only the root and activity-child references.
   */
  private static final class FragmentProgressSubcomponentImpl implements MainActivityFragmentsProvider_ProvideFragmentProgress.FragmentProgressSubcomponent {
    private final DaggerAppComponent appComponent;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final FragmentProgressSubcomponentImpl fragmentProgressSubcomponentImpl = this;

    private FragmentProgressSubcomponentImpl(DaggerAppComponent appComponent, MainActivitySubcomponentImpl mainActivitySubcomponentImpl, FragmentProgress fragmentProgressParam) {
      this.appComponent = appComponent;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public void inject(FragmentProgress fragmentProgress) {
      injectFragmentProgress(fragmentProgress);
    }

    /**
     * Base fields, then the subclass repository and API fields. Both repository fields share the
     * one root Repository.
     */
    private FragmentProgress injectFragmentProgress(FragmentProgress instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectActivityContext(instance, appComponent.application);
      BaseFragment_MembersInjector.injectRepo(instance, appComponent.bindRepositoryProvider.get());
      BaseFragment_MembersInjector.injectGson(instance, appComponent.provideGsonProvider.get());
      BaseFragment_MembersInjector.injectDisposableManager(instance, appComponent.bindDisposableManagerProvider.get());
      FragmentProgress_MembersInjector.injectRepo(instance, appComponent.bindRepositoryProvider.get());
      FragmentProgress_MembersInjector.injectApi(instance, appComponent.provideAPIProvider.get());
      return instance;
    }
  }

  /**
   * Child for one FragmentSettings.
   */
  private static final class FragmentSettingsSubcomponentImpl implements MainActivityFragmentsProvider_ProvideFragmentSettings.FragmentSettingsSubcomponent {
    private final DaggerAppComponent appComponent;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final FragmentSettingsSubcomponentImpl fragmentSettingsSubcomponentImpl = this;

    private FragmentSettingsSubcomponentImpl(DaggerAppComponent appComponent, MainActivitySubcomponentImpl mainActivitySubcomponentImpl, FragmentSettings fragmentSettingsParam) {
      this.appComponent = appComponent;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public void inject(FragmentSettings fragmentSettings) {
      injectFragmentSettings(fragmentSettings);
    }

    /**
     * After the base fields it sets three subclass fields. The repository and DisposableManager
     * duplicate the base ones by reference, and the API is the root's cached object.
     */
    private FragmentSettings injectFragmentSettings(FragmentSettings instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectActivityContext(instance, appComponent.application);
      BaseFragment_MembersInjector.injectRepo(instance, appComponent.bindRepositoryProvider.get());
      BaseFragment_MembersInjector.injectGson(instance, appComponent.provideGsonProvider.get());
      BaseFragment_MembersInjector.injectDisposableManager(instance, appComponent.bindDisposableManagerProvider.get());
      FragmentSettings_MembersInjector.injectRepository(instance, appComponent.bindRepositoryProvider.get());
      FragmentSettings_MembersInjector.injectDisposableManager(instance, appComponent.bindDisposableManagerProvider.get());
      FragmentSettings_MembersInjector.injectApi(instance, appComponent.provideAPIProvider.get());
      return instance;
    }
  }

  /**
   * Child for one FragmentStudy.
   */
  private static final class FragmentStudySubcomponentImpl implements MainActivityFragmentsProvider_ProvideFragmentStudy.FragmentStudySubcomponent {
    private final DaggerAppComponent appComponent;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final FragmentStudySubcomponentImpl fragmentStudySubcomponentImpl = this;

    private FragmentStudySubcomponentImpl(DaggerAppComponent appComponent, MainActivitySubcomponentImpl mainActivitySubcomponentImpl, FragmentStudy fragmentStudyParam) {
      this.appComponent = appComponent;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public void inject(FragmentStudy fragmentStudy) {
      injectFragmentStudy(fragmentStudy);
    }

    /**
     * Base fields, then a subclass repo field holding the same cached Repository.
     */
    private FragmentStudy injectFragmentStudy(FragmentStudy instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectActivityContext(instance, appComponent.application);
      BaseFragment_MembersInjector.injectRepo(instance, appComponent.bindRepositoryProvider.get());
      BaseFragment_MembersInjector.injectGson(instance, appComponent.provideGsonProvider.get());
      BaseFragment_MembersInjector.injectDisposableManager(instance, appComponent.bindDisposableManagerProvider.get());
      FragmentStudy_MembersInjector.injectRepo(instance, appComponent.bindRepositoryProvider.get());
      return instance;
    }
  }

  /**
   * Child for one FragmentTest.
   */
  private static final class FragmentTestSubcomponentImpl implements MainActivityFragmentsProvider_ProvideFragmentTest.FragmentTestSubcomponent {
    private final DaggerAppComponent appComponent;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final FragmentTestSubcomponentImpl fragmentTestSubcomponentImpl = this;

    private FragmentTestSubcomponentImpl(DaggerAppComponent appComponent, MainActivitySubcomponentImpl mainActivitySubcomponentImpl, FragmentTest fragmentTestParam) {
      this.appComponent = appComponent;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public void inject(FragmentTest fragmentTest) {
      injectFragmentTest(fragmentTest);
    }

    /**
     * Base fields first, then the audio player and the subclass repository.
     */
    private FragmentTest injectFragmentTest(FragmentTest instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectActivityContext(instance, appComponent.application);
      BaseFragment_MembersInjector.injectRepo(instance, appComponent.bindRepositoryProvider.get());
      BaseFragment_MembersInjector.injectGson(instance, appComponent.provideGsonProvider.get());
      BaseFragment_MembersInjector.injectDisposableManager(instance, appComponent.bindDisposableManagerProvider.get());
      // Calls the uncached audioPlayer(), so every FragmentTest injection triggers a new
      // DataModule call instead of reusing one cached player.
      FragmentTest_MembersInjector.injectAudioPlayer(instance, appComponent.audioPlayer());
      FragmentTest_MembersInjector.injectRepository(instance, appComponent.bindRepositoryProvider.get());
      return instance;
    }
  }

  /**
   * Child for one FragmentMistakesList.
   */
  private static final class FragmentMistakesListSubcomponentImpl implements MainActivityFragmentsProvider_ProvideFragmentMistakesList.FragmentMistakesListSubcomponent {
    private final DaggerAppComponent appComponent;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final FragmentMistakesListSubcomponentImpl fragmentMistakesListSubcomponentImpl = this;

    private FragmentMistakesListSubcomponentImpl(DaggerAppComponent appComponent, MainActivitySubcomponentImpl mainActivitySubcomponentImpl, FragmentMistakesList fragmentMistakesListParam) {
      this.appComponent = appComponent;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public void inject(FragmentMistakesList fragmentMistakesList) {
      injectFragmentMistakesList(fragmentMistakesList);
    }

    /**
     * Base fields plus a subclass repo field that points to the same root Repository.
     */
    private FragmentMistakesList injectFragmentMistakesList(FragmentMistakesList instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectActivityContext(instance, appComponent.application);
      BaseFragment_MembersInjector.injectRepo(instance, appComponent.bindRepositoryProvider.get());
      BaseFragment_MembersInjector.injectGson(instance, appComponent.provideGsonProvider.get());
      BaseFragment_MembersInjector.injectDisposableManager(instance, appComponent.bindDisposableManagerProvider.get());
      FragmentMistakesList_MembersInjector.injectRepo(instance, appComponent.bindRepositoryProvider.get());
      return instance;
    }
  }

  /**
   * Child for one FragmentNotificationsList.
   */
  private static final class FragmentNotificationsListSubcomponentImpl implements MainActivityFragmentsProvider_ProvideFragmentNotificationsList.FragmentNotificationsListSubcomponent {
    private final DaggerAppComponent appComponent;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final FragmentNotificationsListSubcomponentImpl fragmentNotificationsListSubcomponentImpl = this;

    private FragmentNotificationsListSubcomponentImpl(DaggerAppComponent appComponent, MainActivitySubcomponentImpl mainActivitySubcomponentImpl, FragmentNotificationsList fragmentNotificationsListParam) {
      this.appComponent = appComponent;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public void inject(FragmentNotificationsList fragmentNotificationsList) {
      injectFragmentNotificationsList(fragmentNotificationsList);
    }

    /**
     * Base fields plus a subclass repo field; both repository references are one shared object.
     */
    private FragmentNotificationsList injectFragmentNotificationsList(FragmentNotificationsList instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectActivityContext(instance, appComponent.application);
      BaseFragment_MembersInjector.injectRepo(instance, appComponent.bindRepositoryProvider.get());
      BaseFragment_MembersInjector.injectGson(instance, appComponent.provideGsonProvider.get());
      BaseFragment_MembersInjector.injectDisposableManager(instance, appComponent.bindDisposableManagerProvider.get());
      FragmentNotificationsList_MembersInjector.injectRepo(instance, appComponent.bindRepositoryProvider.get());
      return instance;
    }
  }

  /**
   * Child for one FragmentText, whose injection stops at the base fields.
   */
  private static final class FragmentTextSubcomponentImpl implements MainActivityFragmentsProvider_ProvideFragmentText.FragmentTextSubcomponent {
    private final DaggerAppComponent appComponent;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final FragmentTextSubcomponentImpl fragmentTextSubcomponentImpl = this;

    private FragmentTextSubcomponentImpl(DaggerAppComponent appComponent, MainActivitySubcomponentImpl mainActivitySubcomponentImpl, FragmentText fragmentTextParam) {
      this.appComponent = appComponent;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public void inject(FragmentText fragmentText) {
      injectFragmentText(fragmentText);
    }

    /**
     * Sets only the dispatcher and the four BaseFragment fields.
     */
    private FragmentText injectFragmentText(FragmentText instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectActivityContext(instance, appComponent.application);
      BaseFragment_MembersInjector.injectRepo(instance, appComponent.bindRepositoryProvider.get());
      BaseFragment_MembersInjector.injectGson(instance, appComponent.provideGsonProvider.get());
      BaseFragment_MembersInjector.injectDisposableManager(instance, appComponent.bindDisposableManagerProvider.get());
      return instance;
    }
  }

  /**
   * Child for one FragmentProgressList.
   */
  private static final class FragmentProgressListSubcomponentImpl implements MainActivityFragmentsProvider_ProvideFragmentProgressList.FragmentProgressListSubcomponent {
    private final DaggerAppComponent appComponent;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final FragmentProgressListSubcomponentImpl fragmentProgressListSubcomponentImpl = this;

    private FragmentProgressListSubcomponentImpl(DaggerAppComponent appComponent, MainActivitySubcomponentImpl mainActivitySubcomponentImpl, FragmentProgressList fragmentProgressListParam) {
      this.appComponent = appComponent;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public void inject(FragmentProgressList fragmentProgressList) {
      injectFragmentProgressList(fragmentProgressList);
    }

    /**
     * Base fields, then a subclass repo field that receives the same cached Repository.
     */
    private FragmentProgressList injectFragmentProgressList(FragmentProgressList instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectActivityContext(instance, appComponent.application);
      BaseFragment_MembersInjector.injectRepo(instance, appComponent.bindRepositoryProvider.get());
      BaseFragment_MembersInjector.injectGson(instance, appComponent.provideGsonProvider.get());
      BaseFragment_MembersInjector.injectDisposableManager(instance, appComponent.bindDisposableManagerProvider.get());
      FragmentProgressList_MembersInjector.injectRepo(instance, appComponent.bindRepositoryProvider.get());
      return instance;
    }
  }

  /**
   * Child used only when the runtime class is exactly BaseFragment; subclasses go through their
   * own entries.
   */
  private static final class BaseFragmentSubcomponentImpl implements MainActivityFragmentsProvider_ProvideBaseFragment.BaseFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final BaseFragmentSubcomponentImpl baseFragmentSubcomponentImpl = this;

    private BaseFragmentSubcomponentImpl(DaggerAppComponent appComponent, MainActivitySubcomponentImpl mainActivitySubcomponentImpl, BaseFragment baseFragmentParam) {
      this.appComponent = appComponent;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public void inject(BaseFragment baseFragment) {
      injectBaseFragment(baseFragment);
    }

    /**
     * Sets the same five things that begin every other fragment injection here. Adding a field to
     * BaseFragment's injected set therefore means adding a line to each of the fourteen fragment
     * injection methods.
     */
    private BaseFragment injectBaseFragment(BaseFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectActivityContext(instance, appComponent.application);
      BaseFragment_MembersInjector.injectRepo(instance, appComponent.bindRepositoryProvider.get());
      BaseFragment_MembersInjector.injectGson(instance, appComponent.provideGsonProvider.get());
      BaseFragment_MembersInjector.injectDisposableManager(instance, appComponent.bindDisposableManagerProvider.get());
      return instance;
    }
  }
}
