/*
 * Adapts a FileChannel to the MEReader interface; the channel can be passed directly or taken from
 * a FileInputStream. seek and size go straight to the channel's own position and length, reads
 * fill from the current channel position, and close closes the channel.
 */
package com.vivo.mediaextendinfo;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public class MEReaderFileChannel extends MEReader {
    private static final String TAG = "_V_MediaExtend_ReaderFileChannel";
    private FileChannel mFileChannel;

    public MEReaderFileChannel(FileChannel fileChannel) {
        if (fileChannel == null) {
            throw new NullPointerException();
        }
        mFileChannel = fileChannel;
    }

    public MEReaderFileChannel(FileInputStream inputStream) {
        if (inputStream == null) {
            throw new NullPointerException();
        }
        // The channel shares its position with the stream, so reading through either one moves the
        // other.
        mFileChannel = inputStream.getChannel();
    }

    @Override
    public void close() throws IOException {
        mFileChannel.close();
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        // Returns the number of bytes the channel actually read, or -1 at end of file; only those
        // bytes are copied.
        ByteBuffer byteBuffer = ByteBuffer.allocate(length);
        int count = mFileChannel.read(byteBuffer);
        // A zero or negative count is passed back unchanged and buffer is not written.
        if (count <= 0) {
            return count;
        }
        byte[] data = byteBuffer.array();
        System.arraycopy(data, 0, buffer,  offset, count);
        return count;

    }

    @Override
    public void seek(long position) throws IOException {
        mFileChannel.position(position);
    }

    @Override
    public long size() throws IOException {
        return mFileChannel.size();
    }

    @Override
    public byte[] read(int numBytes) throws IOException {
        ByteBuffer byteBuffer = ByteBuffer.allocate(numBytes);
        // The channel may fill less than numBytes; the returned array is always numBytes long, so
        // bytes not filled by the read stay zero.
        mFileChannel.read(byteBuffer);
        return byteBuffer.array();
    }
}
