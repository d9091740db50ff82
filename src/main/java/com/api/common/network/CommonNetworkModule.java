package com.api.common.network;

import android.content.Context;

import com.sl.network.HttpUtils;
import com.sl.network.NetInitial;
import com.sl.network.common.CommonApiService;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.hilt.components.SingletonComponent;

/**
 * Provides the backend's account / config API.
 */
@Module
@InstallIn(SingletonComponent.class)
public final class CommonNetworkModule {

    /**
     * Only static providers here; never instantiated.
     */
    private CommonNetworkModule() {
    }

    @Provides
    @Singleton
    public static CommonApiService provideCommonApiService(@ApplicationContext Context context) {
        // The base URL may come from the manifest, which needs the context.
        NetInitial.init(context);
        // As a singleton provider, NetInitial.init runs once before the first service is handed
        // out.
        return HttpUtils.getInstance().getService(CommonApiService.class);
    }
}
