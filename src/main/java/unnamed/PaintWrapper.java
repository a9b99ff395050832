/*
 * One class whose untyped fields serve three roles chosen by the constructor: wrapping an Android
 * Paint, paging over a PageSource, or supplying an audio encoder request from an audio profile.
 * Each method casts target, shader, colorFilter or items to the type of one role, so callers must
 * use only the methods matching the constructor they used; otherwise a ClassCastException follows.
 * In Paint mode, pageSize doubles as the cached blend mode, and the getter/setter pairs for cap
 * and join share the same integer codes.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.os.Build;
import android.util.Range;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function2;

public final class PaintWrapper implements Supplier {
   public PaintWrapper(Paint paint) {
      this.target = paint;
      // pageSize caches the last blend mode here; starting at 3 makes setBlendMode(3) a no-op
      // until another mode is set.
      this.pageSize = 3;
   }

   public PaintWrapper(PageSource pageSource) {
      this.target = pageSource;
      // shader holds a one-element parser list, colorFilter an empty list, and items starts empty;
      // pageSize is left at 0 by this constructor.
      ArrayList list = new ArrayList();
      list.add(new MembershipPlanParser(0, 0));
      this.shader = list;
      this.colorFilter = new ArrayList();
      this.items = EmptyList.INSTANCE;
   }

   public PaintWrapper(String string, int pageSize, AudioProfileHolder audioProfileHolder, AudioFormatHolder audioFormatHolder, AudioProfile audioProfile) {
      this.target = string;
      this.pageSize = pageSize;
      this.shader = audioProfileHolder;
      this.colorFilter = audioFormatHolder;
      this.items = audioProfile;
   }

   /**
    * Clamps the page size to the items left, then to zero; with pageSize 10 and 25 items, page 2
    * has offset 20 and size 5, and page 3 has size 0.
    */
   public PageResult getPage(int n) {
      int size = this.pageSize;
      int offset = n * size;
      int remaining = this.getItemCount() - offset;
      if (size > remaining) {
         size = remaining;
      }
      if (size < 0) {
         size = 0;
      }

      List pageItems;
      // Reuses the cached list when its size matches, so calls with equal sizes return the same
      // list; otherwise builds Item(1L) placeholders and caches them.
      if (size == ((List)this.items).size()) {
         pageItems = (List)this.items;
      } else {
         ArrayList list = new ArrayList(size);
         for (int n5 = 0; n5 < size; n5++) {
            list.add(new Item(1L));
         }
         this.items = list;
         pageItems = list;
      }
      return new PageResult(offset, pageItems);
   }

   /**
    * Empty sources always map to page 0; otherwise it uses integer division, e.g. index 25 with
    * pageSize 10 gives page 2.
    */
   public int getPageIndex(int n) {
      if (this.getItemCount() <= 0) {
         return 0;
      }
      if (n >= this.getItemCount()) {
         Checks.fail("ItemIndex > total count");
      }
      return n / this.pageSize;
   }

   public int getStrokeCapValue() {
      // Codes: ROUND 1, SQUARE 2, BUTT or anything else 0, the same codes setStrokeCap2 accepts.
      Paint.Cap cap = ((Paint)this.target).getStrokeCap();
      if (cap == Paint.Cap.ROUND) {
         return 1;
      }
      if (cap == Paint.Cap.SQUARE) {
         return 2;
      }
      return 0;
   }

   public int getStrokeJoinValue() {
      // Codes: ROUND 1, BEVEL 2, MITER 0, matching setStrokeJoin2.
      Paint.Join join = ((Paint)this.target).getStrokeJoin();
      if (join == Paint.Join.BEVEL) {
         return 2;
      }
      if (join == Paint.Join.ROUND) {
         return 1;
      }
      return 0;
   }

   public int getItemCount() {
      return ((PageSource)this.target).pages.count;
   }

   public void setAlpha2(float f) {
      ((Paint)this.target).setAlpha((int)(float)Math.rint(f * 255.0f));
   }

   public void setBlendMode(int n) {
      // The early return avoids reapplying an unchanged mode; API 29 and above uses setBlendMode,
      // older versions a PorterDuff xfermode.
      if (this.pageSize == n) {
         return;
      }
      this.pageSize = n;
      Paint paint = (Paint)this.target;
      if (Build.VERSION.SDK_INT >= 29) {
         paint.setBlendMode(BlendModes.toBlendMode(n));
      } else {
         paint.setXfermode(new PorterDuffXfermode(BlendModes.toPorterDuffMode(n)));
      }
   }

   @Override
   public Object get() {
      AppLog.log("AudioEncAdPrflRslvr", "Using resolved AUDIO bitrate from AudioProfile");
      Range range = ((AudioProfileHolder)this.shader).range;
      AudioProfile audioProfile = (AudioProfile)this.items;
      int n = audioProfile.sampleRate;
      AudioFormatHolder audioFormatHolder = (AudioFormatHolder)this.colorFilter;
      // Bitrate comes from the profile's sample rate, channel count and bit depth, the format
      // holder's mode and flags, and the holder's range.
      n = ObjectsUtil.resolveBitrate(n, audioFormatHolder.mode, audioProfile.channelCount, audioFormatHolder.flags, audioProfile.bitDepth, range);
      RequestHolder builder = new RequestHolder(1);
      builder.pageSize = -1;
      builder.tag = (String)this.target;
      builder.pageSize = this.pageSize;
      builder.clock = Clocks.UPTIME;
      builder.durationMillis = audioFormatHolder.mode;
      builder.label = audioFormatHolder.format;
      builder.host = audioFormatHolder.flags;
      builder.length = n;
      return builder.build();
   }

   public void setColor2(long l) {
      ((Paint)this.target).setColor(ColorValues.toArgb(l));
   }

   public void setColorFilter2(ColorFilterHolder colorFilterHolder) {
      this.colorFilter = colorFilterHolder;
      ((Paint)this.target).setColorFilter(colorFilterHolder != null ? colorFilterHolder.value : null);
   }

   public void setFilterBitmap2(int n) {
      boolean bl = n != 0;
      ((Paint)this.target).setFilterBitmap(bl);
   }

   public void setPathEffect2(PathEffectHolder pathEffectHolder) {
      ((Paint)this.target).setPathEffect(pathEffectHolder != null ? pathEffectHolder.effect : null);
      this.items = pathEffectHolder;
   }

   public void setShader2(Shader shader) {
      this.shader = shader;
      ((Paint)this.target).setShader(shader);
   }

   public void setStrokeCap2(int n) {
      // 2 maps to SQUARE, 1 to ROUND, and any other value to BUTT.
      Paint.Cap cap = Paint.Cap.SQUARE;
      if (n != 2) {
         cap = Paint.Cap.ROUND;
         if (n != 1) {
            cap = Paint.Cap.BUTT;
            if (n != 0) {
               cap = Paint.Cap.BUTT;
            }
         }
      }
      ((Paint)this.target).setStrokeCap(cap);
   }

   public void setStrokeJoin2(int n) {
      // 2 maps to BEVEL, 1 to ROUND, and any other value to MITER.
      Paint.Join join = Paint.Join.MITER;
      if (n != 0) {
         if (n == 2) {
            join = Paint.Join.BEVEL;
         } else {
            join = Paint.Join.MITER;
            if (n == 1) {
               join = Paint.Join.ROUND;
            }
         }
      }
      ((Paint)this.target).setStrokeJoin(join);
   }

   public void setStrokeWidth2(float f) {
      ((Paint)this.target).setStrokeWidth(f);
   }

   public void setStyle2(int n) {
      // 1 selects STROKE; every other value falls back to FILL.
      Paint.Style style = Paint.Style.FILL;
      if (n == 1) {
         style = Paint.Style.STROKE;
      }
      ((Paint)this.target).setStyle(style);
   }

   public int getItemValue(int n) {
      Segment segment = ((PageSource)this.target).pages.segmentAt(n);
      // Converts the global index to a segment-local offset, e.g. index 13 in a segment starting
      // at 10 gives offset 3, then invokes that segment's item content.
      int offset = n - segment.startIndex;
      Function2 content = ((LazyItemProvider)segment.provider).itemContent;
      Integer index = offset;
      return (int) ((Item)content.invoke(Scopes.SCOPE, index)).value;
   }

   /**
    * These fields are typed Object because their contents depend on which constructor built the
    * instance.
    */
   public final Object target;
   public int pageSize;
   public Object shader;
   public Object colorFilter;
   public Object items;
}
