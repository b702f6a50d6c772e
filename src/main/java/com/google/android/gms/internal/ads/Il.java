/*
 * Makes a new Hl on each call to c from the map held by a, the value yc.a after checking it with
 * aC.e, and b's set wrapped in fh.
 */
package com.google.android.gms.internal.ads;

import java.util.Map;
import java.util.Set;

public final class Il implements WB {
   public final dC a;
   public final dC b;

   public Il(dC mapHolder, hh setHolder) {
      this.a = mapHolder;
      this.b = setHolder;
   }

   @Override
   public final Object c() {
      Map map = ((ZB)this.a).a;
      xc provided = yc.a;
      aC.e(provided);
      Set set = ((hh)this.b).a.c();
      fh setWrapper = new fh(set);
      return new Hl(map, provided, setWrapper);
   }
}
