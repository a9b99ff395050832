package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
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

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.obbeto.mola.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public abstract class AppUtils {
	public static pn1 cachedIcon;
	public static pn1 flipCameraIcon;
	public static pn1 secondaryCachedIcon;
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
	public static final lh0 sharedLambdaOne =
			new lh0(636288403, false, new qh0(0));
	public static final lh0 sharedLambdaTwo =
			new lh0(-1357803046, false, new qh0(1));
	public static final wt0 emptyMarker = new wt0();
	public static final s2 completingAlready = new s2("COMPLETING_ALREADY");
	public static final s2 completingWaitingChildren = new s2("COMPLETING_WAITING_CHILDREN");
	public static final s2 completingRetry = new s2("COMPLETING_RETRY");
	public static final s2 tooLateToCancel = new s2("TOO_LATE_TO_CANCEL");
	public static final s2 sealedState = new s2("SEALED");
	public static final kz0 disabledFlag = new kz0(false);
	public static final kz0 enabledFlag = new kz0(true);
	public static final zf3 defaultCornerShape = zf3.CornerFull;
	public static final float smallSpacing = 8f;
	public static final float largeSpacing = 24f;

	/**
	 * Depth-first search of groups in [index, end) for one with key 206 whose slot 0 holds a c43
	 * wrapping a dj0 whose a is target (compared by identity). Returns the first such index, or
	 * null.
	 */
	public static final Integer findMatchingIndex(ki3 reader, jj0 target, int index, int end) {
		int[] groups = reader.b;
		while (index < end) {
			// Each group takes five ints; the fourth one leads to the next sibling.
			int next = index + groups[(index * 5) + 3];
			if (reader.j(index) && reader.i(index) == 206 && ur1.l(reader.p(index, groups), hj0.e)) {
				Object slot = reader.h(index, 0);
				c43 holder = slot instanceof c43 ? (c43) slot : null;
				b43 inner = holder != null ? holder.a : null;
				dj0 match = inner instanceof dj0 ? (dj0) inner : null;
				if (match != null && match.a == target) {
					return Integer.valueOf(index);
				}
			}
			// Recursion is bounded by next, so the search never leaves the current group's
			// subtree.
			if (reader.d(index)) {
				Integer matchingIndex = findMatchingIndex(reader, target, index + 1, next);
				if (matchingIndex != null) {
					return Integer.valueOf(matchingIndex.intValue());
				}
			}
			index = next;
		}
		return null;
	}

	/**
	 * Takes the cheap F merge when neither context reports true for vh0(7). Otherwise context is
	 * folded with vh0(8) from nz0.a. added is folded with vh0(9) only if it reported true itself.
	 */
	public static final en0 mergeContexts(en0 context, en0 added, boolean isNewCoroutine) {
		Boolean bool = Boolean.FALSE;
		boolean booleanValue = (Boolean) context.n(new vh0(7), bool);
		boolean booleanValue2 = (Boolean) added.n(new vh0(7), bool);
		if (!booleanValue && !booleanValue2) {
			return context.F(added);
		}
		vh0 folder = new vh0(8);
		nz0 empty = nz0.a;
		return ((en0) context.n(folder, empty))
				.F(booleanValue2 ? (en0) added.n(new vh0(9), empty) : added);
	}

	/**
	 * Built on first call and cached in flipCameraIcon; later calls return the cached vector while
	 * the field stays set. Coordinates are on a 24 by 24 viewport.
	 */
	public static final pn1 createFlipCameraIcon() {
		pn1 iconVector = flipCameraIcon;
		if (iconVector != null) {
			return iconVector;
		}
		on1 builder = new on1("Filled.FlipCameraAndroid", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
		int defaultFillType = p24.a;
		long color = of0.b;
		dk3 lensFill = new dk3(color);
		ArrayList list = new ArrayList<>(32);
		list.add(new lo2(9.0F, 12.0F));
		list.add(new qo2(0.0F, 1.66F, 1.34F, 3.0F, 3.0F, 3.0F));
		list.add(new vo2(3.0F, -1.34F, 3.0F, -3.0F));
		list.add(new vo2(-1.34F, -3.0F, -3.0F, -3.0F));
		list.add(new no2(9.0F, 10.34F, 9.0F, 12.0F));
		list.add(ho2.c);
		on1.a(builder, list, 0, lensFill);
		dk3 upperArrowFill = new dk3(color);
		eo2 upperArrow = new eo2(0);
		upperArrow.i(8.0F, 10.0F);
		upperArrow.l(8.0F);
		upperArrow.e(5.09F);
		upperArrow.c(6.47F, 5.61F, 9.05F, 4.0F, 12.0F, 4.0F);
		upperArrow.d(3.72F, 0.0F, 6.85F, 2.56F, 7.74F, 6.0F);
		upperArrow.f(2.06F);
		upperArrow.d(-0.93F, -4.56F, -4.96F, -8.0F, -9.8F, -8.0F);
		upperArrow.c(8.73F, 2.0F, 5.82F, 3.58F, 4.0F, 6.01F);
		upperArrow.l(4.0F);
		upperArrow.e(2.0F);
		upperArrow.m(6.0F);
		upperArrow.e(8.0F);
		upperArrow.b();
		on1.a(builder, upperArrow.b, 0, upperArrowFill);
		dk3 lowerArrowFill = new dk3(color);
		eo2 lowerArrow = new eo2(0);
		lowerArrow.i(16.0F, 14.0F);
		lowerArrow.m(2.0F);
		lowerArrow.f(2.91F);
		lowerArrow.d(-1.38F, 2.39F, -3.96F, 4.0F, -6.91F, 4.0F);
		lowerArrow.d(-3.72F, 0.0F, -6.85F, -2.56F, -7.74F, -6.0F);
		lowerArrow.e(2.2F);
		lowerArrow.d(0.93F, 4.56F, 4.96F, 8.0F, 9.8F, 8.0F);
		lowerArrow.d(3.27F, 0.0F, 6.18F, -1.58F, 8.0F, -4.01F);
		lowerArrow.l(20.0F);
		lowerArrow.f(2.0F);
		lowerArrow.m(-6.0F);
		lowerArrow.e(16.0F);
		lowerArrow.b();
		on1.a(builder, lowerArrow.b, 0, lowerArrowFill);
		pn1 built = builder.b();
		flipCameraIcon = built;
		return built;
	}

	/**
	 * The holder is stored as a view tag and created on first request, so each view keeps a single
	 * holder.
	 */
	public static final pu2 getPoolingContainerListener(View view) {
		pu2 holder = (pu2) view.getTag(R.id.pooling_container_listener_holder_tag);
		if (holder == null) {
			holder = new pu2();
			view.setTag(R.id.pooling_container_listener_holder_tag, holder);
		}
		return holder;
	}

	/**
	 * The first check avoids locking once the instance exists; the second, under the lock, stops
	 * two racing threads from each creating one.
	 */
	public static y43 getSingletonInstance() {
		if (y43.c != null) {
			return y43.c;
		}
		synchronized (y43.class) {
			if (y43.c == null) {
				y43.c = new y43();
			}
		}
		return y43.c;
	}

	/**
	 * Inverts a 16-float 4x4 matrix using twelve 2x2 sub-determinants. All inputs are read into
	 * locals before any write, so matrix and inverse may be the same array. Returns false and
	 * leaves inverse untouched if either array is shorter than 16 or the determinant is exactly 0.
	 * Example: diagonal 2,2,2,2 gives det 16 and a diagonal of 0.5.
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
		if (det != 0.0f) {
			float invDet = 1.0f / det;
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

	public static ps1 getSharedInstance() {
		if (ps1.c != null) {
			return ps1.c;
		}
		synchronized (ps1.class) {
			if (ps1.c == null) {
				ps1.c = new ps1(0);
			}
		}
		return ps1.c;
	}

	/**
	 * Returns false for of0.h without further checks. The color space must be RGB. The transfer
	 * function is applied to each channel, and the channels are weighted 0.2126/0.7152/0.0722,
	 * summing to 1. The result is clamped to [0,1] and counts as dark at or below 0.5. Example:
	 * all channels 0.6 after transfer give 0.6, so the color is not dark.
	 */
	public static final boolean isDarkColor(long color) {
		if (!of0.d(color, of0.h)) {
			xf0 colorSpace = of0.g(color);
			if (!s52.I(colorSpace.b, 12884901888L)) {
				hp1.a("The specified color must be encoded in an RGB color space. The supplied color space is "
						+ s52.b0(colorSpace.b));
			}
			r63 transfer = ((v63) colorSpace).p;
			double red = transfer.c(of0.i(color));
			double green = transfer.c(of0.h(color));
			float luminance = (float) (transfer.c(of0.f(color)) * 0.0722 + (green * 0.7152 + red * 0.2126));
			if (luminance < 0.0f) {
				luminance = 0.0f;
			}
			if ((luminance > 1.0f ? 1.0f : luminance) <= 0.5) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Bit 1 of defaults discards the given context for nz0.a. Bit 2 selects qn0.DEFAULT; without
	 * it the start is qn0.UNDISPATCHED.
	 */
	public static cl3 launchCoroutine(CoroutineScope scope, en0 context, Function2 block, int defaults) {
		qn0 start;
		if ((defaults & 1) != 0) {
			context = nz0.a;
		}
		if ((defaults & 2) != 0) {
			start = qn0.DEFAULT;
		} else {
			start = qn0.UNDISPATCHED;
		}
		en0 newContext = resolveContext(scope, context);
		cl3 coroutine;
		if (start == qn0.LAZY) {
			coroutine = new iz1(newContext, block);
		} else {
			coroutine = new cl3(newContext, true);
		}
		coroutine.o0(start, coroutine, block);
		return coroutine;
	}

	public static wh1 getMainThreadExecutor() {
		if (f52.a != null) {
			return f52.a;
		}
		synchronized (f52.class) {
			if (f52.a == null) {
				f52.a = new wh1(new Handler(Looper.getMainLooper()));
			}
		}
		return f52.a;
	}

	public static byte[] marshallParcelable(Parcelable parcelable) {
		// The parcel is recycled in finally so it returns to the pool even if writing throws.
		// Android does not keep the marshall format stable across releases, so these bytes should
		// not be persisted.
		Parcel obtain = Parcel.obtain();
		try {
			parcelable.writeToParcel(obtain, 0);
			return obtain.marshall();
		} finally {
			obtain.recycle();
		}
	}

	/**
	 * Adds qt0.a only when the merged context is not already qt0.a and has no n6.E element, so an
	 * explicit element is never replaced.
	 */
	public static final en0 resolveContext(CoroutineScope scope, en0 context) {
		en0 merged = mergeContexts(scope.h(), context, true);
		hq0 defaultDispatcher = qt0.a;
		return (merged != defaultDispatcher && merged.I(n6.E) == null) ? merged.F(defaultDispatcher) : merged;
	}

	public static final int unpackSize(yw1 item, uj2 orientation) {
		// item.o packs two 32-bit sizes: the low half is read for Vertical, the high half
		// otherwise. Example: 0x0000006400000032 gives 50 vertically and 100 otherwise.
		return (int) (orientation == uj2.Vertical ? item.o & 0xffffffffL : item.o >> 32);
	}

	public static final t82 wrapWithListener(t82 modifier, Function1 listener) {
		return modifier.d(new ph2(listener));
	}

	public static final View getViewFromNode(lr0 node) {
		if (!((s82) node).a.n) {
			ip1.b("Cannot get View because the Modifier node is not currently attached.");
		}
		return (View) uv1.a(oz3.N(node));
	}

	/**
	 * Nulls [from, to); from >= to does nothing.
	 */
	public static final void clearArrayRange(Object[] array, int from, int to) {
		while (from < to) {
			array[from] = null;
			from++;
		}
	}

	/**
	 * Each nibble is looked up in f9.a, so leading-zero skipping relies on f9.a[0] being '0'.
	 * Negative values keep all eight digits because each shift is masked to four bits. Example: 26
	 * drops six leading zeros and keeps two digits.
	 */
	public static final String toHexString(int value) {
		if (value == 0) {
			return "0";
		}
		char[] digits = f9.a;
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
			h.g(dc0.d(start, "startIndex: ", ", endIndex: 8, size: 8"));
			return null;
		} else if (start <= 8) {
			return new String(chars, start, 8 - start);
		} else {
			h.n(dc0.d(start, "startIndex: ", " > endIndex: 8"));
			return null;
		}
	}

	public static final t82 createSelectableModifier(boolean selected, nc2 interactionSource, boolean enabled, g73 role, Function1 onClick) {
		zw3 element = new zw3(selected, interactionSource, enabled, role, onClick);
		return t72.a.d(element);
	}

	/**
	 * Walks from group up to the root via reader.q, reporting one entry per level. offset is
	 * passed for the first group; each parent then gets its child's anchor. Groups without data
	 * report oi0.a.
	 */
	public static final ArrayList collectNodeInfo(ki3 reader, int group, Integer offset) {
		Object previous = offset;
		gn4 collector = new h13(reader);
		int parent = reader.q(group);
		w6 anchor = reader.a(group);
		while (group >= 0) {
			Object data = reader.k(group) ? reader.p(group, reader.b) : oi0.a;
			collector.n(reader.i(group), data, reader.a.f(group), previous);
			if (parent >= 0) {
				w6 parentAnchor = reader.a(parent);
				int grandParent = reader.q(parent);
				w6 childAnchor = anchor;
				anchor = parentAnchor;
				group = parent;
				parent = grandParent;
				previous = childAnchor;
			} else {
				group = parent;
				previous = anchor;
			}
		}
		return (ArrayList) collector.a;
	}

	public static final Object unwrapValue(Object value) {
		eo1 inner;
		fo1 holder = value instanceof fo1 ? (fo1) value : null;
		return (holder == null || (inner = holder.a) == null) ? value : inner;
	}

	public static Object unmarshallParcelable(byte[] bytes, Parcelable.Creator creator) {
		Parcel obtain = Parcel.obtain();
		try {
			obtain.unmarshall(bytes, 0, bytes.length);
			// unmarshall leaves the position at the end of the data, so without this reset the
			// creator would read nothing.
			obtain.setDataPosition(0);
			return creator.createFromParcel(obtain);
		} finally {
			obtain.recycle();
		}
	}

	/**
	 * Acts only when the continuation is a pn0 and the context holds a gb0.c element. It walks up
	 * the frame chain via a(), stopping at an nt0 or the end, and hands the context and oldValue
	 * to the first m04 it finds. Returns that m04, or null.
	 */
	public static final m04 startCoroutineInContext(Continuation continuation, en0 context, Object oldValue) {
		boolean isStackFrame = continuation instanceof pn0;
		m04 undispatched = null;
		if (isStackFrame && context.I(gb0.c) != null) {
			pn0 frame = (pn0) continuation;
			while (!(frame instanceof nt0)) {
				frame = frame.a();
				if (frame == null) {
					break;
				}
				if (frame instanceof m04) {
					undispatched = (m04) frame;
					break;
				}
			}
			if (undispatched != null) {
				undispatched.q0(context, oldValue);
			}
			return undispatched;
		}
		return undispatched;
	}

	/**
	 * Three paths. If the merged context equals the caller's, the block runs inline in a va3. If
	 * the n6.E element differs, the block is dispatched through an nt0. Otherwise it runs in an
	 * m04 with the thread context swapped in and out around it. Any throwable is rethrown
	 * unchecked.
	 */
	public static final Object invokeSuspendBlock(en0 context, Function2 block, Continuation continuation) {
		try {
			en0 oldContext = continuation.o();
			Boolean bool = Boolean.FALSE;
			en0 newContext;
			// A plain F merge is enough unless the added context reports true for vh0(7); then the
			// folding merge is needed.
			if (!(Boolean) context.n(new vh0(7), bool)) {
				newContext = oldContext.F(context);
			} else {
				newContext = mergeContexts(oldContext, context, false);
			}
			af4.t(newContext);
			Object result;
			if (newContext == oldContext) {
				va3 scopeCoroutine = new va3(continuation, newContext);
				result = cw2.o(scopeCoroutine, scopeCoroutine, block);
			} else {
				n6 key = n6.E;
				if (!ur1.l(newContext.I(key), oldContext.I(key))) {
					nt0 dispatched = new nt0(continuation, newContext);
					try {
						f52.M(oz3.B(oz3.n(dispatched, dispatched, block)), Unit.INSTANCE);
					} catch (Throwable th) {
						dispatched.b(new f63(th));
						throw th;
					}
					// State 0 means no result yet: winning the CAS to 1 marks the call as
					// suspended. State 2 means the block already finished, so its result is
					// returned directly. Any other state goes to h.q and returns null. A failed
					// CAS means the state moved between get and compareAndSet, so the loop
					// re-reads it.
					AtomicIntegerFieldUpdater stateUpdater = nt0.g;
					do {
						int state = stateUpdater.get(dispatched);
						if (state != 0) {
							if (state == 2) {
								result = unwrapValue(dispatched.Q());
								// A ug0 result carries a failure; its throwable is rethrown
								// instead of being returned as a value.
								if (result instanceof ug0) {
									throw ((ug0) result).a;
								}
								return result;
							}
							h.q("Already suspended");
							return null;
						}
					} while (!stateUpdater.compareAndSet(dispatched, 0, 1));
					return on0.COROUTINE_SUSPENDED;
				}
				m04 undispatched = new m04(continuation, newContext);
				en0 coroutineContext = undispatched.e;
				// The value saved here must be restored in finally, even when the block throws, or
				// the thread keeps this coroutine's context.
				Object saved = oz3.X(coroutineContext, null);
				try {
					result = cw2.o(undispatched, undispatched, block);
				} finally {
					oz3.P(coroutineContext, saved);
				}
			}
			return result;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Copies the listed EXIF tags from the uri onto a temporary copy of bytes. Tags missing from
	 * the source are skipped, not cleared. If the uri cannot be opened or any step throws, the
	 * original bytes are returned. The temp file is deleted on every path.
	 */
	public static final byte[] rewriteExifOrientation(Context context, Uri uri, byte[] bytes) throws IOException {
		File file = File.createTempFile("mola_grade_exif_", ".jpg", context.getCacheDir());
		try {
			u51.R(file, bytes);
			InputStream openInputStream = context.getContentResolver().openInputStream(uri);
			if (openInputStream == null) {
				return bytes;
			}
			d31 source;
			try {
				source = new d31(openInputStream);
			} catch (Throwable th) {
				sx.s0(openInputStream, th);
				throw th;
			}
			openInputStream.close();
			d31 target = new d31(file.getAbsolutePath());
			int length = exifTagNames.length;
			for (int i = 0; i < length; i++) {
				String tag = exifTagNames[i];
				String value = source.d(tag);
				if (value != null) {
					target.H(tag, value);
				}
			}
			// Orientation 1 tells readers to apply no rotation, whatever the source said.
			target.H("Orientation", "1");
			target.D();
			bytes = u51.P(file);
		} catch (Exception e) {
			Log.w("MolaBitmapDecode", "搬运原图 EXIF 失败，另存无参数照片", e);
		} finally {
			try {
				file.delete();
			} catch (Throwable ignored) {
			}
		}
		return bytes;
	}

	/**
	 * Falls back to linear scaling by fontScale when ia1.a has no converter for it.
	 */
	public static final bs0 createDensityScale(Context context) {
		float fontScale = context.getResources().getConfiguration().fontScale;
		ha1 converter;
		return new bs0(context.getResources().getDisplayMetrics().density, fontScale,
				(converter = ia1.a(fontScale)) == null ? new j12(fontScale) : converter);
	}

	/**
	 * The key is compared on every call so the composer records it; the effect is replaced only on
	 * change or on first composition.
	 */
	public static final void rememberUpdatedCallback(Object key, Function1 effect, gj0 gj) {
		boolean changed = gj.f(key);
		Object remembered = gj.Q();
		if (changed || remembered == oi0.a) {
			gj.m0(new ut0(effect));
		}
	}

	public static final void rememberUpdatedCallbackPair(Object key1, Object key2, Function1 effect, gj0 gj) {
		// Non-short-circuit | compares every key each time, keeping the composer's slot sequence
		// the same on every pass.
		boolean changed = gj.f(key1) | gj.f(key2);
		Object remembered = gj.Q();
		if (changed || remembered == oi0.a) {
			gj.m0(new ut0(effect));
		}
	}

	public static final void rememberUpdatedCallbackArray(Object[] keys, Function1 effect, gj0 gj) {
		Object[] copy = Arrays.copyOf(keys, keys.length);
		boolean changed = false;
		for (Object key : copy) {
			changed |= gj.f(key);
		}
		Object remembered = gj.Q();
		if (changed || remembered == oi0.a) {
			gj.m0(new ut0(effect));
		}
	}

	public static final void LabeledIcon(jm2 painter, String contentDescription, t82 modifier, o6 alignment, tl0 contentScale, float alpha, gj0 gj, int changed, int defaults) {
		gj.e0(1142754848);
		int dirty = (gj.h(painter) ? 4 : 2) | changed;
		if ((changed & 0x180) == 0) {
			dirty |= gj.f(modifier) ? 256 : 128;
		}
		// Defaults bits: 8 alignment, 0x10 content scale, 0x20 alpha, 0x40 the last parameter. A
		// set bit means the caller omitted it and the fallback is used.
		int alignmentDefault = defaults & 8;
		o6 resolvedAlignment = alignment;
		if (alignmentDefault != 0) {
			dirty |= 0xc00;
		} else {
			dirty |= gj.f(alignment) ? 2048 : 1024;
		}
		int scaleDefault = defaults & 0x10;
		tl0 resolvedScale = contentScale;
		if (scaleDefault != 0) {
			dirty |= 0x6000;
		} else if ((changed & 0x6000) == 0) {
			dirty |= gj.f(contentScale) ? 16384 : 8192;
		}
		int alphaDefault = defaults & 0x20;
		dirty = (alphaDefault != 0 ? dirty | 0x30000 : dirty | (gj.c(alpha) ? 131072 : 65536))
				| ((defaults & 0x40) != 0 ? 1572864 : gj.f(null) ? 1048576 : 524288);
		if (gj.T(dirty & 1, (0x92493 & dirty) != 599186)) {
			if (alignmentDefault != 0) {
				resolvedAlignment = n6.f;
			}
			if (scaleDefault != 0) {
				resolvedScale = sl0.b;
			}
			if (alphaDefault != 0) {
				alpha = 1.0f;
			}
			t82 semantics = q82.a;
			u74 empty = oi0.a;
			if (contentDescription != null) {
				gj.c0(1899222916);
				Object block = gj.Q();
				if (block == empty) {
					block = new ej(contentDescription, 5);
					gj.m0(block);
				}
				semantics = od3.a(semantics, false, (Function1) block);
				gj.p(false);
			} else {
				gj.c0(1899381698);
				gj.p(false);
			}
			t82 painted = si.B(f9.w(modifier.d(semantics)), painter, resolvedAlignment, resolvedScale, alpha, null, 2);
			Object policy = gj.Q();
			if (policy == empty) {
				policy = ca.i;
				gj.m0(policy);
			}
			n62 measurePolicy = (n62) policy;
			int hashCode = Long.hashCode(gj.T);
			t82 materialized = wk4.z(gj, painted);
			wp2 locals = gj.l();
			li0.V.getClass();
			tj0 factory = ki0.b;
			gj.g0();
			if (gj.S) {
				gj.k(factory);
			} else {
				gj.p0();
			}
			re4.k(gj, ki0.f, measurePolicy);
			re4.k(gj, ki0.e, locals);
			re4.j(gj, ki0.h);
			re4.k(gj, ki0.d, materialized);
			re4.g(gj, hashCode, ki0.g);
			gj.p(true);
		} else {
			gj.W();
		}
		h23 scope = gj.u();
		if (scope != null) {
			scope.d = new um1(painter, contentDescription, modifier, resolvedAlignment, resolvedScale, alpha, changed, defaults);
		}
	}

	public static final void ImageIconLayout(ua image, t82 modifier, tl0 contentScale, gj0 gj, int changed) {
		eu center = n6.f;
		boolean imageChanged = gj.f(image);
		Object painter = gj.Q();
		// The painter is rebuilt only when image changes.
		if (imageChanged || painter == oi0.a) {
			painter = ql1.c(image, 1);
			gj.m0(painter);
		}
		LabeledIcon((qu) painter, null, modifier, center, contentScale, 1.0f, gj, changed & 0x380 | 0x6038, 0);
	}

	/**
	 * The launched block keeps the composer's context and restarts only when key changes.
	 */
	public static final void rememberLaunchedEffect(gj0 gj, Function2 block, Object key) {
		en0 context = gj.R;
		boolean changed = gj.f(key);
		Object remembered = gj.Q();
		if (changed || remembered == oi0.a) {
			gj.m0(new vu1(context, block));
		}
	}

	public static final void rememberLaunchedEffectKeys(Comparable key1, Comparable key2, Boolean key3, Function2 block, gj0 gj) {
		en0 context = gj.R;
		boolean changed = gj.f(key1) | gj.f(key2) | gj.f(key3);
		Object remembered = gj.Q();
		if (changed || remembered == oi0.a) {
			gj.m0(new vu1(context, block));
		}
	}

	public static final void rememberLaunchedEffectTwoKeys(Object key1, Object key2, Function2 block, gj0 gj) {
		en0 context = gj.R;
		boolean changed = gj.f(key1) | gj.f(key2);
		Object remembered = gj.Q();
		if (changed || remembered == oi0.a) {
			gj.m0(new vu1(context, block));
		}
	}

	public static final void rememberLaunchedEffectArray(Object[] keys, Function2 block, gj0 gj) {
		en0 context = gj.R;
		Object[] copy = Arrays.copyOf(keys, keys.length);
		boolean changed = false;
		for (Object key : copy) {
			changed |= gj.f(key);
		}
		Object remembered = gj.Q();
		if (changed || remembered == oi0.a) {
			gj.m0(new vu1(context, block));
		}
	}

	public static final void ComposeIntoView(Function0 onDismiss, long packedOffset, l82 properties, me positionProvider, lh0 content, gj0 gj, int changed) {
		int dirty;
		gj.e0(766784632);
		if ((changed & 6) == 0) {
			dirty = (gj.h(onDismiss) ? 4 : 2) | changed;
		} else {
			dirty = changed;
		}
		if ((changed & 0x30) == 0) {
			dirty |= gj.e(packedOffset) ? 32 : 16;
		}
		if ((changed & 0x180) == 0) {
			dirty |= gj.f(properties) ? 256 : 128;
		}
		if ((changed & 0xc00) == 0) {
			dirty |= ((changed & 0x1000) == 0 ? gj.f(positionProvider) : gj.h(positionProvider)) ? 2048 : 1024;
		}
		if ((changed & 0x6000) == 0) {
			dirty |= gj.h(content) ? 16384 : 8192;
		}
		if (gj.T(dirty & 1, (dirty & 0x2493) != 9362)) {
			View view = (View) gj.j(AndroidCompositionLocals_androidKt.f);
			xr0 density = (xr0) gj.j(uj0.h);
			av1 layoutDirection = (av1) gj.j(uj0.n);
			ej0 parentContext = oz3.J(gj);
			ld2 currentContent = r03.L(content, gj);
			Object[] noInputs = new Object[0];
			// The UUID is produced once from no inputs and then kept for the life of this call
			// site.
			Object idFactory = gj.Q();
			u74 empty = oi0.a;
			if (idFactory == empty) {
				idFactory = new vf0(28);
				gj.m0(idFactory);
			}
			UUID uuid = (UUID) bx2.o(noInputs, (Function0) idFactory, gj);
			Object rememberedScope = gj.Q();
			if (rememberedScope == empty) {
				rememberedScope = createCompositionScope(gj);
				gj.m0(rememberedScope);
			}
			CoroutineScope scope = (CoroutineScope) rememberedScope;
			// The layout is rebuilt only when the host view or density changes; other argument
			// changes go through the update block.
			boolean invalid = gj.f(view) | gj.f(density);
			Object rememberedLayout = gj.Q();
			if (invalid || rememberedLayout == empty) {
				z72 newLayout = new z72(onDismiss, properties, packedOffset, view, layoutDirection, density, uuid, positionProvider, scope);
				rememberedLayout = newLayout;
				hp0 contentBlock = new hp0(currentContent, 2);
				lh0 wrappedContent = new lh0(-1051373467, true, contentBlock);
				w72 composeView = newLayout.h_2;
				composeView.setParentCompositionContext(parentContext);
				composeView.j.setValue(wrappedContent);
				composeView.k = true;
				composeView.c();
				gj.m0(rememberedLayout);
			}
			z72 layout = (z72) rememberedLayout;
			boolean layoutChanged = gj.h(layout);
			Object disposeBlock = gj.Q();
			if (layoutChanged || disposeBlock == empty) {
				disposeBlock = new a0(layout, 29);
				gj.m0(disposeBlock);
			}
			rememberUpdatedCallback(layout, (Function1) disposeBlock, gj);
			// The low dirty bits record which arguments changed: onDismiss (mask 0xe),
			// packedOffset (0x70), properties (0x380). Any of them, a new layout or a new layout
			// direction, re-runs the update block.
			boolean updateNeeded = gj.h(layout) | (dirty & 0xe) == 4 | (dirty & 0x380) == 256 | (dirty & 0x70) == 32 | gj.d(layoutDirection.ordinal());
			Object updateBlock = gj.Q();
			if (updateNeeded || updateBlock == empty) {
				updateBlock = new m82(layout, onDismiss, properties, packedOffset, layoutDirection);
				gj.m0(updateBlock);
			}
			setContentRoot((Function0) updateBlock, gj);
		} else {
			gj.W();
		}
		h23 restartScope = gj.u();
		if (restartScope != null) {
			restartScope.d = new x90(onDismiss, packedOffset, properties, positionProvider, content, changed);
		}
	}

	/**
	 * shotType must be non-null. It sets the target scale: "closeUp" 0.5, "medium" 0.22, anything
	 * else 0.12. Without a detection the marker centers at (0.5, 0.38).
	 */
	public static final void PoseIndicator(int changed, gj0 gj, t82 modifier, String shotType) {
		gj.e0(-1440591927);
		int dirty = changed | (gj.f(shotType) ? 4 : 2);
		if (gj.T(dirty & 1, (dirty & 0x13) != 18)) {
			PoseState value = (PoseState) PoseStateHolder.current.getValue();
			boolean closeUp = shotType.equals("closeUp");
			float centerX = 0.5f;
			float targetScale;
			if (closeUp) {
				targetScale = 0.5f;
			} else {
				targetScale = shotType.equals("medium") ? 0.22f : 0.12f;
			}
			if (value != null) {
				PoseState detectedPose = value.detected ? value : null;
				if (detectedPose != null) {
					centerX = detectedPose.center.x;
				}
			}
			il3 animatedX = oe.b(centerX, v52.J(0.8f, 120.0f, 4, null), "poseCx", gj, 3120, 20);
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
			il3 animatedY = oe.b(centerY, v52.J(0.8f, 120.0f, 4, null), "poseCy", gj, 3120, 20);
			float ratio;
			// ratio is the detected scale over the target, or -1 when nothing is detected. Below
			// 0.7 asks the user to come closer, above 1.4 to step back. 0.9 to 1.15 counts as
			// aligned. The gaps between show a neutral color with no text. Example: medium with
			// scale 0.11 gives 0.5, asking to come closer.
			if (value != null && value.detected && targetScale > 0.0f) {
				ratio = value.scale / targetScale;
			} else {
				ratio = -1.0f;
			}
			kz3 hint;
			if (ratio < 0.0f) {
				hint = new kz3(new of0(of0.c(0.55f, of0.e)), "未检测到人像", Boolean.FALSE);
			} else if (ratio < 0.7f) {
				hint = new kz3(new of0(nq1.f(4294103374L)), "再靠近一点", Boolean.FALSE);
			} else if (ratio > 1.4f) {
				hint = new kz3(new of0(nq1.f(4294089294L)), "再退后一点", Boolean.FALSE);
			} else if (0.9f <= ratio && ratio <= 1.15f) {
				hint = new kz3(new of0(nq1.f(4283619188L)), null, Boolean.TRUE);
			} else {
				hint = new kz3(new of0(of0.c(0.85f, of0.e)), null, Boolean.FALSE);
			}
			long color = ((of0) hint.a).a;
			String message = (String) hint.b;
			boolean aligned = (Boolean) hint.c;
			n62 measurePolicy = aw.d(n6.b, false);
			int hashCode = Long.hashCode(gj.T);
			wp2 locals = gj.l();
			t82 materialized = wk4.z(gj, modifier);
			li0.V.getClass();
			tj0 factory = ki0.b;
			gj.g0();
			if (gj.S) {
				gj.k(factory);
			} else {
				gj.p0();
			}
			re4.k(gj, ki0.f, measurePolicy);
			re4.k(gj, ki0.e, locals);
			re4.g(gj, hashCode, ki0.g);
			re4.j(gj, ki0.h);
			re4.k(gj, ki0.d, materialized);
			w51 fillModifier = ih3.c;
			// The draw block is rebuilt only when one of these inputs or shotType changes.
			boolean invalid = gj.c(targetScale) | gj.f(animatedX) | gj.f(animatedY) | gj.g(aligned) | gj.e(color) | (dirty & 0xe) == 4;
			Object drawBlock = gj.Q();
			if (invalid || drawBlock == oi0.a) {
				PoseAnimation animation = new PoseAnimation(targetScale, aligned, color, shotType, animatedX, animatedY);
				gj.m0(animation);
				drawBlock = animation;
			}
			si.b(fillModifier, (Function1) drawBlock, gj, 6);
			if (message != null) {
				gj.c0(-886385007);
				long textColor = of0.e;
				long fontSize = cw2.m(12);
				oa1 fontWeight = oa1.g;
				eu topCenter = n6.c;
				tu3.b(message, f9.T(ai2.r(f9.v(f9.W(0.0f, 52.0f, 0.0f, 0.0f, 13, ew.a.a(q82.a, topCenter)), v73.a),
						of0.c(0.45f, of0.b), sx.m), 12.0f, 5.0f), textColor, fontSize, fontWeight, 0L, null, null, 0L, 0, false, 0, 0, null, gj,
						1597824, 0, 262056);
			} else {
				gj.c0(-892731885);
			}
			gj.p(false);
			gj.p(true);
		} else {
			gj.W();
		}
		h23 scope = gj.u();
		if (scope != null) {
			scope.d = new PoseIndicatorRestart(changed, modifier, shotType);
		}
	}

	public static final void setContentRoot(Function0 effect, gj0 gj) {
		oj2 changes = gj.M.b.r;
		changes.c0(aj2.c);
		oz3.S(changes, 0, effect);
	}

	/**
	 * Estimates fling distance from velocity and screen density. The fling is absorbed only if
	 * that distance fits within the effect's current distance times size; then velocity is
	 * returned, otherwise 0. Below API 31 the threshold is 0, so only a zero-distance fling
	 * qualifies, and only when the effect has finished.
	 */
	public static float absorbEdgeEffect(EdgeEffect edgeEffect, float velocity, float size, xr0 density) {
		float flingFriction = gy0.a;
		double physicalCoefficient = density.a() * 386.0878f * 160.0f * 0.84f;
		double scaledVelocity = Math.abs(velocity) * 0.35f;
		double friction = gy0.a * physicalCoefficient;
		double log = Math.log(scaledVelocity / friction);
		float distance = (float) (Math.exp(gy0.b / gy0.c * log) * friction);
		int sdk = Build.VERSION.SDK_INT;
		if (distance <= (sdk >= 31 ? tg.e(edgeEffect) : 0.0f) * size) {
			int absorbVelocity = v52.H(velocity);
			if (sdk >= 31) {
				edgeEffect.onAbsorb(absorbVelocity);
				return velocity;
			}
			if (edgeEffect.isFinished()) {
				edgeEffect.onAbsorb(absorbVelocity);
			}
			return velocity;
		}
		return 0.0f;
	}

	public static final String toStringWithSelf(Object[] array, int offset, int length, v0 self) {
		StringBuilder sb = new StringBuilder((length * 3) + 2);
		sb.append("[");
		for (int index = 0; index < length; index++) {
			if (index > 0) {
				sb.append(", ");
			}
			Object element = array[offset + index];
			// An element identical to self is printed as "(this Collection)" so a collection that
			// contains itself does not recurse forever.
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
	 * No bounds checks: both ranges must lie inside their arrays, or an index exception is thrown.
	 * Length 0 always matches.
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
	 * Always starts with qn0.DEFAULT; only bit 1 of defaults is read, replacing the context with
	 * nz0.a.
	 */
	public static dr0 launchCoroutineDefault(CoroutineScope scope, sh1 context, Function2 block, int defaults) {
		en0 newContext = resolveContext(scope, (defaults & 1) != 0 ? nz0.a : context);
		dr0 coroutine = new dr0(newContext, true);
		coroutine.o0(qn0.DEFAULT, coroutine, block);
		return coroutine;
	}

	/**
	 * Returns pz0.a when writer.w is set or writer.p() is 0. When offset is null it is derived as
	 * the current slot minus the group's first slot, plus any extra recorded in source
	 * information.
	 */
	public static final List collectGroupItems(oi3 writer, Integer offset, int group, Integer parentGroup) {
		Object previous = offset;
		if (!writer.w && writer.p() != 0) {
			gn4 collector = new h13(writer);
			int parent;
			if (parentGroup != null) {
				parent = parentGroup;
			} else {
				parent = writer.v;
				if (parent < 0) {
					parent = writer.E(group, writer.b);
				}
			}
			if (offset == null) {
				int currentSlot = writer.i;
				int[] groups = writer.b;
				int slotOffset = currentSlot - writer.N(writer.r(group), groups);
				rq1 sourceInformation = writer.s;
				xc2 info;
				int extra;
				if (sourceInformation != null && (info = (xc2) sourceInformation.b(group)) != null) {
					extra = info.b;
				} else {
					extra = 0;
				}
				offset = slotOffset + extra;
				previous = offset;
			}
			int address = writer.r(group) * 5;
			int[] groups = writer.b;
			int key;
			// A group whose address lies past the groups array cannot be read, so the walk starts
			// from its parent instead.
			if (address < groups.length) {
				key = writer.s(group);
			} else {
				int nextParent = parent >= 0 ? writer.E(parent, groups) : parent;
				key = writer.s(parent);
				group = parent;
				parent = nextParent;
			}
			while (group >= 0) {
				int index = writer.r(group);
				collector.n(key, (writer.b[index * 5 + 1] & 0x20000000) != 0 ? writer.t(group) : oi0.a, writer.O(group), previous);
				previous = writer.b(group);
				if (parent >= 0) {
					int nextParent = writer.E(parent, writer.b);
					key = writer.s(parent);
					group = parent;
					parent = nextParent;
				} else {
					group = parent;
				}
			}
			return (ArrayList) collector.a;
		}
		return pz0.a;
	}

	/**
	 * The OR catches a negative offset or byteCount in one sign test. Comparing size - offset
	 * avoids overflowing offset + byteCount. Example: size 10, offset 4 allows byteCount up to 6.
	 */
	public static final void checkOffsetBounds(long size, long offset, long byteCount) {
		if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
			throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
		}
	}

	public static final CoroutineScope createCompositionScope(gj0 gj) {
		en0 context = gj.R;
		return new e43(context);
	}

	/**
	 * Returns null on any failure. maxSize <= 0 decodes at full size. The uri is opened three
	 * times because each decode consumes its stream.
	 */
	public static final Bitmap decodeSampledBitmap(Context context, Uri uri, int maxSize) {
		try {
			ContentResolver contentResolver = context.getContentResolver();
			int sampleSize = 1;
			if (maxSize > 0) {
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inJustDecodeBounds = true;
				InputStream boundsStream = contentResolver.openInputStream(uri);
				if (boundsStream != null) {
					try {
						BitmapFactory.decodeStream(boundsStream, null, options);
					} catch (Throwable th) {
						sx.s0(boundsStream, th);
						throw th;
					}
					boundsStream.close();
				}
				// sampleSize doubles while the sampled long side stays >= maxSize. Example: 4000
				// px and maxSize 1000 give 4, about 1000 px. If bounds were not read, outWidth
				// stays -1 and sampleSize remains 1.
				int max = Math.max(options.outWidth, options.outHeight);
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
			InputStream stream = contentResolver.openInputStream(uri);
			if (stream != null) {
				Bitmap decoded;
				try {
					decoded = BitmapFactory.decodeStream(stream, null, decodeOptions);
				} catch (Throwable th) {
					sx.s0(stream, th);
					throw th;
				}
				stream.close();
				if (decoded != null) {
					int rotation = 0;
					try {
						InputStream exifStream = contentResolver.openInputStream(uri);
						if (exifStream != null) {
							int degrees;
							try {
								degrees = new d31(exifStream).n();
							} catch (Throwable th) {
								sx.s0(exifStream, th);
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
					Bitmap rotated = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);
					// createBitmap can return its input unchanged; recycling in that case would
					// destroy the returned bitmap.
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

	public static byte[] decodeBase64(String str) {
		if (str == null) {
			return null;
		}
		// Flags 11 are URL_SAFE | NO_WRAP | NO_PADDING, matching encodeBase64 so the two
		// round-trip. Null input returns null.
		return Base64.decode(str, 11);
	}

	public static ft0 getGlobalInstance() {
		if (ft0.b != null) {
			return ft0.b;
		}
		synchronized (ft0.class) {
			if (ft0.b == null) {
				ft0.b = new ft0(0);
			}
		}
		return ft0.b;
	}

	public static String encodeBase64(byte[] bytes) {
		if (bytes == null) {
			return null;
		}
		return Base64.encodeToString(bytes, 11);
	}

	/**
	 * Both callbacks must be fb4 instances, or the cast throws. buildClient throws unless a
	 * subclass overrides it.
	 */
	public mg createClient(Context context, Looper looper, o72 settings, Object options, ig1 connectionCallbacks, jg1 failureListener) {
		return buildClient(context, looper, settings, options, (fb4) connectionCallbacks, (fb4) failureListener);
	}

	public mg buildClient(Context context, Looper looper, o72 settings, Object options, fb4 connectionCallbacks, fb4 failureListener) {
		throw new UnsupportedOperationException("buildClient must be implemented");
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
