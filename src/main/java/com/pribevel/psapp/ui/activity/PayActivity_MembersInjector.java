/*
 * Supplies a PayActivity with a ProgressDialog by reading a stored provider whenever injectMembers
 * runs and writing the result into the activity's progressDialog field through the static setter.
 */
package com.pribevel.psapp.ui.activity;

import com.api.common.dialog.ProgressDialog;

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
public final class PayActivity_MembersInjector implements MembersInjector<PayActivity> {
  // Read only inside injectMembers, once per activity passed in.
  private final Provider<ProgressDialog> progressDialogProvider;

  public PayActivity_MembersInjector(Provider<ProgressDialog> progressDialogProvider) {
    this.progressDialogProvider = progressDialogProvider;
  }

  public static MembersInjector<PayActivity> create(
      Provider<ProgressDialog> progressDialogProvider) {
    return new PayActivity_MembersInjector(progressDialogProvider);
  }

  @Override
  public void injectMembers(PayActivity instance) {
    // Each injected PayActivity receives the dialog returned by this get call; whether that dialog
    // is shared with other activities is decided by the provider.
    injectProgressDialog(instance, progressDialogProvider.get());
  }

  @InjectedFieldSignature("com.pribevel.psapp.ui.activity.PayActivity.progressDialog")
  public static void injectProgressDialog(PayActivity instance, ProgressDialog progressDialog) {
    // Direct assignment with no null check, so whatever the provider returned, null included, ends
    // up in the field.
    instance.progressDialog = progressDialog;
  }
}
