package sk.minonor.sesam.core.test.selenium.configuration.annotation;

/**
 * The configuration that CredentialsSettings holds.
 */
public @interface Credentials {
}
