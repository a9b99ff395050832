/*
 * Carries a work request's parameters (id, input data, tags, runtime extras and attempt count)
 * across a Parcel and rebuilds WorkerParameters from them on the receiving side. writeToParcel
 * emits the id string, input data, tags, runtime extras and attempt count in that order. The
 * Parcel constructor reads them back in the same order, so both must change together.
 * createWorkerParameters joins the carried fields with the executor, foreground factory, database
 * and task executor of a local WorkManagerHolder.
 */
package unnamed;

import android.net.Network;
import android.net.Uri;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.work.WorkerParameters;
import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.UUID;
import java.util.concurrent.ExecutorService;

public final class WorkRequestParcel implements Parcelable {
    public static final Parcelable.Creator<WorkRequestParcel> CREATOR = new ParcelCreator(25);
    public final UUID workId;
    public final Executor2 inputData;
    public final HashSet tags;
    public final ComponentHolder runtimeExtras;
    public final int runAttemptCount;

    public WorkRequestParcel(WorkerParameters workerParams) {
        this.workId = workerParams.a;
        this.inputData = workerParams.b;
        this.tags = workerParams.c;
        this.runtimeExtras = workerParams.d;
        this.runAttemptCount = workerParams.e;
    }

    /**
     * Each input-data entry is a type tag byte, then the value, then its key. A tag outside 0 to
     * 14 stops reading through ErrorHelper.fail.
     */
    public WorkRequestParcel(Parcel parcel) {
        UUID workSpecId = UUID.fromString(parcel.readString());
        this.workId = workSpecId;
        HashMap initialValues = new HashMap();
        int size = parcel.readInt();
        for (int i = 0; i < size; i++) {
            byte typeTag = parcel.readByte();
            Object value = null;
            switch (typeTag) {
                // Tag 0 stores a null value under the key. Tag 1 reads a boolean written as an
                // int, where only 1 means true.
                case 0:
                    break;
                case 1:
                    value = parcel.readInt() == 1;
                    break;
                case 2:
                    value = parcel.readByte();
                    break;
                case 3:
                    value = parcel.readInt();
                    break;
                case 4:
                    value = parcel.readLong();
                    break;
                case 5:
                    value = parcel.readFloat();
                    break;
                case 6:
                    value = parcel.readDouble();
                    break;
                case 7:
                    value = parcel.readString();
                    break;
                case 8:
                    // Array tags 8 to 13 are read as primitive arrays and boxed through Executor2
                    // helpers; tag 14 keeps a String array as it is.
                    value = Executor2.boxBooleans(parcel.createBooleanArray());
                    break;
                case 9:
                    value = Executor2.boxBytes(parcel.createByteArray());
                    break;
                case 10:
                    value = Executor2.boxInts(parcel.createIntArray());
                    break;
                case 11:
                    value = Executor2.boxLongs(parcel.createLongArray());
                    break;
                case 12:
                    value = Executor2.boxFloats(parcel.createFloatArray());
                    break;
                case 13:
                    value = Executor2.boxDoubles(parcel.createDoubleArray());
                    break;
                case 14:
                    value = parcel.createStringArray();
                    break;
                default:
                    ErrorHelper.fail(CompositionStrings.concatNumber(typeTag, "Unsupported type "));
                    throw null;
            }
            // The key follows its value, so it is read only after the value's bytes are consumed.
            initialValues.put(parcel.readString(), value);
        }
        this.inputData = new Executor2(initialValues);
        this.tags = new HashSet(parcel.createStringArrayList());
        ClassLoader loader = RuntimeExtrasParcel.class.getClassLoader();
        // The network, content URIs and MIME types are each preceded by an int presence flag,
        // where 1 means the item follows. These reads must stay in this order.
        Network network = parcel.readInt() == 1 ? (Network) parcel.readParcelable(loader) : null;
        ArrayList uris = null;
        if (parcel.readInt() == 1) {
            Parcelable[] parcelUris = parcel.readParcelableArray(loader);
            uris = new ArrayList(parcelUris.length);
            for (Parcelable parcelable : parcelUris) {
                uris.add((Uri) parcelable);
            }
        }
        ArrayList mimeTypes = null;
        if (parcel.readInt() == 1) {
            mimeTypes = parcel.createStringArrayList();
        }
        ComponentHolder cVarC = new ComponentHolder(17);
        // The network is stored only from API 28 on, but it is still read from the parcel on older
        // releases to keep the read position in step.
        if (Build.VERSION.SDK_INT >= 28) {
            cVarC.tertiary = network;
        }
        if (uris != null) {
            cVarC.secondary = uris;
        }
        if (mimeTypes != null) {
            cVarC.primary = mimeTypes;
        }
        this.runtimeExtras = cVarC;
        // The attempt count is the last int written, so it is read after all the extras.
        this.runAttemptCount = parcel.readInt();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.workId.toString());
        new InputDataParcel(this.inputData).writeToParcel(dest, flags);
        dest.writeStringList(new ArrayList(this.tags));
        RuntimeExtrasParcel extras = new RuntimeExtrasParcel();
        extras.extras = this.runtimeExtras;
        extras.writeToParcel(dest, flags);
        dest.writeInt(this.runAttemptCount);
    }

    /**
     * Gives the new parameters this parcel's id, data, tags, extras and attempt count. The
     * executor and foreground factory come from the holder's configuration, and the progress
     * updater is built over its database, task executor and component holder.
     */
    public final WorkerParameters createWorkerParameters(WorkManagerHolder workManagerHolder) {
        EventListener config = workManagerHolder.configuration;
        WorkDatabase database = workManagerHolder.workDatabase;
        ComponentHolder outside = workManagerHolder.componentHolder;
        TaskExecutor taskExecutor = workManagerHolder.taskExecutor;
        ExecutorService backgroundExecutor = (ExecutorService) config.executor;
        ForegroundFactory foregroundFactory = (ForegroundFactory) config.foregroundFactory;
        WorkForegroundUpdater progressUpdater = new WorkForegroundUpdater(database, taskExecutor, outside);
        return new WorkerParameters(this.workId, this.inputData, this.tags, this.runtimeExtras, this.runAttemptCount, backgroundExecutor, outside, foregroundFactory, progressUpdater);
    }
}
