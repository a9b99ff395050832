package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;

import androidx.collection.ArraySet;
import androidx.collection.internal.ContainerHelpersKt;
import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.ContentColorKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.tokens.TextButtonTokens;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsKt;
import androidx.compose.foundation.lazy.layout.IntervalList;
import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent;
import androidx.compose.foundation.lazy.layout.Lazy_androidKt;
import androidx.compose.foundation.text.AnnotatedStringResolveInlineContentKt;
import androidx.compose.foundation.text.BasicText_androidKt;
import androidx.compose.foundation.text.HeightInLinesModifierKt;
import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.foundation.text.TextRangeLayoutMeasureResult;
import androidx.compose.foundation.text.TextRangeLayoutMeasureScope;
import androidx.compose.foundation.text.TextRangeLayoutModifier;
import androidx.compose.foundation.text.selection.SelectionRegistrarKt;
import androidx.compose.material3.ButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ThreadMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.AndroidCanvas;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.layout.LayoutIdKt;
import androidx.compose.ui.layout.LayoutIdParentData;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode;
import androidx.compose.ui.node.DelegatableNodeKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.AnnotatedStringKt;
import androidx.compose.ui.text.StringAnnotation;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.ConstraintsKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.concurrent.futures.AbstractResolvableFuture;

import com.hihonor.mcs.media.datacenter.livephoto.LivePhoto;
import com.hihonor.mcs.media.datacenter.livephoto.LivePhotoUtils;
import com.oplus.gallery.olive_editor.OLiveCreator;
import com.vivo.mediaextendinfo.MediaExtendInfoUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.internal.ContextScope;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.internal.Symbol;
import kotlinx.coroutines.intrinsics.UndispatchedKt;

public abstract class MediaUtils {

    public static volatile int sequence;
    public static ImageVector firstCachedIcon;
    public static ImageVector secondCachedIcon;
    public static ImageBitmap sharedBitmap;
    public static AndroidCanvas canvasHolder;
    public static CanvasDrawScope drawState;
    /**
     * Cache for getMoodIcon, null until the first call builds the icon. The check and the
     * assignment are not synchronized, so concurrent first calls may each build an icon and the
     * later write replaces the earlier one.
     */
    public static ImageVector moodIcon;
    /**
     * Lower-case hex digits indexed by nibble value, so HEX_DIGITS[11] is 'b'. hexDigitValue maps
     * these characters, and also 'A' to 'F', back to 0 to 15.
     */
    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    /**
     * Volatile, so an instance assigned on one thread becomes visible to readers on other threads.
     */
    public static volatile CalibrationParams sharedState = new CalibrationParams();

    /**
     * Both lambdas are built once at class load, with tracked set to false and a fixed integer
     * key, so every use gets the same instance.
     */
    public static final ComposableLambda defaultSentinel = new ComposableLambdaImpl(2015595880, false, new ComposableBody(20, (byte) 0));
    public static final ComposableLambda altSentinel = new ComposableLambdaImpl(-1726482203, false, new ComposableBody(21, (byte) 0));

    /**
     * Markers compared by identity. The name only appears in toString, so another Symbol with the
     * same name is still a different marker.
     */
    public static final Symbol removedTaskMarker = new Symbol("REMOVED_TASK");
    public static final Symbol closedEmptyMarker = new Symbol("CLOSED_EMPTY");

    /**
     * An empty map of size 0 with zero-length key and value arrays, built once at class load and
     * shared.
     */
    public static final ThreadMap emptyStore = new ThreadMap(0, new long[0], new Object[0]);

    /**
     * Insets of 0 on all four sides; passing them to withDensity gives zero padding on every edge.
     */
    public static final WindowInsets emptyBox = WindowInsetsKt.WindowInsets(0, 0, 0, 0);

    /**
     * Returns entry (row, column) of the product left × right, treating index r*4+c of a
     * 16-element array as row r, column c. Row `row` of left is left[row*4] to left[row*4+3], and
     * column `column` of right is right[column], right[4+column], right[8+column],
     * right[12+column]. For row 1, column 2 it reads left[4..7] and right[2], right[6], right[10],
     * right[14]. Both indices must be 0 to 3.
     */
    public static final float multiplyMatrixEntry(float[] left, int row, float[] right, int column) {
        int offset = row * 4;
        // The four products are summed in the order 0, 1, 2, 3; reordering them can change the
        // float result in its last bits.
        float sum0 = left[offset] * right[column];
        float sum1 = left[offset + 1] * right[4 + column] + sum0;
        float sum2 = left[offset + 2] * right[8 + column] + sum1;
        return left[offset + 3] * right[12 + column] + sum2;
    }

    /**
     * Packs weight and style into two bits. Bit 0 is set for weights from SemiBold (600) upward,
     * and bit 1 for style 1, which is Compose's italic value. W600 with style 0 gives 1, W400 with
     * style 1 gives 2, and W700 with style 1 gives 3; any other style value counts as upright.
     */
    public static final int computeFlagBits(FontWeight fontWeight, int style) {
        boolean italic = false;
        boolean bold = fontWeight.compareTo(FontWeight.Companion.getSemiBold()) >= 0;
        if (style == 1) {
            italic = true;
        }
        if (italic && bold) {
            return 3;
        }
        if (bold) {
            return 1;
        }
        return italic ? 2 : 0;
    }

    /**
     * sharedState is read once into a local, so every field comes from the same instance even if
     * another thread assigns a new one. Returns "off" when the params are default and sharpen is
     * within 0.001 of 1. String.format uses the default locale, so the decimal separator follows
     * it.
     */
    public static String describeSharedState() {
        CalibrationParams params = sharedState;
        // Both tests must pass to return "off". Default params with sharpen 1.0005 still give
        // "off", but sharpen 1.002 falls through and is printed as u1.00.
        if (params.isDefault() && Math.abs(params.sharpen - 1.0F) < 0.001F) {
            return "off";
        }
        int blackLevel = params.black;
        int whiteLevel = params.white;
        // Gamma, contrast and saturation keep three decimals; warmth, tint and sharpen keep two.
        // So 0.0049 prints as 0.00, and the string cannot tell it from zero.
        String gamma = String.format("%.3f", Arrays.copyOf(new Object[]{Float.valueOf(params.gamma)}, 1));
        String contrast = String.format("%.3f", Arrays.copyOf(new Object[]{Float.valueOf(params.contrast)}, 1));
        String saturation = String.format("%.3f", Arrays.copyOf(new Object[]{Float.valueOf(params.sat)}, 1));
        String temperature = String.format("%.2f", Arrays.copyOf(new Object[]{Float.valueOf(params.warmth)}, 1));
        String tint = String.format("%.2f", Arrays.copyOf(new Object[]{Float.valueOf(params.tint)}, 1));
        String gain = String.format("%.2f", Arrays.copyOf(new Object[]{Float.valueOf(params.sharpen)}, 1));
        // Writes the letters b, w, g, c, s, k, t and u, each followed by its value. Black 16,
        // white 235, gamma 1.1, contrast 1, sat 1.2, warmth 0.5, tint 0 and sharpen 1.5 give
        // b16w235g1.100c1.000s1.200k0.50t0.00u1.50 when the decimal separator is a dot.
        StringBuilder builder = new StringBuilder("b").append(blackLevel).append("w").append(whiteLevel).append("g");
        builder.append(gamma).append("c").append(contrast).append("s");
        builder.append(saturation).append("k").append(temperature).append("t");
        return builder.append(tint).append("u").append(gain).toString();
    }

    /**
     * Returns the id attached with withLayoutId (Modifier.layoutId). It returns null when the
     * child has no parent data or its parent data is of another type.
     */
    public static final Object extractValue(Measurable measurable) {
        Object parentData = measurable.getParentData();
        LayoutIdParentData wrapper = parentData instanceof LayoutIdParentData ? (LayoutIdParentData) parentData : null;
        if (wrapper != null) {
            return wrapper.getLayoutId();
        }
        return null;
    }

