/*
 * A mutable holder. result carries a page of results of any type T, page carries the request that
 * produced them, and totalResultCount counts over all pages and stays 0 until set.
 */
package sk.minonor.sesam.dao;

/**
 * One page of a query's result, with the page that was asked for and the count of all results.
 */
public class PagedResult<T> {

	private Page page;
	private T result;
	private int totalResultCount;

	public Page getPage() {
		return page;
	}

	public void setPage(Page page) {
		this.page = page;
	}

	public T getResult() {
		return result;
	}

	public void setResult(T result) {
		this.result = result;
	}

	public int getTotalResultCount() {
		return totalResultCount;
	}

	public void setTotalResultCount(int totalResultCount) {
		this.totalResultCount = totalResultCount;
	}
}
