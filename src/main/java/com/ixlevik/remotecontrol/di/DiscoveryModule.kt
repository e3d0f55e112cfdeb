package com.ixlevik.remotecontrol.di

import com.ixlevik.remotecontrol.discovery.DnsSdSystemScanner
import com.ixlevik.remotecontrol.discovery.SystemScanner
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
abstract class DiscoveryModule {

    /**
     * Binds [SystemScanner] to the [DnsSdSystemScanner] implementation.
     *
     * @param dnsSdSystemScanner A system scanner implementation.
     */
    @Binds
    @Singleton
    abstract fun provideSystemScanner(dnsSdSystemScanner: DnsSdSystemScanner): SystemScanner
}
