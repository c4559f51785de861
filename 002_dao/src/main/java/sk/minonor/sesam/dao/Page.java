/*
 * A mutable bean describing which slice of a query result to return. Setters store lists by
 * reference, and getters hand them back the same way. equals and hashCode cover all six fields, so
 * two pages are equal only when filter, window, projection and sort order all match.
 */
package sk.minonor.sesam.dao;

import java.util.List;
import java.util.Objects;

/**
 * Which part of a query's result to return: the filter, the window, the projection and the sort
 * order.
 */
public class Page {

	/**
	 * A filter of any type; page equality relies on the filter's own equals.
	 */
	private Object filterable;
	/**
	 * pageSize and startIndex are 0 on a new Page; e.g. size 20 from index 40 is the third page of
	 * twenty.
	 */
	private int pageSize;
	/**
	 * The class name of projected rows, which ProjectableResultConverter maps between the domain
	 * and DTO sides.
	 */
	private String projectableResult;
	private List<String> projectables;
	private List<SortInfo> sortables;
	private int startIndex;

	public Object getFilterable() {
		return filterable;
	}

	public void setFilterable(Object filterable) {
		this.filterable = filterable;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public String getProjectableResult() {
		return projectableResult;
	}

	public void setProjectableResult(String projectableResult) {
		this.projectableResult = projectableResult;
	}

	public List<String> getProjectables() {
		return projectables;
	}

	/**
	 * Stores the caller's list itself, so later changes to that list show through this page.
	 */
	public void setProjectables(List<String> projectables) {
		this.projectables = projectables;
	}

	public List<SortInfo> getSortables() {
		return sortables;
	}

	public void setSortables(List<SortInfo> sortables) {
		this.sortables = sortables;
	}

	public int getStartIndex() {
		return startIndex;
	}

	public void setStartIndex(int startIndex) {
		this.startIndex = startIndex;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof Page)) {
			return false;
		}
		Page other = (Page) obj;
		// Lists compare element by element in order using SortInfo.equals, so the same sort orders
		// in a different sequence make pages unequal.
		return Objects.equals(filterable, other.filterable) && pageSize == other.pageSize
				&& Objects.equals(projectableResult, other.projectableResult) && Objects.equals(projectables, other.projectables)
				&& Objects.equals(sortables, other.sortables) && startIndex == other.startIndex;
	}

	@Override
	public int hashCode() {
		// Hashes exactly the fields that equals compares, so equal pages have equal hashes.
		return Objects.hash(filterable, pageSize, projectableResult, projectables, sortables, startIndex);
	}
}
