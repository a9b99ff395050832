/*
 * Builds exception messages and throws them from small static helpers. Each helper that takes
 * values starts from the leading string and appends each argument's string form in order. Some
 * variants end by appending an int cast to a char. Null arguments appear as "null" through
 * StringBuilder.append, except in throwIllegalArgumentObject.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.hardware.camera2.TotalCaptureResult;
import android.view.Surface;

import java.util.ConcurrentModificationException;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

/**
 * Every static helper below always throws and never returns normally.
 */
public final class ThrowHelper2 {
    public final int $opcode;

    public ThrowHelper2(int i) {
        this.$opcode = i;
    }

    public static void throwUnsupported() {
        // Throws Kotlin's exception for a when expression that matched no branch.
        // throwUnsupportedOperation throws the same type.
        throw new NoWhenBranchMatchedException();
    }

    /**
     * The int is appended as a character, so throwIllegalArgumentChar(41, "bad(", 5) throws with
     * the message "bad(5)".
     */
    public static void throwIllegalArgumentChar(int i, String str, Object obj) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        sb.append((char) i);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwAssertion(Object obj) {
        throw new AssertionError(obj);
    }

    public static void throwIndexOutOfBounds(String str) {
        throw new IndexOutOfBoundsException(str);
    }

    /**
     * Builds the same message as throwIllegalStateValues, "prefix" + obj + obj2.
     */
    public static void throwIllegalState(String str, Object obj, Object obj2) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        sb.append(obj2);
        throw new IllegalStateException(sb.toString());
    }

    public static void throwIllegalArgumentValues(String str, Object obj, Object obj2, Object obj3) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        sb.append(obj2);
        sb.append(obj3);
        throw new IllegalArgumentException(sb.toString());
    }

    /**
     * The four-part message is closed with the char form of i, in the same way as
     * throwIllegalArgumentChar.
     */
    public static void throwIllegalArgumentCharValues(String str, Object obj, Object obj2, Object obj3, int i) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        sb.append(obj2);
        sb.append(obj3);
        sb.append((char) i);
        throw new IllegalArgumentException(sb.toString());
    }

    /**
     * Appends seven values after the prefix with no separators, so the caller must supply any
     * spacing or punctuation.
     */
    public static void throwIllegalArgumentSeven(String str, Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        sb.append(obj2);
        sb.append(obj3);
        sb.append(obj4);
        sb.append(obj5);
        sb.append(obj6);
        sb.append(obj7);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }

    /**
     * Calls toString directly, so a null argument throws NullPointerException instead of
     * IllegalArgumentException.
     */
    public static void throwIllegalArgumentObject(Object obj) {
        throw new IllegalArgumentException(obj.toString());
    }

    public static void throwIllegalArgumentMessage(String str) {
        throw new IllegalArgumentException(str);
    }

    public static void throwIllegalStateValues(String str, Object obj, Object obj2) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        sb.append(obj2);
        throw new IllegalStateException(sb.toString());
    }

    public static void throwUnsupportedOperation() {
        throw new NoWhenBranchMatchedException();
    }

    public static void throwIllegalStateMessage(String str) {
        throw new IllegalStateException(str);
    }

}
