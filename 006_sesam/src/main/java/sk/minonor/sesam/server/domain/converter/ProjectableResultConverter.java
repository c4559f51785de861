/*
 * Converts a Page's projectable result, a class name, in either direction. Both directions load
 * the named class and ask the provider for a converter; if that converter can create instances,
 * the result is the class name of a fresh instance on the other side. The convert* forms ignore
 * their result argument. equals converts the domain name and compares it with the DTO name.
 */
package sk.minonor.sesam.server.domain.converter;

import java.util.Objects;

import sk.minonor.sesam.shared.model.converter.api.ConverterProvider;
import sk.minonor.sesam.shared.model.converter.api.DtoConverter;
import sk.minonor.sesam.shared.model.converter.api.InstantiableDtoConverter;

/**
 * Converts a Page's projectable result: the name of the class that projected rows come back as.
 * The name is carried to the class the provider's converter creates on the other side; without
 * such a converter, or when the class can't be loaded, it stays as it is.
 */
public class ProjectableResultConverter implements DtoConverter<String, String> {

	private ConverterProvider converterProvider;

	public ProjectableResultConverter(ConverterProvider converterProvider) {
		this.converterProvider = converterProvider;
	}

	@Override
	public String toDto(String domain) {
		return convert(domain, true);
	}

	@Override
	public String convertToDto(String result, String domain) {
		return toDto(domain);
	}

	@Override
	public String fromDto(String dto) {
		return convert(dto, false);
	}

	@Override
	public String convertFromDto(String result, String dto) {
		return fromDto(dto);
	}

	@Override
	public boolean equals(String domain, String dto) {
		// E.g. with Integer mapped to Long, equals("java.lang.Integer", "java.lang.Long") is true.
		return Objects.equals(toDto(domain), dto);
	}

	private String convert(String className, boolean toDto) {
		if (className == null) {
			return null;
		}
		Class<?> clazz;
		try {
			// Class.forName loads through this class's loader and initializes the class; an
			// unknown name comes back unchanged.
			clazz = Class.forName(className);
		} catch (ClassNotFoundException e) {
			return className;
		}
		// The lookups pass a null cache. A Class argument picks the Class overloads, so no
		// getClass() is taken on the Class object itself.
		DtoConverter<?, ?> converter = toDto ? converterProvider.getConverterForDomain(clazz, null) : converterProvider.getConverterForDto(clazz, null);
		// instanceof is false for null, so a missing converter also leaves the name as it is.
		if (!(converter instanceof InstantiableDtoConverter)) {
			return className;
		}
		InstantiableDtoConverter<?, ?> instantiable = (InstantiableDtoConverter<?, ?>) converter;
		// An instance is created with a null id only to read its runtime class, so the converter
		// must return a non-null instance. E.g. a converter creating 0L turns "java.lang.Integer"
		// into "java.lang.Long".
		Object instance = toDto ? instantiable.createDtoInstance(null) : instantiable.createDomainInstance(null);
		return instance.getClass().getName();
	}
}
