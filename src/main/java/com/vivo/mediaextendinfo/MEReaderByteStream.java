/*
 * Presents an in-memory copy of a ByteArrayInputStream as a seekable MEReader. The constructor
 * copies the stream's remaining bytes into one array, and read, seek and size then work on that
 * array through a cursor. The source stream is left at the position it started from.
 */
package com.vivo.mediaextendinfo;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public class MEReaderByteStream extends MEReader{
    private static final String TAG = "_V_MediaExtend_MEReaderByteStream";
    private byte[] mDataBuff;
    /**
     * mPosition is the index of the next byte to copy out; it starts at 0 and advances with each
     * read.
     */
    private int mPosition;
    /**
     * Number of copied bytes; every read is cut short at this bound.
     */
    private int mCount;

    public MEReaderByteStream(ByteArrayInputStream inputStream) {
        if (inputStream == null) {
            throw new NullPointerException();
        }
        // 创建 数组，长度是 输入流的长度
        mDataBuff = new byte[inputStream.available()];
        // 读取全部数据后恢复输入流位置
        try {
            // Mark then reset returns the stream to where it started, so the caller can still read
            // it after the copy; ByteArrayInputStream ignores the mark limit argument.
            inputStream.mark(0);
            inputStream.read(mDataBuff);
            inputStream.reset();
        } catch (IOException err) {
            Log.e(TAG, "create MEReaderByteStream error " + err);
        }
        mPosition = 0;
        mCount = mDataBuff.length;
    }

    @Override
    public void close() {
    }

    @Override
    public int read(byte[] buffer, int offset, int length) {
        if (buffer == null) {
            throw new NullPointerException();
        }
        if ((offset < 0) || (length < 0) || (length > buffer.length - offset)) {
            throw new IndexOutOfBoundsException();
        }
        if (length == 0) {
            return 0;
        }

        // A read past the end is shortened instead of rejected: with 100 bytes and the cursor at
        // 90, a request for 20 copies 10 and returns 10.
        if ((mPosition + length) > mCount) {
            length = mCount - mPosition;
            Log.w(TAG, "read length bigger than available read length");
        }
        System.arraycopy(mDataBuff, mPosition, buffer, offset, length);
        mPosition += length;
        return length;
    }

    @Override
    public void seek(long position) {
        // Only positions below mCount are accepted, so seeking to exactly the end of the data
        // throws.
        if (position >= mCount) {
            throw new IndexOutOfBoundsException();
        }
        mPosition = (int) position;
    }

    @Override
    public long size() {
        return mDataBuff.length;
    }

    @Override
    public byte[] read(int numBytes) {
        if ((mPosition + numBytes) > mCount) {
            numBytes = mCount - mPosition;
            Log.w(TAG, "read length bigger than available read length");
        }
        byte[] dataBuff = new byte[numBytes];
        System.arraycopy(mDataBuff, mPosition, dataBuff, 0, numBytes);
        mPosition += numBytes;
        return dataBuff;
    }
}
