/*
 * Copies and compares paging requests of type Page, where the DTO and domain sides are the same
 * class. toDto and fromDto each create a new Page and hand it to convertToDto or convertFromDto.
 * Those copy filterable, page size and start index as they are, and send the projectable result,
 * projectables and sortables through sub-converters. Each sub-converter is first requested from
 * the shared ConverterProvider with the shared ConvertedInstanceCache, and a new one is built only
 * when the provider returns none. equals walks the same fields and stops at the first mismatch.
 */
package sk.minonor.sesam.core.model.converter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.persistence.EntityManager;

import sk.minonor.corpis.service.annotation.TransactionPropagationModel;
import sk.minonor.sesam.dao.Page;
import sk.minonor.sesam.dao.SortInfo;
import sk.minonor.sesam.pap.model.annotation.TransferObjectMapping;
import sk.minonor.sesam.server.domain.converter.ProjectableResultConverter;
import sk.minonor.sesam.shared.model.converter.BasicCachedConverter;
import sk.minonor.sesam.shared.model.converter.ConvertedInstanceCache;
import sk.minonor.sesam.shared.model.converter.api.ConverterProvider;
import sk.minonor.sesam.shared.model.converter.api.DtoConverter;
import sk.minonor.sesam.shared.model.converter.common.CollectionConverter;
import sk.minonor.sesam.utils.CastUtils;

@TransferObjectMapping(dtoClass = Page.class, domainClassName = "sk.minonor.sesam.dao.Page", configurationClassName = "sk.minonor.sesam.core.model.converter.PageConfiguration", generateConverter = false, generateDto = false, converterClassName = "sk.minonor.sesam.core.model.converter.PageConverter")
public class PageConverter extends BasicCachedConverter<Page, Page> {

	private EntityManager entityManager;
	private TransactionPropagationModel[] transactionPropagations;
	private ConvertedInstanceCache cache;
	private ConverterProvider converterProvider; 
	
	/**
	 * The cache goes to the superclass and is also kept here, because every provider lookup and
	 * every fallback CollectionConverter is given this same instance.
	 */
	public PageConverter(EntityManager entityManager, TransactionPropagationModel[] transactionPropagations,
			ConvertedInstanceCache cache, ConverterProvider converterProvider) {
		super(cache);
		this.entityManager = entityManager;
		this.transactionPropagations = transactionPropagations;
		this.cache = cache;
		this.converterProvider = converterProvider; 
	 }

	/**
	 * Both arguments must be non-null, since their getters are called at once. A field that is
	 * null on the domain side matches only a null on the DTO side. The projectable result is
	 * compared by the converter picked from the domain value, and the other reference fields by
	 * their own equals.
	 */
	@Override
	public boolean equals(Page _domain, Page _dto) {
		if(_domain.getFilterable() == null) {
			if(_dto.getFilterable() != null) {
				return false;
			}
		} else if(!_domain.getFilterable().equals(_dto.getFilterable())) {
			return false;
		}
		if(_domain.getPageSize() != _dto.getPageSize()) {
			return false;
		}
		if(_domain.getProjectableResult() == null) {
			if(_dto.getProjectableResult() != null) {
				return false;
			}
		} else if(!ensureDomainProjectableResultConverter(_domain.getProjectableResult()).equals(_domain.getProjectableResult(), _dto.getProjectableResult())) {
			return false;
		}
		if(_domain.getProjectables() == null) {
			if(_dto.getProjectables() != null) {
				return false;
			}
		} else if(!_domain.getProjectables().equals(_dto.getProjectables())) {
			return false;
		}
		if(_domain.getSortables() == null) {
			if(_dto.getSortables() != null) {
				return false;
			}
		} else if(!_domain.getSortables().equals(_dto.getSortables())) {
			return false;
		}
		if(_domain.getStartIndex() != _dto.getStartIndex()) {
			return false;
		}
		return true;
	}

	/**
	 * The id is ignored, so every call returns a new, empty Page.
	 */
	@Override
	public Page createDtoInstance(Serializable id) {
		return new sk.minonor.sesam.dao.Page();
	}

