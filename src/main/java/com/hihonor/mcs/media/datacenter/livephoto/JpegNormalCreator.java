/*
 * Turns a motion photo back into a plain JPEG, working on the section list of an already parsed
 * JpegLiveReader. removeVideoData shortens the last section, updateXmpSection clears the motion
 * photo marks from the XMP and records how much that section changed in size, and updateMpfSection
 * uses that change to adjust the MPF primary image size, so the XMP step must come first. The
 * result goes either to the cover file or to an in-memory stream.
 */
package com.hihonor.mcs.media.datacenter.livephoto;

import android.util.Log;
import android.util.Pair;

import com.adobe.xmp.XMPMeta;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;

class JpegNormalCreator
{
    private static final String TAG = "MDC_JpegNormalCreator";
    private File coverFile;
    private final JpegLiveReader reader;
    private List<JpegSection> sectionList;
    private int xmpSectionLengthChanged = 0;

    public JpegNormalCreator(JpegLiveReader jpegLiveReader, File file)
    {
        if (file == null)
        {
            throw new NullPointerException("coverFile is null");
        }
        this.coverFile = file;
        this.reader = jpegLiveReader;
        // This is the reader's own list, so in-place changes such as removeVideoData also show
        // through the reader.
        this.sectionList = this.reader.getJpegSections();
    }

    /**
     * Sets the motion photo flag to 0 and removes every MotionPhoto container item, keeping the
     * others; an empty or missing list is left alone.
     */
    private void updateNormalPhotoXmp(XmpInfo xmpInfo)
    {
        xmpInfo.setMotionPhoto(0);
        List<XmpInfo.ContainerItem> itemList = xmpInfo.getItemList();
        if (itemList != null && !itemList.isEmpty())
        {
            Iterator<XmpInfo.ContainerItem> it = itemList.iterator();
            while (it.hasNext())
            {
                if ("MotionPhoto".equals(it.next().getSemantic()))
                {
                    it.remove();
                }
            }
            xmpInfo.setItemList(itemList);
        }
    }

    /**
     * Shortens the last section's usable data length by i bytes, in place; for example 5000000
     * available bytes and i of 3000000 leave 2000000.
     */
    public void removeVideoData(int i)
    {
        List<JpegSection> list = this.sectionList;
        if (list != null && !list.isEmpty())
        {
            int size = this.sectionList.size() - 1;
            JpegSection jpegSection = this.sectionList.get(size);
            jpegSection.setDataAvlLength(jpegSection.getDataAvlLength() - i);
            this.sectionList.set(size, jpegSection);
        }
    }

    public boolean updateMpfSection()
    {
        List<JpegSection> list = this.sectionList;
        if (list != null && !list.isEmpty())
        {
            // The MPF data comes from the reader's cached parse, not from the updated section
            // list.
            MpfInfo mpfInfo2 = this.reader.getMpfInfo();
            if (mpfInfo2 == null)
            {
                // No MPF data means nothing to adjust, which counts as success.
                return true;
            }
            // Uses the size change recorded by updateXmpSection; before that call it is still 0.
            JpegUtils.updateMpfPrimaryImageSize(mpfInfo2, this.xmpSectionLengthChanged);
            this.sectionList = JpegUtils.updateSectionMpf(this.sectionList, mpfInfo2);
            return true;
        }
        Log.w(TAG, "jpeg sections is empty, not valid jpeg data.");
        return false;
    }

    public boolean updateXmpSection()
    {
        List<JpegSection> list = this.sectionList;
        if (list != null && !list.isEmpty())
        {
            // XMP is looked up in the current section list; an image lacking either parsed part
            // cannot be converted and gives false.
            Pair<XMPMeta, XmpInfo> xmpPair = JpegUtils.getXmpPair(this.sectionList);
            XMPMeta xMPMeta = null;
            XmpInfo xmpInfo2 = xmpPair == null ? null : (XmpInfo) xmpPair.second;
            if (xmpPair != null)
            {
                xMPMeta = (XMPMeta) xmpPair.first;
            }
            if (xmpInfo2 == null || xMPMeta == null)
            {
                return false;
            }
            updateNormalPhotoXmp(xmpInfo2);
            XMPMeta removeMotionPhotoXmpMeta = XmpGenerator.removeMotionPhotoXmpMeta(xMPMeta, xmpInfo2);
            Pair<List<JpegSection>, Integer> updateSectionXmp = JpegUtils.updateSectionXmp(this.sectionList, removeMotionPhotoXmpMeta);
            // On failure the sections and the length change stay as they were.
            if (updateSectionXmp.first == null)
            {
                Log.w(TAG, "update xmp section failed.");
                return false;
            }
            this.sectionList = updateSectionXmp.first;
            this.xmpSectionLengthChanged = updateSectionXmp.second;
            return true;
        }
        Log.w(TAG, "jpeg sections is empty, not valid jpeg data.");
        return false;
    }

    public boolean writeJpegData()
    {
        File file = this.coverFile;
        if (file != null)
        {
            try
            {
                // Creates or truncates the cover file; the stream is closed on success and on
                // failure, with a close error added as suppressed to the original throwable.
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                try
                {
                    boolean writeJpegFile = JpegUtils.writeJpegFile(fileOutputStream, this.sectionList);
                    fileOutputStream.close();
                    return writeJpegFile;
                }
                catch (Throwable th)
                {
                    try
                    {
                        fileOutputStream.close();
                    }
                    catch (Throwable th2)
                    {
                        th.addSuppressed(th2);
                    }
                    throw th;
                }
            }
            catch (IOException e)
            {
                // An IOException from opening, writing or closing is logged and reported as false.
                Log.w(TAG, "write jpeg error:" + e.getMessage());
                return false;
            }
        }
        // Reached only when the constructor without a file was used.
        throw new NullPointerException("coverFile is null");
    }

    public InputStream writeJpegDataStream()
    {
        try
        {
            // Builds the JPEG in memory and returns it as a stream, or null if an IOException
            // occurs.
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            try
            {
                JpegUtils.writeJpegFile(byteArrayOutputStream, this.sectionList);
                ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
                byteArrayOutputStream.close();
                return byteArrayInputStream;
            }
            catch (Throwable th)
            {
                try
                {
                    byteArrayOutputStream.close();
                }
                catch (Throwable th2)
                {
                    th.addSuppressed(th2);
                }
                throw th;
            }
        }
        catch (IOException e)
        {
            Log.w(TAG, "write jpeg error:" + e.getMessage());
            return null;
        }
    }

    public JpegNormalCreator(JpegLiveReader jpegLiveReader)
    {
        // Leaves coverFile null, so only writeJpegDataStream can produce output from this
        // instance.
        this.reader = jpegLiveReader;
        this.sectionList = this.reader.getJpegSections();
    }
}
