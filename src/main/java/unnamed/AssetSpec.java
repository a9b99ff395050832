package unnamed;

public final class AssetSpec {
    public final String path;

    public AssetSpec(String path) {
        this.path = path;
    }
}
