/*
 * JUnit tests for PageConverter and PagedResultConverter against a map-backed ConverterProvider in
 * which Integer domain values convert to Long DTOs. They cover round trips of Page and
 * PagedResult, loading a Page through an EntityManager, a registered Page converter taking
 * precedence over the built one, and results that have no converter.
 */
package sk.minonor.sesam.core.model.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.Serializable;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.persistence.EntityManager;

import org.junit.Test;

import sk.minonor.sesam.dao.Page;
import sk.minonor.sesam.dao.PagedResult;
import sk.minonor.sesam.dao.SortInfo;
import sk.minonor.sesam.shared.model.converter.BasicCachedConverter;
import sk.minonor.sesam.shared.model.converter.ConvertedInstanceCache;
import sk.minonor.sesam.shared.model.converter.api.ConverterProvider;
import sk.minonor.sesam.shared.model.converter.api.DtoConverter;

public class ConvertersTest {

	/** The caller's provider: converters registered by domain class and by DTO class. */
	static class MapConverterProvider implements ConverterProvider {
		/**
		 * Keyed by exact class. get gives null for a class that is not registered, which callers
		 * read as "no converter".
		 */
		final Map<Class<?>, DtoConverter<?, ?>> domain = new HashMap<Class<?>, DtoConverter<?, ?>>();
		final Map<Class<?>, DtoConverter<?, ?>> dto = new HashMap<Class<?>, DtoConverter<?, ?>>();

		@SuppressWarnings("unchecked")
		public <DTO, DOMAIN> DtoConverter<DTO, DOMAIN> getConverterForDomain(Class<DOMAIN> domainClass, ConvertedInstanceCache cache) {
			// The unchecked cast is needed because the map holds converters of mixed types.
			return (DtoConverter<DTO, DOMAIN>) domain.get(domainClass);
		}

		@SuppressWarnings("unchecked")
		public <DTO, DOMAIN> DtoConverter<DTO, DOMAIN> getConverterForDto(Class<DTO> dtoClass, ConvertedInstanceCache cache) {
			return (DtoConverter<DTO, DOMAIN>) dto.get(dtoClass);
		}
	}

	/** Converts a domain Integer to a Long transfer value and back. */
	static class IntegerLongConverter extends BasicCachedConverter<Long, Integer> {
		/**
		 * The cache is null; nothing in this converter reads it.
		 */
		IntegerLongConverter() {
			super(null);
		}

		public Long createDtoInstance(Serializable id) {
			// Only this value's class matters to ProjectableResultConverter, which through it
			// turns "java.lang.Integer" into "java.lang.Long".
			return 0L;
		}

		public Integer createDomainInstance(Serializable id) {
			return 0;
		}

		public Long toDto(Integer domain) {
			// Unboxing means a null domain value throws NullPointerException.
			return domain.longValue();
		}

		/**
		 * result is ignored because a Long is immutable and cannot be filled.
		 */
		public Long convertToDto(Long result, Integer domain) {
			return toDto(domain);
		}

		public Integer fromDto(Long dto) {
			return dto.intValue();
		}

		public Integer convertFromDto(Integer result, Long dto) {
			return fromDto(dto);
		}

		public boolean equals(Integer domain, Long dto) {
			// E.g. equals(42, 42L) is true, while Long.equals given an Integer would be false.
			return toDto(domain).equals(dto);
		}
	}

	private final ConvertedInstanceCache cache = new ConvertedInstanceCache();
	private final MapConverterProvider provider = new MapConverterProvider();

	/**
	 * One converter is registered under both keys, so lookups by domain Integer and by DTO Long
	 * both find it. JUnit 4 makes a new instance for each test, so registrations made in one test
	 * do not reach the others.
	 */
	public ConvertersTest() {
		IntegerLongConverter numbers = new IntegerLongConverter();
		provider.domain.put(Integer.class, numbers);
		provider.dto.put(Long.class, numbers);
	}

	/**
	 * A fully set page whose projectable result names Integer, so conversion has a registered
	 * class to carry across.
	 */
	private static Page page() {
		SortInfo byName = new SortInfo();
		byName.setProperty("name");
		byName.setAscending(true);
		Page page = new Page();
		page.setFilterable("name like 'a%'");
		page.setPageSize(20);
		page.setStartIndex(40);
		page.setProjectableResult(Integer.class.getName());
		page.setProjectables(Arrays.asList("name", "age"));
		page.setSortables(Arrays.asList(byName));
		return page;
	}

