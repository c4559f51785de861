/*
 * Converts and compares PagedResult values whose type parameter differs between the DTO side
 * (DTO_T) and the domain side (DOMAIN_T). toDto and fromDto create a new PagedResult and let
 * convertToDto or convertFromDto fill in its page, result and total result count. The page is
 * handled by a Page converter taken from the shared ConverterProvider, or else by a new
 * PageConverter built from this converter's own fields. The result goes through whatever converter
 * the provider returns for the result value, and is otherwise copied by reference.
 */
package sk.minonor.sesam.core.model.converter;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.EntityManager;

import sk.minonor.corpis.service.annotation.TransactionPropagationModel;
import sk.minonor.sesam.dao.Page;
import sk.minonor.sesam.dao.PagedResult;
import sk.minonor.sesam.pap.model.annotation.TransferObjectMapping;
import sk.minonor.sesam.shared.model.converter.BasicCachedConverter;
import sk.minonor.sesam.shared.model.converter.ConvertedInstanceCache;
import sk.minonor.sesam.shared.model.converter.api.ConverterProvider;
import sk.minonor.sesam.shared.model.converter.api.DtoConverter;
import sk.minonor.sesam.shared.model.converter.api.InstantiableDtoConverter;

@TransferObjectMapping(dtoClass = PagedResult.class, domainClassName = "sk.minonor.sesam.dao.PagedResult", configurationClassName = "sk.minonor.sesam.core.model.converter.PagedResultConfiguration", generateConverter = false, generateDto = false, converterClassName = "sk.minonor.sesam.core.model.converter.PagedResultConverter")
public class PagedResultConverter<DTO_T extends Object, DOMAIN_T extends Object> extends BasicCachedConverter<PagedResult<DTO_T>, PagedResult<DOMAIN_T>> {

	private EntityManager entityManager;
	private TransactionPropagationModel[] transactionPropagations;
	private ConvertedInstanceCache cache;
	private ConverterProvider converterProvider; 
	
	/**
	 * The four arguments are kept so that a fallback PageConverter can be built with the same
	 * entity manager, propagations, cache and provider.
	 */
	public PagedResultConverter(EntityManager entityManager, TransactionPropagationModel[] transactionPropagations,
			ConvertedInstanceCache cache, ConverterProvider converterProvider) {
		super(cache);
		this.entityManager = entityManager;
		this.transactionPropagations = transactionPropagations;
		this.cache = cache;
		this.converterProvider = converterProvider; 
	 }

	 /**
	  * Both arguments must be non-null. The page is compared by the Page converter chosen from the
	  * domain page. The result is compared by the provider's converter for the domain result, or
	  * by Objects.equals when there is none, so two null results match.
	  */
	 @Override
	public boolean equals(PagedResult<DOMAIN_T> _domain, PagedResult<DTO_T> _dto) {
		if(_domain.getPage() == null) {
			if(_dto.getPage() != null) {
				return false;
			}
		} else if(!ensureDomainPageConverter(_domain.getPage()).equals(_domain.getPage(), _dto.getPage())) {
			return false;
		}
		DtoConverter<DTO_T, DOMAIN_T> converterResult = converterProvider.getConverterForDomain(_domain.getResult(), cache);
		if(converterResult == null) {
			if(!Objects.equals(_domain.getResult(), _dto.getResult())) {
				return false;
			}
		} else if(!converterResult.equals(_domain.getResult(), _dto.getResult())) {
			return false;
		}
		if(_domain.getTotalResultCount() != _dto.getTotalResultCount()) {
			return false;
		}
		return true;
	}

	/**
	 * The id is ignored, so every call yields an empty PagedResult.
	 */
	@Override
	public PagedResult<DTO_T> createDtoInstance(Serializable id) {
		return new sk.minonor.sesam.dao.PagedResult<DTO_T>();
	}

	@Override
	public PagedResult<DTO_T> toDto(PagedResult<DOMAIN_T> _domain) {
		if(_domain == null) {
			return null;
		}
		PagedResult<DTO_T> _result = createDtoInstance(null);
		return convertToDto(_result, _domain);
	}

	/**
	 * Writes into the given _result and returns it; a null _domain returns null and leaves _result
	 * untouched.
	 */
	@Override
	public PagedResult<DTO_T> convertToDto(PagedResult<DTO_T> _result, PagedResult<DOMAIN_T> _domain) {
		if(_domain == null) {
			return null;
		}
		// A null page still gets a converter through a null-class lookup; with the fallback
		// PageConverter the page stays null, because its toDto returns null for null.
		InstantiableDtoConverter<Page, Page> converterPage = ensureDomainPageConverter(_domain.getPage());
		_result.setPage(converterPage.toDto(_domain.getPage()));

		// Here the provider is asked with the result value itself, not its class. Without a
		// converter, the domain result is stored as it is through a raw cast, so the DTO and the
		// domain share that object.
		DtoConverter<DTO_T, DOMAIN_T> converterResult = converterProvider.getConverterForDomain(_domain.getResult(), cache);
		if(converterResult != null) {
			_result.setResult(converterResult.toDto(_domain.getResult()));
		} else {
			((PagedResult) _result).setResult(_domain.getResult());
		}

		_result.setTotalResultCount(_domain.getTotalResultCount());
		return _result;
	}

