/*
 * Multi-purpose holder whose meaning depends on kind, set by the constructor used. The shared
 * payload, extra and count fields serve as a range list, an index-span key snapshot, a listener
 * list with last capture result, packed three-long entries, camera exposure queries, a log tag, an
 * HTTP status line or a media-typed byte body. Each method assumes payload and extra hold the
 * types its kind stored and casts without checking. Calling a method meant for another kind
 * therefore throws ClassCastException.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.util.Log;
import android.util.Range;
import android.util.Rational;
import android.view.MotionEvent;

import java.io.Serializable;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;
import kotlin.jvm.functions.Function1;

public final class TaggedHolder implements ValueRange, cf3 {
    public Object extra;
    public Object payload;
    public int count;
    public final int kind;

    /**
     * Snapshots the keys for indices first..last of content's range list, clamping last to the
     * list size. payload maps each key to its index, extra holds the keys in index order, and
     * count stores first as the offset. Example: span 3..10 over 8 items gives last 7, size 5 and
     * keys for 3..7.
     */
    public TaggedHolder(IndexSpan span, IntervalContent content) {
        this.kind = 5;
        TaggedHolder ranges = content.getRanges();
        int first = span.first;
        if (first < 0) {
            Preconditions.failState("negative nearestRange.first");
        }
        int last = Math.min(span.last, ranges.count - 1);
        // When the span starts past the end, extra is an empty array, so valueAt returns null for
        // every index.
        if (last < first) {
            IndexedMap empty = IndexedMaps.EMPTY;
            this.payload = empty;
            this.extra = new Object[0];
            this.count = 0;
        } else {
            int size = last - first + 1;
            this.extra = new Object[size];
            this.count = first;
            IndexedMap map = new IndexedMap(size);
            WeakRefList nodes = (WeakRefList) ranges.payload;
            if (first < 0 || first >= ranges.count) {
                Preconditions.failIndex(HashUtils.messageBuilder(first, "Index ", ", size ").append(ranges.count).toString());
            }
            if (last < 0 || last >= ranges.count) {
                Preconditions.failIndex(HashUtils.messageBuilder(last, "Index ", ", size ").append(ranges.count).toString());
            }
            if (last < first) {
                Preconditions.failRange("toIndex (" + last + ") should be not smaller than fromIndex (" + first + ")");
            }
            // Starts at the node containing first and walks forward until a node begins after
            // last.
            int nodeIndex = ComposeUtils.findIndex(first, nodes);
            int nodeStartIndex = ((RangeNode) nodes.items[nodeIndex]).start;
            while (nodeStartIndex <= last) {
                RangeNode node = (RangeNode) nodes.items[nodeIndex];
                Function1 keyFactory = node.value.getKey();
                int nodeStart = node.start;
                // Intersects the node's range with the span, e.g. node 2..6 and span 4..10 give
                // 4..6; the key factory receives index - nodeStart.
                int index = Math.max(first, nodeStart);
                int end = Math.min(last, node.length + nodeStart - 1);
                if (index <= end) {
                    while (true) {
                        Object itemKey;
                        // Falls back to a default key when the range supplies none
                        if (keyFactory == null || (itemKey = keyFactory.invoke(index - nodeStart)) == null) {
                            itemKey = new DefaultKey(index);
                        }
                        // Each key is stored twice: the map serves indexOf and the array serves
                        // valueAt.
                        map.put(index, itemKey);
                        ((Object[]) this.extra)[index - this.count] = itemKey;
                        if (index == end) {
                            break;
                        }
                        index++;
                    }
                }
                // Advancing by length assumes nodes are contiguous, which addRange guarantees.
                nodeStartIndex += node.length;
                nodeIndex++;
            }
            this.payload = map;
        }
    }

    /**
     * Notifies every listener in payload that capture count started.
     */
    @Override
    public void a() {
        Iterator iterator = ((List) this.payload).iterator();
        while (iterator.hasNext()) {
            CaptureListener l = (CaptureListener) iterator.next();
            l.onStarted(this.count, new StartInfo());
        }
    }

    /**
     * Builds a kind 8 byte-body holder from text. If mType.a(null) yields a charset, that charset
     * encodes the string. Otherwise the string is encoded with bd0.a and the media type is
     * rewritten with "; charset=utf-8" appended, or becomes null if the rewritten form fails to
     * parse. A null mType stays null and uses bd0.a.
     */
    public static final TaggedHolder create(u62 mType, String string) {
        u62 mediaType = mType;
        Charset charset = bd0.a;
        if (mType != null) {
            Pattern pattern = u62.c;
            Charset charset2 = mType.a(null);
            if (charset2 == null) {
                String string2 = mType + "; charset=utf-8";
                try {
                    mediaType = MathUtils.parse(string2);
                } catch (IllegalArgumentException e) {
                    mediaType = null;
                }
            } else {
                charset = charset2;
            }
        }
        byte[] bytes = string.getBytes(charset);
        int size = bytes.length;
        ArrayUtils.checkBounds(bytes.length, 0L, size);
        return new TaggedHolder(mediaType, size, bytes, 8);
    }

    /**
     * If bit 0x20 of rawSource is set, pressure becomes -1, which makes appendEntry skip its
     * backward search. The search otherwise starts at the previous entry, because
     * previousEventIndex is -1.
     */
    public static void appendWithDefault(TaggedHolder builder, int x, int y, int modifiers, int button, int actionButton, int pressure, boolean isDown, boolean isValid, boolean isHover, int rawSource) {
        int actualSource = (rawSource & 32) != 0 ? -1 : pressure;
        builder.appendEntry(x, y, modifiers, button, actionButton, actualSource, isDown, isValid, isHover, -1);
    }

    /**
     * Appends a node starting at count, keeping nodes contiguous. Example: sizes 3 then 5 give
     * nodes 0..2 and 3..7, with count 8. Zero sizes add nothing, and a negative size calls
     * failRange.
     */
    public void addRange(int size, RangeSource key) {
        if (size < 0) {
            Preconditions.failRange("size should be >=0");
        } else if (size == 0) {
            return;
        }
        RangeNode rangeNode = new RangeNode(this.count, size, key);
        this.count += size;
        WeakRefList obj = (WeakRefList) this.payload;
        obj.add(rangeNode);
    }

    /**
     * Stores the result that e() later hands to listeners; it must be called before e() for the
     * real result to be used.
     */
    @Override
    public final void c(CaptureInfo totalCaptureResult) {
        this.extra = totalCaptureResult;
    }

    @Override
    public final void e() {
        // With no stored result, listeners get a fresh SettingsProvider(23), so onCompleted never
        // receives null.
        CaptureInfo result = (CaptureInfo) this.extra;
        if (result == null) {
            result = new SettingsProvider(23);
        }
        Iterator iterator = ((List) this.payload).iterator();
        while (iterator.hasNext()) {
            ((CaptureListener) iterator.next()).onCompleted(this.count, result);
        }
    }

    @Override
    public final void f() {
        List obj = (List) this.payload;
        Iterator iterator = obj.iterator();
        while (iterator.hasNext()) {
            ((CaptureListener) iterator.next()).onFailed(this.count);
        }
    }

    /**
     * Requires 0 <= index < count. extra caches the last node found, so repeated lookups inside
     * one range skip the search.
     */
    public final RangeNode findRange(int index) {
        if (index < 0 || index >= this.count) {
            Preconditions.failIndex(HashUtils.messageBuilder(index, "Index ", ", size ").append(this.count).toString());
        }
        RangeNode cachedNode = (RangeNode) this.extra;
        if (cachedNode != null && index < cachedNode.length + cachedNode.start && cachedNode.start <= index) {
            return cachedNode;
        }
        WeakRefList nodes = (WeakRefList) this.payload;
        int rangeIndex = ComposeUtils.findIndex(index, nodes);
        RangeNode node = (RangeNode) nodes.items[rangeIndex];
        this.extra = node;
        return node;
    }

    public final int indexOf(Object element) {
        IndexedMap mapping = (IndexedMap) this.payload;
        int mapIndex = mapping.indexOf(element);
        // Returns the index stored for the key, or -1 when the key is absent.
        return mapIndex >= 0 ? mapping.values[mapIndex] : -1;
    }

    public final Object valueAt(int index) {
        Object[] array = (Object[]) this.extra;
        // count holds the first index of the snapshot, e.g. with first 3, valueAt(5) reads
        // extra[2]; indices outside the snapshot give null.
        int offset = index - this.count;
        if (offset < 0 || offset >= array.length) {
            return null;
        }
        return array[offset];
    }

    @Override
    public final boolean isExposureRangeValid() {
        u30 characteristics = (u30) this.extra;
        Object rawRange = characteristics.a(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE);
        if (rawRange == null) {
            return false;
        }
        Range range = (Range) rawRange;
        // A zero bound counts as invalid, e.g. [-12, 12] is valid while [0, 0] or [-4, 0] is not.
        return ((Integer) range.getLower()).intValue() != 0 && ((Integer) range.getUpper()).intValue() != 0;
    }

    /**
     * Each entry takes three longs. The first packs y (high 32 bits) with modifiers (low 32), and
     * the second packs button with actionButton. The third holds isHover, isValid and isDown in
     * bits 63, 62 and 61, a set bit 60, and a 10-bit step field at bits 50-59 starting at 0. Below
     * those sit pressure's low 25 bits at 25-49 and x's low 25 bits at 0-24.
     */
    public void appendEntry(int x, int y, int modifiers, int button, int actionButton, int pressure, boolean isDown, boolean isValid, boolean isHover, int previousEventIndex) {
        long[] array = (long[]) this.payload;
        int baseIndex = this.count;
        int newCount = baseIndex + 3;
        this.count = newCount;
        int capacity = array.length;
        // Grows when the new count reaches capacity, doubling it, and keeps extra the same length,
        // e.g. capacity 6 and count 3 give 12.
        if (capacity <= newCount) {
            int newCapacity = Math.max(capacity * 2, newCount);
            this.payload = Arrays.copyOf(array, newCapacity);
            this.extra = Arrays.copyOf((long[]) this.extra, newCapacity);
        }
        long[] buffer = (long[]) this.payload;
        long coordinates = (((long) y) << 32) | (((long) modifiers) & 4294967295L);
        buffer[baseIndex] = coordinates;
        long properties = (((long) button) << 32) | (((long) actionButton) & 4294967295L);
        buffer[baseIndex + 1] = properties;
        long stateBits = ((isHover ? 1L : 0L) << 63) | ((isValid ? 1L : 0L) << 62) | ((isDown ? 1L : 0L) << 61)
                | 1152921504606846976L | (((long) Math.min(0, 1023)) << 50);
        int parentBits = pressure & 33554431;
        long clampedValue = stateBits | (((long) parentBits) << 25) | (x & 33554431);
        buffer[baseIndex + 2] = clampedValue;
        // With pressure >= 0, searches backward for the latest entry whose low 25 bits equal
        // pressure's. It records in that entry's bits 50-59 how many entries back the new one is,
        // capped at 1023. Example: new entry at 9 and match at 3 give (9-3)/3 = 2.
        if (pressure >= 0) {
            int startPos = previousEventIndex == -1 ? baseIndex - 3 : previousEventIndex;
            while (startPos >= 0) {
                long targetEntry = buffer[startPos + 2];
                if ((((int) targetEntry) & 33554431) == parentBits) {
                    int deltaIndex = (baseIndex - startPos) / 3;
                    int constant = Constants.value;
                    int steps = Math.min(deltaIndex, 1023);
                    long offsetHighBits = ((long) steps) << 50;
                    // The mask clears only bits 50-59 before the step count is written.
                    buffer[startPos + 2] = offsetHighBits | (targetEntry & 0xf003ffffffffffffL);
                    return;
                }
                startPos -= 3;
            }
        }
    }

    @Override
    public final Range getCompensationRange() {
        u30 characteristics = (u30) this.extra;
        return (Range) characteristics.a(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE);
    }

    @Override
    public final Rational getCompensationStep() {
        if (!isExposureRangeValid()) {
            return Rational.ZERO;
        }
        u30 characteristics = (u30) this.extra;
        return (Rational) characteristics.a(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP);
    }

    /**
     * Updates only the first entry whose low 25 bits match index's: bits 63 and 60 are cleared,
     * then both are set to shouldValidate. No match changes nothing.
     */
    public void setFlag(int index, boolean shouldValidate) {
        int condition = index;
        int pressure = condition & 33554431;
        long[] array = (long[]) this.payload;
        int currentSize = this.count;
        int counter = 0;
        while (counter < array.length - 2 && counter < currentSize) {
            long targetEntry = array[counter + 2];
            if (((int) targetEntry & 33554431) == pressure) {
                long oldMask = (targetEntry & 0x6fffffffffffffffL);
                long updateMask = shouldValidate ? 1L : 0L;
                array[counter + 2] = oldMask | (updateMask << 60) | ((shouldValidate ? 1L : 0L) << 63);
                return;
            }
            counter = counter + 3;
        }
    }

    @Override
    public final void onCaptureProcessProgressed(int progress) {
        Iterator iterator = ((List) this.payload).iterator();
        while (iterator.hasNext()) {
            ((CaptureListener) iterator.next()).onProgressed(this.count, progress);
        }
    }

    /**
     * Depth-first walk using extra as the stack, which must be large enough for the nesting. For
     * each popped entry, its low 25 bits are the id to match, bits 25-49 the start offset, and
     * bits 50-59 the number of entries to scan (1023 means up to count).
     */
    public void propagateShift(int rowDelta, int colDelta, long startNode) {
        long[] array = (long[]) this.payload;
        long[] nodeStack = (long[]) this.extra;
        nodeStack[0] = startNode;
        int stackSize = 1;
        while (stackSize > 0) {
            stackSize = stackSize - 1;
            long encodedNode = nodeStack[stackSize];
            int targetPressure = ((int) encodedNode) & 33554431;
            int offset = ((int) (encodedNode >> 25)) & 33554431;
            int depth = ((int) (encodedNode >> 50)) & 1023;
            int limit = depth == 1023 ? this.count : offset + depth * 3;
            if (offset < 0) {
                return;
            }
            while (offset < array.length - 2 && offset < limit) {
                long childNode = array[offset + 2];
                // Children are entries whose bits 25-49 equal the popped id. Their high halves get
                // rowDelta and their low halves colDelta, e.g. (5 << 32) | 7 with deltas 2 and -1
                // becomes (7 << 32) | 6.
                if ((((int) (childNode >> 25)) & 33554431) == targetPressure) {
                    long oldY = array[offset];
                    long oldX = array[offset + 1];
                    array[offset] = (((long) (((int) oldY) + colDelta)) & 4294967295L) | (((long) (((int) (oldY >> 32)) + rowDelta)) << 32);
                    array[offset + 1] = (((long) (((int) oldX) + colDelta)) & 4294967295L) | (((long) (((int) (oldX >> 32)) + rowDelta)) << 32);
                    // Copies bit 63 into bit 60; this can only set bit 60, never clear it.
                    long visibilityBit = ((childNode >> 63) & 1L) << 60;
                    array[offset + 2] = childNode | visibilityBit;
                    if ((((int) (childNode >> 50)) & 1023) > 0) {
                        int constant = Constants.value;
                        // A child with a nonzero step field is pushed with its start offset
                        // replaced by the entry after it, so its own children are searched from
                        // there.
                        nodeStack[stackSize] = (~0x3fffffe000000L & childNode) | (((long) ((offset + 3) & 33554431)) << 25);
                        stackSize = stackSize + 1;
                    }
                }
                offset = offset + 3;
            }
        }
    }

    public final void findEntry(int index, EntryConsumer consumer) {
        long[] array = (long[]) this.payload;
        int size = this.count;
        int position = 0;
        while (position < array.length - 2) {
            if (position >= size) {
                return;
            }
            long entry = array[position + 2];
            // Returns the first entry whose low 25 bits match index's, passing the high and low
            // halves of both packed words. With no match the consumer is never called.
            if (((int) entry & 33554431) == (index & 33554431)) {
                long topLeft = array[position];
                long bottomRight = array[position + 1];
                consumer.accept((int) (topLeft >> 32), (int) (topLeft & 4294967295L), (int) (bottomRight >> 32), (int) (bottomRight & 4294967295L));
                return;
            }
            position += 3;
        }
    }

    @Override
    public String toString() {
        // Only kind 10 renders a status line such as "HTTP/1.1 404 Not Found"; any payload other
        // than HTTP_1_0 prints 1.1.
        if (this.kind != 10) {
            return super.toString();
        }
        StringBuilder UCharSequence = new StringBuilder();
        if (((HttpVersion) this.payload) == HttpVersion.HTTP_1_0) {
            UCharSequence.append("HTTP/1.0");
        } else {
            UCharSequence.append("HTTP/1.1");
        }
        UCharSequence.append(' ');
        UCharSequence.append(this.count);
        UCharSequence.append(' ');
        UCharSequence.append((String) this.extra);
        return UCharSequence.toString();
    }

    public TaggedHolder(int i, String s, ArrayList deque, ArrayList arrayList) {
        this.kind = 11;
        final ArrayList arrayList2 = deque;
        this.count = i;
        this.extra = s;
        this.payload = arrayList2;
    }

    /**
     * Generic constructor with the kind chosen by the caller, e.g. create passes kind 8 with media
     * type, byte count and bytes.
     */
    public TaggedHolder(Object obj, int i, Serializable serializable, int kind) {
        this.kind = kind;

        final Object rhs = serializable;
        this.payload = obj;
        this.count = i;
        this.extra = rhs;
    }

    /**
     * Log-tag holder. Messages become a prefix like "[a,b] ", or "" when there are none. The comma
     * test looks at builder length, so {"", "b"} gives "[b] ". Tags over 23 characters throw
     * IllegalArgumentException.
     */
    public TaggedHolder(String tag, String[] messages) {
        this.kind = 3;
        String prefixMessage;
        if (messages.length == 0) {
            prefixMessage = "";
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append('[');
            for (String msg : messages) {
                if (sb.length() > 1) {
                    sb.append(",");
                }
                sb.append(msg);
            }
            sb.append("] ");
            prefixMessage = sb.toString();
        }
        this.extra = prefixMessage;
        this.payload = tag;
        boolean tagValid = tag.length() <= 23;
        if (!tagValid) {
            final Object[] args = {tag, 23};
            final String msg2 = "tag \"%s\" is longer than the %d character maximum";
            throw new IllegalArgumentException(String.format(msg2, args));
        }
        int level;
        // count ends as the lowest level from 2 to 7 that Log.isLoggable accepts, or 8 when none
        // is enabled.
        for (level = 2; level <= 7; level++) {
            boolean logEnabled = Log.isLoggable((String) this.payload, level);
            if (logEnabled) {
                break;
            }
        }
        this.count = level;
    }

    public TaggedHolder(ArrayList deque, int i, MotionEvent motionEvent) {
        this.kind = 0;
        this.payload = deque;
        this.count = i;
        this.extra = motionEvent;
        if (deque.isEmpty()) {
            ThrowHelper2.throwIllegalArgumentMessage("changes cannot be empty");
            throw null;
        }
    }

    public TaggedHolder(u30 cameraCharacteristics) {
        this.kind = 2;
        // Fresh object in payload; extra holds the characteristics read by the
        // exposure-compensation methods.
        this.payload = new Object();
        this.extra = cameraCharacteristics;
        this.count = 0;
    }

    public TaggedHolder(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 4 range list: an empty node list with 16 initial slots and count 0, filled by addRange.
     */
    public TaggedHolder() {
        this.kind = 4;
        RangeNode[] nodes = new RangeNode[16];
        this.payload = new WeakRefList(nodes);
    }

    public TaggedHolder(ComposeContext composeContext) {
        this.kind = 1;
        this.payload = composeContext;
    }

    /**
     * Listener-list form used by a(), e(), f() and progress callbacks; extra stays null until c()
     * stores a result.
     */
    public TaggedHolder(int i, List nodesList) {
        this.kind = 6;
        this.extra = null;
        this.count = i;
        this.payload = nodesList;
    }
}
