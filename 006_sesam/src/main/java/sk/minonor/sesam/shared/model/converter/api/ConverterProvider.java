/*
 * Implementations supply the two Class-keyed lookups. The Object-keyed defaults pass the
 * instance's runtime class, so an ArrayList element is looked up as ArrayList, not List.
 */
package sk.minonor.sesam.shared.model.converter.api;

import sk.minonor.sesam.shared.model.converter.ConvertedInstanceCache;

/**
 * Finds the converter for a domain or a DTO class. Each lookup gives null when the provider has no
 * converter, also for a null class or object; the Object forms look up the object's class.
 */
public interface ConverterProvider {

	<DTO, DOMAIN> DtoConverter<DTO, DOMAIN> getConverterForDomain(Class<DOMAIN> domainClass, ConvertedInstanceCache cache);

	<DTO, DOMAIN> DtoConverter<DTO, DOMAIN> getConverterForDto(Class<DTO> dtoClass, ConvertedInstanceCache cache);

	@SuppressWarnings("unchecked")
	default <DTO, DOMAIN> DtoConverter<DTO, DOMAIN> getConverterForDomain(Object domain, ConvertedInstanceCache cache) {
		if (domain == null) {
			return null;
		}
		// The cast only satisfies the compiler; the result's type arguments are not checked at
		// runtime.
		return getConverterForDomain((Class<DOMAIN>) domain.getClass(), cache);
	}

	@SuppressWarnings("unchecked")
	default <DTO, DOMAIN> DtoConverter<DTO, DOMAIN> getConverterForDto(Object dto, ConvertedInstanceCache cache) {
		// A null DTO has no class, so it gives null without calling the Class lookup.
		if (dto == null) {
			return null;
		}
		return getConverterForDto((Class<DTO>) dto.getClass(), cache);
	}
}
