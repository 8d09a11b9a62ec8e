/*
 * Supplies OfficeHoursDataSource objects to Dagger: one shared factory object comes from create(),
 * and get(), provideInstance() and newOfficeHoursDataSource() each build a fresh instance, so
 * every request gets its own subject.
 */
package com.talronia.DataSource;

import dagger.internal.Factory;

public final class OfficeHoursDataSource_Factory implements Factory<OfficeHoursDataSource> {
  private static final OfficeHoursDataSource_Factory INSTANCE = new OfficeHoursDataSource_Factory();

  @Override
  public OfficeHoursDataSource get() {
    return provideInstance();
  }

  public static OfficeHoursDataSource provideInstance() {
    return new OfficeHoursDataSource();
  }

  public static OfficeHoursDataSource_Factory create() {
    return INSTANCE;
  }

  public static OfficeHoursDataSource newOfficeHoursDataSource() {
    return new OfficeHoursDataSource();
  }
}
