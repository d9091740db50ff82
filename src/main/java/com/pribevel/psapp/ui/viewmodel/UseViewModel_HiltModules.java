/*
 * Two Dagger modules register UseViewModel. BindsModule puts it in a ViewModel map under its fully
 * qualified class name, and KeyModule adds that same name to a key set. The private constructors
 * stop either module from being instantiated.
 */
package com.pribevel.psapp.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UseViewModel_HiltModules {
  private UseViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must stay identical to the string returned by KeyModule.provide, so a rename has to
     * update both.
     */
    @Binds
    @IntoMap
    @StringKey("com.pribevel.psapp.ui.viewmodel.UseViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(UseViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.pribevel.psapp.ui.viewmodel.UseViewModel";
    }
  }
}
