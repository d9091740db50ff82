/*
 * Sets the imageSelector field of a FaceSwapperTemplatePreviewActivity: injectMembers reads the
 * provider captured at construction and passes the value to the static setter, which performs the
 * assignment.
 */
package com.pribevel.psapp.ui.activity;

import com.api.common.imageselector.module.CommonImageSelector;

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
public final class FaceSwapperTemplatePreviewActivity_MembersInjector implements MembersInjector<FaceSwapperTemplatePreviewActivity> {
  private final Provider<CommonImageSelector> imageSelectorProvider;

  public FaceSwapperTemplatePreviewActivity_MembersInjector(
      Provider<CommonImageSelector> imageSelectorProvider) {
    // The provider is stored unchanged and is the only state this injector holds, so one injector
    // can serve many preview activities.
    this.imageSelectorProvider = imageSelectorProvider;
  }

  public static MembersInjector<FaceSwapperTemplatePreviewActivity> create(
      Provider<CommonImageSelector> imageSelectorProvider) {
    return new FaceSwapperTemplatePreviewActivity_MembersInjector(imageSelectorProvider);
  }

  @Override
  public void injectMembers(FaceSwapperTemplatePreviewActivity instance) {
    // get is called once per injection, so the selector reaching the activity is whatever the
    // provider gives at that moment.
    injectImageSelector(instance, imageSelectorProvider.get());
  }

  @InjectedFieldSignature("com.pribevel.psapp.ui.activity.FaceSwapperTemplatePreviewActivity.imageSelector")
  public static void injectImageSelector(FaceSwapperTemplatePreviewActivity instance,
      CommonImageSelector imageSelector) {
    // Writing the field directly keeps injection to a single assignment, but it requires the field
    // to be non-private in the activity.
    instance.imageSelector = imageSelector;
  }
}
