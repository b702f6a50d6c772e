/*
 * Collects one unit's bytes into a growable array whose first three bytes are 0, 0, 1. Calling c
 * with a type equal to a starts capture and resets e to 3, so data lands after that prefix. While
 * capture is on, a appends slices. d ends capture, trims trailing bytes from e and sets c to mark
 * the unit complete, and b clears both flags.
 */
package com.google.android.gms.internal.ads;

import java.util.Arrays;

public final class I1 {
   public boolean b;
   public int e;
   public boolean c;
   public byte[] d = new byte[131];
   public final int a;

   public I1(int unitType) {
      this.a = unitType;
      this.d[2] = 1;
   }

   public final void a(byte[] source, int offset, int end) {
      if(this.b) {
         // from here on, end holds the number of bytes to copy
         end -= offset;
         byte[] data = this.d;
         int length = data.length;
         int size = this.e;
         if(length < size + end) {
            // Doubles the needed size: at e=125 with 10 new bytes, 135 exceeds 131, so the array
            // grows to 270.
            this.d = Arrays.copyOf(data, (size + end) * 2);
         }

         System.arraycopy(source, offset, this.d, this.e, end);
         this.e += end;
      }
   }

   public final void b() {
      this.b = false;
      this.c = false;
   }

   public final void c(int type) {
      boolean notActive;
      if(!this.b) {
         notActive = true;
      } else {
         notActive = false;
      }

      kl.f0(notActive);
      if(type == this.a) {
         this.b = true;
         this.e = 3;
         this.c = false;
      } else {
         this.b = false;
      }
   }

   public final boolean d(int trailingBytes) {
      if(!this.b) {
         return false;
      } else {
         this.e -= trailingBytes;
         this.b = false;
         this.c = true;
         return true;
      }
   }
}
