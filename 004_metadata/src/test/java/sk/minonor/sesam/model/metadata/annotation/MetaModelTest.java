/*
 * Checks the defaults of MetaModel on a class that sets none: the getter/setter method strategy
 * and a single PojoPropertyConverter. It then creates that converter to check that names pass
 * through unchanged and that only methods are handled.
 */
package sk.minonor.sesam.model.metadata.annotation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import sk.minonor.sesam.model.metadata.strategy.MetamodelMethodStrategy;
import sk.minonor.sesam.model.metadata.strategy.PojoPropertyConverter;
import sk.minonor.sesam.model.metadata.strategy.api.ModelPropertyConverter;

public class MetaModelTest {

	/**
	 * getAnnotation returns null unless MetaModel is kept at runtime, and the test would then fail
	 * with NullPointerException.
	 */
	@MetaModel
	static class Person {
	}

	@Test
	public void defaultsNameThePojoConverterForGettersAndSetters() throws Exception {
		MetaModel metaModel = Person.class.getAnnotation(MetaModel.class);

		assertEquals(MetamodelMethodStrategy.GETTER_SETTER, metaModel.methodStrategy());
		assertArrayEquals(new Class<?>[] { PojoPropertyConverter.class }, metaModel.beanPropertyConverter());

		// newInstance needs an accessible no-argument constructor and throws checked exceptions,
		// hence throws Exception on the test.
		ModelPropertyConverter converter = metaModel.beanPropertyConverter()[0].newInstance();
		assertEquals("firstName", converter.getConvertedPropertyValue("firstName"));
		assertEquals("firstName", converter.getConvertedPropertyName("firstName"));
		assertTrue(converter.handleMethods());
		assertFalse(converter.handleFields());
		assertFalse(converter.supportsHierarchy());
	}
}
