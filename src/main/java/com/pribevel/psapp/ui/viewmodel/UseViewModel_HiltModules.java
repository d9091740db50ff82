package com.pribevel.psapp.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Registers UseViewModel in the view model multibindings under its fully qualified class name.
 */
public final class UseViewModel_HiltModules {
  private UseViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.pribevel.psapp.ui.viewmodel.UseViewModel")
    public abstract ViewModel binds(UseViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.pribevel.psapp.ui.viewmodel.UseViewModel";
    }
  }
}
