package com.pribevel.psapp.module;

import android.content.Context;

import com.pribevel.psapp.ui.net.ServiceApiKotlin;
import com.sl.network.HttpUtils;
import com.sl.network.NetInitial;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.hilt.components.SingletonComponent;

/**
 * Provides the app's products / orders API.
 */
@Module
@InstallIn(SingletonComponent.class)
public final class NetModule {

    private NetModule() {
    }

    @Provides
    @Singleton
    public static ServiceApiKotlin provideServiceApi(@ApplicationContext Context context) {
        // The base URL may come from the manifest, which needs the context.
        NetInitial.init(context);
        // NetInitial.init runs first, so HttpUtils is set up before the service is built.
        // @Singleton makes both steps happen once for the app component.
        return HttpUtils.getInstance().getService(ServiceApiKotlin.class);
    }
}
