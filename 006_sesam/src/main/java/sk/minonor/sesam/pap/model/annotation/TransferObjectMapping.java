/*
 * An annotation type whose defaults are sentinels: Void.class for class members and
 * "__NOT_SPECIFIED__" for name members. Annotation members cannot hold null, so a reader tests for
 * these values instead.
 */
package sk.minonor.sesam.pap.model.annotation;

/**
 * Maps a domain class to its transfer class, and names the configuration and the converter of
 * that mapping. The sentinel defaults mark that no value was given.
 */
public @interface TransferObjectMapping {

	Class<?> domainClass() default Void.class;

	Class<?> dtoClass() default Void.class;

	String domainClassName() default "__NOT_SPECIFIED__";

	String configurationClassName() default "__NOT_SPECIFIED__";

	String converterClassName() default "__NOT_SPECIFIED__";

	boolean generateConverter() default true;

	boolean generateDto() default true;
}
