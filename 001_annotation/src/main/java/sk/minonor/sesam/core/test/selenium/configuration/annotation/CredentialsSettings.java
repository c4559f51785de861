/*
 * Holds the login password and username, built from a configuration array, from direct values or
 * as a copy; merge fills only unset fields from another instance, and printHelp lists the two keys
 * with descriptions.
 */
package sk.minonor.sesam.core.test.selenium.configuration.annotation;

import java.io.PrintStream;

import sk.minonor.sesam.core.configuration.annotation.Settings;
import sk.minonor.sesam.core.configuration.api.ConfigurationValue;
import sk.minonor.sesam.core.configuration.utils.ConfigurationUtils;

@Settings(configuration = Credentials.class)
public class CredentialsSettings {

	private String password;
	private String username;
	
	public String getPassword() {
		return password;
	}
	
	public void setPassword(String password) {
		this.password = password;
	}
	
	public String getUsername() {
		return username;
	}
	
	public void setUsername(String username) {
		this.username = username;
	}
	
	/**
	 * Each field is looked up by its fixed key, and merge later treats a null result as unset.
	 */
	public CredentialsSettings(ConfigurationValue[] configurations) {
		this.password = ConfigurationUtils.getConfigurationValue(configurations, "test.password");
		this.username = ConfigurationUtils.getConfigurationValue(configurations, "test.username");
	}
	
	public CredentialsSettings(String password, String username) {
		this.password = password;
		this.username = username;
	}
	
	/**
	 * A null argument throws NullPointerException here, unlike merge, which accepts null.
	 */
	public CredentialsSettings(CredentialsSettings credentialsSettings) {
		this.password = credentialsSettings.getPassword();
		this.username = credentialsSettings.getUsername();
	}
	
	/**
	 * Only null fields are filled, so own values win; for example, (password null, username "a")
	 * merged with ("p", "b") becomes ("p", "a"), and returning this allows chaining.
	 */
	public CredentialsSettings merge(CredentialsSettings credentialsSettings) {
		
		if (credentialsSettings == null) {
			return this;
		}
		
		if (this.password == null) {
			this.password = credentialsSettings.getPassword();
		}
		
		if (this.username == null) {
			this.username = credentialsSettings.getUsername();
		}
		
		return this;
	}

	public void printHelp(PrintStream out) {
		printHelp(out, "", null);
	}

	public void printHelp(PrintStream out, String prefix, String name) {
		// The prefixed key is left-justified in a 50-character column so descriptions line up, and
		// a non-null name appends " for" and the name.
		out.format("%-50s Password used to login to the system" + (name != null ? " for " + name : "") + "\n", prefix + "test.password");
		out.format("%-50s Username used to login to the system" + (name != null ? " for " + name : "") + "\n", prefix + "test.username");
	}
}
