// Library branches that R8 merged into unnamed/ThrowHelper.java, moved here from it as they stood in the first commit:
// ML Kit's protobuf exceptions (not served), firebase-encoders' EncodingException (not on the class path) and
// datatransport's SQLiteEventStore query of the active transport contexts (the class implemented that store's
// private function type, DatabaseFunction). They copy library internals and nothing in the app calls them; the build
// uses the libraries themselves. Not compiled.

// from unnamed/ThrowHelper.java, first-commit lines 83-89
    public static void throwInvalidProtocolBuffer(String str) {
        try {
            throw new zzbew(str);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

// from unnamed/ThrowHelper.java, first-commit lines 91-97
    public static void throwInvalidWireType() {
        try {
            throw new zzbev("Protocol message tag had invalid wire type.");
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

// from unnamed/ThrowHelper.java, first-commit lines 99-101
    public static void throwMessageException(String str) {
        throw new EncodingException(str);
    }

// from unnamed/ThrowHelper.java, first-commit lines 123-145
    @Override // unnamed.DatabaseFunction
    public final Object apply(Object obj) {
        // distinct means each context appears once, however many events reference it.
        Cursor rawQuery = ((SQLiteDatabase) obj).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
        try {
            Cursor cursor = rawQuery;
            ArrayList arrayList = new ArrayList();
            while (cursor.moveToNext()) {
                TransportContextBuilder builder = TransportContexts.builder();
                builder.setBackendName(cursor.getString(1));
                builder.priority = PriorityMapper.toPriority(cursor.getInt(2));
                String string = cursor.getString(3);
                // Extras are stored as Base64 text. A null column stays null rather than becoming
                // an empty array.
                builder.extras = string == null ? null : Base64.decode(string, 0);
                arrayList.add(builder.build());
            }
            return arrayList;
        } finally {
            // The cursor is closed even if building a row throws.
            rawQuery.close();
        }
    }
