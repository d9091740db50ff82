/*
 * Supplies a FaceSwapperResultActivity with an ImageEdit by pulling one value from a stored
 * provider on each injectMembers call and assigning it to the activity's imageEdit field through
 * the static setter.
 */
package com.pribevel.psapp.ui.activity;

import com.pribevel.psapp.module.ImageEdit;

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
public final class FaceSwapperResultActivity_MembersInjector implements MembersInjector<FaceSwapperResultActivity> {
  // Kept for the injector's whole lifetime and read once per injected activity.
  private final Provider<ImageEdit> imageEditProvider;

  public FaceSwapperResultActivity_MembersInjector(Provider<ImageEdit> imageEditProvider) {
    this.imageEditProvider = imageEditProvider;
  }

  public static MembersInjector<FaceSwapperResultActivity> create(
      Provider<ImageEdit> imageEditProvider) {
    return new FaceSwapperResultActivity_MembersInjector(imageEditProvider);
  }

  @Override
  public void injectMembers(FaceSwapperResultActivity instance) {
    // The activity should not use imageEdit before this line has run, because until then the field
    // holds its default value.
    injectImageEdit(instance, imageEditProvider.get());
  }

  @InjectedFieldSignature("com.pribevel.psapp.ui.activity.FaceSwapperResultActivity.imageEdit")
  public static void injectImageEdit(FaceSwapperResultActivity instance, ImageEdit imageEdit) {
    // Assigned directly, so imageEdit must be reachable from this package.
    instance.imageEdit = imageEdit;
  }
}
