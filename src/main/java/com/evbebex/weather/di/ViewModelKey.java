/*
 * Dagger map key that files a ViewModel Provider under its class, filling the map ViewModelFactory
 * reads.
 */
package com.evbebex.weather.di;

import androidx.lifecycle.ViewModel;

import dagger.MapKey;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationTarget;

@MapKey
@kotlin.annotation.Retention
@kotlin.annotation.Target(allowedTargets = {AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER}
)
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface ViewModelKey {
   // The ViewModel class that becomes the map key.
   Class<? extends ViewModel> value();
}
