/*
 * Receives an operation's outcome, either the failure's Throwable or a result of type T.
 */
package sk.minonor.sesam.dao;

public interface ICallback<T> {
	void onFailure(Throwable caught);
	void onSuccess(final T result);
}
