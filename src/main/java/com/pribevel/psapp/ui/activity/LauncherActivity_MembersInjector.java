/*
 * Prepares a LauncherActivity by filling its cache and faceTemplateDao fields from two providers
 * captured at construction. injectMembers fetches a CommonCache first and a FaceTemplateDao
 * second, handing each to its own static setter. Each setter writes one field directly and can be
 * used alone to place a value without a provider. The activity's code that reads these fields
 * relies on injectMembers having run first.
 */
package com.pribevel.psapp.ui.activity;

import com.api.common.cache.CommonCache;
import com.pribevel.ps.database.dao.FaceTemplateDao;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class LauncherActivity_MembersInjector implements MembersInjector<LauncherActivity> {
  private final Provider<CommonCache> cacheProvider;

  private final Provider<FaceTemplateDao> faceTemplateDaoProvider;

  // The parameters take the cache provider first and the template DAO provider second, matching
  // both create and the order used in injectMembers.
  public LauncherActivity_MembersInjector(Provider<CommonCache> cacheProvider,
      Provider<FaceTemplateDao> faceTemplateDaoProvider) {
    this.cacheProvider = cacheProvider;
    this.faceTemplateDaoProvider = faceTemplateDaoProvider;
  }

  public static MembersInjector<LauncherActivity> create(Provider<CommonCache> cacheProvider,
      Provider<FaceTemplateDao> faceTemplateDaoProvider) {
    return new LauncherActivity_MembersInjector(cacheProvider, faceTemplateDaoProvider);
  }

  @Override
  public void injectMembers(LauncherActivity instance) {
    // The cache is assigned before the DAO provider is asked. A failure in the DAO provider
    // therefore leaves cache set but faceTemplateDao unset.
    injectCache(instance, cacheProvider.get());
    injectFaceTemplateDao(instance, faceTemplateDaoProvider.get());
  }

  // The string records the full path of the cache field, tying this setter to that exact
  // declaration.
  @InjectedFieldSignature("com.pribevel.psapp.ui.activity.LauncherActivity.cache")
  public static void injectCache(LauncherActivity instance, CommonCache cache) {
    instance.cache = cache;
  }

  @InjectedFieldSignature("com.pribevel.psapp.ui.activity.LauncherActivity.faceTemplateDao")
  public static void injectFaceTemplateDao(LauncherActivity instance,
      FaceTemplateDao faceTemplateDao) {
    instance.faceTemplateDao = faceTemplateDao;
  }
}
