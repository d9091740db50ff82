/*
 * Fills the faceAuthDao field of a FaceAuthHistoryActivity from a provider of FaceAuthDao that is
 * captured when the injector is built. Callers obtain the injector through create or the
 * constructor and then call injectMembers on each activity instance. That call takes one value
 * from the provider and hands it to the static injectFaceAuthDao, which writes it into the field.
 */
package com.pribevel.psapp.ui.activity;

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
public final class FaceAuthHistoryActivity_MembersInjector implements MembersInjector<FaceAuthHistoryActivity> {
  // The provider is asked again on every injectMembers call, so whether two activities share one
  // DAO depends on how the provider itself is bound.
  private final Provider<FaceAuthDao> faceAuthDaoProvider;

  public FaceAuthHistoryActivity_MembersInjector(Provider<FaceAuthDao> faceAuthDaoProvider) {
    this.faceAuthDaoProvider = faceAuthDaoProvider;
  }

  public static MembersInjector<FaceAuthHistoryActivity> create(
      Provider<FaceAuthDao> faceAuthDaoProvider) {
    return new FaceAuthHistoryActivity_MembersInjector(faceAuthDaoProvider);
  }

  @Override
  public void injectMembers(FaceAuthHistoryActivity instance) {
    // A provider whose get throws stops injection here, and the field keeps whatever value it held
    // before.
    injectFaceAuthDao(instance, faceAuthDaoProvider.get());
  }

  @InjectedFieldSignature("com.pribevel.psapp.ui.activity.FaceAuthHistoryActivity.faceAuthDao")
  public static void injectFaceAuthDao(FaceAuthHistoryActivity instance, FaceAuthDao faceAuthDao) {
    // The field is assigned directly, so it must not be private in the activity; the static form
    // also lets other code set the field without a provider.
    instance.faceAuthDao = faceAuthDao;
  }
}
