/*
 * Memberless configuration naming PagedResult as both the domain and the DTO class of this
 * mapping.
 */
package sk.minonor.sesam.core.model.converter;

import sk.minonor.sesam.dao.PagedResult;
import sk.minonor.sesam.pap.model.annotation.TransferObjectMapping;

@TransferObjectMapping(domainClass = PagedResult.class, dtoClass = PagedResult.class)
public class PagedResultConfiguration {
}
