/*
 * Holds the four mutable float coefficients of a cubic polynomial and evaluates it. equals and
 * hashCode both work on exact float bits, so the two agree: NaN equals NaN, while 0.0f and -0.0f
 * differ. hashCode reads the mutable fields, so an instance must not be changed while it is a key
 * in a hash-based collection.
 */
package com.evbebex.weather.support;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Cubic {
   private float a;
   private float b;
   private float c;
   private float d;

   public Cubic(float a, float b, float c, float d) {
      this.a = a;
      this.b = b;
      this.c = c;
      this.d = d;
   }

   /**
    * Mask bits 1, 2, 4 and 8 keep the current a, b, c and d instead of the passed ones; object is
    * ignored. Example: mask 5 keeps a and c and takes the new b and d.
    */
   public static Cubic copy(Cubic cubic, float a, float b, float c, float d, int mask, Object object) {
      return cubic.copy((mask & 1) != 0?cubic.a:a, (mask & 2) != 0?cubic.b:b, (mask & 4) != 0?cubic.c:c, (mask & 8) != 0?cubic.d:d);
   }

   public final float getA() {
      return this.a;
   }

   public final float evaluate(float x) {
      // Horner's form of a + b*x + c*x^2 + d*x^3. Example: a=1, b=0, c=2, d=1, x=2 gives
      // ((2+2)*2+0)*2+1 = 17.
      return ((x * this.d + this.c) * x + this.b) * x + this.a;
   }

   @NotNull
   public final Cubic copy(float a, float b, float c, float d) {
      return new Cubic(a, b, c, d);
   }

   public final float getB() {
      return this.b;
   }

   public final void setA(float a) {
      this.a = a;
   }

   public final float getC() {
      return this.c;
   }

   public final void setB(float b) {
      this.b = b;
   }

   public final float getD() {
      return this.d;
   }

   public final void setC(float c) {
      this.c = c;
   }

   /**
    * Returns the same field as getA; the getCoefficient getters mirror the plain getters.
    */
   public final float getCoefficientA() {
      return this.a;
   }

   public final void setD(float d) {
      this.d = d;
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if(this != other) {
         if(other instanceof Cubic) {
            Cubic cubic = (Cubic)other;
            // Float.compare matches floatToIntBits in hashCode, unlike ==, which would treat NaN
            // as unequal and the two zeros as equal.
            if(Float.compare(this.a, cubic.a) == 0 && Float.compare(this.b, cubic.b) == 0
                  && Float.compare(this.c, cubic.c) == 0 && Float.compare(this.d, cubic.d) == 0) {
               return true;
            }
         }
         return false;
      }
      return true;
   }

   public final float getCoefficientB() {
      return this.b;
   }

   public final float getCoefficientC() {
      return this.c;
   }

   public final float getCoefficientD() {
      return this.d;
   }

   @Override
   public int hashCode() {
      return ((Float.floatToIntBits(this.a) * 31 + Float.floatToIntBits(this.b)) * 31 + Float.floatToIntBits(this.c)) * 31
            + Float.floatToIntBits(this.d);
   }

   @Override
   @NotNull
   public String toString() {
      return "Cubic(a=" + this.a + ", b=" + this.b + ", c=" + this.c + ", d=" + this.d + ")";
   }
}
