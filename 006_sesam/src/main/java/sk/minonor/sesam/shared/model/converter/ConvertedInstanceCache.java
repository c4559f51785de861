package sk.minonor.sesam.shared.model.converter;

/**
 * The cache that a conversion hands along to the provider's lookups.
 */
public class ConvertedInstanceCache {
}
