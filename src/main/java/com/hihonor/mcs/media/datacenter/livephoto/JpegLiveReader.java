/*
 * Parses a JPEG stream into sections once, in the constructor, then looks up MPF and XMP data
 * among them on demand. Each lookup sets its init flag before scanning and caches the first
 * section that parses, so later calls return the cached value, including null when nothing
 * matched, without scanning again.
 */
package com.hihonor.mcs.media.datacenter.livephoto;

import android.util.Pair;

import com.adobe.xmp.XMPMeta;

import java.io.InputStream;
import java.util.List;

class JpegLiveReader
{
    private boolean initMpf;
    private boolean initXmp;
    private InputStream inputStream;
    private List<JpegSection> jpegSections;

    private MpfInfo mMpfInfo;
    private Pair<XMPMeta, XmpInfo> mPairXmpInfo = null;

    public JpegLiveReader(InputStream inputStream, boolean z)
    {
        this.initXmp = false;
        this.initMpf = false;
        if (inputStream == null)
        {
            throw new NullPointerException("inputStream is null");
        }
        this.inputStream = inputStream;
        init(z);
    }

    private void init(boolean z)
    {
        this.jpegSections = JpegSectionParser.parseStream(this.inputStream, z);
    }

    /**
     * Returns the reader's own list, so callers that change it or its sections change what this
     * reader sees.
     */
    public List<JpegSection> getJpegSections()
    {
        return this.jpegSections;
    }

    public MpfInfo getMpfInfo()
    {
        if (this.initMpf)
        {
            return this.mMpfInfo;
        }
        this.initMpf = true;
        List<JpegSection> jpegSections = getJpegSections();
        if (jpegSections == null)
        {
            // The init flag is already set, so null is returned on every later call too.
            return null;
        }
        for (JpegSection jpegSection : jpegSections)
        {
            MpfInfo parseFromBuffer = MpfParser.parseFromBuffer(jpegSection.getData());
            if (parseFromBuffer != null)
            {
                this.mMpfInfo = parseFromBuffer;
                return parseFromBuffer;
            }
        }
        return null;
    }

    public XmpInfo getXmpInfo()
    {
        Pair<XMPMeta, XmpInfo> xmpPairInfo = getXmpPairInfo();
        if (xmpPairInfo == null)
        {
            return null;
        }
        return (XmpInfo) xmpPairInfo.second;
    }

    public Pair<XMPMeta, XmpInfo> getXmpPairInfo()
    {
        if (this.initXmp)
        {
            return this.mPairXmpInfo;
        }
        this.initXmp = true;
        List<JpegSection> jpegSections = getJpegSections();
        if (jpegSections == null)
        {
            return null;
        }
        for (JpegSection jpegSection : jpegSections)
        {
            Pair<XMPMeta, XmpInfo> parseFromSection = XmpParser.parseFromSection(jpegSection);
            if (parseFromSection != null)
            {
                this.mPairXmpInfo = parseFromSection;
                return parseFromSection;
            }
        }
        return null;
    }

    public boolean isLivePhoto()
    {
        Pair<XMPMeta, XmpInfo> xmpPairInfo = getXmpPairInfo();
        // Only a motion photo flag of exactly 1 counts; missing XMP means false.
        return xmpPairInfo != null && ((XmpInfo) xmpPairInfo.second).getMotionPhoto() == 1;
    }
}
