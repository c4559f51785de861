/*
 * Lists the choices for MetaModel's methodStrategy attribute, which defaults to GETTER_SETTER.
 */
package sk.minonor.sesam.model.metadata.strategy;

public enum MetamodelMethodStrategy {
	GETTER_SETTER,
	PURE
}
