// Library branches that R8 merged into unnamed/MediaUtils.java, moved here from it as they stood in the first commit.
// They copy library internals (private or package-private members of the served libraries), cannot compile
// against those libraries, and nothing in the app constructs them; the build uses the libraries themselves.
// Not compiled.

// from unnamed/MediaUtils.java, first-commit lines 76-115
     * V001 and V005 use ":" between apk and dex name; every other version uses "!". Separators
     * already in dexName are rewritten to the version's one, so for V005 "base.apk!classes2.dex"
     * becomes "base.apk:classes2.dex". With a non-empty apkName, "classes.dex" maps to the apk
     * name alone, and a name ending in ".apk" is kept as it is.
     */
    public static String normalizeDexPath(String apkName, String dexName, byte[] version) {
        byte[] v005 = IoUtils.PROFILE_V005;
        byte[] v001 = IoUtils.PROFILE_V001;
        boolean equals = Arrays.equals(version, v001);
        String separator = "!";
        String expected = (equals || Arrays.equals(version, v005)) ? ":" : separator;
        if (apkName.length() > 0) {
            if (dexName.equals("classes.dex")) {
                return apkName;
            }
            if (dexName.contains(separator) || dexName.contains(":")) {
                if (separator.equals(expected)) {
                    return dexName.replace(":", separator);
                }
                return ":".equals(expected) ? dexName.replace(separator, ":") : dexName;
            }
            if (dexName.endsWith(".apk")) {
                return dexName;
            }
            // A dexName with no separator is passed to join together with the apk name and the
            // version's separator.
            StringBuilder builder = HashUtils.newBuilder(apkName);
            if (Arrays.equals(version, v001) || Arrays.equals(version, v005)) {
                separator = ":";
            }
            return CompositionStrings.join(separator, dexName, builder);
        }
        // With an empty apkName, only the separator rewrite is applied to dexName.
        if (!separator.equals(expected)) {
            return ":".equals(expected) ? dexName.replace(separator, ":") : dexName;
        }
        return dexName.replace(":", separator);
    }

    /**

// from unnamed/MediaUtils.java, first-commit lines 505-518
    }

    /**
     * Each value is a 16-bit delta from the previous index, starting from 0. Deltas 3, 2, 5 give
     * 3, 5, 10. A count of 0 returns an empty array without reading anything.
     */
    public static int[] readDeltaIndices(ByteArrayInputStream stream, int count) throws IOException {
        int[] indices = new int[count];
        int current = 0;
        for (int index = 0; index < count; index++) {
            current += (int) ListFactory.readUInt(stream, 2);
            indices[index] = current;
        }
        return indices;

// from unnamed/MediaUtils.java, first-commit lines 647-691
    }

    /**
     * Metadata V001 cannot describe a V015 profile and fails with a rebuild message. V001 stores
     * the dex count in one byte and V002 in two. The compressed block must be the last thing in
     * the stream.
     */
    public static ProfileEntry[] readProfileMetadata(FileInputStream stream, byte[] metadataVersion, byte[] profileVersion, ProfileEntry[] entries) throws IOException {
        byte[] metadataV001 = IoUtils.METADATA_V001;
        if (Arrays.equals(metadataVersion, metadataV001)) {
            if (!Arrays.equals(IoUtils.PROFILE_V015, profileVersion)) {
                if (Arrays.equals(metadataVersion, metadataV001)) {
                    int dexCount = (int) ListFactory.readUInt(stream, 1);
                    long uncompressedSize = ListFactory.readUInt(stream, 4);
                    byte[] data = ListFactory.readCompressed(stream, (int) ListFactory.readUInt(stream, 4), (int) uncompressedSize);
                    // read() returns -1 at the end of the stream; a single trailing zero byte also
                    // passes this check.
                    if (stream.read() <= 0) {
                        try (ByteArrayInputStream input = new ByteArrayInputStream(data)) {
                            return readDexFileEntries(input, dexCount, entries);
                        }
                    }
                    ThrowHelper2.fail("Content found after the end of file");
                    return null;
                }
                ThrowHelper2.fail("Unsupported meta version");
                return null;
            }
            ThrowHelper2.fail("Requires new Baseline Profile Metadata. Please rebuild the APK with Android Gradle Plugin 7.2 Canary 7 or higher");
            return null;
        }
        if (Arrays.equals(metadataVersion, IoUtils.METADATA_V002)) {
            int dexCount = (int) ListFactory.readUInt(stream, 2);
            long uncompressedSize = ListFactory.readUInt(stream, 4);
            byte[] data = ListFactory.readCompressed(stream, (int) ListFactory.readUInt(stream, 4), (int) uncompressedSize);
            if (stream.read() <= 0) {
                try (ByteArrayInputStream input = new ByteArrayInputStream(data)) {
                    return readProfileEntriesV2(input, profileVersion, dexCount, entries);
                }
            }
            ThrowHelper2.fail("Content found after the end of file");
            return null;
        }
        ThrowHelper2.fail("Unsupported meta version");
        return null;

// from unnamed/MediaUtils.java, first-commit lines 827-885
    }

    /**
     * Entries are matched by dex name rather than position, so the order may differ. A name with
     * no match fails and reports the full key. The leading 2-byte field of each record is read and
     * discarded.
     */
    public static ProfileEntry[] readProfileEntriesV2(ByteArrayInputStream stream, byte[] profileVersion, int dexCount, ProfileEntry[] entries) throws IOException {
        if (stream.available() == 0) {
            return new ProfileEntry[0];
        }
        if (dexCount == entries.length) {
            for (int index = 0; index < dexCount; index++) {
                ListFactory.readUInt(stream, 2);
                int nameLength = (int) ListFactory.readUInt(stream, 2);
                String name = new String(ListFactory.readBytes(stream, nameLength), StandardCharsets.UTF_8);
                long typeIdCount = ListFactory.readUInt(stream, 4);
                int classCount = (int) ListFactory.readUInt(stream, 2);
                ProfileEntry match = null;
                if (entries.length > 0) {
                    int separator = name.indexOf("!");
                    if (separator < 0) {
                        separator = name.indexOf(":");
                    }
                    String dexName;
                    // The text after the first "!" is the dex name, or after the first ":" when
                    // there is no "!". For example, "base.apk!classes2.dex" becomes
                    // "classes2.dex". When the separator is missing or sits at index 0, the whole
                    // name is kept.
                    if (separator > 0) {
                        separator++;
                        dexName = name.substring(separator);
                    } else {
                        dexName = name;
                    }
                    for (int i = 0; i < entries.length; i++) {
                        if (entries[i].dexName.equals(dexName)) {
                            match = entries[i];
                            break;
                        }
                    }
                }
                if (match == null) {
                    ThrowHelper2.fail("Missing profile key: ".concat(name));
                    return null;
                }
                match.typeIdCount = typeIdCount;
                // The class list is always read so the stream stays aligned, but it is stored only
                // when the target profile is V001.
                int[] classes = readDeltaIndices(stream, classCount);
                if (Arrays.equals(profileVersion, IoUtils.PROFILE_V001)) {
                    match.classSetSize = classCount;
                    match.classes = classes;
                }
            }
            return entries;
        }
        ThrowHelper2.fail("Mismatched number of dex files found in metadata");
        return null;

// from unnamed/MediaUtils.java, first-commit lines 892-914
    public static final ContextBoundScope wrapWithDispatcher(CoroutineContext context) {
        return new ContextBoundScope(context.get(PhotoEnhancer.JOB_KEY) == null ? context.plus(JobFactory.newJob()) : context);
    }

    /**
     * Only V010 is accepted. Layout: 1-byte dex count, uncompressed size, compressed size, then
     * the compressed block, which must end the stream.
     */
    public static ProfileEntry[] readVersionedMetadata(FileInputStream stream, byte[] version, String apkName) throws IOException {
        if (Arrays.equals(version, IoUtils.PROFILE_V010)) {
            int dexCount = (int) ListFactory.readUInt(stream, 1);
            long uncompressedSize = ListFactory.readUInt(stream, 4);
            byte[] data = ListFactory.readCompressed(stream, (int) ListFactory.readUInt(stream, 4), (int) uncompressedSize);
            if (stream.read() <= 0) {
                try (ByteArrayInputStream input = new ByteArrayInputStream(data)) {
                    return readProfileEntries(input, apkName, dexCount);
                }
            }
            ThrowHelper2.fail("Content found after the end of file");
            return null;
        }
        ThrowHelper2.fail("Unsupported version");
        return null;

// from unnamed/MediaUtils.java, first-commit lines 1179-1266
    /**
     * Reads every dex header first, then each dex's data in the same order: the method region, the
     * class deltas, then the flag bitmap. Empty input returns an empty array instead of dexCount
     * entries.
     */
    public static ProfileEntry[] readProfileEntries(ByteArrayInputStream stream, String apkName, int dexCount) throws IOException {
        if (stream.available() == 0) {
            return new ProfileEntry[0];
        }
        ProfileEntry[] entries = new ProfileEntry[dexCount];
        for (int index = 0; index < dexCount; index++) {
            int nameLength = (int) ListFactory.readUInt(stream, 2);
            int classSetSize = (int) ListFactory.readUInt(stream, 2);
            long hotMethodRegionSize = ListFactory.readUInt(stream, 4);
            long dexChecksum = ListFactory.readUInt(stream, 4);
            long numMethodIds = ListFactory.readUInt(stream, 4);
            entries[index] = new ProfileEntry(apkName, new String(ListFactory.readBytes(stream, nameLength), StandardCharsets.UTF_8), dexChecksum, classSetSize, (int) hotMethodRegionSize, (int) numMethodIds,
                    new int[classSetSize], new TreeMap<>());
        }
        for (int index = 0; index < dexCount; index++) {
            ProfileEntry entry = entries[index];
            int available = stream.available();
            int regionSize = entry.hotMethodRegionSize;
            int methodCount = entry.numMethodIds;
            TreeMap methods = entry.methods;
            // regionEnd is the number of bytes that will remain once this dex's method region has
            // been read. The loop stops after exactly hotMethodRegionSize bytes; overshooting
            // fails below.
            int regionEnd = available - regionSize;
            int methodIndex = 0;
            while (stream.available() > regionEnd) {
                // Method indices are deltas as well. Every method read in this region is recorded
                // with flag 1.
                methodIndex += (int) ListFactory.readUInt(stream, 2);
                methods.put(methodIndex, 1);
                // Inline cache data is skipped; only the method index is kept.
                for (int inlineCount = (int) ListFactory.readUInt(stream, 2); inlineCount > 0; inlineCount--) {
                    ListFactory.readUInt(stream, 2);
                    int dexRefCount = (int) ListFactory.readUInt(stream, 1);
                    // When the count byte is 6 or 7, nothing more is read for this entry. Any
                    // other count is followed by that many groups, each one byte plus a counted
                    // list of 16-bit values.
                    if (dexRefCount != 6 && dexRefCount != 7) {
                        for (; dexRefCount > 0; dexRefCount--) {
                            ListFactory.readUInt(stream, 1);
                            for (int typeCount = (int) ListFactory.readUInt(stream, 1); typeCount > 0; typeCount--) {
                                ListFactory.readUInt(stream, 2);
                            }
                        }
                    }
                }
            }
            if (stream.available() != regionEnd) {
                ThrowHelper2.fail("Read too much data during profile line parse");
                return null;
            }
            entry.classes = readDeltaIndices(stream, entry.classSetSize);
            // The bitmap uses the same size rounding as writeClassBitmap. Bit m adds flag 2 and
            // bit m + methodCount adds flag 4, both ORed into any flag already recorded. Example
            // with 10 methods: bits 3 and 13 give method 3 a value of 6, or 7 if it also appeared
            // in the method region.
            BitSet flags = BitSet.valueOf(ListFactory.readBytes(stream, (methodCount * 2 + 7 & ~7) / 8));
            for (int method = 0; method < methodCount; method++) {
                int flag;
                if (flags.get(method)) {
                    flag = 2;
                } else {
                    flag = 0;
                }
                if (flags.get(method + methodCount)) {
                    flag |= 4;
                }
                // Methods with no flag bits set are not added, so the map holds only methods
                // flagged somewhere.
                if (flag != 0) {
                    Integer existing = (Integer) methods.get(method);
                    if (existing == null) {
                        existing = 0;
                    }
                    methods.put(method, flag | existing.intValue());
                }
            }
        }
        return entries;
    }

    public static final PaddingValuesImpl createPaddingValues(float start, float top, float end, float bottom) {
        return new PaddingValuesImpl(start, top, end, bottom);

// from unnamed/MediaUtils.java, first-commit lines 1374-1624
    public static boolean writeProfileData(ByteArrayOutputStream stream, byte[] version, ProfileEntry[] entries) {
        try {
            byte[] v001 = IoUtils.PROFILE_V001;
            byte[] v005 = IoUtils.PROFILE_V005;
            byte[] v015 = IoUtils.PROFILE_V015;
            // V015 writes a table of sections. V010 and V009 write one compressed block. V005 and
            // V001 write uncompressed rows straight to the stream. Any other version returns false
            // and writes nothing.
            boolean isV015 = Arrays.equals(version, v015);
            if (isV015) {
                ArrayList sections = new ArrayList<>(3);
                ArrayList sectionData = new ArrayList<>(3);
                Section dexFilesSection;
                try (ByteArrayOutputStream out = new ByteArrayOutputStream()) {
                    ListFactory.writeUInt16(out, entries.length);
                    int expectedSize = 2;
                    for (int index = 0; index < entries.length; index++) {
                        ProfileEntry entry = entries[index];
                        ListFactory.writeUInt(out, entry.dexChecksum, 4);
                        ListFactory.writeUInt(out, entry.typeIdCount, 4);
                        ListFactory.writeUInt(out, entry.numMethodIds, 4);
                        String key = normalizeDexPath(entry.apkName, entry.dexName, v015);
                        // Each dex row holds 14 bytes before its key: three 4-byte fields
                        // (checksum, type-id count, method-id count) and a 2-byte key length. An
                        // 8-byte key therefore makes a 22-byte row. The key length is counted in
                        // UTF-8 bytes, not chars.
                        expectedSize += 14;
                        Charset charset = StandardCharsets.UTF_8;
                        int length = key.getBytes(charset).length;
                        ListFactory.writeUInt16(out, length);
                        expectedSize += length;
                        out.write(key.getBytes(charset));
                    }
                    byte[] data = out.toByteArray();
                    // The size check ties the bytes actually written to the row layout counted
                    // above, so a change to one without the other throws here.
                    if (expectedSize != data.length) {
                        throw new IllegalStateException("Expected size " + expectedSize + ", does not match actual size " + data.length);
                    }
                    dexFilesSection = new Section(1, data, false);
                }
                sections.add(dexFilesSection);
                Section classesSection;
                try (ByteArrayOutputStream out = new ByteArrayOutputStream()) {
                    int expectedSize = 0;
                    for (int index = 0; index < entries.length; index++) {
                        ProfileEntry entry = entries[index];
                        ListFactory.writeUInt16(out, index);
                        // Each dex takes 4 bytes for its index and class count, plus 2 bytes per
                        // class. The count comes from classSetSize, but the loop writes
                        // classes.length values, so the two must agree or the size check throws.
                        expectedSize += 4;
                        ListFactory.writeUInt16(out, entry.classSetSize);
                        expectedSize += entry.classSetSize * 2;
                        int previous = 0;
                        for (int cls : entry.classes) {
                            // Classes are stored as deltas from the previous class, and
                            // readDeltaIndices rebuilds them by summing. The list is therefore
                            // expected in ascending order.
                            ListFactory.writeUInt16(out, cls - previous);
                            previous = cls;
                        }
                    }
                    byte[] data = out.toByteArray();
                    if (expectedSize != data.length) {
                        throw new IllegalStateException("Expected size " + expectedSize + ", does not match actual size " + data.length);
                    }
                    classesSection = new Section(3, data, true);
                }
                sections.add(classesSection);
                Section methodsSection;
                try (ByteArrayOutputStream out = new ByteArrayOutputStream()) {
                    int expectedSize = 0;
                    for (int index = 0; index < entries.length; index++) {
                        ProfileEntry entry = entries[index];
                        Iterator iterator = entry.methods.entrySet().iterator();
                        // flags is the union of every method's flag bits in this dex. It picks
                        // which bitmap slots writeFlagsBitmap emits and is also written as the
                        // section's 2-byte flag word.
                        int flags = 0;
                        while (iterator.hasNext()) {
                            flags |= ((Integer) ((Map.Entry) iterator.next()).getValue()).intValue();
                        }
                        byte[] bitmap;
                        try (ByteArrayOutputStream temp = new ByteArrayOutputStream()) {
                            writeFlagsBitmap(temp, flags, entry);
                            bitmap = temp.toByteArray();
                        }
                        byte[] indices;
                        try (ByteArrayOutputStream temp = new ByteArrayOutputStream()) {
                            writeClassIndices(temp, entry);
                            indices = temp.toByteArray();
                        }
                        ListFactory.writeUInt16(out, index);
                        // The length covers the 2-byte flag word, the bitmap and the index list.
                        // Each dex adds 6 more bytes for its own index and this length field.
                        int length = bitmap.length + 2 + indices.length;
                        expectedSize += 6;
                        ListFactory.writeUInt(out, length, 4);
                        ListFactory.writeUInt16(out, flags);
                        out.write(bitmap);
                        out.write(indices);
                        expectedSize += length;
                    }
                    byte[] data = out.toByteArray();
                    if (expectedSize != data.length) {
                        throw new IllegalStateException("Expected size " + expectedSize + ", does not match actual size " + data.length);
                    }
                    methodsSection = new Section(4, data, true);
                }
                sections.add(methodsSection);
                // The first section payload starts at 12 plus 16 bytes per table row. With the
                // three sections built above that is 12 + 3 × 16 = 60. Each row's offset then
                // grows by the stored length of the section before it, which is the compressed
                // length when the section is compressed.
                long offset = 12L + sections.size() * 16;
                ListFactory.writeUInt(stream, sections.size(), 4);
                for (int index = 0; index < sections.size(); index++) {
                    Section section = (Section) sections.get(index);
                    int type = section.type;
                    byte[] data = section.data;
                    long typeId;
                    // The type id written to the table is the section type minus one, so type 1
                    // becomes 0 and type 5 becomes 4.
                    if (type != 1) {
                        if (type != 2) {
                            if (type != 3) {
                                if (type != 4) {
                                    if (type != 5) {
                                        throw null;
                                    }
                                    typeId = 4L;
                                } else {
                                    typeId = 3L;
                                }
                            } else {
                                typeId = 2L;
                            }
                        } else {
                            typeId = 1L;
                        }
                    } else {
                        typeId = 0L;
                    }
                    ListFactory.writeUInt(stream, typeId, 4);
                    ListFactory.writeUInt(stream, offset, 4);
                    int length;
                    // A compressed section records its compressed length and then its raw length.
                    // An uncompressed section records its length and then 0 in the raw-length
                    // field.
                    if (section.compressed) {
                        long rawLength = data.length;
                        byte[] compressed = ListFactory.compress(data);
                        sectionData.add(compressed);
                        ListFactory.writeUInt(stream, compressed.length, 4);
                        ListFactory.writeUInt(stream, rawLength, 4);
                        length = compressed.length;
                    } else {
                        sectionData.add(data);
                        ListFactory.writeUInt(stream, data.length, 4);
                        ListFactory.writeUInt(stream, 0L, 4);
                        length = data.length;
                    }
                    offset += (long) length;
                }
                // Payloads follow the whole table, in the same order as the table rows, so the
                // running offsets written above point at them.
                for (int index = 0; index < sectionData.size(); index++) {
                    stream.write((byte[]) sectionData.get(index));
                }
            } else {
                byte[] v010 = IoUtils.PROFILE_V010;
                if (Arrays.equals(version, v010)) {
                    byte[] profileBytes = buildProfileBytes(entries, v010);
                    // Layout: dex count in one byte, the uncompressed size, the compressed size,
                    // then the compressed bytes.
                    ListFactory.writeUInt(stream, entries.length, 1);
                    ListFactory.writeUInt(stream, profileBytes.length, 4);
                    byte[] compressed = ListFactory.compress(profileBytes);
                    ListFactory.writeUInt(stream, compressed.length, 4);
                    stream.write(compressed);
                    return true;
                }
                if (Arrays.equals(version, v005)) {
                    ListFactory.writeUInt(stream, entries.length, 1);
                    for (ProfileEntry entry : entries) {
                        // Each method is written below as its index followed by a zero word, 4
                        // bytes per method, which is what this size field counts.
                        int methodBytes = entry.methods.size() * 4;
                        String key = normalizeDexPath(entry.apkName, entry.dexName, v005);
                        Charset charset = StandardCharsets.UTF_8;
                        ListFactory.writeUInt16(stream, key.getBytes(charset).length);
                        ListFactory.writeUInt16(stream, entry.classes.length);
                        ListFactory.writeUInt(stream, methodBytes, 4);
                        ListFactory.writeUInt(stream, entry.dexChecksum, 4);
                        stream.write(key.getBytes(charset));
                        for (Integer method : (Set<Integer>) entry.methods.keySet()) {
                            ListFactory.writeUInt16(stream, method);
                            ListFactory.writeUInt16(stream, 0);
                        }
                        int[] classes = entry.classes;
                        for (int cls : classes) {
                            ListFactory.writeUInt16(stream, cls);
                        }
                    }
                } else {
                    byte[] v009 = IoUtils.PROFILE_V009;
                    if (Arrays.equals(version, v009)) {
                        byte[] profileBytes = buildProfileBytes(entries, v009);
                        ListFactory.writeUInt(stream, entries.length, 1);
                        ListFactory.writeUInt(stream, profileBytes.length, 4);
                        byte[] compressed = ListFactory.compress(profileBytes);
                        ListFactory.writeUInt(stream, compressed.length, 4);
                        stream.write(compressed);
                        return true;
                    }
                    if (!Arrays.equals(version, v001)) {
                        return false;
                    }
                    // V001 stores the dex count in 2 bytes, unlike the 1-byte count of V005, V009
                    // and V010.
                    ListFactory.writeUInt16(stream, entries.length);
                    for (ProfileEntry entry : entries) {
                        String apkName = entry.apkName;
                        TreeMap methods = entry.methods;
                        String key = normalizeDexPath(apkName, entry.dexName, v001);
                        Charset charset = StandardCharsets.UTF_8;
                        ListFactory.writeUInt16(stream, key.getBytes(charset).length);
                        ListFactory.writeUInt16(stream, methods.size());
                        ListFactory.writeUInt16(stream, entry.classes.length);
                        ListFactory.writeUInt(stream, entry.dexChecksum, 4);
                        stream.write(key.getBytes(charset));
                        for (Integer method : (Set<Integer>) methods.keySet()) {
                            ListFactory.writeUInt16(stream, method);
                        }
                        int[] classes = entry.classes;
                        for (int cls : classes) {
                            ListFactory.writeUInt16(stream, cls);
                        }
                    }
                }
            }
            return true;
        } catch (Throwable thrown) {
            // Every failure, checked IOExceptions included, leaves through sneakyRethrow
            // unwrapped, even though this method declares no exceptions.
            throw sneakyRethrow(thrown);
        }
    }

    public static final void renderStyledBoxWithDefaults(Function0 onClick, Modifier3 modifier, boolean enabled, Shape shape, ColorPalette colors, PaddingValues contentPadding, ContentFunction content, Composer composer, int changed, int defaults) {

// from unnamed/MediaUtils.java, first-commit lines 1699-1733
    }

    /**
     * Writes the flag-1 method list, then the class deltas, then a bitmap with two slots of
     * methodCount bits each. Bit m marks flag 2 and bit m + methodCount marks flag 4.
     * readProfileEntries reads this layout back.
     */
    public static void writeClassBitmap(ByteArrayOutputStream stream, ProfileEntry entry) throws IOException {
        writeClassIndices(stream, entry);
        int methodCount = entry.numMethodIds;
        int[] classes = entry.classes;
        int previous = 0;
        for (int cls : classes) {
            ListFactory.writeUInt16(stream, cls - previous);
            previous = cls;
        }
        // The bitmap size rounds 2 × methodCount bits up to whole bytes: 13 methods give 26 bits,
        // rounded to 32, which is 4 bytes.
        byte[] bitmap = new byte[(methodCount * 2 + 7 & ~7) / 8];
        for (Map.Entry methodEntry : (Set<Map.Entry>) entry.methods.entrySet()) {
            int method = (Integer) methodEntry.getKey();
            int flags = (Integer) methodEntry.getValue();
            if ((flags & 2) != 0) {
                bitmap[method / 8] |= 1 << method % 8;
            }
            if ((flags & 4) != 0) {
                // Example with 10 methods: method 3 carrying flag 4 goes to bit 13, which is byte
                // 1, bit 5.
                int bit = method + methodCount;
                int position = bit / 8;
                byte current = bitmap[position];
                bitmap[position] = (byte) (1 << bit % 8 | current);
            }
        }
        stream.write(bitmap);

// from unnamed/MediaUtils.java, first-commit lines 1748-1757
    }

    public static void writeDexHeader(ByteArrayOutputStream stream, ProfileEntry entry, String key) throws IOException {
        Charset charset = StandardCharsets.UTF_8;
        ListFactory.writeUInt16(stream, key.getBytes(charset).length);
        ListFactory.writeUInt16(stream, entry.classSetSize);
        ListFactory.writeUInt(stream, entry.hotMethodRegionSize, 4);
        ListFactory.writeUInt(stream, entry.dexChecksum, 4);
        ListFactory.writeUInt(stream, entry.numMethodIds, 4);
        stream.write(key.getBytes(charset));

// from unnamed/MediaUtils.java, first-commit lines 1777-1805
    public static void writeFlagsBitmap(ByteArrayOutputStream stream, int flags, ProfileEntry entry) throws IOException {
        int methodCount = entry.numMethodIds;
        // Emits one slot of methodCount bits for each bit of flags other than 1; only flags 2 and
        // 4 are checked. Slots follow ascending flag order, and the slot counter only advances for
        // flags present in flags. So when flags is 4 alone, the flag-4 bits start at slot 0.
        // Example: flags 6 and 10 methods give 20 bits, which is 3 bytes, and method 3 with flag 4
        // lands on bit 13.
        byte[] bitmap = new byte[(Integer.bitCount(flags & ~1) * methodCount + 7 & ~7) / 8];
        for (Map.Entry methodEntry : (Set<Map.Entry>) entry.methods.entrySet()) {
            int method = (Integer) methodEntry.getKey();
            int methodFlags = (Integer) methodEntry.getValue();
            int slot = 0;
            for (int flag = 1; flag <= 4; flag <<= 1) {
                if (flag != 1 && (flag & flags) != 0) {
                    // A bit is set only when the method carries that flag. Flag 1 is never in the
                    // bitmap; writeClassIndices covers it.
                    if ((flag & methodFlags) == flag) {
                        int bit = slot * methodCount + method;
                        int position = bit / 8;
                        byte current = bitmap[position];
                        bitmap[position] = (byte) (1 << bit % 8 | current);
                    }
                    slot++;
                }
            }
        }
        stream.write(bitmap);
    }


// from unnamed/MediaUtils.java, first-commit lines 1848-1868
    /**
     * Emits only methods whose flag value has bit 1 set. Each is written as a 16-bit delta from
     * the previous such method, followed by a zero word. The methods map is a TreeMap, so keys
     * come in ascending order and the deltas are never negative. Example: methods 4 and 9 give 4,
     * 0, 5, 0.
     */
    public static void writeClassIndices(ByteArrayOutputStream stream, ProfileEntry entry) throws IOException {
        int previous = 0;
        for (Map.Entry methodEntry : (Set<Map.Entry>) entry.methods.entrySet()) {
            int method = (Integer) methodEntry.getKey();
            if ((((Integer) methodEntry.getValue()).intValue() & 1) == 0) {
                continue;
            }
            ListFactory.writeUInt16(stream, method - previous);
            ListFactory.writeUInt16(stream, 0);
            previous = method;
        }
    }

    public static final DensityBoundText withDensity(TextSource source, Composer composer) {
        return new DensityBoundText(source, (LayoutModifier2) composer.consume(LocalKeys.density));
