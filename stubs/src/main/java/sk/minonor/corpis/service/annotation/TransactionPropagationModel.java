package sk.minonor.corpis.service.annotation;

/**
 * Stand-in for another product's TransactionPropagationModel, which no registry serves. The
 * converters in 006_sesam only hold an array of it and hand it on, so it is empty.
 */
public class TransactionPropagationModel {
}
