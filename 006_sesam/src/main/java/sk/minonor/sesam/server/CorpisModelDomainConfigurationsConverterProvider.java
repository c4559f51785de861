/*
 * Maps query-expression, paging and collection classes, on both the domain and the DTO side, to
 * newly built converter instances. getConverterForDomain and getConverterForDto test the requested
 * class against a fixed list and delegate to one protected factory method per type and direction.
 * Each factory builds its converter from the entity manager and context held in the final fields.
 * The null, not-null, conjunction, disjunction and page factories also hand over the
 * transactionPropagations and cache inherited from AbstractTransactionalConverterProvider. The
 * provider stores no converters, so every lookup yields a fresh instance, and a null or unlisted
 * class yields null.
 */
package sk.minonor.sesam.server;

import java.io.Serializable;
import java.util.Collection;

import javax.persistence.EntityManager;

import sk.minonor.corpis.pap.converter.hibernate.provider.AbstractTransactionalConverterProvider;
import sk.minonor.sesam.dao.BetweenExpression;
import sk.minonor.sesam.dao.Conjunction;
import sk.minonor.sesam.dao.Disjunction;
import sk.minonor.sesam.dao.LikeExpression;
import sk.minonor.sesam.dao.NotNullExpression;
import sk.minonor.sesam.dao.NullExpression;
import sk.minonor.sesam.dao.Page;
import sk.minonor.sesam.dao.PagedResult;
import sk.minonor.sesam.dao.SimpleExpression;
import sk.minonor.sesam.pap.model.annotation.ConverterProviderDefinition;
import sk.minonor.sesam.server.domain.converter.BetweenExpressionDTOConverter;
import sk.minonor.sesam.server.domain.converter.LikeExpressionDTOConverter;
import sk.minonor.sesam.server.domain.converter.PagedResultDTOConverter;
import sk.minonor.sesam.server.domain.converter.PersistentCollectionConverter;
import sk.minonor.sesam.server.domain.converter.SimpleExpressionDTOConverter;
import sk.minonor.sesam.server.model.dto.configuration.ConjunctionDTOConverter;
import sk.minonor.sesam.server.model.dto.configuration.DisjunctionDTOConverter;
import sk.minonor.sesam.server.model.dto.configuration.NotNullExpressionDTOConverter;
import sk.minonor.sesam.server.model.dto.configuration.NullExpressionDTOConverter;
import sk.minonor.sesam.server.model.dto.configuration.PageDTOConverter;
import sk.minonor.sesam.shared.model.converter.ConverterProviderContext;
import sk.minonor.sesam.shared.model.converter.api.DtoConverter;
import sk.minonor.sesam.shared.model.dto.BetweenExpressionDTO;
import sk.minonor.sesam.shared.model.dto.ConjunctionDTO;
import sk.minonor.sesam.shared.model.dto.DisjunctionDTO;
import sk.minonor.sesam.shared.model.dto.LikeExpressionDTO;
import sk.minonor.sesam.shared.model.dto.NotNullExpressionDTO;
import sk.minonor.sesam.shared.model.dto.NullExpressionDTO;
import sk.minonor.sesam.shared.model.dto.PageDTO;
import sk.minonor.sesam.shared.model.dto.PagedResultDTO;
import sk.minonor.sesam.shared.model.dto.SimpleExpressionDTO;

@ConverterProviderDefinition
public class CorpisModelDomainConfigurationsConverterProvider extends AbstractTransactionalConverterProvider {
	
	// Declarations
	protected final EntityManager entityManager;
	/**
	 * Shared by every factory method, including the collection converter, which receives this
	 * context but not the entity manager.
	 */
	protected final ConverterProviderContext converterProviderContext;

	// Initialization (Constructor)
	public CorpisModelDomainConfigurationsConverterProvider(EntityManager entityManager, ConverterProviderContext converterProviderContext) {
		this.entityManager = entityManager;
		this.converterProviderContext = converterProviderContext;		
	}	

