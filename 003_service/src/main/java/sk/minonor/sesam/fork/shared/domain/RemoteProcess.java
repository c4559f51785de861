package sk.minonor.sesam.fork.shared.domain;

/**
 * The request handed to RemoteProcessService.execute.
 */
public class RemoteProcess {
}