	/**
	 * A null domain gives null; otherwise a new Page from createDtoInstance is filled by
	 * convertToDto and returned.
	 */
	@Override
	public Page toDto(Page _domain) {
		if(_domain == null) {
			return null;
		}
		Page _result = createDtoInstance(null);
		return convertToDto(_result, _domain);
	}

	/**
	 * Writes into the given _result and returns it; when _domain is null, null is returned and
	 * _result is left unchanged.
	 */
	@Override
	public Page convertToDto(Page _result, Page _domain) {
		if(_domain == null) {
			return null;
		}
		_result.setFilterable(_domain.getFilterable());
		

		_result.setPageSize(_domain.getPageSize());
		

		// The converter is chosen from the domain value's runtime class. A null value looks up
		// with a null class and, if the provider has nothing for that, falls back to a new
		// ProjectableResultConverter.
		ProjectableResultConverter converterProjectableResult = ensureDomainProjectableResultConverter(_domain.getProjectableResult());
		_result.setProjectableResult(converterProjectableResult.toDto(_domain.getProjectableResult()));
		

		// Element types are the same on both sides; ArrayList.class is passed as the target
		// collection class, and the raw List cast lets the result reach the typed setter.
		CollectionConverter<String, String> converterProjectables = ensureDomainCollectionConverter(_domain.getProjectables());
		_result.setProjectables((List) converterProjectables.toDto(_domain.getProjectables(), ArrayList.class));

		CollectionConverter<SortInfo, SortInfo> converterSortables = ensureDomainCollectionConverter(_domain.getSortables());
		_result.setSortables((List) converterSortables.toDto(_domain.getSortables(), ArrayList.class));

		_result.setStartIndex(_domain.getStartIndex());
		return _result;
	}

	/**
	 * Returns the persisted Page when id is non-null and entityManager.find locates it. A null id,
	 * or an id with no matching row, yields a new Page instead.
	 */
	@Override
	public Page createDomainInstance(Serializable id) {
		 if(id != null) {
			 Page _result = entityManager.find(Page.class, id);
			 if(_result != null) {
				 return _result;
			 }
		 }
		 return new sk.minonor.sesam.dao.Page();
	}

	/**
	 * Passes a null id, so no lookup is made and the result is always a new Page filled by
	 * convertFromDto.
	 */
	@Override
	public Page fromDto(Page _dto) {
		if(_dto == null) {
			return null;
		}
		Page _result = createDomainInstance(null);
		return convertFromDto(_result, _dto);
	}

	@Override
	public Page convertFromDto(Page _result, Page _dto) {
		if(_dto == null) {
			return null;
		}
		_result.setFilterable(_dto.getFilterable());
		

		_result.setPageSize(_dto.getPageSize());
		
		// Mirrors the DTO-bound path, but the sub-converters come from the provider's DTO-side
		// lookup, keyed on the DTO's values.
		ProjectableResultConverter converterProjectableResult = ensureDtoProjectableResultConverter(_dto.getProjectableResult());
		_result.setProjectableResult(converterProjectableResult.fromDto(_dto.getProjectableResult()));
		

		CollectionConverter<String, String> converterProjectables = ensureDtoCollectionConverter(_dto.getProjectables());
		// The raw list from fromDto goes through CastUtils.cast with String.class before it is
		// handed to setProjectables.
		_result.setProjectables(CastUtils.cast((List) converterProjectables.fromDto(_dto.getProjectables()), String.class));
		

		CollectionConverter<SortInfo, SortInfo> converterSortables = ensureDtoCollectionConverter(_dto.getSortables());
		_result.setSortables(CastUtils.cast((List) converterSortables.fromDto(_dto.getSortables()), SortInfo.class));

		_result.setStartIndex(_dto.getStartIndex());
		return _result;
	}

