/*
 * An lj2 operation with a shared instance c. Its method a takes the table, anchor and fixups from
 * argument slots 1, 0 and 2. It applies the fixups through a writer opened on that table, then
 * passes the table and the anchor's index to writer.A between d() and k().
 */
package unnamed;

public final class si2 extends lj2 {
    public static final si2 c = new si2(0, 3, 1);

    public si2(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override
    public final void a(mf args, xh applier, oi3 writer, a43 rememberManager, nj2 errorContext) {
        li3 table = (li3) args.d(1);
        w6 anchor = (w6) args.d(0);
        p61 fixups = (p61) args.d(2);
        oi3 tableWriter = table.d();
        try {
            d71 context = errorContext != null ? new d71(19, errorContext, writer) : null;
            if (!fixups.s.a0()) {
                hj0.a("FixupList has pending fixup operations that were not realized. Were there mismatched insertNode() and endNodeInsert() calls?");
            }
            fixups.r.Z(applier, tableWriter, rememberManager, context);
        } catch (Throwable e) {
            // The table writer is closed with false on any failure before the error is rethrown,
            // and with true only after the fixups succeed.
            tableWriter.e(false);
            throw e;
        }
        tableWriter.e(true);
        writer.d();
        anchor.getClass();
        int index = table.a(anchor);
        writer.A(table, index);
        writer.k();
    }
}
