package sk.minonor.sesam.fork.shared.domain;

/**
 * The response RemoteProcessService.execute returns.
 */
public class RemoteProcessResponse {
}
