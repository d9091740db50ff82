/*
 * Two Dagger modules connect PsAlbumViewModel to Hilt's view model lookup. BindsModule, installed
 * in the ViewModelComponent, puts the injected instance into a ViewModel map under a string key.
 * KeyModule, installed in the ActivityRetainedComponent, adds the same string to a key set, so the
 * two strings must stay identical.
 */
package com.pribevel.psapp.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Registers PsAlbumViewModel in the view model multibindings under its fully qualified class name.
 */
@OriginatingElement(
    topLevelClass = PsAlbumViewModel.class
)
public final class PsAlbumViewModel_HiltModules {
  /**
   * The private constructor keeps this holder of nested modules from being instantiated.
   */
  private PsAlbumViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.pribevel.psapp.ui.viewmodel.PsAlbumViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(PsAlbumViewModel viewModel);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the @StringKey on BindsModule.binds.
      return "com.pribevel.psapp.ui.viewmodel.PsAlbumViewModel";
    }
  }
}
