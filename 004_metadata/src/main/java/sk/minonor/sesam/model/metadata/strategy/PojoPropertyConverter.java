/*
 * An identity ModelPropertyConverter: both conversions return their input unchanged, null
 * included. Its flags answer yes for methods, no for fields and no for hierarchy, which
 * MetaModelTest checks as the default converter.
 */
package sk.minonor.sesam.model.metadata.strategy;

import sk.minonor.sesam.model.metadata.strategy.api.ModelPropertyConverter;

/**
 * The default ModelPropertyConverter, for plain Java beans: a bean property's name is already the
 * name an entity selector uses, so both conversions return it unchanged.
 */
public class PojoPropertyConverter implements ModelPropertyConverter {

	@Override
	public String getConvertedPropertyValue(String propertyValue) {
		return propertyValue;
	}

	@Override
	public String getConvertedPropertyName(String propertyName) {
		return propertyName;
	}

	@Override
	public boolean handleMethods() {
		return true;
	}

	@Override
	public boolean handleFields() {
		return false;
	}

	@Override
	public boolean supportsHierarchy() {
		return false;
	}
}
