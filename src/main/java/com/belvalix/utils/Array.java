package com.belvalix.utils;

import java.util.ArrayList;

/** An ordered list whose size is read as a field. */
public class Array<T> {
	/**
	 * Mirrors items.size() after each change. Writing it does not resize the list.
	 */
	public int size;
	private final ArrayList<T> items = new ArrayList<T>();

	public void add(T value) {
		items.add(value);
		size = items.size();
	}

	public T get(int index) {
		return items.get(index);
	}

	public T removeIndex(int index) {
		T value = items.remove(index);
		size = items.size();
		return value;
	}

	public void clear() {
		items.clear();
		size = 0;
	}
}
