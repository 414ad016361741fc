/*
 * HashMap whose lookups are filtered by a mode fixed at construction. In mode 0, get, containsKey,
 * containsValue, getOrDefault and both remove overloads act only on Integer arguments and treat
 * anything else as absent; any other mode behaves like HashMap. put is not overridden, so in mode
 * 0 non-Integer entries can be stored but not found or removed through these methods.
 */
package app.tracking;

import java.util.HashMap;

/**
 * 自定义map，模式0下以Integer类型为键值
 */
public final class TypedHashMap extends HashMap {
	/**
	 * 0 selects the Integer-only checks; every other value means plain HashMap behaviour.
	 */
	public final int mode;

	public TypedHashMap(int mode) {
		super();
		this.mode = mode;
	}

	@SuppressWarnings("SuspiciousMethodCalls")
	@Override
	public boolean containsKey(Object key) {
		switch (mode) {
			case 0:
				return key instanceof Integer && super.containsKey((Integer) key);
			default:
				return super.containsKey(key);
		}
	}

	@SuppressWarnings("SuspiciousMethodCalls")
	@Override
	public boolean containsValue(Object value) {
		switch (mode) {
			case 0:
				return value instanceof Integer && super.containsValue((Integer) value);
			default:
				return super.containsValue(value);
		}
	}

	@SuppressWarnings("SuspiciousMethodCalls")
	@Override
	public Object get(Object key) {
		switch (mode) {
			case 0:
				// For example, in mode 0 get("5") returns null even if a "5" key was put, while
				// get(5) looks up normally.
				return key instanceof Integer ? super.get((Integer) key) : null;
			default:
				return super.get(key);
		}
	}

	@Override
	public Object getOrDefault(Object key, Object defVal) {
		switch (mode) {
			case 0:
				// In mode 0 with an Integer key, defVal is cast to Integer before delegating, so
				// it must be an Integer or null; with a non-Integer key, defVal is returned as is.
				return key instanceof Integer ? super.getOrDefault((Integer) key, (Integer) defVal) : defVal;
			default:
				return super.getOrDefault(key, defVal);
		}
	}

	@SuppressWarnings("SuspiciousMethodCalls")
	@Override
	public Object remove(Object key) {
		switch (mode) {
			case 0:
				return key instanceof Integer ? super.remove((Integer) key) : null;
			default:
				return super.remove(key);
		}
	}

	@SuppressWarnings("SuspiciousMethodCalls")
	@Override
	public boolean remove(Object key, Object val) {
		switch (mode) {
			case 0:
				// Both key and value must be Integers; if either is not, the call returns false
				// and leaves the map untouched.
				return key instanceof Integer && val instanceof Integer && super.remove((Integer) key, (Integer) val);
			default:
				return super.remove(key, val);
		}
	}

}
