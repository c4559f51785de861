package sk.minonor.sesam.pap.service.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * The class which has this annotation offer's it's methods through other available services
 *
 */
@Target(ElementType.TYPE)
public @interface ServiceExporter {}
