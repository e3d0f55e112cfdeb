/*
 * Builds and holds the app-wide object graph: a database, repositories, a logger, one app
 * coroutine scope, demo and socket-backed system services, manager providers and a network
 * scanner. Child components cover retained-activity, activity, fragment, view, service and
 * view-model scopes. Most app-wide objects are built lazily on first request with double-checked
 * locking, then cached in a volatile field, so each accessor returns one instance per root
 * component. Child components call back into the root through outer-class references, so fragments
 * and view models share those instances. A Builder must receive an ApplicationContextModule before
 * build(); NetworkingModule falls back to a new instance.
 */
package com.ixlevik.remotecontrol;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.ixlevik.remotecontrol.activity.MainActivity;
import com.ixlevik.remotecontrol.activity.SearchActivity;
import com.ixlevik.remotecontrol.database.Database;
import com.ixlevik.remotecontrol.demo.DemoSystemServiceProvider;
import com.ixlevik.remotecontrol.demo.DisconnectedDemoSystemService;
import com.ixlevik.remotecontrol.demo.ErrorsDemoSystemService;
import com.ixlevik.remotecontrol.demo.LibraryModeDemoSystemService;
import com.ixlevik.remotecontrol.demo.ModesDemoSystemService;
import com.ixlevik.remotecontrol.demo.NoAccessDemoSystemService;
import com.ixlevik.remotecontrol.demo.NormalDemoSystemService;
import com.ixlevik.remotecontrol.demo.StatesDemoSystemService;
import com.ixlevik.remotecontrol.di.CoroutinesModule;
import com.ixlevik.remotecontrol.di.CoroutinesModule_ProvidesAppCoroutineScopeFactory;
import com.ixlevik.remotecontrol.di.DatabaseModule;
import com.ixlevik.remotecontrol.di.DatabaseModule_ProvideDatabaseFactory;
import com.ixlevik.remotecontrol.di.LoggerModule;
import com.ixlevik.remotecontrol.di.LoggerModule_ProvideFirebaseCrashlyticsFactory;
import com.ixlevik.remotecontrol.di.LoggerModule_ProvideLoggerFactory;
import com.ixlevik.remotecontrol.di.NetworkingModule;
import com.ixlevik.remotecontrol.di.NetworkingModule_ProvideWebSocketHttpClientFactory;
import com.ixlevik.remotecontrol.dialog.InventoryBottomSheetDialog;
import com.ixlevik.remotecontrol.discovery.DnsSdSystemScanner;
import com.ixlevik.remotecontrol.discovery.SystemDiscoverer;
import com.ixlevik.remotecontrol.discovery.SystemScanner;
import com.ixlevik.remotecontrol.fragment.AboutFragment;
import com.ixlevik.remotecontrol.fragment.ControlFragment;
import com.ixlevik.remotecontrol.fragment.ControlFragment_MembersInjector;
import com.ixlevik.remotecontrol.fragment.LoginFragment;
import com.ixlevik.remotecontrol.fragment.ManageRoomFragment;
import com.ixlevik.remotecontrol.fragment.ManageRoomsFragment;
import com.ixlevik.remotecontrol.fragment.RoomsFragment;
import com.ixlevik.remotecontrol.fragment.SettingsFragment;
import com.ixlevik.remotecontrol.logging.Logger;
import com.ixlevik.remotecontrol.manager.SystemConfigManager;
import com.ixlevik.remotecontrol.manager.SystemGroupManager;
import com.ixlevik.remotecontrol.manager.SystemInventoryManager;
import com.ixlevik.remotecontrol.manager.SystemManager;
import com.ixlevik.remotecontrol.manager.SystemStatusManager;
import com.ixlevik.remotecontrol.networking.KtorRestWebSocket;
import com.ixlevik.remotecontrol.networking.RestWebSocket;
import com.ixlevik.remotecontrol.repository.CabinetSideKeywordRepository;
import com.ixlevik.remotecontrol.repository.CabinetSideRepository;
import com.ixlevik.remotecontrol.repository.StorageSystemRepository;
import com.ixlevik.remotecontrol.repository.SystemConfigRepository;
import com.ixlevik.remotecontrol.repository.SystemCredentialsRepository;
import com.ixlevik.remotecontrol.repository.SystemGroupRepository;
import com.ixlevik.remotecontrol.repository.SystemInventoryRepository;
import com.ixlevik.remotecontrol.service.SocketSystemService;
import com.ixlevik.remotecontrol.service.SystemServiceProvider;
import com.ixlevik.remotecontrol.viewmodel.ControlViewModel;
import com.ixlevik.remotecontrol.viewmodel.ControlViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ixlevik.remotecontrol.viewmodel.InventoryViewModel;
import com.ixlevik.remotecontrol.viewmodel.InventoryViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ixlevik.remotecontrol.viewmodel.LoginViewModel;
import com.ixlevik.remotecontrol.viewmodel.LoginViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ixlevik.remotecontrol.viewmodel.ManageRoomViewModel;
import com.ixlevik.remotecontrol.viewmodel.ManageRoomViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ixlevik.remotecontrol.viewmodel.ManageRoomsViewModel;
import com.ixlevik.remotecontrol.viewmodel.ManageRoomsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ixlevik.remotecontrol.viewmodel.RoomsViewModel;
import com.ixlevik.remotecontrol.viewmodel.RoomsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ixlevik.remotecontrol.viewmodel.SearchViewModel;
import com.ixlevik.remotecontrol.viewmodel.SearchViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ixlevik.remotecontrol.viewmodel.SettingsViewModel;
import com.ixlevik.remotecontrol.viewmodel.SettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import io.ktor.client.HttpClient;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * The cache fields below are typed Object so one field can hold either the sentinel or the built
 * value, and providers are cast between element types; both need unchecked and raw conversions.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class DaggerRemoteControlApp_HiltComponents_SingletonC extends RemoteControlApp_HiltComponents.SingletonC {
  // Supplies the Context and Application handed to repositories, demo services, the scanner and
  // the HTTP client; build() refuses to run without it.
  private final ApplicationContextModule applicationContextModule;

  // Kept as an instance because provideWebSocketHttpClient is called on it, unlike the other
  // modules, whose provide methods take no module object.
  private final NetworkingModule networkingModule;

  // Each cache field starts as its own MemoizedSentinel and is replaced once by the built object.
  // Until then the sentinel also serves as the lock for that field's first build.
  private volatile Object database = new MemoizedSentinel();

  private volatile Object cabinetSideRepository = new MemoizedSentinel();

  private volatile Object logger = new MemoizedSentinel();

  private volatile Object storageSystemRepository = new MemoizedSentinel();

  private volatile Object systemCredentialsRepository = new MemoizedSentinel();

  private volatile Object systemGroupRepository = new MemoizedSentinel();

  private volatile Object systemConfigRepository = new MemoizedSentinel();

  // The single coroutine scope passed to demo services, socket services, managers and web sockets,
  // so they all share one scope.
  private volatile Object appCoroutineScopeCoroutineScope = new MemoizedSentinel();

  private volatile Object normalDemoSystemService = new MemoizedSentinel();

  private volatile Object libraryModeDemoSystemService = new MemoizedSentinel();

  private volatile Object noAccessDemoSystemService = new MemoizedSentinel();

  private volatile Object modesDemoSystemService = new MemoizedSentinel();

  private volatile Object statesDemoSystemService = new MemoizedSentinel();

  private volatile Object errorsDemoSystemService = new MemoizedSentinel();

  private volatile Object disconnectedDemoSystemService = new MemoizedSentinel();

  private volatile Object demoSystemServiceProvider = new MemoizedSentinel();

  // One HttpClient shared by every KtorRestWebSocket made through ktorRestWebSocket.
  private volatile Object webSocketHttpClientHttpClient = new MemoizedSentinel();

  private volatile Object systemServiceProvider = new MemoizedSentinel();

  private volatile Object systemConfigManagerProvider = new MemoizedSentinel();

  private volatile Object systemStatusManagerProvider = new MemoizedSentinel();

  private volatile Object systemInventoryRepository = new MemoizedSentinel();

  private volatile Object cabinetSideKeywordRepository = new MemoizedSentinel();

  private volatile Object systemInventoryManagerProvider = new MemoizedSentinel();

  private volatile Object systemManagerProvider = new MemoizedSentinel();

  private volatile Object systemGroupManagerProvider = new MemoizedSentinel();

  // Caches the DnsSdSystemScanner. The dnsSdSystemScanner() method itself is unscoped, so this
  // field is what makes the scanner one per component.
  private volatile Object systemScanner = new MemoizedSentinel();

  // Filled lazily without a lock. Two threads racing on the first call can each create a
  // SwitchingProvider(0); both delegate to the same factory method, and the last write is kept.
  private volatile Provider<FirebaseCrashlytics> provideFirebaseCrashlyticsProvider;

  // Only stores the modules, so creating the component builds no objects; everything below is
  // built on first use.
  private DaggerRemoteControlApp_HiltComponents_SingletonC(
      ApplicationContextModule applicationContextModuleParam,
      NetworkingModule networkingModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
    this.networkingModule = networkingModuleParam;

  }

  // Modules are gathered through the Builder because the constructor is private.
  public static Builder builder() {
    return new Builder();
  }

  // Double-checked locking: read the volatile field once, and return at once if it already holds
  // the database. Otherwise lock on the sentinel currently stored, read again, build, and publish.
  // DoubleCheck.reentrantCheck returns the new value but throws if a recursive call during
  // construction already stored a different one.
  private Database database() {
    Object local = database;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        // Read again under the lock, because another thread may have finished building while this
        // one waited; without it two databases could be created.
        local = database;
        if (local instanceof MemoizedSentinel) {
          local = DatabaseModule_ProvideDatabaseFactory.provideDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          database = DoubleCheck.reentrantCheck(database, local);
        }
      }
    }
    // Cast from Object because the field type covers both the sentinel and the value; by now it is
    // always the built value.
    return (Database) local;
  }

  // Same pattern as database(). Building it first calls database(), so a fresh component builds
  // the database inside this field's lock, taking the two locks in that order.
  private CabinetSideRepository cabinetSideRepository() {
    Object local = cabinetSideRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = cabinetSideRepository;
        if (local instanceof MemoizedSentinel) {
          local = new CabinetSideRepository(database());
          cabinetSideRepository = DoubleCheck.reentrantCheck(cabinetSideRepository, local);
        }
      }
    }
    return (CabinetSideRepository) local;
  }

  // Returns a provider rather than an instance, so logger() can wrap it lazily and
  // FirebaseCrashlytics is not obtained until the logger first asks for it.
  private Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider() {
    Provider<FirebaseCrashlytics> local = provideFirebaseCrashlyticsProvider;
    if (local == null) {
      local = new SwitchingProvider<>(0);
      provideFirebaseCrashlyticsProvider = (Provider) local;
    }
    return (Provider) local;
  }

  private Logger logger() {
    Object local = logger;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = logger;
        if (local instanceof MemoizedSentinel) {
          // DoubleCheck.lazy wraps the provider so its first get() obtains FirebaseCrashlytics and
          // later calls return that same object.
          local = LoggerModule_ProvideLoggerFactory.provideLogger(DoubleCheck.lazy(firebaseCrashlyticsProvider()));
          logger = DoubleCheck.reentrantCheck(logger, local);
        }
      }
    }
    return (Logger) local;
  }

  private StorageSystemRepository storageSystemRepository() {
    Object local = storageSystemRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = storageSystemRepository;
        if (local instanceof MemoizedSentinel) {
          // Needs both the application context and the shared database; the database is built
          // first if absent.
          local = new StorageSystemRepository(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), database());
          storageSystemRepository = DoubleCheck.reentrantCheck(storageSystemRepository, local);
        }
      }
    }
    return (StorageSystemRepository) local;
  }

  private SystemCredentialsRepository systemCredentialsRepository() {
    Object local = systemCredentialsRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = systemCredentialsRepository;
        if (local instanceof MemoizedSentinel) {
          local = new SystemCredentialsRepository(database());
          systemCredentialsRepository = DoubleCheck.reentrantCheck(systemCredentialsRepository, local);
        }
      }
    }
    return (SystemCredentialsRepository) local;
  }

  private SystemGroupRepository systemGroupRepository() {
    Object local = systemGroupRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = systemGroupRepository;
        if (local instanceof MemoizedSentinel) {
          // Like storageSystemRepository, takes the context as well as the database, unlike the
          // repositories that take only the database.
          local = new SystemGroupRepository(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), database());
          systemGroupRepository = DoubleCheck.reentrantCheck(systemGroupRepository, local);
        }
      }
    }
    return (SystemGroupRepository) local;
  }

  private SystemConfigRepository systemConfigRepository() {
    Object local = systemConfigRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = systemConfigRepository;
        if (local instanceof MemoizedSentinel) {
          local = new SystemConfigRepository(database());
          systemConfigRepository = DoubleCheck.reentrantCheck(systemConfigRepository, local);
        }
      }
    }
    return (SystemConfigRepository) local;
  }

  private CoroutineScope appCoroutineScopeCoroutineScope() {
    Object local = appCoroutineScopeCoroutineScope;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = appCoroutineScopeCoroutineScope;
        if (local instanceof MemoizedSentinel) {
          // The module's static method is called without a module instance, which is why the
          // Builder ignores any CoroutinesModule passed to it.
          local = CoroutinesModule_ProvidesAppCoroutineScopeFactory.providesAppCoroutineScope();
          appCoroutineScopeCoroutineScope = DoubleCheck.reentrantCheck(appCoroutineScopeCoroutineScope, local);
        }
      }
    }
    return (CoroutineScope) local;
  }

  // The normal, modes, states and errors demo services take the app scope as well as the context;
  // the library-mode, no-access and disconnected ones take only the context.
  private NormalDemoSystemService normalDemoSystemService() {
    Object local = normalDemoSystemService;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = normalDemoSystemService;
        if (local instanceof MemoizedSentinel) {
          local = new NormalDemoSystemService(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), appCoroutineScopeCoroutineScope());
          normalDemoSystemService = DoubleCheck.reentrantCheck(normalDemoSystemService, local);
        }
      }
    }
    return (NormalDemoSystemService) local;
  }

  private LibraryModeDemoSystemService libraryModeDemoSystemService() {
    Object local = libraryModeDemoSystemService;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = libraryModeDemoSystemService;
        if (local instanceof MemoizedSentinel) {
          local = new LibraryModeDemoSystemService(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          libraryModeDemoSystemService = DoubleCheck.reentrantCheck(libraryModeDemoSystemService, local);
        }
      }
    }
    return (LibraryModeDemoSystemService) local;
  }

  private NoAccessDemoSystemService noAccessDemoSystemService() {
    Object local = noAccessDemoSystemService;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = noAccessDemoSystemService;
        if (local instanceof MemoizedSentinel) {
          local = new NoAccessDemoSystemService(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          noAccessDemoSystemService = DoubleCheck.reentrantCheck(noAccessDemoSystemService, local);
        }
      }
    }
    return (NoAccessDemoSystemService) local;
  }

  private ModesDemoSystemService modesDemoSystemService() {
    Object local = modesDemoSystemService;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = modesDemoSystemService;
        if (local instanceof MemoizedSentinel) {
          local = new ModesDemoSystemService(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), appCoroutineScopeCoroutineScope());
          modesDemoSystemService = DoubleCheck.reentrantCheck(modesDemoSystemService, local);
        }
      }
    }
    return (ModesDemoSystemService) local;
  }

  private StatesDemoSystemService statesDemoSystemService() {
    Object local = statesDemoSystemService;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = statesDemoSystemService;
        if (local instanceof MemoizedSentinel) {
          local = new StatesDemoSystemService(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), appCoroutineScopeCoroutineScope());
          statesDemoSystemService = DoubleCheck.reentrantCheck(statesDemoSystemService, local);
        }
      }
    }
    return (StatesDemoSystemService) local;
  }

  private ErrorsDemoSystemService errorsDemoSystemService() {
    Object local = errorsDemoSystemService;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = errorsDemoSystemService;
        if (local instanceof MemoizedSentinel) {
          local = new ErrorsDemoSystemService(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), appCoroutineScopeCoroutineScope());
          errorsDemoSystemService = DoubleCheck.reentrantCheck(errorsDemoSystemService, local);
        }
      }
    }
    return (ErrorsDemoSystemService) local;
  }

  private DisconnectedDemoSystemService disconnectedDemoSystemService() {
    Object local = disconnectedDemoSystemService;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = disconnectedDemoSystemService;
        if (local instanceof MemoizedSentinel) {
          local = new DisconnectedDemoSystemService(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          disconnectedDemoSystemService = DoubleCheck.reentrantCheck(disconnectedDemoSystemService, local);
        }
      }
    }
    return (DisconnectedDemoSystemService) local;
  }

  // The constructor takes instances, so the first call builds all seven demo services, even if
  // only one will be used.
  private DemoSystemServiceProvider demoSystemServiceProvider() {
    Object local = demoSystemServiceProvider;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = demoSystemServiceProvider;
        if (local instanceof MemoizedSentinel) {
          local = new DemoSystemServiceProvider(normalDemoSystemService(), libraryModeDemoSystemService(), noAccessDemoSystemService(), modesDemoSystemService(), statesDemoSystemService(), errorsDemoSystemService(), disconnectedDemoSystemService());
          demoSystemServiceProvider = DoubleCheck.reentrantCheck(demoSystemServiceProvider, local);
        }
      }
    }
    return (DemoSystemServiceProvider) local;
  }

  private HttpClient webSocketHttpClientHttpClient() {
    Object local = webSocketHttpClientHttpClient;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = webSocketHttpClientHttpClient;
        if (local instanceof MemoizedSentinel) {
          // Calls the provide method on the stored module instance together with the application
          // context. The result is cached, so every socket connection reuses one client.
          local = NetworkingModule_ProvideWebSocketHttpClientFactory.provideWebSocketHttpClient(networkingModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          webSocketHttpClientHttpClient = DoubleCheck.reentrantCheck(webSocketHttpClientHttpClient, local);
        }
      }
    }
    return (HttpClient) local;
  }

  // Combines the demo services with two factories for real connections. The factories are fresh
  // anonymous objects, but each create() call builds a new connection object from the shared
  // singletons.
  private SystemServiceProvider systemServiceProvider() {
    Object local = systemServiceProvider;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = systemServiceProvider;
        if (local instanceof MemoizedSentinel) {
          // Java evaluates arguments left to right, so a fresh component builds the demo services,
          // then creates the web-socket factory, then the socket-service factory.
          local = new SystemServiceProvider(demoSystemServiceProvider(), ktorRestWebSocketFactory(), socketSystemServiceFactory());
          systemServiceProvider = DoubleCheck.reentrantCheck(systemServiceProvider, local);
        }
      }
    }
    return (SystemServiceProvider) local;
  }

  private SystemConfigManager.Provider systemConfigManagerProvider() {
    Object local = systemConfigManagerProvider;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = systemConfigManagerProvider;
        if (local instanceof MemoizedSentinel) {
          // The first call here can cascade through most of the graph. On a fresh component it
          // builds the group repository, the database, the storage and config repositories, all
          // seven demo services via systemServiceProvider, the logger and the app scope.
          local = new SystemConfigManager.Provider(systemGroupRepository(), storageSystemRepository(), systemConfigRepository(), systemServiceProvider(), logger(), appCoroutineScopeCoroutineScope());
          systemConfigManagerProvider = DoubleCheck.reentrantCheck(systemConfigManagerProvider, local);
        }
      }
    }
    return (SystemConfigManager.Provider) local;
  }

  private SystemStatusManager.Provider systemStatusManagerProvider() {
    Object local = systemStatusManagerProvider;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = systemStatusManagerProvider;
        if (local instanceof MemoizedSentinel) {
          // Depends only on the logger, so it is among the cheapest manager providers to create.
          local = new SystemStatusManager.Provider(logger());
          systemStatusManagerProvider = DoubleCheck.reentrantCheck(systemStatusManagerProvider, local);
        }
      }
    }
    return (SystemStatusManager.Provider) local;
  }

  private SystemInventoryRepository systemInventoryRepository() {
    Object local = systemInventoryRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = systemInventoryRepository;
        if (local instanceof MemoizedSentinel) {
          local = new SystemInventoryRepository(database());
          systemInventoryRepository = DoubleCheck.reentrantCheck(systemInventoryRepository, local);
        }
      }
    }
    return (SystemInventoryRepository) local;
  }

  private CabinetSideKeywordRepository cabinetSideKeywordRepository() {
    Object local = cabinetSideKeywordRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = cabinetSideKeywordRepository;
        if (local instanceof MemoizedSentinel) {
          local = new CabinetSideKeywordRepository(database());
          cabinetSideKeywordRepository = DoubleCheck.reentrantCheck(cabinetSideKeywordRepository, local);
        }
      }
    }
    return (CabinetSideKeywordRepository) local;
  }

  private SystemInventoryManager.Provider systemInventoryManagerProvider() {
    Object local = systemInventoryManagerProvider;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = systemInventoryManagerProvider;
        if (local instanceof MemoizedSentinel) {
          // The status manager provider and the system service provider passed here are the same
          // cached instances that the config and system manager providers also receive.
          local = new SystemInventoryManager.Provider(systemInventoryRepository(), cabinetSideRepository(), cabinetSideKeywordRepository(), systemStatusManagerProvider(), systemServiceProvider(), logger(), appCoroutineScopeCoroutineScope());
          systemInventoryManagerProvider = DoubleCheck.reentrantCheck(systemInventoryManagerProvider, local);
        }
      }
    }
    return (SystemInventoryManager.Provider) local;
  }

  private SystemManager.Provider systemManagerProvider() {
    Object local = systemManagerProvider;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = systemManagerProvider;
        if (local instanceof MemoizedSentinel) {
          // Needs three other manager providers, so it builds them first if absent; a first call
          // thus builds almost every app-wide object.
          local = new SystemManager.Provider(logger(), systemCredentialsRepository(), systemConfigManagerProvider(), systemStatusManagerProvider(), systemInventoryManagerProvider(), systemServiceProvider(), appCoroutineScopeCoroutineScope());
          systemManagerProvider = DoubleCheck.reentrantCheck(systemManagerProvider, local);
        }
      }
    }
    return (SystemManager.Provider) local;
  }

  private SystemGroupManager.Provider systemGroupManagerProvider() {
    Object local = systemGroupManagerProvider;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = systemGroupManagerProvider;
        if (local instanceof MemoizedSentinel) {
          // For example, a first call here on a new component builds the logger, the storage
          // repository, then systemManagerProvider, which pulls in the credentials repository and
          // the config, status and inventory manager providers.
          local = new SystemGroupManager.Provider(logger(), storageSystemRepository(), systemManagerProvider(), appCoroutineScopeCoroutineScope());
          systemGroupManagerProvider = DoubleCheck.reentrantCheck(systemGroupManagerProvider, local);
        }
      }
    }
    return (SystemGroupManager.Provider) local;
  }

  // Not cached: each call makes a new scanner. The only caller here is systemScanner(), which
  // stores the result, so one scanner exists per component.
  private DnsSdSystemScanner dnsSdSystemScanner() {
    return new DnsSdSystemScanner(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), logger());
  }

  // Exposes the DNS-SD scanner under the SystemScanner type, so consumers such as SystemDiscoverer
  // depend only on that type.
  private SystemScanner systemScanner() {
    Object local = systemScanner;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = systemScanner;
        if (local instanceof MemoizedSentinel) {
          local = dnsSdSystemScanner();
          systemScanner = DoubleCheck.reentrantCheck(systemScanner, local);
        }
      }
    }
    return (SystemScanner) local;
  }

  // Makes a new web socket per call for the given host and port, sharing the cached logger, app
  // scope and HTTP client.
  private KtorRestWebSocket ktorRestWebSocket(String host, int port) {
    return new KtorRestWebSocket(logger(), appCoroutineScopeCoroutineScope(), webSocketHttpClientHttpClient(), host, port);
  }

  // The anonymous factory keeps a reference to this component, so create() always draws on its
  // cached singletons.
  private KtorRestWebSocket.Factory ktorRestWebSocketFactory() {
    return new KtorRestWebSocket.Factory() {
      @Override
      public KtorRestWebSocket create(String host, int port) {
        return ktorRestWebSocket(host, port);
      }
    };
  }

  // Wraps the RestWebSocket supplied by the caller in a new service object each time; only the
  // logger and scope are shared.
  private SocketSystemService socketSystemService(RestWebSocket restWebSocket) {
    return new SocketSystemService(logger(), appCoroutineScopeCoroutineScope(), restWebSocket);
  }

  private SocketSystemService.Factory socketSystemServiceFactory() {
    return new SocketSystemService.Factory() {
      @Override
      public SocketSystemService create(RestWebSocket restWebSocket) {
        // Delegates so the SocketSystemService.Factory handed to SystemServiceProvider never
        // constructs the service itself.
        return socketSystemService(restWebSocket);
      }
    };
  }

  // The application class receives no injected fields.
  @Override
  public void injectRemoteControlApp(RemoteControlApp remoteControlApp) {
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Each call yields a new builder, and each build() a new retained component with its own
    // lifecycle.
    return new ActivityRetainedCBuilder();
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    // Service components carry no bindings; ServiceCBuilder only checks that a Service was
    // supplied.
    return new ServiceCBuilder();
  }

  // A provider whose id picks which object get() returns; only one id is used at this level.
  private final class SwitchingProvider<T> implements Provider<T> {
    private final int id;

    SwitchingProvider(int id) {
      this.id = id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
      // Only id 0 (FirebaseCrashlytics) exists at this level
      if (id != 0) {
        // Any id other than 0 is a programming error and fails with an AssertionError carrying the
        // id.
        throw new AssertionError(id);
      }
      // Calls the static provide method on every get(); caching is left to the DoubleCheck.lazy
      // wrapper in logger().
      return (T) LoggerModule_ProvideFirebaseCrashlyticsFactory.provideFirebaseCrashlytics();
    }
  }

  // Collects module instances. Only ApplicationContextModule is mandatory; NetworkingModule gets a
  // default; the other setters only check for null.
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private NetworkingModule networkingModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // checkNotNull throws NullPointerException on null, so a missing module is caught here
      // rather than at first use.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder coroutinesModule(CoroutinesModule coroutinesModule) {
      // The argument is checked for null and then discarded, since this module's provide method is
      // called without an instance.
      Preconditions.checkNotNull(coroutinesModule);
      return this;
    }

    public Builder networkingModule(NetworkingModule networkingModule) {
      this.networkingModule = Preconditions.checkNotNull(networkingModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder loggerModule(LoggerModule loggerModule) {
      Preconditions.checkNotNull(loggerModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder databaseModule(DatabaseModule databaseModule) {
      Preconditions.checkNotNull(databaseModule);
      return this;
    }

    public RemoteControlApp_HiltComponents.SingletonC build() {
      // Throws IllegalStateException if applicationContextModule was never set, before any object
      // is built.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // Falls back to a new NetworkingModule, so callers need not set one.
      if (networkingModule == null) {
        this.networkingModule = new NetworkingModule();
      }
      return new DaggerRemoteControlApp_HiltComponents_SingletonC(applicationContextModule, networkingModule);
    }
  }

  // Needs no input; the retained component's only state is its lazily made lifecycle object.
  private final class ActivityRetainedCBuilder implements RemoteControlApp_HiltComponents.ActivityRetainedC.Builder {
    @Override
    public RemoteControlApp_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl();
    }
  }

  private final class ServiceCBuilder implements RemoteControlApp_HiltComponents.ServiceC.Builder {
    private Service service;

    @Override
    public ServiceCBuilder service(Service service) {
      // Null is rejected at once; the stored Service is then only checked again in build().
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public RemoteControlApp_HiltComponents.ServiceC build() {
      // Fails with IllegalStateException if service(...) was not called before build().
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(service);
    }
  }

  // Requires a SavedStateHandle before build(), though ViewModelCImpl does not keep it.
  private final class ViewModelCBuilder implements RemoteControlApp_HiltComponents.ViewModelC.Builder {
    private SavedStateHandle savedStateHandle;

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public RemoteControlApp_HiltComponents.ViewModelC build() {
      // Fails with IllegalStateException if savedStateHandle(...) was never called.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelCImpl(savedStateHandle);
    }
  }

  private final class ActivityCBuilder implements RemoteControlApp_HiltComponents.ActivityC.Builder {
    private Activity activity;

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public RemoteControlApp_HiltComponents.ActivityC build() {
      // Fails with IllegalStateException if activity(...) was not called first.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(activity);
    }
  }

  // One per retained activity scope, holding a single ActivityRetainedLifecycle object built on
  // first request.
  private final class ActivityRetainedCImpl extends RemoteControlApp_HiltComponents.ActivityRetainedC {
    private volatile Object lifecycle = new MemoizedSentinel();

    private ActivityRetainedCImpl() {


    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each call makes a new activity builder; the activity components themselves hold no cached
      // objects.
      return new ActivityCBuilder();
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Cast because lifecycle() returns Object, the shared type of the sentinel and the value.
      return (ActivityRetainedLifecycle) lifecycle();
    }

    /**
     * Same double-checked pattern as the root accessors, scoped to this retained component, so
     * each retained component has its own lifecycle object.
     */
    private Object lifecycle() {
      Object local = lifecycle;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = lifecycle;
          if (local instanceof MemoizedSentinel) {
            local = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
            lifecycle = DoubleCheck.reentrantCheck(lifecycle, local);
          }
        }
      }
      return local;
    }
  }

  // The Service argument is accepted but not stored; no bindings depend on it.
  private final class ServiceCImpl extends RemoteControlApp_HiltComponents.ServiceC {
    private ServiceCImpl(Service serviceParam) {


    }
  }

  private final class ActivityCImpl extends RemoteControlApp_HiltComponents.ActivityC {
    /**
     * The Activity argument is not stored; nothing in this component is built from it.
     */
    private ActivityCImpl(Activity activityParam) {


    }

    /**
     * MainActivity and SearchActivity receive no injected fields; they obtain their view models
     * through the factory below.
     */
    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    @Override
    public void injectSearchActivity(SearchActivity searchActivity) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Each call builds a new factory from the Application, the view-model key set and a fresh
      // ViewModelCBuilder; each view model created through it then builds a ViewModelCImpl from
      // its SavedStateHandle and looks itself up in getHiltViewModelMap.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule), getViewModelKeys(), new ViewModelCBuilder());
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Eight keys, one per view model, and the set is sized 8 to match. The map in ViewModelCImpl
      // lists the same eight classes, so adding a view model means extending both in step.
      return SetBuilder.<String>newSetBuilder(8).add(ControlViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(InventoryViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(LoginViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ManageRoomViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ManageRoomsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(RoomsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SearchViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).build();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // A new builder per call, so every view model gets its own ViewModelCImpl.
      return new ViewModelCBuilder();
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Each fragment gets a new fragment component, nested here so it can reach this activity
      // component and, through it, the root.
      return new FragmentCBuilder();
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder();
    }

    /**
     * Requires a Fragment before build(); the fragment is passed to FragmentCI but not kept.
     */
    private final class FragmentCBuilder implements RemoteControlApp_HiltComponents.FragmentC.Builder {
      private Fragment fragment;

      @Override
      public FragmentCBuilder fragment(Fragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
        return this;
      }

      @Override
      public RemoteControlApp_HiltComponents.FragmentC build() {
        // Throws IllegalStateException if fragment(...) was never supplied.
        Preconditions.checkBuilderRequirement(fragment, Fragment.class);
        return new FragmentCI(fragment);
      }
    }

    /**
     * Needs a View before build(); the resulting component holds no bindings.
     */
    private final class ViewCBuilder implements RemoteControlApp_HiltComponents.ViewC.Builder {
      private View view;

      @Override
      public ViewCBuilder view(View view) {
        this.view = Preconditions.checkNotNull(view);
        return this;
      }

      @Override
      public RemoteControlApp_HiltComponents.ViewC build() {
        Preconditions.checkBuilderRequirement(view, View.class);
        return new ViewCI(view);
      }
    }

    private final class ViewCI extends RemoteControlApp_HiltComponents.ViewC {
      private ViewCI(View viewParam) {


      }
    }

    /**
     * Fragment-scope component. Only ControlFragment gets fields injected; the other inject
     * methods leave their targets unchanged.
     */
    private final class FragmentCI extends RemoteControlApp_HiltComponents.FragmentC {
      private FragmentCI(Fragment fragmentParam) {


      }

      @Override
      public void injectControlFragment(ControlFragment controlFragment) {
        // Delegates to injectControlFragment2, which sets the cabinet side repository on the
        // fragment.
        injectControlFragment2(controlFragment);
      }

      @Override
      public void injectAboutFragment(AboutFragment aboutFragment) {
      }

      @Override
      public void injectInventoryBottomSheetDialog(
          InventoryBottomSheetDialog inventoryBottomSheetDialog) {
      }

      @Override
      public void injectLoginFragment(LoginFragment loginFragment) {
      }

      @Override
      public void injectManageRoomFragment(ManageRoomFragment manageRoomFragment) {
      }

      @Override
      public void injectManageRoomsFragment(ManageRoomsFragment manageRoomsFragment) {
      }

      @Override
      public void injectRoomsFragment(RoomsFragment roomsFragment) {
      }

      @Override
      public void injectSettingsFragment(SettingsFragment settingsFragment) {
      }

      @Override
      public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Reuses the activity's factory, so a fragment resolves view models through the same key
        // set and ViewModelCBuilder path as its activity.
        return ActivityCImpl.this.getHiltInternalFactoryFactory();
      }

      @Override
      public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
        // Each call yields a new builder for views attached to this fragment.
        return new ViewWithFragmentCBuilder();
      }

      /**
       * Sets the field through the members injector, passing the root's single
       * CabinetSideRepository, so every ControlFragment shares one repository.
       */
      private ControlFragment injectControlFragment2(ControlFragment instance) {
        ControlFragment_MembersInjector.injectCabinetSideRepository(instance, cabinetSideRepository());
        return instance;
      }

      /**
       * Same shape as ViewCBuilder, but nested in the fragment component so the result is tied to
       * this fragment.
       */
      private final class ViewWithFragmentCBuilder implements RemoteControlApp_HiltComponents.ViewWithFragmentC.Builder {
        private View view;

        @Override
        public ViewWithFragmentCBuilder view(View view) {
          this.view = Preconditions.checkNotNull(view);
          return this;
        }

        @Override
        public RemoteControlApp_HiltComponents.ViewWithFragmentC build() {
          // Fails with IllegalStateException if view(...) was not called before build().
          Preconditions.checkBuilderRequirement(view, View.class);
          return new ViewWithFragmentCI(view);
        }
      }

      private final class ViewWithFragmentCI extends RemoteControlApp_HiltComponents.ViewWithFragmentC {
        private ViewWithFragmentCI(View viewParam) {


        }
      }
    }
  }

  // One per view model creation. Its provider fields start null and are filled on first access;
  // every get() still makes a new view model from the root singletons.
  private final class ViewModelCImpl extends RemoteControlApp_HiltComponents.ViewModelC {
    private volatile Provider<ControlViewModel> controlViewModelProvider;

    private volatile Provider<InventoryViewModel> inventoryViewModelProvider;

    private volatile Provider<LoginViewModel> loginViewModelProvider;

    private volatile Provider<ManageRoomViewModel> manageRoomViewModelProvider;

    private volatile Provider<ManageRoomsViewModel> manageRoomsViewModelProvider;

    private volatile Provider<RoomsViewModel> roomsViewModelProvider;

    private volatile Provider<SearchViewModel> searchViewModelProvider;

    private volatile Provider<SettingsViewModel> settingsViewModelProvider;

    private ViewModelCImpl(SavedStateHandle savedStateHandleParam) {
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Keyed by fully qualified class name. Each entry is fetched through its accessor, so
      // building the map also creates any missing provider; the Provider casts bridge the concrete
      // type to ViewModel.
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(8).put("com.ixlevik.remotecontrol.viewmodel.ControlViewModel", ((Provider) controlViewModelProvider())).put("com.ixlevik.remotecontrol.viewmodel.InventoryViewModel", ((Provider) inventoryViewModelProvider())).put("com.ixlevik.remotecontrol.viewmodel.LoginViewModel", ((Provider) loginViewModelProvider())).put("com.ixlevik.remotecontrol.viewmodel.ManageRoomViewModel", ((Provider) manageRoomViewModelProvider())).put("com.ixlevik.remotecontrol.viewmodel.ManageRoomsViewModel", ((Provider) manageRoomsViewModelProvider())).put("com.ixlevik.remotecontrol.viewmodel.RoomsViewModel", ((Provider) roomsViewModelProvider())).put("com.ixlevik.remotecontrol.viewmodel.SearchViewModel", ((Provider) searchViewModelProvider())).put("com.ixlevik.remotecontrol.viewmodel.SettingsViewModel", ((Provider) settingsViewModelProvider())).build();
    }

    /**
     * Not cached: each call builds a new SystemDiscoverer over the shared scanner, repositories
     * and logger. For example, LoginViewModel and RoomsViewModel each get their own discoverer,
     * but both use one DNS-SD scanner.
     */
    private SystemDiscoverer systemDiscoverer() {
      return new SystemDiscoverer(DaggerRemoteControlApp_HiltComponents_SingletonC.this.systemScanner(), DaggerRemoteControlApp_HiltComponents_SingletonC.this.systemGroupRepository(), DaggerRemoteControlApp_HiltComponents_SingletonC.this.storageSystemRepository(), DaggerRemoteControlApp_HiltComponents_SingletonC.this.logger());
    }

    /**
     * Unlocked lazy init; id 0 must match the ControlViewModel case in SwitchingProvider.get(),
     * and likewise ids 1 through 7 for the accessors below.
     */
    private Provider<ControlViewModel> controlViewModelProvider() {
      Provider<ControlViewModel> local = controlViewModelProvider;
      if (local == null) {
        local = new SwitchingProvider<>(0);
        controlViewModelProvider = (Provider) local;
      }
      return (Provider) local;
    }

    /**
     * Id 1 selects the InventoryViewModel case.
     */
    private Provider<InventoryViewModel> inventoryViewModelProvider() {
      Provider<InventoryViewModel> local = inventoryViewModelProvider;
      if (local == null) {
        local = new SwitchingProvider<>(1);
        inventoryViewModelProvider = (Provider) local;
      }
      return (Provider) local;
    }

    /**
     * Id 2 selects the LoginViewModel case, which also builds a new SystemDiscoverer.
     */
    private Provider<LoginViewModel> loginViewModelProvider() {
      Provider<LoginViewModel> local = loginViewModelProvider;
      if (local == null) {
        local = new SwitchingProvider<>(2);
        loginViewModelProvider = (Provider) local;
      }
      return (Provider) local;
    }

    /**
     * Id 3 selects the ManageRoomViewModel case.
     */
    private Provider<ManageRoomViewModel> manageRoomViewModelProvider() {
      Provider<ManageRoomViewModel> local = manageRoomViewModelProvider;
      if (local == null) {
        local = new SwitchingProvider<>(3);
        manageRoomViewModelProvider = (Provider) local;
      }
      return (Provider) local;
    }

    /**
     * Id 4 selects the ManageRoomsViewModel case.
     */
    private Provider<ManageRoomsViewModel> manageRoomsViewModelProvider() {
      Provider<ManageRoomsViewModel> local = manageRoomsViewModelProvider;
      if (local == null) {
        local = new SwitchingProvider<>(4);
        manageRoomsViewModelProvider = (Provider) local;
      }
      return (Provider) local;
    }

    /**
     * Id 5 selects the RoomsViewModel case.
     */
    private Provider<RoomsViewModel> roomsViewModelProvider() {
      Provider<RoomsViewModel> local = roomsViewModelProvider;
      if (local == null) {
        local = new SwitchingProvider<>(5);
        roomsViewModelProvider = (Provider) local;
      }
      return (Provider) local;
    }

    /**
     * Id 6 selects the SearchViewModel case.
     */
    private Provider<SearchViewModel> searchViewModelProvider() {
      Provider<SearchViewModel> local = searchViewModelProvider;
      if (local == null) {
        local = new SwitchingProvider<>(6);
        searchViewModelProvider = (Provider) local;
      }
      return (Provider) local;
    }

    /**
     * Id 7 selects the SettingsViewModel case.
     */
    private Provider<SettingsViewModel> settingsViewModelProvider() {
      Provider<SettingsViewModel> local = settingsViewModelProvider;
      if (local == null) {
        local = new SwitchingProvider<>(7);
        settingsViewModelProvider = (Provider) local;
      }
      return (Provider) local;
    }

    /**
     * A single class serves all eight view models: the id picks the constructor, avoiding one
     * provider class per view model.
     */
    private final class SwitchingProvider<T> implements Provider<T> {
      private final int id;

      SwitchingProvider(int id) {
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        // Each case builds a new view model on every call; only its dependencies are shared, taken
        // from the root through the outer-class reference.
        switch (id) {
          case 0: // com.ixlevik.remotecontrol.viewmodel.ControlViewModel 
          // Takes the group manager provider, whose first use builds most of the root graph.
          return (T) new ControlViewModel(DaggerRemoteControlApp_HiltComponents_SingletonC.this.systemGroupManagerProvider(), DaggerRemoteControlApp_HiltComponents_SingletonC.this.systemGroupRepository());

          case 1: // com.ixlevik.remotecontrol.viewmodel.InventoryViewModel 
          // Needs the most dependencies of any case; the status and inventory manager providers
          // are the same instances the system manager provider uses.
          return (T) new InventoryViewModel(DaggerRemoteControlApp_HiltComponents_SingletonC.this.systemConfigRepository(), DaggerRemoteControlApp_HiltComponents_SingletonC.this.cabinetSideRepository(), DaggerRemoteControlApp_HiltComponents_SingletonC.this.cabinetSideKeywordRepository(), DaggerRemoteControlApp_HiltComponents_SingletonC.this.systemStatusManagerProvider(), DaggerRemoteControlApp_HiltComponents_SingletonC.this.storageSystemRepository(), DaggerRemoteControlApp_HiltComponents_SingletonC.this.systemInventoryManagerProvider(), DaggerRemoteControlApp_HiltComponents_SingletonC.this.logger());

          case 2: // com.ixlevik.remotecontrol.viewmodel.LoginViewModel 
          // Alone among the cases, gets both the system service provider and a new discoverer,
          // alongside the credential and group repositories.
          return (T) new LoginViewModel(DaggerRemoteControlApp_HiltComponents_SingletonC.this.logger(), DaggerRemoteControlApp_HiltComponents_SingletonC.this.systemGroupRepository(), DaggerRemoteControlApp_HiltComponents_SingletonC.this.storageSystemRepository(), DaggerRemoteControlApp_HiltComponents_SingletonC.this.systemCredentialsRepository(), DaggerRemoteControlApp_HiltComponents_SingletonC.this.systemServiceProvider(), systemDiscoverer());

          case 3: // com.ixlevik.remotecontrol.viewmodel.ManageRoomViewModel 
          // Also gets the config manager provider, so a first creation can build the demo services
          // and HTTP client.
          return (T) new ManageRoomViewModel(DaggerRemoteControlApp_HiltComponents_SingletonC.this.systemGroupRepository(), DaggerRemoteControlApp_HiltComponents_SingletonC.this.storageSystemRepository(), DaggerRemoteControlApp_HiltComponents_SingletonC.this.systemCredentialsRepository(), systemDiscoverer(), DaggerRemoteControlApp_HiltComponents_SingletonC.this.systemServiceProvider(), DaggerRemoteControlApp_HiltComponents_SingletonC.this.systemConfigManagerProvider(), DaggerRemoteControlApp_HiltComponents_SingletonC.this.logger());

          case 4: // com.ixlevik.remotecontrol.viewmodel.ManageRoomsViewModel 
          // Gets only the group repository and its own new discoverer.
          return (T) new ManageRoomsViewModel(DaggerRemoteControlApp_HiltComponents_SingletonC.this.systemGroupRepository(), systemDiscoverer());

          case 5: // com.ixlevik.remotecontrol.viewmodel.RoomsViewModel 
          // Gets its own discoverer plus the logger and the group and credentials repositories.
          return (T) new RoomsViewModel(DaggerRemoteControlApp_HiltComponents_SingletonC.this.systemGroupRepository(), DaggerRemoteControlApp_HiltComponents_SingletonC.this.logger(), DaggerRemoteControlApp_HiltComponents_SingletonC.this.systemCredentialsRepository(), systemDiscoverer());

          case 6: // com.ixlevik.remotecontrol.viewmodel.SearchViewModel 
          // Uses repositories only, with no manager provider or discoverer.
          return (T) new SearchViewModel(DaggerRemoteControlApp_HiltComponents_SingletonC.this.logger(), DaggerRemoteControlApp_HiltComponents_SingletonC.this.storageSystemRepository(), DaggerRemoteControlApp_HiltComponents_SingletonC.this.systemConfigRepository(), DaggerRemoteControlApp_HiltComponents_SingletonC.this.cabinetSideRepository(), DaggerRemoteControlApp_HiltComponents_SingletonC.this.cabinetSideKeywordRepository());

          case 7: // com.ixlevik.remotecontrol.viewmodel.SettingsViewModel 
          // Needs just the logger and the credentials repository.
          return (T) new SettingsViewModel(DaggerRemoteControlApp_HiltComponents_SingletonC.this.logger(), DaggerRemoteControlApp_HiltComponents_SingletonC.this.systemCredentialsRepository());

          // An id outside 0 to 7 can only come from a mismatched accessor and fails with an
          // AssertionError carrying the id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
