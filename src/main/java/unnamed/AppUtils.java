/*
 * Static helpers shared across the app, covering Compose slot-table searches and traces, coroutine
 * context merging and launching, a cached vector icon, 4x4 matrix inversion, Parcel and Base64
 * round trips, EXIF-aware photo decoding and rewriting, Compose effect wrappers, and an overlay
 * composable that guides subject framing. The only non-final statics are four ImageVector caches;
 * flipCameraIcon is filled by createFlipCameraIcon on its first call and returned from then on.
 * Some helpers build on others: resolveContext calls mergeContexts, launch forwards to
 * launchCoroutine, decodeSampledBitmap turns EXIF orientation into degrees through
 * rotationDegrees, and rewriteExifOrientation copies the tags listed in exifTagNames. The Parcel
 * and Base64 helpers come in pairs that only round-trip when used with matching arguments.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.EdgeEffect;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.EdgeEffectCompat;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.gestures.snapping.LazyGridSnapLayoutInfoProviderKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.text.contextmenu.internal.ComposableSingletons$DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.lazy.grid.LazyGridItemInfo;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ModalBottomSheetProperties;
import androidx.compose.material3.tokens.ShapeKeyTokens;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.LaunchedEffectImpl;
import androidx.compose.runtime.RememberObserver;
import androidx.compose.runtime.RememberObserverHolder;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SlotReader;
import androidx.compose.runtime.SlotWriter;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.tooling.ComposeStackTraceBuilderKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.DelegatableNode;
import androidx.compose.ui.node.DelegatableNode_androidKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.semantics.Role;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.AndroidDensity_androidKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.customview.poolingcontainer.PoolingContainer;
import androidx.customview.poolingcontainer.PoolingContainerListener;

import com.obbeto.mola.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import kotlin.Triple;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupportKt;
import kotlinx.coroutines.UndispatchedCoroutine;
import kotlinx.coroutines.internal.Symbol;

public abstract class AppUtils {
	public static ImageVector cachedIcon;
	/** Cache of the Filled.Grid3x3 icon PreviewSettingsPage builds on first use. */
	public static ImageVector otherIconCache;
	/**
	 * Null until createFlipCameraIcon first runs; it is assigned without locking, so concurrent
	 * first calls may each build an icon and whichever assignment lands last is kept.
	 */
	public static ImageVector flipCameraIcon;
	public static ImageVector secondaryCachedIcon;
	/**
	 * Tags rewriteExifOrientation copies from the original photo when the photo has them.
	 * Orientation is not in this list; that method writes it as 1 on its own after the copy.
	 */
	public static final String[] exifTagNames = {
			"DateTime", "DateTimeOriginal", "DateTimeDigitized", "SubSecTime",
			"SubSecTimeOriginal", "SubSecTimeDigitized", "OffsetTime", "OffsetTimeOriginal", "OffsetTimeDigitized",
			"Make", "Model", "Software", "ExposureTime", "FNumber", "ApertureValue", "MaxApertureValue",
			"ShutterSpeedValue", "ExposureBiasValue", "ExposureProgram", "ExposureMode", "MeteringMode", "Flash",
			"PhotographicSensitivity", "ISOSpeed", "BrightnessValue", "FocalLength", "FocalLengthIn35mmFilm",
			"DigitalZoomRatio", "LensMake", "LensModel", "LensSpecification", "WhiteBalance", "LightSource",
			"SceneCaptureType", "SceneType", "Contrast", "Saturation", "Sharpness", "ColorSpace", "CustomRendered",
			"ImageDescription", "UserComment", "Artist", "Copyright", "MakerNote", "GPSLatitude", "GPSLatitudeRef",
			"GPSLongitude", "GPSLongitudeRef", "GPSAltitude", "GPSAltitudeRef", "GPSTimeStamp", "GPSDateStamp",
			"GPSProcessingMethod", "GPSSpeed", "GPSSpeedRef", "GPSImgDirection", "GPSImgDirectionRef"
	};
	/**
	 * Read from the foundation library's singleton once, when this class initializes.
	 */
	public static final Function5 sharedLambdaOne =
			ComposableSingletons$DefaultTextContextMenuDropdownProvider_androidKt.INSTANCE.getLambda$636288403$foundation_release();
	/**
	 * Each Symbol is a distinct marker compared by identity; its name only shows up when the
	 * marker is printed.
	 */
	public static final Symbol completingAlready = new Symbol("COMPLETING_ALREADY");
	public static final Symbol completingWaitingChildren = new Symbol("COMPLETING_WAITING_CHILDREN");
	public static final Symbol completingRetry = new Symbol("COMPLETING_RETRY");
	public static final Symbol tooLateToCancel = new Symbol("TOO_LATE_TO_CANCEL");
	public static final Symbol sealedState = new Symbol("SEALED");
	public static final ShapeKeyTokens defaultCornerShape = ShapeKeyTokens.CornerFull;
	public static final float smallSpacing = 8f;
	public static final float largeSpacing = 24f;

	/**
	 * Depth-first search of groups in [index, end) for one with key 206 whose slot 0 holds a
	 * RememberObserverHolder wrapping a CompositionContextHolder whose ref is target (compared by
	 * identity). Returns the first such index, or null.
	 */
	public static final Integer findMatchingIndex(SlotReader reader, CompositionContext target, int index, int end) {
		// Walks siblings only: stepping by groupSize jumps over a whole subtree, and descendants
		// are reached through the recursive call below.
		while (index < end) {
			// Each group takes five ints; the fourth one leads to the next sibling.
			int next = index + reader.groupSize(index);
			// All three tests must pass; a group without a mark is rejected before its key or
			// object key is read.
			if (reader.hasMark(index) && reader.groupKey(index) == 206 && Intrinsics.areEqual(reader.groupObjectKey(index), ComposerKt.getReference())) {
				Object slot = reader.groupGet(index, 0);
				RememberObserverHolder holder = slot instanceof RememberObserverHolder ? (RememberObserverHolder) slot : null;
				RememberObserver inner = holder != null ? holder.getWrapped() : null;
				Object match = dj0.a(inner);
				// Identity, not equals, so a different context that compares equal does not count
				// as a match.
				if (match != null && match == target) {
					return Integer.valueOf(index);
				}
			}
			// containsMark says some descendant is marked, so unmarked subtrees are skipped
			// without being entered; the children occupy [index + 1, next).
			if (reader.containsMark(index)) {
				Integer matchingIndex = findMatchingIndex(reader, target, index + 1, next);
				// A hit inside the subtree wins over later siblings, so the result is the first
				// match in pre-order.
				if (matchingIndex != null) {
					return Integer.valueOf(matchingIndex.intValue());
				}
			}
			index = next;
		}
		// Also reached at once when index >= end, so an empty range gives null.
		return null;
	}

	/**
	 * Takes the cheap plus merge when neither context reports true for LambdaAdapter(7). Otherwise
	 * context is folded with LambdaAdapter(8) from EmptyCoroutineContext. added is folded with
	 * LambdaAdapter(9) only if it reported true itself.
	 */
	public static final CoroutineContext mergeContexts(CoroutineContext context, CoroutineContext added, boolean isNewCoroutine) {
		Boolean bool = Boolean.FALSE;
		boolean booleanValue = (Boolean) context.fold(bool, new LambdaAdapter(7));
		boolean booleanValue2 = (Boolean) added.fold(bool, new LambdaAdapter(7));
		if (!booleanValue && !booleanValue2) {
			// Fast path. Under CoroutineContext.plus, an element in added replaces an element of
			// context that has the same key.
			return context.plus(added);
		}
		LambdaAdapter folder = new LambdaAdapter(8);
		EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;
		// The folded context stays on the left, so on key clashes the elements coming from added
		// still win.
		return ((CoroutineContext) context.fold(empty, folder))
				.plus(booleanValue2 ? (CoroutineContext) added.fold(empty, new LambdaAdapter(9)) : added);
	}

	public static final ImageVector createFlipCameraIcon() {
		// Later calls return the cached vector and skip all path building below.
		ImageVector iconVector = flipCameraIcon;
		if (iconVector != null) {
			return iconVector;
		}
		ImageVector.Builder builder = on1.builder("Filled.FlipCameraAndroid", 24.0f, 24.0f, 24.0f, 24.0f, false);
		int defaultFillType = on1.defaultFillType();
		long color = of0.b;
		SolidColor lensFill = dk3.a(color);
		ArrayList list = new ArrayList<>(32);
		// First path is a closed circle of radius 3 around (12, 12): it starts at (9, 12), and the
		// relative curve ends at (9 + 3, 12 + 3) = (12, 15).
		list.add(new PathNode.MoveTo(9.0F, 12.0F));
		list.add(new PathNode.RelativeCurveTo(0.0F, 1.66F, 1.34F, 3.0F, 3.0F, 3.0F));
		list.add(new PathNode.RelativeReflectiveCurveTo(3.0F, -1.34F, 3.0F, -3.0F));
		list.add(new PathNode.RelativeReflectiveCurveTo(-1.34F, -3.0F, -3.0F, -3.0F));
		list.add(new PathNode.ReflectiveCurveTo(9.0F, 10.34F, 9.0F, 12.0F));
		list.add(PathNode.Close.INSTANCE);
		on1.a(builder, list, 0, lensFill);
		// Each path gets its own SolidColor, built from the same color value.
		SolidColor upperArrowFill = dk3.a(color);
		PathBuilder upperArrow = new PathBuilder();
		// The upper arrow and the lower arrow below are point-symmetric about (12, 12). For
		// example, the upper path starts at (8, 10) and the lower at (24 - 8, 24 - 10) = (16, 14),
		// and 5.09 here matches 16 + 2.91 = 24 - 5.09 there.
		upperArrow.moveTo(8.0F, 10.0F);
		upperArrow.verticalLineTo(8.0F);
		upperArrow.horizontalLineTo(5.09F);
		upperArrow.curveTo(6.47F, 5.61F, 9.05F, 4.0F, 12.0F, 4.0F);
		upperArrow.curveToRelative(3.72F, 0.0F, 6.85F, 2.56F, 7.74F, 6.0F);
		upperArrow.horizontalLineToRelative(2.06F);
		upperArrow.curveToRelative(-0.93F, -4.56F, -4.96F, -8.0F, -9.8F, -8.0F);
		upperArrow.curveTo(8.73F, 2.0F, 5.82F, 3.58F, 4.0F, 6.01F);
		upperArrow.verticalLineTo(4.0F);
		upperArrow.horizontalLineTo(2.0F);
		upperArrow.verticalLineToRelative(6.0F);
		upperArrow.horizontalLineTo(8.0F);
		upperArrow.close();
		on1.a(builder, upperArrow.getNodes(), 0, upperArrowFill);
		SolidColor lowerArrowFill = dk3.a(color);
		PathBuilder lowerArrow = new PathBuilder();
		lowerArrow.moveTo(16.0F, 14.0F);
		lowerArrow.verticalLineToRelative(2.0F);
		lowerArrow.horizontalLineToRelative(2.91F);
		lowerArrow.curveToRelative(-1.38F, 2.39F, -3.96F, 4.0F, -6.91F, 4.0F);
		lowerArrow.curveToRelative(-3.72F, 0.0F, -6.85F, -2.56F, -7.74F, -6.0F);
		lowerArrow.horizontalLineTo(2.2F);
		lowerArrow.curveToRelative(0.93F, 4.56F, 4.96F, 8.0F, 9.8F, 8.0F);
		lowerArrow.curveToRelative(3.27F, 0.0F, 6.18F, -1.58F, 8.0F, -4.01F);
		lowerArrow.verticalLineTo(20.0F);
		lowerArrow.horizontalLineToRelative(2.0F);
		lowerArrow.verticalLineToRelative(-6.0F);
		lowerArrow.horizontalLineTo(16.0F);
		lowerArrow.close();
		on1.a(builder, lowerArrow.getNodes(), 0, lowerArrowFill);
		// The builder is used once; the built vector is cached before it is returned, so every
		// caller shares the same instance.
		ImageVector built = builder.build();
		flipCameraIcon = built;
		return built;
	}

	/**
	 * Returns whatever object the pooling-container library keeps under its holder tag on this
	 * view, creating it on the first call; later calls find it in the tag directly.
	 */
	public static final Object getPoolingContainerListener(View view) {
		Object holder = view.getTag(R.id.pooling_container_listener_holder_tag);
		if (holder == null) {
			// The holder class is private to the library; adding a listener makes it create and
			// tag its holder, and removing it leaves the holder empty.
			PoolingContainerListener none = () -> {
			};
			PoolingContainer.addPoolingContainerListener(view, none);
			PoolingContainer.removePoolingContainerListener(view, none);
			// The tag is read again because the add call above is what stored the holder.
			holder = view.getTag(R.id.pooling_container_listener_holder_tag);
		}
		return holder;
	}


	/**
	 * Inverts a 4x4 matrix stored as 16 floats, where entry i*4+j is row i, column j; elements
	 * past index 15 are ignored. Returns false, leaving inverse untouched, when either array has
	 * fewer than 16 entries or the determinant is exactly zero. Example: the diagonal matrix with
	 * 2 in every diagonal entry gives b00 = b11 = 4 and det = 16, so inverse[0] = m11 * b11 / 16 =
	 * 0.5.
	 */
	public static final boolean invertMatrix(float[] matrix, float[] inverse) {
		if (matrix.length < 16 || inverse.length < 16) {
			return false;
		}
		float m00 = matrix[0];
		float m01 = matrix[1];
		float m02 = matrix[2];
		float m03 = matrix[3];
		float m10 = matrix[4];
		float m11 = matrix[5];
		float m12 = matrix[6];
		float m13 = matrix[7];
		float m20 = matrix[8];
		float m21 = matrix[9];
		float m22 = matrix[10];
		float m23 = matrix[11];
		float m30 = matrix[12];
		float m31 = matrix[13];
		float m32 = matrix[14];
		float m33 = matrix[15];
		// b00 to b05 are the 2x2 determinants of the first two rows over every pair of columns,
		// and b06 to b11 are the same for the last two rows. The determinant is the signed sum of
		// products of complementary pairs. For the identity matrix only b00 and b11 are nonzero,
		// so det = 1.
		float b00 = m00 * m11 - m01 * m10;
		float b01 = m00 * m12 - m02 * m10;
		float b02 = m00 * m13 - m03 * m10;
		float b03 = m01 * m12 - m02 * m11;
		float b04 = m01 * m13 - m03 * m11;
		float b05 = m02 * m13 - m03 * m12;
		float b06 = m20 * m31 - m21 * m30;
		float b07 = m20 * m32 - m22 * m30;
		float b08 = m20 * m33 - m23 * m30;
		float b09 = m21 * m32 - m22 * m31;
		float b10 = m21 * m33 - m23 * m31;
		float b11 = m22 * m33 - m23 * m32;
		float det = b05 * b06 + (b03 * b08 + (b02 * b09 + (b00 * b11 - b01 * b10)) - b04 * b07);
		// Only an exact zero is rejected; a nearly singular matrix still passes and can yield very
		// large entries.
		if (det != 0.0f) {
			float invDet = 1.0f / det;
			// Each entry is a 3x3 cofactor, built from the pair values and scaled by 1/det; the
			// cofactors are written in transposed positions. For the identity matrix, inverse[0] =
			// 0 + 1*1 - 0 = 1.
			inverse[0] = (m13 * b09 + (m11 * b11 - m12 * b10)) * invDet;
			inverse[1] = (m02 * b10 + -m01 * b11 - m03 * b09) * invDet;
			inverse[2] = (m33 * b03 + (m31 * b05 - m32 * b04)) * invDet;
			inverse[3] = (m22 * b04 + -m21 * b05 - m23 * b03) * invDet;
			float negM10 = -m10;
			inverse[4] = (m12 * b08 + negM10 * b11 - m13 * b07) * invDet;
			inverse[5] = (m03 * b07 + (b11 * m00 - m02 * b08)) * invDet;
			float negM30 = -m30;
			inverse[6] = (m32 * b02 + negM30 * b05 - m33 * b01) * invDet;
			inverse[7] = (m23 * b01 + (b05 * m20 - m22 * b02)) * invDet;
			inverse[8] = (m13 * b06 + (m10 * b10 - m11 * b08)) * invDet;
			inverse[9] = (b08 * m01 + -m00 * b10 - m03 * b06) * invDet;
			inverse[10] = (m33 * b00 + (m30 * b04 - m31 * b02)) * invDet;
			inverse[11] = (b02 * m21 + -m20 * b04 - m23 * b00) * invDet;
			inverse[12] = (m11 * b07 + negM10 * b09 - m12 * b06) * invDet;
			inverse[13] = (m02 * b06 + (m00 * b09 - m01 * b07)) * invDet;
			inverse[14] = (m31 * b01 + negM30 * b03 - m32 * b00) * invDet;
			inverse[15] = (m22 * b00 + (m20 * b03 - m21 * b01)) * invDet;
		}
		return !(det == 0.0f);
	}


	/**
	 * Returns false for Color.Transparent without further checks. The color space must be RGB. The
	 * transfer function is applied to each channel, and the channels are weighted 0.2126/0.7152/0.0722,
	 * summing to 1. The result is clamped to [0,1] and counts as dark at or below 0.5. Example:
	 * all channels 0.6 after transfer give 0.6, so the color is not dark.
	 */
	public static final boolean isDarkColor(long color) {
		if (!of0.d(color, of0.h)) {
			// Color.luminance checks the RGB model, applies the transfer function and clamps.
			float luminance = of0.luminance(color);
			if ((luminance > 1.0f ? 1.0f : luminance) <= 0.5) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Bit 1 of defaults discards the given context for EmptyCoroutineContext. Bit 2 selects
	 * CoroutineStart.DEFAULT; without it the start is CoroutineStart.UNDISPATCHED.
	 */
	public static Job launchCoroutine(CoroutineScope scope, CoroutineContext context, Function2 block, int defaults) {
		CoroutineStart start;
		// Example: defaults = 3 gives an empty context and DEFAULT start, while defaults = 0 keeps
		// the given context and starts UNDISPATCHED.
		if ((defaults & 1) != 0) {
			context = EmptyCoroutineContext.INSTANCE;
		}
		if ((defaults & 2) != 0) {
			start = CoroutineStart.DEFAULT;
		} else {
			// With UNDISPATCHED, the block runs on the calling thread up to its first suspension
			// before launch returns.
			start = CoroutineStart.UNDISPATCHED;
		}
		// kotlinx.coroutines builds the context, the lazy or standalone coroutine and starts it.
		return BuildersKt.launch(scope, context, start, block);
	}

	/**
	 * Forwards unchanged, so the same bit rules for defaults apply.
	 */
	public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int defaults) {
		return launchCoroutine(scope, context, block, defaults);
	}


	/**
	 * Writes with flags 0 into a pooled Parcel and returns its raw bytes. The Parcel is recycled
	 * in finally, so it goes back to the pool even when writeToParcel throws. Read the bytes back
	 * with unmarshallParcelable and the matching Creator.
	 */
	public static byte[] marshallParcelable(Parcelable parcelable) {
		Parcel obtain = Parcel.obtain();
		try {
			parcelable.writeToParcel(obtain, 0);
			return obtain.marshall();
		} finally {
			obtain.recycle();
		}
	}

	/**
	 * Adds Dispatchers.Default only when the merged context is not already it and has no
	 * ContinuationInterceptor element, so an explicit element is never replaced.
	 */
	public static final CoroutineContext resolveContext(CoroutineScope scope, CoroutineContext context) {
		// The scope's context is the left operand, so elements of context override the scope's
		// elements with the same key.
		CoroutineContext merged = mergeContexts(scope.getCoroutineContext(), context, true);
		CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
		return (merged != defaultDispatcher && merged.get(ContinuationInterceptor.Key) == null) ? merged.plus(defaultDispatcher) : merged;
	}

	public static final int unpackSize(LazyGridItemInfo item, Orientation orientation) {
		// The item size packs two 32-bit sizes: the low half is read for Vertical, the high half
		// otherwise. Example: 0x0000006400000032 gives 50 vertically and 100 otherwise.
		return LazyGridSnapLayoutInfoProviderKt.sizeOnMainAxis(item, orientation);
	}


	public static final View getViewFromNode(DelegatableNode node) {
		// Throws "Cannot get View because the Modifier node is not currently attached." when the
		// node is detached.
		return DelegatableNode_androidKt.requireView(node);
	}

	/**
	 * Nulls the half-open range [from, to); from >= to does nothing. An index out of bounds throws
	 * only after the earlier slots have been cleared.
	 */
	public static final void clearArrayRange(Object[] array, int from, int to) {
		while (from < to) {
			array[from] = null;
			from++;
		}
	}

	/**
	 * Each nibble is looked up in the hex digits, so leading-zero skipping relies on digit 0 being
	 * '0'.
	 * Negative values keep all eight digits because each shift is masked to four bits. Example: 26
	 * drops six leading zeros and keeps two digits.
	 */
	public static final String toHexString(int value) {
		// Without this case the loop would skip all eight zero digits and the result would be an
		// empty string.
		if (value == 0) {
			return "0";
		}
		char[] digits = "0123456789abcdef".toCharArray();
		// The shift is arithmetic, so a negative value is sign-extended, but masking keeps one
		// nibble per digit; -1 gives "ffffffff".
		char c0 = digits[(value >> 28) & 0xf];
		char c1 = digits[(value >> 24) & 0xf];
		char c2 = digits[(value >> 20) & 0xf];
		char c3 = digits[(value >> 16) & 0xf];
		char c4 = digits[(value >> 12) & 0xf];
		char c5 = digits[(value >> 8) & 0xf];
		char c6 = digits[(value >> 4) & 0xf];
		char c7 = digits[value & 0xf];
		char[] chars = {c0, c1, c2, c3, c4, c5, c6, c7};
		int start = 0;
		// Skip leading zeros
		while (start < 8 && chars[start] == '0') {
			start++;
		}
		if (start < 0) {
			throw new IndexOutOfBoundsException("startIndex: " + start + ", endIndex: 8, size: 8");
		} else if (start <= 8) {
			// Example: 26 is 0x1a, so chars hold "0000001a", start ends at 6, and the result is
			// "1a".
			return new String(chars, start, 8 - start);
		} else {
			throw new IllegalArgumentException("startIndex: " + start + " > endIndex: 8");
		}
	}

	public static final Modifier createSelectableModifier(boolean selected, MutableInteractionSource interactionSource, boolean enabled, Role role, Function1 onClick) {
		Modifier element = zw3.a(selected, interactionSource, enabled, role, onClick);
		// Modifier.Companion.then returns its argument, so the result is exactly the element, with
		// nothing chained in front of it.
		return Modifier.Companion.then(element);
	}

	/**
	 * Walks from group up to the root via reader.parent, reporting one entry per level. offset is
	 * passed for the first group; each parent then gets its child's anchor.
	 */
	public static final ArrayList collectNodeInfo(SlotReader reader, int group, Integer offset) {
		// The cast assumes traceForGroup returns an ArrayList; any other List type fails here with
		// ClassCastException.
		return (ArrayList) ComposeStackTraceBuilderKt.traceForGroup(reader, group, offset);
	}

	public static final Object unwrapValue(Object value) {
		// Values wrapped in kotlinx's incomplete-state box come back unwrapped; any other value is
		// returned as it is.
		return JobSupportKt.unboxState(value);
	}

	/**
	 * Counterpart of marshallParcelable; the Creator must match the type that was written, and
	 * null bytes fail at bytes.length.
	 */
	public static Object unmarshallParcelable(byte[] bytes, Parcelable.Creator creator) {
		Parcel obtain = Parcel.obtain();
		try {
			obtain.unmarshall(bytes, 0, bytes.length);
			// unmarshall leaves the data position at the end, so without this rewind
			// createFromParcel would read past the data.
			obtain.setDataPosition(0);
			return creator.createFromParcel(obtain);
		} finally {
			obtain.recycle();
		}
	}

	/**
	 * Acts only when the continuation is a CoroutineStackFrame and the context holds the
	 * undispatched marker. It walks up the frame chain via getCallerFrame(), stopping at a
	 * DispatchedCoroutine or the end, and hands the context and oldValue to the first
	 * UndispatchedCoroutine it finds. Returns that coroutine, or null.
	 */
	public static final UndispatchedCoroutine startCoroutineInContext(Continuation continuation, CoroutineContext context, Object oldValue) {
		return CoroutineContextKt.updateUndispatchedCompletion(continuation, context, oldValue);
	}

	/**
	 * Three paths. If the merged context equals the caller's, the block runs inline in a
	 * ScopeCoroutine. If the ContinuationInterceptor element differs, the block is dispatched
	 * through a DispatchedCoroutine. Otherwise it runs in an UndispatchedCoroutine with the thread
	 * context swapped in and out around it.
	 */
	public static final Object invokeSuspendBlock(CoroutineContext context, Function2 block, Continuation continuation) {
		// As with any suspend call, the result can be the coroutine-suspended marker instead of
		// the block's value when the block suspends.
		return BuildersKt.withContext(context, block, continuation);
	}

	/**
	 * Returns the given JPEG bytes with EXIF tags copied from the photo at uri and Orientation set
	 * to 1, the normal orientation, so readers do not turn the pixels again. The bytes go through
	 * a temp file because ExifInterface saves only to a path. The input bytes come back unchanged
	 * if uri cannot be opened or any Exception occurs. Only the temp file creation can throw
	 * IOException to the caller, since it runs before the try.
	 */
	public static final byte[] rewriteExifOrientation(Context context, Uri uri, byte[] bytes) throws IOException {
		File file = File.createTempFile("mola_grade_exif_", ".jpg", context.getCacheDir());
		try {
			FilesKt.writeBytes(file, bytes);
			InputStream openInputStream = context.getContentResolver().openInputStream(uri);
			if (openInputStream == null) {
				// This early return still passes through finally, so the temp file is deleted.
				return bytes;
			}
			ExifInterface source;
			try {
				source = new ExifInterface(openInputStream);
			} catch (Throwable th) {
				// closeFinally closes the stream and keeps the original exception as the one that
				// is rethrown.
				CloseableKt.closeFinally(openInputStream, th);
				throw th;
			}
			openInputStream.close();
			ExifInterface target = new ExifInterface(file.getAbsolutePath());
			int length = exifTagNames.length;
			for (int i = 0; i < length; i++) {
				String tag = exifTagNames[i];
				String value = source.getAttribute(tag);
				// Tags the source lacks are skipped, so the target keeps whatever value its own
				// bytes already had for them.
				if (value != null) {
					target.setAttribute(tag, value);
				}
			}
			target.setAttribute("Orientation", "1");
			target.saveAttributes();
			// bytes is replaced only after saveAttributes succeeds, so a failure partway through
			// returns the input.
			bytes = FilesKt.readBytes(file);
		} catch (Exception e) {
			Log.w("MolaBitmapDecode", "搬运原图 EXIF 失败，另存无参数照片", e);
		} finally {
			// Runs on every path, including the early return and the logged failure.
			try {
				file.delete();
			} catch (Throwable ignored) {
			}
		}
		return bytes;
	}

	/**
	 * Falls back to linear scaling by fontScale when FontScaleConverterFactory has no converter for
	 * it.
	 */
	public static final Density createDensityScale(Context context) {
		// Density comes from the context's display metrics, and font scale from its configuration.
		return AndroidDensity_androidKt.Density(context);
	}

	/**
	 * The effect runs when it enters composition. When key changes by equals, the previous result
	 * is disposed and the effect runs again.
	 */
	public static final void rememberUpdatedCallback(Object key, Function1 effect, Composer gj) {
		EffectsKt.DisposableEffect(key, effect, gj, 0);
	}

	/**
	 * A change in either key restarts the effect.
	 */
	public static final void rememberUpdatedCallbackPair(Object key1, Object key2, Function1 effect, Composer gj) {
		EffectsKt.DisposableEffect(key1, key2, effect, gj, 0);
	}

	public static final void rememberUpdatedCallbackArray(Object[] keys, Function1 effect, Composer gj) {
		// The array is copied before it is passed; a change in any element restarts the effect.
		EffectsKt.DisposableEffect(Arrays.copyOf(keys, keys.length), effect, gj, 0);
	}

	public static final void LabeledIcon(Painter painter, String contentDescription, Modifier modifier, Alignment alignment, ContentScale contentScale, float alpha, Composer gj, int changed, int defaults) {
		// The colorFilter argument is fixed to null. With a null contentDescription the image adds
		// no semantics.
		ImageKt.Image(painter, contentDescription, modifier, alignment, contentScale, alpha, null, gj, changed, defaults);
	}

	public static final void ImageIconLayout(ImageBitmap image, Modifier modifier, ContentScale contentScale, Composer gj, int changed) {
		Alignment center = Alignment.Companion.getCenter();
		boolean imageChanged = gj.changed(image);
		Object painter = gj.rememberedValue();
		// The painter is rebuilt only when image changes or the slot is still empty; otherwise the
		// remembered one is reused.
		if (imageChanged || painter == Composer.Companion.getEmpty()) {
			painter = ql1.c(image, 1);
			gj.updateRememberedValue(painter);
		}
		LabeledIcon((Painter) painter, null, modifier, center, contentScale, 1.0f, gj, changed & 0x380 | 0x6038, 0);
	}

	/**
	 * Stores a new LaunchedEffectImpl when key changed or the slot is empty. As a remember
	 * observer, it is started by the composer once remembered, and the one it replaces is
	 * forgotten and cancelled.
	 */
	public static final void rememberLaunchedEffect(Composer gj, Function2 block, Object key) {
		CoroutineContext context = gj.getApplyCoroutineContext();
		boolean changed = gj.changed(key);
		Object remembered = gj.rememberedValue();
		if (changed || remembered == Composer.Companion.getEmpty()) {
			gj.updateRememberedValue(new LaunchedEffectImpl(context, block));
		}
	}

	public static final void rememberLaunchedEffectKeys(Comparable key1, Comparable key2, Boolean key3, Function2 block, Composer gj) {
		CoroutineContext context = gj.getApplyCoroutineContext();
		// Non-short-circuit | makes every changed() call run. Each call consumes a slot, so
		// skipping one would misalign later slot reads.
		boolean changed = gj.changed(key1) | gj.changed(key2) | gj.changed(key3);
		Object remembered = gj.rememberedValue();
		if (changed || remembered == Composer.Companion.getEmpty()) {
			gj.updateRememberedValue(new LaunchedEffectImpl(context, block));
		}
	}

	public static final void rememberLaunchedEffectTwoKeys(Object key1, Object key2, Function2 block, Composer gj) {
		CoroutineContext context = gj.getApplyCoroutineContext();
		boolean changed = gj.changed(key1) | gj.changed(key2);
		Object remembered = gj.rememberedValue();
		if (changed || remembered == Composer.Companion.getEmpty()) {
			gj.updateRememberedValue(new LaunchedEffectImpl(context, block));
		}
	}

	public static final void rememberLaunchedEffectArray(Object[] keys, Function2 block, Composer gj) {
		CoroutineContext context = gj.getApplyCoroutineContext();
		// The keys are compared from a copy; the loop never breaks early, for the same
		// slot-alignment reason.
		Object[] copy = Arrays.copyOf(keys, keys.length);
		boolean changed = false;
		for (Object key : copy) {
			changed |= gj.changed(key);
		}
		Object remembered = gj.rememberedValue();
		if (changed || remembered == Composer.Companion.getEmpty()) {
			gj.updateRememberedValue(new LaunchedEffectImpl(context, block));
		}
	}

	public static final void ComposeIntoView(Function0 onDismiss, long packedOffset, ModalBottomSheetProperties properties, Animatable positionProvider, Function2 content, Composer gj, int changed) {
		// material3's ModalBottomSheetDialog: packedOffset is the sheet's content color and
		// positionProvider its predictive-back progress.
		z72.ModalBottomSheetDialog(onDismiss, packedOffset, properties, positionProvider, content, gj, changed);
	}

	/**
	 * Draws a full-size canvas guide and, when needed, a text hint, and compares the detected
	 * subject's scale with a target size chosen by shotType. The restart group opened first must
	 * be closed by endRestartGroup, and the node opened below must be closed by endNode, in that
	 * order.
	 */
	public static final void PoseIndicator(int changed, Composer gj, Modifier modifier, String shotType) {
		gj.startRestartGroup(-1440591927);
		// Only shotType is compared here: 4 means it changed and 2 means it did not, and both are
		// OR-ed into the caller's bits.
		int dirty = changed | (gj.changed(shotType) ? 4 : 2);
		// The body is skipped, keeping the previous output, when the masked dirty bits equal 18;
		// skipToGroupEnd then moves past this group's slots.
		if (gj.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
			PoseState value = (PoseState) PoseStateHolder.current.getValue();
			boolean closeUp = shotType.equals("closeUp");
			float centerX = 0.5f;
			float targetScale;
			// Target scale by shot: "closeUp" 0.5, "medium" 0.22, and any other string 0.12.
			if (closeUp) {
				targetScale = 0.5f;
			} else {
				targetScale = shotType.equals("medium") ? 0.22f : 0.12f;
			}
			if (value != null) {
				// The centre follows the pose only when one is detected; otherwise it rests at
				// (0.5, 0.38).
				PoseState detectedPose = value.detected ? value : null;
				if (detectedPose != null) {
					centerX = detectedPose.center.x;
				}
			}
			// Spring with damping ratio 0.8 and stiffness 120; the animation counts as settled
			// within 0.01 of the target.
			State animatedX = AnimateAsStateKt.animateFloatAsState(centerX, AnimationSpecKt.spring(0.8f, 120.0f, null), 0.01f, "poseCx", null, gj, 3120, 20);
			float centerY;
			if (value != null) {
				PoseState detectedPose = value.detected ? value : null;
				if (detectedPose != null) {
					centerY = detectedPose.center.y;
				} else {
					centerY = 0.38f;
				}
			} else {
				centerY = 0.38f;
			}
			State animatedY = AnimateAsStateKt.animateFloatAsState(centerY, AnimationSpecKt.spring(0.8f, 120.0f, null), 0.01f, "poseCy", null, gj, 3120, 20);
			float ratio;
			if (value != null && value.detected && targetScale > 0.0f) {
				// Example: closeUp with a detected scale of 0.3 gives 0.3 / 0.5 = 0.6. A ratio of
				// -1 marks "nothing detected".
				ratio = value.scale / targetScale;
			} else {
				ratio = -1.0f;
			}
			Triple hint;
			// Bands: below 0 shows the not-detected message; under 0.7 asks the subject to come
			// closer; over 1.4 asks it to move back; 0.9 to 1.15 counts as aligned with no
			// message; the gaps in between show a neutral color with no message. Example: medium
			// with scale 0.35 gives 1.59, which gets the move-back message.
			if (ratio < 0.0f) {
				hint = new Triple(Long.valueOf(of0.c(0.55f, of0.e)), "未检测到人像", Boolean.FALSE);
			} else if (ratio < 0.7f) {
				hint = new Triple(Long.valueOf(ColorKt.Color(4294103374L)), "再靠近一点", Boolean.FALSE);
			} else if (ratio > 1.4f) {
				hint = new Triple(Long.valueOf(ColorKt.Color(4294089294L)), "再退后一点", Boolean.FALSE);
			} else if (0.9f <= ratio && ratio <= 1.15f) {
				hint = new Triple(Long.valueOf(ColorKt.Color(4283619188L)), null, Boolean.TRUE);
			} else {
				hint = new Triple(Long.valueOf(of0.c(0.85f, of0.e)), null, Boolean.FALSE);
			}
			long color = (Long) hint.getFirst();
			String message = (String) hint.getSecond();
			boolean aligned = (Boolean) hint.getThird();
			// Inlined Box layout: content aligned to the top start, with minimum constraints not
			// propagated.
			MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
			int hashCode = Long.hashCode(gj.getCompositeKeyHashCode());
			CompositionLocalMap locals = gj.getCurrentCompositionLocalMap();
			Modifier materialized = ComposedModifierKt.materializeModifier(gj, modifier);
			ComposeUiNode.Companion.getClass();
			Function0 factory = ComposeUiNode.Companion.getConstructor();
			gj.startReusableNode();
			// A new node is created only while inserting; on recomposition the existing node is
			// reused.
			if (gj.getInserting()) {
				gj.createNode(factory);
			} else {
				gj.useNode();
			}
			re4.k(gj, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
			re4.k(gj, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
			re4.g(gj, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
			re4.k(gj, ComposeUiNode.Companion.getSetModifier(), materialized);
			Modifier fillModifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
			// The animated States are compared by identity, so animation frames alone do not
			// rebuild the draw block. Non-short-circuit | keeps all changed() slots consumed;
			// (dirty & 0xe) == 4 adds a shotType change.
			boolean invalid = gj.changed(targetScale) | gj.changed(animatedX) | gj.changed(animatedY) | gj.changed(aligned) | gj.changed(color) | (dirty & 0xe) == 4;
			Object drawBlock = gj.rememberedValue();
			if (invalid || drawBlock == Composer.Companion.getEmpty()) {
				PoseAnimation animation = new PoseAnimation(targetScale, aligned, color, shotType, animatedX, animatedY);
				gj.updateRememberedValue(animation);
				drawBlock = animation;
			}
			CanvasKt.Canvas(fillModifier, (Function1) drawBlock, gj, 6);
			if (message != null) {
				// Each branch opens a replace group with its own key, and both are closed by the
				// shared endReplaceGroup. Showing or hiding the text therefore replaces just that
				// group and leaves the rest of the slot table aligned.
				gj.startReplaceGroup(-886385007);
				long textColor = of0.e;
				long fontSize = TextUnitKt.getSp(12);
				FontWeight fontWeight = FontWeight.Companion.getSemiBold();
				Alignment topCenter = Alignment.Companion.getTopCenter();
				tu3.b(message, f9.T(ai2.r(ClipKt.clip(f9.V(BoxScopeInstance.INSTANCE.align(Modifier.Companion, topCenter), 0.0f, 52.0f, 0.0f, 0.0f), RoundedCornerShapeKt.getCircleShape()),
						of0.c(0.45f, of0.b), RectangleShapeKt.getRectangleShape()), 12.0f, 5.0f), textColor, fontSize, fontWeight, gj,
						0);
			} else {
				gj.startReplaceGroup(-892731885);
			}
			gj.endReplaceGroup();
			gj.endNode();
		} else {
			gj.skipToGroupEnd();
		}
		// A null scope means no restart is needed. Otherwise the registered lambda lets the
		// composer rerun only this function with the same arguments.
		ScopeUpdateScope scope = gj.endRestartGroup();
		if (scope != null) {
			scope.updateScope(new PoseIndicatorRestart(changed, modifier, shotType));
		}
	}

	public static final void setContentRoot(Function0 effect, Composer gj) {
		// SideEffect: the composer records the effect in its change list, to run after the
		// composition is applied.
		EffectsKt.SideEffect(effect, gj, 0);
	}

	public static float absorbEdgeEffect(EdgeEffect edgeEffect, float velocity, float size, Density density) {
		return EdgeEffectCompat.INSTANCE.absorbToRelaxIfNeeded(edgeEffect, velocity, size, density);
	}

	/**
	 * Formats array[offset, offset + length) like a collection's toString. An element that is the
	 * collection itself prints as "(this Collection)" instead of recursing forever. Example: ["a",
	 * self] gives "[a, (this Collection)]", and length 0 gives "[]". The capacity is only a first
	 * guess.
	 */
	public static final String toStringWithSelf(Object[] array, int offset, int length, Collection self) {
		StringBuilder sb = new StringBuilder((length * 3) + 2);
		sb.append("[");
		for (int index = 0; index < length; index++) {
			if (index > 0) {
				sb.append(", ");
			}
			Object element = array[offset + index];
			if (element == self) {
				sb.append("(this Collection)");
			} else {
				sb.append(element);
			}
		}
		sb.append("]");
		return sb.toString();
	}

	/**
	 * Compares length bytes starting at offset in bytes and otherOffset in other. Length 0 is
	 * true. Indices are not checked first, so an out-of-range read throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final boolean regionMatches(int offset, int otherOffset, int length, byte[] bytes, byte[] other) {
		for (int index = 0; index < length; index++) {
			if (bytes[index + offset] != other[index + otherOffset]) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Always starts with CoroutineStart.DEFAULT; only bit 1 of defaults is read, replacing the
	 * context with EmptyCoroutineContext.
	 */
	public static Deferred launchCoroutineDefault(CoroutineScope scope, CoroutineContext context, Function2 block, int defaults) {
		// Example: defaults = 2 keeps the given context, because bit 2 is not read here.
		CoroutineContext newContext = (defaults & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context;
		// kotlinx.coroutines builds the context and the deferred coroutine and starts it.
		return BuildersKt.async(scope, newContext, CoroutineStart.DEFAULT, block);
	}

	/**
	 * Returns an empty list when the writer is closed or holds no groups. When offset is null it
	 * is the current slot's index within the group.
	 */
	public static final List collectGroupItems(SlotWriter writer, Integer offset, int group, Integer parentGroup) {
		return ComposeStackTraceBuilderKt.buildTrace(writer, offset, group, parentGroup);
	}

	public static final void checkOffsetBounds(long size, long offset, long byteCount) {
		// OR-ing the two longs is negative if either one is, so one test covers both. Comparing
		// size - offset avoids the overflow offset + byteCount could cause. Example: size 10 and
		// offset 4 accept byteCount 6 and reject 7.
		if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
			throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
		}
	}

	public static final CoroutineScope createCompositionScope(Composer gj) {
		// The scope's parent is the composer's apply context; no further elements are added.
		return EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, gj);
	}

	/**
	 * Decodes the image at uri in ARGB_8888, downsampled by a power of two so the longer side
	 * stays at least maxSize, then turned upright by its EXIF rotation. Returns null when the
	 * image cannot be opened or decoded, or when any Exception occurs. Errors such as
	 * OutOfMemoryError are not caught.
	 */
	public static final Bitmap decodeSampledBitmap(Context context, Uri uri, int maxSize) {
		try {
			ContentResolver contentResolver = context.getContentResolver();
			// maxSize <= 0 skips the bounds pass and decodes at full size.
			int sampleSize = 1;
			if (maxSize > 0) {
				BitmapFactory.Options options = new BitmapFactory.Options();
				// The first pass reads only the header to get the dimensions; no pixels are
				// allocated.
				options.inJustDecodeBounds = true;
				InputStream boundsStream = contentResolver.openInputStream(uri);
				if (boundsStream != null) {
					try {
						BitmapFactory.decodeStream(boundsStream, null, options);
					} catch (Throwable th) {
						CloseableKt.closeFinally(boundsStream, th);
						throw th;
					}
					boundsStream.close();
				}
				int max = Math.max(options.outWidth, options.outHeight);
				// Doubles while the next step keeps the longer side at or above maxSize. Example:
				// 4000 with maxSize 1000 goes 2 (2000), 4 (1000), then stops because 8 gives 500,
				// so the sample size is 4. A skipped or failed bounds pass leaves max too small
				// for even 2, so the size stays 1.
				while (true) {
					int next = sampleSize * 2;
					if (max / next < maxSize) {
						break;
					}
					sampleSize = next;
				}
			}
			BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
			decodeOptions.inSampleSize = sampleSize;
			decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
			// A fresh stream is needed because the bounds pass consumed the first one.
			InputStream stream = contentResolver.openInputStream(uri);
			if (stream != null) {
				Bitmap decoded;
				try {
					decoded = BitmapFactory.decodeStream(stream, null, decodeOptions);
				} catch (Throwable th) {
					CloseableKt.closeFinally(stream, th);
					throw th;
				}
				stream.close();
				if (decoded != null) {
					int rotation = 0;
					// EXIF is read in its own try so that unreadable metadata leaves rotation at 0
					// and the decode still succeeds.
					try {
						InputStream exifStream = contentResolver.openInputStream(uri);
						if (exifStream != null) {
							int degrees;
							try {
								degrees = rotationDegrees(new ExifInterface(exifStream));
							} catch (Throwable th) {
								CloseableKt.closeFinally(exifStream, th);
								throw th;
							}
							exifStream.close();
							rotation = degrees;
						}
					} catch (Exception ignored) {
					}
					if (rotation == 0) {
						return decoded;
					}
					Matrix matrix = new Matrix();
					matrix.postRotate(rotation);
					// Rotating by 90 or 270 swaps width and height; true turns on bilinear
					// filtering.
					Bitmap rotated = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);
					// createBitmap can hand back the same instance, so the source is recycled only
					// when a new bitmap was made.
					if (rotated != decoded) {
						decoded.recycle();
					}
					return rotated;
				}
			}
			return null;
		} catch (Exception e) {
			Log.e("MolaBitmapDecode", "解码照片失败", e);
			return null;
		}
	}

	/**
	 * The rotation an EXIF orientation asks for, as androidx ExifInterface.getRotationDegrees
	 * reads it: the mirrored orientations turn like their plain ones, anything else is 0.
	 */
	private static int rotationDegrees(ExifInterface exif) {
		switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
			case ExifInterface.ORIENTATION_ROTATE_90:
			case ExifInterface.ORIENTATION_TRANSVERSE:
				return 90;
			case ExifInterface.ORIENTATION_ROTATE_180:
			case ExifInterface.ORIENTATION_FLIP_VERTICAL:
				return 180;
			case ExifInterface.ORIENTATION_ROTATE_270:
			case ExifInterface.ORIENTATION_TRANSPOSE:
				return 270;
			// NORMAL, FLIP_HORIZONTAL, UNDEFINED and any unknown value end up here.
			default:
				return 0;
		}
	}

	public static byte[] decodeBase64(String str) {
		if (str == null) {
			return null;
		}
		// Flags 11 are URL_SAFE | NO_WRAP | NO_PADDING: '-' and '_' in place of '+' and '/', and
		// padding optional. Malformed input throws IllegalArgumentException.
		return Base64.decode(str, 11);
	}


	public static String encodeBase64(byte[] bytes) {
		if (bytes == null) {
			return null;
		}
		// The same flags as decodeBase64, so the output has no line breaks, no trailing '=' and no
		// '+' or '/'. Example: the single byte 0xff encodes to "_w".
		return Base64.encodeToString(bytes, 11);
	}


	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased at run time, so the object is thrown whatever its type. The
		// declared RuntimeException return is never produced and only lets a caller write throw
		// sneakyThrow(e).
		throw (T) thrown;
	}
}
