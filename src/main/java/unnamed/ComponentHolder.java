/*
 * Turns an existing JPEG file into a motion photo by rewriting its metadata segments and then
 * appending raw video bytes to the end of the file. setVideoData runs the whole path in a fixed
 * order: it refuses bad input, moves the XMP segment ahead of the MPF segment if needed, rebuilds
 * and writes the XMP motion-photo metadata, rebuilds and writes the MPF image index with sizes and
 * offsets adjusted for the growth, appends the video, and can also tag EXIF. Every stage works on
 * the same lazily created JpegLiveWriter, whose segment list is changed or replaced in place and
 * rewritten to disk between stages. The three constructors choose what the generic slots hold, and
 * each one records a kind tag.
 */
package unnamed;

import android.content.Context;
import android.media.ExifInterface;
import android.util.Log;

import com.adobe.internal.xmp.XMPMeta;
import com.adobe.internal.xmp.XMPMetaFactory;
import com.adobe.internal.xmp.options.PropertyOptions;
import com.adobe.internal.xmp.properties.XMPProperty;
import com.oplus.gallery.olive_editor.OLiveCreator;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Multi-purpose holder: the meaning of the three object slots depends on {@code kind}. Kept here are
 * the OLive creator (kind 20: context, JPEG path, lazy writer) and reader (kind 19: source, logger,
 * lazy segments); the R8-merged library kinds nothing in the app builds were removed.
 */
public class ComponentHolder implements OLiveCreator {
    /**
     * Set once by a constructor; setVideoData never reads it, so it relies on the slots having the
     * creator layout without checking the tag.
     */
    public final int kind;
    public Object primary;
    public Object secondary;
    public Object tertiary;

    /**
     * Requires tertiary to be a Kotlin Lazy whose value is a JpegLiveWriter, or the cast throws.
     * The lazy value is computed once and reused, so every call here returns the same writer, and
     * changes to its segment list persist across the stages of setVideoData.
     */
    public JpegLiveWriter getMetadata() {
        return (JpegLiveWriter) ((Lazy) tertiary).getValue();
    }

