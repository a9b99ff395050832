/*
 * Holds editor flags as distinct bits, so several can be OR-ed into one int and tested with AND.
 * OLIVE_COVER_TIME_UNKNOWN is -1, marking a cover time that is not known.
 */
package com.oplus.gallery.olive_editor.editor;

public final class OliveEditorConst {
    public static final OliveEditorConst INSTANCE = new OliveEditorConst();

    public static final int FLAG_OLIVE_EDITOR_TRANSFORM = 0x1;

    public static final int FLAG_OLIVE_EDITOR_ADJUST = 0x2;

    public static final int FLAG_OLIVE_EDITOR_FILTER = 0x4;

    public static final int FLAG_OLIVE_EDITOR_WATER_MAKER = 0x8;

    public static final int FLAG_OLIVE_ELIMINATE = 0x10;

    public static final int FLAG_OLIVE_EDITOR_SWIPE_CROP = 0x20;

    public static final long OLIVE_COVER_TIME_UNKNOWN = -1L;

    private OliveEditorConst() {
    }
}
