package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;

/**
 * Mutable version and value, paired with the ScopeUpdateScope that owns them.
 */
public final class ValueHolder {
	public final ScopeUpdateScope owner;
	public int version;
	public Object value;

	public ValueHolder(ScopeUpdateScope owner, int version, Object value) {
		super();
		this.owner = owner;
		this.version = version;
		this.value = value;
	}
}