    /**
     * Returns 0 on success, 7 if the source file is missing, 6 if the file's first segment already
     * marks a motion photo, 8 if the stream is over the size limit, 1 if the section list is null,
     * 3 if the XMP rewrite fails and 4 if the MPF rewrite fails. I/O errors outside the two
     * captured write blocks escape as exceptions through sneakyThrow.
     */
    @Override
    public int setVideoData(InputStream stream, String mimeType, long presentationTimestampUs, String owner, boolean markUserComment) {
        try {
            // Used as the success value of the two Result-style write blocks below, so
            // Results.exceptionOrNull sees no failure.
            Unit unit = Unit.INSTANCE;
            int videoSize = stream.available();
            // secondary holds the JPEG path in the context/path constructor, and every file read
            // and write in this method refers to it.
            String sourcePath = (String) secondary;
            Log.w("JpegOLiveCreatorImpl",
                    "setVideoData start, video size:" + videoSize + ", fileLength:" + new File(sourcePath).length());
            // The refusals up to the size check below return before any write, so the file is
            // unchanged when they fire.
            if (!new File(sourcePath).exists()) {
                Log.w("JpegOLiveCreatorImpl", "source file not exist");
                return 7;
            }
            // Reads the file named by the writer's source config a second time to take its first
            // segment; if that file is gone, the motion-photo check is skipped.
            SourceConfig source = (SourceConfig) getMetadata().lazySegments.primary;
            FileInputStream sourceStream;
            if (!((File) source.file).exists()) {
                sourceStream = null;
            } else {
                String path = (String) source.path;
                sourceStream = new FileInputStream(path);
            }
            JpegSegment firstSegment;
            if (sourceStream == null) {
                firstSegment = null;
            } else {
                // On failure the stream is closed through closeFinally and the original throwable
                // is rethrown; on success it is closed just after.
                try {
                    ArrayList segments = JpegMetadataReader.parseSegments(sourceStream, (MetadataParser) JpegMetadataReader.parser.getValue());
                    if (segments == null) {
                        firstSegment = null;
                    } else {
                        firstSegment = (JpegSegment) CollectionsKt.getOrNull(segments, 0);
                    }
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        CloseableKt.closeFinally(sourceStream, th);
                    }
                }
                sourceStream.close();
            }
            // Only the first parsed segment is looked at here; a motion-photo flag of 1 there
            // means the file was already converted.
            if (firstSegment != null) {
                Pair info = XmpSegmentChecker.parse(firstSegment);
                if (info != null) {
                    MotionPhotoData xmpInfo = (MotionPhotoData) info.getSecond();
                    if (xmpInfo != null && xmpInfo.motionPhoto == 1) {
                        Log.w("JpegOLiveCreatorImpl", "already olive, don't need to create");
                        return 6;
                    }
                }
            }
            // Compares the bytes still available on the stream against a fixed limit before any
            // rewrite takes place.
            if (stream.available() > 157286400) {
                Log.w("JpegOLiveCreatorImpl", "video too large, can not exceed 50M");
                return 8;
            }
            // Section-order check: records the index of the MPF segment and of the XMP segment so
            // XMP can be placed first.
            List picSections = getMetadata().segments;
            if (picSections == null) {
                Log.w("JpegOLiveCreatorImpl", "checkSectionOrder: pic sections is null");
            } else {
                Iterator sectionIterator = picSections.iterator();
                int index = 0;
                int mpfPosition = -1;
                int xmpPosition = -1;
                // index counts every segment in the list, and when a marker matches more than once
                // the last match wins.
                while (sectionIterator.hasNext()) {
                    JpegSegment mSegment = (JpegSegment) sectionIterator.next();
                    // 226 is the JPEG APP2 marker (0xE2); such a segment counts as MPF only when
                    // its first four payload bytes equal MpfInfo.mpfSignature.
                    if (mSegment.marker == 226) {
                        byte[] payload = mSegment.getBytes();
                        if (payload.length >= 4) {
                            byte[] signature = new byte[4];
                            System.arraycopy(payload, 0, signature, 0, 4);
                            if (Arrays.equals(signature, MpfInfo.mpfSignature)) {
                                mpfPosition = index;
                            }
                        }
                    }
                    // 225 is the JPEG APP1 marker (0xE1), which XmpSegmentChecker then tests for
                    // XMP content.
                    if (mSegment.marker == 225) {
                        if (XmpSegmentChecker.isXmpSegment(mSegment.getBytes())) {
                            xmpPosition = index;
                        }
                    }
                    index++;
                }
                // Covers XMP already before MPF, and also XMP missing with MPF present, since -1
                // is below any index. Only when both exist and XMP comes later is the file
                // rewritten; with MPF missing, the else-if fails.
                if (xmpPosition < mpfPosition) {
                    Log.d("JpegOLiveCreatorImpl", "checkSectionOrder: no need to adjust order");
                } else if (xmpPosition != -1 && mpfPosition != -1) {
                    Log.d("JpegOLiveCreatorImpl",
                            "checkSectionOrder:  need to adjust order, mpfPosition=" + mpfPosition + " xmpPosition=" + xmpPosition);
                    // An MPF payload that fails to parse leaves order and offsets untouched.
                    MpfInfo mpfInfo = MpfInfo.parse(((JpegSegment) picSections.get(mpfPosition)).getBytes());
                    if (mpfInfo != null) {
                        // The +4 adds the 2-byte marker and 2-byte length field that the payload
                        // bytes leave out.
                        int mpfLength = ((JpegSegment) picSections.get(mpfPosition)).getBytes().length + 4;
                        int xmpLength = ((JpegSegment) picSections.get(xmpPosition)).getBytes().length + 4;
                        MpEntryList entryList = mpfInfo.entryList;
                        if (entryList != null) {
                            ArrayList entries = entryList.entries;
                            if (entries != null) {
                                int size = entries.size();
                                for (int i = 0; i < size; i++) {
                                    MpEntry next = (MpEntry) entries.get(i);
                                    int offset = next.imageDataOffset;
                                    // Entries with offset 0 are left alone; the later MPF rebuild
                                    // also treats a zero offset as the primary image.
                                    if (offset != 0) {
                                        // Moving XMP ahead pushes MPF later by the gap plus the
                                        // XMP length, minus its own length. Example: MPF at 100
                                        // (length 50) and XMP at 150 (length 200) give
                                        // 150-100-50+200=200, so each nonzero offset drops by 200.
                                        next.imageDataOffset = offset - (((JpegSegment) picSections.get(xmpPosition)).offset
                                                - ((JpegSegment) picSections.get(mpfPosition)).offset - mpfLength + xmpLength);
                                        Log.d("JpegOLiveCreatorImpl",
                                                Intrinsics.stringPlus("checkSectionOrder imageDataOffset=", Integer.valueOf(next.imageDataOffset)));
                                    }
                                }
                            }
                        }
                        JpegSegment segment = (JpegSegment) picSections.get(mpfPosition);
                        // The re-serialized MPF with the corrected offsets replaces the segment's
                        // data before the swap, so the moved segment carries the new values.
                        byte[] mpfBytes = mpfInfo.toBytes();
                        segment.data = mpfBytes;
                        // Swaps the two entries in the writer's shared list, which later stages
                        // reuse.
                        Object swapped = picSections.get(mpfPosition);
                        picSections.set(mpfPosition, picSections.get(xmpPosition));
                        picSections.set(xmpPosition, swapped);
                        // Opens sourcePath without append, so the file is truncated and fully
                        // rewritten from the reordered list.
                        FileOutputStream output = new FileOutputStream(sourcePath);
                        try {
                            getMetadata().writeSegments(output, picSections);
                        } catch (Throwable th) {
                            try {
                                throw th;
                            } finally {
                                CloseableKt.closeFinally(output, th);
                            }
                        }
                        output.close();
                    }
                }
            }
            // Keeps a reference to the current list; the old MPF is read from it later, after
            // metadata.segments has been replaced by the XMP insert.
            Iterable allSections = getMetadata().segments;
            if (allSections == null) {
                Log.e("JpegOLiveCreatorImpl", "setVideoData, parse jpeg section error");
                return 1;
            }
            // Baseline length after any reordering but before the XMP rewrite; the XMP growth is
            // measured against it.
            long originalLength = new File(sourcePath).length();
            JpegLiveWriter metadata = getMetadata();
            int videoLength = stream.available();
            // Directory entry for the video, built from the caller's mime type and the bytes the
            // stream reports as available.
            ContainerItem videoItem = new ContainerItem(mimeType, "MotionPhoto", videoLength, 8);
            Iterator iterator = allSections.iterator();
            Pair existing;
            // Scans for the first segment that XmpSegmentChecker accepts, and ends with existing
            // null when there is none.
            do {
                if (!iterator.hasNext()) {
                    existing = null;
                    break;
                }
                existing = XmpSegmentChecker.parse((JpegSegment) iterator.next());
            } while (existing == null);
            MotionPhotoData xmpInfo;
            if (existing == null) {
                xmpInfo = null;
            } else {
                xmpInfo = (MotionPhotoData) existing.getSecond();
            }
            // Existing motion-photo data is kept and updated: flag and version are set, both
            // timestamps take the caller's value, and the video entry is appended to its
            // directory.
            if (xmpInfo != null) {
                xmpInfo.motionPhoto = 1;
                xmpInfo.motionPhotoVersion = "1";
                xmpInfo.presentationTimestampUs = presentationTimestampUs;
                xmpInfo.primaryPresentationTimestampUs = presentationTimestampUs;
                ArrayList items = xmpInfo.directoryList;
                // When the directory list is null, it becomes a one-item list holding just the
                // video entry.
                if (items == null || !items.add(videoItem)) {
                    xmpInfo.directoryList = CollectionsKt.arrayListOf(new ContainerItem[]{videoItem});
                }
            }
            // With no prior XMP info, a fresh directory lists a primary JPEG entry first and the
            // video entry second.
            if (xmpInfo == null) {
                ArrayList items = CollectionsKt.arrayListOf(new ContainerItem[]{new ContainerItem("image/jpeg", "Primary", 0, 12), videoItem});
                xmpInfo = new MotionPhotoData();
                xmpInfo.motionPhoto = 1;
                xmpInfo.motionPhotoVersion = "1";
                xmpInfo.presentationTimestampUs = presentationTimestampUs;
                if (!items.isEmpty()) {
                    xmpInfo.directoryList = items;
                }
                xmpInfo.primaryPresentationTimestampUs = presentationTimestampUs;
            }
            // Applied on both paths, so the length, version 2 and owner always reflect this call.
            xmpInfo.videoLength = videoLength;
            xmpInfo.oliveVersion = 2;
            xmpInfo.owner = owner;
            Log.w("JpegOLiveCreatorImpl", Intrinsics.stringPlus("getXmpMetaData, build primaryXmpInfo=", xmpInfo));
            Iterable sectionList = metadata.segments;
            Pair xmpPair;
            // Second scan of the same list for the first accepted segment, this time to get the
            // XMPMeta object; xmpPair is null when none matches.
            findXmp: {
                if (sectionList != null) {
                    for (JpegSegment segment : (Iterable<JpegSegment>) sectionList) {
                        xmpPair = XmpSegmentChecker.parse(segment);
                        if (xmpPair == null) {
                            continue;
                        }
                        break findXmp;
                    }
                }
                xmpPair = null;
            }
            Collection currentSections = metadata.segments;
            xmpWrite: {
                // A null or empty list skips to the final error and returns 3.
                if (currentSections != null && !currentSections.isEmpty()) {
                    XMPMeta meta;
                    if (xmpPair == null) {
                        meta = null;
                    } else {
                        meta = (XMPMeta) xmpPair.getFirst();
                    }
                    // Starts an empty XMPMeta when the file has none, so the properties below
                    // always have a target.
                    if (meta == null) {
                        meta = XMPMetaFactory.create();
                    }
                    MotionPhotoData existingInfo;
                    if (xmpPair == null) {
                        existingInfo = null;
                    } else {
                        existingInfo = (MotionPhotoData) xmpPair.getSecond();
                    }
                    // Files that already carry micro-video metadata keep that key family; all
                    // others get the motion-photo keys and a rebuilt container directory.
                    if (existingInfo == null || existingInfo.microVideo != 1) {
                        meta.setProperty("http://ns.google.com/photos/1.0/camera/", "GCamera:MotionPhoto",
                                Integer.valueOf(xmpInfo.motionPhoto));
                        meta.setProperty("http://ns.google.com/photos/1.0/camera/", "GCamera:MotionPhotoVersion", xmpInfo.motionPhotoVersion);
                        meta.setProperty("http://ns.google.com/photos/1.0/camera/",
                                "GCamera:MotionPhotoPresentationTimestampUs", Long.valueOf(xmpInfo.presentationTimestampUs));
                        long primaryTimestamp = xmpInfo.primaryPresentationTimestampUs;
                        // -1 means no primary timestamp was set, so the property is omitted.
                        if (primaryTimestamp != -1L) {
                            meta.setProperty("http://ns.oplus.com/photos/1.0/camera/",
                                    "OpCamera:MotionPhotoPrimaryPresentationTimestampUs", Long.valueOf(primaryTimestamp));
                        }
                        // Each optional value below is written only when present, so missing
                        // values leave any existing property as it was.
                        Long videoStart = xmpInfo.videoStart;
                        if (videoStart != null) {
                            meta.setProperty("http://ns.oplus.com/photos/1.0/camera/", "OpCamera:MotionPhotoVideoStart",
                                    videoStart);
                        }
                        Long videoEnd = xmpInfo.videoEnd;
                        if (videoEnd != null) {
                            meta.setProperty("http://ns.oplus.com/photos/1.0/camera/", "OpCamera:MotionPhotoVideoEnd",
                                    videoEnd);
                        }
                        Boolean enabled = xmpInfo.motionPhotoEnable;
                        if (enabled != null) {
                            meta.setProperty("http://ns.oplus.com/photos/1.0/camera/", "OpCamera:MotionPhotoEnable", enabled);
                        }
                        Boolean soundEnabled = xmpInfo.motionPhotoSoundEnable;
                        if (soundEnabled != null) {
                            meta.setProperty("http://ns.oplus.com/photos/1.0/camera/",
                                    "OpCamera:MotionPhotoSoundEnable", soundEnabled);
                        }
                        Integer editorFlag = xmpInfo.editorFlag;
                        if (editorFlag != null) {
                            meta.setProperty("http://ns.oplus.com/photos/1.0/camera/", "OpCamera:MotionPhotoEditorFlag",
                                    editorFlag);
                        }
                        Long featureFlag = xmpInfo.featureFlag;
                        if (featureFlag != null) {
                            meta.setProperty("http://ns.oplus.com/photos/1.0/camera/",
                                    "OpCamera:MotionPhotoFeatureFlag", featureFlag);
                        }
                        meta.setProperty("http://ns.oplus.com/photos/1.0/camera/", "OpCamera:MotionPhotoOwner", xmpInfo.owner);
                        meta.setProperty("http://ns.oplus.com/photos/1.0/camera/", "OpCamera:OLivePhotoVersion",
                                Integer.valueOf(xmpInfo.oliveVersion));
                        meta.setProperty("http://ns.oplus.com/photos/1.0/camera/", "OpCamera:VideoLength",
                                Long.valueOf(xmpInfo.videoLength));
                        // When hdrVersion in xmpInfo equals the empty string and the gain-map
                        // Version property exists, its value is copied into the camera namespace
                        // as hdrVersion and the gain-map property is removed.
                        if (Intrinsics.areEqual(xmpInfo.hdrVersion, "")
                                && meta.doesPropertyExist("http://ns.adobe.com/hdr-gain-map/1.0/", "hdrgm:Version")) {
                            XMPProperty property = meta.getProperty("http://ns.adobe.com/hdr-gain-map/1.0/",
                                    "hdrgm:Version");
                            meta.setProperty("http://ns.oplus.com/photos/1.0/camera/", "OpCamera:hdrVersion",
                                    property == null ? null : property.getValue());
                            meta.deleteProperty("http://ns.adobe.com/hdr-gain-map/1.0/", "hdrgm:Version");
                        }
                        // Deletes and recreates the directory as an ordered array, so no stale
                        // items survive from an earlier directory.
                        meta.deleteProperty("http://ns.google.com/photos/1.0/container/", "Container:Directory");
                        meta.setProperty("http://ns.google.com/photos/1.0/container/", "Container:Directory", null,
                                new PropertyOptions().setArrayOrdered(true));
                        ArrayList items = xmpInfo.directoryList;
                        if (items != null) {
                            int size = items.size();
                            for (int i = 0; i < size; i++) {
                                // XMP array paths are 1-based; the second item, for example, is
                                // addressed as Container:Directory[2]/Container:Item.
                                int itemNumber = i + 1;
                                ContainerItem item = (ContainerItem) items.get(i);
                                meta.appendArrayItem("http://ns.google.com/photos/1.0/container/",
                                        "Container:Directory", null, null, new PropertyOptions().setStruct(true));
                                meta.setStructField("http://ns.google.com/photos/1.0/container/",
                                        "Container:Directory[" + itemNumber + "]/Container:Item",
                                        "http://ns.google.com/photos/1.0/container/item/", "Item:Mime", item.mimeType);
                                meta.setStructField("http://ns.google.com/photos/1.0/container/",
                                        "Container:Directory[" + itemNumber + "]/Container:Item",
                                        "http://ns.google.com/photos/1.0/container/item/", "Item:Semantic", item.semantic);
                                // Length and padding are written only when not -1, and are stored
                                // as strings.
                                if (item.length != -1) {
                                    meta.setStructField("http://ns.google.com/photos/1.0/container/",
                                            "Container:Directory[" + itemNumber + "]/Container:Item",
                                            "http://ns.google.com/photos/1.0/container/item/", "Item:Length",
                                            String.valueOf(item.length));
                                }
                                if (item.padding != -1) {
                                    meta.setStructField("http://ns.google.com/photos/1.0/container/",
                                            "Container:Directory[" + itemNumber + "]/Container:Item",
                                            "http://ns.google.com/photos/1.0/container/item/", "Item:Padding",
                                            String.valueOf(item.padding));
                                }
                            }
                        }
                    } else {
                        // Micro-video branch: only these four camera properties are set from
                        // xmpInfo, and the container directory is not touched.
                        meta.setProperty("http://ns.google.com/photos/1.0/camera/", "GCamera:MicroVideoVersion",
                                Integer.valueOf(xmpInfo.motionPhoto));
                        meta.setProperty("http://ns.google.com/photos/1.0/camera/", "GCamera:MicroVideo", xmpInfo.motionPhotoVersion);
                        meta.setProperty("http://ns.google.com/photos/1.0/camera/",
                                "GCamera:MicroVideoPresentationTimestampUs", Long.valueOf(xmpInfo.presentationTimestampUs));
                        meta.setProperty("http://ns.google.com/photos/1.0/camera/", "GCamera:MicroVideoOffset",
                                Long.valueOf(xmpInfo.videoLength));
                    }
                    Collection sectionsToWrite = metadata.segments;
                    if (sectionsToWrite != null && !sectionsToWrite.isEmpty()) {
                        // Rewrite the jpeg with the new XMP section; failures are captured as a result
                        Object writeResult;
                        try {
                            // insertXmpSegment returns a new list assigned back to the writer,
                            // while allSections still references the earlier list.
                            List current = metadata.segments;
                            if (current != null) {
                                metadata.segments = JpegLiveWriter.insertXmpSegment(current, meta);
                            }
                            Collection updated = metadata.segments;
                            if (updated == null || updated.isEmpty()) {
                                // An empty result leaves the block and ends with return 3, without
                                // writing.
                                break xmpWrite;
                            }
                            // Opens the file without append, so it is truncated and rewritten with
                            // the new XMP.
                            FileOutputStream output = new FileOutputStream(metadata.filePath, false);
                            try {
                                List toWrite = metadata.segments;
                                if (toWrite != null) {
                                    metadata.writeSegments(output, toWrite);
                                }
                            } catch (Throwable th) {
                                try {
                                    throw th;
                                } finally {
                                    CloseableKt.closeFinally(output, th);
                                }
                            }
                            output.close();
                            writeResult = unit;
                        } catch (Throwable th) {
                            writeResult = ResultKt.createFailure(th);
                        }
                        Throwable failure = Results.exceptionOrNull(writeResult);
                        if (failure == null) {
                            // Growth caused by the XMP rewrite; for example a baseline of
                            // 2,000,000 and a new length of 2,000,600 give 600.
                            long mpfVideoDataOffset = new File(sourcePath).length() - originalLength;
                            Iterator oldSectionIterator = allSections.iterator();
                            MpfInfo oldMpf = null;
                            // Takes the first segment in the pre-XMP list whose bytes
                            // MpfInfo.parse accepts.
                            while (oldSectionIterator.hasNext()) {
                                oldMpf = MpfInfo.parse(((JpegSegment) oldSectionIterator.next()).getBytes());
                                if (oldMpf != null) {
                                    break;
                                }
                            }
                            ArrayList imageInfos = new ArrayList<>();
                            if (oldMpf != null) {
                                MpEntryList entryList = oldMpf.entryList;
                                if (entryList != null) {
                                    ArrayList entries = entryList.entries;
                                    if (entries != null) {
                                        int size = entries.size();
                                        for (int i = 0; i < size; i++) {
                                            MpEntry entry = (MpEntry) entries.get(i);
                                            // Copies each old entry's offset and size into the
                                            // list the new MPF is built from.
                                            imageInfos.add(new ImageInfo(entry.imageDataOffset, entry.imageSize));
                                        }
                                    }
                                }
                            }
                            // With no old entries, a single primary entry covers the whole current
                            // file at offset 0, or size 0 if the path is missing or is not a
                            // regular file.
                            if (imageInfos.isEmpty()) {
                                File file = new File(sourcePath);
                                long fileLength = file.exists() && file.isFile() ? file.length() : 0L;
                                imageInfos.add(0, new ImageInfo(0, (int) fileLength));
                            }
                            MpfInfo newMpf;
                            if (imageInfos.isEmpty()) {
                                MpfInfo.LOG.warning("MpfInfo, imageInfos list must not empty");
                                newMpf = null;
                            } else {
                                // The new MPF is built from scratch: big-endian header, first IFD
                                // at 8, an index IFD with three tags, version "0100", the image
                                // count, and no unique IDs or frame count.
                                newMpf = new MpfInfo();
                                ByteOrder order = ByteOrder.BIG_ENDIAN;
                                MpfHeader header = new MpfHeader();
                                header.byteOrder = order;
                                header.firstIfdOffset = 8;
                                newMpf.header = header;
                                MpIndexIfd indexIfd = new MpIndexIfd(newMpf);
                                indexIfd.tagCount = 3;
                                indexIfd.version = "0100";
                                indexIfd.imageCount = imageInfos.size();
                                indexIfd.uniqueIdList = null;
                                indexIfd.totalFrames = null;
                                indexIfd.entryOffset = 50;
                                newMpf.indexIfd = indexIfd;
                                MpEntryList entryList = new MpEntryList();
                                entryList.entries = new ArrayList<>();
                                int size = imageInfos.size();
                                for (int i = 0; i < size; i++) {
                                    ImageInfo imageInfo = (ImageInfo) imageInfos.get(i);
                                    MpEntry entry = new MpEntry(newMpf);
                                    // The first entry is always typed as the primary image; later
                                    // entries keep their recorded attribute.
                                    if (i == 0) {
                                        entry.typeCode = MpfInfo.primaryImageAttribute;
                                    } else {
                                        entry.typeCode = imageInfo.attribute;
                                    }
                                    entry.imageSize = imageInfo.size;
                                    entry.imageDataOffset = imageInfo.offset;
                                    ArrayList entries = entryList.entries;
                                    if (entries != null) {
                                        entries.add(entry);
                                    }
                                }
                                newMpf.entryList = entryList;
                            }
                            // How much larger the new MPF bytes are than the old ones (0 for a
                            // missing side); for example 94 new against 90 old gives 4.
                            int offsetIncrease = (newMpf == null ? 0 : newMpf.toBytes().length) - (oldMpf == null ? 0 : oldMpf.toBytes().length);
                            // With several images, the primary (offset 0) grows by the MPF and XMP
                            // growth together, and every other entry shifts by the MPF growth
                            // alone. With 4 and 600 the primary grows by 604 and the others move
                            // by 4.
                            if (imageInfos.size() > 1) {
                                if (newMpf != null) {
                                    MpEntryList entryList = newMpf.entryList;
                                    if (entryList != null) {
                                        ArrayList entries = entryList.entries;
                                        if (entries != null) {
                                            int size = entries.size();
                                            for (int i = 0; i < size; i++) {
                                                MpEntry entry = (MpEntry) entries.get(i);
                                                int offset = entry.imageDataOffset;
                                                if (offset == 0) {
                                                    entry.imageSize += (int) (offsetIncrease + mpfVideoDataOffset);
                                                } else {
                                                    entry.imageDataOffset = offset + offsetIncrease;
                                                }
                                            }
                                        }
                                    }
                                }
                            } else if (newMpf != null) {
                                MpEntryList entryList = newMpf.entryList;
                                if (entryList != null) {
                                    ArrayList entries = entryList.entries;
                                    if (entries != null) {
                                        MpEntry entry = (MpEntry) entries.get(0);
                                        if (entry != null) {
                                            int size = entry.imageSize;
                                            offsetIncrease += 4;
                                            entry.imageSize = offsetIncrease + size;
                                        }
                                    }
                                }
                            }
                            // The count refers to MPF image entries; the video is listed only in
                            // the XMP directory.
                            Log.d("JpegOLiveCreatorImpl", "olive mpf items size=" + imageInfos.size() + ", exclude video");
                            Log.w("JpegOLiveCreatorImpl", Intrinsics.stringPlus("getMpfMetaData, build newMpfInfo=", newMpf));
                            mpfWrite: {
                                // A null MPF skips this write and goes straight to appending the
                                // video.
                                if (newMpf != null) {
                                    JpegLiveWriter mpfMetadata = getMetadata();
                                    Collection mpfSections = mpfMetadata.segments;
                                    mpfCheck: {
                                        if (mpfSections != null && !mpfSections.isEmpty()) {
                                            // Rewrite the jpeg with the new MPF section; failures are captured as a result
                                            Object mpfResult;
                                            try {
                                                List current = mpfMetadata.segments;
                                                if (current != null) {
                                                    // insertIccSegment is called with the MPF object,
                                                    // and its returned list replaces the writer's
                                                    // segments.
                                                    mpfMetadata.segments = JpegLiveWriter.insertIccSegment(current, newMpf);
                                                }
                                                Collection updated = mpfMetadata.segments;
                                                if (updated == null || updated.isEmpty()) {
                                                    break mpfCheck;
                                                }
                                                // Truncating write of the whole JPEG including the
                                                // new MPF segment.
                                                FileOutputStream output = new FileOutputStream(mpfMetadata.filePath, false);
                                                try {
                                                    List toWrite = mpfMetadata.segments;
                                                    // A null list writes nothing and leaves the result
                                                    // null rather than a failure.
                                                    if (toWrite == null) {
                                                        mpfResult = null;
                                                    } else {
                                                        mpfMetadata.writeSegments(output, toWrite);
                                                        mpfResult = unit;
                                                    }
                                                } catch (Throwable th) {
                                                    try {
                                                        throw th;
                                                    } finally {
                                                        CloseableKt.closeFinally(output, th);
                                                    }
                                                }
                                                output.close();
                                            } catch (Throwable th) {
                                                mpfResult = ResultKt.createFailure(th);
                                            }
                                            Throwable mpfFailure = Results.exceptionOrNull(mpfResult);
                                            if (mpfFailure == null) {
                                                break mpfWrite;
                                            }
                                            Log.e("OLIVE.JpegOLiveWriter", "[writeXMPMeta] failed:", mpfFailure);
                                        } else {
                                            Log.e("OLIVE.JpegOLiveWriter", "[writeMpfInfo] jpeg file sections is empty");
                                        }
                                    }
                                    // Reached after a captured write failure or an empty section
                                    // list; returns 4 with the XMP already written.
                                    Log.e("JpegOLiveCreatorImpl", "setVideoData, write mpf data error");
                                    return 4;
                                }
                            }
                            JpegLiveWriter videoMetadata = getMetadata();
                            String filePath = videoMetadata.filePath;
                            // Opens in append mode, so the video bytes land after the final JPEG
                            // data.
                            FileOutputStream videoOutput = new FileOutputStream(filePath, true);
                            // Append the video data after the jpeg, closing both streams
                            try {
                                try {
                                    // Copies the rest of the stream in 8 KB chunks; the caller's
                                    // stream is closed here on both success and failure.
                                    ByteStreamsKt.copyTo(stream, videoOutput, 8192);
                                } catch (Throwable th) {
                                    try {
                                        throw th;
                                    } finally {
                                        CloseableKt.closeFinally(stream, th);
                                    }
                                }
                                stream.close();
                            } catch (Throwable th) {
                                try {
                                    throw th;
                                } finally {
                                    CloseableKt.closeFinally(videoOutput, th);
                                }
                            }
                            videoOutput.close();
                            // Optional final step that sets the EXIF UserComment through
                            // ExifInterface and saves it back to the same path.
                            if (markUserComment) {
                                ExifInterface exifInterface = new ExifInterface(sourcePath);
                                exifInterface.setAttribute("UserComment", "oplus_8388608");
                                exifInterface.saveAttributes();
                            }
                            Log.w("JpegOLiveCreatorImpl", "setVideoData, succeed.");
                            return 0;
                        }
                        Log.e("OLIVE.JpegOLiveWriter", "[writeXMPMeta] failed:", failure);
                    }
                } else {
                    Log.e("OLIVE.JpegOLiveWriter", "jpeg sections is empty, not valid jpeg data.");
                }
            }
            // Reached when the XMP stage broke out, found no sections or captured a write failure.
            Log.e("JpegOLiveCreatorImpl", "setVideoData, write xmp data error");
            return 3;
        } catch (Throwable undeclared) {
            // Rethrows any throwable, checked ones included, unchanged even though the method
            // declares none.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * General constructor: stores the tag and the three slots as given, with no lazy setup.
     */
    public ComponentHolder(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
        this.tertiary = obj3;
    }

    /**
     * Creator layout: context first, JPEG path second, and a lazy loader bound to this holder
     * third; LazyKt.lazy without a mode is synchronized.
     */
    public ComponentHolder(Context context, String str) {
        this.kind = 20;
        this.primary = context;
        this.secondary = str;
        OLiveLoader callback = new OLiveLoader(this, 19);
        this.tertiary = LazyKt.lazy(callback);
    }

    /**
     * Reader layout: the source config, a logger and an explicitly synchronized lazy loader bound
     * to this holder with a different tag.
     */
    public ComponentHolder(SourceConfig sourceConfig) {
        this.kind = 19;
        this.primary = sourceConfig;
        this.secondary = Logger.getLogger("JpegOLiveReader");
        OLiveLoader callback = new OLiveLoader(this, 20);
        this.tertiary = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, callback);
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes this cast unchecked, so the throwable leaves as-is; the declared
        // return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
