/*
 * Builds a motion photo file from a cover JPEG stream and a video stream. The constructor gives
 * the JPEG stream and target file to a JpegLiveWriter, which parses the image sections.
 * writeJpegData rewrites the XMP with the video placement, adjusts the MPF data by the XMP size
 * change, and writes the sections. writeVideoData copies the video to the same output, so it must
 * follow writeJpegData for the video to sit after the image.
 */
package com.hihonor.mcs.media.datacenter.livephoto;

import android.util.Log;
import android.util.Pair;

import com.adobe.xmp.XMPMeta;
import com.adobe.xmp.XMPMetaFactory;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

class JpegLiveCreator
{
    private static final String TAG = "MDC_JpegLiveCreate";
    private JpegLiveWriter jpegLiveWriter;

    private InputStream videoStream;
    private int vidLength = 0;

    public JpegLiveCreator(InputStream inputStream, InputStream inputStream2, File file)
    {
        if (inputStream == null || inputStream2 == null || file == null)
        {
            throw new NullPointerException("inputStream is null");
        }
        this.videoStream = inputStream2;
        this.jpegLiveWriter = new JpegLiveWriter(inputStream, file);
    }

    /**
     * Marks the XMP as a version 1 motion photo; time arguments are multiplied by 1000, so start
     * 200 and duration 3000 give video start 200000 and end 3200000, and a negative presentation
     * time is stored as -1.
     */
    private void updateMotionPhotoXmp(XmpInfo xmpInfo, int i, int i2, int i3, String str, int i4)
    {
        xmpInfo.setMotionPhoto(1);
        xmpInfo.setMotionPhotoVersion(1);
        if (i3 < 0)
        {
            xmpInfo.setMotionPhotoPresentationTimestampUs(-1L);
        }
        else
        {
            xmpInfo.setMotionPhotoPresentationTimestampUs(i3 * 1000L);
        }
        xmpInfo.setMotionPhotoVideoLength(i4);
        xmpInfo.setVideoStartUs(i * 1000L);
        xmpInfo.setVideoEndUs((i + i2) * 1000L);
        List<XmpInfo.ContainerItem> itemList = xmpInfo.getItemList();
        // With no container list, a fresh one gets a Primary JPEG item and a MotionPhoto item of
        // the video length.
        if (itemList == null)
        {
            itemList = new ArrayList<>();
            itemList.add(new XmpInfo.ContainerItem("image/jpeg", "Primary", 0, 0));
            itemList.add(new XmpInfo.ContainerItem(str, "MotionPhoto", i4, 0));
            xmpInfo.setItemList(itemList);
            return;
        }
        boolean z = false;
        boolean z2 = false;
        // Existing MotionPhoto items take the new MIME type and length; a missing Primary or
        // MotionPhoto item is appended afterwards.
        for (XmpInfo.ContainerItem containerItem : itemList)
        {
            if ("MotionPhoto".equals(containerItem.getSemantic()))
            {
                containerItem.setMimeType(str);
                containerItem.setLength(i4);
                z = true;
            }
            else if ("Primary".equals(containerItem.getSemantic()))
            {
                z2 = true;
            }
        }
        if (!z)
        {
            itemList.add(new XmpInfo.ContainerItem(str, "MotionPhoto", i4, 0));
        }
        if (!z2)
        {
            itemList.add(new XmpInfo.ContainerItem("image/jpeg", "Primary", 0, 0));
        }
        xmpInfo.setItemList(itemList);
    }

    private boolean writeJpegMpf()
    {
        MpfInfo mpfInfo = this.jpegLiveWriter.getMpfInfo();
        if (mpfInfo == null)
        {
            // A JPEG without MPF data needs no MPF change, so this counts as success.
            return true;
        }
        // Uses the XMP size change recorded by writeJpegXmp, so this must run after it.
        JpegUtils.updateMpfPrimaryImageSize(mpfInfo, this.jpegLiveWriter.getXmpSectionLengthChanged());
        return this.jpegLiveWriter.writeMpfInfo(mpfInfo);
    }

    private boolean writeJpegXmp(int videoStartUs, int videoDurationUs, int timeUs, String mimeType)
    {
        try
        {
            // The video length stored in the XMP is what available() reports before any video
            // bytes are read, so this must run before writeVideoData drains the stream.
            this.vidLength = this.videoStream.available();
        }
        catch (IOException e)
        {
            Log.w(TAG, "error:" + e.getMessage());
            return false;
        }
        Pair<XMPMeta, XmpInfo> xmpPairInfo = this.jpegLiveWriter.getXmpPairInfo();
        XmpInfo xmpInfo = xmpPairInfo == null ? null : (XmpInfo) xmpPairInfo.second;
        int length = this.vidLength;
        if (xmpInfo == null)
        {
            xmpInfo = XmpInfo.createMotionPhotoXmpInfo(videoStartUs, videoDurationUs, timeUs, mimeType, length);
        }
        else
        {
            updateMotionPhotoXmp(xmpInfo, videoStartUs, videoDurationUs, timeUs, mimeType, length);
        }
        XMPMeta xMPMeta = xmpPairInfo != null ? xmpPairInfo.first : null;
        if (xMPMeta == null)
        {
            xMPMeta = XMPMetaFactory.create();
        }
        XMPMeta updateXmpMeta = XmpGenerator.updateXmpMeta(xMPMeta, xmpInfo);
        return this.jpegLiveWriter.writeXmpMetaData(updateXmpMeta);
    }

    public void release()
    {
        JpegLiveWriter jpegLiveWriter = this.jpegLiveWriter;
        if (jpegLiveWriter != null)
        {
            jpegLiveWriter.release();
            this.jpegLiveWriter = null;
        }
        Utils.closeSilently(this.videoStream);
    }

    public boolean writeJpegData(int startUs, int durationUs, int timeUs, String mimeType)
    {
        // XMP and MPF steps only replace the writer's section list; nothing reaches the output
        // file unless both succeed.
        if (!writeJpegXmp(startUs, durationUs, timeUs, mimeType))
        {
            Log.e(TAG, "writeJpegXmp error");
            return false;
        }
        if (!writeJpegMpf())
        {
            Log.e(TAG, "writeJpegMpf error");
            return false;
        }
        return this.jpegLiveWriter.writeJpegFile();
    }

    public boolean writeVideoData()
    {
        InputStream inputStream = this.videoStream;
        if (inputStream == null)
        {
            Log.w(TAG, "videoStream is null");
            return false;
        }
        try
        {
            return this.jpegLiveWriter.writeVideoData(inputStream);
        }
        catch (IOException e)
        {
            Log.e(TAG, "writeVideoData error:" + e.getMessage());
            return false;
        }
    }
}
