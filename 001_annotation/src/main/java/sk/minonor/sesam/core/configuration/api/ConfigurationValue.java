/*
 * A key and its string value, set once in the constructor and only read after that.
 * ConfigurationUtils searches arrays of these by key.
 */
package sk.minonor.sesam.core.configuration.api;

/**
 * One configured key with its string value.
 */
public class ConfigurationValue {

	private String key;
	private String value;

	public ConfigurationValue(String key, String value) {
		this.key = key;
		this.value = value;
	}

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}
}
