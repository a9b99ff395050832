package unnamed;

import java.util.ArrayList;

/**
 * The MP entries of an MpfInfo, one MpEntry per image.
 */
public final class MpEntryList {
    public ArrayList entries;
}
