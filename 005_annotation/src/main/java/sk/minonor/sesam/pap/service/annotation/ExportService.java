/*
 * Method-level annotation holding an optional name string and a required converter class.
 */
package sk.minonor.sesam.pap.service.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
public @interface ExportService {
		
	String value() default "__NOT_SPECIFIED__";
	
	Class<?> localServiceConverter();
}
