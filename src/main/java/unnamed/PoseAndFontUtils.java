/*
 * Collects static helpers and an abstract base for building Android Typefaces. The helpers pack an
 * int into bytes, report a text field's state to an input method, check effect targets against a
 * supported set, pick the nearest font by weight and slant, detect spans, check pose joints, parse
 * and validate a person-pose JSON record, read a Reader fully, scale a modifier and divide
 * rounding up. Subclasses implement the two abstract Typeface factories. The resource-file path
 * copies a raw resource into a temporary file, loads it, then deletes the file.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.Spanned;
import android.view.inputmethod.ExtractedText;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class PoseAndFontUtils {
	public static IconVector defaultProvider;
	private final ConcurrentHashMap pendingMaps = new ConcurrentHashMap();

	/**
	 * Writes the int as exactly four bytes in the given order, so 1 becomes {0,0,0,1} big-endian
	 * and {1,0,0,0} little-endian.
	 */
	public static final byte[] intToBytes(int i, ByteOrder order) {
		ByteBuffer buffer = ByteBuffer.allocate(4).order(order);
		buffer.putInt(i);
		byte[] array = buffer.array();
		return array;
	}

	/**
	 * Reports the whole text rather than a changed slice: partialStartOffset -1 tells the input
	 * method to take the full text. Flag 1 (the single-line flag) is set only when the text
	 * contains no newline. The selection is a packed long that TextRange decodes into start and
	 * end.
	 */
	public static final ExtractedText toExtractedText(TextFieldValue textFieldValue) {
		ExtractedText extractedText = new ExtractedText();
		extractedText.text = textFieldValue.annotatedString.text;
		extractedText.startOffset = 0;
		extractedText.partialEndOffset = textFieldValue.annotatedString.text.length();
		extractedText.partialStartOffset = -1;
		long selection = textFieldValue.selection;
		extractedText.selectionStart = TextRange.start(selection);
		extractedText.selectionEnd = TextRange.end(selection);
		extractedText.flags = !StringChecks.contains(textFieldValue.annotatedString.text, '\n') ? 1 : 0;
		return extractedText;
	}

	/**
	 * Membership is decided before the message is built, but the readable list is still built on
	 * every call. For example, i = 5 appears in the message as "IMAGE_CAPTURE|PREVIEW".
	 */
	public static void requireSupportedEffect(int i, Collection collection) {
		boolean contains = collection.contains(Integer.valueOf(i));
		ArrayList<String> supported = new ArrayList<>();
		for (Integer target : (Collection<Integer>) collection) {
			supported.add(flagsToString(target.intValue()));
		}
		String supportedList = "[" + String.join(", ", supported) + "]";
		Checks.checkArgument(contains, IvTransform.concat("Effects target ", flagsToString(i), " is not in the supported list ", supportedList, "."));
	}

	/**
	 * Style bit 1 asks for weight 700, otherwise 400, and bit 2 asks for italic. The score is
	 * twice the weight gap plus 1 for a slant mismatch, so weight outweighs slant. For a bold
	 * upright request, a 400 upright font scores 600 and a 700 italic font scores 1, so the italic
	 * one wins. Ties keep the earlier entry, and an empty array returns null.
	 */
	public static FontFetchResult findBestMatchFont(FontFetchResult[] fontFetchResultArr, int i) {
		int i2 = (i & 1) == 0 ? 400 : 700;
		boolean z = (i & 2) != 0;
		FontFetchResult fontFetchResult = null;
		int iMax = Integer.MAX_VALUE;
		for (FontFetchResult fontFetchResult2 : fontFetchResultArr) {
			int iAbs = (fontFetchResult2.italic != z ? 1 : 0) + (Math.abs(fontFetchResult2.weight - i2) * 2);
			if (fontFetchResult == null || iMax > iAbs) {
				fontFetchResult = fontFetchResult2;
				iMax = iAbs;
			}
		}
		return fontFetchResult;
	}

	/**
	 * Names always come out in the order IMAGE_CAPTURE, PREVIEW, VIDEO_CAPTURE whatever the bit
	 * order. Other bits are ignored, and 0 gives an empty string.
	 */
	public static String flagsToString(int i) {
		ArrayList<String> arrayList = new ArrayList<>();
		if ((i & 4) != 0) {
			arrayList.add("IMAGE_CAPTURE");
		}
		if ((i & 1) != 0) {
			arrayList.add("PREVIEW");
		}
		if ((i & 2) != 0) {
			arrayList.add("VIDEO_CAPTURE");
		}
		return String.join("|", arrayList);
	}

	/**
	 * Starting the search at -1 lets a span beginning at offset 0 count. The result equals the
	 * length only when no span of that class starts or ends before the end.
	 */
	public static final boolean hasSpan(Spanned spanned, Class cls) {
		return spanned.nextSpanTransition(-1, spanned.length(), cls) != spanned.length();
	}

	/**
	 * A null pose passes, and an empty required list also passes, because containsAll of nothing
	 * is true.
	 */
	public static boolean containsAllJoints(PersonPoseData p, int...required) {
		if (p == null) return true;
		List<Integer> r = new ArrayList<>(required.length);
		for (int i : required) r.add(i);
		return p.jointIds().containsAll(r);
	}

	/**
	 * Requires id, gender, framing and exactly 30 joint values. Every other field is optional and
	 * falls back to a default. Errors raised here directly are IllegalArgumentExceptions prefixed
	 * with the id. Other errors go through ThrowHelper2, and null is returned only if that helper
	 * returns.
	 */
	public static PersonPose parsePerson(JSONObject jSONObject) throws JSONException {
		String string = jSONObject.getString("id");
		String string2 = jSONObject.getString("gender");
		Gender gender = MembershipPlanParser.parseGender(string2);
		if (gender == null) {
			// The message quotes the raw value and closes with an apostrophe, char 39.
			throw new IllegalArgumentException(string + ": gender 非法 '" + jSONObject.optString("gender") + (char) 39);
		}
		String string3 = jSONObject.getString("framing");
		Framing framing = null;
		if (string3 != null) {
			String strE = StringChecks.trim(string3).toString();
			if (strE != null) {
				String lowerCase = strE.toLowerCase(Locale.ROOT);
				// English and Chinese aliases are accepted case-insensitively. Anything else
				// leaves framing null and fails below.
				switch (lowerCase) {
					case "全身":
					case "full":
						framing = Framing.FULL;
						break;
					case "half":
					case "半身":
						framing = Framing.HALF;
						break;
					case "seated":
					case "sit":
					case "坐姿":
						framing = Framing.SEATED;
						break;
				}
			}
		}
		if (framing == null) {
			throw new IllegalArgumentException(string + ": framing 非法 '" + jSONObject.optString("framing") + (char) 39);
		}
		JSONArray jSONArray = jSONObject.getJSONArray("joints");
		if (jSONArray.length() != 30) {
			throw new IllegalArgumentException(string + ": joints 长度应为 30，实际 " + jSONArray.length());
		}
		int jointCount = jSONArray.length();
		float[] joints = new float[jointCount];
		for (int i = 0; i < jointCount; i++) {
			float f = (float) jSONArray.getDouble(i);
			// Joint values may sit slightly outside the unit square, from -0.3 to 1.4, so 1.5 or
			// NaN is rejected along with the failing index.
			if (Float.isNaN(f) || Float.isInfinite(f) || f < -0.3f || f > 1.4f) {
				throw new IllegalArgumentException(string + ": joints[" + i + "]=" + f + " 越界");
			}
			joints[i] = f;
		}
		JSONArray jSONArrayScenes = jSONObject.optJSONArray("scenes");
		ArrayList scenes = null;
		// Blank scene strings are dropped, a missing array yields an empty set, and duplicates
		// collapse in toSet.
		if (jSONArrayScenes != null) {
			IntRange intRangeUntil2 = CodecUtils.intRangeUntil(0, jSONArrayScenes.length());
			scenes = new ArrayList();
			Iterator<Integer> it2 = intRangeUntil2.iterator();
			while (((IntIterator) it2).hasNext) {
				String str = jSONArrayScenes.optString(((IntIterator) it2).nextInt());
				if (StringChecks.isBlank(str)) {
					str = null;
				}
				if (str != null) {
					scenes.add(str);
				}
			}
		}
		List emptyList = EmptyList.INSTANCE;
		Set setR0 = CollectionUtils.toSet(scenes == null ? emptyList : scenes);
		JSONArray jSONArrayOptJSONArray = jSONObject.optJSONArray("occluded");
		ArrayList occluded = null;
		if (jSONArrayOptJSONArray != null) {
			IntRange intRangeUntil3 = CodecUtils.intRangeUntil(0, jSONArrayOptJSONArray.length());
			occluded = new ArrayList();
			Iterator<Integer> it3 = intRangeUntil3.iterator();
			while (((IntIterator) it3).hasNext) {
				// Each name is trimmed and upper-cased in the root locale, then must equal a
				// BodyPart constant name exactly, so " left_arm " is compared as "LEFT_ARM". Names
				// that match nothing are skipped silently.
				String strOptString2 = jSONArrayOptJSONArray.optString(((IntIterator) it3).nextInt());
				String string4 = StringChecks.trim(strOptString2).toString();
				Locale locale = Locale.ROOT;
				String upperCase = string4.toUpperCase(locale);
				EnumEntries enumEntries = BodyPart.entries;
				EnumIterator enumIterator = new EnumIterator(enumEntries);
				BodyPart bodyPart = null;
				while (enumIterator.hasNext()) {
					BodyPart candidate = (BodyPart) enumIterator.next();
					if (ObjectsUtil.areEqual(candidate.name(), upperCase)) {
						bodyPart = candidate;
						break;
					}
				}
				if (bodyPart != null) {
					occluded.add(bodyPart);
				}
			}
		}
		Set setR02 = CollectionUtils.toSet(occluded == null ? emptyList : occluded);
		String strOptString3 = jSONObject.optString("cardAsset", "");
		// An empty cardAsset means no photo. Otherwise the path must match exactly, so
		// "poses/images/m_photo_07.webp" passes but "m_photo_7.webp" fails for lack of two digits.
		if (strOptString3.length() != 0 && !Pattern.compile("poses/images/[mf]_photo_[0-9]{2}\\.webp").matcher(strOptString3).matches()) {
			ThrowHelper2.throwIllegalArgumentObject(CompositionStrings.concat(string, ": 卡片路径非法"));
			return null;
		}
		JSONArray jSONArrayOptJSONArray2 = jSONObject.optJSONArray("contours");
		List contours = emptyList;
		if (jSONArrayOptJSONArray2 != null) {
			IntRange intRangeUntil4 = CodecUtils.intRangeUntil(0, jSONArrayOptJSONArray2.length());
			ArrayList arrayList3 = new ArrayList(IterablesKt.sizeOrDefault(intRangeUntil4));
			Iterator<Integer> it4 = intRangeUntil4.iterator();
			while (((IntIterator) it4).hasNext) {
				JSONArray jSONArray2 = jSONArrayOptJSONArray2.getJSONArray(((IntIterator) it4).nextInt());
				int length = jSONArray2.length();
				// Each contour needs 3 to 2048 points. Each point reads indices 0 and 1 under the
				// same range as joints, and any extra entries are ignored.
				if (3 <= length && length < 2049) {
					IntRange intRangeUntil5 = CodecUtils.intRangeUntil(0, jSONArray2.length());
					ArrayList arrayList4 = new ArrayList(IterablesKt.sizeOrDefault(intRangeUntil5));
					Iterator<Integer> it5 = intRangeUntil5.iterator();
					while (((IntIterator) it5).hasNext) {
						JSONArray jSONArray3 = jSONArray2.getJSONArray(((IntIterator) it5).nextInt());
						float f2 = (float) jSONArray3.getDouble(0);
						float f3 = (float) jSONArray3.getDouble(1);
						if (Float.isNaN(f2) || Float.isInfinite(f2) || Float.isNaN(f3) || Float.isInfinite(f3) || f2 < -0.3f || f2 > 1.4f || f3 < -0.3f || f3 > 1.4f) {
							ThrowHelper2.throwIllegalArgumentObject(CompositionStrings.concat(string, ": 轮廓点非法"));
							return null;
						}
						arrayList4.add(new JointPoint(f2, f3));
					}
					arrayList3.add(arrayList4);
				} else {
					ThrowHelper2.throwIllegalArgumentObject(CompositionStrings.concat(string, ": 轮廓点数非法"));
					return null;
				}
			}
			contours = arrayList3;
		}
		JSONArray jSONArrayOptJSONArray3 = jSONObject.optJSONArray("jointVisibility");
		List visibility = emptyList;
		if (jSONArrayOptJSONArray3 != null) {
			IntRange intRangeUntil6 = CodecUtils.intRangeUntil(0, jSONArrayOptJSONArray3.length());
			ArrayList arrayList5 = new ArrayList(IterablesKt.sizeOrDefault(intRangeUntil6));
			Iterator<Integer> it6 = intRangeUntil6.iterator();
			while (((IntIterator) it6).hasNext) {
				arrayList5.add(Float.valueOf((float) jSONArrayOptJSONArray3.getDouble(((IntIterator) it6).nextInt())));
			}
			visibility = arrayList5;
		}
		// An empty visibility list counts as absent. Otherwise it must hold exactly 15 values,
		// each within [0, 1].
		if (!visibility.isEmpty()) {
			if (visibility.size() != 15) {
				ThrowHelper2.throwIllegalArgumentObject(CompositionStrings.concat(string, ": 关节置信度非法"));
				return null;
			}
			Iterable iterable = visibility;
			if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
				Iterator it7 = iterable.iterator();
				while (it7.hasNext()) {
					float fFloatValue = ((Number) it7.next()).floatValue();
					if (Float.isNaN(fFloatValue) || Float.isInfinite(fFloatValue) || fFloatValue < 0.0f || fFloatValue > 1.0f) {
						ThrowHelper2.throwIllegalArgumentObject(CompositionStrings.concat(string, ": 关节置信度非法"));
						return null;
					}
				}
			}
		}
		// This runs after contours are parsed, so a photo pose with no contours is rejected.
		if (strOptString3.length() != 0 && contours.isEmpty()) {
			ThrowHelper2.throwIllegalArgumentObject(CompositionStrings.concat(string, ": 照片姿势缺少轮廓"));
			return null;
		}
		// Display names default to the id and tips default to empty.
		String strOptString4 = jSONObject.optString("nameZh", string);
		String strOptString5 = jSONObject.optString("nameEn", string);
		String strOptString6 = jSONObject.optString("tipZh", "");
		String strOptString7 = jSONObject.optString("tipEn", "");
		String strOptString8 = jSONObject.optString("facing");
		Facing facing = null;
		if (strOptString8 != null) {
			String strE2 = StringChecks.trim(strOptString8).toString();
			if (strE2 != null) {
				String lowerCase2 = strE2.toLowerCase(Locale.ROOT);
				// Unlike framing, an unknown or missing facing is not an error. It falls back to
				// FRONT below.
				switch (lowerCase2) {
					case "front":
					case "正面":
						facing = Facing.FRONT;
						break;
					case "left":
					case "左":
						facing = Facing.LEFT;
						break;
					case "right":
					case "右":
						facing = Facing.RIGHT;
						break;
				}
			}
		}
		Facing user = facing == null ? Facing.FRONT : facing;
		// The hair default depends on the parsed gender: "long" for FEMALE, "short" otherwise.
		String strOptString9 = jSONObject.optString("hair", gender == Gender.FEMALE ? "long" : "short");
		jSONObject.optBoolean("foreshortened", false);
		// Shoulder and hip scales default to 1.0 and are not range-checked.
		return new PersonPose(string, gender, framing, strOptString4, strOptString5, strOptString6, strOptString7, setR0, user, strOptString9, (float) jSONObject.optDouble("shoulder", 1.0d), (float) jSONObject.optDouble("hip", 1.0d), setR02, joints, strOptString3, contours, jSONObject.optString("annotationSource", ""), visibility);
	}

	/**
	 * Reads 8192-char chunks until read returns a negative value. The reader is left open for the
	 * caller.
	 */
	public static final String readAll(Reader reader) throws IOException {
		StringWriter stringWriter = new StringWriter();
		char[] cArr = new char[8192];
		int i = reader.read(cArr);
		while (i >= 0) {
			stringWriter.write(cArr, 0, i);
			i = reader.read(cArr);
		}
		String string = stringWriter.toString();
		return string;
	}

	/**
	 * Both factors must be exactly 1 to skip the layer. Any other pair wraps the modifier through
	 * graphicsLayer.
	 */
	public static final Modifier3 scaleIfNotUnit(Modifier3 modifier3, float f, float f2) {
		return (f == 1.0f && f2 == 1.0f) ? modifier3 : ObjectsUtil.graphicsLayer(modifier3, f, f2, 0.0f, 0.0f, null, 524284);
	}

	/**
	 * Java division truncates toward zero, so a nonzero remainder is adjusted by the sign. 7 / 2
	 * gives 3, rem 1, same signs, so the result is 4. -7 / 2 gives -3, rem -1, mixed signs, and
	 * CEILING keeps -3, the ceiling of -3.5. A zero divisor throws.
	 */
	public static int ceilDiv(int x, int y) {
		RoundingMode mode = RoundingMode.CEILING;
		if (y == 0) {
			throw new ArithmeticException("/ by zero");
		}
		int i = x / y;
		int rem = x - y * i;
		if (rem != 0) {
			// +1 when x and y share a sign, -1 otherwise
			int i2 = ((x ^ y) >> 31) | 1;
			switch (mode) {
				case UNNECESSARY:
					throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
				case DOWN:
					return i;
				case FLOOR:
					if (i2 < 0) {
						break;
					}
					return i;
				case UP:
					break;
				case CEILING:
					if (i2 > 0) {
						break;
					}
					return i;
				case HALF_DOWN:
				case HALF_UP:
				case HALF_EVEN: {
					int iAbs9 = Math.abs(rem);
					int iAbs10 = iAbs9 - (Math.abs(y) - iAbs9);
					if (iAbs10 == 0) {
						return i;
					}
					if (iAbs10 > 0) {
						break;
					}
					return i;
				}
				default:
					throw new AssertionError();
			}
			i += i2;
		}
		return i;
	}

	/**
	 * Implemented by subclasses to build a Typeface from a resource font family.
	 */
	public abstract Typeface createFromFontFamily(Context context, ProcessorGroup result, Resources resources, int resId);

	/**
	 * Implemented by subclasses from fetched font results; findBestMatchFont can choose among them
	 * by style.
	 */
	public abstract Typeface createFromFontInfo(Context context, FontFetchResult[] results, int style);

	/**
	 * The base always throws, so only a subclass that overrides this may be called.
	 */
	public Typeface createFromFontInfoWithFallback(Context context, List list, int style) {
		throw new IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+");
	}

	public Typeface createFromResourcesFontFile(Context context, Resources resources, int id, String path, int style) {
		// A null temp file means no font can be loaded, so null is returned before any copy.
		File fileCreateTempFontFile = CompatUtils.createTempFontFile(context);
		if (fileCreateTempFontFile == null) {
			return null;
		}
		try {
			// A failed copy or a RuntimeException while loading yields null. The finally block
			// deletes the temp file on every path, including success, after the Typeface has been
			// created.
			return !CompatUtils.copyRawResourceToFile(fileCreateTempFontFile, resources, id) ? null : Typeface.createFromFile(fileCreateTempFontFile.getPath());
		} catch (RuntimeException unused) {
			return null;
		} finally {
			fileCreateTempFontFile.delete();
		}
	}

}
