/*
 * Puts the Application given at construction into the Dagger graph.
 */
package com.talronia.DependencyInjection.Modules

import android.app.Application

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class AppModule(var mApplication: Application) {

    /**
     * Provides the Context Application instance
     *
     * @return application
     */
    @Provides
    @Singleton
    fun providesApplication(): Application {
        // Returns the constructor instance; @Singleton caches the first result per component.
        return mApplication
    }
}
