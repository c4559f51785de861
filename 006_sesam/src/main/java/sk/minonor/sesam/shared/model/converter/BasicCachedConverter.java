/*
 * An abstract base for instantiable converters. It keeps, in a final field, the
 * ConvertedInstanceCache given at construction for subclasses to use; that cache may be null, as
 * in the tests.
 */
package sk.minonor.sesam.shared.model.converter;

import sk.minonor.sesam.shared.model.converter.api.InstantiableDtoConverter;

/**
 * Base of the converters that are built with the cache of the conversion they take part in.
 */
public abstract class BasicCachedConverter<DTO, DOMAIN> implements InstantiableDtoConverter<DTO, DOMAIN> {

	protected final ConvertedInstanceCache cache;

	public BasicCachedConverter(ConvertedInstanceCache cache) {
		this.cache = cache;
	}
}
