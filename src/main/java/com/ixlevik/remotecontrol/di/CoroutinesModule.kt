/*
 * Supplies one shared MainScope per component, whose coroutines run on the main dispatcher under a
 * supervisor job.
 */
package com.ixlevik.remotecontrol.di

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

@Module
object CoroutinesModule {

    @Provides
    @Singleton
    fun providesAppCoroutineScope(): CoroutineScope = MainScope()

}
