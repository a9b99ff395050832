package unnamed;

/**
 * Mutable version and value, paired with the ScopeUpdate that owns them.
 */
public final class ValueHolder {
	public final ScopeUpdate owner;
	public int version;
	public Object value;

	public ValueHolder(ScopeUpdate owner, int version, Object value) {
		super();
		this.owner = owner;
		this.version = version;
		this.value = value;
	}
}
