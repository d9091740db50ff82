/*
 * Defines the Dagger component tree that Hilt uses to inject the app's Android classes, with one
 * nested class for each lifecycle level. SingletonC is the root. Through the builder modules it
 * reaches ActivityRetainedC and ServiceC; ActivityRetainedC reaches ActivityC and ViewModelC;
 * ActivityC reaches FragmentC and ViewC; and FragmentC reaches ViewWithFragmentC. Each level's
 * module list decides which bindings it adds, and a child can also use every binding of its
 * ancestors. The `_GeneratedInjector` interfaces that a component implements tie each activity,
 * fragment or the app to that level, so an injected class must appear on the matching component.
 */
package com.pribevel.psapp;

import com.api.common.cache.CommonCacheModule;
import com.api.common.dialog.DialogModule;
import com.api.common.imageselector.module.CommonImageSelectorModule;
import com.api.common.init.CommonInitModule;
import com.api.common.network.CommonNetworkModule;
import com.api.common.room.module.CommonRoomModule;
import com.api.common.ui.activity.CommonWebActivity_GeneratedInjector;
import com.api.common.ui.module.CommonUIModule;
import com.api.common.zjz.database.ZjzDatabaseModule;
import com.api.common.zjz.module.ZjzModule;
import com.api.common.zjz.process.ZjzProcessModule;
import com.api.common.zjz.ui.activity.MakeZjzActivity_GeneratedInjector;
import com.api.common.zjz.ui.activity.ShowZjzActivity_GeneratedInjector;
import com.api.common.zjz.ui.fragment.ZjzListFragment_GeneratedInjector;
import com.sl.app.jj.ui.viewmodel.ProductViewModel_HiltModules;
import com.xinlan.imageeditlibrary.editimage.EditImageActivity_GeneratedInjector;
import com.xinlan.imageeditlibrary.editimage.FacePhotoEditResultActivity_GeneratedInjector;
import com.xinlan.imageeditlibrary.editimage.fragment.AddTextFragment_GeneratedInjector;
import com.xinlan.imageeditlibrary.editimage.fragment.BeautyFragment_GeneratedInjector;
import com.xinlan.imageeditlibrary.editimage.fragment.CropFragment_GeneratedInjector;
import com.xinlan.imageeditlibrary.editimage.fragment.FilterListFragment_GeneratedInjector;
import com.xinlan.imageeditlibrary.editimage.fragment.MainMenuFragment_GeneratedInjector;
import com.xinlan.imageeditlibrary.editimage.fragment.MosaicFragment_GeneratedInjector;
import com.xinlan.imageeditlibrary.editimage.fragment.PaintFragment_GeneratedInjector;
import com.xinlan.imageeditlibrary.editimage.fragment.RotateFragment_GeneratedInjector;
import com.xinlan.imageeditlibrary.editimage.fragment.StickerFragment_GeneratedInjector;
import com.xinlan.imageeditlibrary.picchooser.SelectPictureActivity_GeneratedInjector;
import com.pribevel.ps.database.PsDatabaseModule;
import com.pribevel.psapp.module.NetModule;
import com.pribevel.psapp.module.PsModule;
import com.pribevel.psapp.ui.activity.CutActivity_GeneratedInjector;
import com.pribevel.psapp.ui.activity.FaceAuthHistoryActivity_GeneratedInjector;
import com.pribevel.psapp.ui.activity.FaceAuthenticationActivity_GeneratedInjector;
import com.pribevel.psapp.ui.activity.FaceAuthenticationResultActivity_GeneratedInjector;
import com.pribevel.psapp.ui.activity.FaceSwapperActivity_GeneratedInjector;
import com.pribevel.psapp.ui.activity.FaceSwapperLoadingActivity_GeneratedInjector;
import com.pribevel.psapp.ui.activity.FaceSwapperResultActivity_GeneratedInjector;
import com.pribevel.psapp.ui.activity.FaceSwapperSubmitActivity_GeneratedInjector;
import com.pribevel.psapp.ui.activity.FaceSwapperTemplatePreviewActivity_GeneratedInjector;
import com.pribevel.psapp.ui.activity.GuanyuActivity_GeneratedInjector;
import com.pribevel.psapp.ui.activity.LauncherActivity_GeneratedInjector;
import com.pribevel.psapp.ui.activity.LoginActivity_GeneratedInjector;
import com.pribevel.psapp.ui.activity.MainActivity_GeneratedInjector;
import com.pribevel.psapp.ui.activity.PayActivity_GeneratedInjector;
import com.pribevel.psapp.ui.activity.RegisterActivity_GeneratedInjector;
import com.pribevel.psapp.ui.activity.ShareActivity_GeneratedInjector;
import com.pribevel.psapp.ui.activity.YijianActivity_GeneratedInjector;
import com.pribevel.psapp.ui.fragment.FaceSwapperListFragment_GeneratedInjector;
import com.pribevel.psapp.ui.fragment.HomeFragment_GeneratedInjector;
import com.pribevel.psapp.ui.fragment.ShezhiFragment_GeneratedInjector;
import com.pribevel.psapp.ui.fragment.TupianChuliListFragment_GeneratedInjector;
import com.pribevel.psapp.ui.fragment.ZuopinFragment_GeneratedInjector;
import com.pribevel.psapp.ui.fragment.cut.AutoCutFragment_GeneratedInjector;
import com.pribevel.psapp.ui.fragment.cut.ManualCutFragment_GeneratedInjector;
import com.pribevel.psapp.ui.viewmodel.PsAlbumViewModel_HiltModules;
import com.pribevel.psapp.ui.viewmodel.UseViewModel_HiltModules;
import com.pribevel.psapp.ui.viewmodel.UserViewModel_HiltModules;
import com.obleren.imgview.module.ImgViewModule;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Serves only as a holder for the nested modules and components, whose annotations Dagger reads.
 */
