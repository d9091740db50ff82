/*
 * Injects two dependencies, an image selector and an ImageEdit, into a HomeFragment. The providers
 * are stored at construction. injectMembers reads each provider once and passes the value to a
 * static setter that writes the field directly.
 */
package com.pribevel.psapp.ui.fragment;

import com.api.common.imageselector.module.CommonImageSelector;
import com.pribevel.psapp.module.ImageEdit;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<CommonImageSelector> imageSelectorProvider;

  private final Provider<ImageEdit> imageEditProvider;

  public HomeFragment_MembersInjector(Provider<CommonImageSelector> imageSelectorProvider,
      Provider<ImageEdit> imageEditProvider) {
    this.imageSelectorProvider = imageSelectorProvider;
    this.imageEditProvider = imageEditProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<CommonImageSelector> imageSelectorProvider,
      Provider<ImageEdit> imageEditProvider) {
    return new HomeFragment_MembersInjector(imageSelectorProvider, imageEditProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Each call reads both providers again, so injecting the same fragment twice overwrites both
    // fields with whatever the providers return at that moment.
    injectImageSelector(instance, imageSelectorProvider.get());
    injectImageEdit(instance, imageEditProvider.get());
  }

  public static void injectImageSelector(HomeFragment instance,
      CommonImageSelector imageSelector) {
    // The direct write needs this field to be visible to this package.
    instance.imageSelector = imageSelector;
  }

  public static void injectImageEdit(HomeFragment instance, ImageEdit imageEdit) {
    instance.imageEdit = imageEdit;
  }
}
