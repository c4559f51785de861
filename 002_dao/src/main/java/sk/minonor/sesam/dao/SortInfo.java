/*
 * One sort key of a Page, with value equality over property and direction so that Page.equals can
 * compare sort lists.
 */
package sk.minonor.sesam.dao;

import java.util.Objects;

/**
 * One sort order of a Page: the property sorted on and its direction.
 */
public class SortInfo implements HasCriterionProperty {

	private String property;
	/**
	 * false on a new SortInfo, so it sorts descending until set.
	 */
	private boolean ascending;

	public String getProperty() {
		return property;
	}

	public void setProperty(String property) {
		this.property = property;
	}

	public boolean isAscending() {
		return ascending;
	}

	public void setAscending(boolean ascending) {
		this.ascending = ascending;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof SortInfo)) {
			return false;
		}
		SortInfo other = (SortInfo) obj;
		// Two orders on the same property in opposite directions are unequal.
		return Objects.equals(property, other.property) && ascending == other.ascending;
	}

	@Override
	public int hashCode() {
		return Objects.hash(property, ascending);
	}
}
