package com.vivo.mediaextendinfo;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Reader backed by a RandomAccessFile. Position and size come from the file, and close() closes
 * it, so a reader wrapped around a caller's file must not be closed.
 */
public class MEReaderRAFile extends MEReader {
    private RandomAccessFile mRAFile;

    public MEReaderRAFile(RandomAccessFile raFile) {
        if (raFile == null) {
            throw new NullPointerException();
        }
        mRAFile = raFile;
    }

    public MEReaderRAFile(String filePath, String mode) throws FileNotFoundException {
        mRAFile = new RandomAccessFile(filePath, mode);
    }

    @Override
    public void close() throws IOException {
        mRAFile.close();
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        return mRAFile.read(buffer, offset, length);
    }

    @Override
    public void seek(long position) throws IOException {
        mRAFile.seek(position);
    }

    @Override
    public long size() throws IOException {
        return mRAFile.length();
    }

    @Override
    public byte[] read(int numBytes) throws IOException {
        // The returned array is always numBytes long; bytes past end of file stay zero.
        byte[] data = new byte[numBytes];
        int done = 0;
        while (done < numBytes) {
            int len = mRAFile.read(data, done, numBytes - done);
            if (len < 0) {
                break;
            }
            done += len;
        }
        return data;
    }
}
