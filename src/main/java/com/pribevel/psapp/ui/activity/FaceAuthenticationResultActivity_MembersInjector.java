/*
 * Gives a FaceAuthenticationResultActivity its image selector by reading a stored provider each
 * time injectMembers runs and writing the value into the imageSelector field through the static
 * setter.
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
public final class FaceAuthenticationResultActivity_MembersInjector implements MembersInjector<FaceAuthenticationResultActivity> {
  private final Provider<CommonImageSelector> imageSelectorProvider;

  public FaceAuthenticationResultActivity_MembersInjector(
      Provider<CommonImageSelector> imageSelectorProvider) {
    // Only the provider itself is stored here; no selector is fetched until an activity is
    // injected.
    this.imageSelectorProvider = imageSelectorProvider;
  }

  public static MembersInjector<FaceAuthenticationResultActivity> create(
      Provider<CommonImageSelector> imageSelectorProvider) {
    return new FaceAuthenticationResultActivity_MembersInjector(imageSelectorProvider);
  }

  @Override
  public void injectMembers(FaceAuthenticationResultActivity instance) {
    // A fresh get is made for each activity, so repeated injections receive whatever the provider
    // returns on that call, shared or new.
    injectImageSelector(instance, imageSelectorProvider.get());
  }

  @InjectedFieldSignature("com.pribevel.psapp.ui.activity.FaceAuthenticationResultActivity.imageSelector")
  public static void injectImageSelector(FaceAuthenticationResultActivity instance,
      CommonImageSelector imageSelector) {
    // Writes the field with no check, so a null from the provider becomes a null field in the
    // activity.
    instance.imageSelector = imageSelector;
  }
}
