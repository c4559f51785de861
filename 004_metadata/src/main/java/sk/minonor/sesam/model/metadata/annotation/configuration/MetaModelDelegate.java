/*
 * Carries one MetaModel configuration as its value, so another annotation can hold it.
 */
package sk.minonor.sesam.model.metadata.annotation.configuration;

import sk.minonor.sesam.model.metadata.annotation.MetaModel;

public @interface MetaModelDelegate {

	MetaModel value();
}