    /**
     * Builds the 24 by 24 icon on the first call and returns the cached instance afterwards. The
     * path has five closed sub-paths: a circle of radius 10 about (12, 12), and a circle of radius
     * 8 traced in the opposite direction. Two eyes of radius 1.5 sit at (15.5, 9.5) and (8.5,
     * 9.5). A mouth runs from (12, 17.5) up to (17.11, 14), straight across to (6.89, 14) and back
     * down.
     */
    public static final ImageVector getMoodIcon() {
        ImageVector cached = moodIcon;
        if (cached != null) {
            return cached;
        }
        ImageVector.Builder builder = ImageVectorBuilder.create("Filled.Mood", 24.0f, 24.0f, 24.0f, 24.0f, false);
        SolidColor fill = ImageVectorBuilder.solidColor(0xFF000000);
        PathBuilder path = new PathBuilder().moveTo(11.99f, 2.0f);
        path.curveTo(6.47f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
        path.reflectiveCurveToRelative(4.47f, 10.0f, 9.99f, 10.0f);
        path.curveTo(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f);
        path.reflectiveCurveTo(17.52f, 2.0f, 11.99f, 2.0f);
        path.close();
        path.moveTo(12.0f, 20.0f);
        path.curveToRelative(-4.42f, 0.0f, -8.0f, -3.58f, -8.0f, -8.0f);
        path.reflectiveCurveToRelative(3.58f, -8.0f, 8.0f, -8.0f);
        path.reflectiveCurveToRelative(8.0f, 3.58f, 8.0f, 8.0f);
        path.reflectiveCurveToRelative(-3.58f, 8.0f, -8.0f, 8.0f);
        path.close();
        path.moveTo(15.5f, 11.0f);
        path.curveToRelative(0.83f, 0.0f, 1.5f, -0.67f, 1.5f, -1.5f);
        path.reflectiveCurveTo(16.33f, 8.0f, 15.5f, 8.0f);
        path.reflectiveCurveTo(14.0f, 8.67f, 14.0f, 9.5f);
        path.reflectiveCurveToRelative(0.67f, 1.5f, 1.5f, 1.5f);
        path.close();
        path.moveTo(8.5f, 11.0f);
        path.curveToRelative(0.83f, 0.0f, 1.5f, -0.67f, 1.5f, -1.5f);
        path.reflectiveCurveTo(9.33f, 8.0f, 8.5f, 8.0f);
        path.reflectiveCurveTo(7.0f, 8.67f, 7.0f, 9.5f);
        path.reflectiveCurveTo(7.67f, 11.0f, 8.5f, 11.0f);
        path.close();
        path.moveTo(12.0f, 17.5f);
        path.curveToRelative(2.33f, 0.0f, 4.31f, -1.46f, 5.11f, -3.5f);
        path.lineTo(6.89f, 14.0f);
        path.curveToRelative(0.8f, 2.04f, 2.78f, 3.5f, 5.11f, 3.5f);
        path.close();
        ImageVectorBuilder.addPath(builder, path.getNodes(), fill);
        // Assigns and returns in one step, so the next call finds the cache filled and skips the
        // path building.
        return moodIcon = builder.build();
    }

    public static CalibrationParams getSharedState() {
        return sharedState;
    }

    /**
     * Finds key in the set's hash-sorted arrays and returns its index. When the key is absent it
     * returns the bitwise complement of an insertion point, so a result below 0 means not found
     * and ~result is where to insert; an empty set gives -1, meaning insert at 0. Example: hashes
     * [3, 7, 7, 7, 9] and an absent key with hash 7. The search lands on some 7, the forward scan
     * stops at end 4 where the hash is 9, and the backward scan stops below index 1. The result is
     * ~4, which keeps the run of 7s together.
     */
    public static final int findMatchingIndex(ArraySet set, Object key, int hash) {
        int size = set.get_size$collection();
        if (size == 0) {
            return -1;
        }
        int index;
        // The size and the hash array are read separately. If the set shrinks between the reads,
        // the search can index past the array, and that is reported as a
        // ConcurrentModificationException.
        try {
            index = ContainerHelpersKt.binarySearch(set.getHashes$collection(), size, hash);
        } catch (IndexOutOfBoundsException e) {
            throw new ConcurrentModificationException();
        }
        // A negative index from the search is already the complement of the insertion point and is
        // returned as is. Intrinsics.areEqual treats two nulls as equal, so a null element is
        // found like any other.
        if (index < 0 || Intrinsics.areEqual(key, set.getArray$collection()[index])) {
            return index;
        }
        int end;
        // Keys with equal hashes sit next to each other, so only the run around index needs
        // checking. end is left at the first index past the run, for use in the not-found result.
        for (end = index + 1; end < size && set.getHashes$collection()[end] == hash; end++) {
            if (Intrinsics.areEqual(key, set.getArray$collection()[end])) {
                return end;
            }
        }
        index--;
        for (; index >= 0 && set.getHashes$collection()[index] == hash; index--) {
            if (Intrinsics.areEqual(key, set.getArray$collection()[index])) {
                return index;
            }
        }
        return ~end;
    }

    /**
     * A scope whose context carries no Job cannot be cancelled through it, so it counts as active;
     * otherwise the Job's own state decides.
     */
    public static final boolean isActive(CoroutineScope scope) {
        Job job = (Job) scope.getCoroutineContext().get(Job.Key);
        if (job != null) {
            return job.isActive();
        }
        return true;
    }

    /**
     * True when either Build.MANUFACTURER or Build.BRAND equals the literal, ignoring case. The
     * brand is read only when the manufacturer does not match. StringsKt.equals accepts null, so a
     * missing value just fails the match.
     */
    public static boolean isHonorDevice() {
        String manufacturer = Build.MANUFACTURER;
        if (!StringsKt.equals(manufacturer, "HONOR", true)) {
            String brand = Build.BRAND;
            if (!StringsKt.equals(brand, "HONOR", true)) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when the manufacturer matches the first literal, or the brand matches either literal,
     * all compared ignoring case.
     */
    public static boolean isVivoDevice() {
        String manufacturer = Build.MANUFACTURER;
        if (!StringsKt.equals(manufacturer, "vivo", true)) {
            String brand = Build.BRAND;
            if (!StringsKt.equals(brand, "vivo", true) && !StringsKt.equals(brand, "iQOO", true)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Appends the device model, so a value stored under the result belongs to one model; key
     * "calib" on model "X1" gives "calib_X1_d".
     */
    public static String deviceScopedKey(String key) {
        return key + "_" + Build.MODEL + "_d";
    }

    /**
     * Pairs with extractValue, which reads the id back from a child's parent data during
     * measurement.
     */
    public static final Modifier withLayoutId(Modifier modifier, Object layoutId) {
        return LayoutIdKt.layoutId(modifier, layoutId);
    }

    public static final Modifier paddingValues(Modifier modifier, PaddingValues padding) {
        return PaddingKt.padding(modifier, padding);
    }

    public static final Modifier paddingAll(Modifier modifier, float all) {
        return f9.S(modifier, all);
    }

    public static final Modifier paddingSymmetric(Modifier modifier, float horizontal, float vertical) {
        return f9.T(modifier, horizontal, vertical);
    }

    /**
     * Bit 1 of mask sets horizontal to 0 and bit 2 sets vertical to 0. Mask 2 with (8, 4) gives
     * horizontal 8 and vertical 0, and mask 0 passes both through.
     */
    public static Modifier paddingSymmetricDefault(Modifier modifier, float horizontal, float vertical, int mask) {
        return paddingSymmetric(modifier, (mask & 1) != 0 ? 0.0F : horizontal, (mask & 2) != 0 ? 0.0F : vertical);
    }

    public static final Modifier paddingEach(Modifier modifier, float start, float top, float end, float bottom) {
        return f9.V(modifier, start, top, end, bottom);
    }

    /**
     * The modifier comes last here, unlike in paddingEach. Mask bits 1, 2, 4 and 8 replace start,
     * top, end and bottom with 0, so mask 5 with (4, 8, 4, 8) gives start 0, top 8, end 0, bottom
     * 8.
     */
    public static Modifier paddingEachDefault(float start, float top, float end, float bottom, int mask, Modifier modifier) {
        return paddingEach(modifier, (mask & 1) != 0 ? 0.0F : start, (mask & 2) != 0 ? 0.0F : top, (mask & 4) != 0 ? 0.0F : end,
                (mask & 8) != 0 ? 0.0F : bottom);
    }

    /**
     * Replaces target with other × target, with other as the left factor. All 16 entries are
     * computed into locals before any write, because each entry reads a whole column of target.
     * Writing in place any earlier would feed already updated values into later entries. An
     * identity other leaves target unchanged.
     */
    public static final void preMultiply(float[] target, float[] other) {
        float m00 = multiplyMatrixEntry(other, 0, target, 0);
        float m01 = multiplyMatrixEntry(other, 0, target, 1);
        float m02 = multiplyMatrixEntry(other, 0, target, 2);
        float m03 = multiplyMatrixEntry(other, 0, target, 3);
        float m10 = multiplyMatrixEntry(other, 1, target, 0);
        float m11 = multiplyMatrixEntry(other, 1, target, 1);
        float m12 = multiplyMatrixEntry(other, 1, target, 2);
        float m13 = multiplyMatrixEntry(other, 1, target, 3);
        float m20 = multiplyMatrixEntry(other, 2, target, 0);
        float m21 = multiplyMatrixEntry(other, 2, target, 1);
        float m22 = multiplyMatrixEntry(other, 2, target, 2);
        float m23 = multiplyMatrixEntry(other, 2, target, 3);
        float m30 = multiplyMatrixEntry(other, 3, target, 0);
        float m31 = multiplyMatrixEntry(other, 3, target, 1);
        float m32 = multiplyMatrixEntry(other, 3, target, 2);
        float m33 = multiplyMatrixEntry(other, 3, target, 3);
        target[0] = m00;
        target[1] = m01;
        target[2] = m02;
        target[3] = m03;
        target[4] = m10;
        target[5] = m11;
        target[6] = m12;
        target[7] = m13;
        target[8] = m20;
        target[9] = m21;
        target[10] = m22;
        target[11] = m23;
        target[12] = m30;
        target[13] = m31;
        target[14] = m32;
        target[15] = m33;
    }

    /**
     * Composable entry for an AnnotatedString. changed and changedExtra carry three bits per
     * parameter after bit 0, the force bit: slot i sits at bits 3i+1 to 3i+3. A slot value of 1
     * means same, 2 different and 3 static. A slot the caller left at 0 is filled by asking the
     * composer, which explains the 4-or-2 pairs below: 2 shifted into the slot means same, 4 means
     * different. Text without inline content or links becomes one layout node here; otherwise the
     * work goes to renderAnnotatedContent.
     */
    public static final void renderAnnotatedText(AnnotatedString text, Modifier modifier, TextStyle style, Function1 onTextLayout, int overflow, boolean softWrap, int maxLines, int minLines, Map inlineContent, Composer composer, int changed, int changedExtra) {
        composer.startRestartGroup(-1343466571);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(style) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onTextLayout) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(overflow) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changed(softWrap) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changed(maxLines) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.changed(minLines) ? 8388608 : 4194304;
        }
        // inlineContent takes slot 8, and slot 9 is set to 3 (static) without any check.
        int dirtyAll = ((0x6000000 & changed) == 0 ? dirty | (composer.changedInstance(inlineContent) ? 67108864 : 33554432) : dirty) | 0x30000000;
        int dirtyExtra;
        // The first slot of the second word belongs to an argument this function passes as null.
        // Bit 3 of changedExtra chooses an instance comparison over an equals comparison.
        if ((changedExtra & 6) == 0) {
            dirtyExtra = changedExtra | (((changedExtra & 8) == 0 ? composer.changed((Object) null) : composer.changedInstance(null)) ? 4 : 2);
        } else {
            dirtyExtra = changedExtra;
        }
        // 0x12492493 keeps bit 0 and the low bit of every slot, and the result equals 0x12492492
        // only when every slot reads same or static and the force bit is clear. If the caller
        // changed only text, slot 0 holds 2, bit 1 is 0, the test fails and the body runs. With
        // everything same, including the second word's first slot, the composer may skip to the
        // group end.
        if (composer.shouldExecute((0x12492493 & dirtyAll) != 306783378 || (dirtyExtra & 3) != 2, dirtyAll & 1)) {
            // Throws IllegalArgumentException before any layout work when minLines or maxLines is
            // not positive, or when minLines is above maxLines.
            HeightInLinesModifierKt.validateMinMaxLines(minLines, maxLines);
            if (composer.consume(SelectionRegistrarKt.getLocalSelectionRegistrar()) != null) {
                // The app never provides a selection registrar, so R8 ended this branch in a throw.
                throw new NullPointerException();
            }
            composer.startReplaceGroup(1588759409);
            composer.endReplaceGroup();
            Pair emptyPair = new Pair(Collections.emptyList(), Collections.emptyList());
            int length = text.getText().length();
            // Inline content is present only when some StringAnnotation carrying the
            // inline-content tag overlaps [0, length). The first match ends the scan, and text
            // with no annotation list has none.
            List annotations = text.getAnnotations$ui_text();
            boolean hasInlineContent = false;
            if (annotations != null) {
                int size = annotations.size();
                for (int index = 0; index < size; index++) {
                    AnnotatedString.Range range = (AnnotatedString.Range) annotations.get(index);
                    if ((range.getItem() instanceof StringAnnotation) && "androidx.compose.foundation.text.inlineContent".equals(range.getTag()) && AnnotatedStringKt.intersect(0, length, range.getStart(), range.getEnd())) {
                        hasInlineContent = true;
                        break;
                    }
                }
            }
            boolean hasLinks = text.hasLinkAnnotations(0, text.getLength());
            FontFamily.Resolver fontContext = (FontFamily.Resolver) composer.consume(CompositionLocalsKt.getLocalFontFamilyResolver());
            // With neither inline content nor links the text needs no child composables, so one
            // node with a TextElement modifier and EmptyMeasurePolicy is enough.
            if (!hasInlineContent && !hasLinks) {
                composer.startReplaceGroup(1589006262);
                // The flag word keeps text in slot 0 and moves style from slot 2 (bits 7 to 9)
                // down to slot 1 by shifting right 3. It also marks slot 3, the null placeholder
                // list, as static. fontContext's slot stays 0, so the composer compares it.
                BasicText_androidKt.BackgroundTextMeasurement(text, style, fontContext, null, composer, dirtyAll & 0xe | 0xc00 | dirtyAll >> 3 & 0x70);
                Modifier textModifier = textElementModifier(modifier, text, style, onTextLayout, overflow, softWrap, maxLines, minLines, fontContext, null, null, null);
                EmptyMeasurePolicy policy = EmptyMeasurePolicy.INSTANCE;
                int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                Modifier materialized = ComposedModifierKt.materializeModifier(composer, textModifier);
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Function0 constructor = ComposeUiNode.Companion.getConstructor();
                // A new layout node is created only while the composer is inserting. On
                // recomposition the existing node is reused, and the calls below apply the measure
                // policy, composition locals, modifier and key hash to it.
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ResultUtils.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), policy);
                ResultUtils.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
                ResultUtils.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
                ResultUtils.setInt(composer, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1590022070);
                // Slot 0 equal to 4 means text differs from last time, so the remembered state is
                // rebuilt from the new text. Between such changes, renderAnnotatedContent receives
                // whatever was written through onTextChange.
                boolean textChanged = (dirtyAll & 0xe) == 4;
                Object rememberedValue = composer.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                if (textChanged || rememberedValue == empty) {
                    rememberedValue = SnapshotStateKt.mutableStateOf(text, SnapshotStateKt.structuralEqualityPolicy());
                    composer.updateRememberedValue(rememberedValue);
                }
                MutableState textState = (MutableState) rememberedValue;
                AnnotatedString value = (AnnotatedString) textState.getValue();
                // The setter is rebuilt whenever the state object changes, so it always writes
                // into the state currently remembered.
                boolean stateChanged = composer.changed(textState);
                Object rememberedSetter = composer.rememberedValue();
                if (stateChanged || rememberedSetter == empty) {
                    rememberedSetter = new StateWriterLambda(textState, 2);
                    composer.updateRememberedValue(rememberedSetter);
                }
                Function1 onTextChange = (Function1) rememberedSetter;
                int shifted = dirtyAll << 6;
                // The flag words are re-packed into the callee's parameter order. For example,
                // dirtyAll >> 3 & 0x38e moves modifier from slot 1 to slot 0 and onTextLayout from
                // slot 3 to slot 2. The callee's slot 1, text, stays 0 because its value comes
                // from the state rather than from a parameter.
                renderAnnotatedContent(modifier, value, onTextLayout, hasInlineContent, inlineContent, style, overflow, softWrap, maxLines, minLines, fontContext, onTextChange, composer,
                        dirtyAll >> 3 & 0x38e | dirtyAll >> 12 & 0xe000 | dirtyAll << 9 & 0x70000 | 0x380000 & shifted | 0x1c00000 & shifted
                        | 0xe000000 & shifted | shifted & 0x70000000, dirtyAll >> 21 & 0x380 | 0xe000 & dirtyExtra << 12);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        // When endRestartGroup returns a scope, the lambda registered here lets recomposition call
        // this function again with the same arguments and the original changed words.
        ScopeUpdateScope update = composer.endRestartGroup();
        if (update != null) {
            update.updateScope(new AnnotatedTextUpdate(text, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines, inlineContent, changed, changedExtra));
        }
    }

    /**
     * String variant of the text composable that can also hand a remembered task to a background
     * executor. defaults marks parameters the caller omitted: value 8 the null argument in slot 3,
     * 0x10 overflow, 0x20 softWrap, 0x80 minLines and 0x200 slot 9. Omitted parameters are marked
     * static in the dirty word, and their values are filled in only after the skip check. maxLines
     * has no default bit and is always taken as passed.
     */
    public static final void renderAsyncText(String text, Modifier modifier, TextStyle style, int overflow, boolean softWrap, int maxLines, int minLines, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-1040751001);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(style) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(null) ? 2048 : 1024;
        }
        int overflowDefault = defaults & 0x10;
        if (overflowDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(overflow) ? 16384 : 8192;
        }
        int softWrapDefault = defaults & 0x20;
        if (softWrapDefault != 0) {
            dirty |= 0x30000;
        } else if ((0x30000 & changed) == 0) {
            dirty |= composer.changed(softWrap) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changed(maxLines) ? 1048576 : 524288;
        }
        int minLinesDefault = defaults & 0x80;
        if (minLinesDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= composer.changed(minLines) ? 8388608 : 4194304;
        }
        int dirtyAll = dirty | 0x6000000;
        if ((defaults & 0x200) != 0) {
            dirtyAll = dirty | 0x36000000;
        } else if ((0x30000000 & changed) == 0) {
            dirtyAll |= ((0x40000000 & changed) == 0 ? composer.changed((Object) null) : composer.changedInstance(null)) ? 536870912 : 268435456;
        }
        if (composer.shouldExecute((dirtyAll & 0x12492493) != 306783378, dirtyAll & 1)) {
            // Applied after the skip check. Defaults 0x30 gives overflow 1 and softWrap true
            // whatever values were passed, and defaults 0x80 gives minLines 1.
            if (overflowDefault != 0) {
                overflow = 1;
            }
            if (softWrapDefault != 0) {
                softWrap = true;
            }
            if (minLinesDefault != 0) {
                minLines = 1;
            }
            HeightInLinesModifierKt.validateMinMaxLines(minLines, maxLines);
            if (composer.consume(SelectionRegistrarKt.getLocalSelectionRegistrar()) != null) {
                // The app never provides a selection registrar, so R8 ended this branch in a throw.
                throw new NullPointerException();
            }
            composer.startReplaceGroup(356914239);
            composer.endReplaceGroup();
            FontFamily.Resolver fontContext = (FontFamily.Resolver) composer.consume(CompositionLocalsKt.getLocalFontFamilyResolver());
            int textDirty = dirtyAll & 0xe | dirtyAll >> 3 & 0x70;
            Executor executor = (Executor) composer.consume(BasicText_androidKt.getLocalBackgroundTextMeasurementExecutor());
            // The task is handed off only when a LocalBackgroundTextMeasurementExecutor is
            // provided and shouldPrefetch accepts the text length. Otherwise an empty group with
            // another key keeps the slot table aligned.
            if (executor != null && BasicText_androidKt.shouldPrefetch(text.length())) {
                composer.startReplaceGroup(1254274527);
                LayoutDirection direction = (LayoutDirection) composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
                Density density = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
                // Decodes the style slot without a composer call when it can, assuming the
                // stability bit is clear. Slot values 1 (same) and 3 (static) give 0x20 or 0 after
                // the XOR and count as unchanged. Value 2 (different) counts as changed through
                // the second test. Only 0 (unknown) gives 0x30, above 32, and asks the composer.
                // The text test below uses the same trick on slot 0.
                int styleBits = textDirty & 0x70 ^ 0x30;
                try {
                    boolean styleChanged = (styleBits > 32 && composer.changed(style) || (textDirty & 0x30) == 32) | composer.changed(direction.ordinal());
                    boolean anyChanged = ((textDirty & 0xe ^ 6) > 4 && composer.changed(text) || (textDirty & 6) == 4) | styleChanged | composer.changed(density)
                            | composer.changedInstance(fontContext);
                    Object task = composer.rememberedValue();
                    if (anyChanged || task == Composer.Companion.getEmpty()) {
                        // The task is rebuilt when text, style, layout direction, density or the
                        // font resolver changed. execute runs on every pass through this branch,
                        // though, so the same task may be submitted again on later compositions.
                        task = new ComposableTask(style, direction, text, density, fontContext, 2);
                        composer.updateRememberedValue(task);
                    }
                    executor.execute((Runnable) task);
                } catch (RejectedExecutionException e) {
                    // a rejected background task is ignored
                }
            } else {
                composer.startReplaceGroup(1250991751);
            }
            // Closes whichever of the two groups was opened above.
            composer.endReplaceGroup();
            composer.startReplaceGroup(357875859);
            composer.endReplaceGroup();
            // The element receives overflow, softWrap and minLines after defaults were applied.
            Modifier textModifier = modifier.then(AsyncTextElement.create(text, style, fontContext, overflow, softWrap, maxLines, minLines));
            EmptyMeasurePolicy policy = EmptyMeasurePolicy.INSTANCE;
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, textModifier);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ResultUtils.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), policy);
            ResultUtils.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            ResultUtils.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
            ResultUtils.setInt(composer, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope update = composer.endRestartGroup();
        if (update != null) {
            // overflow, softWrap and minLines were overwritten with defaults inside the body, but
            // the defaults mask is passed along too, so a restart applies the same defaults again.
            update.updateScope(new AsyncTextUpdate(text, modifier, style, overflow, softWrap, maxLines, minLines, changed, defaults));
        }
    }

    /**
     * Composable clickable surface in button style. Colors are chosen from colors according to
     * enabled, and the content is wrapped with contentPadding and the content color. The surface
     * is drawn by BoxComposable under a local content color and tonal elevation. Slots 6 and 8 are
     * compared against null and stand for arguments absent from the signature.
     */
    public static final void renderStyledBox(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors, BorderStroke border, PaddingValues contentPadding, Function3 content, Composer composer, int changed) {
        composer.startRestartGroup(-1310015664);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (!composer.changedInstance(onClick) ? 2 : 4);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= !composer.changed(enabled) ? 128 : 256;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(shape) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(colors) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changed(border) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changed((Object) null) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.changed(contentPadding) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty |= composer.changed((Object) null) ? 67108864 : 33554432;
        }
        if ((0x30000000 & changed) == 0) {
            dirty |= composer.changedInstance(content) ? 536870912 : 268435456;
        }
        if (composer.shouldExecute((0x12492493 & dirty) != 306783378, dirty & 1)) {
            // When the caller forces a restart (bit 0) while defaults are still valid, the
            // defaults group is skipped. This function has no default expressions, so the block is
            // otherwise empty.
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            composer.startReplaceGroup(1691738187);
            Object rememberedValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The interaction source is created with rememberInteractionSource when nothing has been
            // remembered yet.
            MutableInteractionSource interactionSource = (MutableInteractionSource) (rememberedValue == empty ? rememberInteractionSource(composer) : rememberedValue);
            composer.endReplaceGroup();
            // Disabled surfaces use the disabled container and content colors from the same
            // ButtonColors.
            long containerColor = enabled ? ColorPalette.containerColor(colors) : ColorPalette.disabledContainerColor(colors);
            long contentColor;
            if (enabled) {
                contentColor = ColorPalette.contentColor(colors);
            } else {
                contentColor = ColorPalette.disabledContentColor(colors);
            }
            composer.startReplaceGroup(1691921830);
            composer.endReplaceGroup();
            Object rememberedSemantics = composer.rememberedValue();
            // The semantics lambda depends on no input, so it is remembered once and kept for the
            // life of this call site.
            if (rememberedSemantics == empty) {
                rememberedSemantics = ButtonParts.buttonRole();
                composer.updateRememberedValue(rememberedSemantics);
            }
            Modifier semanticModifier = SemanticsModifierKt.semantics(modifier, false, (Function1) rememberedSemantics);
            // Content is wrapped with the resolved content color and padding.
            // rememberComposableLambda keeps one lambda instance across recompositions and updates
            // what it captures.
            ComposableLambda decorated = ComposableLambdaKt.rememberComposableLambda(-535639973, true, new ButtonContent(contentColor, contentPadding, content), composer, 54);
            ProvidableCompositionLocal elevationKey = SurfaceKt.getLocalAbsoluteTonalElevation();
            if (interactionSource == null) {
                composer.startReplaceGroup(-1701037204);
                Object rememberedSource = composer.rememberedValue();
                interactionSource = (MutableInteractionSource) (rememberedSource == empty ? rememberInteractionSource(composer) : rememberedSource);
            } else {
                composer.startReplaceGroup(2023337163);
            }
            composer.endReplaceGroup();
            ProvidedValue[] providers = new ProvidedValue[2];
            ProvidableCompositionLocal localElevation = SurfaceKt.getLocalAbsoluteTonalElevation();
            // The surface adds 0 dp of tonal elevation, so children read the same absolute
            // elevation as the parent. LocalContentColor is set so text and icons inside default
            // to contentColor.
            float elevation = DpValues.unbox(composer.consume(localElevation)) + 0.0F;
            providers[0] = ((ProvidableCompositionLocal) ContentColorKt.getLocalContentColor()).provides(ColorValue.box(contentColor));
            providers[1] = localElevation.provides(DpValues.box(elevation));
            CompositionLocalKt.CompositionLocalProvider(providers, (Function2) ComposableLambdaKt.rememberComposableLambda(849208527, true, new BoxComposable(semanticModifier, shape, containerColor, elevation, interactionSource, enabled, onClick, 0.0F, decorated), composer, 54), composer, 56);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope update = composer.endRestartGroup();
        if (update != null) {
            update.updateScope(new StyledBoxUpdate(onClick, modifier, enabled, shape, colors, border, contentPadding, content, changed));
        }
    }

    /**
     * Drawing through the returned canvas writes into the bitmap's pixels. The bitmap must be
     * backed by an Android Bitmap, and an Android Canvas rejects an immutable one.
     */
    public static final AndroidCanvas createCanvasHolder(ImageBitmap bitmap) {
        AndroidCanvas holder = new AndroidCanvas();
        holder.setInternalCanvas(new Canvas(AndroidImageBitmap_androidKt.asAndroidBitmap(bitmap)));
        return holder;
    }

    /**
     * Adds a new Job with no parent when the context has none, and otherwise keeps the context as
     * is; it adds no dispatcher. That Job is what cancelScope cancels and what isActive reports.
     */
    public static final ContextScope wrapWithDispatcher(CoroutineContext context) {
        return new ContextScope(context.get(Job.Key) == null ? context.plus(JobKt.Job((Job) null)) : context);
    }

    /**
     * Handles text with inline content or links. It remembers a TextLinkScope when links exist,
     * collects inline-content ranges, and keeps placeholder results in remembered state. It then
     * emits one layout node whose children are the link composables and the inline children. The
     * second changed word holds fontContext, two null arguments, onTextChange and one more null,
     * in slots 0 to 4.
     */
    public static final void renderAnnotatedContent(Modifier modifier, AnnotatedString text, Function1 onTextLayout, boolean hasInlineContent, Map inlineContent, TextStyle style, int overflow, boolean softWrap, int maxLines, int minLines,
            FontFamily.Resolver fontContext, Function1 onTextChange, Composer composer, int changed, int changedExtra) {
        composer.startRestartGroup(-2118572703);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(text) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onTextLayout) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(hasInlineContent) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(inlineContent) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changed(style) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer.changed(overflow) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.changed(softWrap) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.changed(maxLines) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composer.changed(minLines) ? 536870912 : 268435456;
        }
        int dirtyExtra;
        if ((changedExtra & 6) == 0) {
            dirtyExtra = changedExtra | (composer.changedInstance(fontContext) ? 4 : 2);
        } else {
            dirtyExtra = changedExtra;
        }
        if ((changedExtra & 0x30) == 0) {
            dirtyExtra |= composer.changedInstance(null) ? 32 : 16;
        }
        if ((changedExtra & 0x180) == 0) {
            dirtyExtra |= composer.changedInstance(null) ? 256 : 128;
        }
        if ((changedExtra & 0xc00) == 0) {
            dirtyExtra |= composer.changedInstance(onTextChange) ? 2048 : 1024;
        }
        int dirtyAll = (changedExtra & 0x6000) == 0 ? dirtyExtra | (((0x8000 & changedExtra) == 0 ? composer.changed((Object) null) : composer.changedInstance(null)) ? 16384 : 8192) : dirtyExtra;
        // Skips only when every slot in both words reads same or static and bit 0 of each word is
        // clear. 0x2493 covers bit 0 and the five slots of the second word.
        if (composer.shouldExecute((dirty & 0x12492493) != 306783378 || (dirtyAll & 0x2493) != 9362, dirty & 1)) {
            boolean hasLinks = text.hasLinkAnnotations(0, text.getLength());
            Object empty = Composer.Companion.getEmpty();
            TextLinkScope linkScope;
            // The link scope is recreated when text is different (slot 1 bits equal to 32), so it
            // always describes the current text.
            if (hasLinks) {
                composer.startReplaceGroup(145641571);
                boolean textChanged = (dirty & 0x70) == 32;
                Object rememberedValue = composer.rememberedValue();
                if (textChanged || rememberedValue == empty) {
                    rememberedValue = new TextLinkScope(text);
                    composer.updateRememberedValue(rememberedValue);
                }
                linkScope = (TextLinkScope) rememberedValue;
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(145707228);
                composer.endReplaceGroup();
                linkScope = null;
            }
            Function0 textProvider;
            // Picks the text supplier. With links, the lambda also captures the link scope and is
            // rebuilt when either changes; without links, it is rebuilt only when text changes.
            if (text.hasLinkAnnotations(0, text.getLength())) {
                composer.startReplaceGroup(145905443);
                boolean scopeChanged = (dirty & 0x70) == 32 | composer.changed(linkScope);
                Object rememberedValue = composer.rememberedValue();
                if (scopeChanged || rememberedValue == empty) {
                    rememberedValue = new IndexedPairLambda(4, linkScope, text);
                    composer.updateRememberedValue(rememberedValue);
                }
                textProvider = (Function0) rememberedValue;
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(146002721);
                boolean textChanged = (dirty & 0x70) == 32;
                Object rememberedValue = composer.rememberedValue();
                if (textChanged || rememberedValue == empty) {
                    rememberedValue = new TextLambda(text, 3);
                    composer.updateRememberedValue(rememberedValue);
                }
                textProvider = (Function0) rememberedValue;
                composer.endReplaceGroup();
            }
            Pair placeholders;
            Function1 onPlaceholders;
            // Without inline content both lists are null, which later skips InlineChildren and
            // passes null placeholders to measurement. With inline content but a null or empty map
            // they are empty lists, so InlineChildren still runs with nothing to place.
            if (hasInlineContent) {
                if (inlineContent != null) {
                    Pair emptyPair = new Pair(Collections.emptyList(), Collections.emptyList());
                    if (!inlineContent.isEmpty()) {
                        int length = text.getText().length();
                        List annotations = text.getAnnotations$ui_text();
                        List inlineRanges;
                        if (annotations != null) {
                            int capacity = annotations.size();
                            ArrayList collected = new ArrayList<>(capacity);
                            inlineRanges = collected;
                            int size = annotations.size();
                            for (int index = 0; index < size; index++) {
                                AnnotatedString.Range range = (AnnotatedString.Range) annotations.get(index);
                                Object item = range.getItem();
                                int end = range.getEnd();
                                int start = range.getStart();
                                String tag = range.getTag();
                                // Each matching range is copied with the annotation's string value
                                // as its item, and that value is then looked up as a key in
                                // inlineContent.
                                if (item instanceof StringAnnotation && "androidx.compose.foundation.text.inlineContent".equals(tag)
                                        && AnnotatedStringKt.intersect(0, length, start, end)) {
                                    Object annotation = range.getItem();
                                    String value = ((StringAnnotation) annotation).getValue();
                                    collected.add(new AnnotatedString.Range(value, start, end, tag));
                                }
                            }
                        } else {
                            inlineRanges = Collections.emptyList();
                        }
                        ArrayList placeholderList = new ArrayList<>();
                        ArrayList contentList = new ArrayList<>();
                        int size = inlineRanges.size();
                        for (int index = 0; index < size; index++) {
                            if (inlineContent.get(((AnnotatedString.Range) inlineRanges.get(index)).getItem()) != null) {
                                // The app has no inline text content, so R8 ended this branch in a throw.
                                throw new NullPointerException();
                            }
                        }
                        placeholders = new Pair(placeholderList, contentList);
                    } else {
                        placeholders = new Pair(Collections.emptyList(), Collections.emptyList());
                    }
                } else {
                    placeholders = new Pair(Collections.emptyList(), Collections.emptyList());
                }
                onPlaceholders = null;
            } else {
                onPlaceholders = null;
                placeholders = new Pair(null, null);
            }
            List placeholderRanges = (List) placeholders.getFirst();
            List contentRanges = (List) placeholders.getSecond();
            MutableState placeholderState;
            if (hasInlineContent) {
                composer.startReplaceGroup(146318828);
                Object rememberedValue = composer.rememberedValue();
                // Placeholder state is created once per call site and holds null until something
                // is written through onPlaceholders.
                if (rememberedValue == empty) {
                    rememberedValue = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                    composer.updateRememberedValue(rememberedValue);
                }
                placeholderState = (MutableState) rememberedValue;
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(146406588);
                composer.endReplaceGroup();
                placeholderState = null;
            }
            if (hasInlineContent) {
                composer.startReplaceGroup(146499837);
                boolean stateChanged = composer.changed(placeholderState);
                Object rememberedValue = composer.rememberedValue();
                // The writer is rebuilt whenever the state object changes. Without inline content,
                // onPlaceholders stays null and the element gets no placeholder callback.
                if (stateChanged || rememberedValue == empty) {
                    rememberedValue = new StateWriterLambda(placeholderState, 3);
                    composer.updateRememberedValue(rememberedValue);
                }
                onPlaceholders = (Function1) rememberedValue;
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(146571260);
                composer.endReplaceGroup();
            }
            int textBits = dirty >> 3 & 0xe;
            // Flag packing: textBits moves text from slot 1 to slot 0, and dirty >> 12 & 0x70
            // moves style from slot 5 to slot 1. dirtyAll << 6 & 0x380 moves fontContext from slot
            // 0 of the second word to slot 2.
            BasicText_androidKt.BackgroundTextMeasurement(text, style, fontContext, placeholderRanges, composer, dirty >> 12 & 0x70 | textBits | dirtyAll << 6 & 0x380);
            // The element is built from the provider's text, read once per composition.
            AnnotatedString currentText = (AnnotatedString) textProvider.invoke();
            // The layout callback wraps both linkScope and onTextLayout. It is rebuilt when the
            // scope instance changes or onTextLayout's slot reads different (dirty & 0x380 equal
            // to 256).
            boolean layoutChanged = composer.changedInstance(linkScope) | (dirty & 0x380) == 256;
            Object rememberedLayout = composer.rememberedValue();
            if (layoutChanged || rememberedLayout == empty) {
                rememberedLayout = new LinkLambda(linkScope, onTextLayout, 0);
                composer.updateRememberedValue(rememberedLayout);
            }
            Modifier textModifier = textElementModifier(modifier, currentText, style, (Function1) rememberedLayout, overflow, softWrap, maxLines, minLines, fontContext, placeholderRanges, onPlaceholders, onTextChange);
            MeasurePolicy measurePolicy;
            // Without inline content the policy needs only the remembered shouldMeasure supplier;
            // with inline content it also reads placeholder results from the remembered state. The
            // policy object is new on every composition, but the suppliers it holds are
            // remembered.
            if (!hasInlineContent) {
                composer.startReplaceGroup(147750935);
                boolean scopeChanged = composer.changedInstance(linkScope);
                Object rememberedProvider = composer.rememberedValue();
                if (scopeChanged || rememberedProvider == empty) {
                    rememberedProvider = new LinkScopeLambda(linkScope, 0);
                    composer.updateRememberedValue(rememberedProvider);
                }
                Function0 shouldMeasure = (Function0) rememberedProvider;
                measurePolicy = new TextMeasurePolicy(shouldMeasure, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(147927697);
                boolean scopeChanged = composer.changedInstance(linkScope);
                Object rememberedProvider = composer.rememberedValue();
                if (scopeChanged || rememberedProvider == empty) {
                    rememberedProvider = new LinkScopeLambda(linkScope, 1);
                    composer.updateRememberedValue(rememberedProvider);
                }
                Function0 shouldMeasure = (Function0) rememberedProvider;
                boolean stateChanged = composer.changed(placeholderState);
                Object rememberedPlaceholders = composer.rememberedValue();
                if (stateChanged || rememberedPlaceholders == empty) {
                    rememberedPlaceholders = new StateReaderLambda(placeholderState, 2);
                    composer.updateRememberedValue(rememberedPlaceholders);
                }
                Function0 placeholderProvider = (Function0) rememberedPlaceholders;
                measurePolicy = new CombinedMeasurePolicy(1, shouldMeasure, placeholderProvider);
                composer.endReplaceGroup();
            }
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, textModifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ResultUtils.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
            ResultUtils.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            ResultUtils.setInt(composer, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ResultUtils.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
            // Each optional child block opens its own group with a distinct key, so adding or
            // removing links or inline content does not shift the slots of the other block.
            if (linkScope == null) {
                composer.startReplaceGroup(-433557001);
            } else {
                composer.startReplaceGroup(-291080374);
                linkScope.LinksComposables(composer, 0);
            }
            composer.endReplaceGroup();
            if (contentRanges == null) {
                composer.startReplaceGroup(-433506223);
            } else {
                composer.startReplaceGroup(-433506222);
                AnnotatedStringResolveInlineContentKt.InlineChildren(text, contentRanges, composer, textBits);
            }
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope update = composer.endRestartGroup();
        if (update != null) {
            update.updateScope(new AnnotatedContentUpdate(modifier, text, onTextLayout, hasInlineContent, inlineContent, style, overflow, softWrap, maxLines, minLines, fontContext, onTextChange, changed, changedExtra));
        }
    }

    public static final PaddingValues createPaddingValues(float start, float top, float end, float bottom) {
        return PaddingValuesImpl.create(start, top, end, bottom);
    }

    /**
     * Anonymous classes have an empty simple name, so their full name is used instead. The
     * identity hash is printed in lower-case hex, padded to at least seven digits: hash 0xabc
     * gives Foo@0000abc, and a hash with eight hex digits prints all eight.
     */
    public static final String objectIdentityString(Object obj) {
        return (obj.getClass().isAnonymousClass() ? obj.getClass().getName() : obj.getClass().getSimpleName()) + "@"
                + String.format("%07x", Arrays.copyOf(new Object[]{Integer.valueOf(System.identityHashCode(obj))}, 1));
    }

    /**
     * Start and top are always 0 whatever the mask. Bit 4 sets end to 0 instead of 12, and bit 8
     * sets bottom to 0 instead of the argument, so mask 8 with bottom 16 gives (0, 0, 12, 0).
     */
    public static PaddingValues createPaddingDefaults(int mask, float bottom) {
        float end = (mask & 4) != 0 ? 0.0F : 12.0F;
        float bottomValue = (mask & 8) != 0 ? 0.0F : bottom;
        return PaddingValuesImpl.create(0.0F, 0.0F, end, bottomValue);
    }

    public static final Modifier textElementModifier(Modifier modifier, AnnotatedString text, TextStyle style, Function1 onTextLayout, int overflow, boolean softWrap, int maxLines, int minLines, FontFamily.Resolver fontContext, List placeholders,
            Function1 onPlaceholders, Function1 onTextChange) {
        Modifier element = TextElement.create(text, style, fontContext, onTextLayout, overflow, softWrap, maxLines, minLines, placeholders, onPlaceholders, onTextChange);
        // Modifier.then returns the receiver unchanged when given the empty Modifier, so the
        // middle call adds nothing. The text element goes after the caller's modifiers, which
        // therefore wrap it.
        return modifier.then(Modifier.Companion).then(element);
    }

    /**
     * Composable that fills the width with a top-start box and shows the icon, title and message
     * through AnimatedVisibility. The content slides and fades in when visible turns true, and out
     * when it turns false. Only visible, modifier and icon are compared here. title and message
     * are never checked, so the body skips only when the caller's changed word already marks them
     * same or static. Bit 0x10 of defaults means the icon was omitted.
     */
    public static final void renderAnimatedBanner(boolean visible, String title, String message, Modifier modifier, ImageVector icon, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-1236769224);
        int dirty = changed | (composer.changed(visible) ? 4 : 2) | (composer.changed(modifier) ? 2048 : 1024);
        int iconBits;
        ImageVector resolvedIcon;
        if ((defaults & 0x10) == 0) {
            resolvedIcon = icon;
            if (composer.changed(icon)) {
                iconBits = 16384;
            } else {
                iconBits = 8192;
            }
        } else {
            resolvedIcon = icon;
            iconBits = 8192;
        }
        int dirtyAll = dirty | iconBits;
        if (composer.shouldExecute((dirtyAll & 0x2493) != 9362, dirtyAll & 1)) {
            composer.startDefaults();
            // On a forced restart with valid defaults, the defaults group is skipped and the
            // passed icon is kept; otherwise an omitted icon is replaced by
            // CameraOverlays.defaultIcon(). Either way, an omitted icon has its slot cleared, so
            // those bits do not count as a comparison result.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaults & 0x10) != 0) {
                    dirtyAll &= ~0xe000;
                }
            } else if ((defaults & 0x10) != 0) {
                resolvedIcon = CameraOverlays.defaultIcon();
                dirtyAll &= ~0xe000;
            }
            composer.endDefaults();
            Modifier filled = SizeKt.fillMaxWidth(modifier, 1.0F);
            MeasurePolicy policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, filled);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ResultUtils.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), policy);
            ResultUtils.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            ResultUtils.setInt(composer, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ResultUtils.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
            Object rememberedEnter = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Both offset lambdas take no inputs, so each is remembered once per call site.
            if (rememberedEnter == empty) {
                rememberedEnter = new OffsetLambda(11);
                composer.updateRememberedValue(rememberedEnter);
            }
            Function1 enterOffset = (Function1) rememberedEnter;
            // Enter and exit use the same spring settings, each combined with a fade.
            EnterTransition enter = EnterExitTransitionKt.slideIn(AnimationSpecs.spring(400.0F, 4294967297L), enterOffset).plus(Transitions.fadeIn());
            Object rememberedExit = composer.rememberedValue();
            if (rememberedExit == empty) {
                rememberedExit = new OffsetLambda(12);
                composer.updateRememberedValue(rememberedExit);
            }
            Function1 exitOffset = (Function1) rememberedExit;
            AnimatedVisibilityKt.AnimatedVisibility(visible, null, enter, EnterExitTransitionKt.slideOut(AnimationSpecs.spring(400.0F, 4294967297L), exitOffset).plus(Transitions.fadeOut()), null,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(-2070957162, true, new BannerContent(resolvedIcon, title, message, 3), composer, 54), composer, dirtyAll & 0xe | 0x30d80, 18);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope update = composer.endRestartGroup();
        if (update != null) {
            update.updateScope(new AnimatedBannerUpdate(visible, title, message, modifier, resolvedIcon, changed, defaults));
        }
    }

    /**
     * Fills in defaults for a text-style button and calls renderStyledBox with no border.
     * Modifier's slot is marked static, and the constant or'ed in below presets the later slots
     * instead of comparing them.
     */
    public static final void renderStyledBoxWithDefaults(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors, PaddingValues contentPadding, Function3 content, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-1061374109);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changedInstance(onClick) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int dirtyWithModifier = dirty | 0x30;
        int enabledDefault = defaults & 4;
        int dirtyEnabled;
        if (enabledDefault != 0) {
            dirtyEnabled = dirty | 0x1b0;
        } else {
            dirtyEnabled = dirtyWithModifier | (composer.changed(enabled) ? 256 : 128);
        }
        int dirtyAll = dirtyEnabled | 0x6db2400;
        boolean resolvedEnabled = true;
        Shape resolvedShape;
        PaddingValues resolvedPadding;
        Modifier resolvedModifier;
        ButtonColors resolvedColors;
        if (composer.shouldExecute((0x12492493 & dirtyAll) != 306783378, dirtyAll & 1)) {
            composer.startDefaults();
            int passedDirty;
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                resolvedShape = shape;
                resolvedColors = colors;
                resolvedPadding = contentPadding;
                passedDirty = dirtyAll & ~0xfc00;
                resolvedModifier = modifier;
            } else {
                // Outside a forced restart, enabled stays true only when bit 4 of defaults marks
                // it omitted; otherwise the passed value is used.
                if (enabledDefault == 0) {
                    resolvedEnabled = enabled;
                }
                PaddingValues defaultPadding = ButtonDefaults.INSTANCE.getTextButtonContentPadding();
                resolvedShape = ButtonDefaults.INSTANCE.getTextShape(composer, 6);
                ColorScheme themeColors = (ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme());
                // The default colors are built from the color scheme's text-button tokens only
                // when the scheme has none cached. They are then stored on that ColorScheme, so
                // later calls with the same scheme reuse them.
                resolvedColors = themeColors.getDefaultTextButtonColorsCached$material3();
                if (resolvedColors == null) {
                    long transparent = ColorValue.transparent();
                    long primary = ColorSchemeKt.fromToken(themeColors, TextButtonTokens.INSTANCE.getLabelColor());
                    long disabled = ColorSchemeKt.fromToken(themeColors, TextButtonTokens.INSTANCE.getDisabledLabelColor());
                    long disabledContent = ColorValue.withAlpha(TextButtonTokens.INSTANCE.getDisabledLabelOpacity(), disabled);
                    resolvedColors = ColorPalette.create(transparent, primary, transparent, disabledContent);
                    themeColors.setDefaultTextButtonColorsCached$material3(resolvedColors);
                }
                passedDirty = dirtyAll & ~0xfc00;
                PaddingValues contentPaddingDefault = ButtonDefaults.INSTANCE.getTextButtonContentPadding();
                Modifier emptyModifier = Modifier.Companion;
                enabled = resolvedEnabled;
                resolvedPadding = contentPaddingDefault;
                resolvedModifier = emptyModifier;
            }
            composer.endDefaults();
            // ~0xfc00 clears the shape and colors slots, so renderStyledBox compares them itself.
            // & 0x7ffffffe drops the force bit, so the callee may still skip.
            renderStyledBox(onClick, resolvedModifier, enabled, resolvedShape, resolvedColors, null, resolvedPadding, content, composer, passedDirty & 0x7ffffffe);
        } else {
            composer.skipToGroupEnd();
            resolvedModifier = modifier;
            resolvedShape = shape;
            resolvedColors = colors;
            resolvedPadding = contentPadding;
        }
        ScopeUpdateScope update = composer.endRestartGroup();
        if (update != null) {
            update.updateScope(new StyledBoxDefaultsUpdate(onClick, resolvedModifier, enabled, resolvedShape, resolvedColors, resolvedPadding, content, changed, defaults));
        }
    }

    /**
     * True only when ancestor appears on view's parent chain, compared by identity; a view is
     * never its own ancestor. The walk follows getParent until it returns null.
     */
    public static final boolean isAncestorView(View ancestor, View view) {
        if (!view.equals(ancestor)) {
            for (ViewParent parent = view.getParent(); parent != null; parent = parent.getParent()) {
                if (parent == ancestor) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * ':' is the character right after '9', so the first test accepts '0' to '9' and subtracts 48.
     * 'a' to 'f' subtract 87, so 'a' gives 10, and 'A' to 'F' subtract 55, so 'A' also gives 10.
     * Anything else, such as 'g' or a space, throws.
     */
    public static final int hexDigitValue(char c) {
        if ('0' <= c && c < ':') {
            return c - 48;
        }
        if ('a' <= c && c < 'g') {
            return c - 87;
        }
        if ('A' > c || c >= 'G') {
            throw new IllegalArgumentException("Unexpected hex digit: " + c);
        }
        return c - 55;
    }

    /**
     * remember { MutableInteractionSource() } for the button, stored in the current slot.
     */
    private static MutableInteractionSource rememberInteractionSource(Composer composer) {
        MutableInteractionSource source = InteractionSourceKt.MutableInteractionSource();
        // Must run right after rememberedValue returned the empty marker, so the new source lands
        // in that same slot.
        composer.updateRememberedValue(source);
        return source;
    }

    /**
     * Returns null when shouldMeasure reports false, leaving nothing to place. Otherwise every
     * measurable must carry TextRangeLayoutModifier parent data. Each child is measured to the
     * computed size and paired with its place callback, keeping the input order.
     */
    public static final ArrayList measurePlaceholders(List measurables, Function0 shouldMeasure) {
        if ((Boolean) shouldMeasure.invoke()) {
            ArrayList result = new ArrayList<>(measurables.size());
            int size = measurables.size();
            for (int index = 0; index < size; index++) {
                Measurable measurable = (Measurable) measurables.get(index);
                Object parentData = measurable.getParentData();
                // The child's range measure policy (set by the link scope) sizes it to the rounded
                // bounds of its link range, or 0×0 when there is no layout or matching range yet.
                TextRangeLayoutMeasureResult placeholder = ((TextRangeLayoutModifier) parentData).getMeasurePolicy().measure(new TextRangeLayoutMeasureScope());
                int width = placeholder.getWidth();
                int height = placeholder.getHeight();
                // Min and max are equal, so a 40 by 12 result forces the child to exactly 40 by
                // 12.
                Placeable placeable = MeasurableItem.measure(measurable, ConstraintsKt.Constraints(width, width, height, height));
                result.add(new Pair(placeable, placeholder.getPlace()));
            }
            return result;
        }
        return null;
    }

    /**
     * Reads LocalDensity, so it must be called during composition; the insets are converted to
     * padding at the current density.
     */
    public static final PaddingValues withDensity(WindowInsets source, Composer composer) {
        return WindowInsetsKt.asPaddingValues(source, (Density) composer.consume(CompositionLocalsKt.getLocalDensity()));
    }

    /**
     * Joins a still JPEG and a video into one live-photo file, trying several encoders in order.
     * First comes the LivePhoto SDK when isHonorDevice holds, then the LivePhotoUtils named by
     * full package when the manufacturer or brand check below matches. Next is MediaExtendInfoUtil
     * when isVivoDevice holds, then OLiveCreator, and finally PhotoEnhancer's XMP-only motion
     * photo. A failing or throwing step is logged and control falls through. Each temp file is
     * deleted in a finally block, and the isVivoDevice branch always returns, so matching devices
     * never reach OLiveCreator.
     */
    public static byte[] encodeLivePhoto(Context context, byte[] jpeg, File video, byte[] videoBytes, long coverTimeUs, long durationUs) throws IOException {
        if (isHonorDevice()) {
            // Created before the try, so an IOException here reaches the caller instead of falling
            // back.
            File tempFile = File.createTempFile("honorlive_", ".jpg", context.getCacheDir());
            // The clip length is the larger of duration and cover time, converted to whole
            // milliseconds and raised to at least 1. durationUs 2 500 000 with cover 1 000 000
            // gives 2500 ms, and both at 0 give 1 ms.
            long spanUs = durationUs < coverTimeUs ? coverTimeUs : durationUs;
            byte[] encoded;
            try {
                long durationMs = spanUs / 1000L;
                long clampedMs = durationMs < 1L ? 1L : durationMs;
                LivePhoto livePhoto = new LivePhoto();
                livePhoto.setFrameIndex(0);
                livePhoto.setStart(0L);
                livePhoto.setDuration(clampedMs);
                livePhoto.setPhoto(new ByteArrayInputStream(jpeg));
                livePhoto.setVideo(new FileInputStream(video));
                if (LivePhotoUtils.encode(context, tempFile, livePhoto)) {
                    Log.d("MolaLiveEnc", "荣耀 LivePhoto 生成成功");
                    encoded = FilesKt.readBytes(tempFile);
                } else {
                    Log.w("MolaLiveEnc", "荣耀 LivePhoto encode 返回 false，回退");
                    encoded = null;
                }
            } catch (Throwable e) {
                Log.w("MolaLiveEnc", "荣耀 LivePhoto 异常，回退", e);
                encoded = null;
            } finally {
                tempFile.delete();
            }
            if (encoded != null) {
                return encoded;
            }
        }
        // Runs only when the first branch did not apply; after a failed first attempt, control
        // goes straight to the isVivoDevice check.
        if (!isHonorDevice()) {
            String manufacturer = Build.MANUFACTURER;
            boolean isHuawei = StringsKt.equals(manufacturer, "HUAWEI", true);
            if (!isHuawei) {
                String brand = Build.BRAND;
                isHuawei = StringsKt.equals(brand, "HUAWEI", true);
            }
            if (isHuawei) {
                File tempFile = new File(context.getCacheDir(), "hwlive_" + System.nanoTime() + ".jpg");
                byte[] encoded = null;
                try {
                    if (!com.huawei.camerakit.livephotosdk.LivePhotoUtils.isDeviceSupportLivePhoto(context)) {
                        Log.d("MolaLiveEnc", "华为机型不支持动态照片接口（非 Mate70系列/MateX6+鸿蒙4.3 或 Camera Kit 缺失），回退");
                    } else {
                        FileOutputStream output = new FileOutputStream(tempFile);
                        try {
                            output.write(jpeg);
                        } catch (Throwable writeError) {
                            // closeFinally closes the stream while keeping the write error as the
                            // one rethrown, and the outer catch turns that error into a fallback.
                            CloseableKt.closeFinally(output, writeError);
                            throw writeError;
                        }
                        output.close();
                        int videoLength;
                        // Sized for the JPEG plus the video file. A video length that turns
                        // negative in the int cast counts as 0, and File.length is 0 for a missing
                        // file.
                        ByteArrayOutputStream result = new ByteArrayOutputStream(jpeg.length
                                + ((videoLength = (int) video.length()) < 0 ? 0 : videoLength));
                        int saveLivePhoto = com.huawei.camerakit.livephotosdk.LivePhotoUtils.saveLivePhoto(context,
                                result, tempFile.getAbsolutePath(), video.getAbsolutePath());
                        // Success needs return code 1 and some output; any other code is logged
                        // and falls through.
                        if (saveLivePhoto == 1 && result.size() > 0) {
                            Log.d("MolaLiveEnc", "华为 LivePhoto 生成成功(" + result.size() + "B)");
                            encoded = result.toByteArray();
                        } else {
                            Log.w("MolaLiveEnc", "华为 LivePhoto saveLivePhoto 失败 code=" + saveLivePhoto + "，回退");
                        }
                    }
                } catch (Throwable e) {
                    Log.w("MolaLiveEnc", "华为 LivePhoto 异常，回退", e);
                } finally {
                    tempFile.delete();
                }
                if (encoded != null) {
                    return encoded;
                }
            }
        }
        if (isVivoDevice()) {
            // The XMP is built first with 0 as its last argument and kept as the fallback result.
            byte[] withXmp = PhotoEnhancer.injectMotionPhotoXmp(jpeg, videoBytes, coverTimeUs, 0);
            File tempFile = new File(context.getCacheDir(), "vivoext_" + System.nanoTime() + ".jpg");
            byte[] trailer;
            try {
                FilesKt.writeBytes(tempFile, withXmp);
                int length = withXmp.length;
                HashMap infos = new HashMap<>();
                infos.put("com.android.camera.livephoto", "motionphoto00000000000000000");
                // Cover time in rounded 1/30-second steps: 1 000 000 µs gives 30, 50 000 µs gives
                // 2, and zero or a negative time gives 0.
                infos.put("com.android.camera.imageTime", coverTimeUs <= 0L ? 0 : (int) Math.round(coverTimeUs / 33333.333333333336));
                int appendExtendInfo = MediaExtendInfoUtil.appendExtendInfo(tempFile.getAbsolutePath(), infos, false);
                byte[] written = FilesKt.readBytes(tempFile);
                // Whatever appendExtendInfo added past the original length is the trailer. Its
                // return code is only logged; the presence of a trailer decides success.
                if (written.length > length) {
                    trailer = Arrays.copyOfRange(written, length, written.length);
                    Log.d("MolaLiveEnc", "vivo 实况尾块已生成(" + trailer.length + "B, code=" + appendExtendInfo + ") infos=" + infos);
                } else {
                    Log.w("MolaLiveEnc", "vivo 实况尾块未写出(code=" + appendExtendInfo + ", " + written.length + "B)，退化为仅 XMP");
                    trailer = null;
                }
            } catch (Throwable e) {
                Log.w("MolaLiveEnc", "vivo 实况尾块异常，退化为仅 XMP", e);
                trailer = null;
            } finally {
                tempFile.delete();
            }
            // With a trailer, the XMP is rebuilt with the trailer length as its last argument and
            // the trailer is appended after it. Otherwise the earlier XMP-only bytes are returned.
            return trailer != null ? ArraysKt.plus(PhotoEnhancer.injectMotionPhotoXmp(jpeg, videoBytes, coverTimeUs, trailer.length), trailer) : withXmp;
        }
        try {
            File tempFile = File.createTempFile("olive_", ".jpg", context.getCacheDir());
            try {
                FileOutputStream output = new FileOutputStream(tempFile);
                try {
                    output.write(jpeg);
                } catch (Throwable writeError) {
                    CloseableKt.closeFinally(output, writeError);
                    throw writeError;
                }
                output.close();
                // A null creator or a non-zero setVideoData code falls back. On code 0 the temp
                // file is read and returned before the finally block deletes it.
                OLiveCreator creator = OLiveCreator.create(context, tempFile.getAbsolutePath());
                if (creator == null) {
                    Log.w("MolaLiveEnc", "OLiveCreator.create 返回 null，回退 MotionPhotoWriter");
                } else {
                    FileInputStream input = new FileInputStream(video);
                    int setVideoData;
                    try {
                        setVideoData = creator.setVideoData(input, "video/mp4", coverTimeUs, "Mola", true);
                    } catch (Throwable readError) {
                        CloseableKt.closeFinally(input, readError);
                        throw readError;
                    }
                    input.close();
                    if (setVideoData != 0) {
                        Log.w("MolaLiveEnc", "OLive SDK 生成失败 code=" + setVideoData + "，回退 MotionPhotoWriter");
                    } else {
                        Log.d("MolaLiveEnc", "OLive SDK 生成实况成功");
                        return FilesKt.readBytes(tempFile);
                    }
                }
            } finally {
                tempFile.delete();
            }
        } catch (Throwable e) {
            // Also catches failures of createTempFile and of the file writes, so none of this
            // path's errors reach the caller.
            Log.w("MolaLiveEnc", "OLive SDK 异常，回退 MotionPhotoWriter", e);
        }
        // Last resort: an XMP-only motion photo built from the original JPEG and video bytes.
        return PhotoEnhancer.injectMotionPhotoXmp(jpeg, videoBytes, coverTimeUs, 0);
    }

    /**
     * Resolves the end edge for the layout direction: right in left-to-right, left in
     * right-to-left.
     */
    public static final float endPadding(PaddingValues padding, LayoutDirection direction) {
        return PaddingKt.calculateEndPadding(padding, direction);
    }

    /**
     * Resolves the start edge for the layout direction: left in left-to-right, right in
     * right-to-left.
     */
    public static final float startPadding(PaddingValues padding, LayoutDirection direction) {
        return PaddingKt.calculateStartPadding(padding, direction);
    }

    /**
     * Throws IllegalStateException for a scope without a Job; scopes made by wrapWithDispatcher
     * always have one.
     */
    public static final void cancelScope(CoroutineScope scope, CancellationException cancellationException) {
        Job job = (Job) scope.getCoroutineContext().get(Job.Key);
        if (job != null) {
            job.cancel(cancellationException);
            return;
        }
        throw new IllegalStateException("Scope cannot be cancelled because it does not have a job: " + scope);
    }

    public static final Modifier applyShape(Modifier modifier, Shape shape) {
        return ClipKt.clip(modifier, shape);
    }

    /**
     * Clips drawing to the node's bounds, with no shape argument as applyShape has.
     */
    public static final Modifier applyDefaultLayer(Modifier modifier) {
        return ClipKt.clipToBounds(modifier);
    }

    /**
     * Runs block right away on the calling thread, with a ScopeCoroutine built on the caller's
     * context and continuation as its receiver scope. Returns block's result directly when it
     * finishes without suspending. Otherwise it returns the suspension marker, and the
     * continuation is resumed later.
     */
    public static final Object runInScope(Function2 block, Continuation continuation) {
        ScopeCoroutine coroutine = new ScopeCoroutine(continuation.getContext(), continuation);
        return UndispatchedKt.startUndispatchedOrReturn(coroutine, coroutine, block);
    }

    /**
     * Reads from the layout node's current CompositionLocalMap. Throws IllegalStateException when
     * the node is not attached.
     */
    public static final Object readCompositionLocal(CompositionLocalConsumerModifierNode delegate, CompositionLocal key) {
        if (!((Modifier.Node) delegate).getNode().isAttached()) {
            throw new IllegalStateException("Cannot read CompositionLocal because the Modifier node is not currently attached.");
        }
        CompositionLocalMap localMap = DelegatableNodeKt.requireLayoutNode(delegate).getCompositionLocalMap();
        return localMap.get(key);
    }

    /**
     * Maps a global index to its interval and to the index within that interval. With intervals
     * starting at 0 and 3, index 4 falls in the second interval and the type function gets 1.
     */
    public Object getContentType(int index) {
        IntervalList.Interval interval = getIntervals().get(index);
        int localIndex = index - interval.getStartIndex();
        return ((LazyLayoutIntervalContent.Interval) interval.getValue()).getType().invoke(localIndex);
    }

    /**
     * Uses the interval's key function when it has one and it returns non-null. Otherwise the key
     * is a default built from the global index, so such an item's key changes when its position
     * changes.
     */
    public Object getKey(int index) {
        IntervalList.Interval interval = getIntervals().get(index);
        int localIndex = index - interval.getStartIndex();
        Function1 key = ((LazyLayoutIntervalContent.Interval) interval.getValue()).getKey();
        if (key != null) {
            Object value = key.invoke(localIndex);
            if (value != null) {
                return value;
            }
        }
        return Lazy_androidKt.getDefaultLazyLayoutKey(index);
    }

    public abstract StateHolder getState();

    /**
     * Must cover every index passed to getKey and getContentType, which look their intervals up
     * here.
     */
    public abstract IntervalList getIntervals();

    public abstract void putNext(Object waiter, Object next);

    public abstract void putThread(Object waiter, Thread thread);

    public abstract boolean casListeners(AbstractResolvableFuture future, Object expect, Object update);

    public abstract boolean casValue(AbstractResolvableFuture future, Object expect, Object update);

    public abstract boolean casWaiters(AbstractResolvableFuture future, Object expect, Object update);

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
