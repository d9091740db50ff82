/*
 * Provides one Zjz per application, so every injection shares the same colour instance.
 */
package com.api.common.zjz.module

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object ZjzModule {
    @Provides
    @Singleton
    fun zjz(): Zjz = Zjz()
}
