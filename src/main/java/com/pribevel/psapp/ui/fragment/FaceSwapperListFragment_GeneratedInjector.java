/*
 * Declares one method that fills a FaceSwapperListFragment's injected dependencies.
 */
package com.pribevel.psapp.ui.fragment;

public interface FaceSwapperListFragment_GeneratedInjector {
  void injectFaceSwapperListFragment(FaceSwapperListFragment faceSwapperListFragment);
}
