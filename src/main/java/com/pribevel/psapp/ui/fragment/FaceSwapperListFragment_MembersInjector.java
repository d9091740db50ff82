/*
 * Copies dependencies from four providers into the matching fields of a FaceSwapperListFragment,
 * following Dagger's MembersInjector contract. The providers are captured once, through the
 * constructor or create. Each injectMembers call then asks every provider for a value and hands it
 * to a static setter that assigns one field. Because the setters are public and static, a caller
 * holding a ready value can assign a field without any provider.
 */
package com.pribevel.psapp.ui.fragment;

import com.api.common.imageselector.module.CommonImageSelector;
import com.api.common.ui.module.CommonUI;
import com.pribevel.psapp.module.ImageEdit;
import com.obleren.imgview.module.ImgView;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FaceSwapperListFragment_MembersInjector implements MembersInjector<FaceSwapperListFragment> {
  private final Provider<ImgView> imgViewProvider;

  private final Provider<CommonUI> commonUIProvider;

  private final Provider<CommonImageSelector> imageSelectorProvider;

  private final Provider<ImageEdit> imageEditProvider;

  public FaceSwapperListFragment_MembersInjector(Provider<ImgView> imgViewProvider,
      Provider<CommonUI> commonUIProvider, Provider<CommonImageSelector> imageSelectorProvider,
      Provider<ImageEdit> imageEditProvider) {
    this.imgViewProvider = imgViewProvider;
    this.commonUIProvider = commonUIProvider;
    this.imageSelectorProvider = imageSelectorProvider;
    this.imageEditProvider = imageEditProvider;
  }

  public static MembersInjector<FaceSwapperListFragment> create(
      Provider<ImgView> imgViewProvider, Provider<CommonUI> commonUIProvider,
      Provider<CommonImageSelector> imageSelectorProvider, Provider<ImageEdit> imageEditProvider) {
    return new FaceSwapperListFragment_MembersInjector(imgViewProvider, commonUIProvider, imageSelectorProvider, imageEditProvider);
  }

  @Override
  public void injectMembers(FaceSwapperListFragment instance) {
    // Fields are set in this fixed order, with one get per provider per call; whether a get
    // returns a shared or a new object depends on how that type is bound.
    injectImgView(instance, imgViewProvider.get());
    injectCommonUI(instance, commonUIProvider.get());
    injectImageSelector(instance, imageSelectorProvider.get());
    injectImageEdit(instance, imageEditProvider.get());
  }

  public static void injectImgView(FaceSwapperListFragment instance, ImgView imgView) {
    // This is a plain field assignment from another class, so the fragment's field cannot be
    // private.
    instance.imgView = imgView;
  }

  public static void injectCommonUI(FaceSwapperListFragment instance, CommonUI commonUI) {
    instance.commonUI = commonUI;
  }

  public static void injectImageSelector(FaceSwapperListFragment instance,
      CommonImageSelector imageSelector) {
    instance.imageSelector = imageSelector;
  }

  public static void injectImageEdit(FaceSwapperListFragment instance, ImageEdit imageEdit) {
    instance.imageEdit = imageEdit;
  }
}