public final class App_HiltComponents {
  /**
   * The private constructor stops the outer class from being instantiated, since only its nested
   * types are meant to be used.
   */
  private App_HiltComponents() {}

  /**
   * Naming ServiceC in `subcomponents` makes it a child of whichever component installs this
   * module, here SingletonC. It also makes ServiceC.Builder available for injection there.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    /**
     * Exposes the concrete builder under Hilt's generic ServiceComponentBuilder type, which
     * ServiceComponentManager fetches through the ServiceComponentBuilderEntryPoint that
     * SingletonC implements.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed on SingletonC, so ActivityRetainedC is a direct child of the root and can use every
   * singleton binding.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    /**
     * The generic builder bound here is what SingletonC hands out through the
     * ActivityRetainedComponentBuilderEntryPoint wrapper it implements.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed on ActivityRetainedC rather than the root, so each ActivityC sits under a retained
   * component and can use its ActivityRetainedScoped bindings.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    /**
     * ActivityRetainedC exposes this binding through
     * ActivityComponentManager.ActivityComponentBuilderEntryPoint, which ActivityComponentManager
     * uses to build an ActivityC.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * ViewModelC is also a child of ActivityRetainedC, making it a sibling of ActivityC, not a
   * child. As a result, view models cannot reach bindings that exist only in ActivityC, such as
   * those from DialogModule.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  abstract interface ViewModelCBuilderModule {
    /**
     * Lets the Hilt view-model factory request the generic ViewModelComponentBuilder and receive
     * the ViewModelC builder.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed on ActivityC, so ViewC sees activity bindings but none from FragmentC.
   */
  @Module(
      subcomponents = ViewC.class
  )
  abstract interface ViewCBuilderModule {
    /**
     * ViewComponentManager reaches this through the ViewComponentBuilderEntryPoint on ActivityC.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed on ActivityC, so every FragmentC is created under an activity component and inherits
   * its bindings.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    /**
     * FragmentComponentManager obtains this builder through the FragmentComponentBuilderEntryPoint
     * that ActivityC implements.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed on FragmentC, so a view hosted inside a fragment gets fragment bindings, unlike a
   * plain ViewC.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    /**
     * Exposed through the ViewWithFragmentComponentBuilderEntryPoint that FragmentC implements.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * No modules and no injector interfaces are listed, so this component offers only what it
   * inherits from FragmentC and its ancestors.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Activity level of the tree. DialogModule is installed only here, so fragments reach its
   * bindings only through this parent. The activity injectors listed here must each match an
   * activity that Hilt injects. The entry points let Hilt's managers get fragment builders, view
   * builders and default view-model factories from an activity component.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          CommonUIModule.class,
          DialogModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          ImgViewModule.class,
          PsModule.class
      }
  )
  public abstract static class ActivityC implements CommonWebActivity_GeneratedInjector,
      MakeZjzActivity_GeneratedInjector,
      ShowZjzActivity_GeneratedInjector,
      EditImageActivity_GeneratedInjector,
      FacePhotoEditResultActivity_GeneratedInjector,
      SelectPictureActivity_GeneratedInjector,
      CutActivity_GeneratedInjector,
      FaceAuthHistoryActivity_GeneratedInjector,
      FaceAuthenticationActivity_GeneratedInjector,
      FaceAuthenticationResultActivity_GeneratedInjector,
      FaceSwapperActivity_GeneratedInjector,
      FaceSwapperLoadingActivity_GeneratedInjector,
      FaceSwapperResultActivity_GeneratedInjector,
      FaceSwapperSubmitActivity_GeneratedInjector,
      FaceSwapperTemplatePreviewActivity_GeneratedInjector,
      GuanyuActivity_GeneratedInjector,
      LauncherActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      PayActivity_GeneratedInjector,
      RegisterActivity_GeneratedInjector,
      ShareActivity_GeneratedInjector,
      YijianActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // ActivityComponentManager reaches this builder only through the generic
    // ActivityComponentBuilder type bound above.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Each BindsModule here contributes one view model to the map that HiltViewModelFactory reads.
   * It pairs with the same class's KeyModule on ActivityRetainedC, so adding a view model means
   * listing both halves. ProductViewModel belongs to another package but is wired the same way.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          ProductViewModel_HiltModules.BindsModule.class,
          PsAlbumViewModel_HiltModules.BindsModule.class,
          UseViewModel_HiltModules.BindsModule.class,
          UserViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Reached through the ViewModelComponentBuilder binding in ViewModelCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Carries the ActivityRetainedScoped annotation, so scoped bindings here live as long as this
   * component rather than one activity instance. The KeyModules listed here record which view
   * model classes Hilt handles, and the LifecycleModule supplies the retained lifecycle that the
   * entry point exposes.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          ProductViewModel_HiltModules.KeyModule.class,
          PsAlbumViewModel_HiltModules.KeyModule.class,
          UseViewModel_HiltModules.KeyModule.class,
          UserViewModel_HiltModules.KeyModule.class
      }
  )
  @dagger.hilt.android.scopes.ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // SingletonC hands out this builder as the generic ActivityRetainedComponentBuilder.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Lists no modules, so it gives views only the bindings of ActivityC and above.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Bound to ViewComponentBuilder in ViewCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * CommonUIModule, ImgViewModule and PsModule are listed here as well as on ActivityC, so
   * removing one from either list leaves it on the other. FragmentC implements FragmentEntryPoint
   * so Hilt can get default view-model factories for a fragment.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class,
          CommonUIModule.class,
          ImgViewModule.class,
          PsModule.class
      }
  )
  public abstract static class FragmentC implements ZjzListFragment_GeneratedInjector,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      AddTextFragment_GeneratedInjector,
      BeautyFragment_GeneratedInjector,
      CropFragment_GeneratedInjector,
      FilterListFragment_GeneratedInjector,
      MainMenuFragment_GeneratedInjector,
      MosaicFragment_GeneratedInjector,
      PaintFragment_GeneratedInjector,
      RotateFragment_GeneratedInjector,
      StickerFragment_GeneratedInjector,
      FaceSwapperListFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      ShezhiFragment_GeneratedInjector,
      TupianChuliListFragment_GeneratedInjector,
      ZuopinFragment_GeneratedInjector,
      AutoCutFragment_GeneratedInjector,
      ManualCutFragment_GeneratedInjector,
      FragmentComponent,
      GeneratedComponent {
    // FragmentComponentManager builds fragment components only through this type's generic
    // FragmentComponentBuilder binding.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Child of SingletonC with no modules of its own and no injector interfaces, so services see
   * only singleton-level bindings.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Bound to ServiceComponentBuilder in ServiceCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          CommonCacheModule.class,
          CommonImageSelectorModule.class,
          CommonInitModule.class,
          CommonNetworkModule.class,
          CommonRoomModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          NetModule.class,
          PsDatabaseModule.class,
          ZjzDatabaseModule.class,
          ZjzModule.class,
          ZjzProcessModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements App_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }
}
