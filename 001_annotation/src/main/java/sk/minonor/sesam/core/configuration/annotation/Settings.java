/*
 * An annotation type whose one member names the configuration annotation that a settings class
 * holds.
 */
package sk.minonor.sesam.core.configuration.annotation;

/**
 * Marks a settings class and names the configuration annotation it holds.
 */
public @interface Settings {

	Class<?> configuration();
}
