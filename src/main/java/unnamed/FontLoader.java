/*
 * Loads typefaces synchronously from a font provider and caches successful results under a key
 * built from the request identifiers and the style. loadFontSync checks the cache and queries the
 * provider. It then folds the query status and the per-font status codes into one result code and
 * builds a typeface from the returned font info, caching it only if it is non-null. Each path
 * returns a TypefaceResult holding either the typeface or a code: -1 for a missing package, -2 or
 * -3 for provider or build failures, or a positive per-font status.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Trace;

import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class FontLoader {
   public static final SortedBucket FONT_CACHE = new SortedBucket(16);
   public static final ThreadPoolExecutor FONT_EXECUTOR;
   public static final Object FONT_LOCK;
   public static final RequestLock REQUEST_LOCK;

   /**
    * Joins identifier-style pairs with semicolons: requests with identifiers a and b at style 400
    * give a-400;b-400.
    */
   public static String buildCacheKey(int style, List requests) {
      StringBuilder builder = new StringBuilder();

      for (int index = 0; index < requests.size(); index++) {
         builder.append(((FontRequest) requests.get(index)).identifier);
         builder.append("-");
         builder.append(style);
         if (index < requests.size() - 1) {
            builder.append(";");
         }
      }

      return builder.toString();
   }

   public static TypefaceResult loadFontSync(String key, Context context, List requests, int style) {
      SortedBucket cache = FONT_CACHE;
      // The finally at the end closes this outer trace section, so it stays balanced on every
      // return and on exceptions.
      Trace.beginSection(Strings.traceName("getFontSync"));

      try {
         Typeface cached = (Typeface) cache.get(key);
         if (cached != null) {
            return new TypefaceResult(cached);
         }

         FontQueryResult query;
         try {
            query = FontProvider.query(context, requests);
         } catch (PackageManager.NameNotFoundException e) {
            return new TypefaceResult(-1);
         }

         List fonts = query.fonts;
         int status = query.status;
         int resultCode;
         if (status == 0) {
            // Only the first font set's statuses decide the code: a null or empty set gives 1, the
            // first non-zero status wins, and negative statuses map to -3.
            FontFetchResult[] results = (FontFetchResult[]) fonts.get(0);
            if (results != null && results.length != 0) {
               resultCode = 0;
               for (FontFetchResult result : results) {
                  int statusCode = result.statusCode;
                  if (statusCode != 0) {
                     resultCode = statusCode < 0 ? -3 : statusCode;
                     break;
                  }
               }
            } else {
               resultCode = 1;
            }
         } else if (status == 1) {
            resultCode = -2;
         } else {
            resultCode = -3;
         }

         if (resultCode != 0) {
            return new TypefaceResult(resultCode);
         }

         Typeface typeface;
         // Several font sets use the fallback builder only on API 29 or later; otherwise only the
         // first set is used.
         if (fonts.size() > 1 && Build.VERSION.SDK_INT >= 29) {
            PoseAndFontUtils impl = TypefaceCompat.impl;
            Trace.beginSection(Strings.traceName("TypefaceCompat.createFromFontInfoWithFallback"));

            try {
               typeface = TypefaceCompat.impl.createFromFontInfoWithFallback(context, fonts, style);
            } finally {
               Trace.endSection();
            }
         } else {
            FontFetchResult[] results = (FontFetchResult[]) fonts.get(0);
            PoseAndFontUtils impl = TypefaceCompat.impl;
            Trace.beginSection(Strings.traceName("TypefaceCompat.createFromFontInfo"));

            try {
               typeface = TypefaceCompat.impl.createFromFontInfo(context, results, style);
            } finally {
               Trace.endSection();
            }
         }

         // A null typeface is reported as -3 and not cached, so a later call will query the
         // provider again.
         if (typeface != null) {
            cache.put(key, typeface);
            return new TypefaceResult(typeface);
         }

         return new TypefaceResult(-3);
      } finally {
         Trace.endSection();
      }
   }

   static {
      ThreadFactoryImpl threadFactory = new ThreadFactoryImpl(1);
      LinkedBlockingDeque<Runnable> queue = new LinkedBlockingDeque<>();
      TimeUnit unit = TimeUnit.MILLISECONDS;
      // With no core threads, at most one worker and an unbounded queue, tasks run one at a time,
      // and an idle worker ends after 10 seconds.
      ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 10000L, unit, queue, threadFactory);
      executor.allowCoreThreadTimeOut(true);
      FONT_EXECUTOR = executor;
      FONT_LOCK = new Object();
      REQUEST_LOCK = new RequestLock(0);
   }
}
