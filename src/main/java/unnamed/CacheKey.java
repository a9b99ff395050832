/*
 * Immutable value key that pairs a context, a layout config, a duration and a cache policy. It is
 * compared and hashed over all four fields so it can index a cache.
 */
package unnamed;

import android.content.Context;

public final class CacheKey
{
  public final Context context;

  public final LayoutModifier2 config;

  public final long duration;

  public final CachePolicy policy;

  public CacheKey(Context context, LayoutModifier2 config, long duration, CachePolicy policy){
    this.context = context;
    this.config = config;
    this.duration = duration;
    this.policy = policy;
  }

  @Override
  public final boolean equals(Object o){
    boolean g;
    if (this == o) 
      { g = true;
      }else if ((o != null ? o.getClass() : null) != CacheKey.class) 
      { g = false;
      }else{
      // Reached only when o is exactly a CacheKey; null falls into the false branch above.
      CacheKey that = (CacheKey)o;
      g = Intrinsics.areEqual(context, that.context) && Intrinsics.areEqual(config, that.config) && ColorKt.equalsLong(duration, that.duration) && Intrinsics.areEqual(policy, that.policy);
      }
    return g;
  }

  @Override
  public final int hashCode(){
    // Calls hashCode on each reference field, so a key built with a null context, config or policy
    // throws here.
    var result = context.hashCode();
    result = result * 31 + config.hashCode();
    result = result * 31;
    result = HashUtils.combine(result, 31, duration);
    result = result + policy.hashCode();
    return result;
  }

}