	// Public methods
	@SuppressWarnings("unchecked")
	public <DTO, DOMAIN> DtoConverter<DTO, DOMAIN> getConverterForDomain(Class<DOMAIN> domainClass) {
		// A null class returns null rather than throwing, so callers must already handle null for
		// unlisted classes and get the same handling here.
		if (domainClass == null) {
			return null;
		}
		// Most branches use exact equality, so a subclass of a listed domain class matches none of
		// them and falls through to null.
		if (BetweenExpression.class.equals(domainClass)) {
			// The cast is unchecked: the caller's DTO and DOMAIN arguments are trusted to fit the
			// converter built for this class.
			return (DtoConverter<DTO, DOMAIN>) getDomainBetweenExpressionDTOConverter();
		} else if (LikeExpression.class.equals(domainClass)) {
			return (DtoConverter<DTO, DOMAIN>) getDomainLikeExpressionDTOConverter();
		} else if (SimpleExpression.class.equals(domainClass)) {
			return (DtoConverter<DTO, DOMAIN>) getDomainSimpleExpressionDTOConverter();
		} else if (Page.class.equals(domainClass)) {
			return getDomainPageDTOConverter();
		} else if (Collection.class.isAssignableFrom(domainClass)) {
			return getDomainPersistentCollectionConverter();
		} else if (NullExpression.class.equals(domainClass)) {
			return getDomainNullExpressionDTOConverter();
		} else if (PagedResult.class.equals(domainClass)) {
			return getDomainPagedResultDTOConverter();
		} else if (Disjunction.class.equals(domainClass)) {
			return getDomainDisjunctionDTOConverter();
		} else if (NotNullExpression.class.equals(domainClass)) {
			return getDomainNotNullExpressionDTOConverter();
		} else if (Conjunction.class.equals(domainClass)) {
			return getDomainConjunctionDTOConverter();
		}
		// Any class not listed above, for example String.class, ends here.
		return null;
	}

	@SuppressWarnings("unchecked")
	public <DTO, DOMAIN> DtoConverter<DTO, DOMAIN> getConverterForDto(Class<DTO> dtoClass) {
		if (dtoClass == null) {
			return null;
		}
		if (BetweenExpressionDTO.class.equals(dtoClass)) {
			return (DtoConverter<DTO, DOMAIN>) getDtoBetweenExpressionDTOConverter();
		} else if (LikeExpressionDTO.class.equals(dtoClass)) {
			return (DtoConverter<DTO, DOMAIN>) getDtoLikeExpressionDTOConverter();
		} else if (SimpleExpressionDTO.class.equals(dtoClass)) {
			return (DtoConverter<DTO, DOMAIN>) getDtoSimpleExpressionDTOConverter();
		} else if (PageDTO.class.equals(dtoClass)) {
			return getDtoPageDTOConverter();
		} else if (Collection.class.isAssignableFrom(dtoClass)) {
			// A DTO-side collection such as List.class gets the same collection converter as the
			// domain side.
			return getDtoPersistentCollectionConverter();
		} else if (NullExpressionDTO.class.equals(dtoClass)) {
			return getDtoNullExpressionDTOConverter();
		} else if (PagedResultDTO.class.equals(dtoClass)) {
			return getDtoPagedResultDTOConverter();
		} else if (DisjunctionDTO.class.equals(dtoClass)) {
			return getDtoDisjunctionDTOConverter();
		} else if (NotNullExpressionDTO.class.equals(dtoClass)) {
			return getDtoNotNullExpressionDTOConverter();
		} else if (ConjunctionDTO.class.equals(dtoClass)) {
			return getDtoConjunctionDTOConverter();
		}
		// An unlisted DTO class yields null, just as in the domain lookup.
		return null;
	}

	// Protected methods
	protected DisjunctionDTOConverter getDomainDisjunctionDTOConverter() {
		// A new converter is built on every call, so settings made on one returned instance do not
		// reach later lookups.
		DisjunctionDTOConverter result = new DisjunctionDTOConverter(entityManager, converterProviderContext);

		// These two calls give the converter the provider's transaction propagation settings and
		// cache. A converter built without them would lack the provider's settings.
		result.setTransactionPropagations(transactionPropagations);
		result.setCache(cache);

		return result;
	}

	/**
	 * This method is identical to the domain variant. Because it is protected and separate, each
	 * direction can be overridden on its own.
	 */
	protected DisjunctionDTOConverter getDtoDisjunctionDTOConverter() {
		DisjunctionDTOConverter result = new DisjunctionDTOConverter(entityManager, converterProviderContext);

		result.setTransactionPropagations(transactionPropagations);
		result.setCache(cache);

		return result;
	}

	protected <DTO_DTO_T, DOMAIN_DTO_DTO_T> PagedResultDTOConverter<DTO_DTO_T, DOMAIN_DTO_DTO_T> getDomainPagedResultDTOConverter() {
		// Unlike the disjunction factories, this one sets no transaction propagations or cache and
		// passes only the constructor arguments.
		return new PagedResultDTOConverter<DTO_DTO_T, DOMAIN_DTO_DTO_T>(entityManager, converterProviderContext);
	}

	protected <DTO_DTO_T, DOMAIN_DTO_DTO_T> PagedResultDTOConverter<DTO_DTO_T, DOMAIN_DTO_DTO_T> getDtoPagedResultDTOConverter() {
		return new PagedResultDTOConverter<DTO_DTO_T, DOMAIN_DTO_DTO_T>(entityManager, converterProviderContext);
	}

	/**
	 * T is inferred from the call site, and within this class that call site is a cast in one of
	 * the lookup methods.
	 */
	protected <T extends Comparable<? extends Serializable>> LikeExpressionDTOConverter<T> getDomainLikeExpressionDTOConverter() {
		return new LikeExpressionDTOConverter<T>(entityManager, converterProviderContext);
	}