	/**
	 * Returns the persisted entity when id is non-null and entityManager.find finds it, otherwise
	 * a new PagedResult. fromDto passes null, so it always gets a new one.
	 */
	@Override
	public PagedResult<DOMAIN_T> createDomainInstance(Serializable id) {
		 if(id != null) {
			 PagedResult<DOMAIN_T> _result = (PagedResult<DOMAIN_T>)entityManager.find(PagedResult.class, id);
			 if(_result != null) {
				 return _result;
			 }
		 }
		 return new sk.minonor.sesam.dao.PagedResult<DOMAIN_T>();
	}

	@Override
	public PagedResult<DOMAIN_T> fromDto(PagedResult<DTO_T> _dto) {
		if(_dto == null) {
			return null;
		}
		PagedResult<DOMAIN_T> _result = createDomainInstance(null);
		return convertFromDto(_result, _dto);
	}

	@Override
	public PagedResult<DOMAIN_T> convertFromDto(PagedResult<DOMAIN_T> _result, PagedResult<DTO_T> _dto) {
		if(_dto == null) {
			return null;
		}
		// The page goes through the DTO-side lookup, keyed on the class of the DTO's page.
		InstantiableDtoConverter<Page, Page> converterPage = ensureDtoPageConverter(_dto.getPage());
		_result.setPage(converterPage.fromDto(_dto.getPage()));

		// The lookup is keyed on the DTO's result, through the DTO lookup. With no converter, the
		// DTO's result is copied by reference.
		DtoConverter<DTO_T, DOMAIN_T> converterResult = converterProvider.getConverterForDto(_dto.getResult(), cache);
		if(converterResult != null) {
			_result.setResult(converterResult.fromDto(_dto.getResult()));
		} else {
			((PagedResult) _result).setResult(_dto.getResult());
		}

		_result.setTotalResultCount(_dto.getTotalResultCount());
		return _result;
	}

	/**
	 * The value overloads only map a value to its runtime class, or to a null class for null, and
	 * then defer to the class overloads.
	 */
	protected <DTO extends Page, DOMAIN extends Page> InstantiableDtoConverter<DTO, DOMAIN> ensureDomainPageConverter(Page obj) {
		if(obj == null) {
			return ensureDomainPageConverter((Class)null);
		}
		return ensureDomainPageConverter(obj.getClass());
	}

	/**
	 * A converter registered with the provider wins and is cast unchecked; otherwise a new
	 * PageConverter is made on each call.
	 */
	protected <DTO extends Page, DOMAIN extends Page> InstantiableDtoConverter<DTO, DOMAIN> ensureDomainPageConverter(Class<? extends Page> objClass) {
		DtoConverter<?, ?> converter = converterProvider.getConverterForDomain(objClass, cache);
		if(converter != null) {
			return (InstantiableDtoConverter<DTO, DOMAIN>)converter;
		}
		return getDomainPageConverter(objClass);
	}

	protected <DTO extends Page, DOMAIN extends Page> InstantiableDtoConverter<DTO, DOMAIN> ensureDtoPageConverter(Page obj) {
		if(obj == null) {
			return ensureDtoPageConverter((Class)null);
		}
		return ensureDtoPageConverter(obj.getClass());
	}

	protected <DTO extends Page, DOMAIN extends Page> InstantiableDtoConverter<DTO, DOMAIN> ensureDtoPageConverter(Class<? extends Page> objClass) {
		DtoConverter<?, ?> converter = converterProvider.getConverterForDto(objClass, cache);
		if(converter != null) {
			return (InstantiableDtoConverter<DTO, DOMAIN>)converter;
		}
		return getDtoPageConverter(objClass);
	}

	/**
	 * objClass is unused; the new PageConverter shares this converter's entity manager,
	 * propagations, cache and provider.
	 */
	protected <DTO extends Page, DOMAIN extends Page> InstantiableDtoConverter<DTO, DOMAIN> getDomainPageConverter(Class<? extends Page> objClass) {
		return (InstantiableDtoConverter<DTO, DOMAIN>) new PageConverter(entityManager, transactionPropagations, cache, converterProvider);
	}

	protected <DTO extends Page, DOMAIN extends Page> InstantiableDtoConverter<DTO, DOMAIN> getDtoPageConverter(Class<? extends Page> objClass) {
		return (InstantiableDtoConverter<DTO, DOMAIN>) new PageConverter(entityManager, transactionPropagations, cache, converterProvider);
	}
}
