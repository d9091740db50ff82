/*
 * Declares one method that fills a HomeFragment's injected dependencies.
 */
package com.pribevel.psapp.ui.fragment;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
