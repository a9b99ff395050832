// Library branches that R8 merged into unnamed/PhotoSettingsContent.java, moved here from it as they stood in the first commit.
// They copy library internals (private or package-private members of the served libraries), cannot compile
// against those libraries, and nothing in the app constructs them; the build uses the libraries themselves.
// Not compiled.

// from unnamed/PhotoSettingsContent.java, first-commit lines 985-1001
                    return unitResult;
                }
            case 9:
                {
                    DragOffset dragOffset = (DragOffset) state;
                    Drag drag = (Drag) extra;
                    Track track = (Track) callback;
                    float floatValue = ((Float) first).floatValue();
                    ((Float) second).getClass();
                    // The incoming value is read relative to dragOffset.a, and that offset then
                    // grows only by the value returned through the track call, never by the raw
                    // incoming value. The difference taken on the next call therefore starts from
                    // what was actually consumed.
                    long delta = drag.h(drag.d(floatValue - dragOffset.a));
                    Drag trackDrag = track.a;
                    float consumed = drag.d(drag.g(trackDrag.c(trackDrag.k, delta, 1)));
                    dragOffset.a += consumed;
