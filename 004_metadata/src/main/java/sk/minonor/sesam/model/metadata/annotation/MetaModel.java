package sk.minonor.sesam.model.metadata.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import sk.minonor.sesam.model.metadata.strategy.MetamodelMethodStrategy;
import sk.minonor.sesam.model.metadata.strategy.PojoPropertyConverter;
import sk.minonor.sesam.model.metadata.strategy.api.ModelPropertyConverter;

/**
 * Runtime retention keeps this readable through reflection, and it may only be placed on types.
 */
@Target( { ElementType.TYPE })
@Retention(RetentionPolicy.RUNTIME)
public @interface MetaModel {

	/**
	 * Specify converter class used for converting class property methods to names that may be further used 
	 * in the entity selector
	 */
	Class<? extends ModelPropertyConverter>[] beanPropertyConverter() default PojoPropertyConverter.class;
	
	// Left unset, GETTER_SETTER is used.
	MetamodelMethodStrategy methodStrategy() default MetamodelMethodStrategy.GETTER_SETTER;
}
