/*
 * Converts collections by looking up a converter for each element by its runtime class, so a mixed
 * collection converts element by element. toDto and fromDto create an ArrayList and hand it to the
 * convert* methods, which append to the collection they are given. equals walks both collections
 * in iteration order. The cache goes to every lookup.
 */
package sk.minonor.sesam.shared.model.converter.common;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

import sk.minonor.sesam.shared.model.converter.ConvertedInstanceCache;
import sk.minonor.sesam.shared.model.converter.api.ConverterProvider;
import sk.minonor.sesam.shared.model.converter.api.DtoConverter;

/**
 * Converts a collection element by element through the provider's converter for each element; an
 * element the provider has no converter for is taken as it is.
 */
public class CollectionConverter<DTO, DOMAIN> implements DtoConverter<Collection<DTO>, Collection<DOMAIN>> {

	private ConvertedInstanceCache cache;
	private ConverterProvider converterProvider;

	public CollectionConverter(ConvertedInstanceCache cache, ConverterProvider converterProvider) {
		this.cache = cache;
		this.converterProvider = converterProvider;
	}

	@Override
	public Collection<DTO> toDto(Collection<DOMAIN> domain) {
		if (domain == null) {
			return null;
		}
		// Always an ArrayList, whatever the input type; e.g. a Set input comes back as an
		// ArrayList in the Set's iteration order.
		return convertToDto(new ArrayList<DTO>(), domain);
	}

	/**
	 * Fills a new instance of collectionClass, which needs a public constructor without arguments.
	 */
	@SuppressWarnings("unchecked")
	public Collection<DTO> toDto(Collection<DOMAIN> domain, Class<? extends Collection> collectionClass) {
		if (domain == null) {
			return null;
		}
		try {
			// getConstructor finds only public constructors; any reflective failure becomes
			// IllegalArgumentException, with the cause kept.
			return convertToDto(collectionClass.getConstructor().newInstance(), domain);
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("Cannot create " + collectionClass.getName(), e);
		}
	}

	@Override
	public Collection<DTO> convertToDto(Collection<DTO> result, Collection<DOMAIN> domain) {
		if (domain == null) {
			return null;
		}
		// Appends without clearing result, so elements already there stay ahead of the converted
		// ones.
		for (DOMAIN item : domain) {
			// A null element gets a null converter from the Object lookup and is added as null.
			DtoConverter<DTO, DOMAIN> converter = converterProvider.getConverterForDomain(item, cache);
			// Elements without a converter are added by reference under an unchecked cast; e.g.
			// with Integer mapped, [1, "a"] becomes [1L, "a"].
			result.add(converter != null ? converter.toDto(item) : (DTO) item);
		}
		return result;
	}

	@Override
	public Collection<DOMAIN> fromDto(Collection<DTO> dto) {
		if (dto == null) {
			return null;
		}
		return convertFromDto(new ArrayList<DOMAIN>(), dto);
	}

	@Override
	public Collection<DOMAIN> convertFromDto(Collection<DOMAIN> result, Collection<DTO> dto) {
		if (dto == null) {
			return null;
		}
		for (DTO item : dto) {
			// The lookup is by the DTO's class, so the reverse mapping has to be registered under
			// the DTO class.
			DtoConverter<DTO, DOMAIN> converter = converterProvider.getConverterForDto(item, cache);
			result.add(converter != null ? converter.fromDto(item) : (DOMAIN) item);
		}
		return result;
	}

	@Override
	public boolean equals(Collection<DOMAIN> domain, Collection<DTO> dto) {
		if (domain == null || dto == null) {
			// Both null counts as equal; exactly one null does not.
			return domain == dto;
		}
		// Differing sizes fail before any element converter runs.
		if (domain.size() != dto.size()) {
			return false;
		}
		Iterator<DTO> dtoIterator = dto.iterator();
		for (DOMAIN item : domain) {
			// Elements are paired by iteration order, so for unordered collections such as HashSet
			// the outcome depends on that order.
			DTO dtoItem = dtoIterator.next();
			// Only the domain element picks the converter; the DTO element's class is not checked.
			DtoConverter<DTO, DOMAIN> converter = converterProvider.getConverterForDomain(item, cache);
			if (converter != null) {
				if (!converter.equals(item, dtoItem)) {
					return false;
				}
			} else if (!Objects.equals(item, dtoItem)) {
				return false;
			}
		}
		return true;
	}
}
