/*
 * Builds ViewModels for ViewModelProvider from an injected map that pairs ViewModel classes with
 * Providers. The map is given once at construction and is only read afterwards. Each create call
 * scans the map, picks one provider and asks it for a value, so whether callers get new or shared
 * instances depends on how each provider is bound.
 */
package com.evbebex.weather.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Provider;

import org.jetbrains.annotations.NotNull;

public final class ViewModelFactory implements ViewModelProvider.Factory{
   /**
    * Each key is a ViewModel class and its value builds instances of that class; the map's
    * iteration order settles which entry wins when several keys match.
    */
   private final Map<Class<? extends ViewModel>, Provider<ViewModel>> creators;

   @Inject
   public ViewModelFactory( @NotNull Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
      // Fails fast on a null map, before any field is set.
      Intrinsics.checkParameterIsNotNull(creators, "creators");
      this.creators = creators;
   }

    @Override
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        Intrinsics.checkParameterIsNotNull(modelClass, "modelClass");

        // Stays null when no key matches, which leads to the IllegalArgumentException below.
        Map.Entry<Class<? extends ViewModel>, Provider<ViewModel>> creator = null;

        Set<Map.Entry<Class<? extends ViewModel>, Provider<ViewModel>>> entrySet = creators.entrySet();
        Iterator<Map.Entry<Class<? extends ViewModel>, Provider<ViewModel>>> iterator = entrySet.iterator();

        // First creator whose key is the requested class or a subclass of it.
        while (iterator.hasNext()) {
            Map.Entry<Class<? extends ViewModel>, Provider<ViewModel>> next = iterator.next();
            Class<? extends ViewModel> aClass = next.getKey();
            // isAssignableFrom also accepts subclasses, so asking for a base class returns the
            // first registered subclass in map order; asking for ViewModel itself matches
            // whichever entry comes first.
            if (modelClass.isAssignableFrom(aClass)) {
                creator = next;
                break;
            }
        }


       Provider<ViewModel> provider;
       if (creator != null) {
         provider = creator.getValue();
       } else {
         provider = null;
       }

       // Also covers a matching entry whose Provider value is null.
       if (provider == null) {
         throw new IllegalArgumentException("unknown model class " + modelClass);
       } else {
           try {
               // The cast is unchecked, so a provider that yields an unexpected type only fails
               // where the caller uses the result.
               return (T) provider.get();
           } catch (Exception ex) {
               // Wraps any failure from the provider, so callers see a RuntimeException whatever
               // the cause.
               throw new RuntimeException(ex);
           }
       }
    }
}
