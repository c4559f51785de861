/*
 * An annotation type whose nested Provider enum lists the mail protocols a mail setting can name.
 */
package sk.minonor.sesam.core.test.selenium.configuration.annotation;

/**
 * The configuration that MailSettings holds.
 */
public @interface Mail {

	enum Provider {
		IMAP, IMAPS
	}
}
