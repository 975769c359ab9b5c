package com.evbebex.weather.di;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

import kotlin.annotation.MustBeDocumented;

/**
 * Marks a class whose lifetime should be the same to the activity that uses this scope.
 */
@Scope
@MustBeDocumented
@kotlin.annotation.Retention
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
