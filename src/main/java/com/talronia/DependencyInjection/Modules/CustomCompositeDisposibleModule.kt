/*
 * Supplies a new, empty CompositeDisposable, created once per component because the provider is
 * @Singleton.
 */
package com.talronia.DependencyInjection.Modules

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Singleton

@Module
class CustomCompositeDisposibleModule{
    @Provides
    @Singleton
    fun providesCompositeDisposable(): CompositeDisposable {
        return CompositeDisposable()
    }
}
