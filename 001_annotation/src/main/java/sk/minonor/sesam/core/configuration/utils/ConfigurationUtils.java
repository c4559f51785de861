/*
 * Static readers over a ConfigurationValue array. getConfigurationValue does a linear search by
 * key, and the list and boolean readers build on it. All three therefore share its first-match
 * rule and its null result for an absent key.
 */
package sk.minonor.sesam.core.configuration.utils;

import sk.minonor.sesam.core.configuration.api.ConfigurationValue;

/**
 * Reads values out of an array of configured keys.
 */
public class ConfigurationUtils {

	/**
	 * The value of the first entry with the key, or null when there is none.
	 */
	public static String getConfigurationValue(ConfigurationValue[] configurations, String key) {
		for (ConfigurationValue configuration : configurations) {
			// Calling equals on key and not on the entry means a null key throws
			// NullPointerException, while an entry with a null key is just skipped.
			if (key.equals(configuration.getKey())) {
				return configuration.getValue();
			}
		}
		return null;
	}

	/**
	 * The value split at commas, each part trimmed; an empty array when the key is absent.
	 */
	public static String[] getConfigurationValues(ConfigurationValue[] configurations, String key) {
		String value = getConfigurationValue(configurations, key);
		if (value == null) {
			return new String[0];
		}
		// "a, ,b" gives ["a", "", "b"] after trimming. split drops only trailing empty strings, so
		// "a," gives ["a"].
		String[] values = value.split(",");
		for (int i = 0; i < values.length; i++) {
			values[i] = values[i].trim();
		}
		return values;
	}

	/**
	 * Boolean.valueOf of the value, or null when the key is absent.
	 */
	public static Boolean getConfigurationBoolean(ConfigurationValue[] configurations, String key) {
		String value = getConfigurationValue(configurations, key);
		if (value == null) {
			return null;
		}
		// Boolean.valueOf is true only for "true" in any case; any other string, such as "yes",
		// gives false, not null.
		return Boolean.valueOf(value);
	}
}
