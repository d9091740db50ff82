/*
 * Fills two fields of a FaceSwapperActivity, faceTemplateDao and imageSelector, from providers
 * captured at construction. injectMembers asks each provider once and routes each value to its
 * static setter, template DAO first and image selector second. The static setters write the fields
 * directly and can be called on their own to set one field.
 */
package com.pribevel.psapp.ui.activity;

import com.api.common.imageselector.module.CommonImageSelector;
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
public final class FaceSwapperActivity_MembersInjector implements MembersInjector<FaceSwapperActivity> {
  private final Provider<FaceTemplateDao> faceTemplateDaoProvider;

  private final Provider<CommonImageSelector> imageSelectorProvider;

  // The argument order here, DAO then selector, mirrors create. Swapping the parameters compiles
  // only if the types also change, so the generic types guard against mixing them up.
  public FaceSwapperActivity_MembersInjector(Provider<FaceTemplateDao> faceTemplateDaoProvider,
      Provider<CommonImageSelector> imageSelectorProvider) {
    this.faceTemplateDaoProvider = faceTemplateDaoProvider;
    this.imageSelectorProvider = imageSelectorProvider;
  }

  public static MembersInjector<FaceSwapperActivity> create(
      Provider<FaceTemplateDao> faceTemplateDaoProvider,
      Provider<CommonImageSelector> imageSelectorProvider) {
    return new FaceSwapperActivity_MembersInjector(faceTemplateDaoProvider, imageSelectorProvider);
  }

  @Override
  public void injectMembers(FaceSwapperActivity instance) {
    // If the template DAO provider throws, the image selector is never requested and imageSelector
    // stays as it was.
    injectFaceTemplateDao(instance, faceTemplateDaoProvider.get());
    injectImageSelector(instance, imageSelectorProvider.get());
  }

  // The recorded field path must match the field declared in FaceSwapperActivity for the injection
  // metadata to stay correct.
  @InjectedFieldSignature("com.pribevel.psapp.ui.activity.FaceSwapperActivity.faceTemplateDao")
  public static void injectFaceTemplateDao(FaceSwapperActivity instance,
      FaceTemplateDao faceTemplateDao) {
    instance.faceTemplateDao = faceTemplateDao;
  }

  @InjectedFieldSignature("com.pribevel.psapp.ui.activity.FaceSwapperActivity.imageSelector")
  public static void injectImageSelector(FaceSwapperActivity instance,
      CommonImageSelector imageSelector) {
    instance.imageSelector = imageSelector;
  }
}
