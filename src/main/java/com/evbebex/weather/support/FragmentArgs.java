/*
 * Builds fragments by reflection and passes each one a single argument stored under the key
 * "K_ARGS"; the get*Arg methods read it back from the fragment's arguments. Since every writer and
 * reader shares that one key, a fragment carries at most one value this way, and the reader must
 * match the type written (newFragmentWithInt with getIntArg, and so on). When instantiation fails
 * the exception is caught and the method then throws a NullPointerException through throwNpe. When
 * a later step fails, the fragment is returned without its arguments. showDialog also shows the
 * new dialog, and dismissDialog finds a shown one by tag and dismisses it.
 */
package com.evbebex.weather.support;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class FragmentArgs {
   private static final String ARGS_KEY = "K_ARGS";
   public static final FragmentArgs instance = new FragmentArgs();

   private FragmentArgs() {
   }

   /**
    * Bits 4, 8 and 16 of mask replace tag, parcelable and args with null; tClass and manager are
    * always passed through and object is ignored. Example: mask 28 calls showDialog(tClass,
    * manager, null, null, null).
    */
   public static DialogFragment showDialog(FragmentArgs fragmentArgs, Class tClass, FragmentManager manager, String tag, Parcelable parcelable, Bundle args, int mask, Object object) {
      return fragmentArgs.showDialog(tClass, manager, (String)((mask & 4) != 0?null:tag), (Parcelable)((mask & 8) != 0?null:parcelable), (Bundle)((mask & 16) != 0?null:args));
   }

   @NotNull
   public final <T extends DialogFragment> T showDialog(@NotNull Class<T> tClass, @NotNull FragmentManager manager, @Nullable String tag, @Nullable Parcelable parcelable, @Nullable Bundle args) {
      Intrinsics.checkParameterIsNotNull(tClass, "tClass");
      Intrinsics.checkParameterIsNotNull(manager, "manager");
      T fragment = null;
      try {
         // Needs an accessible no-argument constructor; otherwise the exception is printed and the
         // null check further down throws.
         fragment = tClass.newInstance();
         if(parcelable != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("K_ARGS", parcelable);
            Intrinsics.checkExpressionValueIsNotNull(fragment, "fragment");
            fragment.setArguments(bundle);
         }

         // When both are given, args replaces the bundle built from parcelable, so the parcelable
         // is not passed.
         if(args != null) {
            Intrinsics.checkExpressionValueIsNotNull(fragment, "fragment");
            fragment.setArguments(args);
         }

         // A null tag is accepted here, but dismissDialog needs a non-null tag to find the dialog
         // again.
         fragment.show(manager, tag);
      } catch (Exception e) {
         e.printStackTrace();
      }

      // An exception from show after instantiation is printed, and the fragment is still returned,
      // unshown.
      if(fragment == null) {
         Intrinsics.throwNpe();
      }

      return fragment;
   }

   @NotNull
   public final <T extends Fragment> T newFragment(@NotNull Class<T> tClass) {
      Intrinsics.checkParameterIsNotNull(tClass, "tClass");
      T fragment = null;
      try {
         // Only instantiation can throw before the assignment, so the catch block always sees null
         // and ends in throwNpe.
         fragment = tClass.newInstance();
         Intrinsics.checkExpressionValueIsNotNull(fragment, "fragment");
         return fragment;
      } catch (Exception e) {
         e.printStackTrace();
         if(fragment == null) {
            Intrinsics.throwNpe();
         }

         return fragment;
      }
   }

   @NotNull
   public final <T extends Fragment> T newFragmentWithBundle(@NotNull Class<T> tClass, @NotNull Bundle args) {
      Intrinsics.checkParameterIsNotNull(tClass, "tClass");
      Intrinsics.checkParameterIsNotNull(args, "args");
      T fragment = null;
      try {
         fragment = tClass.newInstance();
         if(fragment == null) {
            Intrinsics.throwNpe();
         }

         fragment.setArguments(args);
      } catch (Exception e) {
      } catch (OutOfMemoryError error) {
         System.gc();
      }

      if(fragment == null) {
         Intrinsics.throwNpe();
      }

      return fragment;
   }

   @NotNull
   public final <T extends Fragment> T newFragmentWithBoolean(@NotNull Class<T> tClass, boolean value) {
      Intrinsics.checkParameterIsNotNull(tClass, "tClass");
      T fragment = null;
      try {
         fragment = tClass.newInstance();
         Bundle bundle = new Bundle();
         bundle.putBoolean("K_ARGS", value);
         if(fragment == null) {
            Intrinsics.throwNpe();
         }

         fragment.setArguments(bundle);
      } catch (Exception e) {
         e.printStackTrace();
      }

      if(fragment == null) {
         Intrinsics.throwNpe();
      }

      return fragment;
   }

   @NotNull
   public final <T extends Fragment> T newFragmentWithInt(@NotNull Class<T> tClass, int value) {
      Intrinsics.checkParameterIsNotNull(tClass, "tClass");
      T fragment = null;
      try {
         fragment = tClass.newInstance();
         Bundle bundle = new Bundle();
         // Read back with getIntArg, which returns -1 only when the fragment has no arguments
         // bundle at all.
         bundle.putInt("K_ARGS", value);
         if(fragment == null) {
            Intrinsics.throwNpe();
         }

         fragment.setArguments(bundle);
      } catch (Exception e) {
         e.printStackTrace();
      }

      if(fragment == null) {
         Intrinsics.throwNpe();
      }

      return fragment;
   }

   @NotNull
   public final <T extends Fragment> T newFragmentWithParcelable(@NotNull Class<T> tClass, @Nullable Parcelable parcelable) {
      Intrinsics.checkParameterIsNotNull(tClass, "tClass");
      // A null parcelable gives a fragment with no arguments, for which getParcelableArg returns
      // null.
      if(parcelable == null) {
         return this.newFragment(tClass);
      } else {
         T fragment = null;
         try {
            fragment = tClass.newInstance();
            Bundle bundle = new Bundle();
            bundle.putParcelable("K_ARGS", parcelable);
            if(fragment == null) {
               Intrinsics.throwNpe();
            }

            fragment.setArguments(bundle);
         } catch (Exception e) {
            e.printStackTrace();
         }

         if(fragment == null) {
            Intrinsics.throwNpe();
         }

         return fragment;
      }
   }

   @NotNull
   public final <T extends Fragment> T newFragmentWithParcelableList(@NotNull Class<T> tClass, @NotNull List<? extends Parcelable> args) {
      Intrinsics.checkParameterIsNotNull(tClass, "tClass");
      Intrinsics.checkParameterIsNotNull(args, "args");
      T fragment = null;
      try {
         fragment = tClass.newInstance();
         Bundle bundle = new Bundle();
         // Copied into an ArrayList because putParcelableArrayList accepts only that type.
         bundle.putParcelableArrayList("K_ARGS", new ArrayList<Parcelable>(args));
         if(fragment == null) {
            Intrinsics.throwNpe();
         }

         fragment.setArguments(bundle);
      } catch (Exception e) {
         e.printStackTrace();
      }

      if(fragment == null) {
         Intrinsics.throwNpe();
      }

      return fragment;
   }

   @NotNull
   public final <T extends Fragment> T newFragmentWithString(@NotNull Class<T> tClass, @Nullable String value) {
      Intrinsics.checkParameterIsNotNull(tClass, "tClass");
      // A null string leads to a fragment with no arguments, and getStringArg then returns null.
      if(value == null) {
         return this.newFragment(tClass);
      } else {
         T fragment = null;
         try {
            fragment = tClass.newInstance();
            Bundle bundle = new Bundle();
            bundle.putString("K_ARGS", value);
            if(fragment == null) {
               Intrinsics.throwNpe();
            }

            fragment.setArguments(bundle);
         } catch (Exception e) {
            e.printStackTrace();
         }

         if(fragment == null) {
            Intrinsics.throwNpe();
         }

         return fragment;
      }
   }

   @NotNull
   public final <T extends Fragment> T newFragmentWithStringList(@NotNull Class<T> tClass, @Nullable ArrayList<String> list) {
      Intrinsics.checkParameterIsNotNull(tClass, "tClass");
      if(list == null) {
         return this.newFragment(tClass);
      } else {
         T fragment = null;
         try {
            fragment = tClass.newInstance();
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("K_ARGS", list);
            if(fragment == null) {
               Intrinsics.throwNpe();
            }

            fragment.setArguments(bundle);
         } catch (Exception e) {
            e.printStackTrace();
         }

         if(fragment == null) {
            Intrinsics.throwNpe();
         }

         return fragment;
      }
   }

   @Nullable
   public final <T extends Parcelable> ArrayList<T> getParcelableListArg(@NotNull Fragment fragment, @NotNull Class<T> tClass) {
      Intrinsics.checkParameterIsNotNull(fragment, "fragment");
      Intrinsics.checkParameterIsNotNull(tClass, "tClass");
      Bundle arguments = fragment.getArguments();
      ArrayList<T> list;
      // No bundle gives an empty list, but a bundle without the key gives null, so callers must
      // handle both. tClass is only checked for null and plays no part in the lookup.
      if(arguments != null) {
         list = arguments.getParcelableArrayList("K_ARGS");
      } else {
         list = new ArrayList<T>();
      }

      return list;
   }

   public final boolean getBooleanArg(@NotNull Fragment fragment) {
      Intrinsics.checkParameterIsNotNull(fragment, "fragment");
      Bundle arguments = fragment.getArguments();
      boolean value;
      if(arguments != null) {
         // Bundle.getBoolean returns false when the key is missing, the same as when there is no
         // bundle.
         value = arguments.getBoolean("K_ARGS");
      } else {
         value = false;
      }

      return value;
   }

   public final int getIntArg(@NotNull Fragment fragment) {
      Intrinsics.checkParameterIsNotNull(fragment, "fragment");
      Bundle arguments = fragment.getArguments();
      int value;
      if(arguments != null) {
         // A bundle without the key yields 0 from Bundle.getInt, while no bundle yields -1, so the
         // two cases give different results.
         value = arguments.getInt("K_ARGS");
      } else {
         value = -1;
      }

      return value;
   }

   public final void dismissDialog(@Nullable FragmentManager manager, @Nullable String tag) {
      if(manager != null && tag != null) {
         try {
            // A fragment under this tag that is not a DialogFragment makes the cast throw; that is
            // caught and printed. dismissAllowingStateLoss still works after the manager has saved
            // its state.
            DialogFragment fragment = (DialogFragment)manager.findFragmentByTag(tag);
            if(fragment != null) {
               fragment.dismissAllowingStateLoss();
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
      }
   }

   @Nullable
   public final <T extends Parcelable> T getParcelableArg(@NotNull Fragment fragment) {
      Intrinsics.checkParameterIsNotNull(fragment, "fragment");
      Bundle arguments = fragment.getArguments();
      T value;
      if(arguments != null) {
         // The result is cast to whatever T the caller asks for, so a mismatched stored type fails
         // only where the caller uses the value.
         value = arguments.getParcelable("K_ARGS");
      } else {
         value = null;
      }

      return value;
   }

   @Nullable
   public final String getStringArg(@NotNull Fragment fragment) {
      Intrinsics.checkParameterIsNotNull(fragment, "fragment");
      Bundle arguments = fragment.getArguments();
      String value;
      if(arguments != null) {
         value = arguments.getString("K_ARGS");
      } else {
         value = null;
      }

      return value;
   }

   @Nullable
   public final ArrayList<String> getStringListArg(@NotNull Fragment fragment) {
      Intrinsics.checkParameterIsNotNull(fragment, "fragment");
      Bundle arguments = fragment.getArguments();
      ArrayList<String> list;
      if(arguments != null) {
         // Same rule as getParcelableListArg: no bundle gives an empty list, and a bundle without
         // the key gives null.
         list = arguments.getStringArrayList("K_ARGS");
      } else {
         list = new ArrayList<String>();
      }

      return list;
   }
}