	protected <T extends Comparable<? extends Serializable>> LikeExpressionDTOConverter<T> getDtoLikeExpressionDTOConverter() {
		return new LikeExpressionDTOConverter<T>(entityManager, converterProviderContext);
	}

	protected <T extends Comparable<? extends Serializable>> SimpleExpressionDTOConverter<T> getDomainSimpleExpressionDTOConverter() {
		return new SimpleExpressionDTOConverter<T>(entityManager, converterProviderContext);
	}

	protected <T extends Comparable<? extends Serializable>> SimpleExpressionDTOConverter<T> getDtoSimpleExpressionDTOConverter() {
		return new SimpleExpressionDTOConverter<T>(entityManager, converterProviderContext);
	}

	protected <T extends Comparable<? extends Serializable>> BetweenExpressionDTOConverter<T> getDomainBetweenExpressionDTOConverter() {
		// The between, like and simple expression factories all follow the same pattern: they pass
		// only the constructor arguments and skip the transaction and cache setters.
		return new BetweenExpressionDTOConverter<T>(entityManager, converterProviderContext);
	}

	protected <T extends Comparable<? extends Serializable>> BetweenExpressionDTOConverter<T> getDtoBetweenExpressionDTOConverter() {
		return new BetweenExpressionDTOConverter<T>(entityManager, converterProviderContext);
	}

	protected NullExpressionDTOConverter getDomainNullExpressionDTOConverter() {
		// The null-expression converter receives the same transaction and cache settings as the
		// disjunction one.
		NullExpressionDTOConverter result = new NullExpressionDTOConverter(entityManager, converterProviderContext);

		result.setTransactionPropagations(transactionPropagations);
		result.setCache(cache);

		return result;
	}

	protected NullExpressionDTOConverter getDtoNullExpressionDTOConverter() {
		NullExpressionDTOConverter result = new NullExpressionDTOConverter(entityManager, converterProviderContext);

		result.setTransactionPropagations(transactionPropagations);
		result.setCache(cache);

		return result;
	}

	protected NotNullExpressionDTOConverter getDomainNotNullExpressionDTOConverter() {
		// The not-null converter is configured exactly like the null-expression one, with
		// transactionPropagations first and then cache.
		NotNullExpressionDTOConverter result = new NotNullExpressionDTOConverter(entityManager, converterProviderContext);

		result.setTransactionPropagations(transactionPropagations);
		result.setCache(cache);

		return result;
	}

	protected NotNullExpressionDTOConverter getDtoNotNullExpressionDTOConverter() {
		NotNullExpressionDTOConverter result = new NotNullExpressionDTOConverter(entityManager, converterProviderContext);

		result.setTransactionPropagations(transactionPropagations);
		result.setCache(cache);

		return result;
	}

	protected <DOMAIN_E, DOMAIN_DOMAIN_E> PersistentCollectionConverter<DOMAIN_E, DOMAIN_DOMAIN_E> getDomainPersistentCollectionConverter() {
		// Only the context is passed here, so this converter works without the entity manager the
		// other converters receive.
		return new PersistentCollectionConverter<DOMAIN_E, DOMAIN_DOMAIN_E>(converterProviderContext);
	}

	protected <DOMAIN_E, DOMAIN_DOMAIN_E> PersistentCollectionConverter<DOMAIN_E, DOMAIN_DOMAIN_E> getDtoPersistentCollectionConverter() {
		return new PersistentCollectionConverter<DOMAIN_E, DOMAIN_DOMAIN_E>(converterProviderContext);
	}

	protected PageDTOConverter getDomainPageDTOConverter() {
		// The page converter gets the transaction settings and cache before it is returned, so any
		// converter the lookup methods return for Page is already configured.
		PageDTOConverter result = new PageDTOConverter(entityManager, converterProviderContext);

		result.setTransactionPropagations(transactionPropagations);
		result.setCache(cache);

		return result;
	}

	protected PageDTOConverter getDtoPageDTOConverter() {
		PageDTOConverter result = new PageDTOConverter(entityManager, converterProviderContext);

		result.setTransactionPropagations(transactionPropagations);
		result.setCache(cache);

		return result;
	}

	protected ConjunctionDTOConverter getDomainConjunctionDTOConverter() {
		// The conjunction factories end the list and configure their converter like the
		// disjunction ones, with propagations and cache copied from the provider.
		ConjunctionDTOConverter result = new ConjunctionDTOConverter(entityManager, converterProviderContext);

		result.setTransactionPropagations(transactionPropagations);
		result.setCache(cache);

		return result;
	}

	protected ConjunctionDTOConverter getDtoConjunctionDTOConverter() {
		ConjunctionDTOConverter result = new ConjunctionDTOConverter(entityManager, converterProviderContext);

		result.setTransactionPropagations(transactionPropagations);
		result.setCache(cache);

		return result;
	}

}
