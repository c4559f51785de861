/*
 * Returns the same list under a new element type; elements are not checked, so a mismatch shows up
 * only when an element is read.
 */
package sk.minonor.sesam.utils;

import java.util.List;

/**
 * Casts that keep the same reference; nothing is copied.
 */
public class CastUtils {

	@SuppressWarnings("unchecked")
	public static <T> List<T> cast(List<?> list, Class<T> clazz) {
		return (List<T>) list;
	}
}
