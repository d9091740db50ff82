/*
 * Two Dagger modules connect ProductViewModel to Hilt's view model lookup. BindsModule puts the
 * injected instance into a ViewModel map under a string key, and KeyModule adds the same string to
 * a key set.
 */
package com.sl.app.jj.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Registers ProductViewModel in the view model multibindings under its fully qualified class name.
 */
public final class ProductViewModel_HiltModules {
  private ProductViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.sl.app.jj.ui.viewmodel.ProductViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ProductViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the @StringKey on BindsModule.binds.
      return "com.sl.app.jj.ui.viewmodel.ProductViewModel";
    }
  }
}
