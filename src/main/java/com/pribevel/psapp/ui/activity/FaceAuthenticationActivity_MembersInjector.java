/*
 * Sets three fields of a FaceAuthenticationActivity from three providers captured at construction:
 * an image selector, a FaceAuthDao and a progress dialog. injectMembers takes one value from each
 * provider and passes it to the matching static setter, always in the order image selector, DAO,
 * dialog. Each static setter can also be called on its own to place a chosen value into one field
 * without going through a provider. The injector keeps no state beyond the three providers, so one
 * instance can inject any number of activities.
 */
package com.pribevel.psapp.ui.activity;

import com.api.common.dialog.ProgressDialog;
import com.api.common.imageselector.module.CommonImageSelector;
import com.pribevel.ps.database.dao.FaceAuthDao;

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
public final class FaceAuthenticationActivity_MembersInjector implements MembersInjector<FaceAuthenticationActivity> {
  private final Provider<CommonImageSelector> imageSelectorProvider;

  private final Provider<FaceAuthDao> faceAuthDaoProvider;

  private final Provider<ProgressDialog> progressDialogProvider;

  // The parameter order matches create and has to stay in step with it. The providers are stored
  // as given with no null check, so a null provider fails only when injectMembers calls get on it.
  public FaceAuthenticationActivity_MembersInjector(
      Provider<CommonImageSelector> imageSelectorProvider,
      Provider<FaceAuthDao> faceAuthDaoProvider,
      Provider<ProgressDialog> progressDialogProvider) {
    this.imageSelectorProvider = imageSelectorProvider;
    this.faceAuthDaoProvider = faceAuthDaoProvider;
    this.progressDialogProvider = progressDialogProvider;
  }

  public static MembersInjector<FaceAuthenticationActivity> create(
      Provider<CommonImageSelector> imageSelectorProvider,
      Provider<FaceAuthDao> faceAuthDaoProvider,
      Provider<ProgressDialog> progressDialogProvider) {
    return new FaceAuthenticationActivity_MembersInjector(imageSelectorProvider, faceAuthDaoProvider, progressDialogProvider);
  }

  @Override
  public void injectMembers(FaceAuthenticationActivity instance) {
    // Fields are written one after another. If the DAO provider throws, imageSelector is already
    // assigned while faceAuthDao and progressDialog are left untouched.
    injectImageSelector(instance, imageSelectorProvider.get());
    injectFaceAuthDao(instance, faceAuthDaoProvider.get());
    injectProgressDialog(instance, progressDialogProvider.get());
  }

  // The signature string names the target field by its fully qualified class and field name, so
  // renaming the field in the activity means this string has to change with it.
  @InjectedFieldSignature("com.pribevel.psapp.ui.activity.FaceAuthenticationActivity.imageSelector")
  public static void injectImageSelector(FaceAuthenticationActivity instance,
      CommonImageSelector imageSelector) {
    instance.imageSelector = imageSelector;
  }

  @InjectedFieldSignature("com.pribevel.psapp.ui.activity.FaceAuthenticationActivity.faceAuthDao")
  public static void injectFaceAuthDao(FaceAuthenticationActivity instance,
      FaceAuthDao faceAuthDao) {
    instance.faceAuthDao = faceAuthDao;
  }

  @InjectedFieldSignature("com.pribevel.psapp.ui.activity.FaceAuthenticationActivity.progressDialog")
  public static void injectProgressDialog(FaceAuthenticationActivity instance,
      ProgressDialog progressDialog) {
    // Like the other setters, this one assigns the field directly, so the field needs at least
    // package visibility in the activity.
    instance.progressDialog = progressDialog;
  }
}
