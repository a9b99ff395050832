/*
 * Static helpers that each throw one exception type with a message built from their arguments. The
 * try/throw/catch form together with sneakyThrow lets the XMP and IOException helpers throw
 * checked exceptions without a throws clause, while throwHttpException declares its exception
 * instead.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import com.adobe.xmp.XMPException;
import com.alipay.android.phone.mrpc.core.HttpException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.NoSuchElementException;

/**
 * Static helpers that always throw. The library branches R8 merged in (protobuf, encoder and
 * transport-database helpers) are in library-branches/.
 */
public final class ThrowHelper {
    /**
     * Set by the constructor; no static helper reads it.
     */
    public final int code;

    public ThrowHelper(int i) {
        this.code = i;
    }

    public static void throwAdobeXmpException(int i, String str) {
        // The checked exception is thrown and caught at once so that sneakyThrow can pass it on
        // unchanged, without wrapping it.
        try {
            throw new com.adobe.internal.xmp.XMPException(str, i);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public static void throwHttpException(Integer num, Object obj) throws HttpException {
        // Concatenating with "" turns a null obj into the text "null".
        throw new HttpException(num, "" + obj);
    }

    public static void throwIOExceptionWithValue(Object obj, String str) {
        try {
            throw new IOException(new StringBuilder(str).append(obj).toString());
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }

    /**
     * The string argument comes second but forms the prefix: obj 5 with str "bad: " gives "bad:
     * 5". A null str makes the StringBuilder constructor throw NullPointerException instead.
     */
    public static void throwIllegalArgumentConcat(Object obj, String str) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).toString());
    }

    public static void throwIllegalArgumentFormatted(Object obj, String str) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).toString());
    }

    /**
     * Appends both values with no separator: str "x=" with 1 and 2 gives "x=12".
     */
    public static void throwIllegalArgumentWithTwoValues(String str, Object obj, Object obj2) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).append(obj2).toString());
    }

    public static void throwIllegalArgumentWithValue(Object obj, String str) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).toString());
    }

    public static void throwIllegalStateEmpty() {
        throw new IllegalStateException();
    }

    public static void throwIllegalStateWithValue(Object obj, String str) {
        throw new IllegalStateException(new StringBuilder(str).append(obj).toString());
    }

    /**
     * The sign of i is never checked, so any call throws. For example, (-3, "size") gives "size
     * cannot be negative but was: -3".
     */
    public static void throwIfNegative(int i, Object obj) {
        throw new IllegalArgumentException(obj + " cannot be negative but was: " + i);
    }

    public static void throwNoSuchElement(String str) {
        throw new NoSuchElementException(str);
    }

    public static void throwNullPointer(String str) {
        throw new NullPointerException(str);
    }

    public static void throwUnsupported(String str) {
        throw new UnsupportedOperationException(str);
    }

    /**
     * Same pattern as throwAdobeXmpException, but it throws the XMPException imported from
     * com.adobe.xmp rather than the one in com.adobe.internal.xmp.
     */
    public static void throwXmpException(int i, String str) {
        try {
            throw new XMPException(str, i);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure turns the cast to T into a no-op at runtime, so the original Throwable is thrown
        // as it is. The declared RuntimeException return only lets callers write throw.
        throw (T) thrown;
    }
}
