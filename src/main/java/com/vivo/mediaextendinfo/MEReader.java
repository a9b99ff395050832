package com.vivo.mediaextendinfo;

import java.io.IOException;

/**
 * Random-access source the extend info and stream readers work through. Positions are absolute
 * offsets from the start of the data.
 */
public abstract class MEReader {

    public abstract void close() throws IOException;

    public abstract int read(byte[] buffer, int offset, int length) throws IOException;

    public abstract void seek(long position) throws IOException;

    public abstract long size() throws IOException;

    public abstract byte[] read(int numBytes) throws IOException;
}
