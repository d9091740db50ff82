/*
 * Builds UseViewModel instances for Dagger from four providers: a cache, a network API service, a
 * Context and a SavedStateHandle. get draws one value from each provider and passes them to
 * newInstance, which calls the constructor in that same argument order. create only wraps the
 * providers.
 */
package com.pribevel.psapp.ui.viewmodel;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.api.common.cache.CommonCache;
import com.sl.network.common.CommonApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UseViewModel_Factory implements Factory<UseViewModel> {
  private final Provider<CommonCache> cacheProvider;

  private final Provider<CommonApiService> commonApiServiceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public UseViewModel_Factory(Provider<CommonCache> cacheProvider,
      Provider<CommonApiService> commonApiServiceProvider, Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.cacheProvider = cacheProvider;
    this.commonApiServiceProvider = commonApiServiceProvider;
    this.contextProvider = contextProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public UseViewModel get() {
    // No instance is kept, so every get returns a new UseViewModel, and the SavedStateHandle
    // provider is read again on each call.
    return newInstance(cacheProvider.get(), commonApiServiceProvider.get(), contextProvider.get(), savedStateHandleProvider.get());
  }

  public static UseViewModel_Factory create(Provider<CommonCache> cacheProvider,
      Provider<CommonApiService> commonApiServiceProvider, Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new UseViewModel_Factory(cacheProvider, commonApiServiceProvider, contextProvider, savedStateHandleProvider);
  }

  // Constructs directly from ready values and skips the providers; the argument order must match
  // UseViewModel's constructor.
  public static UseViewModel newInstance(CommonCache cache, CommonApiService commonApiService,
      Context context, SavedStateHandle savedStateHandle) {
    return new UseViewModel(cache, commonApiService, context, savedStateHandle);
  }
}