	@Test
	public void pageRoundTripCopiesListsAndCarriesTheProjectableResultAcross() {
		// No EntityManager here; the entity-manager test below shows what one is used for.
		PageConverter converter = new PageConverter(null, null, cache, provider);
		Page page = page();

		Page dto = converter.toDto(page);
		Page back = converter.fromDto(dto);

		// Integer is registered, so the DTO names Long, and the way back restores Integer.
		assertEquals(Long.class.getName(), dto.getProjectableResult());
		assertEquals(page.getProjectables(), dto.getProjectables());
		// The lists must be equal but not the same instances: the DTO gets copies.
		assertNotSame(page.getProjectables(), dto.getProjectables());
		assertEquals(page.getSortables(), dto.getSortables());
		assertNotSame(page.getSortables(), dto.getSortables());
		assertEquals(Integer.class.getName(), back.getProjectableResult());
		assertTrue(converter.equals(page, dto));
		// Page.equals compares every field, so this shows the round trip loses nothing.
		assertEquals(page, back);
	}

	@Test
	public void pagedResultRoundTripConvertsTheResultBothWays() {
		PagedResultConverter<Long, Integer> converter = new PagedResultConverter<Long, Integer>(null, null, cache, provider);
		PagedResult<Integer> result = new PagedResult<Integer>();
		result.setPage(page());
		result.setResult(42);
		result.setTotalResultCount(100);

		PagedResult<Long> dto = converter.toDto(result);
		PagedResult<Integer> back = converter.fromDto(dto);

		// 42 converts through IntegerLongConverter to 42L and back to 42.
		assertEquals(Long.valueOf(42), dto.getResult());
		assertEquals(Integer.valueOf(42), back.getResult());
		assertEquals(100, back.getTotalResultCount());
		// The nested Page also comes back equal to the original.
		assertEquals(result.getPage(), back.getPage());
		// equals is checked on a freshly converted pair, an Integer result against a Long one.
		assertTrue(converter.equals(back, converter.toDto(back)));
	}

	@Test
	public void createDomainInstanceLoadsThroughTheEntityManagerAndFallsBackToANewPage() {
		final Page stored = page();
		// A dynamic proxy answers find(Page.class, 7) with the stored page and every other call
		// with null, so no persistence provider is needed.
		EntityManager entityManager = (EntityManager) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { EntityManager.class },
				(proxy, method, args) -> "find".equals(method.getName()) && Page.class.equals(args[0]) && Integer.valueOf(7).equals(args[1]) ? stored : null);
		PageConverter converter = new PageConverter(entityManager, null, cache, provider);

		// Id 7 gives the stored page itself, not a copy.
		assertSame(stored, converter.createDomainInstance(7));
		// Id 8 misses, and a new empty Page is expected instead of null.
		Page missed = converter.createDomainInstance(8);
		assertNotNull(missed);
		assertEquals(new Page(), missed);
	}

	@Test
	public void registeredPageConverterWinsOverTheBuiltDefault() {
		final Page marker = new Page();
		// Registered under domain class Page, so the lookup for the result's page finds this
		// subclass; its createDtoInstance returns the marker, which the DTO's page must then be.
		provider.domain.put(Page.class, new PageConverter(null, null, cache, provider) {
			@Override
			public Page createDtoInstance(Serializable id) {
				return marker;
			}
		});
		PagedResult<Integer> result = new PagedResult<Integer>();
		result.setPage(page());

		// assertSame shows that the instance from the registered converter reaches the DTO.
		assertSame(marker, new PagedResultConverter<Long, Integer>(null, null, cache, provider).toDto(result).getPage());
	}

	@Test
	public void resultWithoutConverterIsCopiedByReferenceAndComparedWithEquals() {
		PagedResultConverter<Object, Object> converter = new PagedResultConverter<Object, Object>(null, null, cache, provider);
		PagedResult<Object> result = new PagedResult<Object>();
		// StringBuilder has no registered converter and keeps identity equals, which makes copying
		// by reference visible.
		result.setResult(new StringBuilder("rows"));

		PagedResult<Object> dto = converter.toDto(result);

		assertSame(result.getResult(), dto.getResult());
		assertSame(result.getResult(), converter.fromDto(dto).getResult());
		assertTrue(converter.equals(result, dto));
		// A distinct StringBuilder with the same content fails equals, showing that comparison
		// falls back to equals, not to content.
		dto.setResult(new StringBuilder("rows"));
		assertFalse(converter.equals(result, dto));
	}
}
