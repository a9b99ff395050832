package unnamed;

public abstract class ParcelableBase implements Parcelable2 {
    @Override
    public final int describeContents() {
        return 0;
    }
}
