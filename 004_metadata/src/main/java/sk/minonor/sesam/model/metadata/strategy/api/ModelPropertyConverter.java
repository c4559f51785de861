package sk.minonor.sesam.model.metadata.strategy.api;

/**
 * Implementations are listed by class in MetaModel.beanPropertyConverter, which may name several
 * and defaults to PojoPropertyConverter alone.
 */
public interface ModelPropertyConverter {
	
	/**
	 * Method converts given property value to name that may be further used 
	 * in the entity selector
	 * 
	 * @param propertyValue property string representation
	 * @return name of the property
	 */
	String getConvertedPropertyValue(String propertyValue);
	
	/**
	 * Counterpart of getConvertedPropertyValue that takes a property name rather than its value.
	 */
	String getConvertedPropertyName(String propertyName);
	
	/**
	 * Whether or not generate methods even if there is a field with corresponding name
	 * 
	 * @return true if converter enabled for methods handling
	 */
	boolean handleMethods();
	
	/**
	 * Whether or not use class fields as a source of metamodel properties
	 * 
	 * @return true if converter enabled for fields handling 
	 */
	boolean handleFields();
	
	/**
	 * If the converter handle hierarchical structures
	 * 
	 * @return true if the converter returns hierarchical structure as a result of getConvertedPropertyValue invocation
	 */
	boolean supportsHierarchy();
}
