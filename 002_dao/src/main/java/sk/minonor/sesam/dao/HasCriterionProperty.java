package sk.minonor.sesam.dao;

/**
 * Holds one property name as a string that implementations can read and replace.
 */
public interface HasCriterionProperty {
	
	/**
	 * @return the property
	 */
	String getProperty();

	/**
	 * @param property the property to set
	 */
	void setProperty(String property);
}
