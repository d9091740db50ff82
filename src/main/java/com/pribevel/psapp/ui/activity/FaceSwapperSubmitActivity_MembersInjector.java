/*
 * Gives a FaceSwapperSubmitActivity its CommonImageSelector by asking a stored provider once per
 * injectMembers call and writing the result into the imageSelector field through the static
 * setter, which can also be called on its own.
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
public final class FaceSwapperSubmitActivity_MembersInjector implements MembersInjector<FaceSwapperSubmitActivity> {
  private final Provider<CommonImageSelector> imageSelectorProvider;

  public FaceSwapperSubmitActivity_MembersInjector(
      Provider<CommonImageSelector> imageSelectorProvider) {
    // No validation is done here; a null provider surfaces only later, as a NullPointerException
    // inside injectMembers.
    this.imageSelectorProvider = imageSelectorProvider;
  }

  public static MembersInjector<FaceSwapperSubmitActivity> create(
      Provider<CommonImageSelector> imageSelectorProvider) {
    return new FaceSwapperSubmitActivity_MembersInjector(imageSelectorProvider);
  }

  @Override
  public void injectMembers(FaceSwapperSubmitActivity instance) {
    // Calling injectMembers twice on the same activity makes a second get and overwrites the first
    // selector.
    injectImageSelector(instance, imageSelectorProvider.get());
  }

  @InjectedFieldSignature("com.pribevel.psapp.ui.activity.FaceSwapperSubmitActivity.imageSelector")
  public static void injectImageSelector(FaceSwapperSubmitActivity instance,
      CommonImageSelector imageSelector) {
    // Plain field assignment, so the previous value, if any, is replaced without being released.
    instance.imageSelector = imageSelector;
  }
}
