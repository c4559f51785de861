/*
 * Holds the mail host, address, password and Provider, built from configuration keys, from direct
 * values or as a copy. The constructor that reads configuration converts the provider text to an
 * enum constant. merge then fills only fields still null from another instance and returns this.
 * printHelp writes every key with a description, followed by a line with the provider names IMAP
 * and IMAPS.
 */
package sk.minonor.sesam.core.test.selenium.configuration.annotation;

import java.io.PrintStream;

import sk.minonor.sesam.core.configuration.annotation.Settings;
import sk.minonor.sesam.core.configuration.api.ConfigurationValue;
import sk.minonor.sesam.core.configuration.utils.ConfigurationUtils;
import sk.minonor.sesam.core.test.selenium.configuration.annotation.Mail.Provider;

@Settings(configuration = Mail.class)
public class MailSettings {

	private String host;
	private String mail;
	private String password;
	private Provider provider;
	
	public String getHost() {
		return host;
	}
	
	public void setHost(String host) {
		this.host = host;
	}
	
	public String getMail() {
		return mail;
	}
	
	public void setMail(String mail) {
		this.mail = mail;
	}
	
	public String getPassword() {
		return password;
	}
	
	public void setPassword(String password) {
		this.password = password;
	}
	
	public Provider getProvider() {
		return provider;
	}
	
	public void setProvider(Provider provider) {
		this.provider = provider;
	}
	
	public MailSettings(ConfigurationValue[] configurations) {
		this.host = ConfigurationUtils.getConfigurationValue(configurations, "mail.host");
		this.mail = ConfigurationUtils.getConfigurationValue(configurations, "mail.address");
		this.password = ConfigurationUtils.getConfigurationValue(configurations, "mail.password");
		// Configuration holds the provider as text, so it is matched against each constant's
		// toString(). If nothing matches, or the value is null, provider stays null and a later
		// merge can supply it.
		String providerName = ConfigurationUtils.getConfigurationValue(configurations, "mail.provider");
		for (Provider value : Provider.values()) {
			if (value.toString().equals(providerName)) {
				this.provider = value;
			}
		}
	}
	
	public MailSettings(String host, String mail, String password, Provider provider) {
		this.host = host;
		this.mail = mail;
		this.password = password;
		this.provider = provider;
	}

	/**
	 * The copy takes the same field references, including the shared enum constant; a null
	 * argument throws NullPointerException.
	 */
	public MailSettings(MailSettings mailSettings) {
		this.host = mailSettings.getHost();
		this.mail = mailSettings.getMail();
		this.password = mailSettings.getPassword();
		this.provider = mailSettings.getProvider();
	}

	/**
	 * A null argument leaves this unchanged; for example, host "h" with provider null merged with
	 * host "x" and IMAPS gives host "h" and provider IMAPS.
	 */
	public MailSettings merge(MailSettings mailSettings) {
		
		if (mailSettings == null) {
			return this;
		}
		
		if (this.host == null) {
			this.host = mailSettings.getHost();
		}
		
		if (this.mail == null) {
			this.mail = mailSettings.getMail();
		}
		
		if (this.password == null) {
			this.password = mailSettings.getPassword();
		}
		
		if(this.provider == null) {
			this.provider = mailSettings.getProvider();
		}
		
		return this;
	}

	public void printHelp(PrintStream out) {
		printHelp(out, "", null);
	}

	/**
	 * The prefix goes before every key so the same text can describe namespaced copies of these
	 * settings, and the name tags each description.
	 */
	public void printHelp(PrintStream out, String prefix, String name) {
		out.format("%-50s E-mail host name" + (name != null ? " for " + name : "") + "\n", prefix + "mail.host");
		out.format("%-50s E-mail recepient settings" + (name != null ? " for " + name : "") + "\n", prefix + "mail.address");
		out.format("%-50s E-mail password settings" + (name != null ? " for " + name : "") + "\n", prefix + "mail.password");
		out.format("%-50s E-mail provider" + (name != null ? " for " + name : "") + "\n", prefix + "mail.provider");
		// An empty key padded to 50 columns indents the possible-values line under the description
		// column.
		out.format("%-50s Possible values: " + Provider.IMAP.toString() + "," + Provider.IMAPS.toString() + "\n", "");
	}
}
