/*
 * Holds a JPEG being rewritten into a new file: the constructor opens the output file and parses
 * the input into sections through a JpegLiveReader. The XMP and MPF update methods swap in a new
 * section list only on success, and writeXmpMetaData also records how many bytes the XMP section
 * changed by for the later MPF adjustment. writeJpegFile writes the sections, and writeVideoData
 * appends raw bytes to the same output stream.
 */
package com.hihonor.mcs.media.datacenter.livephoto;

import android.util.Log;
import android.util.Pair;

import com.adobe.xmp.XMPMeta;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

class JpegLiveWriter
{
    private static final String TAG = "MDC_JpegLiveWriter";
    private InputStream in;
    private OutputStream out;
    private JpegLiveReader reader;
    private List<JpegSection> sectionList;
    private int xmpSectionLengthChanged = 0;

    public JpegLiveWriter(InputStream inputStream, File file)
    {
        // Any failure here, the null check included, closes whatever streams were set and rethrows
        // the same throwable unchanged.
        try
        {
            if (inputStream == null || file == null)
            {
                throw new NullPointerException("fileName is empty");
            }
            this.in = inputStream;
            // Creates or truncates the target file at once, before any parsing.
            this.out = new FileOutputStream(file);
            this.reader = new JpegLiveReader(this.in, false);
            this.sectionList = this.reader.getJpegSections();
        }
        catch (Throwable thrown)
        {
            release();
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void finalize()
            throws Throwable
    {
        super.finalize();
        // Also closes the streams when the object is finalized.
        release();
    }

    public MpfInfo getMpfInfo()
    {
        return this.reader.getMpfInfo();
    }

    public Pair<XMPMeta, XmpInfo> getXmpPairInfo()
    {
        return this.reader.getXmpPairInfo();
    }

    public int getXmpSectionLengthChanged()
    {
        return this.xmpSectionLengthChanged;
    }

    public void release()
    {
        Utils.closeSilently(this.in);
        Utils.closeSilently(this.out);
    }

    public boolean writeJpegFile()
    {
        return JpegUtils.writeJpegFile(this.out, this.sectionList);
    }

    public boolean writeMpfInfo(MpfInfo mpfInfo)
    {
        if (mpfInfo == null)
        {
            return false;
        }
        List<JpegSection> updateSectionMpf = JpegUtils.updateSectionMpf(this.sectionList, mpfInfo);
        boolean z = updateSectionMpf != null;
        if (z)
        {
            // On failure the previous sections are kept.
            this.sectionList = updateSectionMpf;
        }
        Log.i(TAG, "updateSectionMpf result: " + z);
        return z;
    }

    public boolean writeVideoData(InputStream inputStream)
            throws IOException
    {
        if (inputStream == null)
        {
            Log.w(TAG, "vidStream is null");
            return false;
        }
        if (this.out == null)
        {
            Log.w(TAG, "outputStream is null");
            return false;
        }
        // Copies in 32768-byte chunks until end of stream; the input is left open and the total
        // byte count is only logged.
        byte[] bArr = new byte[32768];
        int i = 0;
        while (true)
        {
            int read = inputStream.read(bArr);
            if (read == -1)
            {
                Log.i(TAG, "vid length " + i);
                return true;
            }
            i += read;
            this.out.write(bArr, 0, read);
        }
    }

    public boolean writeXmpMetaData(XMPMeta xMPMeta)
    {
        Log.d(TAG, "writeXmpMetaData");
        if (xMPMeta == null)
        {
            return false;
        }
        Pair<List<JpegSection>, Integer> updateSectionXmp = JpegUtils.updateSectionXmp(this.sectionList, xMPMeta);
        List<JpegSection> list = updateSectionXmp.first;
        StringBuilder sb = new StringBuilder();
        sb.append("updateSectionXmp result: ");
        sb.append(list != null);
        Log.i(TAG, sb.toString());
        // A null list means the XMP update failed; the sections and recorded length change then
        // stay as they were.
        if (list == null)
        {
            return false;
        }
        this.sectionList = list;
        // Read through getXmpSectionLengthChanged to adjust the MPF primary image size.
        this.xmpSectionLengthChanged = updateSectionXmp.second;
        return true;
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
