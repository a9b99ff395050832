/*
 * Static helpers in one abstract class. They cover precondition checks that throw through Kotlin's
 * Intrinsics, cache-file and content-URI helpers for font data, a parser that turns a JSON
 * analysis reply into a ScanResult, and small view-tree and byte-array utilities. The JSON path
 * runs parseAnalysisResult, which calls parseAnchor for each anchor entry and hands extracted
 * strings to GenderParser, ViewAngleParser and SmartCropper. createTempFontFile reserves an empty
 * file that copyStreamToFile or copyRawResourceToFile can then fill. The methods share no state;
 * the only static state is the public fields at the end.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;

import androidx.compose.ui.graphics.vector.ImageVector;

import com.obbeto.mola.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

public abstract class CompatUtils {
   /**
    * A false expression goes through Intrinsics.throwIllegalArgument, as in checkStateWithMessage.
    * checkArgument below uses the illegal-state path instead.
    */
   public static void checkState(boolean expression) {
      if (!expression) {
         Intrinsics.throwIllegalArgument();
      }
   }

   public static void checkStateWithMessage(boolean expression, String errorMessage) {
      if (!expression) {
         Intrinsics.throwIllegalArgument(errorMessage);
      }
   }

   public static void checkLooper(Handler handler) {
      Looper myLooper = Looper.myLooper();
      // A thread without a Looper gives null, which cannot equal the handler's looper, so such
      // callers fail too.
      if (myLooper != handler.getLooper()) {
         String name;
         // The message names the thread the handler expects and the caller's thread, or uses fixed
         // text when the caller has no Looper.
         if (myLooper != null) {
            name = myLooper.getThread().getName();
         } else {
            name = "null current looper";
         }

         Intrinsics.throwIllegalState(TextUtils.concat("Must be called on ", handler.getLooper().getThread().getName(), " thread, but got ", name, ".").toString());
      }
   }

   public static void checkNotEmpty(String string) {
      // Only null and zero length fail; a string of spaces passes, since just the length is
      // checked.
      if (string == null || string.length() == 0) {
         Intrinsics.throwIllegalArgument("Given String is empty or null");
      }
   }

   public static void checkNotEmptyWithMessage(String string, String errorMessage) {
      if (string == null || string.length() == 0) {
         Intrinsics.throwIllegalArgument(errorMessage);
      }
   }

   public static void checkNotGoogleApiThread() {
      Looper myLooper = Looper.myLooper();
      // Threads without a Looper always pass; only a looper thread whose name is exactly
      // GoogleApiHandler is rejected.
      if (myLooper != null) {
         String threadName = myLooper.getThread().getName();
         if ("GoogleApiHandler" == threadName || threadName != null && threadName.equals("GoogleApiHandler")) {
            Intrinsics.throwIllegalState("Must not be called on GoogleApiHandler thread.");
         }
      }

   }

   public static void checkNotNull(Object obj) {
      // Fails through Intrinsics.throwJavaNpe, so callers see a null-pointer failure rather than
      // an argument failure.
      if (obj == null) {
         Intrinsics.throwJavaNpe("null reference");
      }
   }

   public static void checkNotNullWithMessage(Object obj, String errorMessage) {
      if (obj == null) {
         Intrinsics.throwJavaNpe(errorMessage);
      }
   }

   public static void checkArgument(boolean expression) {
      // Unlike checkState, a false expression here goes through Intrinsics.throwIllegalState.
      if (!expression) {
         Intrinsics.throwIllegalState();
      }
   }

   public static void checkArgumentWithMessage(boolean expression, String errorMessage) {
      if (!expression) {
         Intrinsics.throwIllegalState(errorMessage);
      }
   }

   /**
    * Copies everything left in inputStream into file, 1024 bytes at a time. Returns true at end of
    * stream, or false after logging any IOException. The output stream is closed here but the
    * input stream is not, so the caller still owns it.
    */
   public static boolean copyStreamToFile(File file, InputStream inputStream) {
      // StrictMode allows disk writes on this thread during the copy; the finally block puts the
      // old policy back on every exit path.
      StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskWrites();
      FileOutputStream outputStream = null;

      try {
         // append is false, so any earlier content of file is replaced.
         outputStream = new FileOutputStream(file, false);
         byte[] buffer = new byte[1024];

         while(true) {
            int read = inputStream.read(buffer);
            // Only -1 means end of stream; a zero-byte read writes nothing and loops again.
            if (read == -1) {
               return true;
            }

            outputStream.write(buffer, 0, read);
         }
      } catch (IOException e) {
         Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.getMessage());
         return false;
      } finally {
         if (outputStream != null) {
            try {
               // A close failure is swallowed, so it cannot change the value already being
               // returned.
               outputStream.close();
            } catch (IOException e) {
            }
         }

         StrictMode.setThreadPolicy(oldPolicy);
      }
   }

   /**
    * Opens the raw resource by id and delegates the copy. It closes the resource stream itself,
    * because copyStreamToFile leaves its input open. An unknown id makes openRawResource throw
    * Resources.NotFoundException, which is not caught here.
    */
   public static boolean copyRawResourceToFile(File file, Resources resources, int id) {
      InputStream inputStream = null;

      try {
         inputStream = resources.openRawResource(id);
         return copyStreamToFile(file, inputStream);
      } finally {
         if (inputStream != null) {
            try {
               inputStream.close();
            } catch (IOException e) {
            }
         }

      }
   }

   /**
    * Reserves a new empty file in the cache directory, named from process id, thread id and a
    * counter, e.g. .font1234-1240-0, then -1 and so on. Returns null when there is no cache
    * directory or when all 100 names, 0 to 99, exist or fail.
    */
   public static File createTempFontFile(Context context) {
      File cacheDir = context.getCacheDir();
      if (cacheDir == null) {
         return null;
      } else {
         String prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-";

         for(int i = 0; i < 100; ++i) {
            File file = new File(cacheDir, prefix + i);

            try {
               // createNewFile returns false when a file of that name already exists, which moves
               // the loop on to the next counter.
               if (file.createNewFile()) {
                  return file;
               }
            } catch (IOException e) {
               // try the next name
            }
         }

         return null;
      }
   }

   /**
    * Maps the whole content behind uri read-only into memory. Returns null when the resolver gives
    * no descriptor or when any IOException occurs, including a missing file.
    */
   public static MappedByteBuffer mapFontUri(Context context, Uri uri) {
      ContentResolver contentResolver = context.getContentResolver();

      try (ParcelFileDescriptor descriptor = contentResolver.openFileDescriptor(uri, "r", null)) {
         if (descriptor == null) {
            return null;
         }

         try (FileInputStream stream = new FileInputStream(descriptor.getFileDescriptor())) {
            FileChannel channel = stream.getChannel();
            long size = channel.size();
            // The mapping stays usable after the try-with-resources blocks close the stream and
            // descriptor, because a FileChannel mapping does not depend on its channel staying
            // open.
            return channel.map(FileChannel.MapMode.READ_ONLY, 0L, size);
         }
      } catch (IOException e) {
         return null;
      }
   }

   /**
    * Turns a reply that may be wrapped in a Markdown code fence into a ScanResult. It returns null
    * when no object span is found, the JSON fails to parse, none of ScanResult.KEYS has a non-null
    * value, or any step throws. The first try builds the JSON and the anchors, the second every
    * other field.
    */
   public static ScanResult parseAnalysisResult(String text) {
      JSONObject json;
      ArrayList<PoseAnchor> anchorList;
      try {
         String trimmed = StringsKt.trim(text).toString();
         // strip a surrounding ``` or ```json fence
         if (StringsKt.startsWith(trimmed, "```", false)) {
            // ```json is removed before a plain ```, so no stray json word is left; e.g. "```json
            // {..} ```" becomes "{..}".
            trimmed = StringsKt.trim(StringsKt.removePrefix(StringsKt.removePrefix(trimmed, "```json"), "```")).toString();
            if (StringsKt.endsWith(trimmed, "```", false)) {
               trimmed = StringsKt.trim(StringsKt.removeSuffix(trimmed, "```")).toString();
            }
         }

         int start = mm3.M(trimmed, '{', 0, 6);
         int end = mm3.R(trimmed, '}', 0, 6);
         // The end position must come after the start; the substring below keeps both braces,
         // since end + 1 is exclusive.
         if (start < 0 || end <= start) {
            return null;
         }

         json = new JSONObject(trimmed.substring(start, end + 1));
         // at least one known key must carry a value
         Iterator keyIterator = ((Iterable) ScanResult.KEYS).iterator();
         String key;
         do {
            if (!keyIterator.hasNext()) {
               return null;
            }

            key = (String) keyIterator.next();
         } while (!json.has(key) || json.isNull(key));

         JSONArray anchorArray = json.optJSONArray("anchors");
         if (anchorArray != null) {
            // Only the first three entries are read. Non-objects and boxes that parseAnchor
            // rejects are skipped, so the list may hold fewer than three.
            IntRange range = RangesKt.until(0, Math.min(anchorArray.length(), 3));
            anchorList = new ArrayList<>();
            Iterator rangeIterator = range.iterator();

            while(rangeIterator.hasNext()) {
               int index = ((IntIterator) rangeIterator).nextInt();
               PoseAnchor anchor = parseAnchor(anchorArray.optJSONObject(index));
               if (anchor != null) {
                  anchorList.add(anchor);
               }
            }
         } else {
            anchorList = null;
         }
      } catch (Exception e) {
         return null;
      }

      // Missing arrays fall back to this shared immutable empty list, so the result never holds
      // null lists.
      List emptyList = CollectionsKt.emptyList();

      try {
         List anchors = anchorList == null ? emptyList : anchorList;
         JSONArray tagArray = json.optJSONArray("sceneTags");
         ArrayList<String> tagList;
         if (tagArray != null) {
            IntRange range = RangesKt.until(0, tagArray.length());
            tagList = new ArrayList<>();
            Iterator rangeIterator = range.iterator();

            while(rangeIterator.hasNext()) {
               String tag = StringsKt.trim(tagArray.optString(((IntIterator) rangeIterator).nextInt())).toString();
               if (StringsKt.isBlank(tag)) {
                  tag = null;
               }

               if (tag != null) {
                  tagList.add(tag);
               }
            }
         } else {
            tagList = null;
         }

         List sceneTags = tagList == null ? emptyList : tagList;

         // Maps pose id to trimmed reason in first-seen order; a repeated id keeps its first
         // position but takes the later reason. Poses with a blank id are skipped, and blank
         // reasons are kept here and filtered later.
         LinkedHashMap<String, String> poseReasons = new LinkedHashMap<>();
         JSONArray poseArray = json.optJSONArray("poses");
         if (poseArray != null) {
            int length = poseArray.length();

            for(int i = 0; i < length; ++i) {
               JSONObject pose = poseArray.optJSONObject(i);
               if (pose != null) {
                  String id = StringsKt.trim(pose.optString("id")).toString();
                  if (!StringsKt.isBlank(id)) {
                     String reason = pose.optString("reason");
                     poseReasons.put(id, StringsKt.trim(reason).toString());
                  }
               }
            }
         }

         Set<String> poseKeys = poseReasons.keySet();
         Collection poseKeyCollection = (Collection) CollectionsKt.toList((Iterable) poseKeys);
         JSONArray idArray = json.optJSONArray("poseIDs");
         ArrayList<String> idList;
         if (idArray != null) {
            IntRange range = RangesKt.until(0, idArray.length());
            idList = new ArrayList<>();
            Iterator rangeIterator = range.iterator();

            while(rangeIterator.hasNext()) {
               String poseId = StringsKt.trim(idArray.optString(((IntIterator) rangeIterator).nextInt())).toString();
               if (StringsKt.isBlank(poseId)) {
                  poseId = null;
               }

               if (poseId != null) {
                  idList.add(poseId);
               }
            }
         } else {
            idList = null;
         }

         // Ids from poses come first, then those from poseIDs, with duplicates removed at their
         // first occurrence; e.g. poses a, b and poseIDs b, c give a, b, c.
         List poseIds = CollectionsKt.distinct(CollectionsKt.plus(poseKeyCollection, (Iterable) (idList != null ? idList : emptyList)));
         JSONArray boxArray = json.optJSONArray("personBox");
         PoseBox personBox;
         if (boxArray != null) {
            // Fewer than four entries means no box. A missing or non-numeric entry reads as -1 and
            // clamps to 0.
            if (boxArray.length() < 4) {
               boxArray = null;
            }

            if (boxArray != null) {
               float left = RangesKt.coerceIn((float) boxArray.optDouble(0, -1.0D), 0.0F, 1.0F);
               float top = RangesKt.coerceIn((float) boxArray.optDouble(1, -1.0D), 0.0F, 1.0F);
               float right = RangesKt.coerceIn((float) boxArray.optDouble(2, -1.0D), 0.0F, 1.0F);
               float bottom = RangesKt.coerceIn((float) boxArray.optDouble(3, -1.0D), 0.0F, 1.0F);
               // A box narrower than 0.05 or shorter than 0.08 of the frame is dropped; e.g. 0.10,
               // 0.20, 0.12, 0.90 has width 0.02 and gives null. Edges that cross after clamping
               // also give a negative size and are dropped.
               if (!(right - left < 0.05F) && !(bottom - top < 0.08F)) {
                  personBox = new PoseBox(left, top, right, bottom);
               } else {
                  personBox = null;
               }
            } else {
               personBox = null;
            }
         } else {
            personBox = null;
         }

         double horizon = json.optDouble("horizonY", Double.NaN);
         Double horizonValue = horizon;
         // NaN marks a missing or non-numeric horizonY. Values outside 0 to 1 are discarded rather
         // than clamped, unlike the box edges.
         if (Double.isNaN(horizon) || !(horizon >= 0.0D) || !(horizon <= 1.0D)) {
            horizonValue = null;
         }

         Float horizonY;
         if (horizonValue != null) {
            horizonY = (float) horizonValue.doubleValue();
         } else {
            horizonY = null;
         }

         String composition = StringsKt.trim(json.optString("composition")).toString();
         if (StringsKt.isBlank(composition)) {
            composition = null;
         }

         boolean hasPerson = json.optBoolean("hasPerson", false);
         // personCount defaults to 1 when hasPerson is true and 0 otherwise, then is clamped to 0
         // to 20, so 35 becomes 20 and -2 becomes 0. hasPerson is stored as given, so it can
         // disagree with the count.
         int personCount = RangesKt.coerceIn(json.optInt("personCount", json.optBoolean("hasPerson") ? 1 : 0), 0, 20);
         String genderText = json.optString("gender");
         Gender gender = GenderParser.parse(genderText);
         String scene = StringsKt.trim(json.optString("scene")).toString();
         if (StringsKt.isBlank(scene)) {
            scene = null;
         }

         String lightText = json.optString("light");
         ViewAngle light = ViewAngleParser.parse(lightText);
         CompositionRule compositionRule = SmartCropper.INSTANCE.parseCompositionRule(composition);
         // The direction from SmartCropper becomes a CropMode by constant name; if valueOf throws,
         // the catch below makes the whole result null.
         CropMode faceDirection = CropMode.valueOf(SmartCropper.INSTANCE.parseDirection(json.optString("faceDir")).name());
         LinkedHashMap<String, String> reasons = new LinkedHashMap<>();

         // reasons keeps only poses with a non-blank reason, while poseIds above still lists every
         // pose id.
         for (Map.Entry<String, String> entry : poseReasons.entrySet()) {
            if (!StringsKt.isBlank(entry.getValue())) {
               reasons.put(entry.getKey(), entry.getValue());
            }
         }

         String summary = StringsKt.trim(json.optString("summary")).toString();
         if (StringsKt.isBlank(summary)) {
            summary = null;
         }

         return new ScanResult(hasPerson, personCount, gender, scene, sceneTags, light, composition, compositionRule, horizonY, anchors, faceDirection, poseIds, reasons, summary, personBox);
      } catch (Exception e) {
      }

      // Reached only when the second block throws; any failure drops the whole result instead of
      // returning partial fields.
      return null;
   }

   /**
    * Needs a box of at least four entries. Each is clamped to 0 to 1, with missing entries read as
    * 0. A width or height under 0.05 rejects the anchor; e.g. 0.30, 0.30, 0.34, 0.60 has width
    * 0.04. A blank or missing label becomes "?".
    */
   public static PoseAnchor parseAnchor(JSONObject obj) {
      if (obj == null) {
         return null;
      } else {
         JSONArray box = obj.optJSONArray("box");
         if (box != null && box.length() >= 4) {
            float[] values = new float[4];

            for(int i = 0; i < 4; ++i) {
               values[i] = (float) box.optDouble(i, 0.0D);
            }

            float left = RangesKt.coerceIn(values[0], 0.0F, 1.0F);
            float top = RangesKt.coerceIn(values[1], 0.0F, 1.0F);
            float right = RangesKt.coerceIn(values[2], 0.0F, 1.0F);
            float bottom = RangesKt.coerceIn(values[3], 0.0F, 1.0F);
            if (!(right - left < 0.05F) && !(bottom - top < 0.05F)) {
               String label = StringsKt.trim(obj.optString("label")).toString();
               return new PoseAnchor(StringsKt.isBlank(label) ? "?" : label, new PoseBox(left, top, right, bottom));
            } else {
               return null;
            }
         } else {
            return null;
         }
      }
   }

   /**
    * Returns the attached parent, otherwise a ViewParent stored under the
    * view_tree_disjoint_parent tag, otherwise null. A tag of any other type is ignored.
    */
   public static final ViewParent findViewParent(View view) {
      ViewParent parent = view.getParent();
      if (parent != null) {
         return parent;
      } else {
         // fall back to the parent recorded for a disjoint view tree
         Object tag = view.getTag(R.id.view_tree_disjoint_parent);
         if (tag instanceof ViewParent) {
            return (ViewParent) tag;
         }

         return null;
      }
   }

   /**
    * Returns an immutable one-element set; a null element is allowed.
    */
   public static Set singletonSet(Object element) {
      return Collections.singleton(element);
   }

   /**
    * A first pass sizes the result, then each array is copied at a running offset. For example,
    * lengths 2, 0 and 3 give 5 bytes, with the third array starting at 2. No arguments give an
    * empty array, and a null element throws when its length is read.
    */
   public static byte[] concatBytes(byte[]... arrays) {
      int count = arrays.length;
      int totalLength = 0;

      for(int i = 0; i < count; ++i) {
         totalLength += arrays[i].length;
      }

      byte[] result = new byte[totalLength];
      int offset = 0;

      for(int i = 0; i < count; ++i) {
         byte[] array = arrays[i];
         int length = array.length;
         System.arraycopy(array, 0, result, offset, length);
         offset += length;
      }

      return result;
   }

   /**
    * Public and non-final, so any caller can replace this value; nothing in this class assigns it.
    */
   public static ImageVector cachedIcon;
   public static final byte[] mpfSignature;
   public static final byte[] tiffLittleEndianHeader;
   public static final byte[] tiffBigEndianHeader;
   public static final byte[] mpfMarker0;
   public static final byte[] mpfMarker1;
   public static final byte[] mpfMarker2;
   public static final byte[] mpfMarker3;
   public static final byte[] mpfMarker4;
   public static final byte[] threeByteHeaderA;
   public static final byte[] zeroBytes3;

   static {
      // final fixes only the references; the array contents stay writable, so code sharing these
      // constants must not modify them.
      mpfSignature = new byte[]{(byte)77, (byte)80, (byte)70, (byte)0};
      tiffLittleEndianHeader = new byte[]{(byte)73, (byte)73, (byte)42, (byte)0};
      tiffBigEndianHeader = new byte[]{(byte)77, (byte)77, (byte)0, (byte)42};
      mpfMarker0 = new byte[]{(byte)-80, (byte)0};
      mpfMarker1 = new byte[]{(byte)-80, (byte)1};
      mpfMarker2 = new byte[]{(byte)-80, (byte)2};
      mpfMarker3 = new byte[]{(byte)-80, (byte)3};
      mpfMarker4 = new byte[]{(byte)-80, (byte)4};
      threeByteHeaderA = new byte[]{(byte)3, (byte)0, (byte)0};
      zeroBytes3 = new byte[]{(byte)0, (byte)0, (byte)0};
   }
}