	/**
	 * The value overloads only turn a value into its runtime class, or a null class for a null
	 * value, and defer to the class overloads.
	 */
	protected ProjectableResultConverter ensureDomainProjectableResultConverter(String obj) {
		if(obj == null) {
			return ensureDomainProjectableResultConverter((Class)null);
		}
		return ensureDomainProjectableResultConverter(obj.getClass());
	}

	/**
	 * A converter registered with the provider wins and is cast unchecked, so a provider entry of
	 * another type throws ClassCastException here.
	 */
	protected ProjectableResultConverter ensureDomainProjectableResultConverter(Class<? extends String> objClass) {
		DtoConverter<?, ?> converter = converterProvider.getConverterForDomain(objClass, cache);
		if(converter != null) {
			return (ProjectableResultConverter)converter;
		}
		return getDomainProjectableResultConverter(objClass);
	}

	protected ProjectableResultConverter ensureDtoProjectableResultConverter(String obj) {
		if(obj == null) {
			return ensureDtoProjectableResultConverter((Class)null);
		}
		return ensureDtoProjectableResultConverter(obj.getClass());
	}

	protected ProjectableResultConverter ensureDtoProjectableResultConverter(Class<? extends String> objClass) {
		DtoConverter<?, ?> converter = converterProvider.getConverterForDto(objClass, cache);
		if(converter != null) {
			return (ProjectableResultConverter)converter;
		}
		return getDtoProjectableResultConverter(objClass);
	}

	/**
	 * objClass is not used, and each call builds a new converter that this class does not keep.
	 */
	protected ProjectableResultConverter getDomainProjectableResultConverter(Class<? extends String> objClass) {
		return new ProjectableResultConverter(converterProvider);
	}

	protected ProjectableResultConverter getDtoProjectableResultConverter(Class<? extends String> objClass) {
		return new ProjectableResultConverter(converterProvider);
	}

	protected <DTO, DOMAIN> CollectionConverter<DTO, DOMAIN> ensureDomainCollectionConverter(Collection<?> obj) {
		if(obj == null) {
			return ensureDomainCollectionConverter((Class)null);
		}
		return ensureDomainCollectionConverter((Class) obj.getClass());
	}

	/**
	 * Uses the same provider-first order; the cast fixes only the type parameters, which are not
	 * checked at run time.
	 */
	protected <DTO, DOMAIN> CollectionConverter<DTO, DOMAIN> ensureDomainCollectionConverter(Class<? extends Collection<?>> objClass) {
		DtoConverter<?, ?> converter = converterProvider.getConverterForDomain(objClass, cache);
		if(converter != null) {
			return (CollectionConverter<DTO, DOMAIN>)converter;
		}
		return getDomainCollectionConverter(objClass);
	}

	protected <DTO, DOMAIN> CollectionConverter<DTO, DOMAIN> ensureDtoCollectionConverter(Collection<?> obj) {
		if(obj == null) {
			return ensureDtoCollectionConverter((Class)null);
		}
		return ensureDtoCollectionConverter((Class) obj.getClass());
	}

	protected <DTO, DOMAIN> CollectionConverter<DTO, DOMAIN> ensureDtoCollectionConverter(Class<? extends Collection<?>> objClass) {
		DtoConverter<?, ?> converter = converterProvider.getConverterForDto(objClass, cache);
		if(converter != null) {
			return (CollectionConverter<DTO, DOMAIN>)converter;
		}
		return getDtoCollectionConverter(objClass);
	}

	/**
	 * Fallback collection converters receive the same cache and provider as this converter;
	 * objClass is unused.
	 */
	protected <DTO, DOMAIN> CollectionConverter<DTO, DOMAIN> getDomainCollectionConverter(Class<? extends Collection<?>> objClass) {
		return new CollectionConverter<DTO, DOMAIN>(cache, converterProvider);
	}

	protected <DTO, DOMAIN> CollectionConverter<DTO, DOMAIN> getDtoCollectionConverter(Class<? extends Collection<?>> objClass) {
		return new CollectionConverter<DTO, DOMAIN>(cache, converterProvider);
	}
}
