/*
 * Adds factories for both sides, keyed by a Serializable id that callers may pass as null.
 */
package sk.minonor.sesam.shared.model.converter.api;

import java.io.Serializable;

/**
 * A converter that also creates the instances it converts into.
 */
public interface InstantiableDtoConverter<DTO, DOMAIN> extends DtoConverter<DTO, DOMAIN> {

	DTO createDtoInstance(Serializable id);

	DOMAIN createDomainInstance(Serializable id);
}
